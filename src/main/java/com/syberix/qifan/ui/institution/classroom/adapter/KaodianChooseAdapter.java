/*
 * Binds each InstitutionBean row to its name, a divider placeholder, and a container holding one
 * XExtraOrgSmallClassView per ClassBean from getClassX(). Tapping a class view converts that
 * ClassBean to a KCBean and opens WaitingForKJActivity with it. Rows with no classes get an
 * emptied, invisible container, so a recycled holder never shows another institution's classes.
 */
package com.syberix.qifan.ui.institution.classroom.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.Utils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.syberix.qifan.R;
import com.syberix.qifan.ui.institution.bean.InstitutionBean;
import com.syberix.qifan.ui.institution.classroom.bean.ClassBean;
import com.syberix.qifan.ui.institution.extra.XExtraOrgSmallClassView;
import com.syberix.qifan.ui.kj.WaitingForKJActivity;
import com.syberix.qifan.ui.kj.bean.KCBean;

import java.util.List;

/**
 * 用于班级点击后，出现的列表
 */
public class KaodianChooseAdapter extends BaseQuickAdapter<InstitutionBean, BaseViewHolder> {

    public KaodianChooseAdapter(int layoutResId, List<InstitutionBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, InstitutionBean item) {
        helper.setText(R.id.tv_class_name, item.getName());


        // Only the first row hides its divider placeholder, so the list does not open with a
        // separator line.
        //分割线占位
        helper.setVisible(R.id.view_hold, helper.getLayoutPosition() != 0);

        LinearLayout linearLayout = helper.getView(R.id.linear_container);
        if (item.getClassX() != null && item.getClassX().size() > 0) {
            //          这里做点击事件
            linearLayout.removeAllViews();


            for (final ClassBean classBean : item.getClassX()) {
                // Each class view is an anonymous subclass whose click opens the waiting screen
                // for its own class; classBean is final so every view captures the bean from its
                // own iteration.
                linearLayout.addView(new XExtraOrgSmallClassView(mContext, classBean) {
                    @Override
                    public void onChildViewClick() {
                        super.onChildViewClick();


                        Intent intent = new Intent(Utils.getApp(), WaitingForKJActivity.class);
                        Gson gson = new Gson();
                        // The ClassBean is turned into JSON and parsed back as a KCBean, so only
                        // fields whose JSON names both classes share carry over.
                        intent.putExtra("KCBean", gson.fromJson(gson.toJson(classBean), KCBean.class));
                        ActivityUtils.startActivity(intent);
                    }
                });
            }
            linearLayout.setVisibility(View.VISIBLE);
        } else {
            linearLayout.removeAllViews();
            // INVISIBLE rather than GONE keeps the container's space in the row layout.
            linearLayout.setVisibility(View.INVISIBLE);
        }
    }
}
