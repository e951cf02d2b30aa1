/*
 * Declares the gift card data operations as a repository interface nested inside a contract. Each
 * operation returns an RxJava Observable of RemoteResponse wrapping its payload. Callers pass
 * request models and get back home data, form data from a url, balance, pincode serviceability,
 * preview and add-to-cart results; add-to-cart carries Unit as its payload.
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

public interface GiftCardContract {

    interface GiftCardRepository {
        Observable<RemoteResponse<Unit>> addGiftCard(AddGcToCartModel addGcToCartModel);

        Observable<RemoteResponse<CheckBalanceResponse>> checkBalance(CheckBalanceReqModel checkBalanceReqModel);

        /**
         * Here the product id comes after the model; the implementation swaps the order for the
         * service.
         */
        Observable<RemoteResponse<PinCodeResponse>> checkServiceability(PincodeQuantityModel pincodeQuantityModel, String productId);

        Observable<RemoteResponse<GiftCardHomeResponse>> fetchHome();

        Observable<RemoteResponse<GiftCardFormModel>> fetchUrl(String url);

        Observable<RemoteResponse<PreviewResponse>> previewGiftCard(PreviewRequest previewRequest, String gcType);
    }
}
