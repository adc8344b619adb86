/*
 * Binds each live session to a list row with its title, the author's username followed by the
 * teacher suffix, and a cover image. Only status 2 shows the live badge; every other status hides
 * it but keeps its space.
 */
package com.syberix.qifan.ui.institution.institution_stu.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syberix.qifan.R;
import com.syberix.qifan.live.bean.LiveDataBean;
import com.syberix.qifan.util.LucasUtil;

import java.util.List;

public class RoomLiveListAdapter extends BaseQuickAdapter<LiveDataBean, BaseViewHolder> {
    public RoomLiveListAdapter(int layoutResId, List<LiveDataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, LiveDataBean item) {
        helper.setText(R.id.tv_title, item.getName());
        helper.setText(R.id.tv_author, item.getAuthor().getUsername() + "老师");
        TextView tv_live_status = helper.getView(R.id.tv_live_status);
        ImageView img_bg = helper.getView(R.id.img_bg);
        LucasUtil.loadImage(item.getImg(), img_bg);

        // Any status other than 2 lands here, so an unknown status is treated as not yet live.
        // INVISIBLE rather than GONE keeps the row layout the same in both cases.
        if (item.getStatus() == 2) {
            tv_live_status.setText("正在直播");
            tv_live_status.setVisibility(View.VISIBLE);
        } else {
            tv_live_status.setText("直播准备中");
            tv_live_status.setVisibility(View.INVISIBLE);
        }


    }
}
