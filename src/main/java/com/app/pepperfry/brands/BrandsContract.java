/*
 * Declares the repository contract for the brands screen: fetch one brand page from a full URL as
 * an RxJava stream of remote responses.
 */
package com.app.pepperfry.brands;

import com.app.pepperfry.base.result.RemoteResponse;
import com.app.pepperfry.brandclip.BrandClipModel;

import io.reactivex.Observable;

public interface BrandsContract {

    public interface BrandsRepository {

        Observable<RemoteResponse<BrandClipModel>> fetchBrands(String url);

    }

}
