/*
 * Binds CourseDataBean courses into rows with a state badge, the author's image and a time line.
 * Booked courses (state 1) also get a live countdown to the start. Each countdown is a
 * CountDownTimer kept in countDownCounters under its badge view's hash. Rebinding a recycled row
 * cancels that row's old timer first. cancelAllTimers stops every recorded timer. convert reads
 * the author and start time without null checks, so each item needs both.
 */
package com.syberix.qifan.adapters;

import android.content.Intent;
import android.os.CountDownTimer;
import android.text.Html;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.Utils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syberix.qifan.R;
import com.syberix.qifan.databean.CourseDataBean;
import com.syberix.qifan.ui.playback.TCRecordPalyBackActivity;
import com.syberix.qifan.util.LucasUtil;

import java.util.List;

public class MineCourseAdapter extends BaseQuickAdapter<CourseDataBean, BaseViewHolder> {

    /**
     * Maps a badge TextView's hashCode to the timer currently writing into that row, so a rebind
     * can find and cancel it.
     */
    private SparseArray<CountDownTimer> countDownCounters;
    /**
     * img1, img_backplay and tv_yuyue are reassigned on every convert, so between binds they refer
     * to the most recently bound row's views.
     */
    ImageView img1;


    ImageView img_backplay;

    public MineCourseAdapter(int layoutResId, List<CourseDataBean> data) {
        super(layoutResId, data);
        countDownCounters = new SparseArray<>();
    }


    TextView tv_yuyue;

    @Override
    protected void convert(BaseViewHolder helper, CourseDataBean item) {
        helper.setText(R.id.tv_title, item.getName());
        helper.setText(R.id.tv_speaker, "主讲人：" + item.getAuthor().getName());
        // Shows start as month/day hour:minute, the deadline's hour:minute and the total length
        // from getDistanceTime3. Start and deadline are in seconds and are multiplied by 1000 for
        // that call.
        helper.setText(R.id.tv_time, "时间：" + LucasUtil.timeStamp2Date(item.getStart_time().toString(), "MM月dd HH:mm") + " - " + LucasUtil.timeStamp2Date(item.getDeadline(), "HH:mm") + " (共" + LucasUtil.getDistanceTime3(Long.parseLong(item.getStart_time().toString()) * 1000, item.getDeadline() * 1000) + ")");
        TextView tv_endtime = helper.getView(R.id.tv_endtime);

        img1 = helper.getView(R.id.img1);
        img_backplay = helper.getView(R.id.img_backplay);
        tv_endtime.setVisibility(View.GONE);
        img1.setVisibility(View.GONE);

        //未预约，已预约，已过期，未开课，已结束，待支付
        tv_yuyue = helper.getView(R.id.tv_yuyue);
        if (item.getState() == 0) {
            tv_yuyue.setText("未预约");
            tv_yuyue.setBackgroundResource(R.drawable.circle_rebdi);

        } else if (item.getState() == 1) {
            tv_yuyue.setText("已预约");

            tv_yuyue.setBackgroundResource(R.drawable.circle_rebdi);
            tv_endtime.setVisibility(View.VISIBLE);
            img1.setVisibility(View.VISIBLE);

            // Without this cancel, a recycled row would have two timers writing into the same
            // views: the previous course's and the new one's.
            CountDownTimer oldTimer = countDownCounters.get(tv_yuyue.hashCode());
            if (oldTimer != null) oldTimer.cancel();

            // Milliseconds until the start, computed from the server's now rather than the device
            // clock. For example, start 1000 and now 940 give 60000 ms. A value of zero or less
            // skips the timer and shows the start as reached.
            long timestart = Long.parseLong(item.getStart_time().toString()) * 1000 - Long.parseLong(item.getNow() + "") * 1000;

            if (timestart > 0) {

                final TextView yuyue = tv_yuyue;
                CountDownTimer timer = new CountDownTimer(timestart, 1000) {
                    @Override
                    public void onTick(long timestart) {
                        // The parameter arrives in milliseconds and is reduced to whole seconds.
                        // Under 60 seconds the badge switches to "点击开课" on the main color.
                        timestart = timestart / 1000;
                        if (timestart < 60) {
                            yuyue.setText("点击开课");
                            yuyue.setBackgroundResource(R.color.mainColor);
                        }
                        // The four parts are used as days, hours, minutes and seconds. A part
                        // equal to "0" is left out, so 3 min 5 s renders as "3分5秒" after the grey
                        // prefix.
                        String[] list = LucasUtil.getDistanceTime2(timestart, 0);


                        String string = "";
                        if (!list[0].equals("0")) {
                            string = string + "<font color='#C02C38'>" + list[0] + "</font>天";
                        }
                        if (!list[1].equals("0")) {
                            string = string + "<font color='#C02C38'>" + list[1] + "</font>小时";
                        }
                        if (!list[2].equals("0")) {
                            string = string + "<font color='#C02C38'>" + list[2] + "</font>分";
                        }
                        if (!list[3].equals("0")) {
                            string = string + "<font color='#C02C38'>" + list[3] + "</font>秒";
                        }

                        tv_endtime.setText(Html.fromHtml("<font color='#666666'>距离课程开始还有</font>" + string));

                    }

                    @Override
                    public void onFinish() {

                        if (tv_endtime != null) {
                            tv_endtime.setText("已到开课时间");
                            tv_endtime.setClickable(true);
                        }
                    }

                    ;
                }.start();

                countDownCounters.put(tv_yuyue.hashCode(), timer);
            } else {
                tv_endtime.setText("已到开课时间");
            }


        } else if (item.getState() == 2) {
            tv_yuyue.setText("已过期");
            tv_yuyue.setBackgroundResource(R.drawable.circle_graydi);
        } else if (item.getState() == 3) {
            tv_yuyue.setText("未开课");
            tv_yuyue.setBackgroundResource(R.drawable.circle_graydi);
        } else if (item.getState() == 4) {
            tv_yuyue.setText("已结束");
            tv_yuyue.setBackgroundResource(R.drawable.circle_graydi);
        } else if (item.getState() == 5) {
            tv_yuyue.setText("待支付");
            tv_yuyue.setBackgroundResource(R.drawable.circle_graydi);
        }

        ImageView img = helper.getView(R.id.imgCourse);
        LucasUtil.loadImage(item.getAuthor().getImg(), img);
        ImageView img_more = helper.getView(R.id.img_more);
        helper.addOnClickListener(R.id.box);
        helper.addOnClickListener(R.id.img_more);
        img_more.setVisibility(View.INVISIBLE);
        // img_more stays invisible for non-tutors. For users with a tutor id it shows only on
        // state-0 courses.
        if (LucasUtil.getUser(mContext).getTutor() == null) {

        } else {
            if (item.getState() == 0) {   //当是导师的课程并且是预约时 显示图标
                img_more.setVisibility(View.VISIBLE);
            } else {
                img_more.setVisibility(View.INVISIBLE);
            }
        }

        if (item.getState() == 6) {
            img_backplay.setVisibility(View.VISIBLE);
            img_backplay.setOnClickListener(v -> {
                Intent intent = new Intent(Utils.getApp(), TCRecordPalyBackActivity.class);
                intent.putExtra("VIDEO_PATH", item.getUrls());
                ActivityUtils.startActivity(intent);
            });
        } else {
            img_backplay.setVisibility(View.GONE);
        }
    }

    /**
     * A countdown that formats the remaining time into the given view the same way as the inline
     * timer in convert. Under a minute it changes the shared tv_yuyue field, which is the last
     * bound row's badge.
     */
    class TimeCount extends CountDownTimer {

        TextView tv_endtime;

        public TimeCount(long millisInFuture, long countDownInterval, TextView tv) {
            super(millisInFuture, countDownInterval);
            tv_endtime = tv;
        }

        @Override
        public void onFinish() {
            if (tv_endtime != null) {
                tv_endtime.setText("已到开课时间");
                tv_endtime.setClickable(true);
            }
        }

        @Override
        public void onTick(long timestart) {
            timestart = timestart / 1000;
            if (timestart < 60) {
                tv_yuyue.setText("点击开课");
                tv_yuyue.setBackgroundResource(R.color.mainColor);
            }
            String[] list = LucasUtil.getDistanceTime2(timestart, 0);


            String string = "";
            if (!list[0].equals("0")) {
                string = string + "<font color='#C02C38'>" + list[0] + "</font>天";
            }
            if (!list[1].equals("0")) {
                string = string + "<font color='#C02C38'>" + list[1] + "</font>小时";
            }
            if (!list[2].equals("0")) {
                string = string + "<font color='#C02C38'>" + list[2] + "</font>分";
            }
            if (!list[3].equals("0")) {
                string = string + "<font color='#C02C38'>" + list[3] + "</font>秒";
            }

            tv_endtime.setText(Html.fromHtml("<font color='#666666'>距离课程开始还有</font>" + string));

        }
    }

    /**
     * Cancels every timer still recorded in countDownCounters so none keeps ticking into row
     * views. The map's entries are left in place.
     */
    public void cancelAllTimers() {
        if (countDownCounters == null) {
            return;
        }
        for (int i = 0, length = countDownCounters.size(); i < length; i++) {
            CountDownTimer cdt = countDownCounters.get(countDownCounters.keyAt(i));
            if (cdt != null) {
                cdt.cancel();
            }
        }
    }


}
