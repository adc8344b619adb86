/*
 * loads the paged BannerBean list with no parameters and returns its apiData as a Result, or a
 * failure that names the status.
 */
package com.syberix.qifan.network

import com.syvilix.lib_net.response.XNetPageBean
import com.syberix.qifan.databean.BannerBean

suspend fun getKjTestCarousel(): Result<XNetPageBean<ArrayList<BannerBean>>> {

    val result = XNet.getKjTestCarousel()

    return if (isSec(result)){
        Result.success(result.apiData)
    } else{
        Result.failure(RuntimeException("response status is ${result.status}"))
    }

}
