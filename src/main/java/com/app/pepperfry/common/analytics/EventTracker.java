/*
 * Pushes named CleverTap events through the instance held by PfApplication. Most methods pass
 * alternating key and value strings to toParamMap and copy the result into a HashMap<String,
 * Object>, the map type pushEvent takes; a few fill the map directly with typed values. Removal
 * and quantity events add a Customer ID taken from the stored user's entityId, or an empty string
 * when there is none. trackPurchaseDetails instead sends a charged event with one map per order
 * item. It then clears the stored coupon code that the other purchase trackers read.
 */
package com.app.pepperfry.common.analytics;

import android.text.format.DateFormat;

import com.app.pepperfry.application.PfApplication;
import com.app.pepperfry.common.util.PrefUtils;
import com.app.pepperfry.common.util.StringUtils;
import com.app.pepperfry.data.api.response.OrderResponse;
import com.app.pepperfry.data.model.CartItem;
import com.app.pepperfry.user.account2.UserModel;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

public final class EventTracker {
    /**
     * A negative searchResults leaves out the result count, so -1 sends only Category, while 0
     * sends a count of "0".
     */
    static void trackCategoryView(String category, int searchResults) {
        HashMap<String, Object> eventParams = new HashMap<>();
        if (searchResults >= 0) {
            eventParams.putAll(toParamMap("Category", category, "Number of Search Results",
                    String.valueOf(searchResults)));
        } else {
            eventParams.putAll(toParamMap("Category", category));
        }
        PfApplication.getInstance().getCleverTap().pushEvent("Category View", eventParams);
    }

    public static void trackWishlistAdd(String itemName, String itemId, String source,
                                        String brand, String itemPrice, String category, String numberOfView) {
        // All seven arguments are sent as strings; HashMap accepts null, so a null value is pushed
        // as is.
        HashMap<String, Object> eventParams = new HashMap<>(toParamMap("Item Name", itemName, "Item ID", itemId,
                "Source", source, "Category", category, "Number of Views", numberOfView, "Brand", brand,
                "Item Price", itemPrice));
        PfApplication.getInstance().getCleverTap().pushEvent("Add to Wishlist", eventParams);
    }

    public static void trackWishlistRemove(String itemName, String itemId, String source, String brand,
                                           String itemPrice, String category, String numberOfView) {
        // Starts empty and becomes the stored user's entityId only when a user exists and the id
        // is non-empty; trackCartRemove and trackQuantityChange repeat the same steps.
        String customerId = "";
        UserModel user = PrefUtils.getUser();
        if (user != null && StringUtils.isNonEmptyString(user.entityId)) {
            customerId = user.entityId;
        }
        HashMap<String, Object> eventParams = new HashMap<>(toParamMap("Customer ID", customerId,
                "Item Name", itemName, "Item ID", itemId, "Source", source, "Category", category,
                "Number of Views", numberOfView, "Brand", brand, "Item Price", itemPrice));
        PfApplication.getInstance().getCleverTap().pushEvent("Remove from Wishlist", eventParams);
    }

    public static void trackCartAdd(String itemId, String color, String source, String itemName,
                                    String newQuantity, String itemPrice, String category, String tag) {
        HashMap<String, Object> eventParams = new HashMap<>(toParamMap("Item Name", itemName,
                "Item ID", itemId, "Brand", color, "Quantity", newQuantity, "Category", category,
                "Source", source, "tag", tag, "Item Price", itemPrice));

        PfApplication.getInstance().getCleverTap().pushEvent("Add To Cart", eventParams);
    }

    public static void trackCartRemove(String itemName, String itemId, String brand, String quantity,
                                       String itemPrice) {
        String customerId = "";
        UserModel user = PrefUtils.getUser();
        if (user != null && StringUtils.isNonEmptyString(user.entityId)) {
            customerId = user.entityId;
        }
        HashMap<String, Object> eventParams = new HashMap<>();
        eventParams.put("Customer ID", customerId);
        eventParams.put("Item Name", itemName);
        eventParams.put("Item ID", itemId);
        eventParams.put("Brand", brand);
        eventParams.put("Quantity", quantity);
        eventParams.put("Item Price", itemPrice);

        eventParams = new HashMap<>(eventParams);
        PfApplication.getInstance().getCleverTap().pushEvent("Product remove from cart", eventParams);
    }

    /**
     * old chooses the event name: true pushes Add quantity and false pushes Remove quantity, while
     * a null old throws NullPointerException when unboxed. Quantity and price go in as the item's
     * own field values, not as strings.
     */
    public static void trackQuantityChange(Boolean old, CartItem item) {
        String customerId = "";
        UserModel user = PrefUtils.getUser();
        if (user != null && StringUtils.isNonEmptyString(user.entityId)) {
            customerId = user.entityId;
        }
        HashMap<String, Object> eventParams = new HashMap<>();
        eventParams.put("Customer ID", customerId);
        eventParams.put("Item Name", item.itemName);
        eventParams.put("Item ID", item.itemId);
        eventParams.put("Brand", item.brandName);
        eventParams.put("Quantity", item.itemQuantity);
        eventParams.put("Item Price", item.itemPrice);

        eventParams = new HashMap<>(eventParams);
        PfApplication.getInstance().getCleverTap().pushEvent(old ? "Add quantity" : "Remove quantity", eventParams);
    }

    /**
     * Reads the arguments in pairs, the even index as key and the next as value: ("A", "1", "B",
     * "2") gives {A=1, B=2}. No arguments give an empty map, a repeated key keeps its last value,
     * and an odd count throws ArrayIndexOutOfBoundsException on the read of eventParams[i + 1].
     */
    public static HashMap<String, String> toParamMap(String... eventParams) {
        HashMap<String, String> params = new HashMap<>();
        for (int i = 0; i < eventParams.length; i = i + 2) {
            params.put(eventParams[i], eventParams[i + 1]);
        }

        return params;
    }

    static void trackCustomEvent(String roomViewImageID, String wallImageID) {
        HashMap<String, Object> eventParams = new HashMap<>(toParamMap("Room View Picture", roomViewImageID,
                "Wall View Picture", wallImageID));

        PfApplication.getInstance().getCleverTap().pushEvent("See It In your Room", eventParams);
    }

    static void trackCheckoutInitiated(String itemName, String itemId,
                                       String brand, String quantity, String totalQuantity, String itemPrice) {
        // Source is always sent as an empty string.
        HashMap<String, Object> eventParams = new HashMap<>(toParamMap("Item Name", itemName,
                "Item ID", itemId, "Brand", brand, "Quantity", quantity, "Number of Items", totalQuantity,
                "Item Price", itemPrice, "Source", ""));
        PfApplication.getInstance().getCleverTap().pushEvent("Checkout Initiated", eventParams);
    }

    public static void trackShareItem(String itemName, String itemID, String categoryName,
                                      String brandName, String itemURL, String numberOfView, String source) {
        HashMap<String, Object> eventParams = new HashMap<>(toParamMap(
                "Item Name", itemName,
                "Item ID", itemID,
                "Category", categoryName,
                "Brand", brandName,
                "Item URL", itemURL,
                "Source", source,
                "Number of Views", numberOfView
        ));

        PfApplication.getInstance().getCleverTap().pushEvent("Share Item", eventParams);
    }

    public static void trackSorting(String sortedBy, String category) {
        HashMap<String, Object> eventParams = new HashMap<>(toParamMap(
                "Sorted By", sortedBy,
                "Category", category
        ));

        PfApplication.getInstance().getCleverTap().pushEvent("Changed Sorting", eventParams);
    }

    public static void trackFiltering(String modifiedFilters, String category) {
        HashMap<String, Object> eventParams = new HashMap<>(toParamMap(
                "Modified Filter", modifiedFilters,
                "Category", category
        ));

        PfApplication.getInstance().getCleverTap().pushEvent("Changed Filtering", eventParams);
    }

    /**
     * All eight arguments are sent as strings in one event, alongside the user profile and the
     * weekday computed here.
     */
    static void trackRatingWidget(String swiped, String rating, String comment, String reason, String screen, String marketPlace,
                                  String noThanks, String maybeLater) {
        String userProfile;
        UserModel user = PrefUtils.getUser();
        // User Profile is the stored user's email when there is one, otherwise the CleverTap ID.
        if (user != null && StringUtils.isNonEmptyString(user.email)) {
            userProfile = user.email;
        } else {
            userProfile = PfApplication.getInstance().getCleverTap().getCleverTapID();
        }

        Date date = new Date();
        // Only the weekday is kept, so two ratings made exactly a week apart carry the same
        // Created At value.
        String createdAt = String.valueOf(DateFormat.format("EEEE", date)); // name of the weekday

        HashMap<String, Object> params = new HashMap<>(toParamMap(
                "Swiped", swiped,
                "Rating", rating,
                "Comment", comment,
                "Reason", reason,
                "Screen", screen,
                "Market Place", marketPlace,
                "No Thanks", noThanks,
                "Maybe Later", maybeLater,
                "User Profile", userProfile,
                "Created At", String.valueOf(createdAt)
        ));
        PfApplication.getInstance().getCleverTap().pushEvent("Rating Widget", params);
    }

    public static void trackStudioHome(String studio) {
        HashMap<String, Object> eventParams = new HashMap<>(toParamMap(
                "Source", studio
        ));
        PfApplication.getInstance().getCleverTap().pushEvent("Studio Home", eventParams);
    }

    public static void trackHomeBanner(String name) {
        HashMap<String, Object> eventParams = new HashMap<>(toParamMap(
                "Banner name", name
        ));
        PfApplication.getInstance().getCleverTap().pushEvent("Home Banner", eventParams);
    }

    public static void trackHamburger(String value) {
        HashMap<String, Object> eventParams = new HashMap<>(toParamMap(
                "Item Name", value
        ));
        PfApplication.getInstance().getCleverTap().pushEvent("Hamburger", eventParams);
    }

    public static void trackNamedEvent(String eventName, String... params) {
        // params follow the same key and value pairing rule as toParamMap, so they must come in
        // pairs.
        HashMap<String, Object> eventParams = new HashMap<>(toParamMap(params));
        PfApplication.getInstance().getCleverTap().pushEvent(eventName, eventParams);
    }

    public static void trackPurchaseDetails(OrderResponse orderResponse) {
        // A null order sends nothing; the order's items list is used without a null check.
        if (orderResponse == null) {
            return;
        }

        final List<CartItem> itemsList = orderResponse.items;
        HashMap<String, Object> chargeDetails = new HashMap<>();
        chargeDetails.put("Amount", orderResponse.amount);
        chargeDetails.put("Payment Mode", orderResponse.getPaymentMode());
        chargeDetails.put("payment order id", orderResponse.orderId);
        // Counts item lines, not units: two lines with quantities 3 and 1 give 2.
        chargeDetails.put("number of items", itemsList.size());

        ArrayList<HashMap<String, Object>> itemDetails = new ArrayList<>();
        for (CartItem item : itemsList) {
            HashMap<String, Object> itemMap = new HashMap<>();
            // Every item carries the same stored coupon code, read again on each pass.
            itemMap.put("valid coupon", PrefUtils.getString("coupon_code"));
            itemMap.put("Item ID", item.itemId);
            itemMap.put("Item Name", item.itemName);
            itemMap.put("Category", item.category);
            itemMap.put("Quantity", item.itemQuantity);
            // Item Price is totalPrice parsed as an int and divided by quantity with integer
            // division, so "2999" over 2 gives 1499. A non-numeric totalPrice throws
            // NumberFormatException, a quantity of 0 throws ArithmeticException, and either one
            // stops the event from being pushed.
            itemMap.put("Item Price", (Integer.parseInt(item.totalPrice) / item.itemQuantity));
            itemMap.put("total price", item.totalPrice);
            itemDetails.add(itemMap);
        }

        PfApplication.getInstance().getCleverTap().pushChargedEvent(chargeDetails, itemDetails);
        // Because the coupon is cleared after the push, AppsFlyerTracker.trackPurchase reports
        // "NA" and FloodlightTracker.trackOrderPurchase reports "None" if they run later for the
        // same order.
        PrefUtils.putString("coupon_code", "");
    }

    public static void trackGiftCard(String value, String type) {
        HashMap<String, Object> eventParams = new HashMap<>(toParamMap("Gift Card Type", type, "Gift Card Value", value));
        PfApplication.getInstance().getCleverTap().pushEvent("Gift card Proceed to pay", eventParams);
    }
}
