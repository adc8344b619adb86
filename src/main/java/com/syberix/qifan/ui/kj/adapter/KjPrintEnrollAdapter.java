/*
 * Lists institutions by name with a checkbox per row. All checkboxes are driven by one shared flag
 * rather than by per-item state.
 */
package com.syberix.qifan.ui.kj.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syberix.qifan.R;
import com.syberix.qifan.ui.institution.bean.InstitutionBean;

import java.util.List;

public class KjPrintEnrollAdapter extends BaseQuickAdapter<InstitutionBean, BaseViewHolder> {

 /**
  * Each bind sets every row's checkbox from this value, so rows keep no checked state of their
  * own.
  */
 private boolean isAllChecked = false;


    public KjPrintEnrollAdapter(int layoutResId, List<InstitutionBean> data) {
        super(layoutResId, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, InstitutionBean item) {
        helper.setText(R.id.item_title, item.getName());
        helper.setChecked(R.id.checkbox_select, isAllChecked);

        if (helper.getAdapterPosition() == getData().size() - 1) {
            helper.setVisible(R.id.view_bottom, false);
        } else {
            helper.setVisible(R.id.view_bottom, true);
        }

    }

    /**
     * Redraws all rows so that each checkbox picks up the new value.
     */
    public void setAllChecked(boolean isChecked) {
        isAllChecked = isChecked;
        notifyDataSetChanged();
    }

}
