/*
 * Runs start-up integrity checks in a fixed order: signing certificate fingerprint first, then an
 * attached debugger, then root detection. A failing check ends the process. The signature and root
 * cases go through killSelf, which first closes all activities and shows the home screen. The
 * debugger case kills the process directly.
 */
package com.syberix.qifan.xapp;

import android.app.Application;
import android.os.Debug;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.DeviceUtils;
import com.syberix.qifan.util.SignCheck;

public class AppInitSafeCheck {



    public static void checkSafe(Application myApplication) {
        chechSign(myApplication);
        detectedDynamicDebug();
        if (DeviceUtils.isDeviceRooted()){
            killSelf();
        }
    }



    public static void chechSign(Application app) {
        SignCheck signCheck = new SignCheck(app, "B5:22:0A:75:D9:F1:D5:48:4A:09:AE:78:A9:97:AE:1D:6D:BF:4B:F4");
        boolean isValid = signCheck.check();
        if (!isValid) {
            killSelf();
        }

    }


    public static void killSelf() {
        ActivityUtils.finishAllActivities();
        ActivityUtils.startHomeActivity();
        android.os.Process.killProcess(android.os.Process.myPid());//杀进程

    }

    /**
     * 检测是否动态调试
     */
    public static void detectedDynamicDebug() {
        boolean isDebug = Debug.isDebuggerConnected();
        if (isDebug) {
            android.os.Process.killProcess(android.os.Process.myPid());
            // Reached only if killProcess has not already ended the process; exits the VM with
            // status 1.
            System.exit(1);

        }
    }

}
