/*
 * Wraps a suspend call that returns a Result into LiveData that emits one Result per run, turning
 * a thrown exception into a failure after a toast.
 */
package com.syvilix.lib_net.ext

import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import com.blankj.utilcode.util.ToastUtils
import kotlin.coroutines.CoroutineContext

// 将挂起请求包装成liveData，请求抛出异常时提示并发出失败的结果
inline fun <T> fire(
    context: CoroutineContext,
    crossinline block: suspend () -> Result<T>)
        : LiveData<Result<T>> =
    liveData(context) {
        val result: Result<T> = try {
            block()
        } catch (e: Exception) {
            e.printStackTrace()
            ToastUtils.showShort("请求异常")
            Result.failure(e)
        }
        emit(result)
    }
