/*
 * Displays a queue position in a single text view and calls the shouldBeCalled hook when the
 * position reaches exactly zero. The hook's body is empty, so reaching zero changes nothing unless
 * a subclass overrides it.
 */
package com.syberix.qifan.ui.kj.custumview;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.syberix.qifan.R;

public class KjWaitingQueenView extends LinearLayout {

    private TextView tv_now_queen_rank;

    public KjWaitingQueenView(Context context) {
        this(context, null);
    }

    public KjWaitingQueenView(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public KjWaitingQueenView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        LayoutInflater.from(getContext()).inflate(R.layout.customview_kj_waiting_queen, this);
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.customview_kj_waiting_queen);


        tv_now_queen_rank = findViewById(R.id.tv_now_queen_rank);

        array.recycle();
    }

    public void setCurrentRank(int current_rank) {
        // Negative ranks are shown as "0" but do not trigger the hook, so -3 displays 0 and
        // shouldBeCalled is not called.
        tv_now_queen_rank.setText(current_rank < 0 ? "0" : current_rank + "");
        if (current_rank == 0) {
            shouldBeCalled();
        }
    }

    // 排队名次为 0 时调用
    public void shouldBeCalled(){
    }

}
