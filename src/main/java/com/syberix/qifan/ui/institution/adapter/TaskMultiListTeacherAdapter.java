/*
 * Shows a teacher's tasks as a two-level list. Header rows (FirstTimeBean) show a date, and task
 * rows (TaskBean) show name, start time, check-in count and, for type 2, a live button. Each
 * header expands itself right after it is bound, so its tasks appear without a tap. Tapping a task
 * row opens TaskH5RenwuActivity with a detail URL built from the task id and the task itself.
 */
package com.syberix.qifan.ui.institution.adapter;

import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.Utils;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.syberix.qifan.FanerConstant;
import com.syberix.qifan.R;
import com.syberix.qifan.ui.institution.classroom.TaskH5RenwuActivity;
import com.syberix.qifan.ui.institution.classroom.bean.FirstTimeBean;
import com.syberix.qifan.ui.institution.classroom.bean.TaskBean;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class TaskMultiListTeacherAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {
    /**
     * These type values must match what each item's MultiItemEntity returns, or convert gets no
     * layout and case for it.
     */
    public static final int ITEM_FIRST_LEVEL = 1;
    public static final int ITEM_SECOND_LEVEL = 2;

    public TaskMultiListTeacherAdapter(List<MultiItemEntity> data) {
        super(data);
        addItemType(ITEM_FIRST_LEVEL, R.layout.item_multilist_time);
        addItemType(ITEM_SECOND_LEVEL, R.layout.item_multilist_task_teacher);
    }

    @Override
    protected void convert(final BaseViewHolder helper, MultiItemEntity item) {
        switch (helper.getItemViewType()) {
            case ITEM_FIRST_LEVEL:
                helper.setText(R.id.tv_class_time, ((FirstTimeBean) item).getCreate_time());
                // The expand call is posted rather than run directly, so it runs after the current
                // bind pass and the adapter position is valid when the header's children are
                // inserted.
                new Handler().post(new Runnable() {
                    @Override
                    public void run() {
                        expand(helper.getAdapterPosition());
                    }
                });
                break;
            case ITEM_SECOND_LEVEL:
                final TaskBean bean = (TaskBean) item;
                helper.setText(R.id.tv_task_name, bean.getName());
                // start_time is in seconds and already a long, so the multiply by 1000 is done in long.
                helper.setText(R.id.tv_time, "开始时间：" + new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(bean.getStart_time() * 1000L)));
                helper.setVisible(R.id.view_tag, helper.getAdapterPosition() != 1);
                helper.itemView.setOnClickListener(v -> {
                    Intent intent = new Intent(Utils.getApp(), TaskH5RenwuActivity.class);
                    // The detail URL is the TASKDETAIL_INS prefix followed by the task id. The
                    // whole task is also passed as a serializable extra.
                    intent.putExtra("url", FanerConstant.TASKDETAIL_INS + bean.getId());
                    intent.putExtra("task", bean);
                    ActivityUtils.startActivity(intent);
                });
                //已打卡人数
                TextView tv_sign = (TextView) helper.getView(R.id.tv_sign);
                helper.setText(R.id.tv_sign, "已打卡人数：" + bean.getSign_number() + "/" + bean.getNumber());
                final Button join_live = (Button) helper.getView(R.id.join_live);
                // Type 2 shows the live button. Other types use INVISIBLE rather than GONE, so the
                // button keeps its space and rows stay aligned.
                if (bean.getTask_type() == 2) {
                    join_live.setVisibility(View.VISIBLE);

                } else {
                    join_live.setVisibility(View.INVISIBLE);

                }
                join_live.setOnClickListener(v -> {
                });
                break;
        }
    }


}
