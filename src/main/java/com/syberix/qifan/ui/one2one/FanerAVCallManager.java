/*
 * Links the call layer to the chat login. init takes the process-wide FanerTRTCAVCallImpl,
 * re-attaches its SDK listener and hands it the SDKAppId from the TUIKit config with the current
 * profile's user id and signature. unInit logs the call out and drops the reference. Results of
 * both are only logged, never passed back to callers.
 */
package com.syberix.qifan.ui.one2one;

import android.content.Context;

import com.syberix.lib_base_code.log.XLogUtils;
import com.tencent.liteav.login.ProfileManager;
import com.tencent.liteav.login.UserModel;
import com.tencent.qcloud.tim.uikit.TUIKit;

/**
 * 音视频通话管理: once TIM is logged in, the call (FanerTRTCAVCallImpl) is logged in as the same
 * user with the same signature; on TIM logout it is logged out and leaves any room.
 */
public class FanerAVCallManager {
    private static final String TAG = "FanerAVCallManager";
    private FanerITRTCAVCall mITRTCAVCall;

    private FanerAVCallManager() {
    }

    /**
     * The holder class is loaded on the first getInstance call, so the JVM's class initialisation
     * builds the single manager lazily without explicit locking.
     */
    private static class Holder {
        private static final FanerAVCallManager sInstance = new FanerAVCallManager();
    }

    public static FanerAVCallManager getInstance() {
        return Holder.sInstance;
    }

    /**
     * Calling init again reuses the same shared call object and overwrites its stored user and
     * signature with the profile's current ones.
     */
    public void init(Context context) {
        mITRTCAVCall = FanerTRTCAVCallImpl.sharedInstance(context);
        mITRTCAVCall.init();
        UserModel self = ProfileManager.getInstance().getUserModel();
        // The impl's login only stores these values, so success here means the user id was not
        // empty, not that any server accepted it.
        mITRTCAVCall.login(TUIKit.getConfigs().getGeneralConfig().getSDKAppId(), self.userId, self.userSig,
                new FanerITRTCAVCall.ActionCallBack() {
                    @Override
                    public void onSuccess() {
                        XLogUtils.d(TAG, "通话登录成功 " + self.userId);
                    }

                    @Override
                    public void onError(int errCode, String errInfo) {
                        XLogUtils.e(TAG, "通话登录失败 " + errCode + " " + errInfo);
                    }
                });
    }

    /**
     * Does nothing before init or after a previous unInit, since both leave the reference null.
     */
    public void unInit() {
        if (mITRTCAVCall == null) {
            return;
        }
        mITRTCAVCall.logout(new FanerITRTCAVCall.ActionCallBack() {
            @Override
            public void onSuccess() {
                XLogUtils.d(TAG, "通话已退出");
            }

            @Override
            public void onError(int errCode, String errInfo) {
                XLogUtils.e(TAG, "通话退出失败 " + errCode + " " + errInfo);
            }
        });
        // The shown logout runs its callback before returning, so the reference is cleared only
        // after the success log.
        mITRTCAVCall = null;
    }
}
