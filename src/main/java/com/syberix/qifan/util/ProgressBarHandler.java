package com.syberix.qifan.util;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

/**
 * 非侵入式的加载进度条: a spinner over the middle of the activity's content. It is put on the
 * screen at show(), so it can be made before the activity's layout is set (setContentView clears
 * the content). Touches still reach the views below it.
 */
public class ProgressBarHandler {
    private final Activity activity;
    private ProgressBar progressBar;

    public ProgressBarHandler(Context context) {
        this.activity = context instanceof Activity ? (Activity) context : null;
    }

    public void show() {
        if (activity == null) {
            return;
        }
        ViewGroup content = activity.findViewById(android.R.id.content);
        if (content == null) {
            return;
        }
        if (progressBar == null) {
            progressBar = new ProgressBar(activity, null, android.R.attr.progressBarStyleLarge);
            progressBar.setIndeterminate(true);
        }
        if (progressBar.getParent() != content) {
            if (progressBar.getParent() != null) {
                ((ViewGroup) progressBar.getParent()).removeView(progressBar);
            }
            content.addView(progressBar, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        }
        progressBar.bringToFront();
        progressBar.setVisibility(View.VISIBLE);
    }

    public void hide() {
        if (progressBar != null) {
            progressBar.setVisibility(View.GONE);
        }
    }
}
