/*
 * Lists order items. The title is the candidate's major plus level, followed by the time and a
 * payment status label, and the divider is hidden on the last row.
 */
package com.syberix.qifan.ui.kj.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syberix.qifan.R;
import com.syberix.qifan.ui.kj.bean.KjOrderBean;

import java.util.List;

public class KjExtraAdapter extends BaseQuickAdapter<KjOrderBean, BaseViewHolder> {

    public KjExtraAdapter(int layoutResId, List<KjOrderBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, KjOrderBean item) {
        helper.setText(R.id.item_title, item.getCandidate().getMajor() + item.getCandidate().getLevel());
        helper.setText(R.id.item_time, item.getTime());

        // Status 1 shows pending payment, 2 shows completed and 4 shows refunded. Any other value,
        // such as 3, leaves the label empty.
        helper.setText(R.id.tv_pay, (item.getStatus() == 1 ? "待支付" : (
                item.getStatus() == 2 ? "已完成" : (
                        item.getStatus() == 4 ? "已退款" : ""
                ))));

        if (helper.getAdapterPosition() == getData().size() - 1) {
            helper.setVisible(R.id.view_bottom, false);
        } else {
            helper.setVisible(R.id.view_bottom, true);
        }

    }

}
