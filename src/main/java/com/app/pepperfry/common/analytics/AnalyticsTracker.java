/*
 * Static helpers that turn user actions into analytics calls, with no instances or setup of their
 * own. Each log*Event method passes its category, action, label and value straight to
 * AnalyticsTracker2.trackEvent with the application context, and logOrderEvent also reports the
 * value as a screen. The track* methods build parameter maps and send the same action to several
 * sinks: AnalyticsTracker2, EventTracker, AppsFlyer, the application's app events logger and
 * CleverTap. State is shared through the static lastProductName, which product views update, and
 * through AnalyticsState.lastKey and lastValue, which registration and login default to "NA" and
 * clear to null afterwards. Most paths read PfApplication.getInstance(), so the application must
 * exist before those calls.
 */
package com.app.pepperfry.common.analytics;

import android.os.Bundle;

import com.app.pepperfry.application.PfApplication;
import com.app.pepperfry.clip.model.ClipMainModel;
import com.app.pepperfry.clp2.ClpItem;
import com.app.pepperfry.common.util.StringUtils;
import com.app.pepperfry.data.model.CartItem;
import com.app.pepperfry.user.account2.UserModel;
import com.app.pepperfry.util.AppSession;
import com.app.pepperfry.vip.model2.MakeYourSetModel;
import com.app.pepperfry.vip.model2.ViewItemPageModel;
import com.appsflyer.AppsFlyerLib;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import org.json.JSONArray;

/**
 * <p>
 * Centralized place for the analytics tracking helpers.
 * </p>
 */

public final class AnalyticsTracker {

    /**
     * name of the last category in the category descent of the last viewed product
     */
    public static String lastProductName;

    /**
     * @param category category
     * @param action   action
     * @param label    label.
     * @param value    description of event
     */
    public static void logBrowseEvent(String category, String action, String label,
                                      String value) {
        // Passes the four strings through unchanged in category, action, label, value order; the
        // other log*Event wrappers below work the same way and differ only in the name callers
        // use.
        AnalyticsTracker2.trackEvent(PfApplication.getInstance()
                                                  .getApplicationContext(), category,
                action, label, value);
    }

    /**
     * Same forwarding as logBrowseEvent, used for cart actions.
     */
    public static void logCartEvent(String category, String action, String label, String value) {
        AnalyticsTracker2.trackEvent(PfApplication.getInstance()
                                                  .getApplicationContext(), category,
                action, label, value);
    }

    /**
     * Methods related to Offers
     *
     * @param category category
     * @param action   action
     * @param label    label.
     * @param value    description of event
     */
    public static void logOfferEvent(String category, String action, String label,
                                     String value) {
        AnalyticsTracker2.trackEvent(PfApplication.getInstance()
                                                  .getApplicationContext(), category,
                action, label, value);
    }

    /**
     * Same forwarding as logBrowseEvent, used for category actions.
     */
    public static void logCategoryEvent(String category, String action, String label,
                                        String value) {
        AnalyticsTracker2.trackEvent(PfApplication.getInstance()
                                                  .getApplicationContext(), category,
                action, label, value);
    }


    /**
     * @param category category
     * @param action   action
     * @param label    label.
     * @param value    description of event
     */

    public static void logCheckoutEvent(String category, String action, String label,
                                        String value) {
        AnalyticsTracker2.trackEvent(PfApplication.getInstance()
                                                  .getApplicationContext(), category,
                action, label, value);
    }

    /**
     * Methods related to the Profile event
     *
     * @param category category
     * @param action   action
     * @param label    label.
     * @param value    description of event
     */
    public static void logProfileEvent(String category, String action, String label,
                                       String value) {
        AnalyticsTracker2.trackEvent(PfApplication.getInstance()
                                                  .getApplicationContext(), category,
                action, label, value);
    }

    /**
     * Methods related to the Address event
     *
     * @param category category
     * @param action   action
     * @param label    label.
     * @param value    description of event
     */
    public static void logAddressEvent(String category, String action, String label,
                                       String value) {
        AnalyticsTracker2.trackEvent(PfApplication.getInstance()
                                                  .getApplicationContext(), category,
                action, label, value);
    }

    /**
     * Methods related to the NavigationDrawer event
     *
     * @param category category
     * @param action   action
     * @param label    label.
     * @param value    description of event
     */
    public static void logNavigationEvent(String category, String action, String label,
                                          String value) {
        AnalyticsTracker2.trackEvent(PfApplication.getInstance()
                                                  .getApplicationContext(), category,
                action, label, value);
    }

    /**
     * Methods related to the Payment event
     *
     * @param category category
     * @param action   action
     * @param label    label.
     * @param value    description of event
     */
    public static void logPaymentEvent(String category, String action, String label,
                                       String value) {
        AnalyticsTracker2.trackEvent(PfApplication.getInstance()
                                                  .getApplicationContext(), category,
                action, label, value);
    }

    /**
     * Methods related to the Ordering event
     *
     * @param category category
     * @param action   action
     * @param label    label.
     * @param value    description of event
     */
    public static void logOrderEvent(String category, String action, String label, String value) {
        AnalyticsTracker2.trackEvent(PfApplication.getInstance()
                                                  .getApplicationContext(), category,
                action, label, value);
        // After the event, the value string is also reported as an opened screen through
        // trackEventLabel.
        AnalyticsTracker.trackEventLabel(value);
    }

    /**
     * Methods related to the Search event
     *
     * @param category category
     * @param action   action
     * @param label    label.
     * @param value    description of event
     */
    public static void logSearchEvent(String category, String action, String label,
                                      String value) {
        AnalyticsTracker2.trackEvent(PfApplication.getInstance()
                                                  .getApplicationContext(), category,
                action, label, value);
    }

    /**
     * Methods related to the Filter event
     *
     * @param category category
     * @param action   action
     * @param label    label.
     * @param value    description of event
     */
    public static void logFilterEvent(String category, String action, String label, String value) {
        AnalyticsTracker2.trackEvent(PfApplication.getInstance()
                                                  .getApplicationContext(), category,
                action, label, value);
    }

    /**
     * log wishlist related event
     *
     * @param category category
     * @param action   action
     * @param label    label.
     * @param value    description of event
     */
    public static void logWishlistEvent(String category, String action, String label,
                                        String value) {
        AnalyticsTracker2.trackEvent(PfApplication.getInstance()
                                                  .getApplicationContext(), category,
                action, label, value);
    }


    /* EVENT TRACKING */

    /**
     * Track Screen Name
     *
     * @param name screen name
     */
    public static void trackEventLabel(String name) {
        // Sends name to AnalyticsTracker2.trackOpenScreen; logOrderEvent and trackGiftRegistry
        // reuse it to report an event value as a screen.
        AnalyticsTracker2.trackOpenScreen(PfApplication.getInstance()
                                                       .getApplicationContext(),
                name);
    }

    /**
     * log productView
     * @param homeModel  productView
     * @param userPath userpath
     * @param affLabel   content type sent to AppsFlyer
     */

    public static void trackProductView(final ViewItemPageModel homeModel, final String userPath,
                                        String affLabel) {
        // Nothing is sent, and lastProductName keeps its old value, when the model is null or its
        // category descent is null or empty.
        if (homeModel != null) {
            if (null != homeModel.catDescent && homeModel.catDescent.size() > 0) {
                // The last entry is the deepest category, so a descent of Furniture, Sofas, Sofa
                // Sets stores "Sofa Sets". The static field keeps it until the next qualifying
                // view.
                lastProductName = homeModel.catDescent.get(homeModel.catDescent.size() - 1).name;

                ArrayList<Map<String, Object>> prodList = new ArrayList<>();

                // The product map has no quantity, and the price becomes text by concatenation. A
                // fractional price such as 12999.5 goes out here as "12999.5", while the CleverTap
                // map below casts it to int and sends "12999". The last category fills the
                // category slot.
                prodList.add(AnalyticsTracker2.buildProductMapNoQuantity(homeModel.name,
                        homeModel.entityId, "" + homeModel.specialPrice, homeModel.brandsName,
                        AnalyticsTracker.lastProductName, "NA"));

                // The same one-item list is sent first as a product click and then as a product
                // detail view, both under the list name "CLIP", which is what "Clip".toUpperCase()
                // yields.
                AnalyticsTracker2.trackProductClick(PfApplication.getInstance()
                                                                 .getApplicationContext(), AnalyticsTracker2.toObjectList(prodList),
                        "Clip".toUpperCase());

                AnalyticsTracker2.trackProductDetail(PfApplication.getInstance()
                                                                  .getApplicationContext(), AnalyticsTracker2.toObjectList(prodList),
                        "Clip".toUpperCase());


                // category descent joined with "||"
                String string = "";

                // Every name is prefixed with "||", so Furniture and Sofas give
                // "||Furniture||Sofas". The substring below drops the first two characters to
                // leave "Furniture||Sofas".
                for (int i = 0; i < homeModel.catDescent.size(); i++) {
                    string = string + "||" + homeModel.catDescent.get(i).name;
                }

                if (!string.isEmpty()) {
                    string = string.substring(2);
                }

                Bundle bundle = new Bundle();
                bundle.putString("fb_currency", "INR");
                bundle.putString("fb_content_type", homeModel.name);
                bundle.putString("fb_content_id", homeModel.entityId);
                // The logged amount is youPayPrice, whereas the AppsFlyer and CleverTap events
                // below use specialPrice.
                PfApplication.getAppEventsLogger().logEvent("fb_mobile_content_view", homeModel.youPayPrice, bundle);

                Map<String, Object> viewedItem = new HashMap<>();
                viewedItem.put("af_price", String.valueOf(homeModel.specialPrice));
                viewedItem.put("af_content_type", affLabel);
                viewedItem.put("af_content_id", homeModel.entityId);
                viewedItem.put("af_content", homeModel.name);
                viewedItem.put("af_currency", "INR");
                // AppsFlyer receives the price as text through String.valueOf and the caller's
                // affLabel as content type. Its context comes from AppsFlyerTracker.appContext
                // rather than the application instance.
                AppsFlyerLib.getInstance().trackEvent(AppsFlyerTracker.appContext,
                        "af_content_view", viewedItem);

                // Arguments to toParamMap come as key, value pairs. Views and the int-truncated
                // price are turned into text, and the joined category path goes under Category.
                HashMap<String, Object> productView = new HashMap<>(EventTracker.toParamMap(
                        "Item Name", homeModel.name, "Item ID", homeModel.entityId,
                        "Category", string, "Brand", homeModel.brandsName,
                        "Number of Views", "" + homeModel.views,
                        "Item Price", "" + (int) homeModel.specialPrice, "Source", userPath));
                PfApplication.getInstance()
                             .getCleverTap()
                             .pushEvent("Product View", productView);
                // FloodlightTracker receives the whole model last, after the other sinks in this
                // method.
                FloodlightTracker.trackProduct(homeModel);
            }
        }
    }

    /**
     * log category impressions and the category view
     * @param categoryImpressionList categoryImpressionList
     * @param sourceUrl sourceUrl
     * @param subCatergoryTag subCatergoryTag
     * @param position position
     */

    public static void trackCartItemAdded(final ClipMainModel categoryImpressionList,
                                          final int position, final String sourceUrl,
                                          final String subCatergoryTag, final int quantityCount) {

        // Sends the model to trackImpressions with sourceUrl, subCatergoryTag and quantityCount,
        // then records a category view at position.
        AnalyticsTracker2.trackImpressions(PfApplication.getInstance()
                                                        .getApplicationContext(), categoryImpressionList, sourceUrl,
                subCatergoryTag, quantityCount);
        // Any exception while reading the first category, such as a null or empty catDescentList,
        // falls to the catch, which reports subCatergoryTag instead. An exception thrown inside
        // trackCategoryView itself also lands there and leads to a second call.
        try {
            String tempString = categoryImpressionList.catDescentList.get(0).name;

            // When the first category name is null or empty, subCatergoryTag is used in its
            // place.
            if (!StringUtils.isNonEmptyString(tempString)) {
                tempString = subCatergoryTag;
            }

            EventTracker.trackCategoryView(tempString, position);

        } catch (Exception ex) {

            EventTracker.trackCategoryView(subCatergoryTag, position);

        }


    }

    /**
     * log User Registration event
     *
     * @param mUserModel     mUserModel
     * @param path           path
     * @param type           type
     * @param isCheckoutFlow isCheckoutFlow
     * @param errorMsg       errorMsg
     */

    public static void trackUserRegistration(final UserModel mUserModel,
                                             final String path, final String type,
                                             final boolean isCheckoutFlow, final String errorMsg) {

        // The registration is reported to FloodlightTracker before anything else, even when
        // mUserModel is null.
        FloodlightTracker.trackGoogleRegistration();

        // The event value marks the flow: "Checkout Signup" with label Checkout, or "Registration
        // Modal" with label Non Checkout.
        if (isCheckoutFlow) {
            AnalyticsTracker2.trackEvent(PfApplication.getInstance()
                                                      .getApplicationContext(), "Signup",
                    "Registration", "Checkout", "Checkout Signup");
        } else {
            AnalyticsTracker2.trackEvent(PfApplication.getInstance()
                                                      .getApplicationContext(), "Signup",
                    "Registration", "Non Checkout",
                    "Registration Modal");
        }


        // The profile update and the User Registration event are sent only with a user model;
        // without one only the two calls above happen.
        if (null != mUserModel) {


            // lastKey is forced to "NA" when null or empty, and it is cleared to null once the
            // pushes are done, so each registration starts from that default.
            if (AnalyticsState.lastKey == null || AnalyticsState.lastKey.isEmpty()) {
                AnalyticsState.lastKey = "NA";
            }

            HashMap<String, Object> userRegister_Properties = new HashMap<>();
            userRegister_Properties.put("Identity", mUserModel.entityId);
            userRegister_Properties.put("Email", mUserModel.email);
            userRegister_Properties.put("Name", mUserModel.getFullName());
            // The +91 prefix is joined as text, so a null mobile becomes "+91null".
            userRegister_Properties.put("Phone", "+91" + mUserModel.mobile);
            // Success is always "Yes" here, and errorMsg goes out unchanged as Failure Reason
            // alongside it.
            userRegister_Properties.putAll(EventTracker.toParamMap("Success", "Yes",
                    "Previous Screen",
                    path, "Customer ID", mUserModel.entityId,
                    "Gender", mUserModel.gender,
                    "First Name", mUserModel.firstName,
                    "Last Name", mUserModel.lastName, "Failure Reason",
                    errorMsg, "Type", type));
            // The same map serves as both the profile update and the event payload, so identity
            // fields such as Email and Phone also travel with the event.
            PfApplication.getInstance()
                         .getCleverTap()
                         .pushProfile(userRegister_Properties);
            PfApplication.getInstance()
                         .getCleverTap()
                         .pushEvent("User Registration", userRegister_Properties);

            AnalyticsState.lastKey = null;
        }
    }

    /**
     * log user login event
     * @param mUserModel mUserModel
     * @param path path
     * @param type type
     */
    public static void trackUserLogin(final UserModel mUserModel, final String path,
                                      final String type) {
        if (mUserModel != null) {
            // The screen view carries only entityId and is skipped without a user model, though
            // the CleverTap calls below still run.
            AnalyticsTracker2.sendScreenView(mUserModel.entityId);
        }

        // lastValue gets the same default-and-clear handling as lastKey in registration: "NA" if
        // null or empty, and null again at the end.
        if (AnalyticsState.lastValue == null || AnalyticsState.lastValue.isEmpty()) {
            AnalyticsState.lastValue = "NA";
        }


        HashMap<String, Object> params = new HashMap<>();
        // Without a user model the map holds just Success, Previous Screen and Type. With one it
        // adds Identity, Email, Name, Phone and Customer ID.
        if (null == mUserModel) {
            params.putAll(EventTracker.toParamMap("Success", "Yes", "Previous Screen",
                    path, "Type", type));
        } else {
            params.put("Identity", mUserModel.entityId);
            params.put("Email", mUserModel.email);
            params.put("Name", mUserModel.getFullName());
            params.put("Phone", "+91" + mUserModel.mobile);
            params.putAll(EventTracker.toParamMap("Success", "Yes", "Previous Screen",
                    path, "Customer ID", mUserModel.entityId, "Type",
                    type));
        }

        // pushProfile runs even for a null model, in which case it receives only the three basic
        // keys.
        PfApplication.getInstance()
                     .getCleverTap()
                     .pushProfile(params);
        PfApplication.getInstance()
                     .getCleverTap()
                     .pushEvent("User LogIn", params);
        AnalyticsState.lastValue = null;
    }


    /**
     * log Shipping Method chosen
     * @param isArAvailable isAr available
     * @param category category
     * @param action action
     * @param eventLabel eventLabel
     * @param eventDesc EventDesc
     */
    public static void trackShippingMethod(final boolean isArAvailable, final String category, final String action, final String eventLabel, final String eventDesc)
    {
        // The plain tracking event is sent first, whatever the flag.
        sendTrackingEvent(category,action,eventLabel,eventDesc);
        // The Yes/No pair is reversed between branches. A true isArAvailable sends ("No", "Yes")
        // and false sends ("Yes", "No"), identically to EventTracker and AppsFlyerTracker.
        if(isArAvailable)
        {
            EventTracker.trackCustomEvent("No", "Yes");
            AppsFlyerTracker.trackArView("No", "Yes");
        }
        else
        {
            EventTracker.trackCustomEvent("Yes", "No");
            AppsFlyerTracker.trackArView("Yes", "No");
        }

    }

    /**
     * log event with a random eight digit value
     * @param category category
     * @param action action
     */
    public static void trackWithRandomId(final String category, final String action) {

        // A new Random is made per call, so nothing carries over between calls.
        final Random r = new Random();

        // nextInt(90000000) gives 0 to 89,999,999, and adding 10,000,000 shifts that to 10,000,000
        // through 99,999,999. The value therefore always has eight digits; for example, 0 becomes
        // "10000000".
        AnalyticsTracker2.trackAppLaunch(PfApplication.getInstance().getApplicationContext(),
                category, action, String.valueOf(r.nextInt(90000000) + 10000000)
        );

    }

    /**
     * log Cart Item
     * @param pincode pincode
     */
    public static void trackCartItems(int pincode) {

        ArrayList<Map<String, Object>> prodList = new ArrayList<>();

        // With no cart map nothing is sent and pincode is ignored. An empty map still sends the
        // FacebookEvents and AnalyticsTracker2 checkout calls, with empty arrays and an empty
        // list.
        final boolean isCartAvailable = (AppSession.getSession().cartItems != null);

        JSONArray productNames = new JSONArray();
        JSONArray prodId = new JSONArray();

        if (isCartAvailable) {
            for (final Map.Entry<String, CartItem> entry : AppSession.getSession().cartItems.entrySet()) {
                final CartItem cartItem = entry.getValue();

                // One checkout-initiated event is sent per cart line, each repeating the session's
                // totalPrice and the unit price cast to int.
                EventTracker.trackCheckoutInitiated(cartItem.itemName, cartItem.itemId,
                        cartItem.brandName, cartItem.itemQuantity + "",
                        AppSession.getSession().totalPrice + "", (int) cartItem.itemPrice + "");

                // Here the price is the line total, unit price times quantity, so 2500 and 2 give
                // 5000. This differs from the unit price passed to trackCheckoutInitiated just
                // above.
                prodList.add(
                        AnalyticsTracker2.buildProductMap(cartItem.itemName, cartItem.itemId,
                                "" + (cartItem.itemPrice * cartItem.itemQuantity), cartItem.brandName,
                                "NA", "NA", cartItem.itemQuantity));

                // Names and ids are appended in the same iteration order as prodList, so the two
                // JSON arrays stay index-aligned.
                productNames.put(cartItem.itemName);
                prodId.put(cartItem.itemId);

            }

            // The arrays go out as JSON text together with the session's itemCount and totalPrice.
            FacebookEvents.trackFbCheckout(productNames.toString(), prodId.toString(),
                    AppSession.getSession().itemCount, AppSession.getSession().totalPrice);
            // Unlike most calls here, this passes the application instance itself rather than its
            // application context, plus the pincode.
            AnalyticsTracker2.trackCheckout(PfApplication.getInstance(),
                    AnalyticsTracker2.toObjectList(prodList), pincode);
        }
    } // trackCartItems fun end

    /**
     * log vip item purchase
     * @param cartModels cartModels
     * @param s string
     */
    public static void trackVipPurchase(
            final List<MakeYourSetModel> cartModels, final String s) {
        ArrayList<Map<String, Object>> prodList = new ArrayList<>();
        float total = 0.0F;
        JSONArray productNames = new JSONArray();
        JSONArray prodId = new JSONArray();
        // Only items with a positive quantity are counted; a null list throws NullPointerException
        // when iterated.
        for (MakeYourSetModel itemModel : cartModels) {
            if (itemModel.itemQuantity > 0) {
                // Each product map uses the unit ourPrice, not multiplied by quantity, with s in
                // the category slot.
                prodList.add(AnalyticsTracker2.buildProductMap(itemModel.itemName,
                        itemModel.parentEntityId, "" + itemModel.ourPrice, itemModel.brandName, s,
                        "NA", itemModel.itemQuantity));
                // The cart-add event labels every item as "Make Your Own Sofa" with action "Buy",
                // and sends ourPrice truncated to int.
                EventTracker.trackCartAdd(itemModel.parentEntityId,
                        itemModel.brandName, "Make Your Own Sofa",
                        itemModel.itemName, "" + itemModel.itemQuantity,
                        (int) itemModel.ourPrice + "", s, "Buy");
                productNames.put(itemModel.itemName);
                prodId.put(itemModel.parentEntityId);

                // total adds retailPrice once per qualifying item, ignoring quantity, and it uses
                // retailPrice where the maps above use ourPrice. For example, retail prices 1000
                // and 2000 give 3000.0, sent as "3000.0".
                total += itemModel.retailPrice;
            }
        }

        // This is sent even when no item qualified, in which case the product list is empty.
        AnalyticsTracker2.trackAddToCart(PfApplication.getInstance()
                                                      .getApplicationContext(), AnalyticsTracker2.toObjectList(prodList));
        FacebookEvents.trackFbAddToCart(productNames.toString(), prodId.toString(), total + "");
    }

    /**
     * log home banner impressions
     * @param bannerImages bannerImages
     * @param lastIndex lastIndex
     */
    public static void trackHomeBannerImpressions(final List<ClpItem> bannerImages,
                                                  final int lastIndex) {

        // Null or empty input sends nothing.
        if (bannerImages == null || bannerImages.size() == 0) {
            return;
        }

        for (int i = 0; i < bannerImages.size(); i++) {

            final ClpItem mBanner = bannerImages.get(i);

            // Only layouts 8c and 8b, in any letter case, count as promotions; a null layoutName
            // just fails the test. The position is lastIndex plus the index in this list, skipped
            // banners included, so lastIndex 4 and i 2 give 6.
            if ("8c".equalsIgnoreCase(mBanner.layoutName) || "8b"
                    .equalsIgnoreCase(mBanner.layoutName)) {
                AnalyticsTracker2.trackPromotionImpression(PfApplication.getInstance()
                                                                        .getApplicationContext(), mBanner,
                        lastIndex + i);
            }
        }

    }

    /**
     * log home banner OnClick
     * @param mBanner mBanner
     */
    public static void trackHomeBannerClick(final ClpItem mBanner) {

        if (mBanner != null) {
            if (mBanner.layoutName != null && (mBanner.layoutName.equalsIgnoreCase("8c") ||
                    mBanner.layoutName.equalsIgnoreCase("8b"))) {
                // The promotion click call gets no banner data, only the context.
                AnalyticsTracker2.trackPromotionClick(PfApplication.getInstance().getApplicationContext());
            }

            // Independently of the layout check, a banner named studio in any letter case also
            // records a studio visit from home.
            if (mBanner.name != null) {
                if (mBanner.name.equalsIgnoreCase("studio")) {
                    EventTracker.trackStudioHome("home");
                }
            }
        }
    }


    /**
     * log tracking event with the application as context
     */
    public static void sendTrackingEvent(final String eventCategory, final String eventAction, final String eventLabel, final String eventDescription) {

        // Passes the application instance itself as context. The gift card, navigation, 3D and
        // shipping helpers route through here.
        AnalyticsTracker2.trackEvent(PfApplication.getInstance(), eventCategory, eventAction, eventLabel, eventDescription);
    }


    /**
     * log tracking event Sort By
     */
    public static void trackSortBy(final String sortBy) {
        // The sort choice goes out as the event label, with CLIP as both action and value.
        AnalyticsTracker2.trackEvent(PfApplication.getInstance().getApplicationContext(),
                "Sort by", "CLIP", sortBy, "CLIP");

        Map<String, Object> sortByValue = new HashMap<>();
        sortByValue.put("af_option", sortBy);
        // AppsFlyer gets the same choice under af_option.
        AppsFlyerLib.getInstance().trackEvent(AppsFlyerTracker.appContext,
                "af_sort_by", sortByValue);
    }

    /**
     * track custom event
     *
     * @param eventCategory  eventCategory
     * @param eventAction    eventAction
     * @param eventLabel     eventLabel
     * @param eventValue     eventValue
     * @param eventValue2    eventValue2
     * @param userPath       userPath
     * @param lastEventLabel lastEventLabel
     * @param affLabel       affLabel
     */
    public static void trackCustomEvent(final String eventCategory, final String eventAction,
                                        final String eventLabel, final String eventValue,
                                        final String eventValue2, final String userPath,
                                        final String lastEventLabel, String affLabel) {
        // All eight values are forwarded in order to EventTracker.trackRatingWidget, with no other
        // sink.
        EventTracker.trackRatingWidget(eventCategory, eventAction, eventLabel,
                eventValue, eventValue2, userPath, lastEventLabel, affLabel);

    }

    /**
     * track home banner
     * @param homeBanner homeBanner
     */
    public static void trackPageView(String homeBanner) {

        // The banner string goes straight to EventTracker.trackHomeBanner.
        EventTracker.trackHomeBanner(homeBanner);
    }

    /**
     * track Gift CardModel Click
     * @param giftcardName giftcardName
     * @param price price
     */
    public static void trackGiftCardClick(String giftcardName, String price) {
        AnalyticsTracker.sendTrackingEvent("Buy", "Gift Cards", giftcardName, "Gift card || Landing");
        // The price is what reaches the Gift Card Type key; giftcardName appears only in the
        // tracking label.
        EventTracker.trackNamedEvent("Gift Card Click", "Gift Card Type", price);
    }

    /**
     * track gift card Preview
     * @param price price
     * @param giftCardName giftCardName
     * @param keyPrice keyPrice
     */
    public static void trackGiftCardPreview(String price, String giftCardName, String keyPrice) {
        // giftCardName acts as the format pattern and price as its argument, so "Card of %s" and
        // "500" give "Card of 500". A name with no specifier omits the price, and one with an
        // unmatched specifier makes format throw.
        AnalyticsTracker.sendTrackingEvent("Preview", "Gift Cards", String.format(giftCardName, price),
                "Gift card || Preview");
        // Here keyPrice fills Gift Card Type and price fills Gift Card Value.
        EventTracker.trackNamedEvent("Gift Card Preview", "Gift Card Type", keyPrice, "Gift Card Value", price);

    }

    /**
     * track gift card Balance
     * @param mIsSuccess mIsSuccess
     */
    public static void trackGiftCardBalanceCheck(boolean mIsSuccess) {

        // The label reads "check| success" or "check| fail", while the named event uses
        // capitalised Success or Fail.
        AnalyticsTracker.sendTrackingEvent("Check CardModel Balance and Validity", "Gift Cards", String.format("check| %s", mIsSuccess ? "success" : "fail"),
                "Gift card || Landing");
        EventTracker.trackNamedEvent("Gift card check balance", "Check", mIsSuccess ? "Success" : "Fail");
    }

    /**
     * track gift card apply
     * @param success success
     */
    public static void trackGiftCardApply(boolean success) {
        // Lowercase success or fail goes in the label, and capitalised Success or Fail goes in the
        // named event.
        AnalyticsTracker.sendTrackingEvent("Pay with Giftcard", "Gift Cards",
                success ? "success" : "fail", "Checkout || Payment Method || Gift CardModel");
        EventTracker.trackNamedEvent("Apply Gift card", "Result", success ? "Success" : "Fail");
    }


    /**
     * track navigation
     * @param categoryName categoryName
     * @param parentName parentName
     * @param parentIndex parentIndex
     */
    public static void trackClipNavigation(String categoryName, String parentName, String
        parentIndex) {
        AnalyticsTracker.sendTrackingEvent("Explore Category", "CLIP",
                categoryName, "CLIP");
        // parentIndex is sent as the navigation row number text, as given.
        EventTracker.trackNamedEvent("CLIP Navigation", "Category", categoryName,
                "Source Category Name", parentName, "Navigation Row Number", parentIndex);
    }

    /**
     * track VIp Page View 3D
     * @param entityId entityId
     * @param category category
     * @param brandsName brandsName
     */

    public static void trackView3D(String entityId, String category, String brandsName) {
        // The label joins category and entityId, so Sofas and 123 give "Sofas || 123".
        AnalyticsTracker.sendTrackingEvent("View 3D", "VIP", category + " || " + entityId, "VIP");
        HashMap<String, Object> view3DParams = new HashMap<>();
        // toParamMap output is copied into a HashMap before the CleverTap push, with Source fixed
        // to VIP.
        view3DParams.putAll(EventTracker.toParamMap("Brand", brandsName, "Category", category, "Item ID",
                entityId, "Source", "VIP"));
        PfApplication.getInstance()
                     .getCleverTap()
                     .pushEvent("View 3D", view3DParams);
    }

    /**
     * log payment initiation
     * @param paymentMethodSelected payment method
     * @param bankName bankName
     */
    public static void trackPaymentInitiation(String paymentMethodSelected, String bankName) {
        // Only EventTracker receives the payment method and bank name.
        EventTracker.trackNamedEvent("Payment Initiation",
                "Payment method", paymentMethodSelected,
                "Payment option", bankName);
    }


    /**
     * track gift registry
     * @param buy buy
     * @param giftRegistry g registry
     * @param name name
     */
    public static void trackGiftRegistry(String buy, String giftRegistry, String name) {
        // buy is the category and name is the value; name is then also reported as a screen
        // through trackEventLabel.
        AnalyticsTracker2.trackEvent(PfApplication.getInstance().getApplicationContext(),
                buy, "Gift Registry", giftRegistry, name);
        AnalyticsTracker.trackEventLabel(name);
    }

    /**
     *
     * @param category category
     */
    public static void trackScreen(String category) {
        // Forwards category to EventTracker.trackHamburger.
        EventTracker.trackHamburger(category);
    }


    /**
     * moUserModel must not be null, since entityId is read without a check; only Customer ID is
     * sent.
     */
    public static void trackUserLogout( final UserModel moUserModel) {
        HashMap<String, Object> params = new HashMap<>();
        params.putAll(EventTracker.toParamMap("Customer ID", moUserModel.entityId));
        PfApplication.getInstance()
                     .getCleverTap()
                     .pushEvent("User Logout", params);
    }
    public static void trackProductSearch(String searchTerm, String searchCategory, String srcText) {
        HashMap<String , Object>productSearch = new HashMap<>();
        // srcText is sent unchanged as Results Count.
        productSearch.putAll(EventTracker.toParamMap("Search Term", searchTerm, "Search Category",
                searchCategory, "Results Count", srcText));
        PfApplication.getInstance()
                     .getCleverTap()
                     .pushEvent("Product Search", productSearch);
    }

    public static void trackCollectionView(String source, String collectionName) {
        HashMap<String , Object>collection = new HashMap<>();
        // Source and collection name are pushed as a CleverTap Collection event.
        collection.putAll(EventTracker.toParamMap("Source", source, "Collection Name",
                collectionName));
        PfApplication.getInstance()
                     .getCleverTap()
                     .pushEvent("Collection", collection);
    }
    public static void trackStudioDetail(String city, String studioCode, String source) {
        HashMap<String , Object>studioDetail = new HashMap<>();
        // studioCode fills the Studio name key, beside city and source.
        studioDetail.putAll(EventTracker.toParamMap("City", city, "Studio name",
                studioCode, "Source", source));
        PfApplication.getInstance()
                     .getCleverTap()
                     .pushEvent("Studio detail", studioDetail);
    }

    public static void trackClpBannerClick(String bannerName, String sourcePage) {

        HashMap<String , Object>clpBanner = new HashMap<>();
        // sourcePage fills the Screen name key of the CLP Banner event.
        clpBanner.putAll(EventTracker.toParamMap("Banner name", bannerName, "Screen name",
                sourcePage));
        PfApplication.getInstance()
                     .getCleverTap()
                     .pushEvent("CLP Banner", clpBanner);
    }
}
