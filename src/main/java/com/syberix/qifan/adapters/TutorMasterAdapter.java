/*
 * Fills a caller-supplied row layout with a video's title, its price with the unit "银子/辑", its
 * category name and its cover image. An episode count in the form "共N集" is set for every item,
 * whatever its classify value.
 */
package com.syberix.qifan.adapters;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syberix.qifan.R;
import com.syberix.qifan.databean.VideoDataBean;
import com.syberix.qifan.util.LucasUtil;

import java.util.List;

public class TutorMasterAdapter extends BaseQuickAdapter<VideoDataBean,BaseViewHolder> {


    public TutorMasterAdapter(int layoutResId, List<VideoDataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, VideoDataBean item) {
        helper.setText(R.id.tv_title,item.getName());
        // For example, a price of "30" is shown as "30银子/辑".
        helper.setText(R.id.tv_price,item.getPrice() + "银子/辑");
        helper.setText(R.id.tv_class,item.getCategory().getName());

        ImageView iv_clinic_avatar = helper.getView(R.id.iv_clinic_avatar);
        LucasUtil.loadImage(item.getImg(), iv_clinic_avatar);
        RelativeLayout box2_jishu = helper.getView(R.id.box2_jishu);
        TextView tv_jishu = helper.getView(R.id.tv_jishu);
        // With a periods_num of 12, the text becomes "共12集".
        tv_jishu.setText("共" + item.getPeriods_num() + "集");
    }
}
