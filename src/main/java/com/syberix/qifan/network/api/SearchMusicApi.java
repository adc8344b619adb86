/*
 * Searches /music/search/, passing tag as the name query parameter; returns the unparsed body.
 */
package com.syberix.qifan.network.api;

import io.reactivex.Observable;

import okhttp3.ResponseBody;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface SearchMusicApi {

    @GET("/music/search/")
    Observable<ResponseBody> getSearchMusic(@Query("name") String tag);
}
