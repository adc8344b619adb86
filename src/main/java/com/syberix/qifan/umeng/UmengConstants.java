/*
 * Holds the Umeng app key, message secret and the vendor push IDs and keys that UmengHelper passes
 * to the SDKs, plus the distribution channel read from the manifest. CHANNEL is computed once,
 * when the class first loads, so MyApplication.instance() must already return the running
 * application by then.
 */
package com.syberix.qifan.umeng;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.blankj.utilcode.util.LogUtils;
import com.syberix.qifan.MyApplication;

public class UmengConstants {
    public static final String CHANNEL = getChannel(MyApplication.instance().getApplicationContext());

    public static final String APP_KEY = "YOUR_UMENG_APP_KEY";
    public static final String MESSAGE_SECRET = "YOUR_UMENG_MESSAGE_SECRET";

    public static final String MEI_ZU_ID = "YOUR_MEIZU_APP_ID";
    public static final String MEI_ZU_KEY = "YOUR_MEIZU_APP_KEY";

    public static final String MI_ID = "YOUR_MI_APP_ID";
    public static final String MI_KEY = "YOUR_MI_APP_KEY";

    public static final String OPPO_KEY = "YOUR_OPPO_APP_KEY";
    public static final String OPPO_SECRET = "YOUR_OPPO_APP_SECRET";

    /**
     * Reads this package's UMENG_CHANNEL meta-data entry. "huawei" is returned only when the
     * package lookup throws NameNotFoundException. If the bundle lacks the key, Bundle.getString
     * returns null, and that null is what comes back.
     */
    public static String getChannel(Context context) {
        String channel = "huawei";
        try {
            ApplicationInfo ai = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle bundle = ai.metaData;
            channel = bundle.getString("UMENG_CHANNEL");
        } catch (PackageManager.NameNotFoundException e) {
            LogUtils.d("getChannel: " + e.getMessage());
        }
        return channel;
    }
}
