package com.app.pepperfry.data.api.response;

import com.app.pepperfry.data.model.CartItem;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A placed order as the order status screen shows it: status ("confirmed", "pending" or
 * otherwise failed), the items, amounts, the label and cashback notes, and the messages shown
 * when it failed.
 */
public class OrderResponse {

    @SerializedName("order_id")
    public String orderId;

    @SerializedName("status")
    public String status;

    @SerializedName("order_type")
    public String orderType;

    @SerializedName("amount")
    public String amount;

    @SerializedName("total_amount")
    public float totalAmount;

    @SerializedName("payment_mode")
    private String paymentMode;

    @SerializedName("items")
    public List<CartItem> items;

    @SerializedName("label_enabled")
    public boolean labelEnabled;

    @SerializedName("status_info")
    public StatusInfo statusInfo;

    @SerializedName("cashback_info")
    public CashbackInfo cashbackInfo;

    @SerializedName("messages")
    public String[] messages;

    public String getPaymentMode() {
        return paymentMode;
    }

    /**
     * Extra status notes; the label is shown on the confirmed screen when labelEnabled is set.
     */
    public static class StatusInfo {

        @SerializedName("label_info")
        public LabelInfo labelInfo;
    }

    public static class LabelInfo {

        @SerializedName("title")
        public String title;

        @SerializedName("sub_texts")
        public List<String> subTexts;
    }

    public static class CashbackInfo {

        @SerializedName("heading")
        public String heading;

        @SerializedName("content")
        public String content;
    }
}
