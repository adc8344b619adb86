/*
 * Lists examinees with rank, name, level and mobile, plus a selection checkbox that is visible
 * only in editing mode. Tapping the mobile opens the phone dialer with the number filled in. A
 * play icon appears only for items whose url contains "http", and tapping it opens a video screen
 * with that url. setIsEditing switches the mode and redraws every row.
 */
package com.syberix.qifan.ui.kj.adapter;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.LogUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syberix.qifan.MyApplication;
import com.syberix.qifan.R;
import com.syberix.qifan.ui.VideoSimpleActivity;
import com.syberix.qifan.ui.institution.bean.ExamineeBean;

import java.util.List;

public class KjKSListAdapter extends BaseQuickAdapter<ExamineeBean, BaseViewHolder> {

    /**
     * Public, so it can be set directly, but that skips the redraw that setIsEditing performs.
     */
    public boolean isEditing = false;

    public KjKSListAdapter( int layoutResId, List<ExamineeBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ExamineeBean item) {
        helper.setText(R.id.tv_name,item.getName());
        // Appending "" turns the rank into a String for setText.
        helper.setText(R.id.item_title, item.getRank()+"");
        helper.setText(R.id.tv_ins_name, item.getLevel());
        helper.setText(R.id.tv_examinee_mobile, item.getMobile());
        // The checkbox state follows the item's selected flag even while the checkbox is hidden.
        helper.setChecked(R.id.checkbox_select, item.isSelected());
        CheckBox checkBox = helper.getView(R.id.checkbox_select);
        ImageView imgPlay = helper.getView(R.id.img_play);

        if (isEditing) {
            checkBox.setVisibility(View.VISIBLE);
        } else {
            checkBox.setVisibility(View.GONE);
        }


        if (helper.getAdapterPosition() == getData().size() - 1) {
            helper.setVisible(R.id.view_bottom, false);
        } else {
            helper.setVisible(R.id.view_bottom, true);
        }
        TextView textView = helper.getView(R.id.tv_examinee_mobile);
        // A new listener is set on each bind, replacing the one from the row's previous item, so
        // the number dialed matches the item now bound.
        textView.setOnClickListener(v -> {
                //使用IntentDial  不用动态权限申请
            try {
                // ACTION_DIAL only opens the dialer with the number filled in and needs no call
                // permission. NEW_TASK is needed because the start comes from the application
                // context, not an activity.
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + item.getMobile()));
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                MyApplication.instance().getApplicationContext().startActivity(intent);
                LogUtils.d("DIAL");
            } catch (Exception e ) {
                e.printStackTrace();
            }
        });

        // The url is null-checked first, and "http" anywhere in it counts.
        if (item.getUrl() != null && item.getUrl().contains("http")) {
            imgPlay.setVisibility(View.VISIBLE);
            imgPlay.setOnClickListener(v -> {
                Intent intent = new Intent(mContext, VideoSimpleActivity.class);
                intent.putExtra("url", item.getUrl());
                ActivityUtils.startActivity(intent);
            });
        } else {
            // INVISIBLE keeps the icon's space so the rows stay aligned.
            imgPlay.setVisibility(View.INVISIBLE);

        }
    }

    public void setIsEditing(boolean _isEditing) {
        isEditing = _isEditing;
        notifyDataSetChanged();
    }




}
