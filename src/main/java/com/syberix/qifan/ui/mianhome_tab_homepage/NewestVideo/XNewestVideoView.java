/*
 * Builds one home-page section from a ModuleDataBean: a title, an optional "more" link and a
 * horizontal row of videos. All the work happens in the constructor, which inflates the layout,
 * fills the header from the section, converts the raw data entries into VideoDataBean objects and
 * hands that list to a NewestVideoAdapter. Nothing here refreshes the row after construction.
 */
package com.syberix.qifan.ui.mianhome_tab_homepage.NewestVideo;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ClickUtils;
import com.google.gson.Gson;
import com.syberix.qifan.R;
import com.syberix.qifan.adapters.NewestVideoAdapter;
import com.syberix.qifan.databean.VideoDataBean;
import com.syberix.qifan.ui.mianhome_tab_homepage.Bean.ModuleDataBean;

import java.util.ArrayList;
import java.util.List;

public class XNewestVideoView extends LinearLayout {
    private RecyclerView recycler;
    private NewestVideoAdapter newestVideoAdapter;
    private List<VideoDataBean> list_video = new ArrayList<>();
    private ModuleDataBean moduleDataBean;
    private TextView tv_title;
    private TextView tv_more;

    /**
     * Both shorter constructors delegate to the four-argument one, with attrs null and
     * defStyleAttr -1 when the view is built from code.
     */
    public XNewestVideoView(Context context, ModuleDataBean moduleDataBean) {
        this(context, null, moduleDataBean);
    }

    public XNewestVideoView(Context context, AttributeSet attrs, ModuleDataBean moduleDataBean) {
        this(context, attrs, -1, moduleDataBean);
    }

    public XNewestVideoView(Context context, AttributeSet attrs, int defStyleAttr, ModuleDataBean moduleDataBean) {
        super(context, attrs, defStyleAttr);
        this.moduleDataBean = moduleDataBean;

        // Inflating with this as root attaches the layout's children to this LinearLayout, so it
        // must run before the findViewById calls below.
        LayoutInflater.from(getContext()).inflate(R.layout.view_newest_video, this);
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.view_newest_video);

        recycler = findViewById(R.id.recycler);
        tv_title = findViewById(R.id.tv_title);
        tv_more = findViewById(R.id.tv_more);

        tv_title.setText(moduleDataBean.getSection().getTitle());

        // Grows tv_more's touch area by 50 on each side so the small link is easier to hit.
        ClickUtils.expandClickArea(tv_more, 50);

        if (moduleDataBean.getSection().isShow_more()) {
            tv_more.setVisibility(VISIBLE);
        } else {
            tv_more.setVisibility(GONE);
        }

        // Each raw entry is written to JSON and parsed back as a VideoDataBean, which turns
        // whatever type getData holds into typed beans; an empty data list gives an empty row.
        list_video.clear();
        for (int i = 0; i < moduleDataBean.getData().size(); i++) {
            list_video.add(new Gson().fromJson(new Gson().toJson(moduleDataBean.getData().get(i)), VideoDataBean.class));
        }

        LinearLayoutManager manager = new LinearLayoutManager(context);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);

        // The context must be an Activity, or this cast throws ClassCastException.
        newestVideoAdapter = new NewestVideoAdapter(list_video, (Activity) context);
        recycler.setNestedScrollingEnabled(false);
        recycler.setLayoutManager(manager);
        recycler.setAdapter(newestVideoAdapter);

        // Returns the styled attributes for reuse, so the array must not be read after this call.
        array.recycle();
    }
}
