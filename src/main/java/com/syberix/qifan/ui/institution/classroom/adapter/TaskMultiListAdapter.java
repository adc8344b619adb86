/*
 * Shows tasks as a two-level list: FirstTimeBean headers with a creation time and TaskBean rows
 * beneath them, with the view type choosing both the layout and the cast in convert. Each header
 * expands itself after it is bound, so its tasks appear without a tap. A task tap reads the stored
 * "which_way_in_institution" preference and opens TaskH5Activity or TaskH5RenwuActivity with a
 * detail URL built from the task id, passing the TaskBean as well. The sign flag sets the clock-in
 * label's text and colour.
 */
package com.syberix.qifan.ui.institution.classroom.adapter;

import android.content.Intent;
import android.os.Handler;
import android.widget.TextView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.Utils;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.syberix.qifan.FanerConstant;
import com.syberix.qifan.R;
import com.syberix.qifan.ui.institution.classroom.TaskH5Activity;
import com.syberix.qifan.ui.institution.classroom.TaskH5RenwuActivity;
import com.syberix.qifan.ui.institution.classroom.bean.FirstTimeBean;
import com.syberix.qifan.ui.institution.classroom.bean.TaskBean;

import java.util.List;

public class TaskMultiListAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

    /**
     * View type values; items must report these from getItemType for the addItemType layout
     * mapping to apply to them.
     */
    public static final int ITEM_FIRST_LEVEL = 1;
    public static final int ITEM_SECOND_LEVEL = 2;

    public TaskMultiListAdapter(List<MultiItemEntity> data) {
        super(data);
        addItemType(ITEM_FIRST_LEVEL, R.layout.item_multilist_time);
        addItemType(ITEM_SECOND_LEVEL, R.layout.item_multilist_task);
    }

    @Override
    protected void convert(final BaseViewHolder helper, MultiItemEntity item) {
        switch (helper.getItemViewType()) {
            case ITEM_FIRST_LEVEL:
                FirstTimeBean firstTimeBean = (FirstTimeBean) item;
                helper.setText(R.id.tv_class_time, firstTimeBean.getCreate_time());

                // 展开时间分组下的任务
                new Handler().post(new Runnable() {
                    @Override
                    public void run() {
                        expand(helper.getAdapterPosition());
                    }
                });
                break;
            case ITEM_SECOND_LEVEL:
                final TaskBean taskBean = (TaskBean) item;
                helper.setText(R.id.tv_task_name, taskBean.getName());
                helper.setText(R.id.tv_time, taskBean.getCreate_time());

                // Only the row at adapter position 1 hides view_tag; every other task row shows
                // it.
                helper.setVisible(R.id.view_tag, helper.getAdapterPosition() != 1);

                helper.itemView.setOnClickListener(view -> {

                    // When the preference is unset it defaults to "我的班级", which takes the first
                    // branch.
                    String which_way_in_insitution = SPUtils.getInstance().getString("which_way_in_institution", "我的班级");
                    Intent intent;
                    if (which_way_in_insitution.equals("我的班级")) {
                        intent = new Intent(Utils.getApp(), TaskH5Activity.class);
                        intent.putExtra("url", FanerConstant.TASKDETAIL + taskBean.getId());
                    } else {
                        intent = new Intent(Utils.getApp(), TaskH5RenwuActivity.class);
                        intent.putExtra("url", FanerConstant.TASKDETAIL_INS + taskBean.getId());
                    }
                    intent.putExtra("task", taskBean);
                    ActivityUtils.startActivity(intent);
                });

                TextView textView = helper.itemView.findViewById(R.id.tv_clock_in);
                if (taskBean.isSign()) {
                    textView.setText("已打卡");
                    textView.setTextColor(mContext.getResources().getColor(R.color.faner_blue));
                } else {
                    textView.setText("未打卡");
                    textView.setTextColor(mContext.getResources().getColor(R.color.homered));
                }


                break;
        }
    }


    /**
     * Calls the given listener with position at once when it is non-null; the adapter never stores
     * the listener.
     */
    public void setLucasClick(final LucasClickListener lucasClickListener, int position) {

        if (lucasClickListener != null) {

            lucasClickListener.onPositionClick(position);
        }
    }

    public interface LucasClickListener {
        void onPositionClick(int position);
    }


}
