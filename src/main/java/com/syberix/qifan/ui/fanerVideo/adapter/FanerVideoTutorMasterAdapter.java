/*
 * Binds one video item per row: the title, a price label, an avatar image, an episode count and an
 * author line. When an author is present, it also rebuilds the title as a styled string with the
 * category name highlighted at its start. Rows without an author return early, so their title
 * keeps the plain name set first.
 */
package com.syberix.qifan.ui.fanerVideo.adapter;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.BackgroundColorSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syberix.qifan.R;
import com.syberix.qifan.databean.VideoDataBean;
import com.syberix.qifan.util.LucasUtil;

import java.util.List;

public class FanerVideoTutorMasterAdapter extends BaseQuickAdapter<VideoDataBean, BaseViewHolder> {


    public FanerVideoTutorMasterAdapter(int layoutResId, List<VideoDataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, VideoDataBean item) {
        helper.setText(R.id.tv_title, item.getName());
        TextView tvPrice = helper.getView(R.id.tv_price);
        // A price of exactly "0" hides the label with INVISIBLE rather than GONE, so the row keeps
        // its layout space; any other string is shown with the unit suffix.
        if (item.getPrice().equals("0")) {
            tvPrice.setVisibility(View.INVISIBLE);
        } else {
            tvPrice.setVisibility(View.VISIBLE);
            tvPrice.setText(item.getPrice() + "银子/辑");
        }
        TextView tvTitle = helper.getView(R.id.tv_title);
        ImageView ivAvar = helper.getView(R.id.iv_clinic_avatar);
        LucasUtil.loadImage(item.getImg(), ivAvar);

        RelativeLayout box2_jishu = helper.getView(R.id.box2_jishu);
        TextView tvJishu = helper.getView(R.id.tv_jishu);
        tvJishu.setText("共" + item.getPeriods_num() + "集");


        // With no author the method stops here, so the category highlight below is never applied
        // and tv_title shows only item.getName().
        if (item.getAuthor() == null) {
            helper.setText(R.id.tv_jieshao, "");
            return;
        }
        helper.setText(R.id.tv_jieshao, item.getAuthor().getName() + "  " + item.getAuthor().getJob_title());
        SpannableStringBuilder builder;
        String str;
        // Classify 2 puts the bare name after the category; any other value wraps the name in 《》
        // and appends getAria().
        if (item.getClassify()==2){
            str = " "+item.getCategory().getName()+" "+item.getName();
        }else {
            str = " "+item.getCategory().getName() + " 《" + item.getName() + "》"+item.getAria();
        }
        // highlight the category label at the start of the title
        int fromIndexOne = str.indexOf(" " + item.getCategory().getName() + " ");
        // The span covers the category plus its two surrounding spaces; e.g. category "钢琴" (length
        // 2) gives str " 钢琴 ...", so fromIndexOne is 0 and toIndexOne is 4.
        int toIndexOne = fromIndexOne + item.getCategory().getName().length() + 2;
        builder = new SpannableStringBuilder(str);
        builder.setSpan(new BackgroundColorSpan(Color.parseColor("#FFDCDC")), fromIndexOne, toIndexOne, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(new ForegroundColorSpan(Color.parseColor("#C02C38")), fromIndexOne, toIndexOne, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        tvTitle.setText(builder);

    }
}
