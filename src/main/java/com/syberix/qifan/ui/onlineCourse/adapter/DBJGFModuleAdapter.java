/*
 * Fills each live-course row from a course bean: the description, a start time formatted from a
 * seconds timestamp, the lecturer avatar and name, the institution logo and name, the lesson and
 * class-size counts, and a signed-up count. Every visibility choice is set in both branches, so a
 * recycled row drops the state of its previous item. The divider under the final row is hidden by
 * comparing the holder's position with the data size.
 */
package com.syberix.qifan.ui.onlineCourse.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syberix.lib_base_code.ImageShow.XImageLoader;
import com.syberix.qifan.Controller.FanerKnife;
import com.syberix.qifan.R;
import com.syberix.qifan.ui.onlineCourse.bean.DBLiveCourseBean;

import java.util.List;

public class DBJGFModuleAdapter extends BaseQuickAdapter<DBLiveCourseBean, BaseViewHolder> {
	
	
	public DBJGFModuleAdapter(int layoutResId, @Nullable List<DBLiveCourseBean> data) {
		super(layoutResId, data);
	}
	
	@Override
	protected void convert(BaseViewHolder helper, DBLiveCourseBean item) {
		
		TextView tv_name = helper.getView(R.id.tv_name);
		tv_name.setText(item.getIntor());
		TextView tv_time = helper.getView(R.id.tv_time);
		// The start time is multiplied by 1000L because millis2String expects milliseconds. The
		// long literal makes the product long, so a large seconds value is not computed in int
		// arithmetic.
		tv_time.setText("开课时间：" + TimeUtils.millis2String(item.getStart_time() * 1000L, "yyyy.MM.dd HH:mm"));
		ImageView img_course = helper.getView(R.id.img_course);
		// The avatar load is skipped when the user or picture is null, and the recycled image view
		// is cleared instead.
		if (item.getUser() != null && item.getUser().getUser_pic() != null) {
			XImageLoader.getInstance().displayImage(img_course, item.getUser().getUser_pic());
		} else {
			img_course.setImageDrawable(null);
		}
		ImageView img_ins_logo = helper.getView(R.id.img_ins_logo);
		XImageLoader.getInstance().displayImage(img_ins_logo, item.getInstitution().getPic_url());
		helper.setText(R.id.tv_ins_name, item.getInstitution().getName());
		helper.setText(R.id.tv_author, "主讲人：" + (item.getUser() != null ? item.getUser().getUsername() : ""));
		helper.setText(R.id.tv_count, FanerKnife.INSTANCE.setRedTag("共" + item.getTimes() + "次课"));
		helper.setText(R.id.tv_members, FanerKnife.INSTANCE.setRedTag(item.getNumber() + "人班"));
		TextView tv_already = helper.getView(R.id.tv_already);
		ImageView img_icon = helper.getView(R.id.img_icon);
		ImageView img_state = helper.getView(R.id.img_state);
		// INVISIBLE rather than GONE keeps the icon and the count holding their space, so the row
		// layout does not shift when no one has signed up yet.
		if (item.getCurrent_number() > 0) {
			img_icon.setVisibility(View.VISIBLE);
			tv_already.setVisibility(View.VISIBLE);
			tv_already.setText("已报" + item.getCurrent_number() + "人");
		} else {
			img_icon.setVisibility(View.INVISIBLE);
			tv_already.setVisibility(View.INVISIBLE);
		}
		
		// Hide the divider under the last item
		View view_back = helper.getView(R.id.view_back);
		// With five items the last index is 4, so only the holder at position 4 hides the divider.
		// Each other position sets it back to VISIBLE, undoing a hide left by recycling.
		if (helper.getPosition() == getData().size() - 1) {
			view_back.setVisibility(View.INVISIBLE);
		} else {
			view_back.setVisibility(View.VISIBLE);
		}
	}
}
