/*
 * Binds VideoDataBean rows into the item_newest_video layout for a BaseAdapter list. For each
 * position, createHolder loads the cover image and builds a title in which the category label gets
 * a pink background and red text. It also fills the author line, sets the free-trial tag and the
 * episode box, and attaches a click listener that opens VideoInfo2Activity with that row's bean.
 * Row data is read from the constructor's list by position, not from the bean parameter.
 */
package com.syberix.qifan.adapters;

import android.app.Activity;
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
import com.syberix.qifan.R;
import com.syberix.qifan.databean.VideoDataBean;
import com.syberix.qifan.ui.VideoInfo2Activity;
import com.syberix.qifan.util.LucasUtil;
import com.syberix.qifan.util.base.BaseAdapter;

import java.util.List;

public class NewestVideoAdapter extends BaseAdapter<VideoDataBean> {
    /**
     * The list passed to the constructor; createHolder and the click listener index into it by
     * position.
     */
    private final List<VideoDataBean> list;
    private final Activity context;
    private boolean isPay;

    public NewestVideoAdapter(List<VideoDataBean> list, Activity context) {
        super(list);
        this.list = list;
        this.context = context;
    }
    @Override
    public int getLayoutId() {
        return R.layout.item_newest_video;
    }

    @Override
    public void createHolder(ViewHolder holder, VideoDataBean latestVideoDataBean, int position) {
        isPay = false;
        ImageView videoIcon = holder.itemView.findViewById(R.id.iv_clinic_avatar);
        LucasUtil.loadImage(list.get(position).getImg(), videoIcon);
        TextView recy_video_title = holder.itemView.findViewById(R.id.recy_video_title);
        TextView tv_time_free = holder.itemView.findViewById(R.id.tv_time_free);
        TextView tv_jishu = holder.itemView.findViewById(R.id.tv_jishu);
        View box2_jishu = holder.itemView.findViewById(R.id.box2_jishu);
        String text;
        if (list.get(position).getAuthor() != null) {
            if (list.get(position).getClassify() == 2){
                 text = " " + list.get(position).getCategory().getName() + " " + list.get(position).getName();
            }else {
                 text = " " + list.get(position).getCategory().getName() + " 《" + list.get(position).getName() + "》" + list.get(position).getAria();
            }
            // The text always starts with " category ", so indexOf returns 0. For category "Art",
            // endIndex is 0 + 3 + 2 = 5, so the spans cover " Art " including both padding spaces.
            int starIndex = text.indexOf(" " + list.get(position).getCategory().getName() + " ");
            int endIndex = starIndex + list.get(position).getCategory().getName().length() + 2;
            SpannableStringBuilder builder = new SpannableStringBuilder(text);
            BackgroundColorSpan bgSpan = new BackgroundColorSpan(Color.parseColor("#FFDCDC"));
            ForegroundColorSpan fgSpan = new ForegroundColorSpan(Color.parseColor("#C02C38"));
            builder.setSpan(bgSpan, starIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            // With EXCLUSIVE_INCLUSIVE, text inserted at the span's end would take the red colour;
            // the builder is not edited after this, so both spans cover the same range.
            builder.setSpan(fgSpan, starIndex, endIndex, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            recy_video_title.setText(builder);
            // The author's name and job title are joined by two spaces on the second text line.
            holder.setText(R.id.recy_video_duan, list.get(position).getAuthor().getName() +"  "+ list.get(position).getAuthor().getJob_title());
        } else {
            // With no author, both texts are cleared so a reused row view does not keep an earlier
            // item's title.
            recy_video_title.setText("");
            holder.setText(R.id.recy_video_duan, "");
        }

        // A price of exactly "0" hides the tag whatever video_free holds; for priced items it
        // shows only when video_free is 1.
        if (list.get(position).getPrice().equals("0")) {
            tv_time_free.setVisibility(View.GONE);
        } else if (list.get(position).getVideo_free() == 1) {
            tv_time_free.setVisibility(View.VISIBLE);
        } else {
            tv_time_free.setVisibility(View.GONE);

        }
        // The episode box shows "共N集" for classify 2 items with an author and is hidden
        // otherwise.
        if (list.get(position).getAuthor() != null) {
            if (list.get(position).getClassify() == 2){
                box2_jishu.setVisibility(View.VISIBLE);
                tv_jishu.setText("共" + list.get(position).getPeriods_num() + "集");
           }else {
               box2_jishu.setVisibility(View.GONE);
            }
        } else {
            box2_jishu.setVisibility(View.GONE);
        }
        // The title is forced to exactly two lines, whatever the length of the span text.
        recy_video_title.setLines(2);
         // Position is captured when the row is bound, and list.get(position) is looked up again
         // when the row is clicked.
         holder.itemView.setOnClickListener(new View.OnClickListener() {
             @Override
             public void onClick(View v) {
                 Intent groupDetailIntent = new Intent(context, VideoInfo2Activity.class);
                 groupDetailIntent.putExtra("selectVideoDataBean", list.get(position));
                 ActivityUtils.startActivity(groupDetailIntent);
             }
         });

    }

    @Override
    public void addAll(List<VideoDataBean> resultsBeans, int count) {

    }


}
