/*
 * Binds LiveDataBean items to cards of the live list: the name, a cover image, and a status label
 * whose text and visibility depend on status and play_type.
 */
package com.syberix.qifan.ui.mianhome_tab_homepage.live;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syberix.qifan.R;
import com.syberix.qifan.live.bean.LiveDataBean;
import com.syberix.qifan.util.LucasUtil;

import java.util.List;

public class HomepageLiveListAdapter extends BaseQuickAdapter<LiveDataBean, BaseViewHolder> {
    public HomepageLiveListAdapter(int layoutResId, List<LiveDataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, LiveDataBean item) {
        helper.setText(R.id.tv_title, item.getName());
        TextView tv_live_status = helper.getView(R.id.tv_live_status);
        ImageView img_live = helper.getView(R.id.img_bg);
        LucasUtil.loadImage(item.getImg(), img_live);

        // Status 1 shows the scheduled start. start_time is taken as seconds and multiplied by
        // 1000 for millis2String, so 1,700,000,000 becomes 1,700,000,000,000 ms, formatted as
        // month, day and hour:minute.
        if (item.getStatus() == 1) {
            tv_live_status.setText(TimeUtils.millis2String(item.getStart_time() * 1000, "MM月dd日 HH:mm"));
            tv_live_status.setVisibility(View.VISIBLE);
        } else if (item.getStatus() == 2) {
            // Status 2 shows 直播中 only for play_type 1 or 2. Other play types hide the label.
            if (item.getPlay_type() == 1) {
                tv_live_status.setText("直播中");
                tv_live_status.setVisibility(View.VISIBLE);
            }
            if (item.getPlay_type() == 2) {
                tv_live_status.setText("直播中");
                tv_live_status.setVisibility(View.VISIBLE);
            } else if (item.getPlay_type() != 1) {
                tv_live_status.setVisibility(View.INVISIBLE);
            }
        } else {
            // Any status other than 1 or 2 hides the label but keeps its space. Setting this
            // explicitly also resets a recycled card that earlier showed a label.
            tv_live_status.setVisibility(View.INVISIBLE);
        }

    }
}
