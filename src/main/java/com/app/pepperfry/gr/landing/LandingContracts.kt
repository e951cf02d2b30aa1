package com.app.pepperfry.gr.landing

import com.app.pepperfry.base.result.RemoteResponse
import com.app.pepperfry.giftregistry.landing.models.GRLandingModel
import com.app.pepperfry.registry.model.FollowRegistryModel
import io.reactivex.Observable

interface LandingContracts {
    /** The gift registry landing page and the actions its registry rows offer. */
    interface LandingDataSource {
        fun getLanding(url: String): Observable<RemoteResponse<GRLandingModel>>
        fun unfollowRegistry(model: FollowRegistryModel): Observable<RemoteResponse<Unit>>
        fun closeRegistry(model: FollowRegistryModel): Observable<RemoteResponse<Unit>>
    }
}
