/*
 * Binds examinee rows for a list. Each row shows a 1-based rank, the name and an underlined mobile
 * number. Tapping the number opens the phone dialer with it, and a long press on the row box is
 * passed to the adapter's long-click listener.
 */
package com.syberix.qifan.ui.institution.adapter;

import android.content.Intent;
import android.graphics.Paint;
import android.net.Uri;
import android.widget.TextView;

import com.blankj.utilcode.util.ActivityUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syberix.qifan.R;
import com.syberix.qifan.ui.institution.bean.ExamineeBean;

import java.util.List;

public class ExamineeListAdapter extends BaseQuickAdapter<ExamineeBean, BaseViewHolder> {
    public ExamineeListAdapter(int layoutResId, List<ExamineeBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final ExamineeBean item) {
        // The rank comes from the row's layout position plus one, so the first row shows 1.
        helper.setText(R.id.tv_rank, (helper.getLayoutPosition() + 1) + "");
        helper.setText(R.id.tv_examinee_name, item.getName());

        helper.setText(R.id.tv_examinee_mobile, item.getMobile());
        TextView tv_teacher_mobile = (TextView) helper.getView(R.id.tv_examinee_mobile);
        tv_teacher_mobile.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); //下划线
        tv_teacher_mobile.getPaint().setAntiAlias(true);//抗锯齿
        // ACTION_DIAL only fills in the number in the dialer. It does not start the call.
        tv_teacher_mobile.setOnClickListener(v -> ActivityUtils.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + item.getMobile()))));

        // Long presses on the whole row box are routed to the item-child long-click listener of
        // whoever owns this adapter.
        helper.addOnLongClickListener(R.id.box_father);
    }
}
