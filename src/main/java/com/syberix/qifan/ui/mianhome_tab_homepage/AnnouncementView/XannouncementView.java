/*
 * Shows a scrolling bulletin line in a MarqueeView, built from a list of raw objects passed into
 * the constructor. The objects are converted to XanouncementBean through a Gson round trip, and
 * their bulletin texts feed the marquee. Tapping the container or a marquee item opens
 * CommonH5Activity with the URL of the item currently on screen. A null list throws at size(); an
 * empty list leaves the marquee empty with no click handlers.
 */
package com.syberix.qifan.ui.mianhome_tab_homepage.AnnouncementView;

import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.Utils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.sunfusheng.marqueeview.MarqueeView;
import com.syberix.qifan.R;
import com.syberix.qifan.ui.h5.CommonH5Activity;
import com.syberix.qifan.ui.mianhome_tab_homepage.Bean.XanouncementBean;

import java.util.ArrayList;
import java.util.List;

public class XannouncementView extends LinearLayout {
    private MarqueeView tv_content;
    private ImageView img_detail;
    private View box;
    private List<Object> listIconDataBean;

    public XannouncementView(Context context, List<Object> listIconDataBean) {

        // Chains to the full constructor with null attributes and a defStyleAttr of -1.
        this(context, null, listIconDataBean);
    }

    public XannouncementView(Context context, AttributeSet attrs, List<Object> listIconDataBean) {
        this(context, attrs, -1, listIconDataBean);
    }

    public XannouncementView(Context context, AttributeSet attrs, int defStyleAttr, List<Object> listIconDataBean) {
        super(context, attrs, defStyleAttr);
        this.listIconDataBean = listIconDataBean;
        LayoutInflater.from(getContext()).inflate(R.layout.view_announcement, this);
        // Obtained here and recycled only after the loop finishes.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.view_announcement);
        tv_content = findViewById(R.id.tv_content);
        img_detail = findViewById(R.id.img_detail);
        box = findViewById(R.id.box);

        for (int i = 0; i < listIconDataBean.size(); i++) {
            // Serializing to JSON and parsing back turns the input objects, whatever their runtime
            // type, into beans by matching field names.
            List<XanouncementBean> listXanouncementBean = new Gson().fromJson(new Gson().toJson(listIconDataBean), new TypeToken<List<XanouncementBean>>() {

            }.getType());
            List<String> list = new ArrayList();

            for (XanouncementBean bean : listXanouncementBean) {
                list.add(bean.getBulletin());
            }
            tv_content.startWithList(list);
            box.setOnClickListener((v) -> {
                Intent intent = new Intent(Utils.getApp(), CommonH5Activity.class);
                // Looks up the URL with the marquee's current position at the moment of the click.
                intent.putExtra("url",listXanouncementBean.get(tv_content.getPosition()).getBulletin_url());
                intent.putExtra("customization", "customization");
                ActivityUtils.startActivity(intent);
            });
            tv_content.setOnItemClickListener(new MarqueeView.OnItemClickListener() {
                @Override
                public void onItemClick(int position, TextView textView) {
                    Intent intent = new Intent(Utils.getApp(), CommonH5Activity.class);
                    intent.putExtra("url",listXanouncementBean.get(tv_content.getPosition()).getBulletin_url());
                    intent.putExtra("customization", "customization");
                    ActivityUtils.startActivity(intent);
                }
            });
        }

        typedArray.recycle();

    }


}
