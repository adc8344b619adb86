/*
 * Binds series-video cards for a RecyclerView through the project's BaseAdapter. Each card shows a
 * cover image and an episode count, and a tap opens the video detail screen with the bound bean.
 * The click handler reads from the same list the adapter was given.
 */
package com.syberix.qifan.ui.mianhome_tab_homepage.SeriesVideo;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.Utils;
import com.bumptech.glide.Glide;
import com.syberix.qifan.R;
import com.syberix.qifan.databean.VideoDataBean;
import com.syberix.qifan.ui.VideoInfo2Activity;
import com.syberix.qifan.util.base.BaseAdapter;

import java.util.List;

public class SeriesVideoAdapter extends BaseAdapter<VideoDataBean> {

    /**
     * This is the same list passed to the superclass, kept here so clicks can look up the bean by
     * position.
     */
    private final List<VideoDataBean> list;
    private final Activity context;

    public SeriesVideoAdapter(List<VideoDataBean> dataList, Activity context) {
        super(dataList);
        this.list = dataList;
        this.context = context;
    }

    @Override
    public void createHolder(ViewHolder holder, final VideoDataBean selectVideoDataBean, final int position) {
        ImageView img_cover = holder.itemView.findViewById(R.id.img_series_video);
        TextView tv_num = holder.itemView.findViewById(R.id.tv_jishu);

        // The count is wrapped as "共N集"; for example, 12 periods shows "共12集".
        tv_num.setText("共" + selectVideoDataBean.getPeriods_num() + "集");

        // Glide is given the application context, so the load is not tied to this Activity's
        // lifecycle.
        Glide.with(Utils.getApp()).load(selectVideoDataBean.getImg()).into(img_cover);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, VideoInfo2Activity.class);
                // The position is captured when the row is bound, and the click looks up that
                // index in list when the tap happens.
                intent.putExtra("selectVideoDataBean", list.get(position));
                ActivityUtils.startActivity(intent);
            }
        });
    }

    @Override
    public void addAll(List<VideoDataBean> list, int position) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.item_series_view;
    }
}
