/*
 * Binds class member rows, each showing a user name and an avatar loaded by Glide. The separator
 * is hidden on the first row, and the remove button is routed to the adapter's child-click
 * listener.
 */
package com.syberix.qifan.ui.institution.adapter;

import android.widget.ImageView;

import com.blankj.utilcode.util.Utils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syberix.qifan.R;
import com.syberix.qifan.databean.UserBean;

import java.util.List;

public class ManagerUserAdapter extends BaseQuickAdapter<UserBean, BaseViewHolder> {
    public ManagerUserAdapter(int layoutResId, List<UserBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, UserBean item) {
        helper.setText(R.id.tv_name, item.getUsername());
        ImageView img_avator = helper.getView(R.id.img_avator);
        Glide.with(Utils.getApp()).load(item.getUser_pic()).into(img_avator);
        // Only position 0 hides view_tag, so there is no separator above the first entry.
        if (helper.getAdapterPosition() == 0) {
            helper.setVisible(R.id.view_tag, false);
        } else {
            helper.setVisible(R.id.view_tag, true);
        }
        // StudentManagerActivity listens for this tv_remove child click to confirm and remove the
        // member at that position.
        helper.addOnClickListener(R.id.tv_remove);
    }
}
