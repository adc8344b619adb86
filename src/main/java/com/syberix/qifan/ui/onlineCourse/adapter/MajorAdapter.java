/*
 * Renders a selectable list of institutions whose whole row box is registered as a child click
 * target for the adapter's child-click listener. The item's selected flag switches between a bold
 * main-color name with a check mark and plain black text with the mark hidden.
 */
package com.syberix.qifan.ui.onlineCourse.adapter;

import android.text.TextPaint;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syberix.qifan.R;
import com.syberix.qifan.ui.onlineCourse.bean.Institution;

import java.util.List;

public class MajorAdapter extends BaseQuickAdapter<Institution, BaseViewHolder> {
	
	public MajorAdapter(int layoutResId, @Nullable List<Institution> data) {
		super(layoutResId, data);
	}
	
	@Override
	protected void convert(BaseViewHolder helper, Institution item) {
		TextView tv_name = helper.getView(R.id.tv_name);
		ImageView img_gou = helper.getView(R.id.img_gou);
		RelativeLayout boxall = helper.getView(R.id.boxall);
		helper.addOnClickListener(R.id.boxall);
		tv_name.setText(item.getName());
		// Fake bold is set on the TextView's own paint, so the unselected branch must reset it to
		// false, or a recycled row would stay bold. INVISIBLE on the check mark keeps the name's
		// position fixed.
		TextPaint paint = tv_name.getPaint();
		if (item.isSelected()) {
			paint.setFakeBoldText(true);
			tv_name.setTextColor(mContext.getResources().getColor(R.color.mainColor));
			img_gou.setVisibility(View.VISIBLE);
		} else {
			paint.setFakeBoldText(false);
			tv_name.setTextColor(mContext.getResources().getColor(R.color.black));
			img_gou.setVisibility(View.INVISIBLE);
		}
	}
}
