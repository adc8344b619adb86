// Stand-in for QQ's open SDK entry (not served): keeps whether the user granted the permissions
// the QQ SDK asks for. No QQ client is reached here (see com.umeng.socialize.UMShareAPI).
package com.tencent.tauth;

public class Tencent {
    private static boolean permissionGranted;

    public static void setIsPermissionGranted(boolean granted) {
        permissionGranted = granted;
    }
}
