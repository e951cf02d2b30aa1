/*
 * Lists configurable options for a product and keeps one of them checked as the single choice. The
 * adapter's selectedPosition is shared with each view holder. A click stores the new position
 * there, asks RecyclerView to rebind the old and new rows, and then reports the clicked option to
 * the OnOptionSelectedListener. onBindViewHolder reads the same field to decide which row is
 * checked and which typeface it gets. New option lists arrive through updateOptions and are diffed
 * by sku.
 */
package com.app.pepperfry.vip.adapter3;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.app.pepperfry.R;
import com.app.pepperfry.base.util.PrimitiveExtensions;
import com.app.pepperfry.base.util.ViewExtensionsKt;
import com.app.pepperfry.common.util.FontCache;
import com.app.pepperfry.common.view.widgets.PfAppCompatCheckedTextView;
import com.app.pepperfry.common.view.widgets.PfTextView;
import com.app.pepperfry.vip.model2.VipConfigurableProduct;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class ConfigurableAdapter extends ListAdapter<VipConfigurableProduct, ConfigurableAdapter.ConfigurableViewHolder> {
    private final OnOptionSelectedListener listener;
    /**
     * Selection is kept as an adapter position, not as an item. Submitting a new list through
     * updateOptions therefore leaves it pointing at whatever option lands at that index.
     */
    int selectedPosition;

    /**
     * Passes a null listener; clicks still move the selection, and only the callback is skipped.
     */
    private ConfigurableAdapter() {
        this(null);
    }

    public ConfigurableAdapter(OnOptionSelectedListener onOptionSelectedListener) {
        super(new ConfigurableDiffCallback());
        this.listener = onOptionSelectedListener;
        // -1 means no option selected yet
        this.selectedPosition = -1;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final ConfigurableViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View viewInflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.adapter_configurable_module, viewGroup, false);
        return new ConfigurableViewHolder(viewInflate, this.listener);
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final void onBindViewHolder(ConfigurableViewHolder configurableViewHolder, int i) {
        ConfigurableViewHolder configurableViewHolder2 = configurableViewHolder;
        VipConfigurableProduct vipConfigurableProductA = getItem(i);
        VipConfigurableProduct vipConfigurableProduct = vipConfigurableProductA;
        View view = configurableViewHolder2.itemView;
        PfAppCompatCheckedTextView pfAppCompatCheckedTextView = (PfAppCompatCheckedTextView) view.findViewById(R.id.tvItem);
        pfAppCompatCheckedTextView.setText(vipConfigurableProduct.superAttributeCode);
        // Prices up to and including 1.0 go through setTextOrGone with null. For example, 1.0
        // takes that branch, while 1.5 is shown formatted by priceFormatFloat.
        if (vipConfigurableProduct.superAttributePrice <= 1.0f) {
            PfTextView pfTextView = (PfTextView) view.findViewById(R.id.tvAdditionalPrice);
            ViewExtensionsKt.setTextOrGone(pfTextView, null);
        } else {
            PfTextView pfTextView2 = (PfTextView) view.findViewById(R.id.tvAdditionalPrice);
            ViewExtensionsKt.show(pfTextView2);
            PfTextView pfTextView3 = (PfTextView) view.findViewById(R.id.tvAdditionalPrice);
            pfTextView3.setText(PrimitiveExtensions.priceFormatFloat(vipConfigurableProduct.superAttributePrice));
        }
        // The holder's adapter position is compared with selectedPosition; with no selection yet
        // (-1), every bound row takes the unchecked branch. The checked row gets FontCache
        // typeface style 1 and the others style 5. Both branches set the check state, so a
        // recycled row never keeps a stale one.
        if (configurableViewHolder2.getAdapterPosition() == ConfigurableAdapter.this.selectedPosition) {
            PfAppCompatCheckedTextView pfAppCompatCheckedTextView2 = (PfAppCompatCheckedTextView) view.findViewById(R.id.tvItem);
            pfAppCompatCheckedTextView2.setChecked(true);
            PfAppCompatCheckedTextView pfAppCompatCheckedTextView3 = (PfAppCompatCheckedTextView) view.findViewById(R.id.tvItem);
            PfAppCompatCheckedTextView pfAppCompatCheckedTextView4 = (PfAppCompatCheckedTextView) view.findViewById(R.id.tvItem);
            Context context = pfAppCompatCheckedTextView4.getContext();
            pfAppCompatCheckedTextView3.setTypeface(FontCache.getTypeface(context, 1));
            return;
        }
        PfAppCompatCheckedTextView pfAppCompatCheckedTextView5 = (PfAppCompatCheckedTextView) view.findViewById(R.id.tvItem);
        pfAppCompatCheckedTextView5.setChecked(false);
        PfAppCompatCheckedTextView pfAppCompatCheckedTextView6 = (PfAppCompatCheckedTextView) view.findViewById(R.id.tvItem);
        PfAppCompatCheckedTextView pfAppCompatCheckedTextView7 = (PfAppCompatCheckedTextView) view.findViewById(R.id.tvItem);
        Context context2 = pfAppCompatCheckedTextView7.getContext();
        pfAppCompatCheckedTextView6.setTypeface(FontCache.getTypeface(context2, 5));
    }

    public final void updateOptions(List<VipConfigurableProduct> list) {
        // A copy is submitted so later changes to the caller's list don't affect the diff
        submitList(CollectionsKt.toMutableList(list));
    }

    static final class ConfigurableDiffCallback extends DiffUtil.ItemCallback {
        ConfigurableDiffCallback() {
        }

        /**
         * Options are matched by sku, compared null-safely by Intrinsics.areEqual, and full
         * equality decides whether a matched row needs rebinding.
         */
        @Override // androidx.recyclerview.widget.DiffUtil.ItemCallback
        public final boolean areItemsTheSame(Object obj, Object obj2) {
            VipConfigurableProduct vipConfigurableProduct = (VipConfigurableProduct) obj;
            VipConfigurableProduct vipConfigurableProduct2 = (VipConfigurableProduct) obj2;
            return Intrinsics.areEqual((Object) vipConfigurableProduct.sku, (Object) vipConfigurableProduct2.sku);
        }

        @Override // androidx.recyclerview.widget.DiffUtil.ItemCallback
        public final boolean areContentsTheSame(Object obj, Object obj2) {
            VipConfigurableProduct vipConfigurableProduct = (VipConfigurableProduct) obj;
            VipConfigurableProduct vipConfigurableProduct2 = (VipConfigurableProduct) obj2;
            return Intrinsics.areEqual(vipConfigurableProduct, vipConfigurableProduct2);
        }
    }

    /**
     * Receives clicks on the whole row view, set up once when the holder is created.
     */
    public final class ConfigurableViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private final OnOptionSelectedListener listener;

        public ConfigurableViewHolder(View view, OnOptionSelectedListener onOptionSelectedListener) {
            super(view);
            this.listener = onOptionSelectedListener;
            view.setOnClickListener((View.OnClickListener) this);
        }

        @Override // android.view.View.OnClickListener
        public final void onClick(View view) {
            // A position of -1 (RecyclerView.NO_POSITION) means the holder is not tied to an item,
            // such as during a pending removal, so the click is dropped.
            if (getAdapterPosition() == -1) {
                return;
            }
            int adapterPosition = getAdapterPosition();
            // Clicking the row that is already selected does nothing: the option cannot be
            // unchecked this way, and the listener is not called again.
            if (ConfigurableAdapter.this.selectedPosition == adapterPosition) {
                return;
            }
            // Refresh both the previously selected row and the new one
            int i = ConfigurableAdapter.this.selectedPosition;
            ConfigurableAdapter configurableAdapter = ConfigurableAdapter.this;
            configurableAdapter.selectedPosition = adapterPosition;
            // The old row is refreshed only when there was one; on the first click,
            // selectedPosition is -1 and only the new row is rebound. For example, moving from 2
            // to 4 rebinds rows 2 and 4 in that order, and row 2's bind then finds it no longer
            // matches.
            if (i != -1) {
                configurableAdapter.notifyItemChanged(i);
            }
            ConfigurableAdapter configurableAdapter2 = ConfigurableAdapter.this;
            configurableAdapter2.notifyItemChanged(configurableAdapter2.selectedPosition);
            OnOptionSelectedListener onOptionSelectedListener = this.listener;
            if (onOptionSelectedListener != null) {
                // The option is looked up at the clicked position after the notify calls, which
                // only schedule rebinds, so it is the same item the user tapped.
                VipConfigurableProduct vipConfigurableProductA = ConfigurableAdapter.this.getItem(getAdapterPosition());
                onOptionSelectedListener.onOptionSelected(vipConfigurableProductA);
            }
        }
    }

    public interface OnOptionSelectedListener {
        void onOptionSelected(VipConfigurableProduct vipConfigurableProduct);
    }
}
