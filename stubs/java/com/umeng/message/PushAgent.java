// Stand-in for Umeng push's PushAgent (the push SDK isn't served and needs its servers): registering
// makes a device token on this device, keeps it in the app's own storage and hands it to the
// app's callback; alias removal answers through the app's callback.
package com.umeng.message;

import android.content.Context;
import android.content.SharedPreferences;

import com.umeng.message.api.UPushRegisterCallback;

import java.util.UUID;

public class PushAgent {
    /** Marks push 6.2.0 or later: Umeng's common SDK looks for this field, and toasts a warning without it. */
    private static boolean isZyb;
    private static final String PREFS = "umeng_push";
    private static final String KEY_TOKEN = "device_token";
    private static PushAgent instance;
    private static String appKey;

    private final SharedPreferences prefs;
    private String resourcePackageName;
    private int displayNotificationNumber;
    private UmengMessageHandler messageHandler;
    private UmengNotificationClickHandler notificationClickHandler;

    private PushAgent(Context context) {
        prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public static void setup(Context context, String key, String secret) {
        appKey = key;
    }

    public static synchronized PushAgent getInstance(Context context) {
        if (instance == null) {
            instance = new PushAgent(context.getApplicationContext());
        }
        return instance;
    }

    public void setResourcePackageName(String packageName) {
        resourcePackageName = packageName;
    }

    public void setDisplayNotificationNumber(int number) {
        displayNotificationNumber = number;
    }

    public void setMessageHandler(UmengMessageHandler handler) {
        messageHandler = handler;
    }

    public void setNotificationClickHandler(UmengNotificationClickHandler handler) {
        notificationClickHandler = handler;
    }

    /** The token of this device, "" before the first registration. */
    public String getRegistrationId() {
        return prefs.getString(KEY_TOKEN, "");
    }

    /** Makes this device's token once, keeps it, and answers it to the callback. */
    public void register(UPushRegisterCallback callback) {
        String token;
        synchronized (this) {
            token = getRegistrationId();
            if (token.isEmpty()) {
                token = (UUID.randomUUID().toString() + UUID.randomUUID().toString())
                        .replace("-", "").substring(0, 44);
                prefs.edit().putString(KEY_TOKEN, token).commit();
            }
        }
        if (callback != null) {
            callback.onSuccess(token);
        }
    }

    public void deleteAlias(String alias, String type, UTrack.ICallBack callback) {
        if (callback != null) {
            callback.onMessage(true, "alias " + alias + " (" + type + ") removed");
        }
    }
}
