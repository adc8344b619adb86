/*
 * Binds each DBLiveCourseBean to one list row, showing its intro, an enrolment count, the next
 * lesson time and a set of controls. Which controls show depends on two things: whether the
 * course's user id equals LucasUtil.getUserId(), and the item's admission and status values. Child
 * views are registered for clicks so the host can react to each one by view id. The disposable
 * field is released when the adapter leaves its RecyclerView.
 */
package com.syberix.qifan.ui.usercenter.mycourse;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syberix.qifan.R;
import com.syberix.qifan.ui.onlineCourse.bean.DBLiveCourseBean;
import com.syberix.qifan.util.LucasUtil;

import io.reactivex.disposables.Disposable;

import java.util.List;

public class Mine123CourseAdapter extends BaseQuickAdapter<DBLiveCourseBean, BaseViewHolder> {

    private Disposable disposable;

    public Mine123CourseAdapter(int layoutResId, @Nullable List<DBLiveCourseBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DBLiveCourseBean item) {
        TextView tv_intro = helper.getView(R.id.tv_intro);

        tv_intro.setText(item.getIntor());
        Button bt_course_apply = helper.getView(R.id.bt_course_apply);
        // For example, current_number 3 and number 10 give the label "报名3/10".
        bt_course_apply.setText("报名" + item.getCurrent_number() + "/" + item.getNumber());

        TextView tv_course_schedule = helper.getView(R.id.tv_course_schedule);
        // next_time is in seconds, so it is scaled to milliseconds. With no next_time, the text
        // is cleared.
        if (item.getNext_time() != null) {
            // A next_time of 1000 seconds becomes 1000000 ms before formatting. The pattern starts
            // with a space, so the text reads "下节课时间： MM月dd日 HH:mm".
            tv_course_schedule.setText("下节课时间：" + TimeUtils.millis2String(item.getNext_time() * 1000L, " MM月dd日 HH:mm"));
        } else {
            tv_course_schedule.setText("");
        }

        ImageView img_modify = helper.getView(R.id.img_modify);

        // With no user, img_modify is hidden.
        if (null != item.getUser()) {
            // When a user is present, its id is expected to be non-null, because equals is called
            // on it.
            if (item.getUser().getId().equals(LucasUtil.getUserId())) {
                img_modify.setVisibility(View.VISIBLE);
            } else {
                img_modify.setVisibility(View.GONE);
            }
        } else {
            img_modify.setVisibility(View.GONE);
        }

        //添加点击事件，使onItemClick不再响应
        helper.addOnClickListener(R.id.img_modify);
        helper.addOnClickListener(R.id.bt_enter_course_recorde);
        helper.addOnClickListener(R.id.bt_course_apply);
        helper.addOnClickListener(R.id.img_fengmian111);
        helper.addOnClickListener(R.id.bt_share);

        // The ownership test below is the same one used for img_modify. On the owner's rows,
        // bt_enter always gets a click listener. On other rows, it gets one only when admission is
        // 1.
        TextView tvTag = helper.getView(R.id.tv_tag);
        TextView bt_enter = helper.getView(R.id.bt_enter);
        RelativeLayout re_line1 = helper.getView(R.id.re_line1);
        if (null != item.getUser() && item.getUser().getId().equals(LucasUtil.getUserId())) {
            //自己的课程
            helper.addOnClickListener(R.id.bt_enter);
            // Status 5 puts the row in its ended look. bt_enter becomes INVISIBLE, so it still
            // keeps its space in the layout, and re_line1 is removed with GONE.
            if (item.getStatus() == 5) {
                bt_enter.setVisibility(View.INVISIBLE);
                tvTag.setText("已结束");
                tvTag.setVisibility(View.VISIBLE);
                re_line1.setVisibility(View.GONE);
            } else {
                bt_enter.setVisibility(View.VISIBLE);
                bt_enter.setBackgroundResource(R.drawable.press_corner6_red);
                tvTag.setVisibility(View.INVISIBLE);
                re_line1.setVisibility(View.VISIBLE);
            }
        } else {
            //别人的课程
            if (item.getAdmission() == 1) {
                //已报名
                helper.addOnClickListener(R.id.bt_enter);
                // For other users' courses, admission 1 gives a clickable red bt_enter. Any other
                // value gives a gray bt_enter that can't be clicked, with no listener added.
                bt_enter.setClickable(true);
                bt_enter.setBackgroundResource(R.drawable.press_corner6_red);
            } else {
                //未报名
                bt_enter.setClickable(false);
                bt_enter.setBackgroundResource(R.drawable.press_corner6_gray);
            }
            // The visibility rules for status 5 match the owner branch. This branch only shows
            // tvTag and does not set its text.
            if (item.getStatus() == 5) {
                bt_enter.setVisibility(View.INVISIBLE);
                tvTag.setVisibility(View.VISIBLE);
                re_line1.setVisibility(View.GONE);
            } else {
                bt_enter.setVisibility(View.VISIBLE);
                tvTag.setVisibility(View.INVISIBLE);
                re_line1.setVisibility(View.VISIBLE);
            }

        }


    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        // The disposable is disposed only when it is non-null and not yet disposed, so a repeated
        // detach does nothing.
        if (disposable != null) {
            //取消订阅
            if (!disposable.isDisposed()) {
                disposable.dispose();
            }
        }
    }
}
