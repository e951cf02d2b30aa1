/*
 * Declares the service the product page depends on, with the same four calls as ProductApi but
 * without Retrofit annotations. ViewItemServiceWrapper implements it by delegating to ProductApi,
 * so callers see only this type.
 */
package com.app.pepperfry.vip;

import kotlin.Unit;

import com.app.pepperfry.base.result.RemoteResponse;
import com.app.pepperfry.cart.CartAddResponse;
import com.app.pepperfry.vip.model2.BuySetRequestModel;
import com.app.pepperfry.vip.model2.NotifyMeReqModel;
import com.app.pepperfry.vip.model2.PinCodeResponse;
import com.app.pepperfry.vip.model2.PincodeQuantityModel;
import com.app.pepperfry.vip.model2.ViewItemPageModel;

import io.reactivex.Observable;

public interface ViewItemContract {

    /**
     * The view-model factory built in ViewItemModule receives this through ViewItemServiceWrapper.
     */
    interface ViewItemService {

        Observable<RemoteResponse<CartAddResponse>> addToCart(BuySetRequestModel reqModel);

        Observable<RemoteResponse<ViewItemPageModel>> fetchProduct(String url);

        Observable<RemoteResponse<Unit>> notifyStock(String prodId, NotifyMeReqModel notifyMeReqModel);

        Observable<RemoteResponse<PinCodeResponse>> checkServiceability(String prodId, PincodeQuantityModel pincodeQuantityModel);
    }

}
