/*
 * Toast helpers: the debug variants do nothing outside a debug build, and otherwise show and
 * error-log the message with a "shown only in test builds" prefix; showShort and showLong always
 * show.
 */
package com.syberix.lib_base_code.xutils;

import android.view.Gravity;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.syberix.lib_base_code.log.XLogUtils;

public class XToast {
    public static void debugShowShort(String toastMsg){
        if(AppUtils.isAppDebug()){
            ToastUtils.showShort("该信息只会在测试包中显示：\n"+toastMsg);
            XLogUtils.e("该信息只会在测试包中显示：\n"+toastMsg);
        }
    }

    public static void debugShowLong(String toastMsg){
        if(AppUtils.isAppDebug()){
            // Gravity is set on the library's default maker rather than per toast, so it carries
            // over to later toasts; debugShowShort sets no gravity and uses whatever was set last.
            ToastUtils.getDefaultMaker().setGravity(Gravity.CENTER_VERTICAL,0,0);
            ToastUtils.showLong("该信息只会在测试包中显示：\n"+toastMsg);
            XLogUtils.e("该信息只会在测试包中显示：\n"+toastMsg);
        }
    }

    public static void showShort(String toastMsg){
        ToastUtils.getDefaultMaker().setGravity(Gravity.CENTER_VERTICAL,0,0);
        ToastUtils.showShort(toastMsg);
    }
    public static void showLong(String toastMsg){
        ToastUtils.getDefaultMaker().setGravity(Gravity.CENTER_VERTICAL,0,0);
        ToastUtils.showLong(toastMsg);
    }
}
