/*
 * Builds one home-page section from a ModuleDataBean, all inside the constructor. It inflates the
 * layout, shows the section title, and shows or hides the "more" link from the section's show_more
 * flag. It then fills a vertical RecyclerView with the module's data, re-read as CourseDataBean
 * items. Tapping "more" switches live FragmentManagerActivity instances to fragment 1, and tapping
 * a course opens one of two screens chosen by its state.
 */
package com.syberix.qifan.ui.mianhome_tab_homepage.newestclass;

import android.app.Activity;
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
import com.google.gson.reflect.TypeToken;
import com.umeng.analytics.MobclickAgent;
import com.syberix.qifan.R;
import com.syberix.qifan.adapters.CourseAdapter2;
import com.syberix.qifan.databean.CourseDataBean;
import com.syberix.qifan.ui.FragmentManagerActivity;
import com.syberix.qifan.ui.mianhome_tab_homepage.Bean.ModuleDataBean;
import com.syberix.qifan.ui.one2one.Faner121SituationActivity;
import com.syberix.qifan.ui.one2one.O2oClassDetailActivity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class XNewestClassView extends LinearLayout {


    private RecyclerView recycler;
    private TextView tv_title;
    private TextView tv_more;
    private ModuleDataBean moduleDataBean;
    private List<CourseDataBean> list=new ArrayList<>();
    private CourseAdapter2 courseAdapter;

    public XNewestClassView(Context context,ModuleDataBean moduleDataBean) {
        this(context, null,moduleDataBean);
    }

    public XNewestClassView(Context context, AttributeSet attrs,ModuleDataBean moduleDataBean) {
        this(context, attrs, -1,moduleDataBean);
    }

    /**
     * moduleDataBean and its section must be non-null, since getSection() is dereferenced for the
     * title and the show_more flag before any list work.
     */
    public XNewestClassView(Context context, AttributeSet attrs, int defStyleAttr, ModuleDataBean moduleDataBean) {
        super(context, attrs, defStyleAttr);

        this.moduleDataBean=moduleDataBean;

        LayoutInflater.from(getContext()).inflate(R.layout.view_newest_video, this);

        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.view_newest_video);
        recycler=findViewById(R.id.recycler);


        tv_title=findViewById(R.id.tv_title);
        tv_more=findViewById(R.id.tv_more);

        tv_title.setText(moduleDataBean.getSection().getTitle());

        tv_more.setOnClickListener(v -> {
            // Walks every activity ActivityUtils tracks. Each live one whose local class name
            // contains FragmentManagerActivity is cast and told to switch to fragment index 1, so
            // two matches mean two switches.
            Iterator<Activity> iterator= ActivityUtils.getActivityList().iterator();
            while (iterator.hasNext()){
                Activity activity=iterator.next();
                if (activity.getLocalClassName().contains("FragmentManagerActivity")&& ActivityUtils.isActivityAlive(activity)){
                    ((FragmentManagerActivity)activity).switchFrag(1);
                }
            }
        });

        if (moduleDataBean.getSection().isShow_more()){
            tv_more.setVisibility(VISIBLE);
        }else{
            tv_more.setVisibility(GONE);
        }


        // The same list object is handed to the adapter and read by the click listener, so it is
        // filled in place rather than replaced.
        list.clear();
        // Round-trips getData() through JSON with a TypeToken so the list holds real
        // CourseDataBean objects, whatever element type getData() carries, provided its JSON
        // fields match CourseDataBean.
        list.addAll(new Gson().fromJson(new Gson().toJson(moduleDataBean.getData()), new TypeToken<List<CourseDataBean>>() {}.getType()));
        recycler.setLayoutManager(new LinearLayoutManager(context));
        recycler.setItemAnimator(new DefaultItemAnimator());
        courseAdapter = new CourseAdapter2(R.layout.item_course2, list);
        recycler.setAdapter(courseAdapter);
        courseAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                MobclickAgent.onEvent(context,"121_module_cell_from_index");

                // State 0 opens O2oClassDetailActivity and any other state, for example 1, opens
                // Faner121SituationActivity. Both receive the tapped bean under the key
                // OneToOneDataBean, which requires it to be Serializable.
                if (list.get(position).getState()==0){
                    Intent i = new Intent(context, O2oClassDetailActivity.class);
                    i.putExtra("OneToOneDataBean", (Serializable) list.get(position));
                    ActivityUtils.startActivity(i);
                }else{
                    Intent i = new Intent(context, Faner121SituationActivity.class);
                    i.putExtra("OneToOneDataBean", (Serializable) list.get(position));
                    ActivityUtils.startActivity(i);
                }
            }
        });
        ta.recycle();
    }



}
