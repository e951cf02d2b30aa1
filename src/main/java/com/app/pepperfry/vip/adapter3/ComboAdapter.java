/*
 * Binds the items of a make-your-set combo into rows. Each row has an image, a name, a
 * struck-through retail price, an offer price, a select, quantity or out-of-stock control, and an
 * optional customize label. Each bind sets the visibility of these controls from the model's
 * stock, quantity and configurable fields. ComboViewHolder.onClick routes taps on the select
 * button, quantity arrows, customize label and both images by view id to the ComboListener, which
 * receives the tapped model. New lists are diffed first by parentEntityId, then by full equality.
 */
package com.app.pepperfry.vip.adapter3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.app.pepperfry.R;
import com.app.pepperfry.base.util.PrimitiveExtensions;
import com.app.pepperfry.base.util.ViewExtensionsKt;
import com.app.pepperfry.common.view.widgets.PfStrikeTextView;
import com.app.pepperfry.common.view.widgets.PfTextView;
import com.app.pepperfry.vip.model2.MakeYourSetModel;
import com.app.pepperfry.vip.model2.VipConfigurableProduct;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class ComboAdapter extends ListAdapter<MakeYourSetModel, ComboAdapter.ComboViewHolder> {
    /**
     * May be null when built through the private constructor; every callback in onClick checks it
     * first, so a null listener just drops the callbacks.
     */
    final ComboListener listener;

    private ComboAdapter() {
        this(null);
    }

    public ComboAdapter(ComboListener listener) {
        super(new ComboDiffCallback());
        this.listener = listener;
    }

    @Override
    public final ComboViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View viewInflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_combo_items, viewGroup, false);
        return new ComboViewHolder(viewInflate);
    }

    @Override
    public final void onBindViewHolder(ComboViewHolder comboViewHolder, final int i) {
        String str;
        ComboViewHolder comboViewHolder1 = comboViewHolder;
        MakeYourSetModel makeYourSetModelA = getItem(i);
        MakeYourSetModel makeYourSetModel = makeYourSetModelA;
        final View view = comboViewHolder1.itemView;
        // The first URL is taken when isNotEmptyList returns true, so the result of that helper
        // decides whether get(0) is reached. If the list is empty at that point, get(0) throws.
        if (PrimitiveExtensions.isNotEmptyList(makeYourSetModel.imageUrls)) {
            ArrayList<String> arrayList = makeYourSetModel.imageUrls;
            str = arrayList.get(0);
        } else {
            str = "";
        }
        // "2x1" items use the landscape image view, all others the portrait one
        if (Intrinsics.areEqual((Object) "2x1", (Object) makeYourSetModel.itemTse)) {
            ImageView imageView = (ImageView) view.findViewById(R.id.ivItemPortrait);
            ViewExtensionsKt.hide(imageView);
            ImageView imageView2 = (ImageView) view.findViewById(R.id.ivItem);
            ViewExtensionsKt.show(imageView2);
            // loadImage runs only when isNotNullOrEmpty returns true for str. When it returns false
            // the view keeps whatever image it showed for a recycled row.
            if (PrimitiveExtensions.isNotNullOrEmpty(str)) {
                ImageView imageView3 = (ImageView) view.findViewById(R.id.ivItem);
                ViewExtensionsKt.loadImage(imageView3, str, false);
            }
        } else {
            ImageView imageView4 = (ImageView) view.findViewById(R.id.ivItemPortrait);
            ViewExtensionsKt.show(imageView4);
            ImageView imageView5 = (ImageView) view.findViewById(R.id.ivItem);
            ViewExtensionsKt.hide(imageView5);
            if (PrimitiveExtensions.isNotNullOrEmpty(str)) {
                ImageView imageView6 = (ImageView) view.findViewById(R.id.ivItemPortrait);
                ViewExtensionsKt.loadImage(imageView6, str, false);
            }
        }
        PfTextView pfTextView = (PfTextView) view.findViewById(R.id.tvName);
        pfTextView.setText(makeYourSetModel.itemName);
        PfStrikeTextView pfStrikeTextView = (PfStrikeTextView) view.findViewById(R.id.tvRetailPrice);
        pfStrikeTextView.setText(PrimitiveExtensions.priceFormatFloat(makeYourSetModel.retailPrice));
        // The offer price follows the chosen configuration: with configurableSelected true it
        // shows youPayConfigurable, otherwise ourPrice. For example, with youPayConfigurable 1200
        // and ourPrice 1500, the row shows 1200 once an option is chosen and 1500 before.
        float f2 = makeYourSetModel.configurableSelected ? makeYourSetModel.youPayConfigurable : makeYourSetModel.ourPrice;
        PfTextView pfTextView2 = (PfTextView) view.findViewById(R.id.tvOfferPrice);
        pfTextView2.setText(PrimitiveExtensions.priceFormatFloat(f2));
        // The bottom control has three mutually exclusive states: the out-of-stock text alone, a
        // stepper with the current quantity, or the select button. Stock is checked first, so an
        // out-of-stock item never shows a quantity even if itemQuantity is set.
        if (!makeYourSetModel.isInStock) {
            PfTextView pfTextView3 = (PfTextView) view.findViewById(R.id.tvSelect);
            ViewExtensionsKt.hide(pfTextView3);
            LinearLayout linearLayout = (LinearLayout) view.findViewById(R.id.llSelectQuantity);
            ViewExtensionsKt.hide(linearLayout);
            PfTextView pfTextView4 = (PfTextView) view.findViewById(R.id.tvProductOos);
            ViewExtensionsKt.show(pfTextView4);
        } else if (makeYourSetModel.itemQuantity != 0) {
            final List<VipConfigurableProduct> list = makeYourSetModel.vipConfigurableProductList;
            if ((list == null || list.isEmpty()) || makeYourSetModel.configurableSelected) {
                PfTextView pfTextView5 = (PfTextView) view.findViewById(R.id.tvSelect);
                ViewExtensionsKt.hide(pfTextView5);
                LinearLayout linearLayout2 = (LinearLayout) view.findViewById(R.id.llSelectQuantity);
                ViewExtensionsKt.show(linearLayout2);
                PfTextView pfTextView6 = (PfTextView) view.findViewById(R.id.txtQuantity);
                pfTextView6.setText(String.valueOf(makeYourSetModel.itemQuantity));
                PfTextView pfTextView7 = (PfTextView) view.findViewById(R.id.tvProductOos);
                ViewExtensionsKt.hide(pfTextView7);
            } else {
                PfTextView pfTextView8 = (PfTextView) view.findViewById(R.id.tvSelect);
                ViewExtensionsKt.show(pfTextView8);
                LinearLayout linearLayout3 = (LinearLayout) view.findViewById(R.id.llSelectQuantity);
                ViewExtensionsKt.hide(linearLayout3);
                PfTextView pfTextView9 = (PfTextView) view.findViewById(R.id.tvProductOos);
                ViewExtensionsKt.hide(pfTextView9);
            }
        } else {
            // A quantity of 0 on an in-stock item always shows the select button, which is where
            // onClick starts the add or customize flow.
            PfTextView pfTextView10 = (PfTextView) view.findViewById(R.id.tvSelect);
            ViewExtensionsKt.show(pfTextView10);
            LinearLayout linearLayout4 = (LinearLayout) view.findViewById(R.id.llSelectQuantity);
            ViewExtensionsKt.hide(linearLayout4);
            PfTextView pfTextView11 = (PfTextView) view.findViewById(R.id.tvProductOos);
            ViewExtensionsKt.hide(pfTextView11);
        }
        // The customize label depends only on whether configurable options exist, not on stock or
        // quantity, so an out-of-stock item with options still shows it.
        List<VipConfigurableProduct> list2 = makeYourSetModel.vipConfigurableProductList;
        if (list2 == null || list2.isEmpty()) {
            PfTextView pfTextView12 = (PfTextView) view.findViewById(R.id.txtCustomize);
            ViewExtensionsKt.hide(pfTextView12);
        } else {
            PfTextView pfTextView13 = (PfTextView) view.findViewById(R.id.txtCustomize);
            ViewExtensionsKt.show(pfTextView13);
            // selectedName is shown when isNotNullOrEmpty returns true. Otherwise the generic
            // customize label is used.
            if (PrimitiveExtensions.isNotNullOrEmpty(makeYourSetModel.selectedName)) {
                PfTextView pfTextView14 = (PfTextView) view.findViewById(R.id.txtCustomize);
                pfTextView14.setText(makeYourSetModel.selectedName);
            } else {
                PfTextView pfTextView15 = (PfTextView) view.findViewById(R.id.txtCustomize);
                PfTextView pfTextView16 = (PfTextView) view.findViewById(R.id.txtCustomize);
                pfTextView15.setText(pfTextView16.getContext().getString(R.string.customize));
            }
        }
    }

    /**
     * Callbacks raised from row taps; the adapter itself never changes a model's quantity or
     * selection, it only reports the tapped item.
     */
    public interface ComboListener {
        void onCustomizeClick(MakeYourSetModel makeYourSetModelItem);

        /**
         * Called with the item's itemUrl, the row's adapter position and the current item count,
         * in that order.
         */
        void onItemImageClick(String str, int i, int i2);

        /**
         * The boolean is true for an increase (the plus arrow, or selecting an item without
         * options) and false for the minus arrow.
         */
        void onQuantityChanged(boolean z, MakeYourSetModel makeYourSetModelItem);
    }

    /**
     * One holder instance is the click listener for all six tappable views, so onClick tells them
     * apart by view id.
     */
    public final class ComboViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public ComboViewHolder(View view) {
            super(view);
            PfTextView pfTextView = (PfTextView) view.findViewById(R.id.tvSelect);
            View.OnClickListener clickListener = this;
            pfTextView.setOnClickListener(clickListener);
            ((ImageView) view.findViewById(R.id.imgIncrease)).setOnClickListener(clickListener);
            ((ImageView) view.findViewById(R.id.imgDecrease)).setOnClickListener(clickListener);
            ((PfTextView) view.findViewById(R.id.txtCustomize)).setOnClickListener(clickListener);
            ((ImageView) view.findViewById(R.id.ivItemPortrait)).setOnClickListener(clickListener);
            ((ImageView) view.findViewById(R.id.ivItem)).setOnClickListener(clickListener);
        }

        @Override // android.view.View.OnClickListener
        public final void onClick(View view) {
            ComboListener comboListener;
            ComboListener comboListener2;
            ComboListener comboListener3;
            // Clicks on a holder without a position (-1, RecyclerView.NO_POSITION) are ignored,
            // for example while its row is being removed.
            if (getAdapterPosition() == -1) {
                return;
            }
            // The item is read before the id is checked, so every branch below works with the
            // model at the tapped position.
            MakeYourSetModel makeYourSetModelA = ComboAdapter.this.getItem(getAdapterPosition());
            // A null view gives a null id, which falls through every check below to the early
            // return, so no callback runs.
            Integer numValueOf = view != null ? Integer.valueOf(view.getId()) : null;
            if (numValueOf == null || numValueOf.intValue() != R.id.tvSelect) {
                if (numValueOf == null || numValueOf.intValue() != R.id.imgIncrease) {
                    if (numValueOf == null || numValueOf.intValue() != R.id.imgDecrease) {
                        if (numValueOf == null || numValueOf.intValue() != R.id.txtCustomize) {
                            // Both image views lead to onItemImageClick with the same arguments;
                            // which one is visible depends on itemTse in the bind.
                            if (numValueOf == null || numValueOf.intValue() != R.id.ivItem) {
                                if (numValueOf == null) {
                                    return;
                                }
                                if (numValueOf.intValue() == R.id.ivItemPortrait) {
                                    String str = makeYourSetModelA.itemUrl;
                                    // Nothing is reported when the item has no itemUrl, even if a
                                    // listener is set.
                                    if (str != null && (comboListener3 = ComboAdapter.this.listener) != null) {
                                        comboListener3.onItemImageClick(str, getAdapterPosition(), ComboAdapter.this.getItemCount());
                                        return;
                                    }
                                    return;
                                }
                                return;
                            }
                            String str2 = makeYourSetModelA.itemUrl;
                            if (str2 != null && (comboListener2 = ComboAdapter.this.listener) != null) {
                                comboListener2.onItemImageClick(str2, getAdapterPosition(), ComboAdapter.this.getItemCount());
                                return;
                            }
                            return;
                        }
                        // A tap on the customize label always goes to onCustomizeClick, unlike the
                        // select button, which does so only when options exist.
                        ComboListener comboListener4 = ComboAdapter.this.listener;
                        if (comboListener4 != null) {
                            comboListener4.onCustomizeClick(makeYourSetModelA);
                            return;
                        }
                        return;
                    }
                    // The minus arrow reports false and the plus arrow below reports true. Neither
                    // changes the displayed quantity here; the number is updated only by a later
                    // bind.
                    ComboListener comboListener5 = ComboAdapter.this.listener;
                    if (comboListener5 != null) {
                        comboListener5.onQuantityChanged(false, makeYourSetModelA);
                        return;
                    }
                    return;
                }
                ComboListener comboListener6 = ComboAdapter.this.listener;
                if (comboListener6 != null) {
                    comboListener6.onQuantityChanged(true, makeYourSetModelA);
                    return;
                }
                return;
            }
            // Items without configurable options are selected directly; others open customization
            List<VipConfigurableProduct> list = makeYourSetModelA.vipConfigurableProductList;
            if (list == null || list.isEmpty()) {
                // The row is switched to the stepper right away, before the listener runs and even
                // if it is null. A later bind recomputes the controls from itemQuantity, so if the
                // quantity is still 0, the select button comes back.
                View view2 = this.itemView;
                PfTextView pfTextView = (PfTextView) view2.findViewById(R.id.tvSelect);
                ViewExtensionsKt.hide(pfTextView);
                View view3 = this.itemView;
                PfTextView pfTextView2 = (PfTextView) view3.findViewById(R.id.tvProductOos);
                ViewExtensionsKt.hide(pfTextView2);
                View view4 = this.itemView;
                LinearLayout linearLayout = (LinearLayout) view4.findViewById(R.id.llSelectQuantity);
                ViewExtensionsKt.show(linearLayout);
                ComboListener comboListener7 = ComboAdapter.this.listener;
                if (comboListener7 != null) {
                    comboListener7.onQuantityChanged(true, makeYourSetModelA);
                    return;
                }
                return;
            }
            // Items with options report onCustomizeClick instead of a quantity change, leaving the
            // row's controls as they were.
            ComboListener comboListener8 = ComboAdapter.this.listener;
            if (comboListener8 != null) {
                comboListener8.onCustomizeClick(makeYourSetModelA);
            }
        }
    }

    /**
     * Items are matched by parentEntityId, compared null-safely with Intrinsics.areEqual, so two
     * null ids count as the same item. Full model equality then decides whether that row is
     * rebound.
     */
    static final class ComboDiffCallback extends DiffUtil.ItemCallback {
        public ComboDiffCallback() {
        }

        @Override // androidx.recyclerview.widget.DiffUtil.ItemCallback
        public final boolean areItemsTheSame(Object obj, Object obj2) {
            MakeYourSetModel makeYourSetModel = (MakeYourSetModel) obj;
            MakeYourSetModel makeYourSetModel2 = (MakeYourSetModel) obj2;
            return Intrinsics.areEqual((Object) makeYourSetModel.parentEntityId, (Object) makeYourSetModel2.parentEntityId);
        }

        @Override // androidx.recyclerview.widget.DiffUtil.ItemCallback
        public final boolean areContentsTheSame(Object obj, Object obj2) {
            MakeYourSetModel makeYourSetModel = (MakeYourSetModel) obj;
            MakeYourSetModel makeYourSetModel2 = (MakeYourSetModel) obj2;
            return Intrinsics.areEqual(makeYourSetModel, makeYourSetModel2);
        }
    }
}
