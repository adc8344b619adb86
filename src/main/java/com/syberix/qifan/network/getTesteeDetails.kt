package com.syberix.qifan.network

import com.syvilix.lib_net.response.XNetBaseResult
import com.syberix.qifan.ui.institution.bean.ExamineeBean

suspend fun getTesteeDetails(queryMap: Map<String, String>): Result<XNetBaseResult<ExamineeBean>> {

    val result = XNet.getTesteeDetails(queryMap)

    // the whole response is handed on, not just its data
    return if (isSec(result)){
        // callers unwrap apiData themselves; on failure only the status survives, in the message
        Result.success(result)
    } else{
        Result.failure(RuntimeException("response status is ${result.status}"))
    }

}
