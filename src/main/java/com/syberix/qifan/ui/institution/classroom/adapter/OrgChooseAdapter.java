/*
 * Binds each InstitutionBean row to its name and shows the divider placeholder view_hold on every
 * row except the one at layout position 0, so the list does not open with a separator.
 */
package com.syberix.qifan.ui.institution.classroom.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syberix.qifan.R;
import com.syberix.qifan.ui.institution.bean.InstitutionBean;

import java.util.List;

/**
 * 点击机构展开之后的列表
 */
public class OrgChooseAdapter extends BaseQuickAdapter<InstitutionBean, BaseViewHolder> {
    public OrgChooseAdapter(int layoutResId, List<InstitutionBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, InstitutionBean item) {
        helper.setText(R.id.tv_class_name, item.getName());


        // Both branches set visibility because a holder recycled from position 0 would otherwise
        // keep its divider hidden.
        if (helper.getLayoutPosition() == 0) {
            //分割线占位
            helper.setVisible(R.id.view_hold, false);
        } else {
            helper.setVisible(R.id.view_hold, true);
        }
    }

}
