/*
 * Binds AuthorBean tutors into BaseQuickAdapter rows, showing each tutor's name and avatar.
 * Tapping a row opens one of two tutor screens, chosen by the tutor's user_soft value.
 */
package com.syberix.qifan.adapters;

import android.content.Intent;
import android.widget.ImageView;

import com.blankj.utilcode.util.ActivityUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syberix.qifan.R;
import com.syberix.qifan.databean.AuthorBean;
import com.syberix.qifan.ui.tutor.TutorMainActivity;
import com.syberix.qifan.ui.tutor.TutorMasterMainActivity;
import com.syberix.qifan.util.LucasUtil;

import java.util.List;

public class FanerVideoTutorAdapter extends BaseQuickAdapter<AuthorBean, BaseViewHolder> {

    public FanerVideoTutorAdapter(int layoutResId, List<AuthorBean> data) {
        super(layoutResId, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, AuthorBean item) {
        helper.setText(R.id.tv_name, item.getName());
        ImageView imageView= (ImageView) helper.getView(R.id.img_head);
        LucasUtil.loadImage(item.getImg(), imageView);
        // The listener captures this row's item, so each row opens the tutor it shows. A user_soft
        // of 2 opens TutorMasterMainActivity and any other value opens TutorMainActivity. Both
        // pass the bean under the "tutor" extra, which Intent accepts only if the bean is
        // Serializable or Parcelable.
        helper.getView(R.id.boxall).setOnClickListener(v -> {
            if (item.getUser_soft() == 2) {
                Intent intent = new Intent(mContext, TutorMasterMainActivity.class);
                intent.putExtra("tutor", item);
                ActivityUtils.startActivity(intent);
            } else {
                Intent intent = new Intent(mContext, TutorMainActivity.class);
                intent.putExtra("tutor", item);
                ActivityUtils.startActivity(intent);
            }
        });
    }
}
