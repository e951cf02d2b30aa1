/*
 * Fetches a clip over HTTP GET, with the complete request URL supplied per call through @Url
 * instead of a fixed relative path.
 */
package com.app.pepperfry.clip;

import retrofit2.http.Url;

import com.app.pepperfry.base.result.RemoteResponse;
import com.app.pepperfry.clip.model.ClipMainModel;

import io.reactivex.Observable;

public interface ClipService {
    @retrofit2.http.GET
    Observable<RemoteResponse<ClipMainModel>> fetchClip(@Url String str);

}
