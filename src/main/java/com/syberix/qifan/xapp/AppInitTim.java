/*
 * Starts the instant messaging UI kit with the application context, the app ID constant and the
 * configs built by ConfigHelper.
 */
package com.syberix.qifan.xapp;

import android.app.Application;

import com.blankj.utilcode.util.LogUtils;
import com.tencent.qcloud.tim.uikit.TUIKit;
import com.syberix.qifan.Tim.helper.ConfigHelper;

public class AppInitTim  {

    //即时通信应用的唯一标识
    public static final int SDKAPPID = 0;
    //用于针对应用的敏感操作进行签名加密
    private static final String SECRETKEY = "";
    //过期时间 单位s 默认7天
    private static final int EXPIRETIME = 60 * 60 * 24 * 7;

    public static void initTim(Application myApplication) {
        LogUtils.e("初始化Tim initTim");
        TUIKit.init(myApplication, SDKAPPID, new ConfigHelper().getConfigs());
    }
}
