/*
 * Draws four equal bars across the view's width, each rising from the bottom to a fraction of the
 * height kept in heights. While running, the tick Runnable posts itself every 80 ms, moves each
 * bar along its own sine phase and redraws. stop and detaching from the window end that chain, and
 * stop also drops the bars back to their rest level.
 */
package com.syberix.qifan.util.myview.voiceview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * "Sound is playing" icon: four bars that rise and fall while started, and rest low when stopped.
 */
public class VoisePlayingIcon extends View {
    private static final int BARS = 4;
    private static final long FRAME = 80;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Fractions of the view's height, one per bar; 0.3 is the rest level that stop sets again.
     */
    private final float[] heights = {0.3f, 0.3f, 0.3f, 0.3f};
    private boolean running;
    private long frame;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (!running) {
                return;
            }
            frame++;
            for (int i = 0; i < BARS; i++) {
                // Each bar swings on its own phase, between 20% and 100% of the height.
                heights[i] = 0.6f + 0.4f * (float) Math.sin(frame * 0.5 + i * 1.3);
            }
            invalidate();
            // Posting itself again keeps the animation going; the running check at the top ends
            // the chain.
            postDelayed(this, FRAME);
        }
    };

    public VoisePlayingIcon(Context context) {
        this(context, null);
    }

    public VoisePlayingIcon(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VoisePlayingIcon(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint.setColor(Color.parseColor("#C02C38"));
    }

    public void start() {
        // Without this guard a second start would post a second tick chain, and the bars would
        // move twice as fast.
        if (running) {
            return;
        }
        running = true;
        post(tick);
    }

    public void stop() {
        running = false;
        removeCallbacks(tick);
        for (int i = 0; i < BARS; i++) {
            heights[i] = 0.3f;
        }
        invalidate();
    }

    @Override
    protected void onDetachedFromWindow() {
        running = false;
        removeCallbacks(tick);
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The width is split into seven slots, with bars on the even slots and gaps on the odd
        // ones: a width of 70 gives slot 10 and bars at x = 0, 20, 40 and 60.
        float slot = (float) getWidth() / (BARS * 2 - 1);
        float height = getHeight();
        for (int i = 0; i < BARS; i++) {
            float left = i * 2 * slot;
            // The top edge is height·(1 − fraction), so at the rest level 0.3 on a height of 100 a
            // bar spans from 70 down to 100.
            canvas.drawRect(left, height * (1 - heights[i]), left + slot, height, paint);
        }
    }
}
