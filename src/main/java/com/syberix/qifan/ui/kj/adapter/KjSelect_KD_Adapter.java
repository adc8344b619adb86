/*
 * Lists institutions, each through a custom card view that is filled from the item. Taps on the
 * card go to the list's child click listener.
 */
package com.syberix.qifan.ui.kj.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syberix.qifan.R;
import com.syberix.qifan.ui.institution.bean.InstitutionBean;
import com.syberix.qifan.ui.kj.custumview.KjInsCardView;

import java.util.List;

public class KjSelect_KD_Adapter extends BaseQuickAdapter<InstitutionBean, BaseViewHolder> {



    public KjSelect_KD_Adapter(int layoutResId, List<InstitutionBean> data) {
        super(layoutResId, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, InstitutionBean item) {
        KjInsCardView kjInsCardView = helper.getView(R.id.kjInsCardView);

        // Hides the divider only on the last row. For 2 items, row 1 hides it.
        if (helper.getAdapterPosition() == getData().size() - 1) {
            helper.setVisible(R.id.view_bottom, false);
        } else {
            helper.setVisible(R.id.view_bottom, true);
        }

        kjInsCardView.freshKDUI(item);
        kjInsCardView.clearMyClickListener();
        // Registering the card's id with the adapter routes taps on it to the host's item child
        // click callback.
        helper.addOnClickListener(R.id.kjInsCardView);

    }




}
