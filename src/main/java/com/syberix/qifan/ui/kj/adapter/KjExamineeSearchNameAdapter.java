/*
 * Renders examinee rows showing name, institution name and mobile. Taps on the whole row and on
 * the phone number are passed to the host's item child click listener.
 */
package com.syberix.qifan.ui.kj.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syberix.qifan.R;
import com.syberix.qifan.ui.institution.bean.ExamineeBean;

import java.util.List;

public class KjExamineeSearchNameAdapter extends BaseQuickAdapter<ExamineeBean, BaseViewHolder> {



    public KjExamineeSearchNameAdapter(int layoutResId,  List<ExamineeBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ExamineeBean item) {
        helper.setText(R.id.tv_name, item.getName());
        helper.setText(R.id.tv_ins_name, item.getIns_name());
        helper.setText(R.id.tv_examinee_mobile, item.getMobile());

        // Both ids feed the same child-click callback, which receives the tapped view, so the host
        // can tell a row tap from a number tap by view id.
        helper.addOnClickListener(R.id.box_father);
        helper.addOnClickListener(R.id.tv_examinee_mobile);
    }




}
