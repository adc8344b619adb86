/*
 * Uploads through XNet.uploadVideo, logs the map and the outcome, and wraps the response in a
 * Result according to isSec.
 */
package com.syberix.qifan.network

import com.blankj.utilcode.util.LogUtils
import com.syvilix.lib_net.response.XNetBaseResult

internal suspend fun uploadVideo(map: Map<String, String>): Result<XNetBaseResult<Any>> {

    // Logs the map's keys and values as two separate collections before the call.
    LogUtils.d("考级#uploadVideo", map.keys, map.values)
    // If this call throws, neither outcome line is logged and the exception reaches the caller.
    val result = XNet.uploadVideo(map)
    return if (isSec(result)) {
        LogUtils.d("考级#uploadVideo", "考级视频上传成功")
        Result.success(result)
    } else {
        LogUtils.d("考级#uploadVideo", "考级视频上传失败")
        Result.failure(RuntimeException("response status is ${result.status}"))
    }
}
