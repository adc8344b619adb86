/*
 * Builds the home-page section for live courses: a title, an optional "more" link and a vertical
 * list of course rows. The constructor converts the section's raw data into DBLiveCourseBean
 * objects in one Gson pass. It shares that same list with DBHomeModuleAdapter, so a click position
 * indexes the beans the adapter is showing. Tapping "more" opens the course list, and tapping a
 * row opens that course's detail screen.
 */
package com.syberix.qifan.ui.mianhome_tab_homepage.O2m;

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
import com.blankj.utilcode.util.Utils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.syberix.qifan.R;
import com.syberix.qifan.ui.mianhome_tab_homepage.Bean.ModuleDataBean;
import com.syberix.qifan.ui.onlineCourse.One23SituationActivity;
import com.syberix.qifan.ui.onlineCourse.OnlineCourseActivity;
import com.syberix.qifan.ui.onlineCourse.bean.DBLiveCourseBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class O23Class extends LinearLayout {

    private RecyclerView recycler;
    private DBHomeModuleAdapter courseAdapter;

    private List<DBLiveCourseBean> list = new ArrayList<>();
    private TextView tv_title, tv_more;
    private ModuleDataBean moduleDataBean;

    public O23Class(Context context, ModuleDataBean moduleDataBean) {
        this(context, null, moduleDataBean);
    }

    public O23Class(Context context, AttributeSet attrs, ModuleDataBean moduleDataBean) {
        this(context, attrs, -1, moduleDataBean);
    }

    public O23Class(Context context, AttributeSet attrs, int defStyleAttr, ModuleDataBean moduleDataBean) {
        super(context, attrs, defStyleAttr);
        this.moduleDataBean = moduleDataBean;

        LayoutInflater.from(getContext()).inflate(R.layout.view_home_123_video, this);
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.view_newest_video);

        recycler = findViewById(R.id.recycler);
        tv_title = findViewById(R.id.tv_title);
        tv_more = findViewById(R.id.tv_more);

        tv_title.setText(moduleDataBean.getSection().getTitle());

        // Builds the intent from the application context and lets ActivityUtils start it, passing
        // type "0" as a string extra.
        tv_more.setOnClickListener(v -> {
            Intent intent = new Intent(Utils.getApp(), OnlineCourseActivity.class);
            intent.putExtra("type", "0");
            ActivityUtils.startActivity(intent);
        });

        if (moduleDataBean.getSection().isShow_more()) {
            tv_more.setVisibility(VISIBLE);
        } else {
            tv_more.setVisibility(GONE);
        }

        list.clear();
        // The whole data list is serialised to JSON once and parsed back through a TypeToken,
        // which keeps the element type List<DBLiveCourseBean> that a plain Class argument would
        // lose.
        list.addAll(new Gson().fromJson(new Gson().toJson(moduleDataBean.getData ()), new TypeToken<List<DBLiveCourseBean>>() {
        }.getType()));
        // A LinearLayoutManager without an orientation lays the rows out vertically.
        recycler.setLayoutManager(new LinearLayoutManager(context));
        recycler.setItemAnimator(new DefaultItemAnimator());
        // The adapter receives list itself, so the click handler below reads from the same objects
        // the rows display.
        courseAdapter = new DBHomeModuleAdapter(R.layout.item_home_db_course, list);
        recycler.setAdapter(courseAdapter);

        // 点击事件
        courseAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(Utils.getApp(), One23SituationActivity.class);
                // The cast requires DBLiveCourseBean to be Serializable; otherwise the cast throws
                // ClassCastException before the intent is sent.
                intent.putExtra("dbcourse", (Serializable) list.get(position));
                ActivityUtils.startActivity(intent);
            }
        });

        // Returns the styled attributes for reuse, so they must not be read after this point.
        array.recycle();
    }
}
