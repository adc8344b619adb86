// Stand-in for SmartRefreshLayout v1's MaterialHeader (library not served): the material spinner
// of the refresh layout. The spinner itself is androidx SwipeRefreshLayout's; this holds its colours.
package com.scwang.smartrefresh.header;

import android.content.Context;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public class MaterialHeader {

    private int[] colors;
    private SwipeRefreshLayout spinner;

    public MaterialHeader(Context context) {
    }

    public MaterialHeader setColorSchemeColors(int... colors) {
        this.colors = colors;
        apply();
        return this;
    }

    /** Called by the refresh layout this header is set on. */
    public void attach(SwipeRefreshLayout spinner) {
        this.spinner = spinner;
        apply();
    }

    private void apply() {
        if (spinner != null && colors != null && colors.length > 0) {
            spinner.setColorSchemeColors(colors);
        }
    }
}
