/*
 * Sends app analytics events. Most methods build nested key/value maps with DataLayer.mapOf and
 * push them as named events into the Tag Manager data layer, while sendScreenView and
 * trackCustomEvent send hits directly through a Google Analytics tracker. The build helpers and
 * toObjectList produce the product and promotion lists that callers hand to the e-commerce track
 * methods. Static state is shared by all calls: the enabled flag that gates every push, a client
 * id cached lazily by getClientId, and one timestamp formatter. The static block fetches the app
 * tracker from PfApplication, so the application instance must exist before this class is first
 * used.
 */
package com.app.pepperfry.common.analytics;

import android.content.Context;
import android.text.TextUtils;

import com.app.pepperfry.application.PfApplication;
import com.app.pepperfry.clip.model.ClipItem;
import com.app.pepperfry.clip.model.ClipMainModel;
import com.app.pepperfry.clp2.ClpItem;
import com.app.pepperfry.common.util.PrefUtils;
import com.app.pepperfry.user.account2.UserModel;
import com.google.android.gms.tagmanager.DataLayer;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public final class AnalyticsTracker2 {
    public static String clevertap;
    public static String internal;
    public static String promotional;
    public static String transactional;
    /**
     * Every tracking method checks this flag before sending anything; it is set to true in the
     * static block.
     */
    private static boolean enabled;
    /**
     * App tracker used only by getClientId, to read the "&cid" field.
     */
    private static com.google.android.gms.analytics.Tracker gaTracker;
    /**
     * Lazy cache for getClientId; it starts empty, so the first call does the lookup.
     */
    private static String clientId;
    private static String signInAction;
    private static String signInLabel;
    private static String userIdKey;
    private static String receivedAction;
    /**
     * Stamps hitTimeStamp with the current time to the millisecond plus a zone offset; Locale.UK
     * keeps the digits and separators independent of the device locale.
     */
    private static SimpleDateFormat timestampFormat;

    static {
        AnalyticsTracker2.signInAction = "Sign_In";
        AnalyticsTracker2.signInLabel = "User Sign In";
        AnalyticsTracker2.receivedAction = "Received";
        AnalyticsTracker2.promotional = "Promotional";
        AnalyticsTracker2.clevertap = "Clevertap";
        AnalyticsTracker2.transactional = "Transactional";
        AnalyticsTracker2.internal = "Internal";
        AnalyticsTracker2.userIdKey = "&uid";
        // Runs at class load, so PfApplication.getInstance() must already return the running
        // application.
        AnalyticsTracker2.gaTracker = PfApplication.getInstance().getTracker(PfApplication.TrackerType.APP_TRACKER);
        AnalyticsTracker2.enabled = true;
        AnalyticsTracker2.clientId = "";
        AnalyticsTracker2.timestampFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZZZZZ", Locale.UK);
    }

    public static void trackOpenScreen(final Context context, final String s) {
        if (AnalyticsTracker2.enabled) {
            final UserModel user = PrefUtils.getUser();
            // userId falls back to "" when no user is stored or the user has no entityId, so the
            // map never carries a null id.
            com.google.android.gms.tagmanager.TagManager.getInstance(context).getDataLayer().pushEvent("openScreen", DataLayer.mapOf(new Object[]{"screenName", s, "hitTimeStamp", AnalyticsTracker2.timestampFormat.format(new Date()), "clientId", getClientId(context), "userId", (user != null && user.entityId != null) ? user.entityId : ""}));
        }
    }

    public static void sendScreenView(final String screenName) {
        if (AnalyticsTracker2.enabled) {
            com.google.android.gms.analytics.GoogleAnalytics.getInstance(PfApplication.getInstance());
            // Sends queued local hits before the new tracker's event is sent.
            com.google.android.gms.analytics.GoogleAnalytics.getInstance(PfApplication.getInstance()).dispatchLocalHits();
            final com.google.android.gms.analytics.Tracker tracker = com.google.android.gms.analytics.GoogleAnalytics.getInstance(PfApplication.getInstance()).newTracker("UA-XXXXXXXX-X");
            // Puts the passed value into the "&uid" field of this fresh tracker and then sends an
            // event whose action and category come from the sign-in constants.
            tracker.set(AnalyticsTracker2.userIdKey, screenName);
            tracker.send(new com.google.android.gms.analytics.HitBuilders.EventBuilder().setAction(AnalyticsTracker2.signInAction).setCategory(AnalyticsTracker2.signInLabel).build());
        }
    }

    public static void trackAppLaunch(final Context context, final String s, final String s2, final String s3) {
        if (AnalyticsTracker2.enabled) {
            // fullReferrer is read from the application's pendingUrl when this runs, so it
            // reflects whatever URL is pending at that moment.
            com.google.android.gms.tagmanager.TagManager.getInstance(context).getDataLayer().pushEvent("appLaunch", DataLayer.mapOf(new Object[]{"App Launch Source", s, "App Launch Attribute", s2, "sessionId", s3, "clientId", getClientId(context), "fullReferrer", PfApplication.getInstance().pendingUrl}));
        }
    }

    /**
     * Note the order: the first argument becomes the action and the second the category, then the
     * label and screen name.
     */
    public static void trackEvent(final Context context, final String s, final String s2, final String s3, final String s4) {
        if (AnalyticsTracker2.enabled) {
            final UserModel user = PrefUtils.getUser();
            com.google.android.gms.tagmanager.TagManager.getInstance(context).getDataLayer().pushEvent("eventAll", DataLayer.mapOf(new Object[]{"category", s2, "action", s, "label", s3, "screenName", s4, "hitTimeStamp", AnalyticsTracker2.timestampFormat.format(new Date()), "userId", (user != null && user.entityId != null) ? user.entityId : "", "clientId", getClientId(context), "fullReferrer", PfApplication.getInstance().pendingUrl}));
        }
    }

    /**
     * Builds one product entry; an empty variant becomes "NA", and a null variant throws
     * NullPointerException at isEmpty(). DataLayer.mapOf pairs the arguments as alternating keys
     * and values.
     */
    public static Map<String, Object> buildProductMap(final String s, final String s2, final String s3, final String brand, final String s4, String s5, final int n) {
        if (s5.isEmpty()) {
            s5 = "NA";
        }
        return DataLayer.mapOf(new Object[]{"name", s, "id", s2, "price", s3, "brand", brand, "category", s4, "variant", s5, "quantity", n});
    }

    /**
     * Same entry as buildProductMap without a quantity key; the "NA" substitution is inline, and a
     * null variant still throws.
     */
    public static Map<String, Object> buildProductMapNoQuantity(final String s, final String s2, final String s3, final String brand, final String s4, final String s5) {
        return DataLayer.mapOf(new Object[]{"name", s, "id", s2, "price", s3, "brand", brand, "category", s4, "variant", s5.isEmpty() ? "NA" : s5});
    }

    /**
     * Copies the map references into a List<Object> in the same order, which is the element type
     * the track methods take; an empty input gives an empty list.
     */
    public static List<Object> toObjectList(final ArrayList<Map<String, Object>> list) {
        final List<Object> list2 = new ArrayList<Object>();
        for (int i = 0; i < list.size(); ++i) {
            list2.add((Map<String, Object>) list.get(i));
        }
        return list2;
    }

    public static void trackProductClick(final Context context, final List<Object> list, final String s) {
        if (AnalyticsTracker2.enabled) {
            final UserModel user = PrefUtils.getUser();
            final DataLayer dataLayer = com.google.android.gms.tagmanager.TagManager.getInstance(context).getDataLayer();
            // The client id, timestamp and user id sit inside the "click" map next to actionField
            // and products, not at the top level of the event.
            dataLayer.pushEvent("productClick", DataLayer.mapOf(new Object[]{"ecommerce", DataLayer.mapOf(new Object[]{"click", DataLayer.mapOf("actionField", DataLayer.mapOf(new Object[]{"list", s}), "products", list, "hitTimeStamp", AnalyticsTracker2.timestampFormat.format(new Date()), "clientId", getClientId(context), "userId", (user != null && user.entityId != null) ? user.entityId : "")})}));
            // Resets the "ecommerce" key so the next e-commerce push does not merge with the
            // values left by this one; every e-commerce method below does this after its push.
            dataLayer.push("ecommerce", null);
        }
    }

    public static void trackProductDetail(final Context context, final List<Object> list, final String s) {
        if (AnalyticsTracker2.enabled) {
            final UserModel user = PrefUtils.getUser();
            final DataLayer dataLayer = com.google.android.gms.tagmanager.TagManager.getInstance(context).getDataLayer();
            dataLayer.pushEvent("productDetail", DataLayer.mapOf(new Object[]{"ecommerce", DataLayer.mapOf(new Object[]{"detail", DataLayer.mapOf("actionField", DataLayer.mapOf(new Object[]{"list", s}), "products", list, "hitTimeStamp", AnalyticsTracker2.timestampFormat.format(new Date()), "clientId", getClientId(context), "userId", (user != null && user.entityId != null) ? user.entityId : "")})}));
            dataLayer.push("ecommerce", null);
        }
    }

    public static void trackAddToCart(final Context context, final List<Object> list) {
        if (AnalyticsTracker2.enabled) {
            final UserModel user = PrefUtils.getUser();
            final DataLayer dataLayer = com.google.android.gms.tagmanager.TagManager.getInstance(context).getDataLayer();
            // Currency is fixed to INR, and the products sit under "add".
            dataLayer.pushEvent("addToCart", DataLayer.mapOf(new Object[]{"ecommerce", DataLayer.mapOf(new Object[]{"currencyCode", "INR", "add", DataLayer.mapOf(new Object[]{"products", list, "hitTimeStamp", AnalyticsTracker2.timestampFormat.format(new Date()), "clientId", getClientId(context), "userId", (user != null && user.entityId != null) ? user.entityId : ""})})}));
            dataLayer.push("ecommerce", null);
        }
    }

    public static void trackRemoveFromCart(final Context context, final List<Object> list) {
        if (AnalyticsTracker2.enabled) {
            final DataLayer dataLayer = com.google.android.gms.tagmanager.TagManager.getInstance(context).getDataLayer();
            // Carries only the products, with no timestamp, client id or user id.
            dataLayer.pushEvent("removeFromCart", DataLayer.mapOf(new Object[]{"ecommerce", DataLayer.mapOf(new Object[]{"remove", DataLayer.mapOf(new Object[]{"products", list})})}));
            dataLayer.push("ecommerce", null);
        }
    }

    public static void trackCheckout(final Context context, final List<Object> list, final int n) {
        if (AnalyticsTracker2.enabled) {
            final DataLayer dataLayer = com.google.android.gms.tagmanager.TagManager.getInstance(context).getDataLayer();
            // The step number picks the event name: 1 gives "checkout" with the "Proceed To
            // Checkout" option, 2 gives "selectAddress", and any other value (0, 3, -1) falls to
            // "selectPayment"; each case also carries n as the step.
            if (n == 1) {
                dataLayer.pushEvent("checkout", DataLayer.mapOf(new Object[]{"ecommerce", DataLayer.mapOf(new Object[]{"checkout", DataLayer.mapOf(new Object[]{"actionField", DataLayer.mapOf(new Object[]{"step", n, "option", "Proceed To Checkout"}), "products", list})})}));
            }
            else if (n == 2) {
                dataLayer.pushEvent("selectAddress", DataLayer.mapOf(new Object[]{"ecommerce", DataLayer.mapOf(new Object[]{"checkout", DataLayer.mapOf(new Object[]{"actionField", DataLayer.mapOf(new Object[]{"step", n}), "products", list})})}));
            }
            else {
                dataLayer.pushEvent("selectPayment", DataLayer.mapOf(new Object[]{"ecommerce", DataLayer.mapOf(new Object[]{"checkout", DataLayer.mapOf(new Object[]{"actionField", DataLayer.mapOf(new Object[]{"step", n}), "products", list})})}));
            }
            dataLayer.push("ecommerce", null);
        }
    }

    public static void trackPurchase(final Context context, final List<Object> list, final String s, final String s2, final String s3) {
        if (AnalyticsTracker2.enabled) {
            final UserModel user = PrefUtils.getUser();
            final DataLayer dataLayer = com.google.android.gms.tagmanager.TagManager.getInstance(context).getDataLayer();
            // s is the order id, s2 the revenue and s3 the coupon; affiliation, tax and shipping
            // are fixed values.
            dataLayer.pushEvent("purchase", DataLayer.mapOf(new Object[]{"ecommerce", DataLayer.mapOf(new Object[]{"purchase", DataLayer.mapOf(new Object[]{"actionField", DataLayer.mapOf(new Object[]{"id", s, "affiliation", "storefront", "revenue", s2, "tax", "0", "shipping", "0", "coupon", s3}), "products", list, "hitTimeStamp", AnalyticsTracker2.timestampFormat.format(new Date()), "clientId", getClientId(context), "userId", (user != null && user.entityId != null) ? user.entityId : ""})})}));
            dataLayer.push("ecommerce", null);
        }
    }

    public static Map<String, Object> buildProductMapWithCoupon(final String s, final String s2, final String s3, final String s4, final String s5, final String s6, final String s7, final String s8) {
        // Unlike buildProductMap, quantity is a String here and an empty variant is passed through
        // unchanged.
        return DataLayer.mapOf(new Object[]{"name", s, "id", s2, "price", s3, "brand", s4, "category", s5, "variant", s6, "quantity", s7, "coupon", s8});
    }

    /**
     * Returns before the enabled check when there are no clip items; otherwise one impression
     * entry is built per non-navigation item that has a price.
     */
    public static void trackImpressions(final Context context, final ClipMainModel clipMainModel, final String s, final String s2, final int n) {
        final ArrayList<Map<String, Object>> list = new ArrayList<Map<String, Object>>();
        if (clipMainModel == null || clipMainModel.clipItemList == null || clipMainModel.clipItemList.isEmpty()) {
            return;
        }
        final Iterator<ClipItem> iterator = clipMainModel.clipItemList.iterator();
        int n2 = 0;
        while (iterator.hasNext()) {
            final ClipItem clipItem = iterator.next();
            // Navigation items are skipped, but n2 still advances below, so the positions of later
            // items keep their place in the list.
            if (!"navigation".equalsIgnoreCase(clipItem.type)) {
                String trim;
                // Prefers a non-empty sellingPrice and otherwise uses price; when both are null
                // the item gets no entry but still uses up a position.
                if (clipItem.sellingPrice != null && !clipItem.sellingPrice.isEmpty()) {
                    trim = clipItem.sellingPrice;
                }
                else {
                    trim = clipItem.price;
                }
                if (trim != null) {
                    final String name = clipItem.name;
                    final String id = Integer.toString(clipItem.id);
                    final String brand = clipItem.brandName;
                    // Position is the item's index offset by n minus 30, plus 1: with n = 60, the
                    // item at index 2 gets 2 + 60 - 30 + 1 = 33, and with n = 30 the first item
                    // gets 1.
                    final int n3 = n2 + n - 30;
                    // Commas are stripped from the price, so "1,299" is sent as "1299"; s2 becomes
                    // the category and s the list name.
                    list.add(DataLayer.mapOf(new Object[]{"name", name, "id", id, "price", trim.replace(",", ""), "brand", brand, "category", s2, "variant", "NA", "list", s, "position", new Integer(n3 + 1)}));
                }
            }
            ++n2;
        }
        final List<Object> objectList = toObjectList(list);
        if (AnalyticsTracker2.enabled) {
            final UserModel user = PrefUtils.getUser();
            final DataLayer dataLayer = com.google.android.gms.tagmanager.TagManager.getInstance(context).getDataLayer();
            String entityId = "";
            if (user != null) {
                if (user.entityId != null) {
                    entityId = user.entityId;
                }
            }
            dataLayer.pushEvent("impression", DataLayer.mapOf(new Object[]{"ecommerce", DataLayer.mapOf(new Object[]{"currencyCode", "INR", "impressions", objectList, "hitTimeStamp", AnalyticsTracker2.timestampFormat.format(new Date()), "clientId", getClientId(context), "userId", entityId})}));
            dataLayer.push("ecommerce", null);
        }
    }

    public static void trackPromotionImpression(final Context context, final ClpItem clpItem, final int n) {
        final ArrayList<Map<String, Object>> list = new ArrayList<Map<String, Object>>();
        // One promotion entry named after the item, with id and creative set to "NA" and position
        // n as text; a null clpItem throws before the enabled check.
        list.add(buildPromotionEntry(clpItem.name, "NA", "NA", String.valueOf(n)));
        final List<Object> objectList = toObjectList(list);
        if (AnalyticsTracker2.enabled) {
            final UserModel user = PrefUtils.getUser();
            final DataLayer dataLayer = com.google.android.gms.tagmanager.TagManager.getInstance(context).getDataLayer();
            dataLayer.pushEvent("promotionImpression", DataLayer.mapOf(new Object[]{"ecommerce", DataLayer.mapOf(new Object[]{"promoView", DataLayer.mapOf(new Object[]{"promotions", objectList, "hitTimeStamp", AnalyticsTracker2.timestampFormat.format(new Date()), "clientId", getClientId(context), "userId", (user != null && user.entityId != null) ? user.entityId : ""})})}));
            dataLayer.push("ecommerce", null);
        }
    }

    private static Map<String, Object> buildPromotionEntry(final String s, final String s2, final String s3, final String s4) {
        // Note the argument order: the first argument is the name and the second the id.
        return DataLayer.mapOf(new Object[]{"id", s2, "name", s, "creative", s3, "position", s4});
    }

    public static void trackPromotionClick(final Context context) {
        final ArrayList<Map<String, Object>> list = new ArrayList<Map<String, Object>>();
        // Always sends the same single fixed promotion entry, whatever was clicked.
        list.add(buildPromotionEntry("Promotion1", "NA", "NA", "NA"));
        final List<Object> objectList = toObjectList(list);
        if (AnalyticsTracker2.enabled) {
            final UserModel user = PrefUtils.getUser();
            final DataLayer dataLayer = com.google.android.gms.tagmanager.TagManager.getInstance(context).getDataLayer();
            dataLayer.pushEvent("promotionClick", DataLayer.mapOf(new Object[]{"ecommerce", DataLayer.mapOf(new Object[]{"promoClick", DataLayer.mapOf(new Object[]{"promotions", objectList, "hitTimeStamp", AnalyticsTracker2.timestampFormat.format(new Date()), "clientId", getClientId(context), "userId", (user != null && user.entityId != null) ? user.entityId : ""})})}));
            dataLayer.push("ecommerce", null);
        }
    }

    // Uses the tracker's client id, falling back to the one stored in the app's files.
    private static String getClientId(final Context context) {
        // The assignment happens only when the cache is empty, so the tracker's "&cid" value is
        // stored and then tested; the file is read only when that value is also empty or null.
        if (TextUtils.isEmpty(AnalyticsTracker2.clientId) && TextUtils.isEmpty(AnalyticsTracker2.clientId = AnalyticsTracker2.gaTracker.get("&cid"))) {
            // Reads the id from a file named gaClientId in the app's private files directory.
            final File file = new File(String.valueOf(context.getApplicationContext().getFilesDir()) + "/gaClientId");
            try {
                final BufferedReader bufferedReader = new BufferedReader(new FileReader(file));
                // Only the first line is used; an empty file gives null, which leaves the cache
                // empty, so the next call runs the lookup again.
                AnalyticsTracker2.clientId = bufferedReader.readLine();
                bufferedReader.close();
            }
            catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        new StringBuilder("ClientId: ").append(AnalyticsTracker2.clientId);
        return AnalyticsTracker2.clientId;
    }

    /**
     * Sends a Google Analytics event with action s, category "Received" and label s2, through a
     * new tracker created on each call after queued local hits are sent.
     */
    public static void trackCustomEvent(final String s, final String s2) {
        if (AnalyticsTracker2.enabled) {
            com.google.android.gms.analytics.GoogleAnalytics.getInstance(PfApplication.getInstance());
            com.google.android.gms.analytics.GoogleAnalytics.getInstance(PfApplication.getInstance()).dispatchLocalHits();
            final com.google.android.gms.analytics.Tracker tracker = com.google.android.gms.analytics.GoogleAnalytics.getInstance(PfApplication.getInstance()).newTracker("UA-XXXXXXXX-X");
            final com.google.android.gms.analytics.HitBuilders.EventBuilder eventBuilder = new com.google.android.gms.analytics.HitBuilders.EventBuilder().setAction(s).setCategory(AnalyticsTracker2.receivedAction);
            // "&el" is the event label field, set here as a raw key instead of through setLabel.
            eventBuilder.set("&el", s2);
            tracker.send(eventBuilder.build());
        }
    }
}
