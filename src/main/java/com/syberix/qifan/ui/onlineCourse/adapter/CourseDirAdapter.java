/*
 * Binds catalog entries to list rows. The lesson and the name fill the first and third tags, and
 * the middle tag shows only when the entry's label equals 1.
 */
package com.syberix.qifan.ui.onlineCourse.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syberix.qifan.ui.usercenter.bean.CatalogBean;
import com.syberix.qifan.R;

import java.util.List;

public class CourseDirAdapter extends BaseQuickAdapter<CatalogBean, BaseViewHolder> {
	
	public CourseDirAdapter(int layoutResId, @Nullable List<CatalogBean> data) {
		super(layoutResId, data);
	}
	
	@Override
	protected void convert(BaseViewHolder helper, CatalogBean item) {
		helper.setText(R.id.tv_tag1, item.getLesson());
		helper.setText(R.id.tv_tag3, item.getName());
		TextView tv_tag2 = helper.getView(R.id.tv_tag2);
		// Both branches set visibility because rows are recycled. A row that last showed the tag
		// would keep it if the GONE branch were missing, and any label other than 1 (for example 0
		// or 2) removes the tag from the layout.
		if (item.getLabel() == 1) {
			tv_tag2.setVisibility(View.VISIBLE);
		} else {
			tv_tag2.setVisibility(View.GONE);
		}
	}
}
