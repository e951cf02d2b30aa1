package com.app.pepperfry.data.api.model;

import com.app.pepperfry.giftcard.model.AppliedGiftCards;
import com.google.gson.annotations.SerializedName;

/**
 * Answer to placing an order: the order and transaction ids, how to pay the rest, and the gift
 * cards applied to it.
 */
public class GiftCardEvent {

    @SerializedName("order_id")
    public String orderId;

    @SerializedName("transaction_id")
    public String transactionId;

    @SerializedName("payment_info")
    public PaymentInfo paymentInfo;

    @SerializedName("giftcards")
    public AppliedGiftCards giftCards;
}
