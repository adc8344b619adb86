// Stand-in for TUIKit, the chat SDK's UI kit (not served): it starts and logs in to the in-process
// chat service (V2TIMManager), keeps the logged-in user and signature in its GeneralConfig, and
// hands every new message to the IMEventListeners added (each added once), on the main thread.
package com.tencent.qcloud.tim.uikit;

import android.content.Context;

import com.tencent.imsdk.v2.V2TIMAdvancedMsgListener;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tim.uikit.base.IMEventListener;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;
import com.tencent.qcloud.tim.uikit.config.TUIKitConfigs;

import java.util.ArrayList;
import java.util.List;

/**
 * Starts the in-process chat service in init, which takes the given configs (keeping the current
 * ones when null) and removes and re-adds its one message listener so that calling init again
 * doesn't register it twice; login and logout store or clear the user id and signature in the
 * general config only after the service reports success.
 */
public class TUIKit {
    private static final String MODULE = "TUIKit";
    private static final List<IMEventListener> listeners = new ArrayList<>();
    private static final V2TIMAdvancedMsgListener messages = new V2TIMAdvancedMsgListener() {
        @Override
        public void onRecvNewMessage(V2TIMMessage msg) {
            for (IMEventListener listener : new ArrayList<>(listeners)) {
                listener.onNewMessage(msg);
            }
        }
    };
    private static Context appContext;
    private static TUIKitConfigs configs = TUIKitConfigs.getConfigs();

    public static void init(Context context, int sdkAppID, TUIKitConfigs kitConfigs) {
        appContext = context.getApplicationContext();
        if (kitConfigs != null) {
            configs = kitConfigs;
        }
        configs.getGeneralConfig().setSDKAppId(sdkAppID);
        V2TIMManager.getInstance().initSDK(context, sdkAppID);
        V2TIMManager.getMessageManager().removeAdvancedMsgListener(messages);
        V2TIMManager.getMessageManager().addAdvancedMsgListener(messages);
    }

    /** The application's context, once init has run. */
    public static Context getAppContext() {
        return appContext;
    }

    public static TUIKitConfigs getConfigs() {
        return configs;
    }

    public static void login(String userid, String usersig, IUIKitCallBack callback) {
        V2TIMManager.getInstance().login(userid, usersig, new V2TIMCallback() {
            @Override
            public void onSuccess() {
                configs.getGeneralConfig().setUserId(userid);
                configs.getGeneralConfig().setUserSig(usersig);
                callback.onSuccess(null);
            }

            @Override
            public void onError(int code, String desc) {
                callback.onError(MODULE, code, desc);
            }
        });
    }

    public static void logout(IUIKitCallBack callback) {
        V2TIMManager.getInstance().logout(new V2TIMCallback() {
            @Override
            public void onSuccess() {
                configs.getGeneralConfig().setUserId(null);
                configs.getGeneralConfig().setUserSig(null);
                if (callback != null) {
                    callback.onSuccess(null);
                }
            }

            @Override
            public void onError(int code, String desc) {
                if (callback != null) {
                    callback.onError(MODULE, code, desc);
                }
            }
        });
    }

    public static void addIMEventListener(IMEventListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public static void removeIMEventListener(IMEventListener listener) {
        listeners.remove(listener);
    }
}
