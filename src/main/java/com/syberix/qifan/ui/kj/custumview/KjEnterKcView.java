/*
 * Composite LinearLayout that inflates a layout containing an enter button and keeps a reference
 * to that button. It tags itself with the string "1000" while being constructed, so code that
 * looks up views by tag can find it. shouldBeCalled has an empty body.
 */
package com.syberix.qifan.ui.kj.custumview;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.LinearLayout;

import com.syberix.qifan.R;

public class KjEnterKcView extends LinearLayout {
       private Button bt_enter_kc;

    public KjEnterKcView(Context context) {
        this(context, null);
    }


    public KjEnterKcView(Context context, AttributeSet attrs) {
        // Passes -1 as defStyleAttr; every constructor chains down to the three-argument one.
        this(context, attrs, -1);
    }

    public KjEnterKcView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Set in the constructor that all the others reach, so every instance carries the tag no
        // matter how it was created.
        setTag("1000");
        LayoutInflater.from(getContext()).inflate(R.layout.customview_kj_enter_kc, this);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.customview_kj_enter_kc);
        bt_enter_kc = findViewById(R.id.bt_enter_kc);
        typedArray.recycle();

    }

    public void shouldBeCalled() {

    }

}
