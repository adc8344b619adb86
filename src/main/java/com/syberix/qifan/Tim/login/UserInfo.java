package com.syberix.qifan.Tim.login;

import com.tencent.qcloud.tim.uikit.TUIKit;

/**
 * The user the chat (TIM) is logged in as: the id and signature of the last successful
 * TUIKit.login, kept in TUIKit's general config. Both are null while nobody is logged in, and
 * TIMManager then falls back to the app's user and the cached service token.
 */
public class UserInfo {
    private static final UserInfo sInstance = new UserInfo();

    private UserInfo() {
    }

    public static UserInfo getInstance() {
        return sInstance;
    }

    public String getUserId() {
        return TUIKit.getConfigs().getGeneralConfig().getUserId();
    }

    public String getUserSig() {
        return TUIKit.getConfigs().getGeneralConfig().getUserSig();
    }
}
