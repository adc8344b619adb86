package com.syvilix.lib_net

import com.blankj.utilcode.util.LogUtils
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

/**
 * Base of a network entry point: one Retrofit over one OkHttpClient. The subclass names the base
 * URL and the headers; the headers are asked for again on every request, so a login or logout
 * takes effect at once. Retrofit is built on the first create(), after the subclass is set up.
 */
abstract class XBaseNet {

    abstract fun getBaseUrl(): String

    abstract fun getHead(): HashMap<String, String>

    private val retrofit: Retrofit by lazy {
        Retrofit.Builder()
            .baseUrl(getBaseUrl())
            .client(okHttpClient())
            .addConverterFactory(GsonConverterFactory.create())
            .build()
    }

    fun <T> create(service: Class<T>): T = retrofit.create(service)

    private fun okHttpClient(): OkHttpClient {
        val headers = Interceptor { chain ->
            val builder = chain.request().newBuilder()
            for ((name, value) in getHead()) {
                builder.header(name, value)
            }
            chain.proceed(builder.build())
        }
        val log = Interceptor { chain ->
            val request = chain.request()
            val start = System.nanoTime()
            val response = chain.proceed(request)
            val tookMs = TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - start)
            LogUtils.dTag(XNetConst.XNET_LOG_TAG, "${request.method} ${request.url} -> ${response.code} (${tookMs}ms)")
            response
        }
        return OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .writeTimeout(30, TimeUnit.SECONDS)
            .addInterceptor(headers)
            .addInterceptor(log)
            .build()
    }
}
