/*
 * Binds VideoDataBean items to rows of the free-video list. Each row gets a title with a
 * highlighted leading category tag, a current price, a struck-through old price, an optional
 * speaker line and a cover image. BaseQuickAdapter calls convert once per bind with the row's
 * holder and its item.
 */
package com.syberix.qifan.ui.mianhome_tab_homepage.freevideo;

import android.graphics.Color;
import android.graphics.Paint;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.BackgroundColorSpan;
import android.text.style.ForegroundColorSpan;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syberix.qifan.R;
import com.syberix.qifan.databean.VideoDataBean;
import com.syberix.qifan.util.LucasUtil;

import java.util.List;

public class SelectFreeVideoAdapter extends BaseQuickAdapter<VideoDataBean, BaseViewHolder> {
    /**
     * Reassigned on every convert, so these fields only ever point at the views of the most
     * recently bound row.
     */
    private TextView  tv_title, tv_price_old,tv_price_now;

    public SelectFreeVideoAdapter(int layoutResId, List<VideoDataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, VideoDataBean item) {
        tv_price_now = helper.getView(R.id.tv_price_now);
        tv_price_old = helper.getView(R.id.tv_price_old);
        tv_title = helper.getView(R.id.tv_title);
        // The title is built as a space, the category, two spaces, 《name》, a space and the aria.
        // The category highlight below depends on this exact prefix.
        String title = " " + item.getCategory().getName() + "  " + "《" + item.getName() + "》" + " " + item.getAria();
        // The price is a numeric string. Anything at or below zero, such as "0.00", shows 免费, and
        // "12" shows 12银子. A non-numeric price makes parseDouble throw.
        if (Double.parseDouble(item.getPrice()) <= 0) {
            tv_price_now.setText("免费");
        } else {
            tv_price_now.setText(item.getPrice() + "银子");
        }
        tv_price_old.setText(item.getOld_price() + "银子");
        // The strike flag is OR'd into the existing paint flags, so flags already set on the paint
        // stay on.
        tv_price_old.getPaint().setFlags(tv_price_old.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

        if (item.getAuthor()!=null) {
            helper.setText(R.id.tv_speaker, item.getAuthor().getName() + " " + item.getAuthor().getJob_title());
        }
        // The span covers the leading space, the category and one following space. For category
        // "Art", length 3 + 2 = 5, so both spans cover " Art " at indices 0 to 4.
        int categoryLength=item.getCategory().getName().length()+2;
        SpannableStringBuilder span = new SpannableStringBuilder(title);
        BackgroundColorSpan bgs = new   //背景色
                BackgroundColorSpan(Color.parseColor("#FFDCDC"));
        ForegroundColorSpan fcs = new //前景色
                ForegroundColorSpan(Color.parseColor("#C02C38"));

        span.setSpan(bgs, 0, categoryLength, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        span.setSpan(fcs, 0, categoryLength, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        tv_title.setText(span);
        ImageView imageView = helper.getView(R.id.img_fengmian);
        LucasUtil.loadImage(item.getImg(), imageView);
    }
}
