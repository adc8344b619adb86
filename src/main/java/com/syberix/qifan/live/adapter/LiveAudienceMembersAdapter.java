/*
 * Binds live-room user entries to a list row: the user name, an avatar loaded by Glide, and a
 * divider bar that is hidden on the first row and shown on every other row.
 */
package com.syberix.qifan.live.adapter;

import android.widget.ImageView;

import com.blankj.utilcode.util.Utils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.tencent.qcloud.tim.tuikit.live.modules.liveroom.model.TRTCLiveRoomDef;
import com.syberix.qifan.R;

import java.util.List;

public class LiveAudienceMembersAdapter extends BaseQuickAdapter<TRTCLiveRoomDef.TRTCLiveUserInfo, BaseViewHolder> {
    public LiveAudienceMembersAdapter(int layoutResId, List<TRTCLiveRoomDef.TRTCLiveUserInfo> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TRTCLiveRoomDef.TRTCLiveUserInfo item) {
        helper.setText(R.id.tv_name, item.userName);

        /**
         * 头像
         */
        ImageView imageView = helper.getView(R.id.img_avator);
        // Glide is given the application context, so the image load follows the app lifecycle
        // rather than the hosting screen's.
        Glide.with(Utils.getApp())
                .load(item.avatarUrl)
                .into(imageView);

        /**
         * 如果是第一个，隐藏竖条
         */
        if (helper.getAdapterPosition() == 0) {
            helper.setVisible(R.id.view_tag, false);
        } else {
            helper.setVisible(R.id.view_tag, true);
        }
    }
}
