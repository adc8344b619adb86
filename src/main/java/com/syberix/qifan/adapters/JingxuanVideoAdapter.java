/*
 * Fills item_pickvideo rows from a list of VideoDataBean. Each row gets a cover image, a title
 * that starts with a highlighted category tag, an author line, a free-time badge and an episode
 * count. A tap opens VideoInfo2Activity with the row's bean. The list given to the constructor is
 * both handed to BaseAdapter and kept here, and createHolder reads rows by position from this kept
 * list. The flag picks which analytics event, if any, a tap records.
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
import com.umeng.analytics.MobclickAgent;
import com.syberix.qifan.R;
import com.syberix.qifan.databean.VideoDataBean;
import com.syberix.qifan.ui.VideoInfo2Activity;
import com.syberix.qifan.util.LucasUtil;
import com.syberix.qifan.util.base.BaseAdapter;

import java.util.List;

public class JingxuanVideoAdapter extends BaseAdapter<VideoDataBean> {
    private final List<VideoDataBean> list;
    private final Activity context;

    /**
     * A flag of 1 or 2 selects one of two MobclickAgent events on tap. The default 0, set by the
     * two-argument constructor, records none.
     */
    private int flag = 0;

    public JingxuanVideoAdapter(List<VideoDataBean> list, Activity context) {
        this(0, list, context);
    }

    public JingxuanVideoAdapter(int flag, List<VideoDataBean> list, Activity context) {
        super(list);
        this.list = list;
        this.context = context;
        this.flag = flag;
    }


    @Override
    public int getLayoutId() {
        return R.layout.item_pickvideo;
    }

    @Override
    public void addAll(List<VideoDataBean> list, int code) {

    }

    @Override
    public void createHolder(ViewHolder holder, final VideoDataBean selectVideoDataBean, final int position) {
        ImageView imageView = holder.itemView.findViewById(R.id.iv_clinic_avatar);
        LucasUtil.loadImage(list.get(position).getImg(), imageView);
        TextView tvTitle = holder.itemView.findViewById(R.id.recy_video_title);
        TextView tv_time_free = holder.itemView.findViewById(R.id.tv_time_free);

        TextView tv_jishu = holder.itemView.findViewById(R.id.tv_jishu);
        View box2 = holder.itemView.findViewById(R.id.box2_jishu);
        if (list.get(position).getAuthor() != null) {
            // Both title forms begin with " " + category + " ", so the tag is always at the front.
            // Classify 2 appends the bare name. Other classify values wrap the name in 《》 and
            // append the area.
            String videoname = "";
            if (list.get(position).getClassify() == 2) {
                videoname = " " + list.get(position).getCategory().getName() + " " + list.get(position).getName();
            } else {
                videoname = " " + list.get(position).getCategory().getName() + " 《" + list.get(position).getName() + "》" + list.get(position).getAria();
            }
            // For category "AB", videoname starts " AB ", so a = 0 and b = 0 + 2 + 2 = 4. The
            // spans then cover the tag and its surrounding spaces: a pink background with dark-red
            // text.
            int a = videoname.indexOf(" " + list.get(position).getCategory().getName() + " ");
            int b = a + list.get(position).getCategory().getName().length() + 2;
            SpannableStringBuilder style = new SpannableStringBuilder(videoname);
            style.setSpan(new BackgroundColorSpan(Color.parseColor("#FFDCDC")), a, b, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            style.setSpan(new ForegroundColorSpan(Color.parseColor("#C02C38")), a, b, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            tvTitle.setText(style);
            holder.setText(R.id.recy_video_duan,
                    list.get(position).getAuthor().getName() + "" +
                            "  " + list.get(position).getAuthor().getJob_title());
        } else {
            tvTitle.setText("");
            holder.setText(R.id.recy_video_duan, "");
        }
        // The price is compared with the string "0". Free videos never show tv_time_free. Paid
        // videos show it only when video_free is 1.
        if (list.get(position).getPrice().equals("0")) {
            tv_time_free.setVisibility(View.GONE);
        } else {
            if (list.get(position).getVideo_free() == 1) {
                tv_time_free.setVisibility(View.VISIBLE);
            } else {
                tv_time_free.setVisibility(View.GONE);
            }
        }
        // box2 is shown only for rows with an author. Classify 2 shows "共N集" from
        // periods_num.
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

        // The listener reads list.get(position) when tapped, using the position captured at bind
        // time, not the getter argument.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (flag == 1) {
                    MobclickAgent.onEvent(context, "video_module_cell_from_index"); // 首页的视频
                } else if (flag == 2) {
                    MobclickAgent.onEvent(context, "video_module_cell");
                }
                Intent intent = new Intent(context, VideoInfo2Activity.class);
                intent.putExtra("selectVideoDataBean", list.get(position));
                ActivityUtils.startActivity(intent);
            }
        });
    }
}
