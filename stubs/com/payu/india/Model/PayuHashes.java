package com.payu.india.Model;

import java.util.HashMap;
import java.util.Map;

/** Stand-in for PayU's PayuHashes (the PayU SDK is not served here): keeps the hashes it is given. */
public class PayuHashes {
    private final Map<String, String> hashes = new HashMap<>();

    public String getPaymentHash() { return hashes.get("payment"); }
    public String getPaymentRelatedDetailsForMobileSdkHash() { return hashes.get("payment_related_details_for_mobile_sdk"); }

    public void setPaymentHash(String hash) { hashes.put("payment", hash); }
    /**
     * Except the payment details one, these hashes have no getter here, unlike in PayU's class, so
     * nothing reads them back.
     */
    public void setMerchantIbiboCodesHash(String hash) { hashes.put("get_merchant_ibibo_codes", hash); }
    public void setVasForMobileSdkHash(String hash) { hashes.put("vas_for_mobile_sdk", hash); }
    public void setPaymentRelatedDetailsForMobileSdkHash(String hash) { hashes.put("payment_related_details_for_mobile_sdk", hash); }
    public void setDeleteCardHash(String hash) { hashes.put("delete_user_card", hash); }
    public void setStoredCardsHash(String hash) { hashes.put("get_user_cards", hash); }
    public void setSaveCardHash(String hash) { hashes.put("save_user_card", hash); }
    public void setEditCardHash(String hash) { hashes.put("edit_user_card", hash); }
    public void setCheckOfferStatusHash(String hash) { hashes.put("check_offer_status", hash); }
}
