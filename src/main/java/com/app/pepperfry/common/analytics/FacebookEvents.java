/*
 * Logs Facebook app events through the AppEventsLogger held by PfApplication, each with a Bundle
 * of fb_ parameters. Events that carry a value to sum also set INR as the currency.
 */
package com.app.pepperfry.common.analytics;

import android.os.Bundle;

import com.app.pepperfry.application.PfApplication;

public final class FacebookEvents {

    public static void trackFbAddToCart(String pName, String sku, String pPrice) {
        Bundle params = new Bundle();
        params.putString("fb_currency", "INR");
        params.putString("fb_content_type", pName);
        params.putString("fb_content_id", sku);
        // Commas are stripped before parsing, so "12,499" becomes 12499.0 and is logged as the
        // event's value to sum. A non-numeric price throws NumberFormatException and a null price
        // throws NullPointerException, and either way nothing is logged.
        pPrice = pPrice.replace(",", "");
        double fPriceValue = Double.parseDouble(pPrice);
        PfApplication.getAppEventsLogger().logEvent("fb_mobile_add_to_cart", fPriceValue,
                params);
    }

    public static void trackFbAddToWishlist(String pName, String sku, String pPrice) {
        Bundle params = new Bundle();
        params.putString("fb_currency", "INR");
        params.putString("fb_content_type", pName);
        params.putString("fb_content_id", sku);
        // Uses the same comma-stripping parse as trackFbAddToCart, with the same failures.
        pPrice = pPrice.replace(",", "");
        double fPriceValue = Double.parseDouble(pPrice);
        PfApplication.getAppEventsLogger().logEvent("fb_mobile_add_to_wishlist", fPriceValue,
                params);
    }

    public static void trackFbCheckout(String pName, String sku, int numItems, float subTotal) {
        Bundle params = new Bundle();
        params.putString("fb_content_type", pName);
        params.putString("fb_content_id", sku);
        params.putInt("fb_num_items", numItems);
        // Payment info is always sent as 0 for checkout.
        params.putInt("fb_payment_info_available", 0);
        params.putString("fb_currency", "INR");
        // subTotal is widened to double and logged as the value to sum.
        PfApplication.getAppEventsLogger().logEvent("fb_mobile_initiated_checkout", subTotal, params);
    }

    public static void trackFbSearch(String pName, String searchString) {
        Bundle params = new Bundle();
        params.putString("fb_content_type", pName);
        params.putString("fb_search_string", searchString);
        // fb_success is always 0 for searches, while trackFbAddPaymentInfo always sends 1.
        params.putInt("fb_success", 0);
        PfApplication.getAppEventsLogger().logEvent("fb_mobile_search", params);
    }

    public static void trackFbAddPaymentInfo() {
        Bundle params = new Bundle();
        params.putInt("fb_success", 1);
        PfApplication.getAppEventsLogger().logEvent("fb_mobile_add_payment_info", params);
    }
}
