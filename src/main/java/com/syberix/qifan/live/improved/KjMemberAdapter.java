/*
 * Binds ExamineeBean rows for the examinee list. Each row shows rank and name, an underlined phone
 * number that opens the dialer, and a call button whose taps go to the adapter's child-click
 * listener. Its avatar is shown only when getIsover is non-zero.
 */
package com.syberix.qifan.live.improved;

import android.content.Intent;
import android.graphics.Paint;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.ActivityUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syberix.qifan.R;
import com.syberix.qifan.ui.institution.bean.ExamineeBean;

import java.util.List;

public class KjMemberAdapter extends BaseQuickAdapter<ExamineeBean, BaseViewHolder> {

    public KjMemberAdapter(int layoutResId, List<ExamineeBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ExamineeBean item) {
        helper.setText(R.id.tv_rank, "" + item.getRank());
        helper.setText(R.id.tv_name, item.getName());

        TextView tv_goto_exam = helper.getView(R.id.tv_goto_exam);
        // Registering the child id sends taps to the OnItemChildClickListener that KjMemberDialog
        // sets, along with this row's position.
        helper.addOnClickListener(R.id.tv_goto_exam);


        TextView tvPhone = helper.getView(R.id.tv_phone);
        helper.setText(R.id.tv_phone, "" + item.getMobile());
        // setFlags replaces all paint flags, including anti-aliasing, so anti-aliasing is turned
        // back on right after.
        tvPhone.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        tvPhone.getPaint().setAntiAlias(true);

        tvPhone.setOnClickListener(v -> {
            // ACTION_DIAL only opens the dialer with the number filled in; the user still places
            // the call.
            ActivityUtils.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + item.getMobile())));
        });

        ImageView imgAvator = helper.getView(R.id.img_avator);
        if (item.getIsover() == 0) {
            // INVISIBLE keeps the avatar's space, so rows stay aligned whether getIsover is 0 or
            // not.
            imgAvator.setVisibility(View.INVISIBLE);
        } else {
            imgAvator.setVisibility(View.VISIBLE);
        }

        if (helper.getAdapterPosition() == 0) {
            helper.setVisible(R.id.view_tag, false);
        } else {
            helper.setVisible(R.id.view_tag, true);
        }
    }
}
