package com.app.pepperfry.oc.landing.adapter;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.app.pepperfry.clip.model.BuyingGuideModel;
import com.app.pepperfry.clip.model.ClipItem;
import com.app.pepperfry.common.analytics.AnalyticsTracker;
import com.app.pepperfry.common.analytics.EventTracker;
import com.app.pepperfry.common.navigation.Navigator;
import com.app.pepperfry.listing.model.OCListingNavCatModel;
import com.app.pepperfry.ocTypes.OcTypesAdapter;
import com.app.pepperfry.ocmetalist.MetaListDelegate;
import com.app.pepperfry.ocmodel.CityFilter;
import com.app.pepperfry.ocmodel.EventItemModel;
import com.app.pepperfry.ocmodel.LandingItemModel;
import com.app.pepperfry.ocstudio.StudioEventsDelegate;
import com.app.pepperfry.studio.adapter2.StudioMapAdapterDelegate;
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter;

import java.util.Arrays;
import java.util.List;

/**
 * Omnichannel landing cards: each LandingItemModel goes to the delegate that handles its layout
 * (clip rows, meta links, studio events, studio map). Every click goes to one listener.
 */
public final class LandingAdapter extends ListDelegationAdapter<List<LandingItemModel>> {

    /** Card layouts drawn as a heading with a horizontal list of clip cards. */
    public static List<String> supportedLayouts() {
        return Arrays.asList("oc_types", "clip_list");
    }

    public LandingAdapter(LandingAdapterListener listener) {
        delegatesManager.addDelegate(new OcTypesAdapter(listener));
        delegatesManager.addDelegate(new MetaListDelegate(listener));
        delegatesManager.addDelegate(new StudioEventsDelegate(listener));
        delegatesManager.addDelegate(new StudioMapAdapterDelegate(listener));
    }

    /** Shows the cards of one landing response. */
    @Override
    public void setItems(List<LandingItemModel> cards) {
        super.setItems(cards);
        notifyDataSetChanged();
    }

    /**
     * Clicks from the landing, listing and locator rows. Screens override what they handle; the
     * rest do nothing, except the category and buying-guide rows, which open their links.
     */
    public interface LandingAdapterListener {
        /** A clip card; item is null when the row has no card model. */
        default void onItemClick(int position, ClipItem item) {
        }

        default void onItemBound(int position, ClipItem item) {
        }

        /** A link of a card: a "show more" heading or a meta link. */
        default void onLinkClick(String link) {
        }

        default void onEventClick(EventItemModel eventItemModel) {
        }

        default void onShowAllEventsClicked() {
        }

        default void onSelectedCity(CityFilter.CityFilterData.CityItem selectedCity) {
        }

        /** The locate button of the studio map card. */
        default void onLocateStudioClicked() {
        }

        /** A tap on the studio map or on one of its markers. */
        default void onStudioMapClicked() {
        }

        default void onFragmentRequested(Fragment fragment) {
        }

        default void collapseSheetFromListener() {
        }

        default void onRetry() {
        }

        default void onRefresh() {
        }

        default void onOcCategoryClick(OCListingNavCatModel listingNavCatModel, String screenName, int position) {
            AnalyticsTracker.trackClipNavigation(listingNavCatModel.name, screenName, String.valueOf(position));
            if (listingNavCatModel.url != null) {
                Navigator.getInstance().navigate(listingNavCatModel.url, new Bundle());
            }
        }

        default void onBuyingGuideClick(BuyingGuideModel model, String screenName, int position) {
            EventTracker.trackNamedEvent("CLIP Navigation", "Category Name", "Buying Guide",
                    "Source Category Name", screenName, "Navigation Row Number", String.valueOf(position));
            Navigator.openWebView(model.title, model.url);
        }
    }
}
