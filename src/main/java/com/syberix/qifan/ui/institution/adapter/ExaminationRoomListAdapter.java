/*
 * Fills one exam-room row per ClassBean as the list binds it: the name, the formatted start time
 * or a placeholder, and an end tag.
 */
package com.syberix.qifan.ui.institution.adapter;

import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syberix.qifan.R;
import com.syberix.qifan.ui.institution.classroom.bean.ClassBean;

import java.util.List;

/**
 * 考场列表的一行：考场名称、考试时间（秒），已结束的考场标“已结束”。
 */
public class ExaminationRoomListAdapter extends BaseQuickAdapter<ClassBean, BaseViewHolder> {
    public ExaminationRoomListAdapter(int layoutResId, List<ClassBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ClassBean item) {
        helper.setText(R.id.tv_class_item_name, item.getName());
        // Time is in seconds, and multiplying by 1000 gives milliseconds, so 90 becomes 90000
        // before formatting.
        helper.setText(R.id.tv_right, item.getTime() == null ? "未设置时间"
                : TimeUtils.millis2String(item.getTime() * 1000, "yyyy.MM.dd HH:mm"));
        // Any other isover value writes an empty string, so a recycled row never keeps an old 已结束.
        helper.setText(R.id.tv_right2, item.getIsover() == 1 ? "已结束" : "");
    }
}
