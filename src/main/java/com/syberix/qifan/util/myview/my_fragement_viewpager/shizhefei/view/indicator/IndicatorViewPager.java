package com.syberix.qifan.util.myview.my_fragement_viewpager.shizhefei.view.indicator;

import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * Joins a tab strip to a ViewPager of fragments: the adapter gives both the tab views and the page
 * fragments, a tap on a tab turns the pager to its page and the strip follows the pager.
 */
public class IndicatorViewPager {

    private final ScrollIndicatorView indicator;
    private final ViewPager viewPager;

    public IndicatorViewPager(ScrollIndicatorView indicator, ViewPager viewPager) {
        this.indicator = indicator;
        this.viewPager = viewPager;
    }

    public void setAdapter(IndicatorFragmentPagerAdapter adapter) {
        adapter.indicator = indicator;
        adapter.viewPager = viewPager;
        viewPager.setAdapter(adapter.pagerAdapter);
        indicator.bind(adapter, viewPager);
    }

    /** Tabs and pages by position; only the current page's fragment is resumed. */
    public abstract static class IndicatorFragmentPagerAdapter {

        final PagerAdapter pagerAdapter;
        ScrollIndicatorView indicator;
        ViewPager viewPager;

        public IndicatorFragmentPagerAdapter(FragmentManager fragmentManager) {
            pagerAdapter = new FragmentPagerAdapter(fragmentManager, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
                @Override
                public Fragment getItem(int position) {
                    return getFragmentForPage(position);
                }

                @Override
                public int getCount() {
                    return IndicatorFragmentPagerAdapter.this.getCount();
                }

                @Override
                public int getItemPosition(Object object) {
                    return IndicatorFragmentPagerAdapter.this.getItemPosition(object);
                }
            };
        }

        public abstract int getCount();

        public abstract View getViewForTab(int position, View convertView, ViewGroup container);

        public abstract Fragment getFragmentForPage(int position);

        public int getItemPosition(Object object) {
            return PagerAdapter.POSITION_UNCHANGED;
        }

        /** Rebuilds the pages and tabs from the adapter. */
        public void notifyDataSetChanged() {
            pagerAdapter.notifyDataSetChanged();
            if (indicator != null) {
                indicator.bind(this, viewPager);
            }
        }
    }
}
