/*
 * Binds each one-to-one course search result to a row: name, a time line whose form depends on the
 * course label, the price in 银子, and a status badge whose background and text follow the course
 * state. The adapter keeps no state of its own; each row is rebuilt from its CourseDataBean in
 * convert.
 */
package com.syberix.qifan.ui.search.adapter;

import android.graphics.Color;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syberix.qifan.R;
import com.syberix.qifan.databean.CourseDataBean;
import com.syberix.qifan.util.LucasUtil;

import java.util.List;

public class SearchOneToOneAdapter extends BaseQuickAdapter<CourseDataBean, BaseViewHolder> {

    public SearchOneToOneAdapter(int layoutResId, List<CourseDataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CourseDataBean item) {
        helper.setText(R.id.tv_title, item.getName());
        // Label 2 shows lesson count and minutes per lesson, e.g. 10 and 45 give "10节 每节45分钟"; any
        // other label shows the start as month-day hour:minute and the deadline as hour:minute, so
        // getStart_time() must not be null there.
        if (item.getLabel() != 2) {
            helper.setText(R.id.tv_onetoone_time, "开课时间：" + LucasUtil.timeStamp2Date(item.getStart_time().toString(), "MM月dd日 HH:mm") + "~" + LucasUtil.timeStamp2Date(item.getDeadline(), "HH:mm"));
        } else {
            helper.setText(R.id.tv_onetoone_time, item.getCourse_number() + "节 " + "每节" + item.getDuration() + "分钟");
        }
        helper.setText(R.id.tv_money, item.getPrice() + "银子");
        TextView onetoone_type = helper.getView(R.id.item_course_type);
        // States 1, 2, and 3 or 4 get the gray badge with 已预约, 已过期 or 已结束; any other value falls
        // to the red badge with 立即预约. Each branch sets background, color and text, so a recycled
        // row never keeps an older badge.
        if (item.getState() == 1) {
            onetoone_type.setBackgroundResource(R.drawable.circle_graydi);
            onetoone_type.setTextColor(Color.parseColor("#ffffff"));
            onetoone_type.setText("已预约");
        } else if (item.getState() == 2) {
            onetoone_type.setBackgroundResource(R.drawable.circle_graydi);
            onetoone_type.setTextColor(Color.parseColor("#ffffff"));
            onetoone_type.setText("已过期");
        } else if (item.getState() == 4 || item.getState() == 3) {
            onetoone_type.setBackgroundResource(R.drawable.circle_graydi);
            onetoone_type.setTextColor(Color.parseColor("#ffffff"));
            onetoone_type.setText("已结束");
        } else {
            onetoone_type.setBackgroundResource(R.drawable.circle_rebdi);
            onetoone_type.setTextColor(Color.parseColor("#ffffff"));
            onetoone_type.setText("立即预约");
        }


    }

}
