/*
 * Forwards the received gift cards fetch and the pin resend straight to GRService, adding no
 * caching, mapping or threading of its own.
 */
package com.app.pepperfry.gr.details.giftcard

import com.app.pepperfry.registry.giftcard.GiftCardNumberModel
import com.app.pepperfry.viewmodel.GRService

class GiftCardRepository(private val service: GRService) : GiftCardContracts.GiftCardDataSource {
    override fun getReceivedGiftCards(url: String) = service.fetchReceivedGiftCards(url)
    override fun resendPin(model: GiftCardNumberModel) = service.resendGiftCardPin(model)
}
