/*
 * Binds task rows for an institution. Each row shows the name, start time, check-in count and, for
 * task type 2, a live button. The live button is enabled only on the task's start date. A tap
 * opens the anchor screen if the current user is the live's author, and otherwise joins the room
 * as a viewer.
 */
package com.syberix.qifan.ui.institution.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.Button;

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

public class InstitutionTasksAdapter extends BaseQuickAdapter<TaskBean, BaseViewHolder> {
    public InstitutionTasksAdapter(int layoutResId, List<TaskBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TaskBean item) {
        helper.setText(R.id.tv_task_name, item.getName());
        // start_time is in seconds and already a long, so multiplying cannot overflow, e.g. 1,700,000,000 s
        // becomes 1,700,000,000,000 ms. Formatted in the device's default time zone.
        helper.setText(R.id.tv_time, "开始时间：" + new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(item.getStart_time() * 1000L)));
        // Hides the separator on the first row only, because no row sits above it.
        if (helper.getAbsoluteAdapterPosition() == 0) {
            helper.setVisible(R.id.view_tag, false);
        } else {
            helper.setVisible(R.id.view_tag, true);
        }
        //已打卡人数
        helper.setText(R.id.tv_sign, "已打卡人数：" + item.getSign_number() + "/" + item.getNumber());
        final Button join_live = (Button) helper.getView(R.id.join_live);
        // Task type 2 is the only type that shows the live button. All other types remove it from
        // the layout.
        if(item.getTask_type() == 2){
            join_live.setVisibility(View.VISIBLE);

            // Both dates are formatted as day strings in the device time zone. For example, a task
            // starting 2 hours from now is enabled only if that time falls on today's date.
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
            String toDay = simpleDateFormat.format(new Date(item.getStart_time() * 1000L));
            String NowDate = simpleDateFormat.format(new Date());

            if(!toDay.equals(NowDate)){
                join_live.setBackgroundColor(Color.rgb(230,230,250));
                join_live.setEnabled(false);

            }else {
                join_live.setBackgroundColor(Color.rgb(192,44,56));
                join_live.setEnabled(true);
            }


        }else {
            join_live.setVisibility(View.GONE);
        }

        // The listener is set on every row, but it acts only for type 2, the only type whose
        // button is visible.
        join_live.setOnClickListener(view -> {
            if(item.getTask_type() == 2){

                //判断是否为任务本人，如果是本人，开启直播，如果不是本人不管直播是否已开始，进入观看页
                if(item.getLive().getAuthor().getId().equals(LucasUtil.getUserId())){
                    XLiveManager.getInstance().setLiveDataBean(item.getLive());
                    XLiveAnchorActivity.start(Utils.getApp(), item.getLive().getRoom().getId(), item.getLive());
                }else {
                    XLiveManager.enterRoom(item.getLive());
                }

            }

        });
    }
}
