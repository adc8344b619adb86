/*
 * Binds each circle search result to one list row: title, owner name after a fixed 圈主 prefix,
 * intro, a monthly price in 银子 and a cover image loaded through LucasUtil.
 */
package com.syberix.qifan.ui.search.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syberix.qifan.R;
import com.syberix.qifan.databean.CircleDataBean;
import com.syberix.qifan.util.LucasUtil;

import java.util.List;

public class SearchCircleAdapter extends BaseQuickAdapter<CircleDataBean, BaseViewHolder> {

    public SearchCircleAdapter(int layoutResId, List<CircleDataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CircleDataBean item) {
        helper.setText(R.id.tv_title, item.getName());
        // Every circle must carry a tutor, since getTutor() is dereferenced without a check.
        helper.setText(R.id.tv_owner, "圈主：" + item.getTutor().getName());
        helper.setText(R.id.tv_intro, item.getIntro());
        String money;
        // The price is turned into text first; when it reads like 30.0 the ".0" is removed, giving
        // 30银子, while 30.5银子 is kept unchanged.
        if ((item.getPrice() + "银子").contains(".0")) {
            money = (item.getPrice() + "银子").replace(".0", "");
        } else {
            money = item.getPrice() + "银子";
        }
        helper.setText(R.id.tv_money, money);
        helper.setText(R.id.tv_day, "/月");

        ImageView img = helper.getView(R.id.img_fengmian);
        LucasUtil.loadImage(item.getImg(), img);

    }

}
