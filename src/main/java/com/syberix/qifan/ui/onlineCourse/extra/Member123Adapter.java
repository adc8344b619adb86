/*
 * Lists group members as rows. Each row shows the user model's name and loads its avatar address
 * into the row image through the shared image loader.
 */
package com.syberix.qifan.ui.onlineCourse.extra;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.tencent.liteav.login.UserModel;
import com.syberix.lib_base_code.ImageShow.XImageLoader;
import com.syberix.qifan.R;

import java.util.List;

public class Member123Adapter extends BaseQuickAdapter<UserModel, BaseViewHolder> {
	
	public Member123Adapter(int layoutResId, @Nullable List<UserModel> data) {
		super(layoutResId, data);
	}
	
	@Override
	protected void convert(BaseViewHolder helper, UserModel item) {
		helper.setText(R.id.tv_name, item.userName);
		ImageView img_avator = helper.getView(R.id.img_avator);
		// The avatar is requested on every bind, so each recycled row's image is set again for its
		// current user.
		XImageLoader.getInstance().displayImage(img_avator, item.userAvatar);
	}
}
