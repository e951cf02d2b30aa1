/*
 * Implements the gift card repository by passing each call straight to a GiftCardService, after
 * Kotlin null checks on every reference argument. No caching or mapping is added, so each returned
 * Observable is the one the service builds. Two calls reorder their arguments: productId and
 * gcType move to the front to match the service's path-first signatures.
 */
package com.app.pepperfry.giftcard;

import kotlin.Unit;

import com.app.pepperfry.base.result.RemoteResponse;
import com.app.pepperfry.giftcard.model.AddGcToCartModel;
import com.app.pepperfry.giftcard.model.CheckBalanceReqModel;
import com.app.pepperfry.giftcard.model.CheckBalanceResponse;
import com.app.pepperfry.giftcard.model.GiftCardFormModel;
import com.app.pepperfry.giftcard.model.GiftCardHomeResponse;
import com.app.pepperfry.giftcard.model.PreviewRequest;
import com.app.pepperfry.giftcard.model.PreviewResponse;
import com.app.pepperfry.vip.model2.PinCodeResponse;
import com.app.pepperfry.vip.model2.PincodeQuantityModel;

import io.reactivex.Observable;

import kotlin.jvm.internal.Intrinsics;

public final class GiftCardRepositoryImpl implements GiftCardContract.GiftCardRepository {
    private final GiftCardService service;

    public GiftCardRepositoryImpl(GiftCardService giftCardService) {
        // checkParameterIsNotNull throws at once on null, so a missing service fails at
        // construction rather than on the first request.
        Intrinsics.checkParameterIsNotNull(giftCardService, "service");
        this.service = giftCardService;
    }

    @Override
    public final Observable<RemoteResponse<GiftCardHomeResponse>> fetchHome() {
        // Takes no arguments to check; the Observable is returned just as the service builds it.
        return this.service.fetchHome();
    }

    @Override
    public final Observable<RemoteResponse<CheckBalanceResponse>> checkBalance(CheckBalanceReqModel checkBalanceReqModel) {
        // The string in each check is only the parameter label used in the exception message.
        Intrinsics.checkParameterIsNotNull(checkBalanceReqModel, "checkBal");
        return this.service.checkBalance(checkBalanceReqModel);
    }

    @Override
    public final Observable<RemoteResponse<GiftCardFormModel>> fetchUrl(String url) {
        Intrinsics.checkParameterIsNotNull(url, "url");
        return this.service.fetchUrl(url);
    }

    @Override
    public final Observable<RemoteResponse<PinCodeResponse>> checkServiceability(PincodeQuantityModel pincodeQuantityModel, String productId) {
        Intrinsics.checkParameterIsNotNull(pincodeQuantityModel, "pincodeModel");
        Intrinsics.checkParameterIsNotNull(productId, "productId");
        // The order is swapped because the service takes the product id first, as its path
        // segment, and then the model as the body.
        return this.service.checkServiceability(productId, pincodeQuantityModel);
    }

    @Override
    public final Observable<RemoteResponse<PreviewResponse>> previewGiftCard(PreviewRequest previewRequest, String gcType) {
        Intrinsics.checkParameterIsNotNull(previewRequest, "reqModel");
        Intrinsics.checkParameterIsNotNull(gcType, "gcType");
        // gcType becomes the {type} path segment of the preview call, so it is passed first.
        return this.service.previewGiftCard(gcType, previewRequest);
    }

    @Override
    public final Observable<RemoteResponse<Unit>> addGiftCard(AddGcToCartModel addGcToCartModel) {
        Intrinsics.checkParameterIsNotNull(addGcToCartModel, "reqModel");
        return this.service.addGiftCard(addGcToCartModel);
    }
}
