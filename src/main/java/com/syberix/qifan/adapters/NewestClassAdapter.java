/*
 * Fills item_newest_class rows from a list of CourseDataBean, showing "author：course name", the
 * start time as month/day hour:minute and a price label. Rows are read by position from the list
 * kept at construction, which is also handed to BaseAdapter. Each item needs an author and a start
 * time, since both are read without null checks.
 */
package com.syberix.qifan.adapters;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;

import com.syberix.qifan.R;
import com.syberix.qifan.databean.CourseDataBean;
import com.syberix.qifan.util.LucasUtil;
import com.syberix.qifan.util.base.BaseAdapter;

import java.util.List;

public class NewestClassAdapter extends BaseAdapter<CourseDataBean> {
    private final List<CourseDataBean> list;
    private final Activity context;
    private boolean isPay;


    public NewestClassAdapter(List<CourseDataBean> list, Activity context) {
        super(list);
        this.list = list;
        this.context = context;
    }


    @Override
    public int getLayoutId() {
        return R.layout.item_newest_class;
    }

    @Override
    public void addAll(List<CourseDataBean> list, int code) {
    }

    @Override
    public void createHolder(ViewHolder holder, final CourseDataBean latestCourseDataBean, final int position) {
        isPay = false;

        ImageView imageView = holder.itemView.findViewById(R.id.iv_clinic_avatar);
        holder.setText(R.id.recy_video_title, list.get(position).getAuthor().getName() + "：" + list.get(position).getName());
        holder.setText(R.id.recy_video_duan, "时间：" + LucasUtil.timeStamp2Date(list.get(position).getStart_time().toString(), "MM月dd日 HH:mm"));

        // The price check uses the bean passed in, while the other lines read list.get(position).
        // A price of 0 shows "免费". Any other value shows the number followed by "银子", for example
        // 30 gives "30银子".
        if (latestCourseDataBean.getPrice() == 0) {
            holder.setText(R.id.recy_video_free, "免费");
        } else {
            holder.setText(R.id.recy_video_free, list.get(position).getPrice() + "银子");
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
    }

}
