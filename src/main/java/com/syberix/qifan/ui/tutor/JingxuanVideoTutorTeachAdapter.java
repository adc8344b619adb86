/*
 * Binds each VideoDataBean in a tutor's video list to an item row: a cover image, a two-line title
 * whose leading category tag gets background and text colour spans, the tutor's name and job
 * title, a free-time tag for paid items, and an episode-count box. The tutor line comes from the
 * single AuthorBean passed in at construction, not from each item. Tapping a row opens
 * VideoInfo2Activity with that item as the "selectVideoDataBean" extra.
 */
package com.syberix.qifan.ui.tutor;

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
import com.syberix.qifan.databean.AuthorBean;
import com.syberix.qifan.databean.VideoDataBean;
import com.syberix.qifan.ui.VideoInfo2Activity;
import com.syberix.qifan.util.LucasUtil;
import com.syberix.qifan.util.base.BaseAdapter;

import java.util.List;

/**
 * 视频导师讲课列表
 */
public class JingxuanVideoTutorTeachAdapter extends BaseAdapter<VideoDataBean> {
    /**
     * Same list that is handed to the base adapter; binding reads each item through
     * list.get(position) rather than through the item parameter.
     */
    private final List<VideoDataBean> list;
    private final Activity context;

    private boolean isPay = false;

    private AuthorBean authorBean;//导师资料

    public JingxuanVideoTutorTeachAdapter(List<VideoDataBean> list, Activity context,AuthorBean authorBean) {
        super(list);
        this.list = list;
        this.context = context;
        this.authorBean = authorBean;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_pickvideo;
    }

    /**
     * Fills one row. The title, tutor line and episode box are filled only when the item has an
     * author, and in that case getCategory() must be non-null because its name is read without a
     * check.
     */
    @Override
    public void createHolder(ViewHolder holder, final VideoDataBean selectVideoDataBean, final int position) {
        isPay = false;
        ImageView imageView = (ImageView) holder.itemView.findViewById(R.id.iv_clinic_avatar);
        LucasUtil.loadImage(list.get(position).getImg(), imageView);
        TextView recy_video_title = (TextView) holder.itemView.findViewById(R.id.recy_video_title);
        TextView tv_time_free = (TextView) holder.itemView.findViewById(R.id.tv_time_free);
        TextView tv_jishu = holder.itemView.findViewById(R.id.tv_jishu);
        View box2 = holder.itemView.findViewById(R.id.box2_jishu);
        //作者非空处理
        if (list.get(position).getAuthor() != null) {
            String content = "";
            // 设置 标签背景色、前景色

            if (list.get(position).getClassify() == 2) {
                // The title is " category name" or " category 《name》aria", so the category is
                // always wrapped in spaces and the tag span gets padding on both sides.
                content = " " + list.get(position).getCategory().getName() + " " + list.get(position).getName();
            } else {
                content = " " + list.get(position).getCategory().getName() + " 《" + list.get(position).getName() + "》" + list.get(position).getAria();
            }
            // Because content starts with the padded category, startIndex is 0 here. endIndex adds
            // the name length plus the two spaces: a category "AB" gives 0 + 2 + 2 = 4, which
            // covers " AB ".
            int startIndex = content.indexOf(" " + list.get(position).getCategory().getName() + " "); //分类标签在整段文字中开始的位置
            int endIndex = startIndex + list.get(position).getCategory().getName().length() + 2; //分类标签在整段文字中结束的位置
            //设置字体背景色
            SpannableStringBuilder builder = new SpannableStringBuilder(content); //富文本类型
            // Both spans cover the same range, but the foreground one is EXCLUSIVE_INCLUSIVE, so
            // text inserted exactly at endIndex would take the text colour but not the background.
            builder.setSpan(new BackgroundColorSpan(Color.parseColor("#FFDCDC")), startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            //字体设置颜色
            builder.setSpan(new ForegroundColorSpan(Color.parseColor("#C02C38")), startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            recy_video_title.setText(builder);
            // Uses the adapter-wide tutor, not the item's own author, so authorBean must be
            // non-null.
            holder.setText(R.id.recy_video_duan, authorBean.getName() + "  " + authorBean.getJob_title());
        } else {
            recy_video_title.setText("");
            // Both texts are cleared so that a recycled row does not keep the previous item's
            // title and tutor line.
            holder.setText(R.id.recy_video_duan, "");
        }
        //收费类型
        if (list.get(position).getPrice().equals("0")) {//免费的时候
            tv_time_free.setVisibility(View.GONE);
        } else {//收费
            // For a paid item, the free-time tag shows only when video_free is 1.
            if (list.get(position).getVideo_free() == 1) {
                tv_time_free.setVisibility(View.VISIBLE);
            } else {
                tv_time_free.setVisibility(View.GONE);
            }
        }
        // The episode box is only shown for items with an author. When classify is 2 it shows
        // the episode count.
        if (list.get(position).getAuthor() != null) {
            if (list.get(position).getClassify() == 2) {
                box2.setVisibility(View.VISIBLE);
                tv_jishu.setText("共" + list.get(position).getPeriods_num() + "集");
            } else {
                box2.setVisibility(View.GONE);
            }
        } else {
            box2.setVisibility(View.GONE);
        }
        //限制两行
        recy_video_title.setLines(2);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //进入视频
                Intent intent = new Intent(context, VideoInfo2Activity.class);
                // Uses the item at the position captured when this row was bound.
                intent.putExtra("selectVideoDataBean", list.get(position));
                ActivityUtils.startActivity(intent);
            }
        });
    }


    @Override
    public void addAll(List<VideoDataBean> list, int page) {

    }

}
