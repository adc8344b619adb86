/*
 * Adds fixed JSON, browser-like User-Agent, device-id and app-version headers to every outgoing
 * request, then continues the chain. When LucasUtil reports a login, it also adds mobile,
 * timestamp and sign headers, which come from the helper functions in this package.
 */
package com.syberix.qifan.ui.composables

import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.DeviceUtils
import com.syberix.qifan.network.XNet
import com.syberix.qifan.util.LucasUtil
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

class CommunityRequestInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val originalRequest = chain.request()
        val builder: Request.Builder = originalRequest.newBuilder()
            .header("Accept", "application/json; text/html; charset=utf-8")
            .header("User-Agent", "GetFan/${AppUtils.getAppVersionName()}" +
                    " (" +
                    "Linux; U; " +
                "Android + ${DeviceUtils.getSDKVersionName()}; zh-cn; +${DeviceUtils.getModel()}) " +
                    "AppleWebKit/534.30 (KHTML, like Gecko) " +
                    "Version/4.0 Mobile Safari/534.30")
            .header("User-devices", XNet.getDeviceId())
            .header("version", version())
        // Logged-out requests get only the common headers.
        return if(LucasUtil.isLogin()) {
            // the same timestamp is sent and signed
            val time = timestamp()
            // Header order does not matter here, because header() replaces any same-named header
            // already on the builder.
            builder
                .header("mobile", mobile())
                .header("timestamp", time)
                .header("sign", sign(time))
                .build()
                .let { chain.proceed(it) }
        }else {
            chain.proceed(builder.build())
        }
    }
}
