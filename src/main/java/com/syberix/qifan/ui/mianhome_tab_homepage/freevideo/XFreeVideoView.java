/*
 * Renders a home-page section of free videos: a title from the module's section and a vertical
 * RecyclerView of VideoDataBean rows drawn by SelectFreeVideoAdapter. All work happens in the
 * constructor. The module data is converted to beans and handed to the adapter, and tapping a row
 * opens VideoInfo2Activity with the tapped bean.
 */
package com.syberix.qifan.ui.mianhome_tab_homepage.freevideo;

import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ActivityUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.syberix.qifan.R;
import com.syberix.qifan.databean.VideoDataBean;
import com.syberix.qifan.ui.VideoInfo2Activity;
import com.syberix.qifan.ui.mianhome_tab_homepage.Bean.ModuleDataBean;

import java.util.ArrayList;
import java.util.List;

public class XFreeVideoView extends LinearLayout {
    private TextView tv_title;
    private RecyclerView recycler;
    /**
     * Backing list shared with the adapter. The click handler indexes into this same list by
     * adapter position, so the two must stay in step.
     */
    private List<VideoDataBean> list_video = new ArrayList<>();
    private SelectFreeVideoAdapter selectFreeVideoAdapter;
    private ModuleDataBean moduleDataBean;

    public XFreeVideoView(Context context, ModuleDataBean moduleDataBean) {
        this(context,null,moduleDataBean);
    }

    public XFreeVideoView(Context context, AttributeSet attrs,ModuleDataBean moduleDataBean) {
        this(context, attrs,-1,moduleDataBean);
    }

    /**
     * moduleDataBean must carry a non-null section and data list, because both are read directly
     * here.
     */
    public XFreeVideoView(Context context, AttributeSet attrs, int defStyleAttr,ModuleDataBean moduleDataBean) {
        super(context, attrs, defStyleAttr);
        this.moduleDataBean=moduleDataBean;
        LayoutInflater.from(getContext()).inflate(R.layout.view_free_video, this);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.view_free_video);
        recycler = findViewById(R.id.recycler);
        tv_title = findViewById(R.id.tv_title);

        tv_title.setText(moduleDataBean.getSection().getTitle());

        list_video.clear();

        // Each raw data element is serialized to JSON and parsed as a VideoDataBean, so fields map
        // by name. The order of the module's data is kept, and a new Gson is built per element.
        for (int i = 0; i < moduleDataBean.getData().size(); i++) {
            list_video.add(new Gson().fromJson(new Gson().toJson(moduleDataBean.getData().get(i)), VideoDataBean.class));
        }
        // Turns off the list's own nested scrolling, so the rows move with the enclosing scroll
        // container.
        recycler.setNestedScrollingEnabled(false);
        recycler.setLayoutManager(new LinearLayoutManager(context));
        recycler.setItemAnimator(new DefaultItemAnimator());
        selectFreeVideoAdapter = new SelectFreeVideoAdapter(R.layout.item_homepage_free_video, list_video);
        recycler.setAdapter(selectFreeVideoAdapter);
        selectFreeVideoAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(context, VideoInfo2Activity.class);
                // Passing the bean through putExtra requires VideoDataBean to be Serializable or
                // Parcelable. The receiver reads it under selectVideoDataBean.
                intent.putExtra("selectVideoDataBean", list_video.get(position));
                ActivityUtils.startActivity(intent);
            }
        });
        typedArray.recycle();
    }
}
