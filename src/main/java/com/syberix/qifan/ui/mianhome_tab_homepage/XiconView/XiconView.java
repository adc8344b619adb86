/*
 * Builds a grid of shortcut icons from a list of raw objects. Each object is converted to an
 * IconDataBean and shown as an XImgTextView. The column count is set to the item count, so every
 * icon sits in one row. Each click dispatches on the item's router string: it opens an activity,
 * switches FragmentManagerActivity to a tab, or sends the user to login first. Several branches
 * also record an analytics event.
 */
package com.syberix.qifan.ui.mianhome_tab_homepage.XiconView;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.GridLayout;
import android.widget.LinearLayout;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.Utils;
import com.google.gson.Gson;
import com.umeng.analytics.MobclickAgent;
import com.syberix.qifan.R;
import com.syberix.qifan.ui.FanerCircleCourseActivity;
import com.syberix.qifan.ui.FragmentManagerActivity;
import com.syberix.qifan.ui.LoginActivity;
import com.syberix.qifan.ui.fanerVideo.FanerVideoActivity;
import com.syberix.qifan.ui.institution.institution.SelectOrgActivity;
import com.syberix.qifan.ui.institution.institution_stu.StuClassroomListActivity;
import com.syberix.qifan.ui.mianhome_tab_homepage.Bean.IconDataBean;
import com.syberix.qifan.ui.music.XMusicListActivity;
import com.syberix.qifan.util.LucasUtil;

import java.util.List;

/**
 * 宫格布局
 */
public class XiconView extends LinearLayout {

    private GridLayout grid_box;

    //中间多少列
    private int colunmCount = 4;
    /**
     * Untyped items, typically maps from parsed JSON, that are converted one by one in the
     * constructor.
     */
    private List<Object> listIconDataBean;

    public XiconView(Context context, List<Object> listIconDataBean) {
        this(context, null, listIconDataBean);
    }

    public XiconView(Context context, AttributeSet attrs, List<Object> listIconDataBean) {
        this(context, attrs, -1, listIconDataBean);
    }

    public XiconView(Context context, AttributeSet attrs, int defStyleAttr, List<Object> listIconDataBean) {
        super(context, attrs, defStyleAttr);
        this.listIconDataBean = listIconDataBean;

        LayoutInflater.from(getContext()).inflate(R.layout.view_icon, this);

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.view_icon);
        grid_box = findViewById(R.id.grid_box);

        //gridlayout列数
        colunmCount = listIconDataBean.size();
        grid_box.setColumnCount(colunmCount);

        for (int i = 0; i < listIconDataBean.size(); i++) {

            // The JSON round trip turns each untyped entry into an IconDataBean; a new Gson is
            // made per item.
            IconDataBean iconDataBean = new Gson().fromJson(new Gson().toJson(listIconDataBean.get(i)), IconDataBean.class);
            XImgTextView imgTextView = new XImgTextView(context);
            // Both specs use an undefined index with FILL and weight 1, so cells are placed in
            // adding order and split the spare space evenly; four icons each take a quarter of the
            // width.
            GridLayout.LayoutParams lp = new GridLayout.LayoutParams(
                    GridLayout.spec(GridLayout.UNDEFINED, GridLayout.FILL, 1f),
                    GridLayout.spec(GridLayout.UNDEFINED, GridLayout.FILL, 1f));
            lp.setGravity(Gravity.CENTER);

            imgTextView.setLayoutParams(lp);
            imgTextView.setTv_name(iconDataBean.getName());
            imgTextView.setImg_menu(iconDataBean.getIcon());
            // The notice dot starts hidden and takes its space without showing.
            imgTextView.setNotice(false);

            imgTextView.setOnClickListener(v -> {
                // The router is matched by exact string equality; a router matching none of the
                // branches makes the tap do nothing.
                if (iconDataBean.getRouter().equals("/videos")) { // 范儿视频
                    ActivityUtils.startActivity(FanerVideoActivity.class);
                    MobclickAgent.onEvent(context, "index_item","范儿视频");

                } else if (iconDataBean.getRouter().equals("/121s")){ // 在线课堂

                    // （========切换到第二个页面了剩下的交给那里处理）
                    // 遍历activity
                    List<Activity> allActivity = ActivityUtils.getActivityList();
                    // Instead of starting a screen, this finds live activities whose class name
                    // contains FragmentManagerActivity and switches them to tab index 1. If none
                    // is found, only the analytics event is sent.
                    for (Activity activity : allActivity) {
                        if (activity.getLocalClassName().contains("FragmentManagerActivity")) {
                            if (ActivityUtils.isActivityAlive(activity)) {
                                ((FragmentManagerActivity) activity).switchFrag(1);
                            }
                        }
                    }
                    MobclickAgent.onEvent(context, "index_item","在线课堂");

                } else if (iconDataBean.getRouter().equals("/groups")) { // 范儿圈

                    ActivityUtils.startActivity(FanerCircleCourseActivity.class);

                } else if (iconDataBean.getRouter().equals("/practice2singing")) {//练唱学堂

                    ActivityUtils.startActivity(XMusicListActivity.class);
                    MobclickAgent.onEvent(context, "index_item","练唱学堂");

                } else if (iconDataBean.getRouter().equals("/institution")) { // 我的机构

                    // The method returns after opening login, so the user has to tap again after
                    // signing in to reach the organisation screen.
                    if (!LucasUtil.isLogin(Utils.getApp())) {
                        ActivityUtils.startActivity(LoginActivity.class);
                        return;
                    }

                    // This branch and /classroom write the same key with different values,
                    // recording which entry led into the institution screens.
                    SPUtils.getInstance().put("which_way_in_institution", "我的机构");

                    ActivityUtils.startActivity(new Intent(Utils.getApp(), SelectOrgActivity.class));

                } else if (iconDataBean.getRouter().equals("/classroom")) {// 我的班级

                    if (!LucasUtil.isLogin(Utils.getApp())) {
                        ActivityUtils.startActivity(LoginActivity.class);
                        return;
                    }

                    ActivityUtils.startActivity(StuClassroomListActivity.class);
                    SPUtils.getInstance().put("which_way_in_institution", "我的班级");

                }
            });

            // Icons are added in list order, so grid order follows the list.
            grid_box.addView(imgTextView);
        }
        typedArray.recycle();
    }

}
