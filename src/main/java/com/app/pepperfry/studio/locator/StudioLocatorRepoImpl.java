/*
 * Implements studio lookup by sending each contract method straight to the network API: query maps
 * go to locateStudio and full URLs go to getStudioByUrl. The returned observables are passed back
 * unchanged, leaving threading and error handling to the caller.
 */
package com.app.pepperfry.studio.locator;

import com.app.pepperfry.base.result.RemoteResponse;
import com.app.pepperfry.network.OmnichannelApi;
import com.app.pepperfry.studio.model.StudioLocatorResponseModel;

import io.reactivex.Observable;

import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

public final class StudioLocatorRepoImpl implements StudioLocatorContract.StudioLocatorRepo {

    private final OmnichannelApi service;

    @Override
    public final Observable<RemoteResponse<StudioLocatorResponseModel>> fetchStudios(Map<String, String> queryParams) {
        // A null map fails here with an exception naming the parameter.
        Intrinsics.checkParameterIsNotNull(queryParams, "queryParams");
        return this.service.locateStudio(queryParams);
    }

    @Override
    public final Observable<RemoteResponse<StudioLocatorResponseModel>> fetchStudiosByUrl(String url) {
        // A null url fails here in the same way, before the API is called.
        Intrinsics.checkParameterIsNotNull(url, "url");
        return this.service.getStudioByUrl(url);
    }

    public StudioLocatorRepoImpl(OmnichannelApi omnichannelApi) {
        Intrinsics.checkParameterIsNotNull(omnichannelApi, "service");
        this.service = omnichannelApi;
    }
}
