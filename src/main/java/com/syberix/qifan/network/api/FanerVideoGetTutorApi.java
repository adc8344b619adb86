/*
 * Fetches /author/ with a refer query value and returns the raw body; a null refer sends no query.
 */
package com.syberix.qifan.network.api;

import io.reactivex.Observable;

import okhttp3.ResponseBody;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface FanerVideoGetTutorApi {

    @GET("/author/")
    Observable<ResponseBody> getFanerTutor(@Query("refer") String refer);

}
