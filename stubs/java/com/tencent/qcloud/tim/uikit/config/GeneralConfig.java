// Stand-in for TUIKit's GeneralConfig (not served): the app id given to TUIKit.init, the user and
// signature of the last TUIKit.login, and the longest video the kit records, in seconds.
package com.tencent.qcloud.tim.uikit.config;

public class GeneralConfig {
    private int sdkAppId;
    private String userId;
    private String userSig;
    private int videoRecordMaxTime;

    public int getSDKAppId() {
        return sdkAppId;
    }

    public void setSDKAppId(int sdkAppId) {
        this.sdkAppId = sdkAppId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserSig() {
        return userSig;
    }

    public void setUserSig(String userSig) {
        this.userSig = userSig;
    }

    public int getVideoRecordMaxTime() {
        return videoRecordMaxTime;
    }

    public void setVideoRecordMaxTime(int videoRecordMaxTime) {
        this.videoRecordMaxTime = videoRecordMaxTime;
    }
}
