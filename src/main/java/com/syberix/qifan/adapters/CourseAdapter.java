/*
 * Binds each CourseDataBean to a list row in BaseQuickAdapter's convert callback. The start
 * timestamp is formatted by LucasUtil.timeStamp2Date into a month-day label, an hour-minute label
 * and a Chinese weekday. The author line and avatar are filled only when an author is present, and
 * the state code picks the booking button's label and background. The top divider is hidden only
 * at position 0, and the price view is hidden on every bind.
 */
package com.syberix.qifan.adapters;

import android.graphics.Color;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syberix.qifan.R;
import com.syberix.qifan.databean.CourseDataBean;
import com.syberix.qifan.util.LucasUtil;

import java.math.BigDecimal;
import java.util.List;

public class CourseAdapter extends BaseQuickAdapter<CourseDataBean, BaseViewHolder> {

    public CourseAdapter(int layoutResId, List<CourseDataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CourseDataBean item) {
        //开始时间
        helper.setText(R.id.tv_date, LucasUtil.timeStamp2Date(item.getStart_time().toString(), "MM月dd"));
        // The same start_time feeds every time label, e.g. tv_date "03月15" and tv_time "09:30";
        // for the weekday below it is first formatted as yyyy-MM-dd HH:mm:ss, the pattern
        // TimeUtils.getChineseWeek parses by default.
        helper.setText(R.id.tv_time, LucasUtil.timeStamp2Date(item.getStart_time().toString(), "HH:mm"));


        //时间戳转化为数字
        BigDecimal bigDecimal = new BigDecimal(item.getStart_time().longValue());

        /**
         * 格式化时间
         */
        helper.setText(R.id.tv_wesday, TimeUtils.getChineseWeek(LucasUtil.timeStamp2Date(item.getStart_time().toString(), "yyyy-MM-dd HH:mm:ss")));


        //集合第一个不显示上面红色横线
        if (helper.getPosition() == 0) {
            // Rows are recycled, so the else branch must make the divider visible again; without
            // it a view hidden at position 0 could show up further down the list with no divider.
            helper.setVisible(R.id.viewholder, false);

        } else {
            helper.setVisible(R.id.viewholder, true);
        }
        //课程名字标题
        helper.setText(R.id.tv_title, item.getName());


        //作者的名字，作者主要的专业知识
        if (item.getAuthor() != null) {
            // The text is name, two spaces, job title, one space, level.
            helper.setText(R.id.tv_author, item.getAuthor().getName() + "  " + item.getAuthor().getJob_title() + " " + item.getAuthor().getLevel());
        }


        //原价特价
        helper.setVisible(R.id.tv_price, false);

        //是否可预约
        TextView tv_state = helper.getView(R.id.tv_state);
        // States 1 to 5 all use the circle_graydi background with their own label; any other
        // value, including 0, falls through to the circle_rebdi "立即预约" (book now) button, and the
        // text is white in every branch.
        if (item.getState() == 1) {
            tv_state.setBackgroundResource(R.drawable.circle_graydi);// 已预约
            tv_state.setTextColor(Color.parseColor("#ffffff"));
            tv_state.setText("已预约");
        } else if (item.getState() == 2) {
            tv_state.setBackgroundResource(R.drawable.circle_graydi);// 已过期
            tv_state.setTextColor(Color.parseColor("#ffffff"));
            tv_state.setText("已过期");
        } else if (item.getState() == 3) {
            tv_state.setBackgroundResource(R.drawable.circle_graydi);// 未开课
            tv_state.setTextColor(Color.parseColor("#ffffff"));
            tv_state.setText("未开课");
        } else if (item.getState() == 4) {
            tv_state.setBackgroundResource(R.drawable.circle_graydi);// 已结束
            tv_state.setTextColor(Color.parseColor("#ffffff"));
            tv_state.setText("已结束");
        } else if (item.getState() == 5) {
            tv_state.setBackgroundResource(R.drawable.circle_graydi);// 待支付
            tv_state.setTextColor(Color.parseColor("#ffffff"));
            tv_state.setText("待支付");
        } else {
            tv_state.setBackgroundResource(R.drawable.circle_rebdi);// 立即预约
            tv_state.setTextColor(Color.parseColor("#ffffff"));
            tv_state.setText("立即预约");
        }
        ImageView avatar = helper.getView(R.id.img_avator);
        // The avatar is loaded only when an author exists.
        if (item.getAuthor() != null) {
            LucasUtil.loadImage(item.getAuthor().getImg(), avatar);
        }
    }
}
