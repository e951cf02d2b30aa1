/*
 * Sends e-commerce and account events to AppsFlyer through the SDK singleton. initialize must run
 * first: it stores the application context that every track method passes to trackEvent, registers
 * a conversion listener, and turns off IMEI and Android ID collection. For a stored user it also
 * sets the customer id and a hashed email. Each track method fills a fresh map of af_ keys and
 * fires one named event; product events fix the currency to INR. Cart and wishlist events share
 * buildParams, while checkout and purchase turn cart items into parallel string lists where
 * position i describes the same item.
 */
package com.app.pepperfry.common.analytics;

import android.content.Context;

import com.app.pepperfry.R;
import com.app.pepperfry.application.PfApplication;
import com.app.pepperfry.clip.model.ClipItem;
import com.app.pepperfry.common.util.PrefUtils;
import com.app.pepperfry.common.util.StringUtils;
import com.app.pepperfry.data.api.response.OrderResponse;
import com.app.pepperfry.data.model.CartItem;
import com.app.pepperfry.data.model.CartResponse;
import com.app.pepperfry.user.account2.UserModel;
import com.appsflyer.AppsFlyerConversionListener;
import com.appsflyer.AppsFlyerLib;
import com.appsflyer.AppsFlyerProperties;
import com.clevertap.android.sdk.CleverTapAPI;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class AppsFlyerTracker {
    /**
     * Set only by initialize; until then it is null, and that null is what every track call would
     * hand to the SDK.
     */
    public static Context appContext;
    /**
     * Read from AppsFlyerProperties in initialize, and only when a stored user exists; trackLogout
     * sends it and gets null if it was never read.
     */
    private static String customerId;

    public static void initialize(Context context) {
        appContext = context;
        // AppsFlyer Callback
        AppsFlyerConversionListener conversionListener = new AppsFlyerConversionListener() {
            // All four callbacks are empty, so conversion and attribution results are received and
            // dropped.
            @Override
            public final void onConversionDataSuccess(Map<String, Object> conversionData) {
            }

            @Override
            public final void onConversionDataFail(String errorMessage) {
            }

            @Override
            public final void onAppOpenAttribution(Map<String, String> conversionData) {
            }

            @Override
            public final void onAttributionFailure(String errorMessage) {
            }
        };

        // AppsFlyer Register Callback
        AppsFlyerLib.getInstance().registerConversionListener(context, conversionListener);

        // AppsFlyer Initialize with dev key
        AppsFlyerLib.getInstance().init(appContext.getString(R.string.afDevKey), conversionListener, context);

        // Turns off the SDK's collection of the IMEI and the Android ID; both settings apply
        // whether or not a user is stored.
        AppsFlyerLib.getInstance().setCollectIMEI(false);
        AppsFlyerLib.getInstance().setCollectAndroidID(false);

        // With no stored user, only the SDK init, the conversion listener and the two settings
        // above are set up.
        UserModel userModel = PrefUtils.getUser();
        if (userModel != null) {
            // The value read here stays in customerId even when the method returns early below, so
            // trackLogout can send it.
            customerId = AppsFlyerProperties.getInstance().getString("AppUserId");
            // The early return skips the user id and hashed email settings when the stored
            // AppsFlyer user id already matches this user.
            if (StringUtils.isNonEmptyString(customerId) && customerId.equals(userModel.entityId)) {
                return;
            }

            // The customer user id given to AppsFlyer is the CleverTap ID, and nothing is set when
            // CleverTap or its ID is null.
            PfApplication pfApplication = PfApplication.getInstance();
            CleverTapAPI cleverTap = pfApplication.getCleverTap();
            if (cleverTap != null) {
                String cleverTapId = cleverTap.getCleverTapID();
                if (cleverTapId != null) {
                    //Set Customer User ID
                    AppsFlyerLib.getInstance().setCustomerUserId(cleverTapId);
                }
            }
            // The email is passed with SHA256 as the crypt type, so the SDK is given a hash to
            // send rather than the address; a null or empty email skips this call.
            if (StringUtils.isNonEmptyString(userModel.email)) {
                //Set Emails
                AppsFlyerLib.getInstance().setUserEmails(AppsFlyerProperties.EmailsCryptType.SHA256, userModel.email);
            }
        }
    }

    public static void trackAddToCart(String itemId, String brandName, String categoryName, String productName,
                                      int quantity) {
        Map<String, Object> params = buildParams(itemId, brandName, categoryName, productName, quantity);

        AppsFlyerLib.getInstance().trackEvent(appContext, "af_add_to_cart", params);
    }

    public static void trackRemoveFromCart(String itemId, String brandName, String categoryName, String productName,
                                           int quantity) {
        Map<String, Object> params = buildParams(itemId, brandName, categoryName, productName, quantity);

        AppsFlyerLib.getInstance().trackEvent(appContext, "af_remove_from_cart", params);
    }

    /**
     * Walks the cart map's entries in the map's iteration order; for a cart of two items each of
     * the four lists gets two entries, and index 0 in every list is the same item. Fields go
     * through String.valueOf, so a null name becomes the text "null".
     */
    public static void trackInitiatedCheckout(CartResponse cartResponse) {
        List<String> priceList = new ArrayList<>();
        List<String> contentIdList = new ArrayList<>();
        List<String> quantityList = new ArrayList<>();
        List<String> contentList = new ArrayList<>();
        for (Map.Entry<String, CartItem> item : cartResponse.cartItems.entrySet()) {
            CartItem cartItem = item.getValue();
            priceList.add(String.valueOf(cartItem.itemPrice));
            contentIdList.add(String.valueOf(cartItem.itemId));
            quantityList.add(String.valueOf(cartItem.itemQuantity));
            contentList.add(String.valueOf(cartItem.itemName));
        }

        Map<String, Object> eventValue = new HashMap<>();
        eventValue.put("af_price", priceList);
        // Content type and payment info are fixed "NA" here, and a missing coupon also becomes
        // "NA".
        eventValue.put("af_content_type", "NA");
        eventValue.put("af_content_id", contentIdList);
        eventValue.put("af_content", contentList);
        eventValue.put("af_currency", "INR");
        eventValue.put("af_quantity", quantityList);
        eventValue.put("af_payment_info_available", "NA");
        eventValue.put("af_coupon_code", cartResponse.coupon != null ? cartResponse.coupon.code : "NA");

        AppsFlyerLib.getInstance().trackEvent(appContext, "af_initiated_checkout", eventValue);
    }

    /**
     * Reads the coupon from preferences, so it must run before EventTracker.trackPurchaseDetails,
     * which clears the stored coupon_code; after that clear this event reports "NA".
     */
    public static void trackPurchase(OrderResponse order, String orderId) {
        List<String> priceList = new ArrayList<>();
        List<String> contentIdList = new ArrayList<>();
        List<String> quantityList = new ArrayList<>();
        List<String> contentList = new ArrayList<>();
        List<String> contentTypeList = new ArrayList<>();

        String coupon = StringUtils.isNonEmptyString(PrefUtils.getString("coupon_code")) ?
                PrefUtils.getString("coupon_code") : "NA";

        // Builds the same parallel lists as trackInitiatedCheckout, plus each item's category,
        // following the order of order.items.
        for (int i = 0; i < order.items.size(); i++) {
            CartItem cartItem = order.items.get(i);
            priceList.add(String.valueOf(cartItem.itemPrice));
            contentIdList.add(String.valueOf(cartItem.itemId));
            quantityList.add(String.valueOf(cartItem.itemQuantity));
            contentList.add(String.valueOf(cartItem.itemName));
            contentTypeList.add(String.valueOf(cartItem.category));
        }

        Map<String, Object> eventValue = new HashMap<>();
        eventValue.put("af_price", priceList);
        eventValue.put("af_content_type", contentTypeList);
        eventValue.put("af_content_id", contentIdList);
        eventValue.put("af_content", contentList);
        eventValue.put("af_currency", "INR");
        eventValue.put("af_quantity", quantityList);
        eventValue.put("af_order_id", orderId);
        eventValue.put("af_coupon_code", coupon);
        eventValue.put("af_revenue", order.amount); //Total order value
        eventValue.put("af_order_type", order.orderType);

        AppsFlyerLib.getInstance().trackEvent(appContext, "af_purchase", eventValue);
    }

    public static void trackAddToWishlist(String itemId, String brandName, String categoryName, String productName,
                                          int quantity) {
        Map<String, Object> params = buildParams(itemId, brandName, categoryName, productName, quantity);
        AppsFlyerLib.getInstance().trackEvent(appContext, "af_add_to_wishlist", params);
    }

    public static void trackRemoveFromWishlist(String itemId, String brandName, String categoryName,
                                               String productName) {
        // Wishlist removal always reports a quantity of 1.
        Map<String, Object> params = buildParams(itemId, brandName, categoryName, productName, 1);
        AppsFlyerLib.getInstance().trackEvent(appContext, "af_remove_from_wishlist", params);
    }

    /**
     * Shared payload for the cart and wishlist events: the four strings go, in argument order,
     * under af_price, af_content_type, af_content_id and af_content. The currency is fixed to INR
     * and the quantity is boxed as an Integer.
     */
    private static Map<String, Object> buildParams(String itemId, String brandName, String categoryName,
                                                   String productName, int quantity) {
        Map<String, Object> params = new HashMap<>();
        params.put("af_price", itemId);
        params.put("af_content_type", brandName);
        params.put("af_content_id", categoryName);
        params.put("af_content", productName);
        params.put("af_currency", "INR");
        params.put("af_quantity", quantity);
        return params;
    }

    /**
     * A null or empty list sends nothing.
     */
    public static void trackListView(List<ClipItem> clipItemList, String clipItemType, String categoryName) {
        if (clipItemList == null || clipItemList.isEmpty()) {
            return;
        }

        //Limit: Top 3 items only
        int limit = 0;

        List<String> contentIdList = new ArrayList<>();
        // Takes ids from the first three items only: a list of five yields the ids of items 0, 1
        // and 2, and a list of two yields both.
        for (ClipItem item : clipItemList) {
            if (limit >= 3) {
                break;
            }
            contentIdList.add(String.valueOf(item.productId));
            limit++;
        }

        Map<String, Object> eventValue = new HashMap<>();
        eventValue.put("af_content_type", clipItemType);
        eventValue.put("af_content_list", contentIdList);
        eventValue.put("af_description", categoryName);

        AppsFlyerLib.getInstance().trackEvent(appContext, "af_list_view", eventValue);
    }

    public static void trackRegistration(String registrationMethod) {
        Map<String, Object> params = new HashMap<>();
        params.put("af_registration_method", registrationMethod);

        AppsFlyerLib.getInstance().trackEvent(appContext, "af_complete_registration", params);
    }

    /**
     * The parameter shadows the static customerId, which this method neither reads nor updates.
     */
    public static void trackLogin(String customerId) {
        Map<String, Object> params = new HashMap<>();
        params.put("af_customer_user_id", customerId);

        AppsFlyerLib.getInstance().trackEvent(appContext, "af_login", params);
    }

    public static void trackLogout() {
        Map<String, Object> params = new HashMap<>();
        // Sends the id read by initialize rather than one passed in, so it is null when initialize
        // found no stored user.
        params.put("af_customer_user_id", customerId);

        AppsFlyerLib.getInstance().trackEvent(appContext, "af_user_logout", params);
    }

    public static void trackFilters(List<String> optionNames) {
        Map<String, Object> params = new HashMap<>();
        params.put("af_option_value", optionNames);

        AppsFlyerLib.getInstance().trackEvent(appContext, "af_filters", params);
    }

    public static void trackArView(String roomViewImagePath, String wallViewImageId) {
        Map<String, Object> params = new HashMap<>();
        params.put("af_room_view", roomViewImagePath);
        params.put("af_wall_view", wallViewImageId);

        AppsFlyerLib.getInstance().trackEvent(appContext, "af_ar_view", params);
    }

    public static void trackSearch(String queryString, String searchSuccess) {
        Map<String, Object> params = new HashMap<>();
        params.put("af_content_type", "NA");
        params.put("af_search_string", queryString);
        // searchSuccess is sent exactly as given, and the content type is always "NA".
        params.put("af_success", searchSuccess);

        AppsFlyerLib.getInstance().trackEvent(appContext, "af_search", params);
    }
}
