/*
 * Shows a running countdown split into day, hour, minute and second fields, driven by an RxJava
 * one-second interval on the main thread. Each setter stores the remaining time in
 * countdown_timestamp and subscribes. On every tick it decrements that time, formats it with
 * XUtils.secondToTime and writes the pieces through freshCountDown, and listeners fire depending
 * on how much time is left. The disposable field holds the subscription that clearCountDown and
 * window detachment dispose. The millisecond variants post a sticky CountDownBean on EventBus when
 * the countdown ends.
 */
package com.syberix.lib_base_code.common_ui.countdownview;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.syberix.lib_base_code.R;
import com.syberix.lib_base_code.xutils.XThrowableUtil;
import com.syberix.lib_base_code.xutils.XUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

/**
 * @Description:倒计时控件
 */
public class CountDownView extends LinearLayout {
    private TextView tv_day;
    private TextView tv_hour;
    private TextView tv_min;
    private TextView tv_sec;
    /**
     * Holds the subscription from the most recent setter call.
     */
    private Disposable disposable;
    /**
     * Remaining time, in milliseconds or seconds depending on which setter started the countdown;
     * it is changed inside the tick callbacks.
     */
    private Long countdown_timestamp;

    public CountDownView(Context context) {
        this(context, null);
    }

    public CountDownView(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public CountDownView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(getContext()).inflate(R.layout.countdown_view, this);

        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.countdown_view);
        tv_day = findViewById(R.id.tv_day);
        tv_hour = findViewById(R.id.tv_hour);
        tv_min = findViewById(R.id.tv_min);
        tv_sec = findViewById(R.id.tv_sec);
        array.recycle();
    }


    public void setCountDownTimePreTime(long _countdown_timestamp,
                                        long _countdown_pre_second,
                                        OnCountDownPreCompleteListener onCountDownPreCompleteListener,
                                        OnCountDownPreUnCompleteListener onCountDownPreUnCompleteListener) {
        // Cancels any running countdown, so two intervals never decrement the same field.
        clearCountDown();
        countdown_timestamp = _countdown_timestamp;
        //_countdown_pre_second  秒
        disposable = Observable
                .interval(1, TimeUnit.SECONDS, AndroidSchedulers.mainThread())
                .take(countdown_timestamp / 1000)
                .subscribe(aLong -> {
            // Input is in milliseconds, and take limits the run to whole seconds. For example,
            // 5000 ms with _countdown_pre_second 2 gives 5 ticks showing 4, 3, 2, 1 and 0 seconds.
            // The ticks that leave 4000, 3000 and 2000 ms call the un-complete listener, and those
            // that leave 1000 and 0 ms call the complete listener. Both listeners must be
            // non-null.
            freshCountDown(XUtils.secondToTime((countdown_timestamp -= 1000) / 1000));
            if (countdown_timestamp < _countdown_pre_second * 1000) {
                onCountDownPreCompleteListener.OnCountDownPreComplete();
            } else {
                onCountDownPreUnCompleteListener.OnCountDownPreUnComplete();
            }
        }, XThrowableUtil::commonThrowable, () -> {
            // Posting the event as sticky lets a subscriber that registers after the countdown
            // ends still receive it.
            EventBus.getDefault().postSticky(new CountDownBean());
            disposable.dispose();
        });
    }


    /**
     * 设置倒计时，带倒计时提前多少时间的回调事件
     *
     * @param _countdown_timestamp
     * @param onCountDownPreCompleteListener
     */
    public void setCountDownTimePreTime(long _countdown_timestamp,
                                        long _countdown_pre_second,
                                        OnCountDownPreCompleteListener onCountDownPreCompleteListener) {
        // This overload counts in seconds, not milliseconds. It neither clears an earlier
        // countdown nor posts an event on completion.
        countdown_timestamp = _countdown_timestamp;
        //_countdown_pre_second  秒
        disposable = Observable.interval(1, TimeUnit.SECONDS, AndroidSchedulers.mainThread())
                .take(countdown_timestamp)
                .subscribe(aLong -> {
                    freshCountDown(XUtils.secondToTime((countdown_timestamp -= 1)));
                    // Fires on every tick once fewer than _countdown_pre_second seconds remain;
                    // with 3, it fires for 2, 1 and 0.
                    if (countdown_timestamp < _countdown_pre_second) {
                        onCountDownPreCompleteListener.OnCountDownPreComplete();
                    }
                }, XThrowableUtil::commonThrowable, () -> {
                    disposable.dispose();
                });
    }


    /**
     * 设置倒计时，带倒计时提前10分钟的回调事件
     *
     * @param _countdown_timestamp
     * @param onCountDownPreCompleteListener
     */
    @Deprecated
    public void setCountDownTime(long _countdown_timestamp, OnCountDownPreCompleteListener onCountDownPreCompleteListener) {
        countdown_timestamp = _countdown_timestamp;
        disposable = Observable.interval(1, TimeUnit.SECONDS, AndroidSchedulers.mainThread()).take(countdown_timestamp / 1000).subscribe(aLong -> {
            freshCountDown(XUtils.secondToTime((countdown_timestamp -= 1000) / 1000));
            // The threshold is ten minutes in milliseconds, 600000, so the listener runs on every
            // tick from the one that leaves 599000 ms.
            if (countdown_timestamp < 1000 * 60 * 10) {
                onCountDownPreCompleteListener.OnCountDownPreComplete();
            }
        }, XThrowableUtil::commonThrowable, () -> {
            EventBus.getDefault().postSticky(new CountDownBean());
        });
    }

    /**
     * 设置倒计时                           Deprecated
     *
     * @param _countdown_timestamp ms
     */
    @Deprecated
    public void setCountDownTime(long _countdown_timestamp) {
        countdown_timestamp = _countdown_timestamp;
        // Takes milliseconds; each tick only updates the display, and completion posts the sticky
        // event.
        disposable = Observable.interval(1, TimeUnit.SECONDS, AndroidSchedulers.mainThread()).take(countdown_timestamp / 1000).subscribe(aLong -> {
            freshCountDown(XUtils.secondToTime((countdown_timestamp -= 1000) / 1000));
        }, XThrowableUtil::commonThrowable, () -> {
            EventBus.getDefault().postSticky(new CountDownBean());
        });
    }

    /**
     * 手动取消倒计时
     */
    public void clearCountDown() {
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops ticks once the view leaves the window, so callbacks no longer update a detached
        // view.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    /**
     * Expects at least four strings in day, hour, minute, second order; fewer throws
     * ArrayIndexOutOfBoundsException.
     */
    public void freshCountDown(String... _countdown) {
        tv_day.setText(_countdown[0]);
        tv_hour.setText(_countdown[1]);
        tv_min.setText(_countdown[2]);
        tv_sec.setText(_countdown[3]);
    }


    public interface OnCountDownPreCompleteListener {
        void OnCountDownPreComplete();
    }

    public interface OnCountDownPreUnCompleteListener {
        void OnCountDownPreUnComplete();
    }
}
