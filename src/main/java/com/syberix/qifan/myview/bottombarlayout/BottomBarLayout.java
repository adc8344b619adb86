package com.syberix.qifan.myview.bottombarlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * The bottom tab bar: its BottomBarItem children (from the layout) share the width. A tap on
 * another tab selects it and tells the listener; the page can also move the selection itself with
 * updateTabState, which does not call the listener.
 */
public class BottomBarLayout extends LinearLayout {
    private final List<BottomBarItem> items = new ArrayList<>();
    private OnItemSelectedListener onItemSelectedListener;
    private int currentItem = 0;

    public interface OnItemSelectedListener {
        void onItemSelected(BottomBarItem bottomBarItem, int previousPosition, int currentPosition);
    }

    public BottomBarLayout(Context context) {
        this(context, null);
    }

    public BottomBarLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BottomBarLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        items.clear();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (!(child instanceof BottomBarItem)) {
                continue;
            }
            LayoutParams params = (LayoutParams) child.getLayoutParams();
            if (params.weight == 0) {
                params.width = 0;
                params.weight = 1;
            }
            final int position = items.size();
            final BottomBarItem item = (BottomBarItem) child;
            item.setOnClickListener(v -> onTabClicked(position));
            items.add(item);
        }
        updateTabState(currentItem);
    }

    private void onTabClicked(int position) {
        if (position == currentItem) {
            return;
        }
        int previous = currentItem;
        updateTabState(position);
        if (onItemSelectedListener != null) {
            onItemSelectedListener.onItemSelected(items.get(position), previous, position);
        }
    }

    public void setOnItemSelectedListener(OnItemSelectedListener onItemSelectedListener) {
        this.onItemSelectedListener = onItemSelectedListener;
    }

    /**
     * Shows tab position as the selected one (and remembers it), without calling the listener.
     */
    public void updateTabState(int position) {
        currentItem = position;
        for (int i = 0; i < items.size(); i++) {
            items.get(i).setSelected(i == position);
        }
    }

    /**
     * Moves the selection back at once, e.g. to the previous tab after one that opens another page.
     */
    public void updateNowTabState(int position) {
        updateTabState(position);
    }
}
