/*
 * Implements the listing repository by passing the URL straight to the network API's
 * getStudioLocatorResult call and returning its observable unchanged. No scheduling, caching or
 * mapping happens here; callers add those.
 */
package com.app.pepperfry.omnichannel.listing2;

import com.app.pepperfry.base.result.RemoteResponse;
import com.app.pepperfry.network.OmnichannelApi;
import com.app.pepperfry.listing.model.OCListingMainModel;

import io.reactivex.Observable;

import kotlin.jvm.internal.Intrinsics;

public final class OmniChannelRepoImpl implements OmniChannelContract.OmniChannelRepo {

    private final OmnichannelApi service;

    @Override
    public final Observable<RemoteResponse<OCListingMainModel>> fetch(String url) {
        // A null url fails here with an exception naming the parameter, before any request is
        // built.
        Intrinsics.checkParameterIsNotNull(url, "url");
        return this.service.getStudioLocatorResult(url);
    }

    public OmniChannelRepoImpl(OmnichannelApi omnichannelApi) {
        Intrinsics.checkParameterIsNotNull(omnichannelApi, "service");
        this.service = omnichannelApi;
    }
}
