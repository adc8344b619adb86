/*
 * Binds VideoDataBean rows through BaseQuickAdapter with the same highlighted-category title,
 * author line, free-trial tag and episode box rules as NewestVideoAdapter. It adds a
 * semi-transparent recommendation badge. A tap logs a Umeng event and then opens
 * VideoInfo2Activity with the bean. When the author is null, the title, author text and episode
 * box are not touched, so they keep whatever they were last set to.
 */
package com.syberix.qifan.adapters;

import android.content.Intent;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.BackgroundColorSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.ActivityUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.umeng.analytics.MobclickAgent;
import com.syberix.qifan.Controller.ViewKnife;
import com.syberix.qifan.R;
import com.syberix.qifan.databean.VideoDataBean;
import com.syberix.qifan.ui.VideoInfo2Activity;
import com.syberix.qifan.util.LucasUtil;

import java.util.List;

public class XFanerVideoAdapter extends BaseQuickAdapter<VideoDataBean, BaseViewHolder> {


    public XFanerVideoAdapter(int layoutResId, List<VideoDataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final VideoDataBean item) {
        ImageView videoIcon = helper.getView(R.id.iv_clinic_avatar);
        LucasUtil.loadImage(item.getImg(), videoIcon);
        TextView tv_recom = helper.getView(R.id.tv_recom);
        TextView recy_video_title = helper.getView(R.id.recy_video_title);
        TextView tv_time_free = helper.getView(R.id.tv_time_free);
        TextView tv_jishu = helper.getView(R.id.tv_jishu);
        View box2_jishu = helper.getView(R.id.box2_jishu);
        String text;
        if (null != item && item.getAuthor() != null) {
            if (item.getClassify() == 2) {
                text = " " + item.getCategory().getName() + " " + item.getName();
            } else {
                text = " " + item.getCategory().getName() + " 《" + item.getName() + "》" + item.getAria();
            }
            // Same span range as in NewestVideoAdapter: for category "Art" the range is 0 to 5,
            // covering " Art " with its spaces.
            int starIndex = text.indexOf(" " + item.getCategory().getName() + " ");
            int endIndex = starIndex + item.getCategory().getName().length() + 2;
            SpannableStringBuilder builder = new SpannableStringBuilder(text);
            BackgroundColorSpan bgSpan = new BackgroundColorSpan(Color.parseColor("#FFDCDC"));
            ForegroundColorSpan fgSpan = new ForegroundColorSpan(Color.parseColor("#C02C38"));
            builder.setSpan(bgSpan, starIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            builder.setSpan(fgSpan, starIndex, endIndex, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            recy_video_title.setText(builder);
            helper.setText(R.id.recy_video_duan, item.getAuthor().getName() + "  " + item.getAuthor().getJob_title());
        }

        // The tag shows only for priced items whose video_free is 1; a price of "0" always hides
        // it.
        if (item.getPrice().equals("0")) {
            tv_time_free.setVisibility(View.GONE);
        } else if (item.getVideo_free() == 1) {
            tv_time_free.setVisibility(View.VISIBLE);
        } else {
            tv_time_free.setVisibility(View.GONE);

        }
        if (null != item.getAuthor()) {
            if (item.getClassify() == 2) {
                box2_jishu.setVisibility(View.VISIBLE);
                tv_jishu.setText("共" + item.getPeriods_num() + "集");
            } else {
                box2_jishu.setVisibility(View.GONE);
            }
        }

        //推荐语
        if (null != item.getGtRecommend()) {
            tv_recom.setVisibility(View.VISIBLE);
            tv_recom.setText(item.getGtRecommend().getTitle());
            // Alpha 100 out of 255 makes the badge background about 39% opaque, while the text
            // stays fully opaque.
            tv_recom.getBackground().setAlpha(100);
            //设置背景圆角
            ViewKnife.INSTANCE.setRadius(tv_recom, 6);
        } else {
            // INVISIBLE, unlike GONE, keeps the badge's space, so rows with and without a
            // recommendation keep the same layout.
            tv_recom.setVisibility(View.INVISIBLE);
        }


        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The analytics event is logged before the launch. The bean goes under the same
                // "selectVideoDataBean" key that NewestVideoAdapter uses.
                MobclickAgent.onEvent(mContext, "video_module_cell");
                Intent groupDetailIntent = new Intent(mContext, VideoInfo2Activity.class);
                groupDetailIntent.putExtra("selectVideoDataBean", item);
                ActivityUtils.startActivity(groupDetailIntent);
            }
        });


    }
}
