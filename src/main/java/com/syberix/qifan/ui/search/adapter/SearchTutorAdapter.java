/*
 * Binds each tutor search result to a rounded card: name, a line joining level and institution
 * name, a gray job-title tag built by FanerKnife, and a circle-cropped avatar loaded with Glide.
 * The whole card is registered as a child click target, so the hosting screen gets taps through
 * the adapter's child click listener, not its item click listener.
 */
package com.syberix.qifan.ui.search.adapter;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.LogUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syberix.qifan.Controller.FanerKnife;
import com.syberix.qifan.Controller.ViewKnife;
import com.syberix.qifan.R;
import com.syberix.qifan.databean.AuthorBean;

import java.util.List;

public class SearchTutorAdapter extends BaseQuickAdapter<AuthorBean, BaseViewHolder> {

    public SearchTutorAdapter(int layoutResId, List<AuthorBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AuthorBean item) {
        RelativeLayout boxall = helper.getView(R.id.boxall);
        ViewKnife.INSTANCE.setRadius(boxall, 10f);

        helper.setText(R.id.tv_name, item.getName());
        // getInstitution() must not be null; level and institution name are joined by one space,
        // e.g. "教授 X学院".
        helper.setText(R.id.tv_intro, String.format("%s %s", item.getLevel(), item.getInstitution().getName()));
        TextView job_title = helper.getView(R.id.tv_name_tag);
        job_title.setText(FanerKnife.INSTANCE.setGrayTag(item.getJob_title()));
        ViewKnife.INSTANCE.setRadius(job_title, 8f);

        LogUtils.d("Tutor id", item.getId());

        ImageView headImage = helper.getView(R.id.img_head);
        // A null image URL is swapped for an empty string before loading, and headcrice is shown
        // when the load fails.
        RequestOptions options = RequestOptions.circleCropTransform().error(R.drawable.headcrice);
        Glide.with(mContext).load(item.getImg() == null ? "" : item.getImg()).apply(options).into(headImage);

        helper.addOnClickListener(R.id.boxall);
    }

}
