/*
 * Bridges Retrofit's callback Call into a suspend function: await enqueues the request, suspends
 * the caller, then resumes it with the body or with an exception.
 */
package com.syvilix.lib_net.ext

import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/*
协程支持  用于将Retrofit的接口转化成协程的挂起函数
*/
suspend fun <T : Any> Call<T>.await(): T { // 0.首先申明一个suspend包装的挂起函数，将Call<T>实例对象调用await()扩展方法返回T类型的Bean数据类
    return suspendCoroutine {// 1.调用suspendCoroutine函数挂起当前协程, 直到回调恢复它
       // lambda表达式, 参数it是Continuation类型的
        enqueue(object : Callback<T> { // Call.enqueue()异步执行网络请求回调onResponse回调方法
            override fun onResponse(call: Call<T>, response: Response<T>) {
                val body = response.body()
                // Retrofit returns a null body for non-2xx responses, so an HTTP error surfaces as
                // this RuntimeException instead of a null result.
                if (body != null) it.resume(body) else it.resumeWithException(
                    RuntimeException("response body is null")
                )
            }

            override fun onFailure(call: Call<T>, t: Throwable) {
                // Network or conversion errors are rethrown at the await call site.
                it.resumeWithException(t)
            }
        })
    }
}
