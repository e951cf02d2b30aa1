/*
 * Shows studio cards in a RecyclerView, and DiffUtil works out list updates by comparing studio
 * IDs. Each card is inflated from one layout and bound with the location, distance, status (drawn
 * in its own color) and address. Its icons, labels, booking button and the card itself send their
 * clicks to the view holder. The holder looks up the item at the tapped position and forwards it
 * to the StudioClickListener the adapter was built with; a null listener means taps have no
 * effect.
 */
package com.app.pepperfry.studio.locator;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.app.pepperfry.R;
import com.app.pepperfry.base.util.ViewExtensionsKt;
import com.app.pepperfry.common.view.widgets.PfButton;
import com.app.pepperfry.common.view.widgets.PfTextView;
import com.app.pepperfry.studio.model.StudioItemModel;

import kotlin.jvm.internal.Intrinsics;

public final class StudioAdapter extends ListAdapter {
    /**
     * Shared by every holder this adapter creates; may be null, in which case clicks are ignored.
     */
    private final StudioClickListener clickListener;

    /**
     * Callbacks for one studio card. Each one receives the item at the tapped position; only
     * onItemClick also receives that position.
     */
    public interface StudioClickListener {
        void onBookAppointmentClick(StudioItemModel studioItemModel);

        void onCallClick(StudioItemModel studioItemModel);

        void onDirectionsClick(StudioItemModel studioItemModel);

        void onItemClick(int position, StudioItemModel studioItemModel);

        void onLocationClick(StudioItemModel studioItemModel);

        void onShareClick(StudioItemModel studioItemModel);
    }

    /**
     * Holds no bound item. It reads the item from the adapter when a click happens, so a card that
     * was rebound or moved reports its current item.
     */
    public final class StudioViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private final StudioClickListener clickListener;

        @Override
        public void onClick(View view) {
            // -1 is RecyclerView.NO_POSITION: the holder has no adapter position, for example
            // while its item is being removed. getItem(-1) would throw, so the tap is dropped.
            if (getAdapterPosition() == -1) {
                return;
            }
            StudioItemModel studioItemModel = (StudioItemModel) StudioAdapter.this.getItem(getAdapterPosition());
            // A null view fails every id test below and is treated as a tap on the card itself.
            Integer viewId = view != null ? Integer.valueOf(view.getId()) : null;
            // Ids are tested in this order: directions icon or label, call, location, share,
            // book-appointment button, then anything else as a row tap. Example: a tap on tvCall
            // fails the directions test, matches the call pair and reaches onCallClick only.
            if (!(viewId != null && viewId.intValue() == R.id.ivDirections) && !(viewId != null && viewId.intValue() == R.id.tvDirections)) {
                if (!(viewId != null && viewId.intValue() == R.id.ivCall) && !(viewId != null && viewId.intValue() == R.id.tvCall)) {
                    if (!(viewId != null && viewId.intValue() == R.id.ivLocation) && !(viewId != null && viewId.intValue() == R.id.tvLocation)) {
                        if (!(viewId != null && viewId.intValue() == R.id.ivShare) && !(viewId != null && viewId.intValue() == R.id.tvShare)) {
                            if (viewId == null || viewId.intValue() != R.id.btnBookAppointment) {
                                StudioClickListener studioClickListener = this.clickListener;
                                if (studioClickListener != null) {
                                    int adapterPosition = getAdapterPosition();
                                    Intrinsics.checkExpressionValueIsNotNull((Object) studioItemModel, "clicked");
                                    // Passes the position read at click time together with the
                                    // item.
                                    studioClickListener.onItemClick(adapterPosition, studioItemModel);
                                }
                                return;
                            }
                            StudioClickListener studioClickListener2 = this.clickListener;
                            if (studioClickListener2 != null) {
                                Intrinsics.checkExpressionValueIsNotNull((Object) studioItemModel, "clicked");
                                studioClickListener2.onBookAppointmentClick(studioItemModel);
                            }
                            return;
                        }
                        StudioClickListener studioClickListener3 = this.clickListener;
                        if (studioClickListener3 != null) {
                            Intrinsics.checkExpressionValueIsNotNull((Object) studioItemModel, "clicked");
                            studioClickListener3.onShareClick(studioItemModel);
                        }
                        return;
                    }
                    StudioClickListener studioClickListener4 = this.clickListener;
                    if (studioClickListener4 != null) {
                        Intrinsics.checkExpressionValueIsNotNull((Object) studioItemModel, "clicked");
                        studioClickListener4.onLocationClick(studioItemModel);
                    }
                    return;
                }
                StudioClickListener studioClickListener5 = this.clickListener;
                if (studioClickListener5 != null) {
                    Intrinsics.checkExpressionValueIsNotNull((Object) studioItemModel, "clicked");
                    studioClickListener5.onCallClick(studioItemModel);
                }
                return;
            }
            StudioClickListener studioClickListener6 = this.clickListener;
            if (studioClickListener6 != null) {
                Intrinsics.checkExpressionValueIsNotNull((Object) studioItemModel, "clicked");
                studioClickListener6.onDirectionsClick(studioItemModel);
            }
        }

        /**
         * Each findViewById result is cast and used without a null check, so the layout must
         * contain all nine action ids or construction throws.
         */
        public StudioViewHolder(View view, StudioClickListener studioClickListener) {
            super(view);
            Intrinsics.checkParameterIsNotNull(view, "itemView");
            this.clickListener = studioClickListener;
            ((ImageView) view.findViewById(R.id.ivDirections)).setOnClickListener(this);
            ((PfTextView) view.findViewById(R.id.tvDirections)).setOnClickListener(this);
            ((ImageView) view.findViewById(R.id.ivCall)).setOnClickListener(this);
            ((PfTextView) view.findViewById(R.id.tvCall)).setOnClickListener(this);
            ((ImageView) view.findViewById(R.id.ivLocation)).setOnClickListener(this);
            ((PfTextView) view.findViewById(R.id.tvLocation)).setOnClickListener(this);
            ((ImageView) view.findViewById(R.id.ivShare)).setOnClickListener(this);
            ((PfTextView) view.findViewById(R.id.tvShare)).setOnClickListener(this);
            ((PfButton) view.findViewById(R.id.btnBookAppointment)).setOnClickListener(this);
            // The root also listens, so a tap outside the nine action views becomes onItemClick.
            view.setOnClickListener(this);
        }
    }

    /**
     * areItemsTheSame compares only studioId, using a null-safe equality in which two null IDs
     * count as the same item. areContentsTheSame uses the model's equals to decide whether a card
     * needs rebinding.
     */
    static final class StudioDiffCallback extends DiffUtil.ItemCallback {

        public StudioDiffCallback() {
        }

        @Override
        public final boolean areItemsTheSame(Object oldItem, Object newItem) {
            return Intrinsics.areEqual((Object) ((StudioItemModel) oldItem).studioId, (Object) ((StudioItemModel) newItem).studioId);
        }

        @Override
        public final boolean areContentsTheSame(Object oldItem, Object newItem) {
            return Intrinsics.areEqual((StudioItemModel) oldItem, (StudioItemModel) newItem);
        }
    }

    @Override
    public final StudioViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Intrinsics.checkParameterIsNotNull(viewGroup, "parent");
        // Inflates rv_studio_details_item into the parent, and every holder gets the adapter's
        // listener.
        return new StudioViewHolder(ViewExtensionsKt.inflate(viewGroup, R.layout.rv_studio_details_item), this.clickListener);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        StudioViewHolder studioViewHolder = (StudioViewHolder) holder;
        Intrinsics.checkParameterIsNotNull(studioViewHolder, "holder");
        Object item = getItem(position);
        Intrinsics.checkExpressionValueIsNotNull(item, "getItem(position)");
        StudioItemModel studioItemModel = (StudioItemModel) item;
        Intrinsics.checkParameterIsNotNull(studioItemModel, "item");
        View view = studioViewHolder.itemView;
        PfTextView pfTextView = (PfTextView) view.findViewById(R.id.tvStudioName);
        Intrinsics.checkExpressionValueIsNotNull((Object) pfTextView, "tvStudioName");
        pfTextView.setText(studioItemModel.location);
        PfTextView pfTextView2 = (PfTextView) view.findViewById(R.id.tvStudioDistance);
        Intrinsics.checkExpressionValueIsNotNull((Object) pfTextView2, "tvStudioDistance");
        pfTextView2.setText(studioItemModel.distance);
        PfTextView pfTextView3 = (PfTextView) view.findViewById(R.id.tvStudioStatus);
        Intrinsics.checkExpressionValueIsNotNull((Object) pfTextView3, "tvStudioStatus");
        pfTextView3.setText(studioItemModel.status);
        ((PfTextView) view.findViewById(R.id.tvStudioStatus)).setTextColor(Color.parseColor(studioItemModel.statusColor));
        PfTextView pfTextView4 = (PfTextView) view.findViewById(R.id.tvStudioAddress);
        Intrinsics.checkExpressionValueIsNotNull((Object) pfTextView4, "tvStudioAddress");
        pfTextView4.setText(studioItemModel.address);
    }

    /**
     * Builds an adapter with no listener; it is private, so it can only be called from inside this
     * class.
     */
    private StudioAdapter() {
        this(null);
    }

    public StudioAdapter(StudioClickListener studioClickListener) {
        // Items given to this adapter must be StudioItemModel, because both the diff callback and
        // the holders cast to that type.
        super((DiffUtil.ItemCallback) new StudioDiffCallback());
        this.clickListener = studioClickListener;
    }
}
