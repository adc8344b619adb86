/*
 * Shows a "我的课程" screen with a TabLayout linked to a ViewPager of course fragments. The one-to-one
 * and one-to-many pages are always there. A third live page is added only when the current user's
 * is_course is 1. Each page selection sends an analytics event through MobclickAgent, using the
 * tab's label as the value. The Intent extra "type" picks which tab starts selected.
 */
package com.syberix.qifan.ui.usercenter.mycourse;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.umeng.analytics.MobclickAgent;
import com.syberix.qifan.R;
import com.syberix.qifan.ui.search.MyFragmentAdapter;
import com.syberix.qifan.ui.usercenter.MyVideoActivity;
import com.syberix.qifan.util.LucasUtil;
import com.syberix.qifan.util.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class MyCourseActivity extends BaseActivity {
    /**
     * Read from the Intent extra "type". It is null when that extra is missing.
     */
    public String my_type = "";
    private TabLayout mTabLayout;
    private ViewPager vp;
    private List<Fragment> list;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_production);
        changeStatusBarTextColor(true);

        my_type = getIntent().getStringExtra("type");
        TextView tvTitle = (TextView) findViewById(R.id.tv_title);
        tvTitle.setText("我的课程");
        ImageView backImg = (ImageView) findViewById(R.id.back_up);
        backImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        mTabLayout = findViewById(R.id.tab_layout);
        vp = findViewById(R.id.pager);


        LiveCourseFragment liveCourseFragment = new LiveCourseFragment();
        MyVideoActivity video_f = new MyVideoActivity();
        CourseVideoFragment liveRecordeFragment = new CourseVideoFragment();
        Course121Fragment course_121 = new Course121Fragment();
        Course123Fragment course_123 = new Course123Fragment();
        CourseLiveFragment course_live = new CourseLiveFragment();
        // The order in which pages are added sets the page index. Index 0 is Course121Fragment, 1
        // is Course123Fragment, and 2 is CourseLiveFragment when it is present.
        list = new ArrayList<>();
        list.add(course_121);
        list.add(course_123);
        // This is_course test has to agree with the one used when naming tab 2. Otherwise a tab
        // would lack its label, or getTabAt(2) would return null.
        if (LucasUtil.getUser().getIs_course() == 1) {
            list.add(course_live);
        }
        vp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                Log.w("onPageScrolled: ", " onPageScrolled  onPageScrolled:position:" + position);
            }

            @Override
            public void onPageSelected(int position) {
                Log.w("onPageSelected: ", " onPageSelected myposition:" + position);
                // The position is the index into the list. Position 2 can only happen when the
                // live page was added.
                if (position == 0) {
                    MobclickAgent.onEvent(mContext, "class_online_module_item", "一对一在线课");
                } else if (position == 1) {
                    MobclickAgent.onEvent(mContext, "class_online_module_item", "一对多小班课");
                } else if (position == 2) {
                    MobclickAgent.onEvent(mContext, "class_online_module_item", "直播");
                }

            }

            @Override
            public void onPageScrollStateChanged(int state) {
                Log.w("onPageScrollStateChang", " onPageScrollStateChanged ");
            }
        });

        // Keeps one page on each side of the current page alive. For example, from page 0, page 1
        // stays created.
        vp.setOffscreenPageLimit(1);
        vp.setAdapter(new MyFragmentAdapter(getSupportFragmentManager(), list));
        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(@NonNull TabLayout.Tab tab) {
                Log.w(TAG, "onTabReselected: 标签被选择时+tab:" + tab.getText());
            }

            @Override
            public void onTabUnselected(@NonNull TabLayout.Tab tab) {
                Log.w(TAG, "onTabReselected: 标签从选择变为非选择时 ");
            }

            @Override
            public void onTabReselected(@NonNull TabLayout.Tab tab) {
                Log.w(TAG, "onTabReselected: 标签被重新选择时");
            }
        });
        // setupWithViewPager builds the tabs from the pager's adapter, so the getTabAt calls below
        // only work after this line and after setAdapter.
        mTabLayout.setupWithViewPager(vp);
        mTabLayout.getTabAt(0).setText("一对一在线课");
        mTabLayout.getTabAt(1).setText("一对多小班课");
        if (LucasUtil.getUser().getIs_course() == 1) {
            mTabLayout.getTabAt(2).setText("直播");
        }
        // For example, type "0" selects tab 1. Any other value, or no extra at all, selects tab 0.
        if (my_type != null) {
            //type 为 "0" 时选中第二个标签页，否则选中第一个
            if (my_type.equals("0")) {
                mTabLayout.getTabAt(1).select();
            } else {
                mTabLayout.getTabAt(0).select();
            }
        } else {
            mTabLayout.getTabAt(0).select();
        }

    }

    /**
     * Only passes the result on to the base class.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

}
