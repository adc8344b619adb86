/*
 * Binds each enrolled student row: the username goes into the name text, and the user picture URL
 * goes to XImageLoader for the avatar image.
 */
package com.syberix.qifan.ui.usercenter.mycourse;

import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syberix.lib_base_code.ImageShow.XImageLoader;
import com.syberix.qifan.R;
import com.syberix.qifan.databean.UserBean;

import java.util.List;

public class CourseStusAdapter extends BaseQuickAdapter<UserBean,BaseViewHolder> {

    public CourseStusAdapter(int layoutResId, List<UserBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, UserBean item) {

        TextView tv_name = helper.getView( R.id.tv_name);
        tv_name.setText(item.getUsername());
        ImageView img_avator = helper.getView( R.id.img_avator);
        XImageLoader.getInstance().displayAvator(img_avator,item.getUser_pic());


    }
}
