/*
 * The view owns recList, which a recorder fills through getRecList, and onDraw reads it as it
 * stands at each frame. startView begins a Runnable that invalidates every 30 ms and posts itself
 * again only while drawing is true. stopView clears that flag, cancels the pending frame and draws
 * once more. onDraw walks the list from the newest sample backwards and stops at the left edge.
 */
package com.syvilix.xaudio.recorder.waveview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;

/**
 * Draws the loudness samples in its list (see XRecorder.setDataList) as vertical lines, newest on
 * the right, one every "offset" pixels. With a wave count of 2 the lines reach above and below the
 * middle, with 1 only above; the base line along the middle is drawn when asked. startView redraws
 * it as samples come in, stopView stops that.
 */
public class AudioWaveView extends View {
    private static final long FRAME = 30;

    private final ArrayList<Short> recList = new ArrayList<>();
    private Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int offset;
    private int waveCount = 2;
    private boolean drawBase = true;
    private boolean drawing;

    private final Runnable frame = new Runnable() {
        @Override
        public void run() {
            invalidate();
            if (drawing) {
                postDelayed(this, FRAME);
            }
        }
    };

    public AudioWaveView(Context context) {
        this(context, null);
    }

    public AudioWaveView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        linePaint.setColor(Color.parseColor("#C02C38"));
        linePaint.setStrokeWidth(density);
        // The default spacing is 3 dp, and at least 1 px: density 2 gives 6 px.
        offset = Math.max(1, Math.round(3 * density));
    }

    public ArrayList<Short> getRecList() {
        return recList;
    }

    public void setLinePaint(Paint linePaint) {
        this.linePaint = linePaint;
    }

    public void setOffset(int offset) {
        // Clamped to 1, because with 0 every sample would land on the right edge.
        this.offset = Math.max(1, offset);
    }

    public void setWaveCount(int waveCount) {
        this.waveCount = waveCount;
    }

    public void setDrawBase(boolean drawBase) {
        this.drawBase = drawBase;
    }

    public void startView() {
        drawing = true;
        // Removing the frame first keeps repeated startView calls to a single chain.
        removeCallbacks(frame);
        post(frame);
    }

    public void stopView() {
        drawing = false;
        removeCallbacks(frame);
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The default height is 60 dp, resolved against the parent's spec; the width takes
        // whatever the parent allows.
        int height = resolveSize(Math.round(60 * getResources().getDisplayMetrics().density), heightMeasureSpec);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float middle = getHeight() / 2f;
        if (drawBase) {
            canvas.drawLine(0, middle, getWidth(), middle, linePaint);
        }
        int n = recList.size();
        for (int i = n - 1; i >= 0; i--) {
            // The newest sample sits at x = width, and each older one is offset pixels further
            // left: width 300 and offset 6 put the previous sample at 294.
            float x = getWidth() - (n - 1 - i) * offset;
            if (x < 0) {
                break;
            }
            // This scales a sample to half the height: 16383 with a middle of 30 reaches about 15
            // px.
            float reach = recList.get(i) / (float) Short.MAX_VALUE * middle;
            // Any wave count below 2 draws only the upper half.
            canvas.drawLine(x, middle - reach, x, waveCount >= 2 ? middle + reach : middle, linePaint);
        }
    }
}
