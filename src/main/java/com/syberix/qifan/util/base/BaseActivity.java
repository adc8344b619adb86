package com.syberix.qifan.util.base;

import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.syberix.qifan.databean.UserBean;
import com.syberix.qifan.util.LucasUtil;
import com.syberix.qifan.util.ProgressBarHandler;

import io.reactivex.disposables.Disposable;

/**
 * Activity 基类 for pages that set their own layout and find their own views: mContext, the
 * logged-in user as the page opens, the loading spinner and the status bar text colour.
 */
public class BaseActivity extends AppCompatActivity {
    protected final String TAG = getClass().getSimpleName();
    public BaseActivity mContext;
    //非侵入式的加载进度条
    public ProgressBarHandler mProgressBarHandler;
    public UserBean userBean;
    /** The page's last network request; disposed with the page. */
    public Disposable disposable;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        if (LucasUtil.isLogin()) {
            userBean = LucasUtil.getUser();
        }
        mProgressBarHandler = new ProgressBarHandler(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    /**
     * 更改状态栏的颜色文字
     *
     * @param isBlack 是否使用黑色文字
     */
    public void changeStatusBarTextColor(boolean isBlack) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(isBlack
                    ? View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR // 亮色状态栏，黑色文字
                    : View.SYSTEM_UI_FLAG_VISIBLE);
        }
    }
}
