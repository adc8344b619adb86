/*
 * Posts an error report as a form to the given address on a new OkHttp client. The form adds the
 * app version, the OS, the current user's id and the address itself.
 */
package com.syberix.qifan.network;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.Utils;
import com.syberix.qifan.util.LucasUtil;

import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

public class HttpUtil {

    /**
     * A null data becomes a single space and a missing user becomes an empty id. The address is
     * sent both as the target and as the "url" field.
     */
    public static void send_bug(String data, String address, Callback callback) {

        OkHttpClient client = new OkHttpClient();
        FormBody body = new FormBody.Builder()
                .add("data", data == null ? " " : data)
                .add("version", AppUtils.getAppVersionName())
                .add("os", "android")
                .add("user", LucasUtil.getUser(Utils.getApp()) == null ? "" : LucasUtil.getUser(Utils.getApp()).getId())
                .add("url", address)
                .add("parameter", "0")
                .build();
        Request request = new Request.Builder()
                .url(address)
                .post(body)
                .build();
        // enqueue returns at once; the callback runs later on an OkHttp thread, not the UI thread.
        client.newCall(request).enqueue(callback);
    }
}
