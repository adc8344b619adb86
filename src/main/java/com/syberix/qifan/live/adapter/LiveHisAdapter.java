/*
 * Fills one row of the live history list from a LiveBean: its name, its start time as a date and
 * minute, and a tag view on every row except the first.
 */
package com.syberix.qifan.live.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syberix.qifan.R;
import com.syberix.qifan.ui.institution.bean.LiveBean;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * 直播历史列表：直播名称与开播时间
 */
public class LiveHisAdapter extends BaseQuickAdapter<LiveBean, BaseViewHolder> {
    public LiveHisAdapter(int layoutResId, List<LiveBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, LiveBean item) {
        helper.setText(R.id.tv_live_name, item.getName());
        // start_time is in seconds, so it is multiplied by 1000L to give Date milliseconds; the
        // long literal keeps the product from overflowing int.
        helper.setText(R.id.tv_time, new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(item.getStart_time() * 1000L)));
        helper.setVisible(R.id.view_tag, helper.getLayoutPosition() != 0);
    }
}
