/*
 * Declares the Retrofit endpoints for the main screen, each returning an RxJava Observable of a
 * RemoteResponse envelope around the parsed body.
 */
package com.app.pepperfry.main;

import retrofit2.http.GET;
import retrofit2.http.Url;

import io.reactivex.Observable;

import com.app.pepperfry.base.result.RemoteResponse;
import com.app.pepperfry.clp2.ClpResponse;
import com.app.pepperfry.home.main.model.ConfigModel;
import com.app.pepperfry.rating.model.RatingResponse;

public interface MainApi {
    @GET("config")
    Observable<RemoteResponse<ConfigModel>> fetchConfig();

    /**
     * No path is given here; the address comes from the url argument and is resolved against the
     * Retrofit base URL.
     */
    @GET
    Observable<RemoteResponse<ClpResponse>> fetchByUrl(@Url String url);

    @GET("customers/apprating/widget")
    Observable<RemoteResponse<RatingResponse>> fetchRatingWidget();

}
