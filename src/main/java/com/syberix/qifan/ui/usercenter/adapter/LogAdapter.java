/*
 * Shows each LogBean as a row with its file name and a check box that mirrors the bean's selected
 * flag.
 */
package com.syberix.qifan.ui.usercenter.adapter;

import android.widget.CheckBox;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syberix.qifan.R;
import com.syberix.qifan.ui.usercenter.bean.LogBean;

import java.util.List;

public class LogAdapter extends BaseQuickAdapter<LogBean, BaseViewHolder> {
    public LogAdapter(int layoutResId, List<LogBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, LogBean item) {


        TextView tv_name = helper.getView(R.id.tv_name);
        CheckBox check_box = helper.getView(R.id.check_box);


        tv_name.setText(item.getFile().getName());
        // No listener is attached here, so the box only reflects getSelected() at bind time.
        check_box.setChecked(item.getSelected());




    }

}
