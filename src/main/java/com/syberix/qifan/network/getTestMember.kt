/*
 * fetches a paged ExamineeBean list for the query map, and the response becomes Result.success of
 * its apiData or a failure.
 */
package com.syberix.qifan.network

import com.syvilix.lib_net.response.XNetPageBean
import com.syberix.qifan.ui.institution.bean.ExamineeBean

suspend fun getTestMember(queryMap: Map<String, String>): Result<XNetPageBean<ArrayList<ExamineeBean>>> {

    val result = XNet.getTestMember(queryMap)

    return if (isSec(result)){
        Result.success(result.apiData)
    } else{
        Result.failure(RuntimeException("response status is ${result.status}"))
    }

}
