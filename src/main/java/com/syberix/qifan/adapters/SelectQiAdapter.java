/*
 * Renders an episode picker over details_layout and marks the row whose layout position equals
 * current_changduan. For classify 2 items the mark is an indicator image. Other items switch
 * between white text on a red button background and dark text on a gray one. Taps on boxall are
 * registered as child clicks for the owning screen. Because setCurrentChangduan does not refresh
 * any rows, the caller must rebind them before the mark moves.
 */
package com.syberix.qifan.adapters;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syberix.qifan.R;
import com.syberix.qifan.databean.VideoDataBean;

import java.util.List;

public class SelectQiAdapter extends BaseQuickAdapter<VideoDataBean,BaseViewHolder> {

    /**
     * Layout position of the selected row; it starts at 0, so the first row is marked until the
     * caller changes it.
     */
    public int current_changduan =0;

    public SelectQiAdapter(Activity context, List<VideoDataBean> changduanList) {
        super(R.layout.details_layout, changduanList);
    }

    @Override
    protected void convert(final BaseViewHolder viewHolder, final VideoDataBean bean) {
        TextView tv_shikan = viewHolder.getView(R.id.tv_shikan);
        final TextView changduan_tv = viewHolder.getView(R.id.detail_select_tv);
        final ImageView changduan_iv = viewHolder.getView(R.id.detail_select_iv);
        // Concatenating with "" turns the period value into a String before it is passed to
        // setText.
        changduan_tv.setText(bean.getPeriods() + "");
        viewHolder.addOnClickListener(R.id.boxall);
        // The layout position, not the data index, is compared; the two would differ if header
        // views were added.
        final int layoutPosition = viewHolder.getLayoutPosition();
        if (bean.getClassify() == 2){
            if (layoutPosition == current_changduan) {
                changduan_iv.setVisibility(View.VISIBLE);
            } else {
                changduan_iv.setVisibility(View.GONE);

            }
        }else {
            changduan_iv.setVisibility(View.GONE);
            if (layoutPosition == current_changduan) {
                changduan_tv.setTextColor(Color.WHITE);
                changduan_tv.setBackground(mContext.getDrawable(R.drawable.bg_detail_button_red));
            } else {
                changduan_tv.setTextColor(Color.parseColor("#FF333333"));
                changduan_tv.setBackground(mContext.getDrawable(R.drawable.bg_detail_button_gray));
            }
        }

        // The trial label tv_shikan is shown only for beans whose getFree is true.
        if (bean.getFree()) {
            tv_shikan.setVisibility(View.VISIBLE);
        } else {
            tv_shikan.setVisibility(View.GONE);
        }
  }

    public void setCurrentChangduan(int current_changduan) {
        this.current_changduan = current_changduan;
    }

    public int getCurrentChangduan() {
        return current_changduan;
    }
}
