package com.syberix.qifan.util.myview.my_fragement_viewpager.shizhefei.view.indicator.slidebar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;
import android.widget.TextView;

import com.syberix.qifan.util.myview.my_fragement_viewpager.shizhefei.view.indicator.ScrollIndicatorView;

/**
 * The coloured bar under the selected tab of a ScrollIndicatorView, as wide as the tab's text, or,
 * when a width is given, that many pixels wide; height is in pixels too.
 */
public class TextWidthColorBar {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int height;
    private final int width;

    public TextWidthColorBar(Context context, ScrollIndicatorView indicatorView, int color, int height) {
        this(context, indicatorView, color, height, 0);
    }

    public TextWidthColorBar(Context context, ScrollIndicatorView indicatorView, int color, int height, int width) {
        paint.setColor(color);
        this.height = height;
        this.width = width;
    }

    /** The bar's width under this tab. */
    public int getWidth(View tab) {
        if (width > 0) {
            return width;
        }
        if (tab instanceof TextView) {
            TextView text = (TextView) tab;
            return (int) text.getPaint().measureText(text.getText().toString());
        }
        return tab.getWidth();
    }

    public int getHeight() {
        return height;
    }

    public void draw(Canvas canvas, float left, float top, float right, float bottom) {
        canvas.drawRect(left, top, right, bottom, paint);
    }
}
