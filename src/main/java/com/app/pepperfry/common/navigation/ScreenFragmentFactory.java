/*
 * Maps a screen tag string to a new fragment for that screen, passing along values from an
 * argument bundle. create normalises the bundle, writes the tag into it and reads an optional url,
 * then picks a fragment by tag. Some tags also log analytics events or write a preference first.
 * Several listed tags, unknown tags and some login-dependent cases yield null, so callers must
 * handle a missing fragment. Most web view screens get a fresh bundle from getWebviewBundle
 * instead of the incoming one.
 */
package com.app.pepperfry.common.navigation;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.app.pepperfry.application.PfApplication;
import com.app.pepperfry.brand.clip.BrandCategoryBottomSheet;
import com.app.pepperfry.brand.clip.BrandClipFragment;
import com.app.pepperfry.cart.ui.CartFragment;
import com.app.pepperfry.checkout.retry.RetryPaymentFragment;
import com.app.pepperfry.clp.ClpDetailsFragment;
import com.app.pepperfry.collections.ui.CollectionsClipFragment;
import com.app.pepperfry.common.analytics.AnalyticsTracker;
import com.app.pepperfry.common.cms.ui.PFWebViewFragment;
import com.app.pepperfry.common.util.PrefUtils;
import com.app.pepperfry.common.view.BadRequestError;
import com.app.pepperfry.common.view.NetworkErrorFragment;
import com.app.pepperfry.common.view.ServerErrorFragment;
import com.app.pepperfry.giftcard.fragment.GiftCardFragment;
import com.app.pepperfry.gr.create.CreateRegistryFragment;
import com.app.pepperfry.giftregistry.details.GiftRegistryDetailsFragment;
import com.app.pepperfry.giftregistry.landing.GiftRegistryLandingFragment;
import com.app.pepperfry.home.aboutus.AboutUsFragment;
import com.app.pepperfry.home.browse.ui.BrowseCategoryFragment;
import com.app.pepperfry.home.main.MainContracts;
import com.app.pepperfry.modular_kitchen.ui.ModularKitchenFragment;
import com.app.pepperfry.modular_kitchen.ui.ModularSolutionFragment;
import com.app.pepperfry.modular_kitchen.ui.ModularWardrobeFragment;
import com.app.pepperfry.myaccount.tracking.TrackYourOrderFragment;
import com.app.pepperfry.myaccount.tracking.TrackingDetailsFragment;
import com.app.pepperfry.notifications.NotificationFragment;
import com.app.pepperfry.nps.rating.NpsRatingFragment;
import com.app.pepperfry.bookfreeconsultation.details.BfcDetailsFragment;
import com.app.pepperfry.landing.OcLandingFragment;
import com.app.pepperfry.omnichannel.listing.ClipListingFragment;
import com.app.pepperfry.products.ui.ProductFragment;
import com.app.pepperfry.selection_pages.ui.SelectionPageFragment;
import com.app.pepperfry.studio.city_search.StudioCitySearchFragment;
import com.app.pepperfry.studio.events_list.StudioEventsListFragment;
import com.app.pepperfry.studio.fragment.StudioCityFragment;
import com.app.pepperfry.studio.fragment.StudioDetailFragment;
import com.app.pepperfry.studio.fragment.StudioEventDetailFragment;
import com.app.pepperfry.studio.fragment.StudioListFragment;
import com.app.pepperfry.user.AccountFragment;
import com.app.pepperfry.user.account.ui.AddAddressFragment;
import com.app.pepperfry.user.account.ui.AddressListFragment;
import com.app.pepperfry.user.account.ui.ChangePasswordFragment;
import com.app.pepperfry.user.forgotpassword.SignInFragment;
import com.app.pepperfry.user.forgotpassword.SignUpFragment;
import com.app.pepperfry.user.resetpassword.ResetPasswordFragment;
import com.app.pepperfry.user.checkoutaddress.CheckoutAddressListFragment;
import com.app.pepperfry.vip.boughttogether.ViewItemPageFragment;
import com.app.pepperfry.wallet.ui.WalletSummaryFragment;
import com.app.pepperfry.wishlist.WishlistFragment;
import com.app.pepperfry.recentlyviewed.RecentlyViewedFragment;
import com.app.pepperfry.writetous.ui.WriteToUsFragment;
import com.app.pepperfry.your_orders.ui.OrdersFragment;
import com.app.pepperfry.your_orders.ui.TrackOrderFragment;

public final class ScreenFragmentFactory {

    /**
     * screenTag must not be null, because switching on a null String throws NullPointerException.
     */
    public static Fragment create(String screenTag, Bundle args) {

        // A fresh bundle keeps the later put and get calls from failing when the caller passes
        // none.
        if (args == null)
            args = new Bundle();

        // When the caller supplied a bundle, this writes into that same object, so the caller also
        // sees the added screenTag entry; fragments that receive args can read their tag from it.
        args.putString("screenTag", screenTag);

        // Null when the bundle has no url entry; most cases pass it on unchecked, and only
        // collections_clip tests it.
        String url = args.getString("url");

        switch (screenTag) {
            case "home":
                return MainContracts.newInstance(url);
            case "wish_list":
                return WishlistFragment.newInstance();

            case "my_account":
                return AccountFragment.newInstance(screenTag);

            // These tags are recognised but produce no fragment: break leads to the final null
            // return.
            case "html_<cms_name>":
            case "order_summary":
            case "contact_us":
            case "ask_your_question":
            case "logoutUser":
                break;
            case "cart":
                return CartFragment.newInstance();
            case "clip":
                return ProductFragment.newInstance(args);
            case "clp":
                return ClpDetailsFragment.newInstance(args.getString("url"));

            case "selection_without_product":
            case "selection_with_product":
                // Both selection variants store which one was opened under screen_name before
                // building the same page; by_brand skips this write.
                PrefUtils.putString("screen_name", screenTag);
                return SelectionPageFragment.newInstance(url);

            case "by_brand":
                return SelectionPageFragment.newInstance(url);


            case "browse":
            case "category":
                return BrowseCategoryFragment.newInstance();
            // Two tags lead to the same fragment, which receives the whole bundle.
            case "VIP_TAG":
            case "vip":
                return ViewItemPageFragment.newInstance(args);

            case "collections_clip":

                // Without a url no fragment is built, and control falls through to the null
                // return.
                if (url != null) {
                    return CollectionsClipFragment.newInstance(url);
                }
                break;
            case "viewed":
                return RecentlyViewedFragment.newInstance();

            case "my_orders":
                return OrdersFragment.newInstance(false);

            //MyAccount
            case "add_address_fragment":
                // setArguments replaces whatever arguments newInstance attached with the full
                // incoming bundle.
                AddAddressFragment fragment = AddAddressFragment.newInstance();
                fragment.setArguments(args);
                return fragment;
            case "address_book":
                return AddressListFragment.newInstance("MY_ACCOUNT");
            case "change_pwd":
                return new ChangePasswordFragment();
            case "notifications":
                return NotificationFragment.newInstance();

            case "terms_of_use":
                // Each of the three account links logs its analytics events before the web view
                // fragment is created, so the events fire even if the caller never shows it.
                AnalyticsTracker.trackEventLabel("Terms Of Use");
                AnalyticsTracker.logAddressEvent("Click", "Terms Of Use", "My Account", "Terms Of Use");
                return PFWebViewFragment.newInstance(getWebviewBundle(args, url));

            case "privacy_policy":
                AnalyticsTracker.trackEventLabel("Privacy Policy");
                AnalyticsTracker.logProfileEvent("Click", "Privacy Policy", "My Account", "Privacy Policy");
                return PFWebViewFragment.newInstance(getWebviewBundle(args, url));

            case "feedback":
                AnalyticsTracker.trackEventLabel("My Account || Feedback");
                AnalyticsTracker.logPaymentEvent("Profile", "My Account", "feedback", "My Account || Feedback");
                return PFWebViewFragment.newInstance(getWebviewBundle(args, url));

            case "web_view":
                // A caller that already set PLAIN_URL keeps its own LOAD_URL; otherwise url is
                // copied into LOAD_URL, so url "a" with no flag gives PLAIN_URL true and LOAD_URL
                // "a". Unlike the other web cases, the whole bundle is passed on.
                if (!args.getBoolean("PLAIN_URL")) {
                    args.putBoolean("PLAIN_URL", true);
                    args.putString("LOAD_URL", args.getString("url"));
                }
                return PFWebViewFragment.newInstance(args);
            case "cms_block":
                return PFWebViewFragment.newInstance(getWebviewBundle(args, url));

            // The three error screens take no arguments from the bundle.
            case "network_error":
                return NetworkErrorFragment.newInstance();

            case "bad_request_error":
                return BadRequestError.newInstance();

            case "server_error":
                return ServerErrorFragment.newInstance();

            case "writetous":
                return WriteToUsFragment.newInstance();

            // in-house brand clip
            case "inhouse_brand_clip":
                // Same fragment as brand_clip, told apart only by isHouse set in the shared
                // bundle.
                args.putBoolean("isHouse", true);
                return BrandClipFragment.newInstance(args);

            // brand clip page landing
            case "brand_clip":
                return BrandClipFragment.newInstance(args);
            case "bottom_sheet_category":
                return BrandCategoryBottomSheet.newInstance(args);

            case "studio_event_detail":
                return StudioEventDetailFragment.newInstance(args);
            case "studio_detail":
                return StudioDetailFragment.newInstance(args);
            case "studio_listing":
                return StudioListFragment.newInstance(args);
            case "city_list":
                return StudioCityFragment.newInstance(args);

            case "passwordReset":
                return ResetPasswordFragment.newInstance(args);

            case "modular_kitchen":
                return new ModularKitchenFragment();
            case "modular_wardrobe":
                return new ModularWardrobeFragment();
            case "modular_solutions":
                return new ModularSolutionFragment();
            case "rentals_clip":
                // Rentals reuse the clip fragment with is_rental set; the plain clip case leaves
                // that flag unset.
                args.putBoolean("is_rental", true);
                return ProductFragment.newInstance(args);

            case "about_us":
                return AboutUsFragment.newInstance(args);
            case "giftcard_home":
                return GiftCardFragment.newInstance();

            case "login":
                // Returns null when a user is already logged in, so a login or register request
                // then opens nothing.
                if (PfApplication.getInstance().isLoggedIn()) return null;
                // Only the caller_screen_tag value is forwarded; the second argument is null here.
                return SignInFragment.newInstance(args.getString("caller_screen_tag"),
                        null);

            case "register":
                if (PfApplication.getInstance().isLoggedIn()) return null;
                return SignUpFragment.newInstance(args);

            case "checkout_address_list":
                return CheckoutAddressListFragment.newInstance(args);

            case "link2pay":
                return RetryPaymentFragment.newInstance(args);

            case "nps_rating":
                return NpsRatingFragment.newInstance(args);
            case "studio_cities":
                return StudioCitySearchFragment.newSearchInstance();
            case "wallet_details":
                return WalletSummaryFragment.newInstance();
            // Both registry tags build the same landing fragment from the url.
            case "giftregistry_home":
                return GiftRegistryLandingFragment.newInstance(url);
            case "giftregistry_account":
                return GiftRegistryLandingFragment.newInstance(url);

            case "giftregistry_details":
                return GiftRegistryDetailsFragment.newInstance(url);

            case "giftregistry_create":
                // Logged-out users get the sign-in screen in place of the registry form, built
                // with both arguments null.
                if (PfApplication.getInstance().isLoggedIn()) {
                    return CreateRegistryFragment.newInstance();
                } else {
                    return SignInFragment.newInstance(null, null);
                }

            //omnichannel
            case "modular_home_landing":
            // Three landing tags share one fragment type, which differs only by the url it
            // receives.
            case "studio_landing":
            case "full_home_landing":
                return OcLandingFragment.newInstance(url);
            case "omnichannel_listing":
                return ClipListingFragment.newInstance(url);
            case "omnichannel_bfcform":
                return BfcDetailsFragment.newInstance(args);
            case "omnichannel_events":
                // This case ignores both the bundle and the url.
                return StudioEventsListFragment.createDefault();
            case "track_your_order":
                return TrackOrderFragment.newInstance();
            case "track_your_order_details":
                return TrackingDetailsFragment.newInstanceForUrl(url);
            case "track_your_item":
                return TrackYourOrderFragment.newInstanceWithUrl(url);

            default:
                break;
        }
        // Reached by the break cases, by collections_clip without a url and by tags not listed, so
        // callers get null for all of them.
        return null;
    }

    /**
     * Builds a new bundle holding only three entries: the title, the url as webview_data, and
     * cms_tag. Everything else in args is left out, including screenTag and url under its own key.
     * For args {url: "u", webview_title: "T"} the result is {webview_title: "T", webview_data:
     * "u", cms_tag: null}.
     */
    private static Bundle getWebviewBundle(Bundle args, String url) {
        Bundle webViewArgs = new Bundle();
        webViewArgs.putString("webview_title", args.getString("webview_title"));
        webViewArgs.putString("webview_data", url);
        webViewArgs.putString("cms_tag", args.getString("cms_tag"));
        return webViewArgs;
    }

}
