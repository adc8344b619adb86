/*
 * Rewrites 403 responses to requests whose encoded path contains MOMENT. Their body becomes a
 * small JSON object with status 403, a fixed message and a null data field. The status code,
 * headers and content type are kept. Every other path or status code is returned unchanged.
 */
package com.syberix.qifan.ui.composables

import com.blankj.utilcode.util.LogUtils
import com.google.gson.JsonObject
import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.ResponseBody

class CommunityResponseInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val originalRequest = chain.request()
        val originalResponse = chain.proceed(originalRequest)

        // This is a substring match, so any path containing "moment" anywhere qualifies.
        if(originalRequest.url.encodedPath.contains(MOMENT)){
            when(originalResponse.code) {
                403 -> {
                    val json = JsonObject().apply {
                        addProperty("status", 403)
                        addProperty("message", "身份信息错误")
                        add("data", null)
                    }
                    // This throws if the 403 response has no body.
                    val contentType = originalResponse.body!!.contentType()
                    val newResponseBody = ResponseBody.create(
                        contentType,
                        json.toString()
                    )
                    // The old body is closed only after its content type has been read; the new
                    // body depends on a String alone.
                    originalResponse.body?.close()
                    LogUtils.d(
                        "MomentResponseInterceptor",
                        contentType,
                        json.toString()
                    )
                    // newBuilder keeps the original 403 code and headers while swapping in the new
                    // body.
                    return originalResponse.newBuilder()
                        .body(newResponseBody)
                        .build()
                }
            }

        }
        return originalResponse
    }
}
