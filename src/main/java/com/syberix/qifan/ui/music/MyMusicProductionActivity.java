/*
 * Shows the user's works on two pages, published at index 0 and local at index 1, through a
 * ViewPager bound to a TabLayout. The type extra picks the opening tab: "0" opens the local page,
 * and any other value or none opens the published page. The page and tab listeners only log.
 */
package com.syberix.qifan.ui.music;

import android.os.Bundle;
import android.util.Log;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.syberix.qifan.R;
import com.syberix.qifan.ui.music.fragment.MyLocaslProductFragment;
import com.syberix.qifan.ui.music.fragment.MyPublishedProductFragment;
import com.syberix.qifan.ui.search.MyFragmentAdapter;
import com.syberix.qifan.util.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class MyMusicProductionActivity extends BaseActivity {

    private TabLayout mTabLayout;
    private ViewPager vp;
    public String my_type = "";
    private List<Fragment> list;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_production);
        changeStatusBarTextColor(true);
        my_type = getIntent().getStringExtra("type");
        findViewById(R.id.back_up).setOnClickListener(v -> onBackPressed());
        mTabLayout = findViewById(R.id.tab_layout);
        vp = findViewById(R.id.pager);
        // The order in which these are added to list fixes the page indices that the tab titles
        // and the type check below depend on.
        MyPublishedProductFragment myf = new MyPublishedProductFragment();
        MyLocaslProductFragment myf2 = new MyLocaslProductFragment();

        list = new ArrayList<>();
        list.add(myf);
        list.add(myf2);

        vp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int myposition, float positionOffset, int positionOffsetPixels) {
                Log.w("onPageScrolled: ", " onPageScrolled  onPageScrolled:position:" + myposition);
            }

            @Override
            public void onPageSelected(int position) {
                Log.w("onPageSelected: ", " onPageSelected myposition:" + position);

            }

            @Override
            public void onPageScrollStateChanged(int state) {
                Log.w("onPageScrollStateChang", " onPageScrollStateChanged ");
            }
        });

        // With only two pages, a limit of 1 keeps the other page's fragment alive while either one
        // is showing.
        vp.setOffscreenPageLimit(1);

        MyFragmentAdapter adapter = new MyFragmentAdapter(getSupportFragmentManager(), list);
        vp.setAdapter(adapter);
        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                Log.w(TAG, "onTabReselected: 标签被选择时+tab:" + tab.getText());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                Log.w(TAG, "onTabReselected: 标签从选择变为非选择时 ");
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                Log.w(TAG, "onTabReselected: 标签被重新选择时");
            }
        });
        // setupWithViewPager rebuilds the tabs from the adapter, so the titles must be set after
        // it or they would be replaced.
        mTabLayout.setupWithViewPager(vp);
        mTabLayout.getTabAt(0).setText("发布");
        mTabLayout.getTabAt(1).setText("本地");
        // PublishSuccessActivity forwards its own type here, so "0", a saved work, lands on the
        // local tab.
        if (my_type != null) {
            if (my_type.equals("0")) {
                mTabLayout.getTabAt(1).select();
            } else {
                mTabLayout.getTabAt(0).select();
            }
        } else {
            mTabLayout.getTabAt(0).select();
        }
    }
}
