/*
 * Implements ViewItemService by forwarding each call unchanged to a ProductApi after checking its
 * arguments for null. Intrinsics.checkParameterIsNotNull throws at once on a null argument and
 * names the parameter. A null therefore fails before any request Observable is built, rather than
 * later inside Retrofit.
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

import kotlin.jvm.internal.Intrinsics;

/**
 * Wrapper For Api calls
 */
public final class ViewItemServiceWrapper implements ViewItemContract.ViewItemService {
    /**
     * Set once in the constructor and not null-checked there. A null service would surface only as
     * a NullPointerException on the first forwarded call.
     */
    private final ProductApi service;

    public ViewItemServiceWrapper(ProductApi service) {
        this.service = service;
    }

    @Override
    public final Observable<RemoteResponse<Unit>> notifyStock(String itemId, NotifyMeReqModel request) {
        // itemId becomes the prodId path segment of the notify-stock endpoint.
        Intrinsics.checkParameterIsNotNull(itemId, "itemId");
        Intrinsics.checkParameterIsNotNull(request, "request");
        return this.service.notifyStock(itemId, request);
    }

    @Override
    public final Observable<RemoteResponse<PinCodeResponse>> checkServiceability(String productId, PincodeQuantityModel pinCodeRequestModel) {
        // productId becomes the prodId path segment; the pincode model travels as the JSON body.
        Intrinsics.checkParameterIsNotNull(productId, "productId");
        Intrinsics.checkParameterIsNotNull(pinCodeRequestModel, "pinCodeRequestModel");
        return this.service.checkServiceability(productId, pinCodeRequestModel);
    }

    @Override
    public final Observable<RemoteResponse<ViewItemPageModel>> fetchProduct(String url) {
        // url replaces the base-URL path entirely, because ProductApi marks it with @Url.
        Intrinsics.checkParameterIsNotNull(url, "url");
        return this.service.fetchProduct(url);
    }

    @Override
    public final Observable<RemoteResponse<CartAddResponse>> addToCart(BuySetRequestModel reqModel) {
        // Only the body is checked, since the multi-add endpoint takes no path id.
        Intrinsics.checkParameterIsNotNull(reqModel, "reqModel");
        return this.service.addToCart(reqModel);
    }
}
