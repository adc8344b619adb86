/*
 * Binds CourseDataBean one-to-one courses into rows and derives nearly all visibility from the
 * course's label and state. It also compares the course author's id with the logged-in user's
 * tutor id from LucasUtil.getUser(). The date, duration and count lines are filled first, then
 * state tags and buttons. Author checks run last and override earlier button choices. Clicks on
 * the box, edit, cancel and statistics views go to the adapter's child-click listener. The enter
 * and playback buttons start their activities directly.
 */
package com.syberix.qifan.adapters;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.Utils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syberix.qifan.R;
import com.syberix.qifan.databean.CourseDataBean;
import com.syberix.qifan.myview.button.CourseButton;
import com.syberix.qifan.ui.one2one.O2oRoleDetailActivity;
import com.syberix.qifan.ui.playback.TCRecordPalyBackActivity;
import com.syberix.qifan.util.LucasUtil;

import java.util.List;

public class Mine121Adapter extends BaseQuickAdapter<CourseDataBean, BaseViewHolder> {

    public Mine121Adapter(int layoutResId, List<CourseDataBean> data) {
        super(layoutResId, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, CourseDataBean item) {


        TextView tv_next_course = (TextView) helper.getView(R.id.tv_next_course);
        RelativeLayout tutor = (RelativeLayout) helper.getView(R.id.re_tutor);
        Button bt_edit_course = (Button) helper.getView(R.id.bt_edit_course);   //修改按钮
        Button bt_edit_cancel = (Button) helper.getView(R.id.bt_edit_cancel);   //取消课程
        Button bt_course_list = (Button) helper.getView(R.id.bt_course_list);    //课程统计
        Button bt_course_enter = (Button) helper.getView(R.id.bt_course_enter);

        TextView tv_number = (TextView) helper.getView(R.id.tv_number);    //课程几节课
        // The enter button starts hidden and is shown again below only for state 1. Its click
        // opens O2oRoleDetailActivity with this item.
        bt_course_enter.setVisibility(View.GONE);
        bt_course_enter.setOnClickListener(v -> {
            Intent intent = new Intent(Utils.getApp(), O2oRoleDetailActivity.class);
            intent.putExtra("OneToOneDataBean", item);
            ActivityUtils.startActivity(intent);
        });
        // Label 1 rows show a single session. The length comes from getDistanceTime3 on start and
        // deadline, scaled from seconds to milliseconds, and the count and statistics views are
        // hidden. Other labels show the duration in minutes and the lesson count.
        if (item.getLabel() == 1) {
            helper.setText(R.id.tv_last_time, LucasUtil.getDistanceTime3(item.getStart_time() * 1000, item.getDeadline() * 1000) + "钟");
            helper.setText(R.id.tv_time, LucasUtil.timeStamp2Date(item.getStart_time().toString(), "yyyy.MM.dd HH:mm"));
            bt_course_list.setVisibility(View.GONE);
            tv_next_course.setVisibility(View.GONE);
            tv_number.setVisibility(View.GONE);
        } else {
            // Outside label 1, a finished course (state 4) shows the date span start–deadline.
            // Other states show the next lesson's name when known, and the start time or "未设置上课时间"
            // when it is null.
            if (item.getState() == 4) {
                tv_next_course.setVisibility(View.GONE);
                helper.setText(R.id.tv_time, LucasUtil.timeStamp2Date(item.getStart_time().toString(), "yyyy.MM.dd") + "-" + LucasUtil.timeStamp2Date(item.getDeadline(), "yyyy.MM.dd"));
            } else {
                tv_next_course.setVisibility(View.VISIBLE);
                if (item.getNextCourse() != null && item.getNextCourse().getName() != null) {
                    tv_next_course.setText("下一节：" + item.getNextCourse().getName());
                }
                if (item.getStart_time() == null) {
                    helper.setText(R.id.tv_time, "未设置上课时间");
                } else {
                    helper.setText(R.id.tv_time, LucasUtil.timeStamp2Date(item.getStart_time().toString(), "yyyy.MM.dd HH:mm"));
                }
            }
            bt_course_list.setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_last_time, item.getDuration() + "分钟");
            tv_number.setText(item.getCourse_number() + "节");   //共几节课
            tv_number.setVisibility(View.VISIBLE);
        }
        // These register child-view clicks with BaseQuickAdapter so the host's item-child-click
        // listener receives them with this row's position.
        helper.addOnClickListener(R.id.box);
        helper.addOnClickListener(R.id.bt_edit_cancel);
        helper.addOnClickListener(R.id.bt_edit_course);
        helper.addOnClickListener(R.id.bt_course_list);

        CourseButton course_button = helper.getView(R.id.course_button);
        TextView tv_state_tag = (TextView) helper.getView(R.id.tv_state_tag);
        // States 0 and 1 show the course button with a waiting or ready label. States 2–5 hide it
        // and show a text tag. Other states leave both views as the recycled row had them, until
        // the state-6 branch below.
        if (item.getState() == 0) {
            tv_state_tag.setVisibility(View.INVISIBLE);
            course_button.setVisibility(View.VISIBLE);
            course_button.setText("等待学员预约");
        } else if (item.getState() == 1) {
            tv_state_tag.setVisibility(View.INVISIBLE);
            course_button.setVisibility(View.VISIBLE);
            course_button.setText("待上课");
        } else if (item.getState() == 2) {
            tv_state_tag.setVisibility(View.VISIBLE);
            tv_state_tag.setText("已过期");
            course_button.setVisibility(View.INVISIBLE);
        } else if (item.getState() == 3) {
            tv_state_tag.setVisibility(View.VISIBLE);
            tv_state_tag.setText("开课时间过短");
            course_button.setVisibility(View.INVISIBLE);
        } else if (item.getState() == 4) {
            tv_state_tag.setVisibility(View.VISIBLE);
            tv_state_tag.setText("已结束");
            course_button.setVisibility(View.INVISIBLE);
        } else if (item.getState() == 5) {
            tv_state_tag.setVisibility(View.VISIBLE);
            tv_state_tag.setText("待支付");
            course_button.setVisibility(View.INVISIBLE);
        }

        if (item.getState() == 1) {
            bt_course_enter.setVisibility(View.VISIBLE);   //只有在待上课状态显示按钮
        } else {
            bt_course_enter.setVisibility(View.GONE);   //其他状态不显示按钮
        }
        // This cancel visibility is provisional. The author check at the end sets bt_edit_cancel
        // again for every row.
        if (item.getState() == 0) {
            bt_edit_cancel.setVisibility(View.VISIBLE);   //只有在等待预约状态显示按钮
        } else {
            bt_edit_cancel.setVisibility(View.GONE);   //其他状态不显示按钮
        }

        //回放视频按钮
        Button bt_backplay = (Button) helper.getView(R.id.bt_backplay);
        // State 6 reuses the "已结束" tag and adds a playback button. The button opens
        // TCRecordPalyBackActivity with the course's urls as VIDEO_PATH.
        if (item.getState() == 6) {
            tv_state_tag.setVisibility(View.VISIBLE);
            tv_state_tag.setText("已结束");
            course_button.setVisibility(View.INVISIBLE);
            bt_backplay.setVisibility(View.VISIBLE);
            bt_backplay.setOnClickListener(v -> {
                Intent intent = new Intent(Utils.getApp(), TCRecordPalyBackActivity.class);
                intent.putExtra("VIDEO_PATH", item.getUrls());
                ActivityUtils.startActivity(intent);
            });
        } else {
            bt_backplay.setVisibility(View.GONE);
        }
        RelativeLayout rl_userinfo = (RelativeLayout) helper.getView(R.id.re_userinfo);
        // The name line picks the other party. When the user has no tutor id, or the course author
        // is not this user, it shows the author as "导师:". When the user authored the course, it
        // shows the consumer as "学员:", blank in state 5 or without a consumer.
        if (item.getState() != 0) {  //0 等待预约 时，不显示用户名
            rl_userinfo.setVisibility(View.VISIBLE);
            TextView tv_name = helper.getView(R.id.tv_name);
            if (LucasUtil.getUser().getTutor() == null) {
                if (item.getAuthor() != null) {
                    tv_name.setText("导师:" + item.getAuthor().getName());
                }
            } else if (item.getAuthor() == null || !LucasUtil.getUser().getTutor().equals(item.getAuthor().getId())) {
                if (item.getAuthor() != null) {
                    tv_name.setText("导师:" + item.getAuthor().getName());
                }
            } else {
                if (item.getConsumer() != null && item.getState() != 5) {
                    tv_name.setText("学员:" + item.getConsumer().getUsername());
                } else {
                    tv_name.setText("");
                }
            }
        } else {
            rl_userinfo.setVisibility(View.GONE);
        }

        // Only the author gets edit and cancel. Edit appears for states 0 and 1. Cancel appears
        // for states 0 and 2, and state 2 relabels it "删除课程", so an expired course is deleted
        // rather than cancelled.
        if (LucasUtil.getUser().getTutor() == null || LucasUtil.getUser().getTutor().equals("") || item.getAuthor() == null || !item.getAuthor().getId().equals(LucasUtil.getUser().getTutor())) {   //非课程作者，不显示
            bt_edit_cancel.setVisibility(View.GONE);
            bt_edit_course.setVisibility(View.GONE);
        } else {      //课程作者显示修改功能
            if (item.getState() == 0 || item.getState() == 1) {
                bt_edit_course.setVisibility(View.VISIBLE);
            } else {
                bt_edit_course.setVisibility(View.GONE);
            }
            if (item.getState() == 0 || item.getState() == 2) {
                bt_edit_cancel.setVisibility(View.VISIBLE);
                if (item.getState() == 2) {
                    bt_edit_cancel.setText("删除课程");
                } else {
                    bt_edit_cancel.setText("取消课程");
                }
            } else {
                bt_edit_cancel.setVisibility(View.GONE);
            }
        }
    }

}
