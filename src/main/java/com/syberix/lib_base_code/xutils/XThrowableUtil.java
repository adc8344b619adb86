/*
 * Logs a throwable's message as an error, and netThrowable also toasts a network failure notice.
 * Each call sets the shared stack offset to 2 for its log line and then restores the default of 1.
 */
package com.syberix.lib_base_code.xutils;

import com.blankj.utilcode.util.ToastUtils;
import com.syberix.lib_base_code.log.XLogUtils;

public class XThrowableUtil {
    public static void netThrowable(Throwable throwable){
        XLogUtils.setStackOffset(2);
        XLogUtils.e(throwable.getMessage());
        ToastUtils.showShort("网络请求失败！");
        XLogUtils.setDefaultStackOffset();
    }
    public static void commonThrowable(Throwable throwable){
        XLogUtils.setStackOffset(2);
        XLogUtils.e(throwable.getMessage());
        XLogUtils.setDefaultStackOffset();
    }

}
