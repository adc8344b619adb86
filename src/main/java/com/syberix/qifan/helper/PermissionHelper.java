/*
 * Wraps the utilcode PermissionUtils runtime-permission flow behind fixed sets of permission group
 * names, and each public request method passes its groups and optional listeners to one private
 * request method. That method always asks again after a rationale, counts how many single
 * permissions the groups expand to, and calls the granted listener only when that many came back
 * granted. On denial it shows the app-settings dialog if anything was denied forever, then calls
 * the denied listener if one was given. The dialog is shown on the current top activity and can
 * send the user to the app's system details page.
 */
package com.syberix.qifan.helper;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import com.blankj.utilcode.constant.PermissionConstants;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.UtilsTransActivity;

import java.util.List;

public class PermissionHelper {

    public static void requestCamera(final OnPermissionGrantedListener listener){
        request(listener,"CAMERA");
    }
    /**
     * READ_PHONE_STATE is passed as a raw manifest permission next to the group names, in the same
     * varargs array.
     */
    public static void requestCameraAndStorageAndPhoneState(final OnPermissionGrantedListener listener,final OnPermissionDeniedListener deniedListener){
        request(listener,deniedListener,"CAMERA","STORAGE", Manifest.permission.READ_PHONE_STATE);
    }
    public static void requestCameraAndStorage(final OnPermissionGrantedListener listener){
        request(listener,"CAMERA","STORAGE");
    }

    public static void requestCameraAndStorage(final OnPermissionGrantedListener grantedListener, final OnPermissionDeniedListener deniedListener){
        request(grantedListener,deniedListener,"CAMERA","STORAGE");
    }

    public static void requestCameraAndStorageAndAudio(final OnPermissionGrantedListener grantedListener, final OnPermissionDeniedListener deniedListener){
        request(grantedListener,deniedListener,"CAMERA","STORAGE","MICROPHONE");
    }

    public static void requestStorage(final OnPermissionGrantedListener listener){
        request(listener,"STORAGE");
    }

    public static void requestStorage(final OnPermissionGrantedListener listener, final OnPermissionDeniedListener deniedListener){
        request(listener,deniedListener,"STORAGE");
    }
    public static void requestPhone(final OnPermissionGrantedListener listener){
        request(listener,"PHONE");
    }

    public static void requestMicroPhoneAndStorage(final OnPermissionGrantedListener listener){
        request(listener,"MICROPHONE" ,"STORAGE");
    }

    public static void requestMicroPhoneAndStorage(final OnPermissionGrantedListener listener, final OnPermissionDeniedListener deniedListener){
        request(listener,deniedListener,"MICROPHONE" ,"STORAGE");
    }

    public static void requestMicroPhoneAndCamera(final OnPermissionGrantedListener listener){
        request(listener,"MICROPHONE" ,"CAMERA");
    }
    public static void requestMicroPhoneAndCamera(final OnPermissionGrantedListener listener, final OnPermissionDeniedListener deniedListener){
        request(listener,deniedListener,"MICROPHONE" ,"CAMERA");
    }

    public static void requestMicroPhoneAndCameraAndStorage(final OnPermissionGrantedListener listener, final OnPermissionDeniedListener deniedListener){
        request(listener,deniedListener,"MICROPHONE" ,"CAMERA","STORAGE");
    }

    public static void requestPhone(final OnPermissionGrantedListener grantedListener, final OnPermissionDeniedListener deniedListener){
        request(grantedListener,deniedListener,"PHONE");
    }
    public static void requestSms(final OnPermissionGrantedListener listener){
        request(listener,"SMS");
    }
    public static void requestLocation(final OnPermissionGrantedListener listener){
        request(listener,"LOCATION");
    }

    /**
     * Variant without a denied listener: it passes null, so a denial may still show the settings
     * dialog but notifies no caller.
     */
    private static void request(final OnPermissionGrantedListener grantedListener,final String... permissions){
        PermissionHelper.request(grantedListener,null,permissions);
    }

    private static void request(final OnPermissionGrantedListener grantedListener, final OnPermissionDeniedListener deniedListener,final String... permissions){
        // WrongConstant is suppressed because the groups arrive as a plain String array rather
        // than annotated constants. The rationale hook always answers again(true), so the request
        // goes on without showing the user any explanation first.
        @SuppressLint("WrongConstant") PermissionUtils permissionRequest = PermissionUtils.permission(permissions)
                .rationale(new PermissionUtils.OnRationaleListener() {
                    @Override
                    public void rationale(UtilsTransActivity activity, final PermissionUtils.OnRationaleListener.ShouldRequest shouldRequest) {
                        shouldRequest.again(true);
                    }
                });
        permissionRequest .callback(new PermissionUtils.FullCallback() {
            @Override
            public void onGranted(List<String> permissionsGranted) {
                if (grantedListener != null){
                    // The expected total is the sum of each group's expansion. For example, if
                    // CAMERA expanded to one permission and STORAGE to two, the listener fires
                    // only when exactly three names are in permissionsGranted, and a partial grant
                    // leaves it silent.
                    int permissionsNeedCount = 0;
                    for (String permission:permissions){
                        permissionsNeedCount += PermissionConstants.getPermissions(permission).length;
                    }
                    if (permissionsNeedCount == permissionsGranted.size()) {
                        //权限申请成功
                        grantedListener.onPermissionGranted();
                    }
                }
                LogUtils.d(permissionsGranted);
            }

            @Override
            public void onDenied(List<String> permissionsDeniedForever,List<String> permissionsDenied) {
                // Only forever-denied permissions bring up the settings dialog, while the denied
                // listener below runs for every denial, forever or not.
                if (!permissionsDeniedForever.isEmpty()) {
                    showOpenAppSettingDialog();
                }
                if (deniedListener != null) {
                    deniedListener.onPermissionDenied();
                }
                LogUtils.d(permissionsDeniedForever, permissionsDenied);
            }
        }).request();
    }

    /**
     * 弹出打开应用设置权限对话框
     */
    public static void showOpenAppSettingDialog() {
        // Uses whichever activity is on top, and does nothing when there is none or it is
        // finishing.
        Activity act = ActivityUtils.getTopActivity();
        if(act != null && !act.isFinishing()){
            new AlertDialog.Builder(act)
                    .setTitle(android.R.string.dialog_alert_title)
                    .setMessage("我们需要您拒绝的某些权限或系统无法应用失败，请手动将页面设置为授权，否则该功能将无法正常使用！")
                    .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Sends the user to this app's system details page to grant
                            // permissions by hand. No result is awaited, so the caller learns of a
                            // change only by requesting again.
                            PermissionUtils.launchAppDetailsSettings();
                        }
                    })
                    .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                        // Cancel only dismisses, and because of setCancelable(false) below, these
                        // two buttons are the only way to close the dialog.
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                        }
                    })
                    .setCancelable(false)
                    .create()
                    .show();
        }
    }

    /**
     * Callback with no arguments: the caller learns only that the full expected count was granted,
     * not which permissions.
     */
    public interface OnPermissionGrantedListener {
        void onPermissionGranted();
    }
    /**
     * Called after any denial, after the settings dialog has been shown if there was one, and it
     * carries no list of the denied permissions.
     */
    public interface OnPermissionDeniedListener {
        void onPermissionDenied();
    }
}
