/*
 * queries XNet with the given map and wraps the paged UserBean list in a Result.
 */
package com.syberix.qifan.network

import com.syvilix.lib_net.response.XNetPageBean
import com.syberix.qifan.databean.UserBean

suspend fun getKjTLExaminerTypeAll(queryMap: Map<String, String>): Result<XNetPageBean<ArrayList<UserBean>>> {

    val result = XNet.getKjTLExaminerTypeAll(queryMap)

    return if (isSec(result)){
        Result.success(result.apiData)
    } else{
        // only the status goes into the message, and the response's apiData is dropped.
        Result.failure(RuntimeException("response status is ${result.status}"))
    }

}
