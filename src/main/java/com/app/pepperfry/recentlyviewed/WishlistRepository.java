/*
 * Declares a nested remote-source contract whose load returns an Observable of RemoteResponse
 * wrapping a RecentlyViewedResponseModel.
 */
package com.app.pepperfry.recentlyviewed;

import com.app.pepperfry.base.result.RemoteResponse;
import com.app.pepperfry.recentlyviewed.model.RecentlyViewedResponseModel;

import io.reactivex.Observable;

public interface WishlistRepository {
    interface WishlistRemoteSource {
        Observable<RemoteResponse<RecentlyViewedResponseModel>> load();
    }
}
