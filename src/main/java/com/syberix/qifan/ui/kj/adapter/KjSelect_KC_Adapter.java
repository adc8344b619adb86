/*
 * Lists KCBean entries with a title, member count, level tag and time column. The time column
 * shows a formatted start time, "未设置" (not set) or "已结束" (ended).
 */
package com.syberix.qifan.ui.kj.adapter;

import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syberix.qifan.Controller.FanerKnife;
import com.syberix.qifan.FanerConstant;
import com.syberix.qifan.R;
import com.syberix.qifan.ui.kj.bean.KCBean;

import java.util.List;

public class KjSelect_KC_Adapter extends BaseQuickAdapter<KCBean, BaseViewHolder> {

    public KjSelect_KC_Adapter(int layoutResId, List<KCBean> data) {
        super(layoutResId, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, KCBean item) {
        // Level type 0 drops the business prefix and shows the name alone. Other types put the
        // profession's business name in front of it.
        helper.setText(R.id.item_title,
                ( (item.getLevel_type()==0 ? "" : FanerConstant.BusinessList.get(item.getProfession()  )) + item.getName()  )

        );
        helper.setText(R.id.tv_members, "（"+item.getMembers()+"）");

        if (helper.getAdapterPosition() == getData().size() - 1) {
            helper.setVisible(R.id.view_bottom, false);
        } else {
            helper.setVisible(R.id.view_bottom, true);
        }

        helper.setText(R.id.tv_tag,FanerKnife.INSTANCE.getKjLevelTag(item.getLevel_type()));
        if (item.getTime() == null) {
            helper.setText(R.id.tv_time,"未设置");
        } else {
            // The time is treated as seconds and multiplied by 1000 to give the milliseconds that
            // millis2String expects, formatted as year.month.day hour:minute.
            helper.setText(R.id.tv_time, TimeUtils.millis2String(item.getTime() * 1000, "yyyy.MM.dd HH:mm"));
        }

        // Checked last, so an ended item shows "已结束" over any time text set above, even "未设置".
        if (item.getIsover() == 1) {
            helper.setText(R.id.tv_time,"已结束");
        }
    }






}
