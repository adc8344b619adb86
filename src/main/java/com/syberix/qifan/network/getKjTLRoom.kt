/*
 * asks XNet for a KCPageBean with the query map and returns its apiData in a Result when isSec
 * accepts the response.
 */
package com.syberix.qifan.network

import com.syberix.qifan.ui.kj.bean.KCPageBean

suspend fun getKjTLRoom(queryMap: Map<String, String>): Result<KCPageBean> {

    val result = XNet.getKjTLRoom(queryMap)

    return if (isSec(result)){
        Result.success(result.apiData)
    } else{
        Result.failure(RuntimeException("response status is ${result.status}"))
    }

}
