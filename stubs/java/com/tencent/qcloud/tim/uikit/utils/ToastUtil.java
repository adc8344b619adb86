// Stand-in for TUIKit's ToastUtil (not served): shows a long toast from any thread.
package com.tencent.qcloud.tim.uikit.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.blankj.utilcode.util.Utils;
import com.tencent.qcloud.tim.uikit.TUIKit;

public class ToastUtil {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public static void toastLongMessage(String message) {
        MAIN.post(() -> {
            Context context = TUIKit.getAppContext() != null ? TUIKit.getAppContext() : Utils.getApp();
            Toast.makeText(context, message, Toast.LENGTH_LONG).show();
        });
    }
}
