/*
 * Binds each CatalogBean to one lesson row. The row is a card with rounded corners showing the
 * lesson tag and name, a formatted class-time line, and a replay button that opens
 * TCRecordPalyBackActivity with the lesson's recorded URLs. BaseQuickAdapter calls convert for
 * each bound row, using the list passed to the constructor.
 */
package com.syberix.qifan.ui.usercenter.mycourse;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.Utils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syberix.qifan.Controller.ViewKnife;
import com.syberix.qifan.R;
import com.syberix.qifan.ui.playback.TCRecordPalyBackActivity;
import com.syberix.qifan.ui.usercenter.bean.CatalogBean;
import com.syberix.qifan.util.LucasUtil;

import java.util.Calendar;
import java.util.List;

public class CourseCatalogAdapter extends BaseQuickAdapter<CatalogBean, BaseViewHolder> {

    public CourseCatalogAdapter(int layoutResId, List<CatalogBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CatalogBean item) {
            RelativeLayout re_main = helper.getView(R.id.re_main);
            ViewKnife.INSTANCE.setRadius(re_main,14);

            TextView tv_tag1 = helper.getView(R.id.tv_tag1);
            tv_tag1.setText(item.getLesson());
            TextView tv_title = helper.getView(R.id.tv_title);
            tv_title.setText(item.getName());

            TextView tv_time = helper.getView(R.id.tv_time);

            // start_time is in seconds, since it is multiplied by 1000 for getChineseWeek, which
            // takes milliseconds. A zero or negative value shows the no-time placeholder instead.
            if(item.getStart_time() > 0){
                int year = Calendar.getInstance().get(Calendar.YEAR);

                // The lesson's year is compared with the device's current year. Only when they
                // differ is yyyy年 put in front, so a lesson in the current year reads as MM月dd日,
                // then the weekday, then HH:mm - HH:mm.
                int year1 = Integer.parseInt(LucasUtil.timeStamp2Date(item.getStart_time(), "yyyy"));
                if(year1 != year){
                    // Only the deadline's time of day is shown, so the end time carries no date of
                    // its own.
                    tv_time.setText(""+ year1 +"年"+LucasUtil.timeStamp2Date(item.getStart_time(), "MM月dd日")+" "
                            +
                            TimeUtils.getChineseWeek(item.getStart_time()*1000L)+
                            " "+LucasUtil.timeStamp2Date(item.getStart_time(), "HH:mm")+
                            " - "
                            +
                            LucasUtil.timeStamp2Date(item.getDeadline(), "HH:mm"));
                }else {
                    tv_time.setText(LucasUtil.timeStamp2Date(item.getStart_time(), "MM月dd日")+" "
                            +
                            TimeUtils.getChineseWeek(item.getStart_time()*1000L)+
                            " "+LucasUtil.timeStamp2Date(item.getStart_time(), "HH:mm")+
                            " - "
                            +
                            LucasUtil.timeStamp2Date(item.getDeadline(), "HH:mm"));
                }

            }else {
                tv_time.setText("未设置上课时间");
            }

            Button  bt_backplay = helper.getView(R.id.bt_backplay);

            // Visibility is set in both branches because rows are recycled. A row reused for a
            // lesson with no URLs must not keep a visible button left from an earlier lesson.
            if(item.getUrls() != null && item.getUrls().size() > 0){
                bt_backplay.setVisibility(View.VISIBLE);
                bt_backplay.setOnClickListener(view -> {
                    Intent intent = new Intent(Utils.getApp(), TCRecordPalyBackActivity.class);
                    // The lesson's URL list is converted to a String[] and passed under the
                    // VIDEO_PATH key.
                    intent.putExtra("VIDEO_PATH", item.getUrls().toArray(new String[item.getUrls().size()]));
                    ActivityUtils.startActivity(intent);
                });
            }else {
                bt_backplay.setVisibility(View.GONE);
            }

    }
}
