/*
 * Shows a countdown card for an exam start: a header naming the start time, a CountDownView and an
 * enter button that starts hidden. setTime formats the header and restarts the countdown. It
 * reveals the button either at the pre-finish point or at once if the start has already passed,
 * and calls the caller's listener in both cases. Tapping the button is passed on to the
 * EnterKCListener.
 */
package com.syberix.qifan.ui.kj.custumview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.TimeUtils;
import com.syberix.lib_base_code.common_ui.countdownview.CountDownView;
import com.syberix.qifan.R;

public class KjSlideUploadView extends LinearLayout {

    private TextView tv_first_line;
    private TextView tv_enter_exam_live;
    private CountDownView countdown_view;


    //接口回调2
    public interface EnterKCListener {
        void OnEnterKC();
    }

    private EnterKCListener enterKCListener;

    public KjSlideUploadView(Context context) {
        this(context, null);
    }

    public KjSlideUploadView(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    //第三个参数传进来默认值
    public KjSlideUploadView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        //获取视图
        LayoutInflater.from(getContext()).inflate(R.layout.customview_kj_slide_upload_view, this);

        //获取自定义属性
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.view_kj_slide_upload);

        tv_first_line = findViewById(R.id.tv_first_line);
        tv_enter_exam_live = findViewById(R.id.tv_enter_exam_live);
        tv_enter_exam_live.setOnClickListener(v -> {
            //接口回调3
            if (enterKCListener != null)
                enterKCListener.OnEnterKC();
        });
        tv_enter_exam_live.setVisibility(GONE);
        countdown_view = findViewById(R.id.countdown_view);

        typedArray.recycle();
    }

    /**
     * time is in seconds. The listener must not be null, because it is called without a check.
     */
    public void setTime(Long time, CountDownView.OnCountDownPreCompleteListener onCountDownPreCompleteListener) {

        //显示时间
        String s = "距离" + TimeUtils.millis2String(time * 1000, "MM月dd日 HH:mm") + "考试还有";
        SpannableStringBuilder ssb = new SpannableStringBuilder(s);
        // 距离 takes indices 0 and 1 and the 12-character MM月dd日 HH:mm date takes 2 to 13, so 2 up
        // to 14 colours exactly the date.
        ssb.setSpan(new ForegroundColorSpan(Color.parseColor("#F7B500")), 2, 14, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        tv_first_line.setText(ssb);

        //显示倒计时
        countdown_view.clearCountDown();
        //开考之前
        if (time * 1000 > TimeUtils.getNowMills()) {
            // Remaining seconds are the start minus now, and the pre-complete callback fires 600 s
            // before zero. For example, with 900 s left the button appears after about 300 s.
            countdown_view.setCountDownTimePreTime(time - (TimeUtils.getNowMills() / 1000),
                    10 * 60,
                    () -> {//快结束了，我们显示进入考场按钮，也告知外部
                        //显示
                        tv_enter_exam_live.setVisibility(VISIBLE);
                        //调用
                        onCountDownPreCompleteListener.OnCountDownPreComplete();

                    });
        } else {
            //显示
            tv_enter_exam_live.setVisibility(VISIBLE);
            //调用
            onCountDownPreCompleteListener.OnCountDownPreComplete();
        }


    }


    public void setOnEnterKCListener(EnterKCListener enterKCListener) {
        this.enterKCListener = enterKCListener;
    }

}
