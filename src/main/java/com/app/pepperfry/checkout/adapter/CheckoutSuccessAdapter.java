/*
 * Shows the purchased cart items on the order success screen, one row per CartItem in the list it
 * was given. For each row, onBindViewHolder shows or hides the ship date, the rental tag with
 * tenure, and the B2B tag from that item's fields. It loads the item image through ImageLoader.
 * Every optional view is set both ways so a recycled row does not keep the previous item's state.
 */
package com.app.pepperfry.checkout.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.pepperfry.R;
import com.app.pepperfry.common.util.ImageLoader;
import com.app.pepperfry.common.util.StringUtils;
import com.app.pepperfry.common.view.widgets.PfTextView;
import com.app.pepperfry.data.model.CartItem;
import com.app.pepperfry.util.AppSession;

import java.util.List;

public final class CheckoutSuccessAdapter extends RecyclerView.Adapter {
    private List<CartItem> items;

    public CheckoutSuccessAdapter(List<CartItem> list) {
        // The list is stored by reference, so later changes to the caller's list affect the rows
        // once the adapter is notified.
        this.items = list;
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new ViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_cart_success, viewGroup, false));
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder1, int i) {
        ViewHolder viewHolder = (ViewHolder) viewHolder1;
        // Without a ship date, both the date and its label are hidden.
        if (this.items.get(i).shipDate != null) {
            viewHolder.txtDate.setVisibility(View.VISIBLE);
            viewHolder.deliveryBy.setVisibility(View.VISIBLE);
            viewHolder.txtDate.setText(this.items.get(i).shipDate);
            // The label becomes "Delivery To" only for an item with an empty category while the
            // session holds a non-empty delivery location. Otherwise the layout's own label text
            // stays.
            if (this.items.get(i).category.isEmpty() && StringUtils.isNonEmptyString(AppSession.getInstance().deliveryLocation)) {
                viewHolder.deliveryBy.setText("Delivery To");
            }
        } else {
            viewHolder.txtDate.setVisibility(View.GONE);
            viewHolder.deliveryBy.setVisibility(View.GONE);
        }
        ImageLoader.loadImage(this.items.get(i).itemImage, viewHolder.itemImage, i, 2);
        if (this.items.get(i).rental) {
            viewHolder.tagRental.setVisibility(View.VISIBLE);
            viewHolder.tvTenure.setVisibility(View.VISIBLE);
            // The tenure is formatted into the for_rent_months string, which is resolved from the
            // row's own context.
            viewHolder.tvTenure.setText(viewHolder.tvTenure.getContext().getString(R.string.for_rent_months, this.items.get(i).tenure));
        } else {
            viewHolder.tagRental.setVisibility(View.GONE);
            viewHolder.tvTenure.setVisibility(View.GONE);
        }
        // 0 and 8 are View.VISIBLE and View.GONE.
        viewHolder.tagB2b.setVisibility(this.items.get(i).b2bFlag ? 0 : 8);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.deliveryBy)
        PfTextView deliveryBy;
        @BindView(R.id.order_success_item_image)
        ImageView itemImage;
        @BindView(R.id.tag_b2b)
        PfTextView tagB2b;
        @BindView(R.id.tag_rental)
        TextView tagRental;
        @BindView(R.id.rental_tenure)
        TextView tvTenure;
        @BindView(R.id.txtDate)
        TextView txtDate;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
