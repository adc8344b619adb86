/*
 * Sends a GET to /video/types/ with author_types, author_id and types joined by literal ampersands
 * into one path segment; any null argument throws.
 */
package com.syberix.qifan.network.api;

import io.reactivex.Observable;

import okhttp3.ResponseBody;

import retrofit2.http.GET;
import retrofit2.http.Path;

public interface TutorMainExampleApi {

    @GET("/video/types/{author_types}&{author_id}&{types}/")
    Observable<ResponseBody> getTutor(@Path("author_types") String author_types, @Path("author_id") String author_id, @Path("types") String types);

}
