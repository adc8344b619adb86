/*
 * Shows an exam's start time as a line of text with the date highlighted, and runs a CountDownView
 * towards that time. The enter button is revealed when the countdown's pre-complete callback
 * fires, or at once if the start time has already passed. Either setTime overload rebuilds the
 * label, clears the old countdown and starts a new one. Clicks on the revealed button go to the
 * listener set through setOnEnterKCListener.
 */
package com.syberix.qifan.ui.kj.custumview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.TimeUtils;
import com.syberix.lib_base_code.common_ui.countdownview.CountDownView;
import com.syberix.qifan.R;

public class KjWaitingCountDownTimeCardView  extends LinearLayout {


    private TextView tv_first_line;
    private CountDownView countdown_view;
    private TextView tv_enter_exam_live;

    private EnterKCListener enterKCListener;

    public KjWaitingCountDownTimeCardView(Context context) {
        this(context, null);
    }

    public KjWaitingCountDownTimeCardView(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public KjWaitingCountDownTimeCardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);


        LayoutInflater.from(getContext()).inflate(R.layout.customview_kj_waiting_count_down_time_card_view, this);

        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.view_grading_test);
        tv_first_line = findViewById(R.id.tv_first_line);
        tv_enter_exam_live = findViewById(R.id.tv_enter_exam_live);
        // The listener is read at click time, so it may be set after construction; if none is set,
        // a click does nothing.
        tv_enter_exam_live.setOnClickListener((view) -> {
            if (enterKCListener != null) {
                enterKCListener.OnEnterKC();
            }
        });
        // The button stays hidden until setTime reaches its pre-complete branch.
        tv_enter_exam_live.setVisibility(View.GONE);

        countdown_view = findViewById(R.id.countdown_view);

        array.recycle();

    }

    /**
     * time is in seconds since the epoch, hence the multiplication by 1000 for the millisecond
     * APIs. Neither time nor the callback may be null, since both are used without checks.
     */
    public void setTime(Long time, CountDownView.OnCountDownPreCompleteListener onCountDownPreCompleteListener) {

        String temp = "距离" + TimeUtils.millis2String(time * 1000, "MM月dd日 HH:mm") + "考试还有";
        SpannableStringBuilder style = new SpannableStringBuilder(temp);
        // Indices 2 to 14 cover exactly the 12 characters of the formatted date after the
        // two-character prefix. In "距离03月05日 09:30考试还有", only "03月05日 09:30" is coloured.
        style.setSpan(new ForegroundColorSpan(Color.parseColor("#F7B500")), 2, 14, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        tv_first_line.setText(style);
        // Called before either branch runs, so a countdown from an earlier setTime call is cleared
        // before a new one starts.
        countdown_view.clearCountDown();

        if (time * 1000 > TimeUtils.getNowMills()) {
            // The remaining time is passed in whole seconds. With time 10,000 and now 6,400,500
            // ms, integer division gives 6,400, so 3,600 is passed.
            countdown_view.setCountDownTimePreTime(time - TimeUtils.getNowMills() / 1000, 600L, () -> {
                tv_enter_exam_live.setVisibility(View.VISIBLE);
                onCountDownPreCompleteListener.OnCountDownPreComplete();
            });
        } else {
            // If the start time has been reached or has passed, no countdown runs, and the button
            // and callback both fire synchronously inside setTime.
            tv_enter_exam_live.setVisibility(View.VISIBLE);
            onCountDownPreCompleteListener.OnCountDownPreComplete();
        }
    }


    /**
     * Behaves like the other overload, except that the caller supplies the value that overload
     * fixes at 600.
     */
    public void setTime(Long time, int _countdown_pre_second, CountDownView.OnCountDownPreCompleteListener onCountDownPreCompleteListener) {

        String temp = "距离" + TimeUtils.millis2String(time * 1000, "MM月dd日 HH:mm") + "考试还有";
        SpannableStringBuilder style = new SpannableStringBuilder(temp);
        style.setSpan(new ForegroundColorSpan(Color.parseColor("#F7B500")), 2, 14, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        tv_first_line.setText(style);
        countdown_view.clearCountDown();

        if (time * 1000 > TimeUtils.getNowMills()) {
            countdown_view.setCountDownTimePreTime(time - TimeUtils.getNowMills() / 1000,_countdown_pre_second, () -> {
                tv_enter_exam_live.setVisibility(View.VISIBLE);
                onCountDownPreCompleteListener.OnCountDownPreComplete();
            });
        } else {
            tv_enter_exam_live.setVisibility(View.VISIBLE);
            onCountDownPreCompleteListener.OnCountDownPreComplete();
        }
    }

    public void setOnEnterKCListener(EnterKCListener enterKCListener) {
        this.enterKCListener = enterKCListener;
    }

    public interface EnterKCListener {
        void OnEnterKC();
    }
}
