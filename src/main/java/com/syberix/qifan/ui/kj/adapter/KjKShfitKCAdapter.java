/*
 * Lists KCBean entries. Each row shows a title built from a business name looked up by profession
 * plus the entry name, the member count in full-width parentheses, and a level tag. Taps on the
 * select button go to the child click listener.
 */
package com.syberix.qifan.ui.kj.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syberix.qifan.Controller.FanerKnife;
import com.syberix.qifan.FanerConstant;
import com.syberix.qifan.R;
import com.syberix.qifan.ui.kj.bean.KCBean;

import java.util.List;

public class KjKShfitKCAdapter extends BaseQuickAdapter<KCBean, BaseViewHolder> {

    public KjKShfitKCAdapter(int layoutResId, List<KCBean> data) {
        super(layoutResId, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, KCBean item) {
        helper.addOnClickListener(R.id.tv_kc_select);
        // The profession value selects the prefix from FanerConstant.BusinessList, and the name
        // follows with no separator.
        helper.setText(R.id.item_title, FanerConstant.BusinessList.get(item.getProfession()) + item.getName());
        helper.setText(R.id.tv_members, "（"+item.getMembers()+"）");
        if (helper.getAdapterPosition() == getData().size() - 1) {
            helper.setVisible(R.id.view_bottom, false);
        } else {
            helper.setVisible(R.id.view_bottom, true);
        }

        // The tag text comes from FanerKnife for the item's level type.
        helper.setText(R.id.tv_tag,FanerKnife.INSTANCE.getKjLevelTag(item.getLevel_type()));


    }

}
