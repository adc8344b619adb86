// Stand-in for AgentWeb's AgentWebConfig (library not served): cookies through android's
// CookieManager, and the WebView's cache folders.
package com.just.agentweb;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.webkit.CookieManager;
import android.webkit.WebView;

import java.io.File;

public class AgentWebConfig {

    private static final String CACHE_DIR = "agentweb-cache";

    public static void syncCookie(String url, String cookie) {
        CookieManager manager = CookieManager.getInstance();
        manager.setAcceptCookie(true);
        manager.setCookie(url, cookie);
        manager.flush();
    }

    public static void removeAllCookies() {
        CookieManager manager = CookieManager.getInstance();
        manager.removeAllCookies(null);
        manager.flush();
    }

    /** Clears the WebView's disk cache (on the main thread, where a WebView may be made) and the folders below. */
    public static void clearDiskCache(Context context) {
        new Handler(Looper.getMainLooper()).post(() -> new WebView(context.getApplicationContext()).clearCache(true));
        deleteTree(new File(getCachePath(context)));
        deleteTree(new File(getExternalCachePath(context)));
    }

    public static String getCachePath(Context context) {
        return context.getCacheDir().getAbsolutePath() + File.separator + CACHE_DIR;
    }

    public static String getExternalCachePath(Context context) {
        File external = context.getExternalCacheDir();
        return (external != null ? external : context.getCacheDir()).getAbsolutePath() + File.separator + CACHE_DIR;
    }

    private static void deleteTree(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteTree(child);
            }
        }
        file.delete();
    }
}
