/*
 * Keeps the EditText's input handling but hides its own text and background. onDraw paints six
 * bordered boxes across the width and puts a dot in one box for each typed character, filling from
 * the left.
 */
package com.syberix.qifan.util.myview.setpass.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.InputFilter;
import android.text.InputType;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * Pay password field: six boxes, a dot in each box for every digit typed. It takes digits only,
 * at most six, and never shows them.
 */
public class PswView extends AppCompatEditText {
    private static final int LENGTH = 6;
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF box = new RectF();

    public PswView(Context context) {
        this(context, null);
    }

    public PswView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public PswView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        // The length filter caps the text at six, so there are never more dots than boxes.
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(LENGTH)});
        setCursorVisible(false);
        setBackgroundColor(Color.TRANSPARENT);
        // Transparent text keeps the digits out of sight while the EditText still holds them.
        setTextColor(Color.TRANSPARENT);
        float density = getResources().getDisplayMetrics().density;
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(density);
        borderPaint.setColor(Color.parseColor("#CCCCCC"));
        dotPaint.setColor(Color.parseColor("#333333"));
    }

    /**
     * super is not called, so only the boxes and dots are drawn.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        // Example: a width of 600 px gives six boxes of 100 px.
        float boxWidth = (float) getWidth() / LENGTH;
        float height = getHeight();
        // Insetting by half the stroke keeps each border inside the view.
        float inset = borderPaint.getStrokeWidth() / 2;
        int typed = getText() == null ? 0 : getText().length();
        for (int i = 0; i < LENGTH; i++) {
            box.set(i * boxWidth + inset, inset, (i + 1) * boxWidth - inset, height - inset);
            canvas.drawRect(box, borderPaint);
            if (i < typed) {
                // A 100 x 80 px box gives a dot radius of 10 px.
                canvas.drawCircle(box.centerX(), box.centerY(), Math.min(boxWidth, height) / 8, dotPaint);
            }
        }
    }
}
