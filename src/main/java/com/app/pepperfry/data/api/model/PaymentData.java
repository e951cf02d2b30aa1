package com.app.pepperfry.data.api.model;

import com.google.gson.annotations.SerializedName;

/**
 * Gateway parameters of a placed order, as the server prepares them: the payer and order fields,
 * the success and failure URLs, the hashes the gateway SDK checks, and for web payments the HTML
 * form to post.
 */
public class PaymentData {

    @SerializedName("transaction_id")
    public String transactionId;

    @SerializedName("key")
    public String key;

    @SerializedName("amount")
    public String amount;

    @SerializedName("product_info")
    public String productInfo;

    @SerializedName("first_name")
    public String firstName;

    @SerializedName("last_name")
    public String lastName;

    @SerializedName("email")
    public String email;

    @SerializedName("phone")
    public String phone;

    @SerializedName("address")
    public String address;

    @SerializedName("city")
    public String city;

    @SerializedName("success_url")
    public String successUrl;

    @SerializedName("failure_url")
    public String failureUrl;

    @SerializedName("offer_key")
    public String offerKey;

    @SerializedName("emi_code")
    public String emiCode;

    @SerializedName("payment_hash")
    public String paymentHash;

    @SerializedName("vas_hash")
    public String vasHash;

    @SerializedName("delete_card_hash")
    public String deleteCardHash;

    @SerializedName("payment_related_details_hash")
    public String paymentRelatedDetailsHash;

    @SerializedName("save_card_hash")
    public String saveCardHash;

    @SerializedName("stored_cards_hash")
    public String storedCardsHash;

    @SerializedName("edit_card_hash")
    public String editCardHash;

    @SerializedName("offer_status_hash")
    public String offerStatusHash;

    @SerializedName("merchant_hash")
    public String merchantHash;

    @SerializedName("user_cards_hash")
    public String userCardsHash;

    @SerializedName("payu_options")
    public PayuOptions payuOptions;

    @SerializedName("html_form")
    public String htmlForm;

    /**
     * Gateway settings sent with the order.
     */
    public static class PayuOptions {

        @SerializedName("mode")
        public String mode;
    }
}
