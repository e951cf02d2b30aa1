/*
 * Lists the items affected by a delivery issue, each with its thumbnail, name, price and any
 * discount. The BaseAdapter supplies the items list. bindItemViewHolder hands the item at a
 * position to the holder's bind, which fills every view from one DeliveryIssueItem. The compact
 * flag from the constructor is stored alongside the items.
 */
package com.app.pepperfry.checkout.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.app.pepperfry.R;
import com.app.pepperfry.checkout.model.DeliveryIssueItem;
import com.app.pepperfry.common.base.adapter.BaseAdapter;
import com.app.pepperfry.common.util.ImageLoader;
import com.app.pepperfry.common.util.StringUtils;
import com.app.pepperfry.home.main.legacy.util.ViewHolderUtils;

import java.util.List;

public final class DeliveryIssueItemsAdapter extends BaseAdapter {
    private boolean isCompact;

    /**
     * The holder must extend ViewHolderUtils.BaseViewHolder, which createItemViewHolder ensures by
     * always building a DeliveryIssueViewHolder.
     */
    @Override
    public final void bindItemViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        ((ViewHolderUtils.BaseViewHolder) viewHolder).bind(items.get(i));
    }

    @Override
    public final RecyclerView.ViewHolder createItemViewHolder(ViewGroup viewGroup, int i) {
        return new DeliveryIssueViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_delivery_issue, viewGroup, false));
    }

    public DeliveryIssueItemsAdapter(List<DeliveryIssueItem> list, boolean z) {
        super(list);
        this.isCompact = z;
    }

    class DeliveryIssueViewHolder extends ViewHolderUtils.BaseViewHolder {
        @BindView(R.id.discountTxt)
        TextView discountTxt;
        @BindView(R.id.ivThumbnail)
        ImageView itemIcon;
        @BindView(R.id.itemTxt)
        TextView itemTxt;
        @BindView(R.id.priceTxt)
        TextView priceTxt;

        @Override
        public final void bind(Object obj) {
            DeliveryIssueItem deliveryIssueItem = (DeliveryIssueItem) obj;
            String str = deliveryIssueItem.itemName;
            // A null or empty name is written as "" so a recycled row drops the previous item's
            // name.
            if (StringUtils.isNonEmptyString(str)) {
                this.itemTxt.setText(str);
            } else {
                this.itemTxt.setText("");
            }
            ImageLoader.loadImage(deliveryIssueItem.imageUrl, itemIcon, getAdapterPosition(), 2);
            // The price passes through String.valueOf before formatting, then "Rs. " is prefixed
            // to the result.
            this.priceTxt.setText("Rs. " + StringUtils.formatPrice(String.valueOf(deliveryIssueItem.price)));
            // Only a positive discount is shown. For example, a discount of 15 displays "(15%
            // Off)", while a discount of 0 or below takes the hiding path.
            if (deliveryIssueItem.discount > 0) {
                discountTxt.setText("(" + deliveryIssueItem.discount + "% Off)");
                discountTxt.setVisibility(View.VISIBLE);
                return;
            }
            // The discounted branch sets discountTxt visible again, so a recycled row that once hid
            // it shows the text for later discounted items.
            discountTxt.setVisibility(View.GONE);
        }

        public DeliveryIssueViewHolder(View view) {
            super(view);
        }
    }
}
