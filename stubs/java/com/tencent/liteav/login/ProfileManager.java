// Stand-in for the call scene's ProfileManager (a module of the video SDK's demo that keeps its own
// user accounts; not served): it answers from what the app hands the chat service, the user logged
// in through TUIKit.login with that user's signature. Other users are known by their id only, so
// their name is their id. Callbacks come on the main thread.
package com.tencent.liteav.login;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.qcloud.tim.uikit.TUIKit;

public class ProfileManager {
    private static final ProfileManager INSTANCE = new ProfileManager();

    private final Handler main = new Handler(Looper.getMainLooper());
    private final UserModel self = new UserModel();

    private ProfileManager() {
        self.userAvatar = "";
        self.phone = "";
    }

    public interface GetUserInfoCallback {
        void onSuccess(UserModel model);

        void onFailed(int code, String msg);
    }

    public static ProfileManager getInstance() {
        return INSTANCE;
    }

    /** The logged-in user (userId null while nobody is logged in). */
    public UserModel getUserModel() {
        self.userId = V2TIMManager.getInstance().getLoginUser();
        self.userSig = self.userId == null ? null : TUIKit.getConfigs().getGeneralConfig().getUserSig();
        self.userName = self.userId;
        return self;
    }

    public void getUserInfoByUserId(String userId, GetUserInfoCallback callback) {
        main.post(() -> {
            if (TextUtils.isEmpty(userId)) {
                callback.onFailed(-1, "no user id");
                return;
            }
            UserModel model = new UserModel();
            model.userId = userId;
            model.userName = userId;
            model.userAvatar = "";
            model.phone = "";
            callback.onSuccess(model);
        });
    }
}
