/*
 * Binds each KjBean to a single row title taken from its name. The adapter itself registers no
 * click handling.
 */
package com.syberix.qifan.ui.kj.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syberix.qifan.R;
import com.syberix.qifan.ui.kj.bean.KjBean;

import java.util.List;

public class KjHisAdapter extends BaseQuickAdapter<KjBean, BaseViewHolder> {

    public KjHisAdapter( int layoutResId, List<KjBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, KjBean item) {
        helper.setText(R.id.tv_title,item.getName());
    }




}
