/*
 * Declares the data source for the omnichannel listing screen: one method that turns a listing URL
 * into a stream of wrapped listing responses.
 */
package com.app.pepperfry.omnichannel.listing2;

import com.app.pepperfry.base.result.RemoteResponse;
import com.app.pepperfry.listing.model.OCListingMainModel;

import io.reactivex.Observable;

public interface OmniChannelContract {
    interface OmniChannelRepo {
        Observable<RemoteResponse<OCListingMainModel>> fetch(String url);
    }
}
