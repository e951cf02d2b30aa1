/*
 * List adapter for filter option rows that picks each row's layout through adapter delegates and
 * diffs list updates with an item callback. Four delegates receive the same Interaction callback
 * and are asked in turn whether they handle an item. A spacer delegate catches any item that none
 * of the four claims.
 */
package com.app.pepperfry.filter.adapter;

import androidx.recyclerview.widget.DiffUtil;

import kotlin.jvm.internal.Intrinsics;

import com.app.pepperfry.clip.model.ClipFilterItemModel;
import com.app.pepperfry.filter.validation.RangeFieldValidation;

import java.util.List;

public final class FilterAdapter extends com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter<ClipFilterItemModel> {
    public static final Companion companion = new Companion();

    /**
     * Callbacks from rows to the host. select and deselect return a RangeFieldValidation for the
     * given value, and onItemClick receives a row position.
     */
    public interface Interaction {
        RangeFieldValidation deselect(ClipFilterItemModel clipFilterItemModel, String value);

        void onItemClick(int i);

        RangeFieldValidation select(ClipFilterItemModel clipFilterItemModel, String value);
    }

    public static final class Companion {
        private Companion() {
        }
    }

    /**
     * Items are matched by label, and a matched pair counts as unchanged only when equals holds
     * for the whole model.
     */
    static final class ItemDiffCallback extends DiffUtil.ItemCallback {
        @Override
        public final boolean areItemsTheSame(Object oldItem, Object newItem) {
            ClipFilterItemModel clipFilterItemModel = (ClipFilterItemModel) oldItem;
            ClipFilterItemModel clipFilterItemModel2 = (ClipFilterItemModel) newItem;
            Intrinsics.checkParameterIsNotNull(clipFilterItemModel, "oldItem");
            Intrinsics.checkParameterIsNotNull(clipFilterItemModel2, "newItem");
            // The label acts as row identity; two null labels also match, because areEqual treats
            // two nulls as equal.
            return Intrinsics.areEqual((Object) clipFilterItemModel.label, (Object) clipFilterItemModel2.label);
        }

        @Override
        public final boolean areContentsTheSame(Object oldItem, Object newItem) {
            ClipFilterItemModel clipFilterItemModel = (ClipFilterItemModel) oldItem;
            ClipFilterItemModel clipFilterItemModel2 = (ClipFilterItemModel) newItem;
            Intrinsics.checkParameterIsNotNull(clipFilterItemModel, "oldItem");
            Intrinsics.checkParameterIsNotNull(clipFilterItemModel2, "newItem");
            // areEqual falls back to the model's equals, so which fields count as content is
            // decided by ClipFilterItemModel.
            return Intrinsics.areEqual(clipFilterItemModel, clipFilterItemModel2);
        }

        public ItemDiffCallback() {
        }
    }

    public FilterAdapter(Interaction interaction) {
        super((DiffUtil.ItemCallback) new ItemDiffCallback());
        Intrinsics.checkParameterIsNotNull(interaction, "interaction");
        // The manager asks delegates in the order they are added and uses the first one whose
        // isForViewType returns true, so reordering these lines can change which layout a row
        // gets.
        com.hannesdorfmann.adapterdelegates4.AdapterDelegatesManager<List<ClipFilterItemModel>> delegatesManager = this.delegatesManager;
        delegatesManager.addDelegate((com.hannesdorfmann.adapterdelegates4.AdapterDelegate) new FilterOptionsDelegate(interaction));
        delegatesManager.addDelegate((com.hannesdorfmann.adapterdelegates4.AdapterDelegate) new RangeAdapterDelegate(interaction));
        delegatesManager.addDelegate((com.hannesdorfmann.adapterdelegates4.AdapterDelegate) new HowDimensionWorksDelegate(interaction));
        delegatesManager.addDelegate((com.hannesdorfmann.adapterdelegates4.AdapterDelegate) new DiscountAdapterDelegate(interaction));
        // Used for any item none of the four delegates above accepts, for example a filterType
        // that none of them recognizes.
        delegatesManager.setFallbackDelegate((com.hannesdorfmann.adapterdelegates4.AdapterDelegate) new SpaceAdapterDelegate());
    }
}
