/*
 * Binds each LiveDataBean to a row with its title and start time. start_time is in seconds and
 * gets the Chinese weekday added. Status 3 shows the ended look: gray text, with the cancel, enter
 * and tag views removed. Any other status shows dark text and those views.
 */
package com.syberix.qifan.ui.usercenter.mycourse;

import android.graphics.Color;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syberix.qifan.R;
import com.syberix.qifan.live.bean.LiveDataBean;

import io.reactivex.disposables.Disposable;

import java.util.List;

public class MyLiveAdapter extends BaseQuickAdapter<LiveDataBean, BaseViewHolder> {

    private Disposable disposable;

    public MyLiveAdapter(int layoutResId, @Nullable List<LiveDataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, LiveDataBean item) {
        TextView tv_time = helper.getView(R.id.tv_time);
        TextView tv_title = helper.getView(R.id.tv_title);

        tv_title.setText(item.getName());
        if (item.getStatus() == 3) {
            // The weekday string is built first and placed in the format pattern between
            // full-width parentheses. For example, a start_time of 1000 is formatted from 1000000
            // ms, and the text ends with "直播已结束".
            tv_time.setText(TimeUtils.millis2String(item.getStart_time() * 1000L, " MM月dd日 （" + TimeUtils.getChineseWeek(item.getStart_time() * 1000L) + "） HH:mm直播已结束"));
            tv_time.setTextColor(Color.parseColor("#FFC4C4C4"));
            tv_title.setTextColor(Color.parseColor("#FFC4C4C4"));
            // setGone with false sets the view to GONE, and true sets it back to VISIBLE. Both
            // branches set all three views, so a recycled row never keeps the other branch's
            // visibility.
            helper.setGone(R.id.bt_cancel, false);
            helper.setGone(R.id.re_enter, false);
            helper.setGone(R.id.img_tag, false);
        } else {
            tv_time.setText(TimeUtils.millis2String(item.getStart_time() * 1000L, " MM月dd日 （" + TimeUtils.getChineseWeek(item.getStart_time() * 1000L) + "） HH:mm直播"));
            tv_time.setTextColor(Color.parseColor("#FF333333"));
            tv_title.setTextColor(Color.parseColor("#FF333333"));
            helper.setGone(R.id.bt_cancel, true);
            helper.setGone(R.id.re_enter, true);
            helper.setGone(R.id.img_tag, true);

        }



        //添加点击事件，使onItemClick不再响应
        helper.addOnClickListener(R.id.bt_cancel);
        // bt_cancel and re_enter report to the adapter's child-click callback.
        helper.addOnClickListener(R.id.re_enter);


    }
}
