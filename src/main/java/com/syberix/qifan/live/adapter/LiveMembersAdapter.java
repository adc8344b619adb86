/*
 * Binds UserBean entries to a list row, showing getUsername, the getUser_pic avatar through Glide,
 * and a divider bar on every row except the first.
 */
package com.syberix.qifan.live.adapter;

import android.widget.ImageView;

import com.blankj.utilcode.util.Utils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syberix.qifan.R;
import com.syberix.qifan.databean.UserBean;

import java.util.List;

public class LiveMembersAdapter extends BaseQuickAdapter<UserBean, BaseViewHolder> {
    public LiveMembersAdapter(int layoutResId, List<UserBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, UserBean item) {
        helper.setText(R.id.tv_name, item.getUsername());

        /**
         * 头像
         */
        ImageView imageView = helper.getView(R.id.img_avator);
        // The application context ties the image request to the app lifecycle, not to the hosting
        // screen's.
        Glide.with(Utils.getApp())
                .load(item.getUser_pic())
                .into(imageView);

        /**
         * 如果是第一个，隐藏竖条
         */
        if (helper.getAdapterPosition() == 0) {
            // Visibility is set in both branches because recycled rows keep their old state; a
            // view reused from position 0 for position 3 would otherwise still hide its bar.
            helper.setVisible(R.id.view_tag, false);
        } else {
            helper.setVisible(R.id.view_tag, true);
        }
    }
}
