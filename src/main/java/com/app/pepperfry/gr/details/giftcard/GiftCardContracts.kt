package com.app.pepperfry.gr.details.giftcard

import com.app.pepperfry.base.result.RemoteResponse
import com.app.pepperfry.registry.giftcard.GiftCardNumberModel
import com.app.pepperfry.registry.giftcard.GiftCardsModel
import io.reactivex.Observable

interface GiftCardContracts {
    /** The gift cards a registry received, and a new pin for one of them. */
    interface GiftCardDataSource {
        fun getReceivedGiftCards(url: String): Observable<RemoteResponse<GiftCardsModel>>
        fun resendPin(model: GiftCardNumberModel): Observable<RemoteResponse<Unit>>
    }
}
