package com.syberix.qifan.util.base;

import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.syberix.qifan.util.ProgressBarHandler;

/**
 * Activity 基类 for pages that set their own layout and find their own views: mContext, the
 * loading spinner and the status bar text colour.
 */
public class BaseActivity extends AppCompatActivity {
    protected final String TAG = getClass().getSimpleName();
    public BaseActivity mContext;
    //非侵入式的加载进度条
    public ProgressBarHandler mProgressBarHandler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        mProgressBarHandler = new ProgressBarHandler(this);
    }

    /**
     * 更改状态栏的颜色文字
     *
     * @param isBlack 是否使用黑色文字
     */
    public void changeStatusBarTextColor(boolean isBlack) {
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(isBlack
                    ? View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR // 亮色状态栏，黑色文字
                    : View.SYSTEM_UI_FLAG_VISIBLE);
        }
    }
}
