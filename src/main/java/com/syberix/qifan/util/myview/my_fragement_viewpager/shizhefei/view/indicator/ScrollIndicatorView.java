/*
 * bind builds one tab per adapter page and listens to the pager. onPageScrolled stores the page
 * and the offset, updateTabs turns them into a selection weight for each tab, and dispatchDraw
 * places the bar from the same two values. onPageSelected also scrolls the chosen tab to the
 * middle. position and offset are the state all of these share.
 */
package com.syberix.qifan.util.myview.my_fragement_viewpager.shizhefei.view.indicator;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import com.syberix.qifan.util.myview.my_fragement_viewpager.shizhefei.view.indicator.slidebar.TextWidthColorBar;
import com.syberix.qifan.util.myview.my_fragement_viewpager.shizhefei.view.indicator.transition.OnTransitionTextListener;

import java.util.ArrayList;
import java.util.List;

/**
 * A horizontally scrolling row of tabs kept in step with a ViewPager: the bar slides under the
 * selected tab while pages are swiped, the transition listener styles each tab by how selected it is,
 * and the selected tab is scrolled into the middle.
 */
public class ScrollIndicatorView extends HorizontalScrollView implements ViewPager.OnPageChangeListener {

    private final LinearLayout tabs;
    private OnTransitionTextListener transitionListener;
    private TextWidthColorBar scrollBar;
    private ViewPager viewPager;
    /**
     * Index of the page at the left edge of the scroll; offset is how far, from 0 to 1, it has
     * moved toward the next page.
     */
    private int position;
    private float offset;

    public ScrollIndicatorView(Context context) {
        this(context, null);
    }

    public ScrollIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        setWillNotDraw(false);
        tabs = new LinearLayout(context);
        tabs.setGravity(Gravity.CENTER_VERTICAL);
        addView(tabs, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
    }

    public void setOnTransitionListener(OnTransitionTextListener listener) {
        transitionListener = listener;
        updateTabs();
    }

    public void setScrollBar(TextWidthColorBar bar) {
        scrollBar = bar;
        invalidate();
    }

    /** Makes the tabs from the adapter and follows this pager. */
    void bind(IndicatorViewPager.IndicatorFragmentPagerAdapter adapter, ViewPager pager) {
        // Removes the listener from the earlier pager, so a rebind does not follow two pagers.
        if (viewPager != null) {
            viewPager.removeOnPageChangeListener(this);
        }
        viewPager = pager;
        pager.addOnPageChangeListener(this);
        List<View> views = new ArrayList<>();
        for (int i = 0; i < adapter.getCount(); i++) {
            // The tab already at this index is offered back to the adapter for reuse.
            View old = i < tabs.getChildCount() ? tabs.getChildAt(i) : null;
            View tab = adapter.getViewForTab(i, old, tabs);
            // A null tab is replaced by an empty View, so tab indices stay equal to page indices.
            views.add(tab != null ? tab : new View(getContext()));
        }
        // Views are collected before the children are removed, so reused views can be added again.
        tabs.removeAllViews();
        for (int i = 0; i < views.size(); i++) {
            View tab = views.get(i);
            int page = i;
            tab.setOnClickListener(v -> viewPager.setCurrentItem(page));
            tabs.addView(tab);
        }
        // Clamps the stored page to the last tab: a pager on page 5 with 3 tabs gives 2, and no
        // tabs gives 0.
        position = Math.min(pager.getCurrentItem(), Math.max(0, views.size() - 1));
        offset = 0;
        updateTabs();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        this.position = position;
        offset = positionOffset;
        updateTabs();
    }

    @Override
    public void onPageSelected(int position) {
        this.position = position;
        offset = 0;
        updateTabs();
        View tab = tabs.getChildAt(position);
        if (tab != null) {
            // Puts the tab's centre at the view's centre: a tab at left 300, 100 px wide, in a 400
            // px view gives 150, and HorizontalScrollView clamps this to its range.
            smoothScrollTo(tab.getLeft() + tab.getWidth() / 2 - getWidth() / 2, 0);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    private void updateTabs() {
        for (int i = 0; i < tabs.getChildCount(); i++) {
            // Example: position 1 with offset 0.3 gives tab 1 a weight of 0.7, tab 2 a weight of
            // 0.3 and every other tab 0.
            float selected = i == position ? 1 - offset : (i == position + 1 ? offset : 0);
            View tab = tabs.getChildAt(i);
            // The selected state switches halfway through a swipe.
            tab.setSelected(selected > 0.5f);
            if (transitionListener != null) {
                transitionListener.onTransition(tab, selected);
            }
        }
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // The bar is drawn after the children, so it sits on top of them.
        super.dispatchDraw(canvas);
        View tab = tabs.getChildAt(position);
        if (scrollBar == null || tab == null) {
            return;
        }
        View next = tabs.getChildAt(position + 1);
        float center = tab.getLeft() + tab.getWidth() / 2f;
        float width = scrollBar.getWidth(tab);
        if (next != null && offset > 0) {
            // The centre and the width move linearly from this tab toward the next one by offset.
            center += (next.getLeft() + next.getWidth() / 2f - center) * offset;
            width += (scrollBar.getWidth(next) - width) * offset;
        }
        // Tab positions are relative to the inner row, so the row's own left is added.
        center += tabs.getLeft();
        float bottom = getHeight() - getPaddingBottom();
        scrollBar.draw(canvas, center - width / 2, bottom - scrollBar.getHeight(), center + width / 2, bottom);
    }
}
