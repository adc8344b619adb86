/*
 * Binds each one-to-many live course to a row: its name, how many sessions have been held and the
 * applicant count, with different controls for the course's owner. Taps on the edit icon and the
 * enter button are registered as child clicks, which reach the owning fragment's item-child
 * listener.
 */
package com.syberix.qifan.ui.usercenter.mycourse;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syberix.qifan.R;
import com.syberix.qifan.ui.onlineCourse.bean.DBLiveCourseBean;
import com.syberix.qifan.util.LucasUtil;

import java.util.List;

public  class DbLiveCourseAdapter extends BaseQuickAdapter<DBLiveCourseBean, BaseViewHolder> {

    public DbLiveCourseAdapter(int layoutResId, @Nullable List<DBLiveCourseBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DBLiveCourseBean item) {

        TextView tv_course_name = helper.getView(R.id.tv_course_name);
        TextView tv_course_number = helper.getView(R.id.tv_course_number);
        TextView tv_apply_number = helper.getView(R.id.tv_apply_number);
        tv_course_name.setText(item.getName());
        tv_course_number.setText("上过" + item.getCurrent_times() + "次课");
        // Appending an empty string makes the number text, so setText shows it instead of reading
        // it as a resource id.
        tv_apply_number.setText(item.getCurrent_number() + "");
        helper.addOnClickListener(R.id.img_modify);
        helper.addOnClickListener(R.id.bt_enter_course);

        ImageView img_modify = helper.getView(R.id.img_modify);
        RelativeLayout re_speaker = helper.getView(R.id.re_speaker);
        RelativeLayout re_apply_number = helper.getView(R.id.re_apply_number);
        // The course's owner sees the edit icon and the applicant count; everyone else sees the
        // speaker section instead.
        if (item.getUser().getId().equals(LucasUtil.getUserId())) {
            img_modify.setVisibility(View.VISIBLE);
            re_speaker.setVisibility(View.GONE);
            re_apply_number.setVisibility(View.VISIBLE);
        } else {
            img_modify.setVisibility(View.GONE);
            re_speaker.setVisibility(View.VISIBLE);
            re_apply_number.setVisibility(View.GONE);
        }

    }
}
