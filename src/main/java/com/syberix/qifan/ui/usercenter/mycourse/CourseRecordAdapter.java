/*
 * Binds each RecordBean row of the class record list. Each row shows a lesson label built from its
 * section number and a formatted start time. Its status then chooses between a generate-record
 * hint and a playback button that opens TCRecordPalyBackActivity.
 */
package com.syberix.qifan.ui.usercenter.mycourse;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.Utils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syberix.qifan.R;
import com.syberix.qifan.ui.playback.TCRecordPalyBackActivity;

import java.util.List;

public class CourseRecordAdapter extends BaseQuickAdapter<RecordBean,BaseViewHolder> {

    public CourseRecordAdapter(int layoutResId, List<RecordBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RecordBean item) {

        TextView tv_name = helper.getView( R.id.tv_name);
        tv_name.setText("第"+item.getSection()+"次课");
        TextView tv_time = helper.getView( R.id.tv_time);
        // start_time is treated as seconds and multiplied by the long 1000L, so the product is
        // computed in long arithmetic. For example, 90 seconds becomes 90000 ms before it is
        // formatted as "yyyy-MM-dd HH:mm".
        tv_time.setText(TimeUtils.millis2String(item.getStart_time()*1000L,"yyyy-MM-dd HH:mm"));
        ImageView img_backplay = helper.getView( R.id.img_backplay);
        TextView tv_generate_record = helper.getView( R.id.tv_generate_record);

        // Status 1 shows the generate-record text and status 2 the play button. Any other status
        // hides both views and clears any earlier click listener.
        if(item.getStatus() == 1){
            img_backplay.setVisibility(View.GONE);
            tv_generate_record.setVisibility(View.VISIBLE);
        }else if(item.getStatus() == 2){
            img_backplay.setVisibility(View.VISIBLE);
            tv_generate_record.setVisibility(View.GONE);
            // The listener captures this row's item, and binding a recycled row with status 2
            // replaces it. Playback therefore uses the URL of the row being shown.
            img_backplay.setOnClickListener(v -> {
                Intent intent = new Intent(Utils.getApp(), TCRecordPalyBackActivity.class);
                // The playback screen gets the record's before_url under the "VIDEO_PATH" extra
                // and is started from the application context.
                intent.putExtra("VIDEO_PATH",item.getBefore_url());
                ActivityUtils.startActivity(intent);
            });
        }else{
            img_backplay.setVisibility(View.GONE);
            tv_generate_record.setVisibility(View.GONE);
            img_backplay.setOnClickListener(null);
        }


    }
}
