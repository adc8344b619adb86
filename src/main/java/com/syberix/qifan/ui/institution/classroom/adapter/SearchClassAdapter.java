/*
 * Renders each SearchVideoBean search result as its name in 《》 brackets, a space and getAria(),
 * plus the author's name, which needs getAuthor() to be non-null.
 */
package com.syberix.qifan.ui.institution.classroom.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syberix.qifan.R;
import com.syberix.qifan.databean.SearchVideoBean;

import java.util.List;

public class SearchClassAdapter extends BaseQuickAdapter<SearchVideoBean, BaseViewHolder> {
    public SearchClassAdapter(int layoutResId, List<SearchVideoBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SearchVideoBean item) {
        helper.setText(R.id.tv_class_inrto,"《"+item.getName()+"》"+" "+item.getAria());
        helper.setText(R.id.tv_auther , item.getAuthor().getName());
    }
}
