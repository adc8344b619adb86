/*
 * Lists grade items. Each row shows a title made of the candidate's major followed by level, plus
 * the item time; the payment label is always hidden.
 */
package com.syberix.qifan.ui.kj.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syberix.qifan.R;
import com.syberix.qifan.ui.kj.bean.KjGradeBean;

import java.util.List;

public class KjGradeAdapter extends BaseQuickAdapter<KjGradeBean, BaseViewHolder> {

    public KjGradeAdapter(int layoutResId, List<KjGradeBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, KjGradeBean item) {
        helper.setText(R.id.item_title, item.getCandidate().getMajor() + item.getCandidate().getLevel());
        helper.setText(R.id.item_time, item.getTime());
        helper.setVisible(R.id.tv_pay, false);

        // For a list of 4 items, rows 0 to 2 show the divider and row 3 hides it.
        if (helper.getAdapterPosition() == getData().size() - 1) {
            helper.setVisible(R.id.view_bottom, false);
        } else {
            helper.setVisible(R.id.view_bottom, true);
        }
    }

}
