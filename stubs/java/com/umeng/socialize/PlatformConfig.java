// Stand-in for Umeng share's PlatformConfig (the share SDK isn't served): keeps the WeChat app id,
// with which WXCallbackActivity reads WeChat's intents. No Weibo or QQ client is reached here, so
// their keys are not kept.
package com.umeng.socialize;

public class PlatformConfig {
    private static String weixinAppId;

    public static void setWeixin(String appId, String secret) {
        weixinAppId = appId;
    }

    public static void setWXFileProvider(String authority) {
    }

    public static void setSinaWeibo(String key, String secret, String redirectUrl) {
    }

    public static void setSinaFileProvider(String authority) {
    }

    public static void setQQZone(String appId, String appKey) {
    }

    public static void setQQFileProvider(String authority) {
    }

    /** The WeChat app id set by setWeixin, null before. */
    public static String getWeixinAppId() {
        return weixinAppId;
    }
}
