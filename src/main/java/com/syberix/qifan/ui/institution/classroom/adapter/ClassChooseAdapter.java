/*
 * Binds each ClassBean to a row showing its name. The divider placeholder view_hold is shown on
 * every row except layout position 0, so a line appears only between rows and never above the
 * first.
 */
package com.syberix.qifan.ui.institution.classroom.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syberix.qifan.R;
import com.syberix.qifan.ui.institution.classroom.bean.ClassBean;

import java.util.List;

/**
 * 班级列表
 */
public class ClassChooseAdapter extends BaseQuickAdapter<ClassBean, BaseViewHolder> {
    public ClassChooseAdapter(int layoutResId, List<ClassBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ClassBean item) {
        helper.setText(R.id.tv_class_name, item.getName());
        //分割线占位
        helper.setVisible(R.id.view_hold, helper.getLayoutPosition() != 0);
    }
}
