/*
 * Builds the home-page section for series videos: a title, an optional "more" link and a vertical
 * list of series cards. The constructor does all the setup. It inflates the layout, fills the
 * header from the section, converts each raw data entry into a VideoDataBean and attaches a
 * SeriesVideoAdapter. On detach, the view disposes any pending Rx subscription held in disposable.
 */
package com.syberix.qifan.ui.mianhome_tab_homepage.SeriesVideo;

import android.app.Activity;
import android.content.Context;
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
import com.google.gson.Gson;
import com.syberix.qifan.R;
import com.syberix.qifan.databean.VideoDataBean;
import com.syberix.qifan.ui.fanerVideo.FanerVideoActivity;
import com.syberix.qifan.ui.mianhome_tab_homepage.Bean.ModuleDataBean;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class XSeriesVideoView extends LinearLayout {
    /**
     * Holds an Rx subscription that is disposed when the view leaves the window.
     */
    private Disposable disposable;
    private RecyclerView recycler;
    private SeriesVideoAdapter seriesVideoAdapter;
    private List<VideoDataBean> list_video = new ArrayList<>();
    private ModuleDataBean moduleDataBean;
    private TextView tv_title;
    private TextView tv_more;
    private View re_refresh;

    public XSeriesVideoView(Context context, ModuleDataBean moduleDataBean) {
        this(context, null, moduleDataBean);
    }

    public XSeriesVideoView(Context context, AttributeSet attrs, ModuleDataBean moduleDataBean) {
        this(context, attrs, -1, moduleDataBean);
    }

    /**
     * The other two constructors funnel here, passing null attrs and -1 for defStyleAttr when the
     * view is built from code.
     */
    public XSeriesVideoView(Context context, AttributeSet attrs, int defStyleAttr, ModuleDataBean moduleDataBean) {
        super(context, attrs, defStyleAttr);
        this.moduleDataBean = moduleDataBean;

        LayoutInflater.from(getContext()).inflate(R.layout.view_series_video, this);
        // This uses the view_series_video styleable set and is recycled at the end of the
        // constructor.
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.view_series_video);

        re_refresh = findViewById(R.id.re_refresh);

        recycler = findViewById(R.id.recycler);
        tv_title = findViewById(R.id.tv_title);
        tv_more = findViewById(R.id.tv_more);

        tv_title.setText(moduleDataBean.getSection().getTitle());

        // "more" opens FanerVideoActivity through ActivityUtils with no extras.
        tv_more.setOnClickListener(v -> {
            ActivityUtils.startActivity(FanerVideoActivity.class);
        });

        if (moduleDataBean.getSection().isShow_more()) {
            tv_more.setVisibility(VISIBLE);
        } else {
            tv_more.setVisibility(GONE);
        }

        // Each entry is written to JSON and read back as a VideoDataBean, so the adapter gets
        // typed beans whatever type getData holds; no entries gives an empty list.
        list_video.clear();
        for (int i = 0; i < moduleDataBean.getData().size(); i++) {
            list_video.add(new Gson().fromJson(new Gson().toJson(moduleDataBean.getData ().get(i)), VideoDataBean.class));
        }

        // With nested scrolling off, the list does not send nested scroll events to an enclosing
        // scrolling parent.
        recycler.setNestedScrollingEnabled(false);
        recycler.setLayoutManager(new LinearLayoutManager(context));
        recycler.setItemAnimator(new DefaultItemAnimator());
        // The context must be an Activity, or this cast throws ClassCastException.
        seriesVideoAdapter = new SeriesVideoAdapter(list_video, (Activity) context);
        recycler.setAdapter(seriesVideoAdapter);

        array.recycle();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Disposing only when the subscription exists and is still live avoids a null dereference
        // and a second dispose; super runs afterwards so the view's own detach handling follows
        // the cleanup.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
        super.onDetachedFromWindow();
    }
}
