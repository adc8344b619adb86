package com.syberix.qifan.live;

import android.widget.ImageView;

import com.syberix.qifan.R;
import com.syberix.qifan.live.bean.LiveDataBean;
import com.syberix.qifan.myview.button.FunButton;
import com.syberix.qifan.util.LucasUtil;
import com.syberix.qifan.util.jinbase.LucasBaseActivity;

/**
 * 开播前预览: the live show given as "data" with its cover, and the button that opens its room as
 * the anchor (XLiveManager.createOrEnterLiveRoom). Without a show it closes.
 */
public class LivePreActivity extends LucasBaseActivity {
    ImageView img_bg;
    FunButton funbt_start_live;

    @Override
    public int bindContentView() {
        return R.layout.activity_live_pre;
    }

    @Override
    public void afterView() {
        LiveDataBean liveDataBean = (LiveDataBean) getIntent().getSerializableExtra("data");
        if (liveDataBean == null) {
            finish();
            return;
        }
        LucasUtil.loadImage(liveDataBean.getImg(), img_bg);
        funbt_start_live.setText("开始直播");
        funbt_start_live.setOnClickListener(v -> {
            XLiveManager.createOrEnterLiveRoom(liveDataBean);
            finish();
        });
    }
}
