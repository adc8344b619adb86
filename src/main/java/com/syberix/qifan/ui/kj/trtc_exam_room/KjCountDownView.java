/*
 * A compound view that shows a status label, a coloured indicator, an elapsed-time text and a
 * volume bar. Each start method calls clearCountDown first and then subscribes a one-second RxJava
 * interval on the main thread. Each tick formats the tick count into curTime and the time text,
 * and getTotalTime returns curTime. clearCountDown puts back the "准备中" label with a red indicator
 * and disposes the timer. Detaching from the window also disposes it, so ticks stop once the view
 * is gone.
 */
package com.syberix.qifan.ui.kj.trtc_exam_room;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.DeviceUtils;
import com.syberix.qifan.R;
import com.syberix.qifan.ui.institution.bean.ExamineeBean;
import com.syberix.qifan.util.LucasUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

public class KjCountDownView extends LinearLayout {
    private TextView tv_countdown, tv_countdown_time;
    private ImageView img_daojishi;
    private ImageView img_volumn;
    public ProgressBar progress;
    /**
     * The current interval subscription. Only one runs at a time, because both start methods
     * dispose the old one through clearCountDown before replacing this field.
     */
    private Disposable disposable;
    /**
     * Set only by startCountTime(ExamineeBean) and read by the enclosing tile's close button, so
     * it stays null until that call.
     */
    public ExamineeBean examineeBean;
    /**
     * Last formatted tick. clearCountDown does not reset it, so it survives a stop.
     */
    private String curTime = "";

    public KjCountDownView(Context context) {
        this(context, null);
    }

    public KjCountDownView(Context context, AttributeSet attr) {
        this(context, attr, -1);
    }

    public KjCountDownView(Context context, AttributeSet attr, int defstyle) {
        super(context, attr, defstyle);
        //inflate layout
        if (DeviceUtils.isTablet())
            LayoutInflater.from(getContext()).inflate(R.layout.kj_countdown_view_tablet, this);
        else
            LayoutInflater.from(getContext()).inflate(R.layout.kj_countdown_view, this);

        TypedArray ta = context.obtainStyledAttributes(attr, R.styleable.kj_countdown_view);

        tv_countdown = findViewById(R.id.tv_countdown);
        tv_countdown_time = findViewById(R.id.tv_countdown_time);
        img_daojishi = findViewById(R.id.img_daojishi);
        progress = findViewById(R.id.progress);
        img_volumn = findViewById(R.id.img_volumn);

        // Tints the volume bar green.
        progress.setProgressTintList(ColorStateList.valueOf(Color.GREEN));

        ta.recycle();
    }

    public void startCountTime(ExamineeBean examineeBean) {
        this.examineeBean = examineeBean;

        // With an empty name, the label, time and indicator are hidden. No timer is started or
        // stopped in this branch, so a running one keeps ticking.
        if (examineeBean.getName().equals("")) {
            tv_countdown_time.setVisibility(GONE);
            tv_countdown.setVisibility(GONE);
            img_daojishi.setVisibility(GONE);
        } else {
            tv_countdown_time.setVisibility(VISIBLE);
            tv_countdown.setVisibility(VISIBLE);
            img_daojishi.setVisibility(VISIBLE);

            // Disposes any previous interval before the field is overwritten; otherwise the old
            // subscription would keep writing to the time text.
            clearCountDown();
            img_daojishi.setImageResource(R.color.green);
            tv_countdown.setText(examineeBean.getRank()+" "+examineeBean.getName()+" "+examineeBean.getLevel());
            // interval emits 0 after the first second, so the shown time lags real elapsed time by
            // one second; after 61 s the tick value is 60.
            disposable = Observable.interval(1, TimeUnit.SECONDS, AndroidSchedulers.mainThread()).subscribe(time -> {
                curTime = LucasUtil.secToTime(Integer.parseInt(String.valueOf(time)));
                tv_countdown_time.setText(curTime);
            });
        }
    }

    /**
     * Starts the same timer for a class session with the "上课中" label. Unlike the other overload,
     * it changes no visibility.
     */
    public void startCountTime() {
        clearCountDown();
        img_daojishi.setImageResource(R.color.green);
        tv_countdown.setText("上课中");
        disposable = Observable.interval(1, TimeUnit.SECONDS, AndroidSchedulers.mainThread()).subscribe(time -> {
            curTime = LucasUtil.secToTime(Integer.parseInt(String.valueOf(time)));
            tv_countdown_time.setText(curTime);
        });
    }

    /**
     * Also used as the stop action. curTime keeps its value, so getTotalTime still returns the
     * last elapsed time after this call.
     */
    public void clearCountDown() {
        tv_countdown.setText("准备中");
        tv_countdown_time.setText("");
        img_daojishi.setImageResource(R.color.live_color_red);
        if (disposable != null && !disposable.isDisposed())
            disposable.dispose();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (disposable != null && !disposable.isDisposed())
            disposable.dispose();
    }

    /**
     * Returns "" if no tick has happened yet.
     */
    public String getTotalTime() {
        return curTime;
    }

    public void adapt123() {
        img_volumn.setVisibility(INVISIBLE);
        // Gives the bar a 50dp width with RelativeLayout params. It is INVISIBLE rather than GONE,
        // so it still takes that space.
        progress.setLayoutParams(new RelativeLayout.LayoutParams(ConvertUtils.dp2px(50), RelativeLayout.LayoutParams.WRAP_CONTENT));
        progress.setVisibility(INVISIBLE);
    }


}
