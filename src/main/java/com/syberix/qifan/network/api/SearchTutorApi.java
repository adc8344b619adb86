/*
 * Searches /author/search/, sending title as the name query parameter and returning the raw body.
 */
package com.syberix.qifan.network.api;

import io.reactivex.Observable;

import okhttp3.ResponseBody;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface SearchTutorApi {

    @GET("/author/search/")
    Observable<ResponseBody> getSearchTutor(@Query("name") String title);
}
