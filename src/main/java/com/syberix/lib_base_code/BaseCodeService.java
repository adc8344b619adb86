/*
 * Stores the application id and debug flag passed to init, then configures the shared LogUtils
 * settings from them; init must run before logging if console output is to follow the caller's
 * flag rather than the default of true.
 */
package com.syberix.lib_base_code;

import android.app.Application;
import android.content.Context;

import com.blankj.utilcode.util.LogUtils;

public class BaseCodeService {
    private static String applicationId;
    private static boolean is_debug = true;

    public static void init(Application gContext, String _applicationId, boolean _is_debug) {
        applicationId = _applicationId;
        is_debug = _is_debug;
        initXLogConfig(gContext);
    }

    private static void initXLogConfig(Context context) {
        LogUtils.getConfig()
                .setConsoleSwitch(is_debug)
                .setLogHeadSwitch(true)// 设置 log 头信息开关
                .setStackOffset(1);// 设置 log 偏移量，每多封装一层函数就加1
    }
}
