/*
 * Binds order rows with the name, intro text and the list and paid amounts in 银子 units, plus a
 * colored status label. The action row appears only for pending orders, and its pay and cancel
 * buttons report through the adapter's child-click listener.
 */
package com.syberix.qifan.ui.usercenter.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syberix.qifan.R;
import com.syberix.qifan.databean.OrderBean;

import java.util.List;

public class MyOrdersAdapter extends BaseQuickAdapter<OrderBean, BaseViewHolder> {
    public MyOrdersAdapter(int layoutResId, List<OrderBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderBean item) {

        TextView tv_pay_status = helper.getView(R.id.tv_pay_status);
        RelativeLayout re_line4 = helper.getView(R.id.re_line4);
        TextView tv_price = helper.getView(R.id.tv_price);
        TextView tv_real_price = helper.getView(R.id.tv_real_price);
        TextView tv_time = helper.getView(R.id.tv_time);
        TextView tv_title = helper.getView(R.id.tv_title);


        tv_real_price.setText("实付：" + item.getTotal_amount() + "银子");
        tv_price.setText(item.getAmount() + "银子");
        tv_title.setText(item.getName());
        tv_time.setText(item.getIntro());


        // Status 1 is the only state that shows the action row; every other status hides it.
        if (item.getStatus() == 1) {
            re_line4.setVisibility(View.VISIBLE);
        } else {
            re_line4.setVisibility(View.GONE);
        }

        // Statuses 1 to 4 map to pending, completed, cancelled and expired, and only pending is
        // red; any other status keeps the label text and color the recycled view last had.
        if (item.getStatus() == 1) {//待支付
            tv_pay_status.setText("待支付");
            tv_pay_status.setTextColor(Color.parseColor("#C02C38"));
        } else if (item.getStatus() == 2) {//已完成
            tv_pay_status.setText("已完成");
            tv_pay_status.setTextColor(Color.parseColor("#999999"));
        } else if (item.getStatus() == 3) {//已取消
            tv_pay_status.setText("已取消");
            tv_pay_status.setTextColor(Color.parseColor("#999999"));
        } else if (item.getStatus() == 4) {//已过期
            tv_pay_status.setText("已过期");
            tv_pay_status.setTextColor(Color.parseColor("#999999"));
        }

        // Registered on every bind, whatever the status, so whoever sets the child-click listener
        // receives both buttons' taps.
        helper.addOnClickListener(R.id.tv_pay_order);
        helper.addOnClickListener(R.id.tv_cancel_order);


    }
}
