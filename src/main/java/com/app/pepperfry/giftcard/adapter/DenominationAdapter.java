/*
 * Lists gift card denominations in a RecyclerView through ListAdapter, which diffs each submitted
 * list against the current one. Items match by key and are rebound when Denomination.equals
 * reports a change. A row shows an Add label when its selected quantity is zero or less, and
 * increase and decrease icons with the count otherwise. Taps on these three views become
 * onQuantityChanged calls on the listener given at construction. The adapter never changes a
 * quantity itself, so a row only changes when setDenominations is called again.
 */
package com.app.pepperfry.giftcard.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

import com.app.pepperfry.R;
import com.app.pepperfry.base.util.ViewExtensionsKt;
import com.app.pepperfry.common.view.widgets.PfTextView;
import com.app.pepperfry.giftcard.model.Denomination;

import java.util.Collection;
import java.util.List;

public final class DenominationAdapter extends ListAdapter {
    /**
     * May be null; every click path checks it, so with a null listener taps do nothing.
     */
    final QuantityChangeListener listener;

    /**
     * Identity is the key. Content equality uses Denomination.equals, so a changed selectedQty
     * rebinds the row only if equals takes that field into account.
     */
    static final class DenominationDiffCallback extends DiffUtil.ItemCallback<Denomination> {
        public DenominationDiffCallback() {}

        @Override
        public final boolean areItemsTheSame(Denomination oldItem, Denomination newItem) {
            Intrinsics.checkParameterIsNotNull(oldItem, "oldItem");
            Intrinsics.checkParameterIsNotNull(newItem, "newItem");
            // areEqual handles null keys, so two items with null keys count as the same item.
            return Intrinsics.areEqual((Object) oldItem.key, (Object) newItem.key);
        }

        @Override
        public final boolean areContentsTheSame(Denomination oldItem, Denomination newItem) {
            Intrinsics.checkParameterIsNotNull(oldItem, "oldItem");
            Intrinsics.checkParameterIsNotNull(newItem, "newItem");
            // Called only after areItemsTheSame returns true; a false result rebinds that row.
            return Intrinsics.areEqual(oldItem, newItem);
        }
    }

    /**
     * increase is true for both the Add tap and the increase tap, and false for the decrease tap.
     * The denomination passed is the item as stored in the current list.
     */
    public interface QuantityChangeListener {
        void onQuantityChanged(boolean increase, Denomination denomination);
    }

    public final class DenominationViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        /**
         * The holder registers itself as click listener on all three controls once. Because the
         * position is read only at click time, a recycled holder reports the item it currently
         * shows.
         */
        public DenominationViewHolder(View view) {
            super(view);
            Intrinsics.checkParameterIsNotNull(view, "itemView");
            ((PfTextView) view.findViewById(R.id.tvAdd)).setOnClickListener(this);
            ((AppCompatImageView) view.findViewById(R.id.ivIncrease)).setOnClickListener(this);
            ((AppCompatImageView) view.findViewById(R.id.ivDecrease)).setOnClickListener(this);
        }

        @Override
        public final void onClick(View view) {
            int i;
            // The item is read before the id check; a click with no adapter position is ignored.
            int position = getAdapterPosition();
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            Denomination denomination = (Denomination) DenominationAdapter.this.getItem(position);
            // A null view gives a null id. It falls into the decrease branch with i = 0, which no
            // generated resource id equals, so nothing is dispatched.
            Integer viewId = view == null ? null : Integer.valueOf(view.getId());
            if (viewId != null && viewId.intValue() == R.id.tvAdd) {
                if (DenominationAdapter.this.listener != null) {
                    QuantityChangeListener addListener = DenominationAdapter.this.listener;
                    Intrinsics.checkExpressionValueIsNotNull(denomination, "item");
                    addListener.onQuantityChanged(true, denomination);
                }
            } else if (viewId == null || viewId.intValue() != R.id.ivIncrease) {
                if (viewId != null) {
                    i = viewId.intValue();
                } else {
                    i = 0;
                }
                if (i == R.id.ivDecrease && DenominationAdapter.this.listener != null) {
                    QuantityChangeListener decreaseListener = DenominationAdapter.this.listener;
                    Intrinsics.checkExpressionValueIsNotNull(denomination, "item");
                    decreaseListener.onQuantityChanged(false, denomination);
                }
            } else if (DenominationAdapter.this.listener != null) {
                QuantityChangeListener increaseListener = DenominationAdapter.this.listener;
                Intrinsics.checkExpressionValueIsNotNull(denomination, "item");
                increaseListener.onQuantityChanged(true, denomination);
            }
        }
    }

    private DenominationAdapter() {
        this(null);
    }

    public DenominationAdapter(QuantityChangeListener quantityChangeListener) {
        super(new DenominationDiffCallback());
        this.listener = quantityChangeListener;
    }

    /**
     * Each call replaces the whole list; the adapter holds no other copy of the data.
     */
    public final void setDenominations(List<Denomination> list) {
        // Copies the list through CollectionsKt.toMutableList before submitList, so later edits to the caller's list
        // do not race the diff.
        Intrinsics.checkParameterIsNotNull(list, "data");
        submitList(kotlin.collections.CollectionsKt.toMutableList((Collection) list));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkParameterIsNotNull(parent, "parent");
        // attachToRoot is false because RecyclerView adds the row itself, while parent still
        // supplies the layout params.
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.denomination_item, parent, false);
        Intrinsics.checkExpressionValueIsNotNull(inflate, "LayoutInflater.from(pare…tion_item, parent, false)");
        return new DenominationViewHolder(inflate);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever creates DenominationViewHolder.
        DenominationViewHolder denominationViewHolder = (DenominationViewHolder) holder;
        Intrinsics.checkParameterIsNotNull(denominationViewHolder, "holder");
        Object item = getItem(position);
        Intrinsics.checkExpressionValueIsNotNull(item, "getItem(position)");
        Denomination denomination = (Denomination) item;
        Intrinsics.checkParameterIsNotNull(denomination, "item");
        View itemView = denominationViewHolder.itemView;
        PfTextView pfTextView = (PfTextView) itemView.findViewById(R.id.tvValue);
        Intrinsics.checkExpressionValueIsNotNull(pfTextView, "tvValue");
        pfTextView.setText(denomination.value);
        // Both branches set every view they toggle, because recycled rows would otherwise keep the
        // previous item's visibility and backgrounds.
        if (denomination.selectedQty > 0) {
            LinearLayout linearLayout = (LinearLayout) itemView.findViewById(R.id.viewQuantity);
            Intrinsics.checkExpressionValueIsNotNull(linearLayout, "viewQuantity");
            ViewExtensionsKt.setBackgroundResource(linearLayout, R.drawable.bg_denomination);
            ViewExtensionsKt.show((AppCompatImageView) itemView.findViewById(R.id.ivDecrease));
            ViewExtensionsKt.show((AppCompatImageView) itemView.findViewById(R.id.ivIncrease));
            ViewExtensionsKt.show((PfTextView) itemView.findViewById(R.id.tvQuantity));
            ViewExtensionsKt.hide((PfTextView) itemView.findViewById(R.id.tvAdd));
            LinearLayout linearLayout2 = (LinearLayout) itemView.findViewById(R.id.viewItem);
            Intrinsics.checkExpressionValueIsNotNull(linearLayout2, "viewItem");
            ViewExtensionsKt.setBackgroundColorResource(linearLayout2, R.color.window_color);
            PfTextView pfTextView2 = (PfTextView) itemView.findViewById(R.id.tvQuantity);
            Intrinsics.checkExpressionValueIsNotNull(pfTextView2, "tvQuantity");
            // An int passed to a TextView's setText is taken as a string resource id, hence the
            // String.valueOf conversion.
            pfTextView2.setText(String.valueOf(denomination.selectedQty));
            return;
        }
        // For zero or negative quantities, Add is shown and the stepper hidden. The two layouts
        // also swap backgrounds: the drawable moves to viewItem and viewQuantity gets the plain
        // window colour.
        LinearLayout linearLayout3 = (LinearLayout) itemView.findViewById(R.id.viewQuantity);
        Intrinsics.checkExpressionValueIsNotNull(linearLayout3, "viewQuantity");
        ViewExtensionsKt.setBackgroundColorResource(linearLayout3, R.color.window_color);
        ViewExtensionsKt.hide((AppCompatImageView) itemView.findViewById(R.id.ivDecrease));
        ViewExtensionsKt.hide((AppCompatImageView) itemView.findViewById(R.id.ivIncrease));
        ViewExtensionsKt.hide((PfTextView) itemView.findViewById(R.id.tvQuantity));
        ViewExtensionsKt.show((PfTextView) itemView.findViewById(R.id.tvAdd));
        LinearLayout linearLayout4 = (LinearLayout) itemView.findViewById(R.id.viewItem);
        Intrinsics.checkExpressionValueIsNotNull(linearLayout4, "viewItem");
        ViewExtensionsKt.setBackgroundResource(linearLayout4, R.drawable.bg_window_color);
    }
}
