/*
 * Repository backed by the Retrofit brands service; it passes each URL to the service unchanged
 * after Kotlin's null checks.
 */
package com.app.pepperfry.brands;

import com.app.pepperfry.base.result.RemoteResponse;
import com.app.pepperfry.brandclip.BrandClipModel;

import io.reactivex.Observable;

import kotlin.jvm.internal.Intrinsics;

public final class BrandsRepositoryImpl implements BrandsContract.BrandsRepository {
    private final BrandsService service;

    public BrandsRepositoryImpl(BrandsService service) {
        // Throws at construction, not at the first fetch, when the service is null.
        Intrinsics.checkParameterIsNotNull(service, "service");
        this.service = service;
    }

    @Override
    public final Observable<RemoteResponse<BrandClipModel>> fetchBrands(String url) {
        Intrinsics.checkParameterIsNotNull(url, "url");
        return this.service.getBrands(url);
    }
}
