/*
 * Binds task rows with the task name, a start time, a divider tag that the first row hides, a join
 * button for live tasks and a clock-in label. The join button is enabled only when the live starts
 * on the device's current calendar day. Clicking it opens the anchor screen when the current user
 * authored the live, and otherwise enters the room as a viewer.
 */
package com.syberix.qifan.ui.institution.institution_stu.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.blankj.utilcode.util.Utils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syberix.qifan.R;
import com.syberix.qifan.live.XLiveManager;
import com.syberix.qifan.live.xlive.XLiveAnchorActivity;
import com.syberix.qifan.ui.institution.classroom.bean.TaskBean;
import com.syberix.qifan.util.LucasUtil;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class StuTasksAdapter extends BaseQuickAdapter<TaskBean, BaseViewHolder> {
    public StuTasksAdapter(int layoutResId, List<TaskBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TaskBean item) {
        helper.setText(R.id.tv_task_name, item.getName());

        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        // start_time is in seconds, so it is scaled to milliseconds: 1,700,000,000 becomes
        // 1,700,000,000,000. Multiplying by the long literal 1000L forces long arithmetic.
        String time = simpleDateFormat.format(new Date(item.getStart_time() * 1000L));
        helper.setText(R.id.tv_time, "开始时间：" + time);

        // Only the row at adapter position 0 hides the tag; every later row shows it.
        if (helper.getAbsoluteAdapterPosition() == 0) {
            helper.setVisible(R.id.view_tag, false);
        } else {
            helper.setVisible(R.id.view_tag, true);
        }

        Button join_live = helper.getView(R.id.join_live);
        // 直播
        if (item.getTask_type() == 2) {
            join_live.setVisibility(View.VISIBLE);
            // 直播日期不是今天时，按钮置灰
            String date_live = stampToDateS(item.getStart_time() * 1000L, "yyyy-MM-dd");
            SimpleDateFormat simpleDateFormat_today = new SimpleDateFormat("yyyy-MM-dd");
            String date_today = simpleDateFormat_today.format(System.currentTimeMillis());
            // Both dates are formatted as yyyy-MM-dd in the default time zone, so equal strings
            // mean the same local day. A live on any other day, earlier or later, gets a pale,
            // disabled button.
            if (!date_live.equals(date_today)) {
                join_live.setBackgroundColor(Color.rgb(230, 230, 250));
                join_live.setEnabled(false);
            } else {
                join_live.setBackgroundColor(Color.rgb(192, 44, 56));
                join_live.setEnabled(true);
            }

        } else {
            join_live.setVisibility(View.GONE);

        }
        // The listener is attached on every row, but for non-live tasks the button is GONE and
        // cannot be tapped. The author check compares the live's author id with the logged-in
        // user's id.
        join_live.setOnClickListener(v->{
            if (item.getLive().getAuthor().getId().equals(LucasUtil.getUserId())) {
                XLiveManager.getInstance().setLiveDataBean(item.getLive());
                XLiveAnchorActivity.start(Utils.getApp(), item.getLive().getRoom().getId(), item.getLive());
            }else{
                XLiveManager.enterRoom(item.getLive());
            }
        });

        // 设置打卡情况
        TextView tv_clock_in = (TextView) helper.itemView.findViewById(R.id.tv_clock_in);
        if (item.isSign()){
            tv_clock_in.setText("已打卡");
            tv_clock_in.setTextColor(mContext.getResources().getColor(R.color.faner_blue));
        }else{
            tv_clock_in.setText("未打卡");
            tv_clock_in.setTextColor(mContext.getResources().getColor(R.color.homered));
        }

    }

    public static String stampToDateS(long s, String format) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(format);
        Date date = new Date(s);
        return simpleDateFormat.format(date);
    }
}
