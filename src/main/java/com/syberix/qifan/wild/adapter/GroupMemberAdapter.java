/*
 * Binds each group member record to one list row: the member's username goes into a text view, and
 * Glide loads the avatar picture into an image view without blocking the row. The caller supplies
 * the row layout and the initial list.
 */
package com.syberix.qifan.wild.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syberix.qifan.R;
import com.syberix.qifan.wild.databean.GroupUserData;

import java.util.List;

public class GroupMemberAdapter extends BaseQuickAdapter<GroupUserData,BaseViewHolder> {


    public GroupMemberAdapter(int layoutResId, List<GroupUserData> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GroupUserData item) {

        // Assumes getUser() is non-null; a member record without a user object throws
        // NullPointerException here.
        helper.setText(R.id.tv_name,item.getUser().getUsername());

        ImageView img_head = helper.getView(R.id.img_head);
        Glide.with(mContext).load(item.getUser().getUser_pic()).into(img_head);
    }
}
