/*
 * Hosts the collection screen: a tab bar over a pager with three fragments, for tutors, videos and
 * accompaniments, in that fixed order. The fragments are created here and handed to
 * MyFragmentAdapter, and then the tab bar is bound to the pager. The video fragment relies on this
 * activity for its progress bar handler. The page and tab listeners only write log lines.
 */
package com.syberix.qifan.ui.usercenter.mycollection;

import android.os.Bundle;
import android.util.Log;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.syberix.qifan.R;
import com.syberix.qifan.ui.search.MyFragmentAdapter;
import com.syberix.qifan.util.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class MyCollectionActivity extends BaseActivity {
    private TabLayout mTabLayout;
    private ViewPager vp;
    private List<Fragment> list;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_collection);
        changeStatusBarTextColor(true);
        ((ImageView) findViewById(R.id.back_up)).setOnClickListener(view -> onBackPressed());
        mTabLayout = (TabLayout) findViewById(R.id.tab_layout);
        vp = (ViewPager) findViewById(R.id.pager);
        MyCollectedTutorFragment fragment1 = new MyCollectedTutorFragment();
        MyCollectedVideotFragment fragment2 = new MyCollectedVideotFragment();
        MyCollectedMusictFragment fragment3 = new MyCollectedMusictFragment();
        // List order sets the page order and must match the tab titles that are set by index
        // below.
        list = new ArrayList<Fragment>();
        list.add(fragment1);
        list.add(fragment2);
        list.add(fragment3);
        vp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                Log.w("onPageScrolled: ", " onPageScrolled  onPageScrolled:position:" + position);
            }

            @Override
            public void onPageSelected(int myposition) {
                Log.w("onPageSelected: ", " onPageSelected myposition:" + myposition);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                Log.w("onPageScrollStateChang", " onPageScrollStateChanged ");
            }

        });
        // Keeps one page on each side alive, so from the middle page all three fragments stay
        // created.
        vp.setOffscreenPageLimit(1);
        vp.setAdapter(new MyFragmentAdapter(getSupportFragmentManager(), list));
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
        // Builds the tabs from the adapter's pages, so this call must come after setAdapter. The
        // titles are set afterwards because binding replaces the existing tabs. getTabAt(2) is
        // non-null only because three fragments were added.
        mTabLayout.setupWithViewPager(vp);
        mTabLayout.getTabAt(0).setText("导师");
        mTabLayout.getTabAt(1).setText("视频");
        mTabLayout.getTabAt(2).setText("伴奏");
        mTabLayout.getTabAt(0).select();// 此语句要放在上面list 和 ViewPager绑定适配器之后
    }

}
