// Stand-in for the call scene's layout Utils (a module of the video SDK's demo, not served): the
// tile positions of a call screen of the given size, as RelativeLayout parameters.
package com.tencent.liteav.trtcvideocalldemo.ui.videolayout;

import android.content.Context;
import android.widget.RelativeLayout;

import java.util.ArrayList;

public class Utils {
    private static final int FLOAT_WINDOWS = 8;

    public static int dip2px(Context context, float dpValue) {
        return (int) (dpValue * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * Tile 0 fills the screen; the others are small windows of a quarter of the width, stacked
     * down the right edge and then in further columns to the left.
     */
    public static ArrayList<RelativeLayout.LayoutParams> initFloatParamList(Context context, int width, int height) {
        ArrayList<RelativeLayout.LayoutParams> params = new ArrayList<>();
        params.add(new RelativeLayout.LayoutParams(width, height));
        int margin = dip2px(context, 10);
        int w = width / 4;
        int h = w * 4 / 3;
        int perColumn = Math.max(1, (height - margin) / (h + margin));
        for (int i = 0; i < FLOAT_WINDOWS; i++) {
            RelativeLayout.LayoutParams param = new RelativeLayout.LayoutParams(w, h);
            param.leftMargin = width - (i / perColumn + 1) * (w + margin);
            param.topMargin = margin + (i % perColumn) * (h + margin);
            params.add(param);
        }
        return params;
    }

    public static ArrayList<RelativeLayout.LayoutParams> initGrid4Param(Context context, int width, int height) {
        return grid(width, height, 2);
    }

    public static ArrayList<RelativeLayout.LayoutParams> initGrid9Param(Context context, int width, int height) {
        return grid(width, height, 3);
    }

    /** n by n equal tiles, row by row from the top left. */
    private static ArrayList<RelativeLayout.LayoutParams> grid(int width, int height, int n) {
        ArrayList<RelativeLayout.LayoutParams> params = new ArrayList<>();
        int w = width / n;
        int h = height / n;
        for (int i = 0; i < n * n; i++) {
            RelativeLayout.LayoutParams param = new RelativeLayout.LayoutParams(w, h);
            param.leftMargin = (i % n) * w;
            param.topMargin = (i / n) * h;
            params.add(param);
        }
        return params;
    }
}
