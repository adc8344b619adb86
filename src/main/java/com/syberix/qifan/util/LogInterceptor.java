package com.syberix.qifan.util;

import com.blankj.utilcode.util.LogUtils;
import com.syberix.qifan.network.XNet;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.Buffer;

/**
 * Adds the app's request headers (XNet.getHead: the login sign once signed in, version, device)
 * and logs each request (method, URL, form or JSON body) and its answer (code, time, body). The
 * body is read through peekBody, so the caller still gets all of it.
 */
public class LogInterceptor implements Interceptor {
    private static final String TAG = "网络日志";
    private static final long MAX_LOGGED_BODY = 64 * 1024;

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request.Builder signed = chain.request().newBuilder();
        for (Map.Entry<String, String> head : XNet.INSTANCE.getHead().entrySet()) {
            signed.header(head.getKey(), head.getValue());
        }
        Request request = signed.build();
        String requestBody = "";
        if (request.body() != null && isText(request.body().contentType())
                && request.body().contentLength() <= MAX_LOGGED_BODY) {
            Buffer buffer = new Buffer();
            request.body().writeTo(buffer);
            requestBody = buffer.readUtf8();
        }
        LogUtils.dTag(TAG, request.method() + " " + request.url(), requestBody);

        long start = System.nanoTime();
        Response response;
        try {
            response = chain.proceed(request);
        } catch (IOException e) {
            LogUtils.eTag(TAG, request.method() + " " + request.url() + " failed: " + e.getMessage());
            throw e;
        }
        long tookMs = TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - start);
        ResponseBody peeked = response.peekBody(MAX_LOGGED_BODY);
        String body = isText(peeked.contentType()) ? peeked.string() : "(" + peeked.contentType() + ")";
        LogUtils.dTag(TAG, response.code() + " " + request.url() + " (" + tookMs + "ms)", body);
        return response;
    }

    /**
     * Form, JSON and text bodies are logged; files and other binary bodies are not.
     */
    private static boolean isText(MediaType type) {
        return type == null || "text".equals(type.type()) || "json".equals(type.subtype())
                || "x-www-form-urlencoded".equals(type.subtype());
    }
}
