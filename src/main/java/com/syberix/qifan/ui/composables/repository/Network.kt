/*
 * Builds one shared Retrofit instance on first access, whose OkHttp client runs the community
 * request interceptor, then the response interceptor, and whose Gson converter parses JSON bodies.
 */
package com.syberix.qifan.ui.composables.repository

import com.syberix.qifan.ui.composables.CommunityRequestInterceptor
import com.syberix.qifan.ui.composables.CommunityResponseInterceptor
import com.syberix.qifan.util.LucasUtil
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object Network {

    // Configure retrofit to parse JSON
    private val FANER_BASE: String = LucasUtil.getBaseUrl()

    /**
     * FANER_BASE is declared first so it is set before this builder reads it; Retrofit rejects a
     * base URL whose path lacks a trailing slash.
     */
    val retrofit: Retrofit = Retrofit.Builder()
        .client(
            OkHttpClient().newBuilder()
                .addInterceptor(CommunityRequestInterceptor())
                .addInterceptor(CommunityResponseInterceptor())
                .build()
        )
        .addConverterFactory(GsonConverterFactory.create())
        .baseUrl(FANER_BASE)
        .build()
}
