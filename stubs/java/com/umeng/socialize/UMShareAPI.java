// Stand-in for Umeng share's UMShareAPI (the share SDK isn't served). Signing in through WeChat or
// QQ answers through the app's UMAuthListener as when the client is not installed here.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.umeng.socialize.bean.SHARE_MEDIA;

public class UMShareAPI {
    /** Marks share 7.1.0 or later: Umeng's common SDK looks for this field, and toasts a warning without it. */
    private static boolean isZyb;
    /** The action a profile request reports to the listener. */
    private static final int ACTION_GET_PROFILE = 2;
    private static UMShareAPI instance;

    public static synchronized UMShareAPI get(Context context) {
        if (instance == null) {
            instance = new UMShareAPI();
        }
        return instance;
    }

    public void getPlatformInfo(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        if (listener == null) {
            return;
        }
        listener.onStart(platform);
        listener.onError(platform, ACTION_GET_PROFILE, new Throwable(platform.notInstalledMessage()));
    }

    /** No platform client returns results to the app here. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
