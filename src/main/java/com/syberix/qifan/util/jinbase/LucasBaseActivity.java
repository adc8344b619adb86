package com.syberix.qifan.util.jinbase;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.syberix.qifan.R;
import com.syberix.qifan.util.ProgressBarHandler;

import io.reactivex.disposables.Disposable;

/**
 * Activity 基类 (ButterKnife): beforeView, then the layout from bindContentView with its views
 * bound, then afterView. A header back button (img_back) closes the page. The subscription in
 * disposable ends with the activity.
 */
public abstract class LucasBaseActivity extends AppCompatActivity {
    protected final String TAG = getClass().getSimpleName();
    public LucasBaseActivity mContext;
    //非侵入式的加载进度条
    public ProgressBarHandler mProgressBarHandler;
    protected Disposable disposable;
    private Unbinder unbinder;

    public abstract int bindContentView();

    public void beforeView() {
    }

    public void afterView() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        beforeView();
        setContentView(bindContentView());
        unbinder = ButterKnife.bind(this);
        mProgressBarHandler = new ProgressBarHandler(this);
        View back = findViewById(R.id.img_back);
        if (back != null) {
            back.setOnClickListener(v -> finish());
        }
        afterView();
    }

    @Override
    protected void onDestroy() {
        unsubscribe();
        if (unbinder != null) {
            unbinder.unbind();
        }
        super.onDestroy();
    }

    /**
     * 资源回收
     */
    protected void unsubscribe() {
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }
}
