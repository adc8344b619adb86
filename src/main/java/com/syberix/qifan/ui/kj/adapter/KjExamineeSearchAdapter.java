/*
 * Shows examinee search results with name, level and mobile, plus a grade badge. Taps on the whole
 * row and on the phone number are registered for the list's child click listener. Whether the
 * badge shows depends on both the examinee's grade and the status of the KjBean given at
 * construction.
 */
package com.syberix.qifan.ui.kj.adapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syberix.qifan.R;
import com.syberix.qifan.ui.institution.bean.ExamineeBean;
import com.syberix.qifan.ui.kj.bean.KjBean;

import java.util.List;

public class KjExamineeSearchAdapter extends BaseQuickAdapter<ExamineeBean, BaseViewHolder> {


    /**
     * May be null, in which case the grade alone decides whether the badge shows.
     */
    private KjBean kjBean;

    public KjExamineeSearchAdapter( KjBean kjBean, int layoutResId,  List<ExamineeBean> data) {
        super(layoutResId, data);
        this.kjBean = kjBean;
    }

    @Override
    protected void convert(BaseViewHolder helper, ExamineeBean item) {
        helper.setText(R.id.tv_name, item.getName());
        helper.setText(R.id.tv_level, item.getLevel());
        helper.setText(R.id.tv_examinee_mobile, item.getMobile());
        ImageView imageView = helper.getView(R.id.img_unique);

        // Grades 3 and 4 pick different badge images. Any other grade hides the badge but keeps
        // its space, because it uses INVISIBLE.
        if (item.getGrade() == 3) {
            imageView.setVisibility(View.VISIBLE);
            imageView.setImageResource(R.mipmap.kj_youxiu);
        } else if (item.getGrade() == 4) {
            imageView.setVisibility(View.VISIBLE);
            imageView.setImageResource(R.mipmap.kj_weitongguo);
        } else {
            imageView.setVisibility(View.INVISIBLE);
        }
        // Runs after the grade check and overrides it: unless the bean's status is 3, the badge is
        // hidden. Example: grade 3 with status 2 ends up INVISIBLE.
        if (kjBean != null && kjBean.getStatus() != 3) {
            imageView.setVisibility(View.INVISIBLE);
        }

        helper.addOnClickListener(R.id.box_father);
        helper.addOnClickListener(R.id.tv_examinee_mobile);
    }

}
