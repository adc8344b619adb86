/*
 * Runs loading work in viewModelScope and mirrors its progress and failure into Compose state.
 * launchDataLoad turns isRefreshing on around the block and stores any thrown message in errorMsg,
 * which the UI clears through dismissError.
 */
package com.syberix.qifan.ui.composables.viewmodel

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.LogUtils
import com.syberix.qifan.umeng.share.UmengShareAPI
import com.syberix.qifan.util.LucasUtil
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import retrofit2.HttpException

open class BaseViewModel : ViewModel() {

    val errorMsg: MutableState<String?> = mutableStateOf(null)

    val isRefreshing = mutableStateOf(false)

    /**
     * Each call starts its own coroutine, so overlapping loads share one flag and the first one to
     * finish clears it.
     */
    fun launchDataLoad(block: suspend () -> Unit): Unit {
        viewModelScope.launch {
            isRefreshing.value = true
            try {
                errorMsg.value = null
                block()
                // Keeps the indicator on for 500 ms after the block succeeds.
                delay(500)
            } catch (e: java.lang.Error) {
                LogUtils.d("#HttpException: ${e.message} \n ${e.cause} \n ${e.stackTrace}")
                errorMsg.value = e.message
            } catch (e: HttpException) {
                LogUtils.d("#HttpException: ${e.message} \n response: ${e.cause} \n trace: ${e.stackTrace}")
                errorMsg.value = e.message
            } catch (e: java.lang.Exception) {
                LogUtils.d("#HttpException: ${e.message} \n response: ${e.cause} \n trace: ${e.stackTrace}")
                errorMsg.value = e.message
            } finally {
                // Resets the flag after success or after any caught throwable.
                isRefreshing.value = false
            }
        }
    }

    fun dismissError() {
        errorMsg.value = null
    }

    /**
     * The share link is the web base URL, then the share page path, with momentId as the id
     * parameter.
     */
    fun umengShare(momentId: String, userName: String, content: String) {
        UmengShareAPI.share(
            LucasUtil.getBaseUrlWeb() + "app/communityWX/wxSharePage.html?id=" + momentId,
            content,
            "$userName 在 起范儿 发布了动态，快来看看吧！", null
        )
    }
}
