/*
 * Binds the product cards inside the wtf deals strip: name, brand, special and regular price, and
 * a formatted savings line for each HorizontalScrollItem. When AppSession reports LMS enabled,
 * each bind also logs a view event through LmsLogger. That event carries a session id fixed when
 * the adapter was created, plus the adapter's tracker. A tap posts that tracker through LmsLogger,
 * then opens the item's newUrl through HomeInteraction. WtfSectionAdapter supplies the list via
 * submitList.
 */
package com.app.pepperfry.home.main.sections.wtf;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.StringCompanionObject;

import com.app.pepperfry.R;
import com.app.pepperfry.recyclerview.LmsLogger;
import com.app.pepperfry.analytics.source.WtfAnalyticsSource;
import com.app.pepperfry.base.util.PrimitiveExtensions;
import com.app.pepperfry.base.util.ViewExtensionsKt;
import com.app.pepperfry.clp2.ClpItem;
import com.app.pepperfry.clp2.HorizontalScrollItem;
import com.app.pepperfry.common.view.widgets.PfTextView;
import com.app.pepperfry.home.main.feed.FeedTypes.HomeDiffCallback;
import com.app.pepperfry.home.main.feed.FeedTypes.HomeInteraction;
import com.app.pepperfry.util.AppSession;
import com.app.pepperfry.util.TrackingMapper;

import java.util.Arrays;

public final class WtfItemAdapter extends ListAdapter {

    final HomeInteraction interaction;
    /**
     * One tracker per adapter, so the view events logged on bind and the post made on click use
     * the same WtfAnalyticsSource instance.
     */
    final WtfAnalyticsSource tracker = new WtfAnalyticsSource();
    /**
     * Millisecond timestamp taken once at construction. All view events from this adapter share
     * it, and each new section holder, which builds a new adapter, gets a different one.
     */
    private final String sessionId = String.valueOf(System.currentTimeMillis());

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        WtfItemHolder wtfItemHolder = (WtfItemHolder) viewHolder;
        Object itemObject = getItem(position);
        HorizontalScrollItem horizontalScrollItem = (HorizontalScrollItem) itemObject;
        View view = wtfItemHolder.itemView;
        WtfItemAdapter wtfItemAdapter = this;
        // The logged position comes from the holder, not from the position argument.
        int adapterPosition = wtfItemHolder.getAdapterPosition();
        AppSession pfStore = AppSession.getInstance();
        // The check runs on every bind. Scrolling a card off screen and back therefore logs
        // another view event when the card is bound again.
        if (pfStore.isLmsEnabled()) {
            String sessionId = wtfItemAdapter.sessionId;
            TrackingMapper trackingMapper = TrackingMapper.INSTANCE;
            // mask 128 leaves the eighth argument at its default value
            LmsLogger.logEvent(sessionId, "wtf", "", "view", TrackingMapper.fromWishlistItem(horizontalScrollItem, adapterPosition),
                    Integer.valueOf(wtfItemAdapter.getItemCount()), wtfItemAdapter.tracker);
        }
        // Unlike HorizontalItemAdapter, image and texts are set unconditionally, so each bind
        // overwrites every field of a recycled card.
        ViewExtensionsKt.loadImage((ImageView) view.findViewById(R.id.ivProdImg), horizontalScrollItem.image, false);
        PfTextView pfTextView = (PfTextView) view.findViewById(R.id.tvProdName);
        pfTextView.setText(horizontalScrollItem.name);
        PfTextView pfTextView2 = (PfTextView) view.findViewById(R.id.tvBrand);
        pfTextView2.setText(horizontalScrollItem.brandName);
        PfTextView pfTextView3 = (PfTextView) view.findViewById(R.id.tvOfferPrice);
        // Special and regular prices go through the same priceFormatFloat helper, so both display
        // in one format.
        pfTextView3.setText(PrimitiveExtensions.priceFormatFloat(horizontalScrollItem.specialPrice));
        PfTextView pfTextView4 = (PfTextView) view.findViewById(R.id.tvOurPrice);
        pfTextView4.setText(PrimitiveExtensions.priceFormatFloat(horizontalScrollItem.price));
        PfTextView pfTextView5 = (PfTextView) view.findViewById(R.id.tvSaveDetails);
        StringCompanionObject stringCompanionObject = StringCompanionObject.INSTANCE;
        // The saving string resource is used as a format pattern. Its placeholders must accept, in
        // this order, a formatted price string and an integer percentage.
        String string = view.getContext().getString(R.string.saving);
        // Arrays.copyOf with length 2 only copies the two-element argument array. The save amount
        // is formatted like the prices, while savePercentage is boxed as an Integer.
        String format = String.format(string, Arrays.copyOf(new Object[]{PrimitiveExtensions.priceFormatFloat(horizontalScrollItem.savePrice), Integer.valueOf(horizontalScrollItem.savePercentage)}, 2));
        pfTextView5.setText(format);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return new WtfItemHolder(ViewExtensionsKt.inflate2(viewGroup, R.layout.item_wtf));
    }

    public WtfItemAdapter(HomeInteraction homeInteraction) {
        super(new HomeDiffCallback());
        this.interaction = homeInteraction;
    }

    public final class WtfItemHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public WtfItemHolder(View view) {
            super(view);
            view.setOnClickListener(this);
        }

        @Override
        public final void onClick(View view) {
            // Skips taps while the holder has no valid position (RecyclerView.NO_POSITION), since
            // getItem(-1) would throw.
            if (getAdapterPosition() != -1) {
                // The tracker is handed to LmsLogger.postToBackground before onItemClick runs, so
                // that call happens before navigation starts.
                LmsLogger.postToBackground(WtfItemAdapter.this.tracker);
                WtfItemAdapter.this.interaction.onItemClick(((HorizontalScrollItem) WtfItemAdapter.this.getItem(getAdapterPosition())).newUrl, new ClpItem());
            }
        }
    }
}
