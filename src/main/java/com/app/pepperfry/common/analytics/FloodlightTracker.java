/*
 * Pushes Google Tag Manager data layer events for registration, cart, category, product and order
 * pages. Each page method gathers values and joins per-item values with "|" in item order. It
 * stores them in a FloodlightParams and hands that object's builder to sendFloodlight under a
 * named event. trackGoogleRegistration pushes a fixed map instead. The cart, category and product
 * methods return without a push on empty input.
 */
package com.app.pepperfry.common.analytics;

import android.content.Context;

import com.app.pepperfry.application.PfApplication;
import com.app.pepperfry.cart.model.PriceSummaryItem;
import com.app.pepperfry.clip.model.ClipItem;
import com.app.pepperfry.common.util.PrefUtils;
import com.app.pepperfry.common.util.StringUtils;
import com.app.pepperfry.data.api.response.OrderResponse;
import com.app.pepperfry.data.model.CartItem;
import com.app.pepperfry.data.model.CartResponse;
import com.app.pepperfry.vip.model2.ViewItemPageModel;

import java.util.ArrayList;
import java.util.List;

public final class FloodlightTracker {
    /**
     * Read once when the class loads, so PfApplication's instance must exist before any method
     * here is first called.
     */
    private static Context appContext = PfApplication.getInstance().getApplicationContext();

    // Registration success event
    public static void trackGoogleRegistration() {
        com.google.android.gms.tagmanager.TagManager.getInstance(appContext).getDataLayer()
                .push(com.google.android.gms.tagmanager.DataLayer.mapOf(
                        "category", "Login",
                        "action", "Registration",
                        "label", "Success",
                        "event", "Registrationevent"));
    }

    public static void trackCart(CartResponse cartResponse) {
        // A null cart, null items or an empty cart sends nothing.
        if (cartResponse == null || cartResponse.cartItems == null || cartResponse.cartItems.isEmpty()) {
            return;
        }

        StringBuilder productIds = new StringBuilder();
        StringBuilder productBrands = new StringBuilder();
        StringBuilder productPrices = new StringBuilder();
        StringBuilder productOfferPrices = new StringBuilder();

        int quantity = 0;

        // Items are taken in the cart map's value order, and their itemQuantity values are summed,
        // so quantities 2 and 3 give "5".
        final List<CartItem> itemList = new ArrayList<>(cartResponse.cartItems.values());
        for (int i = 0; i < itemList.size(); i++) {
            CartItem item = itemList.get(i);
            quantity = quantity + item.itemQuantity;
            productIds.append(item.itemId);
            productBrands.append(item.brandName);
            productPrices.append(item.itemPrice);
            // Only positive offer prices and their separators are added, so the offer list can
            // hold fewer entries than the id list: offer prices 500, 0, 300 give "500|300".
            if (item.offerPrice > 0) {
                productOfferPrices.append(item.offerPrice);
            }

            if (i < itemList.size() - 1) {
                productIds.append("|");
                productBrands.append("|");
                productPrices.append("|");
                if (item.offerPrice > 0) {
                    productOfferPrices.append("|");
                }
            }
        }

        String productCategory = "";
        String subTotal = "";
        // The last entry tagged grand_total wins; with none, subTotal stays empty and both
        // totalAmount and salesAmount are sent empty.
        for (PriceSummaryItem priceSummaryItem : cartResponse.priceSummary) {
            if ("grand_total".equals(priceSummaryItem.tag)) {
                subTotal = priceSummaryItem.value;
            }
        }

        //Set Param
        FloodlightParams params = new FloodlightParams();
        params.quantity = String.valueOf(quantity);
        params.totalAmount = subTotal;
        params.productId = productIds.toString();
        params.productCategory = "";
        params.productBrands = productBrands.toString();
        params.productSubCategory = "";
        params.productSku = "";
        params.productName = "Cart Page";
        params.productPrice = productPrices.toString();
        params.productAmount = productOfferPrices.toString();
        // productQuantity holds the coupon code, or the always-empty productCategory when no
        // coupon is applied.
        params.productQuantity = cartResponse.coupon != null ? cartResponse.coupon.code : productCategory;
        params.salesAmount = subTotal;

        sendFloodlight("floodlightCart", params.builder());
    }

    public static void trackCategory(List<ClipItem> productList, String categoryName, String categoryPath,
                                     String categoryId) {
        // A null or empty list sends nothing.
        if (productList == null || productList.isEmpty()) {
            return;
        }

        //Limit: show only top 5 products
        int limit = 0;

        StringBuilder productIds = new StringBuilder();
        StringBuilder productNames = new StringBuilder();
        StringBuilder productPrices = new StringBuilder();

        // Stops after the fifth item or after the last one, and adds a separator only when another
        // item will follow: two products give "a|b", and ten give five values.
        for (ClipItem item : productList) {
            productIds.append(item.productId);
            productNames.append(item.brandName);
            productPrices.append(item.price);

            if (limit >= 4 || limit >= productList.size() - 1) {
                break;
            }

            productIds.append("|");
            productNames.append("|");
            productPrices.append("|");
            limit++;
        }

        //Set Param
        FloodlightParams params = new FloodlightParams();
        params.productId = productIds.toString();
        params.productCategory = categoryName;
        params.productBrands = productNames.toString();
        params.productSubCategory = categoryId;
        params.productSku = categoryPath;
        params.productName = "Category Page";
        // The joined prices go into salesAmount; productPrice is not set here.
        params.salesAmount = productPrices.toString();

        sendFloodlight("floodlightCategory", params.builder());
    }

    public static void trackProduct(ViewItemPageModel product) {
        StringBuilder categoryId = new StringBuilder();
        String parentCategory = "";
        String subCategory = "";

        if (product == null || product.catDescent == null || product.catDescent.isEmpty()) {
            return;
        }

        // Index 0 of catDescent becomes the parent category, index 1 the subcategory, and the rest
        // are joined into productSku. Names Furniture, Sofas, Fabric, Grey give parent Furniture,
        // subcategory Sofas and "Fabric|Grey".
        for (int i = 0; i < product.catDescent.size(); i++) {
            if (i == 0) {
                parentCategory = product.catDescent.get(i).name;
            } else if (i == 1) {
                subCategory = product.catDescent.get(i).name;
            } else {
                categoryId.append(product.catDescent.get(i).name);
                if (i < product.catDescent.size() - 1) {
                    categoryId.append("|");
                }
            }
        }

        //Set Param
        FloodlightParams params = new FloodlightParams();
        params.productId = product.entityId;
        params.productCategory = parentCategory;
        params.productBrands = product.brandsName;
        params.productSubCategory = subCategory;
        params.productSku = categoryId.toString();
        params.productName = "product page";
        params.productPrice = String.valueOf(product.price);
        params.productAmount = String.valueOf(product.specialPrice);
        // The special price fills both productAmount and salesAmount.
        params.salesAmount = String.valueOf(product.specialPrice);

        sendFloodlight("floodlightProduct", params.builder());
    }

    /**
     * The order and its items list are used without a null check.
     */
    public static void trackOrderPurchase(OrderResponse order) {
        StringBuilder productIds = new StringBuilder();
        StringBuilder productBrands = new StringBuilder();
        StringBuilder productPrices = new StringBuilder();
        StringBuilder productCategories = new StringBuilder();
        StringBuilder deliveryDates = new StringBuilder();

        // An empty stored coupon becomes "None" here, unlike the "NA" used by AppsFlyerTracker; it
        // must be read before EventTracker.trackPurchaseDetails clears it.
        String coupon = StringUtils.isNonEmptyString(PrefUtils.getString("coupon_code")) ?
                PrefUtils.getString("coupon_code") : "None";

        for (int i = 0; i < order.items.size(); i++) {
            CartItem cartItem = order.items.get(i);
            productIds.append(cartItem.itemId);
            productBrands.append(cartItem.brandName);
            // When the offer price is positive it is used in place of totalPrice, so each item
            // contributes a single price entry.
            productCategories.append(cartItem.category);
            deliveryDates.append(cartItem.shipDate);
            if (cartItem.offerPrice > 0) {
                productPrices.append(cartItem.offerPrice);
            } else {
                productPrices.append(cartItem.totalPrice);
            }

            if (i < order.items.size() - 1) {
                productIds.append("|");
                productBrands.append("|");
                productPrices.append("|");
                productCategories.append("|");
                deliveryDates.append("|");

            }
        }

        //Set Param
        FloodlightParams params = new FloodlightParams();
        // quantity counts item lines, not units, unlike trackCart, which sums itemQuantity.
        params.quantity = String.valueOf(order.items.size());
        params.totalAmount = String.valueOf(order.amount);
        params.orderId = order.orderId;
        params.productId = productIds.toString();
        params.productCategory = productCategories.toString();
        params.productBrands = productBrands.toString();
        params.productSubCategory = "";
        params.productSku = "";
        params.productName = "order confirmation";
        params.productPrice = "";
        // The per-item prices fill both productAmount and salesAmount, and productPrice is sent
        // empty.
        params.productAmount = productPrices.toString();
        params.productQuantity = coupon;
        params.salesAmount = productPrices.toString();
        params.deliveryDate = deliveryDates.toString();
        params.paymentType = order.getPaymentMode();

        sendFloodlight("floodlightPurchase", params.builder());
    }

    /**
     * Passes the event name to the builder's build call and pushes the result to the data layer,
     * looking up the application context again rather than using appContext.
     */
    private static void sendFloodlight(String namedEvent, FloodlightParams.Builder builder) {
        com.google.android.gms.tagmanager.TagManager.getInstance(PfApplication.getInstance().getApplicationContext()).getDataLayer()
                .push(builder.build(namedEvent));
    }
}
