/*
 * Shows users with name and avatar, plus an action label whose text depends on a mode flag. Taps
 * on that label go to the list's child click listener.
 */
package com.syberix.qifan.ui.kj.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syberix.lib_base_code.ImageShow.XImageLoader;
import com.syberix.qifan.R;
import com.syberix.qifan.databean.UserBean;

import java.util.List;

public class KjKGManagerAdapter extends BaseQuickAdapter<UserBean, BaseViewHolder> {

    /**
     * 0 labels the action "移除" (remove) and 1 labels it "添加" (add). Any other value leaves
     * whatever text the recycled row already held.
     */
    private int adapterType = 0;

    public KjKGManagerAdapter( int layoutResId, List<UserBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, UserBean item) {
        helper.setText(R.id.tv_name, item.getUsername());
        ImageView imageView  = helper.getView(R.id.img_avator);
        XImageLoader.getInstance().displayImage(imageView,item.getUser_pic());

        if (adapterType == 0) {
            helper.setText(R.id.tv_remove, "移除");
        } else if (adapterType == 1) {
            helper.setText(R.id.tv_remove, "添加");
        }


        if (helper.getAdapterPosition() == getData().size() - 1) {
            helper.setVisible(R.id.view_bottom, false);
        } else {
            helper.setVisible(R.id.view_bottom, true);
        }
        helper.addOnClickListener(R.id.tv_remove);
    }

    /**
     * Changing the mode does not refresh the list, so callers must notify the adapter to redraw
     * rows already on screen.
     */
    public void setAdapterType(int adapterType) {
        this.adapterType = adapterType;
    }

}
