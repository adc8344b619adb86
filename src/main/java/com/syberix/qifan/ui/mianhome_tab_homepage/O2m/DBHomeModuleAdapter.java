/*
 * Binds one live-course row for the home page from a DBLiveCourseBean. It fills the course name,
 * start time, teacher picture and name, institution logo and name, lesson count, class size and
 * enrolment count. Every optional view is set in both branches of its check, because rows are
 * recycled and would otherwise keep the previous item's state.
 */
package com.syberix.qifan.ui.mianhome_tab_homepage.O2m;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syberix.lib_base_code.ImageShow.XImageLoader;
import com.syberix.qifan.Controller.FanerKnife;
import com.syberix.qifan.R;
import com.syberix.qifan.ui.onlineCourse.bean.DBLiveCourseBean;

import java.util.List;

public class DBHomeModuleAdapter extends BaseQuickAdapter<DBLiveCourseBean, BaseViewHolder> {


    public DBHomeModuleAdapter(int layoutResId, List<DBLiveCourseBean> data) {
        super(layoutResId, data);
    }

    /**
     * start_time is in seconds and is multiplied by 1000L as a long. For example, 1600000000 ×
     * 1000 would overflow an int but stays correct as a long, and the millisecond value is then
     * formatted as "yyyy.MM.dd HH:mm".
     */
    @Override
    protected void convert(BaseViewHolder helper, DBLiveCourseBean item) {
// 名字
        ((TextView) helper.getView(R.id.tv_name)).setText(item.getIntor());
        ((TextView) helper.getView(R.id.tv_time)).setText("开课时间：" + TimeUtils.millis2String(item.getStart_time() * 1000L, "yyyy.MM.dd HH:mm"));

        //图标
        ImageView img_course = helper.getView(R.id.img_course);
        // The teacher picture is loaded only when both the user and the picture exist. Otherwise the
        // image is cleared so a recycled row does not keep the image it showed before.
        if (item.getUser() != null && item.getUser().getUser_pic() != null) {
            XImageLoader.getInstance().displayImage(img_course, item.getUser().getUser_pic());
        } else {
            img_course.setImageDrawable(null);
        }

        ImageView img_ins_logo = helper.getView(R.id.img_ins_logo);
        // getInstitution() is read without a null check, so each item is expected to carry an
        // institution.
        XImageLoader.getInstance().displayImage(img_ins_logo, item.getInstitution().getPic_url());
        helper.setText(R.id.tv_ins_name, item.getInstitution().getName());
        // When the item has no user, the label ends after "主讲人：" with an empty name.
        helper.setText(R.id.tv_author, "主讲人：" + (item.getUser() != null ? item.getUser().getUsername() : ""));
        helper.setText(R.id.tv_count, FanerKnife.INSTANCE.setRedTag("共" + item.getTimes() +"次课"));
        helper.setText(R.id.tv_members, FanerKnife.INSTANCE.setRedTag(item.getNumber() +"人班"));

        TextView tv_already = helper.getView(R.id.tv_already);
        ImageView img_icon = helper.getView(R.id.img_icon);
        ImageView img_state = helper.getView(R.id.img_state);

        // The enrolment badge appears only for a positive count; for example, 3 gives "已报3人".
        if (item.getCurrent_number() > 0) {
            img_icon.setVisibility(View.VISIBLE);
            tv_already.setVisibility(View.VISIBLE);
            tv_already.setText("已报" + item.getCurrent_number() + "人");

        } else {
            // INVISIBLE rather than GONE keeps the badge's space, so rows with and without
            // enrolments keep the same layout.
            img_icon.setVisibility(View.INVISIBLE);
            tv_already.setVisibility(View.INVISIBLE);
        }

        View view_back = helper.getView(R.id.view_back);
        // Only the row at the last data index hides view_back; every other row shows it.
        if (helper.getPosition() == getData().size() - 1) {
            view_back.setVisibility(View.INVISIBLE);
        } else {
            view_back.setVisibility(View.VISIBLE);
        }

    }
}
