package com.app.pepperfry.giftregistry.search

import com.app.pepperfry.base.result.RemoteResponse
import com.app.pepperfry.giftregistry.landing.models.RegistriesModel
import io.reactivex.Observable

interface GRSearchContract {
    /** One page of registries matching a search, by its url. */
    interface SearchDataSource {
        fun searchRegistries(url: String): Observable<RemoteResponse<RegistriesModel>>
    }
}
