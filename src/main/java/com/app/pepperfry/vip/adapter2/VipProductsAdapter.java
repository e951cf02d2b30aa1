/*
 * Shows VIP product tiles in a RecyclerView, picking a landscape or portrait row layout per item
 * and diffing submitted lists with VipProductDiffCallback. Data comes in through replaceItems.
 * Each bind fills the image, name and rupee-prefixed price, and logs a view event through
 * LmsLogger when a source name and id are set. A tap passes the shared AnalyticsHelper, the
 * adapter position, the item and the item count to the OnItemClickListener, which can call
 * ItemClickHelper.trackItemClick to post the adapter's ImpressionEvent. The inner classes are
 * non-static, so they read the enclosing adapter's fields and list directly.
 */
package com.app.pepperfry.vip.adapter2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.app.pepperfry.R;
import com.app.pepperfry.recyclerview.LmsLogger;
import com.app.pepperfry.analytics.event.ImpressionEvent;
import com.app.pepperfry.base.util.PrimitiveExtensions;
import com.app.pepperfry.base.util.ViewExtensionsKt;
import com.app.pepperfry.collections.model.CollectionProductItemModel;
import com.app.pepperfry.common.view.widgets.PfTextView;
import com.app.pepperfry.util.TrackingMapper;

import java.util.Collection;
import java.util.List;

public final class VipProductsAdapter extends ListAdapter {
    /**
     * A single helper per adapter, created in the constructor and handed to every click, so
     * listeners report through the same ImpressionEvent.
     */
    final AnalyticsHelper analyticsHelper;
    /**
     * May be null; trackItemView then posts nothing, while logEvent still receives the null.
     */
    final ImpressionEvent analyticsParams;
    private final OnItemClickListener itemClickListener;
    /**
     * Set to 1 in the constructor, while portraitType is never assigned in this class and keeps
     * Java's default 0, which keeps the two view types distinct.
     */
    private final int landscapeType;
    private int portraitType;
    final String sectionTitle;
    /**
     * Bind-time view logging runs only when both sourceName and sourceId are non-empty.
     */
    final String sourceId;
    final String sourceName;

    public interface OnItemClickListener {
        void onItemClick(AnalyticsHelper analyticsHelper, int position, CollectionProductItemModel collectionProductItemModel, int itemCount);

        final class ItemClickHelper {
            /**
             * Routes a click's tracking through trackItemView; both arguments must be non-null or
             * checkParameterIsNotNull throws.
             */
            public static void trackItemClick(AnalyticsHelper analyticsHelper, CollectionProductItemModel collectionProductItemModel) {
                kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(analyticsHelper, "anaHelper");
                kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(collectionProductItemModel, "model");
                analyticsHelper.trackItemView(collectionProductItemModel);
            }
        }
    }

    public final class AnalyticsHelper {
        public final void trackItemView(CollectionProductItemModel collectionProductItemModel) {
            kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(collectionProductItemModel, "model");
            // Posts the adapter-wide event rather than one built from the model, which is only
            // null-checked. Nothing is posted when the adapter was created without an event.
            if (VipProductsAdapter.this.analyticsParams != null) {
                LmsLogger.postToBackground(VipProductsAdapter.this.analyticsParams);
            }
        }
    }

    public final class ProductViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private final OnItemClickListener listener;

        public ProductViewHolder(View view, OnItemClickListener onItemClickListener) {
            super(view);
            kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(view, "itemView");
            this.listener = onItemClickListener;
            // The holder is its own click listener, registered once per inflated view and reused
            // across rebinds, so onClick looks up the current item by position at tap time.
            view.setOnClickListener(this);
        }

        @Override
        public final void onClick(View view) {
            // -1 is RecyclerView.NO_POSITION, returned while the row is being removed or its
            // position awaits a layout pass. Such taps are dropped, which also keeps an invalid
            // index away from getItem.
            if (getAdapterPosition() != -1) {
                CollectionProductItemModel collectionProductItemModel = (CollectionProductItemModel) VipProductsAdapter.this.getItem(getAdapterPosition());
                OnItemClickListener clickListener = this.listener;
                // A null listener, as from the no-argument constructor, makes taps do nothing.
                if (clickListener != null) {
                    AnalyticsHelper helper = VipProductsAdapter.this.analyticsHelper;
                    int adapterPosition = getAdapterPosition();
                    kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull((Object) collectionProductItemModel, "clicked");
                    clickListener.onItemClick(helper, adapterPosition, collectionProductItemModel, VipProductsAdapter.this.getItemCount());
                }
            }
        }
    }

    @Override
    public final int getItemViewType(int position) {
        // With the constant on the left this is null-safe: only a tileSize of exactly "2x1" gives
        // the landscape type 1, and null or any other value gives portrait 0.
        return kotlin.jvm.internal.Intrinsics.areEqual((Object) "2x1", (Object) ((CollectionProductItemModel) getItem(position)).tileSize) ? this.landscapeType : this.portraitType;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ProductViewHolder holder = (ProductViewHolder) viewHolder;
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(holder, "holder");
        Object item = getItem(position);
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(item, "getItem(position)");
        CollectionProductItemModel collectionProductItemModel = (CollectionProductItemModel) item;
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(collectionProductItemModel, "item");
        View view = holder.itemView;
        // The views are looked up with findViewById on every bind, because the holder caches none
        // of them.
        ViewExtensionsKt.loadImage((ImageView) view.findViewById(R.id.ivIcon), collectionProductItemModel.image, false);
        PfTextView pfTextView = (PfTextView) view.findViewById(R.id.tvProductName);
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull((Object) pfTextView, "tvProductName");
        pfTextView.setText((CharSequence) collectionProductItemModel.name);
        PfTextView priceView = (PfTextView) view.findViewById(R.id.tvProductPrice);
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull((Object) priceView, "tvProductPrice");
        String price = collectionProductItemModel.price;
        // A null price sets null text, which clears any price left over from a recycled row;
        // otherwise addRupeePrefix formats it.
        priceView.setText(price != null ? PrimitiveExtensions.addRupeePrefix(price) : null);
        AnalyticsHelper helper = this.analyticsHelper;
        // The position is read from the holder at bind time and passed to TrackingMapper along
        // with the item.
        int adapterPosition = holder.getAdapterPosition();
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(collectionProductItemModel, "item");
        // The view event is logged only when both sourceName and sourceId have text.
        // Logging happens on every bind, so rows that scroll back into view are logged again.
        if (PrimitiveExtensions.isNotNullOrEmpty(this.sourceName) && PrimitiveExtensions.isNotNullOrEmpty(this.sourceId)) {
            String name = this.sourceName;
            String id = this.sourceId;
            TrackingMapper trackingMapper = TrackingMapper.INSTANCE;
            // Also passes the current item count and the adapter's event, which may be null.
            LmsLogger.logEvent(name, "vip", id, "view", TrackingMapper.fromCollectionItem(collectionProductItemModel, adapterPosition), Integer.valueOf(getItemCount()), this.analyticsParams);
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(viewGroup, "parent");
        // Matches getItemViewType: type 1 inflates the landscape layout and anything else the
        // portrait one. Both layouts need tvProductName and tvProductPrice, because the not-null
        // checks in onBindViewHolder throw otherwise.
        if (viewType == this.landscapeType) {
            View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_vip_products_landscape, viewGroup, false);
            kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull((Object) inflate, "LayoutInflater.from(pare…landscape, parent, false)");
            return new ProductViewHolder(inflate, this.itemClickListener);
        }
        View portraitView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_vip_products_portrait, viewGroup, false);
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull((Object) portraitView, "LayoutInflater.from(pare…_portrait, parent, false)");
        return new ProductViewHolder(portraitView, this.itemClickListener);
    }

    /**
     * Submits the result of CollectionsKt.toMutableList applied to the data, not the caller's list object itself, and
     * the diff then runs in the background.
     */
    public final void replaceItems(List<CollectionProductItemModel> list) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(list, "data");
        // ListAdapter ignores a submission that is the same instance as its current list, so the
        // copy makes every call run a diff. Later edits to the caller's list also do not reach the
        // adapter.
        submitList(kotlin.collections.CollectionsKt.toMutableList((Collection) list));
    }

    public VipProductsAdapter(String sectionTitle, String sourceName, String sourceId, ImpressionEvent impressionEvent, OnItemClickListener onItemClickListener) {
        super(new VipProductDiffCallback());
        this.sectionTitle = sectionTitle;
        this.sourceName = sourceName;
        this.sourceId = sourceId;
        this.analyticsParams = impressionEvent;
        this.itemClickListener = onItemClickListener;
        this.landscapeType = 1;
        this.analyticsHelper = new AnalyticsHelper();
    }

    // Bits 8 and 16 of the mask substitute null for the event and the listener.
    public VipProductsAdapter(ImpressionEvent impressionEvent, OnItemClickListener onItemClickListener, int mask) {
        // The three strings are always null through this path, so adapters built here never log
        // view events on bind.
        this(null, null, null, (mask & 8) != 0 ? null : impressionEvent, (mask & 16) != 0 ? null : onItemClickListener);
    }

    public VipProductsAdapter() {
        // 31 has both tested bits set (31 & 8 = 8, 31 & 16 = 16), so the event and the listener
        // both become null: taps are ignored and nothing is posted.
        this(null, null, 31);
    }
}
