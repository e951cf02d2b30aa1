/*
 * Retrofit interface that issues GET requests to a full URL supplied at call time, optionally with
 * query parameters.
 */
package com.app.pepperfry.filter;

import com.app.pepperfry.base.result.RemoteResponse;
import com.app.pepperfry.clip.model.ClipMainModel;

import retrofit2.http.QueryMap;
import retrofit2.http.Url;

import io.reactivex.Observable;

import java.util.Map;

public interface FilterService {
    /**
     * With encoded = true, Retrofit sends map keys and values as given, without encoding them
     * again.
     */
    @retrofit2.http.GET
    Observable<RemoteResponse<ClipMainModel>> fetch(@Url String str, @QueryMap(encoded = true) Map<String, String> map);

    @retrofit2.http.GET
    Observable<RemoteResponse<ClipMainModel>> fetch(@Url String str);
}
