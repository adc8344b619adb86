/*
 * Both playback and touch move one index, currentRow, over the layout's own copy of the rows.
 * onDraw places every row relative to that index, so the current row sits at the vertical centre.
 * seekLrcToTime and onTouchEvent share the dragging flag: from ACTION_DOWN until ACTION_UP or
 * ACTION_CANCEL, playback positions are dropped and the finger alone picks the row. Until setLrc
 * gives rows, seeking and drawing return at once and touches go to the plain View handling.
 */
package com.syberix.lib_base_code.common_ui.lrcview.impl;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import com.syberix.lib_base_code.common_ui.lrcview.ILrcView;
import com.syberix.lib_base_code.common_ui.lrcview.ILrcViewListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows lyric rows with the current row in the middle, highlighted. Playback moves it through
 * seekLrcToTime. Dragging the rows up or down picks another row; on release the listener gets that
 * row, so the caller can seek the player to it.
 */
public class LrcView extends View implements ILrcView {
    /**
     * Changed only by setLrc, which copies the caller's list. seekLrcToTime relies on the rows
     * being ordered by startTime, as DefaultLrcBuilder returns them, because it stops at the first
     * row that starts later.
     */
    private final List<LrcRow> rows = new ArrayList<>();
    private ILrcViewListener listener;
    /**
     * Index of the highlighted row; it is -1 only while there are no rows, and otherwise stays
     * within 0..rows.size()-1.
     */
    private int currentRow = -1;

    private final Paint normalPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint highlightPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Distance between row baselines, 2.2 times the 15sp size: at a density of 2 the text is 30px,
     * so rows are 66px apart.
     */
    private final float lineHeight;

    /**
     * The state of one drag: the finger's starting Y, the row that was current at that moment, and
     * whether a drag is in progress.
     */
    private float downY;
    private int rowAtDown;
    private boolean dragging;

    public LrcView(Context context) {
        this(context, null);
    }

    public LrcView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LrcView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 15, getResources().getDisplayMetrics());
        normalPaint.setTextSize(textSize);
        normalPaint.setColor(Color.parseColor("#999999"));
        normalPaint.setTextAlign(Paint.Align.CENTER);
        // The current row is drawn 10% larger, but lineHeight comes from the normal size, so the
        // highlight does not change the spacing.
        highlightPaint.setTextSize(textSize * 1.1f);
        highlightPaint.setColor(Color.parseColor("#C02C38"));
        highlightPaint.setTextAlign(Paint.Align.CENTER);
        lineHeight = textSize * 2.2f;
    }

    @Override
    public void setLrc(List<LrcRow> lrcRows) {
        rows.clear();
        if (lrcRows != null) {
            rows.addAll(lrcRows);
        }
        // A new list always starts at the first row, even mid-song; the next seekLrcToTime moves
        // the highlight to the playing row.
        currentRow = rows.isEmpty() ? -1 : 0;
        invalidate();
    }

    @Override
    public void setListener(ILrcViewListener listener) {
        this.listener = listener;
    }

    /**
     * The current row becomes the last one starting at or before time (milliseconds). While the
     * user drags, playback does not move the rows.
     */
    @Override
    public void seekLrcToTime(long time) {
        if (rows.isEmpty() || dragging) {
            return;
        }
        // Starting at 0 means a time before the first row still highlights row 0. Example: with
        // rows at 0, 5000 and 9000 ms and a time of 7000, found is 1 and the loop stops at the
        // 9000 row.
        int found = 0;
        for (int i = 0; i < rows.size(); i++) {
            if (rows.get(i).startTime <= time) {
                found = i;
            } else {
                break;
            }
        }
        // This method is called with every playback position, so it redraws only when the row
        // changes.
        if (found != currentRow) {
            currentRow = found;
            invalidate();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (rows.isEmpty() || currentRow < 0) {
            return;
        }
        float centerX = getWidth() / 2f;
        float centerY = getHeight() / 2f;
        for (int i = 0; i < rows.size(); i++) {
            // Example: with currentRow 3 and lineHeight 66, row 5 is drawn 132px below the centre
            // and row 1 is drawn 132px above it.
            float y = centerY + (i - currentRow) * lineHeight;
            // drawText treats y as the baseline, so one spare line beyond each edge keeps partly
            // visible rows drawn while skipping the rest.
            if (y < -lineHeight || y > getHeight() + lineHeight) {
                continue;
            }
            canvas.drawText(rows.get(i).content, centerX, y, i == currentRow ? highlightPaint : normalPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (rows.isEmpty()) {
            return super.onTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getY();
                // Math.max turns a -1 into row 0; setLrc sets 0 whenever rows exist, so 0 is the
                // value here.
                rowAtDown = Math.max(currentRow, 0);
                dragging = true;
                // Stops a scrolling parent from taking over the gesture while the rows are
                // dragged; it is allowed again on up or cancel.
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                // Moving the finger up goes to later rows. With lineHeight 66, 100px up gives
                // round(1.52) = 2 rows, and the result is clamped to the first and last row.
                int moved = Math.round((downY - event.getY()) / lineHeight);
                int row = Math.max(0, Math.min(rows.size() - 1, rowAtDown + moved));
                if (row != currentRow) {
                    currentRow = row;
                    invalidate();
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                getParent().requestDisallowInterceptTouchEvent(false);
                // The listener hears only when the drag ends on a different row from its start, so
                // a tap or a drag back reports nothing. A cancel reports the same as an up.
                if (currentRow != rowAtDown && listener != null) {
                    listener.onLrcSought(currentRow, rows.get(currentRow));
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
