/*
 * Retrofit API for brand pages: @GET has no path and the parameter is @Url, so each call requests
 * exactly the URL it is given.
 */
package com.app.pepperfry.brands;

import com.app.pepperfry.base.result.RemoteResponse;
import com.app.pepperfry.brandclip.BrandClipModel;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Url;

public interface BrandsService {

    @GET
    Observable<RemoteResponse<BrandClipModel>> getBrands(@Url String brands_url);

}
