/*
 * Binds CourseDataBean rows for a second course layout. The label field picks the time line: label
 * 1 shows start date, weekday and time with the holder image hidden, and any other label shows the
 * lesson count and minutes per lesson with the image visible. Course name, author name, author
 * title with level and the avatar follow. The state code then styles the booking button, where
 * state 5 gets the same circle_rebdi "立即预约" look as the default branch.
 */
package com.syberix.qifan.adapters;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syberix.qifan.R;
import com.syberix.qifan.databean.CourseDataBean;
import com.syberix.qifan.util.LucasUtil;

import java.util.Calendar;
import java.util.List;

public class CourseAdapter2 extends BaseQuickAdapter<CourseDataBean, BaseViewHolder> {

    public CourseAdapter2(int layoutResId, List<CourseDataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CourseDataBean item) {
        Calendar date = Calendar.getInstance();
        // The device's current year in the default time zone decides below whether the start date
        // is prefixed with its year.
        int intYear = date.get(Calendar.YEAR);//系统当前年份

        ImageView iv = (ImageView) helper.getView(R.id.tv_holder);
        if (item.getLabel() == 1) {
            // INVISIBLE rather than GONE keeps the image's space, so the row layout does not shift
            // between labels.
            iv.setVisibility(View.INVISIBLE);

            // The start timestamp's year is read back as an int by formatting with "yyyy" and
            // parsing it.
            int chaYear = Integer.parseInt(LucasUtil.timeStamp2Date(item.getStart_time().toString(), "yyyy"));//时间戳的年份

            if (chaYear != intYear) {//时间戳的年份不等于当前系统的年份，显示年份
                // The text follows yyyy年MM月dd日, weekday, HH:mm; the else branch drops the yyyy年
                // prefix for dates in the current year.
                helper.setText(R.id.tv_time, chaYear + "年" + LucasUtil.timeStamp2Date(item.getStart_time().toString(), "MM月dd日") + " " + TimeUtils.getChineseWeek(LucasUtil.timeStamp2Date(item.getStart_time().toString(), "yyyy-MM-dd HH:mm:ss")) + " " + LucasUtil.timeStamp2Date(item.getStart_time().toString(), "HH:mm"));
            } else {
                helper.setText(R.id.tv_time, LucasUtil.timeStamp2Date(item.getStart_time().toString(), "MM月dd日") + " " + TimeUtils.getChineseWeek(LucasUtil.timeStamp2Date(item.getStart_time().toString(), "yyyy-MM-dd HH:mm:ss")) + " " + LucasUtil.timeStamp2Date(item.getStart_time().toString(), "HH:mm"));
            }
        } else {
            // For example course_number 10 and duration 45 give "10节 每节45分钟" (10 lessons, 45
            // minutes each).
            helper.setText(R.id.tv_time, item.getCourse_number() + "节 每节" + item.getDuration() + "分钟");
            iv.setVisibility(View.VISIBLE);
        }

        helper.setText(R.id.tv_class, item.getName());

        if (item.getAuthor() != null) {
            helper.setText(R.id.tv_name, item.getAuthor().getName());
        }
        if (item.getAuthor() != null) {
            helper.setText(R.id.tv_intro, item.getAuthor().getJob_title() + " " + item.getAuthor().getLevel());
        }
        //按钮的状态
        TextView textView = (TextView) helper.getView(R.id.tv_state);
        // States 1 to 4 use circle_graydi with their own label; 5 and every other value show the
        // red "立即预约" button, and the text is white in every branch.
        if (item.getState() == 1) {
            textView.setBackgroundResource(R.drawable.circle_graydi);// 已预约
            textView.setTextColor(Color.parseColor("#ffffff"));
            textView.setText("已预约");
        } else if (item.getState() == 2) {
            textView.setBackgroundResource(R.drawable.circle_graydi);// 已过期
            textView.setTextColor(Color.parseColor("#ffffff"));
            textView.setText("已过期");
        } else if (item.getState() == 3) {
            textView.setBackgroundResource(R.drawable.circle_graydi);// 未开课
            textView.setTextColor(Color.parseColor("#ffffff"));
            textView.setText("未开课");
        } else if (item.getState() == 4) {
            textView.setBackgroundResource(R.drawable.circle_graydi);// 已结束
            textView.setTextColor(Color.parseColor("#ffffff"));
            textView.setText("已结束");
        } else if (item.getState() == 5) {
            textView.setBackgroundResource(R.drawable.circle_rebdi);// 立即预约
            textView.setTextColor(Color.parseColor("#ffffff"));
            textView.setText("立即预约");
        } else {
            textView.setBackgroundResource(R.drawable.circle_rebdi);// 立即预约
            textView.setTextColor(Color.parseColor("#ffffff"));
            textView.setText("立即预约");
        }
        ImageView imageView = helper.getView(R.id.img_img);
        // The avatar is loaded only when an author exists.
        if (item.getAuthor() != null) {
            LucasUtil.loadImage(item.getAuthor().getImg(), imageView);
        }
    }
}
