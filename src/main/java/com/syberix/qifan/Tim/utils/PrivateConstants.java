/*
 * Holds compile-time constants for the crash-reporting app id and for each vendor push channel,
 * grouped per vendor as string ids, keys or secrets plus a long business id. Because they are
 * static final strings and primitives, javac inlines them into callers, so a changed value takes
 * effect only after every reading class is recompiled.
 */
package com.syberix.qifan.Tim.utils;

/**
 *  PrivateConstants 配置第三方厂商通道参数
 */
public class PrivateConstants {

    //Bugly APPID

    public static final String BUGLY_APPID = "";

    //魅族推送相关参数
    public static final String MZ_PUSH_APPID = "";
    public static final String MZ_PUSH_APPKEY = "";
    public static final long MZ_PUSH_BUZID = 0;

    //Google推送相关参数
    public static final long GOOGLE_FCM_PUSH_BUZID = 0;

    //华为推送相关参数
    public static final String HW_PUSH_APPID = "YOUR_HW_PUSH_APPID";
    public static final long HW_PUSH_BUZID = 0;

    //小米推送相关参数
    public static final String XM_PUSH_APPID = "";
    public static final String XM_PUSH_APPKEY = "";
    public static final long XM_PUSH_BUZID = 0;

    //oppo推送相关参数
    public static final String OPPO_PUSH_APPKEY = "YOUR_OPPO_PUSH_APPKEY";
    /**
     * The OPPO group is the only one that carries a separate app secret next to its key and id.
     */
    public static final String OPPO_PUSH_APPSECRET = "YOUR_OPPO_PUSH_APPSECRET";
    public static final String OPPO_PUSH_APPID = "";
    public static final long OPPO_PUSH_BUZID = 0;

    //vivo推送相关参数
    public static final String VIVO_PUSH_APPKEY = "";
    public static final String VIVO_PUSH_APPID = "";
    public static final long VIVO_PUSH_BUZID = 0;

}
