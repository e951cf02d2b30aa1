/*
 * Shows gift registries in a ListAdapter that diffs each submitted list, matching rows by
 * registryId and comparing whole items to decide which rows to rebind. Data arrives through
 * updateItems. onBindViewHolder then fills a gr_item row with the name, description and dates, an
 * optional shipping city and item counts, and a closed badge. When showActions is set, it also
 * shows a primary and a secondary button, and the secondary label follows sBtnState. Each holder
 * routes a tap to one of three listener callbacks according to the id of the tapped view. Every
 * bind also reports its position through onItemBound.
 */
package com.app.pepperfry.gifting.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Space;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import com.app.pepperfry.R;
import com.app.pepperfry.common.view.widgets.PfTextView;
import com.app.pepperfry.giftregistry.landing.models.RegistriesModel;
import com.app.pepperfry.base.util.PrimitiveExtensions;
import com.app.pepperfry.base.util.ViewExtensionsKt;

import java.util.Collection;
import java.util.List;

public final class RegistryAdapter extends ListAdapter<RegistriesModel.RegistryItemModel, RecyclerView.ViewHolder> {

    /**
     * An inner class, so onClick can call getItem on the enclosing adapter. Its listener field is
     * package-private because onBindViewHolder reads it directly.
     */
    public final class RegistryViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        final OnRegistryActionListener listener;

        public RegistryViewHolder(View itemView, OnRegistryActionListener listener) {
            super(itemView);
            this.listener = listener;
            // A tap on the row itself carries the row's id, which matches neither button, so it
            // ends up in the onItemClick branch.
            itemView.setOnClickListener(this);
        }

        @Override
        public final void onClick(View v) {
            // -1 is RecyclerView.NO_POSITION, returned while a holder is being removed or its
            // position is pending. Returning early avoids looking up an item at an index that no
            // longer exists.
            if (getAdapterPosition() == -1) {
                return;
            }
            RegistriesModel.RegistryItemModel item = (RegistriesModel.RegistryItemModel) RegistryAdapter.this.getItem(getAdapterPosition());
            // A null view gives a null id, which is handled like a tap on the row.
            Integer clickedId = v != null ? Integer.valueOf(v.getId()) : null;
            // Dispatch by view id: btnPrimary goes to onPrimaryActionClick, btnSecondary goes to
            // onSecondaryActionClick with the position, and any other id or null goes to
            // onItemClick.
            if (clickedId != null && clickedId.intValue() == R.id.btnPrimary) {
                OnRegistryActionListener listener = this.listener;
                if (listener != null) {
                    Intrinsics.checkExpressionValueIsNotNull((Object) item, "clicked");
                    listener.onPrimaryActionClick(item);
                    return;
                }
                return;
            }
            // Reached for a null id or for any id other than the two buttons.
            if (clickedId == null || clickedId.intValue() != R.id.btnSecondary) {
                OnRegistryActionListener listener2 = this.listener;
                if (listener2 != null) {
                    Intrinsics.checkExpressionValueIsNotNull((Object) item, "clicked");
                    listener2.onItemClick(item);
                    return;
                }
                return;
            }
            OnRegistryActionListener listener3 = this.listener;
            if (listener3 != null) {
                Intrinsics.checkExpressionValueIsNotNull((Object) item, "clicked");
                // The adapter position is read again here and passed along together with the item.
                listener3.onSecondaryActionClick(item, getAdapterPosition());
            }
        }
    }

    /**
     * Static because it needs no adapter state. ListAdapter calls both methods on every submitted
     * list to work out which rows were moved, added, removed or changed.
     */
    public static final class RegistryDiffCallback extends DiffUtil.ItemCallback<RegistriesModel.RegistryItemModel> {
        @Override
        public final boolean areItemsTheSame(RegistriesModel.RegistryItemModel oldItem, RegistriesModel.RegistryItemModel newItem) {
            Intrinsics.checkParameterIsNotNull(oldItem, "oldItem");
            Intrinsics.checkParameterIsNotNull(newItem, "newItem");
            // Identity is the registryId alone. areEqual also treats two null ids as equal, so all
            // items with a null id count as the same registry.
            return Intrinsics.areEqual((Object) oldItem.registryId, (Object) newItem.registryId);
        }

        @Override
        public final boolean areContentsTheSame(RegistriesModel.RegistryItemModel oldItem, RegistriesModel.RegistryItemModel newItem) {
            Intrinsics.checkParameterIsNotNull(oldItem, "oldItem");
            Intrinsics.checkParameterIsNotNull(newItem, "newItem");
            // Compares whole items with equals. When two items share an id but are unequal, the
            // row is rebound in place instead of being removed and inserted.
            return Intrinsics.areEqual(oldItem, newItem);
        }
    }

    /**
     * Handed to each holder when it is created. When it is null, taps and binds are not reported.
     */
    private final OnRegistryActionListener listener;

    public interface OnRegistryActionListener {
        void onItemBound(int position);

        void onItemClick(RegistriesModel.RegistryItemModel registryItemModel);

        void onPrimaryActionClick(RegistriesModel.RegistryItemModel registryItemModel);

        void onSecondaryActionClick(RegistriesModel.RegistryItemModel registryItemModel, int position);
    }

    /**
     * Delegates with a null listener, which gives an adapter that only displays rows.
     */
    private RegistryAdapter() {
        this(null);
    }

    public RegistryAdapter(OnRegistryActionListener listener) {
        // ListAdapter uses this diff callback for every later submitList.
        super(new RegistryDiffCallback());
        this.listener = listener;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        RegistryViewHolder registryViewHolder = (RegistryViewHolder) holder;
        Intrinsics.checkParameterIsNotNull(registryViewHolder, "holder");
        // getItem reads from the list that ListAdapter currently displays, not from the caller's
        // list.
        Object rawItem = getItem(position);
        Intrinsics.checkExpressionValueIsNotNull(rawItem, "getItem(position)");
        RegistriesModel.RegistryItemModel registryItemModel = (RegistriesModel.RegistryItemModel) rawItem;
        Intrinsics.checkParameterIsNotNull(registryItemModel, "item");
        View view = registryViewHolder.itemView;
        AppCompatImageView appCompatImageView = (AppCompatImageView) view.findViewById(R.id.apivIcon);
        ViewExtensionsKt.loadImage(appCompatImageView, registryItemModel.image, true);
        PfTextView pfTextView = (PfTextView) view.findViewById(R.id.tvName);
        Intrinsics.checkExpressionValueIsNotNull((Object) pfTextView, "tvName");
        pfTextView.setText(registryItemModel.name);
        PfTextView pfTextView2 = (PfTextView) view.findViewById(R.id.tvSubHeading);
        Intrinsics.checkExpressionValueIsNotNull((Object) pfTextView2, "tvSubHeading");
        pfTextView2.setText(registryItemModel.description);
        // Rows are recycled, so each optional field sets both its shown and its hidden state.
        // Without the else branch, a city from a previously bound registry would stay visible.
        if (PrimitiveExtensions.isNotNullOrEmpty(registryItemModel.shippingCity)) {
            PfTextView pfTextView3 = (PfTextView) view.findViewById(R.id.tvShippingCityLabel);
            ViewExtensionsKt.show(pfTextView3);
            PfTextView pfTextView4 = (PfTextView) view.findViewById(R.id.tvShippingCity);
            ViewExtensionsKt.show(pfTextView4);
            // tvShippingCity is looked up a second time here to set its text.
            PfTextView pfTextView5 = (PfTextView) view.findViewById(R.id.tvShippingCity);
            Intrinsics.checkExpressionValueIsNotNull((Object) pfTextView5, "tvShippingCity");
            pfTextView5.setText(registryItemModel.shippingCity);
        } else {
            PfTextView pfTextView6 = (PfTextView) view.findViewById(R.id.tvShippingCityLabel);
            ViewExtensionsKt.hide(pfTextView6);
            PfTextView pfTextView7 = (PfTextView) view.findViewById(R.id.tvShippingCity);
            ViewExtensionsKt.hide(pfTextView7);
        }
        if (PrimitiveExtensions.isNotNullOrEmpty(registryItemModel.totalProducts)) {
            PfTextView pfTextView8 = (PfTextView) view.findViewById(R.id.tvTotal);
            ViewExtensionsKt.show(pfTextView8);
            PfTextView pfTextView9 = (PfTextView) view.findViewById(R.id.tvTotal);
            Intrinsics.checkExpressionValueIsNotNull((Object) pfTextView9, "tvTotal");
            // The label is the total_items string, a space, then totalProducts. For example,
            // totalProducts "12" gives that string followed by " 12".
            StringBuilder sb = new StringBuilder();
            sb.append(view.getContext().getString(R.string.total_items));
            sb.append(" ");
            sb.append(registryItemModel.totalProducts);
            pfTextView9.setText(sb.toString());
        } else {
            PfTextView pfTextView10 = (PfTextView) view.findViewById(R.id.tvTotal);
            ViewExtensionsKt.hide(pfTextView10);
        }
        // Same pattern as the total. The purchased_items string is joined to purchasedProducts
        // with a space, and the view is hidden when the value is empty.
        if (PrimitiveExtensions.isNotNullOrEmpty(registryItemModel.purchasedProducts)) {
            PfTextView pfTextView11 = (PfTextView) view.findViewById(R.id.tvPurchased);
            ViewExtensionsKt.show(pfTextView11);
            PfTextView pfTextView12 = (PfTextView) view.findViewById(R.id.tvPurchased);
            Intrinsics.checkExpressionValueIsNotNull((Object) pfTextView12, "tvPurchased");
            StringBuilder sb2 = new StringBuilder();
            sb2.append(view.getContext().getString(R.string.purchased_items));
            sb2.append(" ");
            sb2.append(registryItemModel.purchasedProducts);
            pfTextView12.setText(sb2.toString());
        } else {
            PfTextView pfTextView13 = (PfTextView) view.findViewById(R.id.tvPurchased);
            ViewExtensionsKt.hide(pfTextView13);
        }
        PfTextView pfTextView14 = (PfTextView) view.findViewById(R.id.tvEvent);
        Intrinsics.checkExpressionValueIsNotNull((Object) pfTextView14, "tvEvent");
        pfTextView14.setText(registryItemModel.eventDate);
        PfTextView pfTextView15 = (PfTextView) view.findViewById(R.id.tvEnd);
        Intrinsics.checkExpressionValueIsNotNull((Object) pfTextView15, "tvEnd");
        pfTextView15.setText(registryItemModel.expiryDate);
        AppCompatImageView appCompatImageView2 = (AppCompatImageView) view.findViewById(R.id.apivClosed);
        Intrinsics.checkExpressionValueIsNotNull((Object) appCompatImageView2, "apivClosed");
        // 0 and 8 are View.VISIBLE and View.GONE, so the closed badge takes up no space for an
        // open registry.
        appCompatImageView2.setVisibility(registryItemModel.closed ? 0 : 8);
        // Fires on every bind, including rebinds of the same position, and runs before the action
        // area is set up. It does not depend on showActions.
        OnRegistryActionListener onRegistryActionListener = registryViewHolder.listener;
        if (onRegistryActionListener != null) {
            onRegistryActionListener.onItemBound(position);
        }
        // With actions, spaceH is hidden and the divider and button row are shown. The branch
        // further down reverses all three for rows without actions.
        if (registryItemModel.showActions) {
            Space space = (Space) view.findViewById(R.id.spaceH);
            ViewExtensionsKt.hide(space);
            View findViewById = view.findViewById(R.id.divH);
            ViewExtensionsKt.show(findViewById);
            LinearLayout linearLayout = (LinearLayout) view.findViewById(R.id.llActions);
            ViewExtensionsKt.show(linearLayout);
            PfTextView pfTextView16 = (PfTextView) view.findViewById(R.id.btnPrimary);
            Intrinsics.checkExpressionValueIsNotNull((Object) pfTextView16, "btnPrimary");
            // The primary button always shows the view string. Only the secondary label changes
            // from item to item.
            pfTextView16.setText(view.getContext().getString(R.string.view));
            PfTextView pfTextView17 = (PfTextView) view.findViewById(R.id.btnSecondary);
            ViewExtensionsKt.show(pfTextView17);
            // sBtnState is compared with the boxed values 3, 1 and 2, which map to the following,
            // close_registry and closed labels; for example, sBtnState 1 shows the close_registry
            // text. Any other value, null included, hides the secondary button.
            Object obj = registryItemModel.sBtnState;
            if (Intrinsics.areEqual(obj, (Object) 3)) {
                PfTextView pfTextView18 = (PfTextView) view.findViewById(R.id.btnSecondary);
                Intrinsics.checkExpressionValueIsNotNull((Object) pfTextView18, "btnSecondary");
                pfTextView18.setText(view.getContext().getString(R.string.following));
            } else if (Intrinsics.areEqual(obj, (Object) 1)) {
                PfTextView pfTextView19 = (PfTextView) view.findViewById(R.id.btnSecondary);
                Intrinsics.checkExpressionValueIsNotNull((Object) pfTextView19, "btnSecondary");
                pfTextView19.setText(view.getContext().getString(R.string.close_registry));
            } else if (Intrinsics.areEqual(obj, (Object) 2)) {
                PfTextView pfTextView20 = (PfTextView) view.findViewById(R.id.btnSecondary);
                Intrinsics.checkExpressionValueIsNotNull((Object) pfTextView20, "btnSecondary");
                pfTextView20.setText(view.getContext().getString(R.string.closed));
            } else {
                PfTextView pfTextView21 = (PfTextView) view.findViewById(R.id.btnSecondary);
                ViewExtensionsKt.hide(pfTextView21);
            }
            // Both buttons use the holder as their click handler, so onClick can tell them apart
            // from the row by view id. They are wired only in this branch.
            PfTextView pfTextView22 = (PfTextView) view.findViewById(R.id.btnPrimary);
            pfTextView22.setOnClickListener(registryViewHolder);
            PfTextView pfTextView23 = (PfTextView) view.findViewById(R.id.btnSecondary);
            pfTextView23.setOnClickListener(registryViewHolder);
            return;
        }
        // Puts back the no-actions layout, because a recycled row may still be in the action state
        // from its last item.
        Space space2 = (Space) view.findViewById(R.id.spaceH);
        ViewExtensionsKt.show(space2);
        LinearLayout linearLayout2 = (LinearLayout) view.findViewById(R.id.llActions);
        ViewExtensionsKt.hide(linearLayout2);
        View findViewById2 = view.findViewById(R.id.divH);
        ViewExtensionsKt.hide(findViewById2);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Intrinsics.checkParameterIsNotNull(viewGroup, "parent");
        // attachToRoot is false because RecyclerView attaches the inflated row itself.
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.gr_item, viewGroup, false);
        Intrinsics.checkExpressionValueIsNotNull((Object) inflate, "LayoutInflater.from(pare…t.gr_item, parent, false)");
        return new RegistryViewHolder(inflate, this.listener);
    }

    /**
     * The only entry point shown for changing the displayed registries; the Kotlin check throws on
     * a null list.
     */
    public final void updateItems(List<RegistriesModel.RegistryItemModel> list) {
        Intrinsics.checkParameterIsNotNull(list, "data");
        // Copies the data into a new list because ListAdapter ignores a submitList call with the
        // list instance it already holds. The copy also stops later edits to the caller's list
        // from changing the adapter's list. The diff is computed off the main thread, so the rows
        // update some time after this call returns.
        submitList(CollectionsKt.toMutableList((Collection) list));
    }
}
