package com.syberix.qifan;

import android.app.Activity;
import android.app.Application;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.Utils;
import com.syberix.lib_base_code.BaseCodeService;
import com.syberix.qifan.Controller.CacheKnife;
import com.syberix.qifan.umeng.UmengHelper;
import com.syberix.qifan.xapp.AppInitSafeCheck;
import com.syberix.qifan.xapp.AppInitTim;
import com.tencent.mmkv.MMKV;

/**
 * The application. onCreate sets up what every start needs (utilcode, logging, the MMKV store of
 * CacheKnife), runs the signature, debugger and root checks, and follows whether the app is in
 * front. The SDKs that may run only after the user accepted the agreement start in
 * initWithAgreementAgreed: at once when it was accepted before, else from the welcome screen when
 * the user accepts.
 */
public class MyApplication extends Application {
    private static MyApplication instance;

    /**
     * Whether one of the app's activities is in front.
     */
    public volatile boolean isForeground = false;
    private boolean sdkInitialized = false;

    public static MyApplication instance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        Utils.init(this);
        BaseCodeService.init(this, BuildConfig.APPLICATION_ID, BuildConfig.DEBUG);
        MMKV.initialize(this);
        AppInitSafeCheck.checkSafe(this);

        AppUtils.registerAppStatusChangedListener(new Utils.OnAppStatusChangedListener() {
            @Override
            public void onForeground(Activity activity) {
                isForeground = true;
            }

            @Override
            public void onBackground(Activity activity) {
                isForeground = false;
            }
        });

        if (CacheKnife.INSTANCE.agreementAgreed()) {
            initWithAgreementAgreed();
        }
    }

    /**
     * Starts the SDKs that need the user's agreement: Umeng (statistics, push, share) and the IM
     * (TUIKit). Runs once per process.
     */
    public synchronized void initWithAgreementAgreed() {
        if (sdkInitialized) {
            return;
        }
        sdkInitialized = true;
        LogUtils.d("用户已同意协议，初始化SDK");
        UmengHelper.init();
        AppInitTim.initTim(this);
    }
}
