/*
 * Keeps a checked flag and a drawing progress from 0 to 1. setChecked either jumps progress to its
 * target or animates it there with a ValueAnimator. onDraw always draws the ring, then scales the
 * red disc and fades the tick by progress. toggle is the animated path; setChecked(boolean) is the
 * instant one.
 */
package com.syberix.qifan.util.myview.checkbox;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Checkable;

/**
 * Round check box: a grey ring when off, a filled red disc with a white tick when on. A tap does
 * not toggle it by itself; the page's click listener decides (the pay pages keep one of several
 * checked).
 */
public class SmoothCheckBox extends View implements Checkable {
    /**
     * Length of the grow/shrink animation in milliseconds.
     */
    private static final long ANIM_DURATION = 200;
    private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint tickPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path tick = new Path();
    private boolean checked;
    /** 0 shows the box off, 1 on; values between are drawn while animating. */
    private float progress;
    private ValueAnimator animator;

    public SmoothCheckBox(Context context) {
        this(context, null);
    }

    public SmoothCheckBox(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SmoothCheckBox(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Stroke widths are in dp scaled by density: at density 2.0 the ring is 3 px and the tick
        // 4 px.
        float density = getResources().getDisplayMetrics().density;
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setStrokeWidth(1.5f * density);
        ringPaint.setColor(Color.parseColor("#CCCCCC"));
        fillPaint.setColor(Color.parseColor("#C02C38"));
        tickPaint.setStyle(Paint.Style.STROKE);
        tickPaint.setStrokeWidth(2 * density);
        tickPaint.setStrokeCap(Paint.Cap.ROUND);
        tickPaint.setColor(Color.WHITE);
        setClickable(true);
    }

    @Override
    public boolean isChecked() {
        return checked;
    }

    @Override
    public void setChecked(boolean checked) {
        setChecked(checked, false);
    }

    /**
     * @param animate whether the change is shown as a short grow/shrink of the disc
     */
    public void setChecked(boolean checked, boolean animate) {
        this.checked = checked;
        // Cancelling first stops an older animation from writing progress after the new one
        // starts.
        if (animator != null) {
            animator.cancel();
        }
        float target = checked ? 1f : 0f;
        // When the view is off the window no frames are drawn, so progress is set directly.
        if (animate && isAttachedToWindow()) {
            // The animation starts from the current progress, so a reversal mid-animation carries
            // on from where the disc is.
            animator = ValueAnimator.ofFloat(progress, target).setDuration(ANIM_DURATION);
            animator.addUpdateListener(a -> {
                progress = (float) a.getAnimatedValue();
                invalidate();
            });
            animator.start();
        } else {
            progress = target;
            invalidate();
        }
    }

    @Override
    public void toggle() {
        setChecked(!checked, true);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        // The stroke width is taken off the radius so the ring stays inside the view: a 40 x 40 px
        // view with a 3 px stroke gets radius 17.
        float radius = Math.min(getWidth(), getHeight()) / 2f - ringPaint.getStrokeWidth();
        canvas.drawCircle(cx, cy, radius, ringPaint);
        if (progress > 0f) {
            canvas.drawCircle(cx, cy, radius * progress, fillPaint);
            tick.reset();
            tick.moveTo(cx - radius * 0.45f, cy);
            tick.lineTo(cx - radius * 0.1f, cy + radius * 0.35f);
            tick.lineTo(cx + radius * 0.5f, cy - radius * 0.3f);
            // At progress 0.5 the tick is drawn with alpha 127.
            tickPaint.setAlpha((int) (255 * progress));
            canvas.drawPath(tick, tickPaint);
        }
    }
}
