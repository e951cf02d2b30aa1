/*
 * Fills the item cards of one order in a RecyclerView and sends taps on them to other screens.
 * orderData gives both the row count and each row's OrderItem. onCreateViewHolder stores the
 * Context that onBindViewHolder later uses to read string resources, so a holder must be created
 * before any bind. Binding sets each card's visibility and text from item and order flags. The
 * holder's click handler opens the return or tracking fragment through Navigator, or hands the
 * adapter-wide position to the callback.
 */
package com.app.pepperfry.your_orders.adapters;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.pepperfry.R;
import com.app.pepperfry.common.navigation.Navigator;
import com.app.pepperfry.common.util.ImageLoader;
import com.app.pepperfry.data.model.OrderDetails;
import com.app.pepperfry.data.model.OrderItem;
import com.app.pepperfry.myaccount.tracking.TrackYourOrderFragment;
import com.app.pepperfry.your_orders.base.OrderActions;
import com.app.pepperfry.your_orders.ui.InitiateReturnFragment;
import com.app.pepperfry.your_orders.ui.OrdersFragment;
import com.app.pepperfry.your_orders.ui.TrackOrderFragment;

public final class MyOrderItemAdapter extends RecyclerView.Adapter {

    /**
     * Taken from the parent in onCreateViewHolder; it stays null until the first holder is
     * created.
     */
    private Context context;
    /**
     * Must be set before the RecyclerView asks for a count, since getItemCount and every bind read
     * items directly. Clicks also read incrementId from it.
     */
    OrderDetails orderData;
    /**
     * On a card tap this is checked against OrdersFragment; any other value is cast to
     * TrackOrderFragment.
     */
    OrderActions.OrderActionCallback callback;
    /**
     * One value for the whole adapter. It is not the row's own position, so every card in the list
     * reports the same number when tapped.
     */
    int position;

    /**
     * The blocks run in order, and the refunded check at the end overrides the status label and
     * date text set earlier. deliveryBy and itemStatus are called on directly, so both must be
     * non-null.
     */
    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int itemPosition) {
        OrderItemViewHolder holder = (OrderItemViewHolder) viewHolder;
        OrderItem orderItem = orderData.items.get(itemPosition);
        if (orderItem.isReturnItem) {
            holder.buttonOrderReturn.setVisibility(View.VISIBLE);
        } else {
            holder.buttonOrderReturn.setVisibility(View.GONE);
        }

        // A failed order hides both action layouts. Its failure message shows unless the order
        // status equals the cancelled string, ignoring case. So a failed, cancelled order shows no
        // message at all.
        if (orderData.orderFailed) {
            holder.layoutIsOrderFailed.setVisibility(View.GONE);
            holder.layoutReturnOrTrackOrder.setVisibility(View.GONE);
            if (!orderData.status.equalsIgnoreCase(context.getString(R.string.order_cancelled))) {
                holder.txtOrderFailedMsg.setVisibility(View.VISIBLE);
                holder.txtOrderFailedMsg.setText(orderData.failedMessage);
            } else {
                holder.txtOrderFailedMsg.setVisibility(View.GONE);
            }
        } else {
            holder.layoutIsOrderFailed.setVisibility(View.VISIBLE);
            holder.layoutReturnOrTrackOrder.setVisibility(View.VISIBLE);
        }


        // An empty deliveryBy hides the status label. For example, if deliveryBy equals the
        // delivered string, the label reads the delivery-on text; for any other date text it reads
        // delivery-by.
        if (orderItem.deliveryBy.equalsIgnoreCase("")) {
            holder.orderItemStatus.setVisibility(View.GONE);
        } else {
            holder.orderItemStatus.setVisibility(View.VISIBLE);
            if (orderItem.deliveryBy.equalsIgnoreCase(context.getString(R.string.delivered))) {
                holder.orderItemStatus.setText(R.string.delivery_on);
            } else {
                holder.orderItemStatus.setText(R.string.delivery_by);
            }
        }

        // The app status line replaces the missing date. For example, an order that has not
        // failed, with deliveryBy "" and statusMessage "Packed", shows "Packed". A failed order,
        // or any item with a date, hides the line.
        if (!orderData.orderFailed && orderItem.deliveryBy.equalsIgnoreCase("") && orderItem.statusMessage != null && !orderItem.statusMessage.equalsIgnoreCase("")) {
            holder.txtOrderAppStatus.setVisibility(View.VISIBLE);
            holder.txtOrderAppStatus.setText(orderItem.statusMessage);
        } else {
            holder.txtOrderAppStatus.setVisibility(View.GONE);
        }

        // Shows the deliveryBy text itself next to the label chosen above.
        holder.orderItemCreatedAt.setText(orderItem.deliveryBy);
        ImageLoader.loadImage(orderItem.imagePath, holder.orderItemImage, itemPosition, 2);
        // Refunded items drop the label and show their status message in the date slot. The
        // comparison is case-sensitive, unlike the checks above.
        if (orderItem.itemStatus.equals(context.getString(R.string.refunded))) {
            holder.orderItemStatus.setVisibility(View.GONE);
            holder.orderItemCreatedAt.setText(orderItem.statusMessage);
        }
    }

    @Override
    public final int getItemCount() {
        // Uses the live list, so binds and counts stay in step only if the list is changed
        // together with an adapter notify call.
        return orderData.items.size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Stored for onBindViewHolder, which uses it for string lookups; each new holder
        // overwrites it with the same parent's Context.
        context = parent.getContext();
        // Passing false leaves attaching the inflated card to the RecyclerView.
        return new OrderItemViewHolder(LayoutInflater.from(context).inflate(R.layout.item_orders_single_card, parent, Boolean.FALSE.booleanValue()));
    }

    /**
     * One listener object handles the three tappable views and tells them apart by view id.
     */
    class OrderItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.order_return_item)
        Button buttonOrderReturn;
        @BindView(R.id.order_track_item)
        Button buttonOrderTrackItem;
        @BindView(R.id.order_item_createdAt)
        TextView orderItemCreatedAt;
        @BindView(R.id.order_item_status)
        TextView orderItemStatus;
        @BindView(R.id.order_item_image)
        ImageView orderItemImage;
        @BindView(R.id.item_card)
        RelativeLayout layoutItemCard;
        @BindView(R.id.layout_is_order_failed)
        LinearLayout layoutIsOrderFailed;
        @BindView(R.id.order_app_status)
        TextView txtOrderAppStatus;
        @BindView(R.id.order_failed_message)
        TextView txtOrderFailedMsg;
        @BindView(R.id.layout_return_or_track_order)
        LinearLayout layoutReturnOrTrackOrder;

        public OrderItemViewHolder(View view) {
            super(view);
            // Must come before the setOnClickListener calls, because the fields stay null until
            // bound.
            ButterKnife.bind(this, view);
            buttonOrderReturn.setOnClickListener(this);
            buttonOrderTrackItem.setOnClickListener(this);
            layoutItemCard.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            int id = view.getId();
            if (id == R.id.order_return_item) {
                Bundle bundle = new Bundle();
                // NO_POSITION means the holder is no longer tied to a row, for example during
                // removal. The tap is then dropped, so the item lookup cannot use -1.
                int itemPosition = getAdapterPosition();
                if (itemPosition == RecyclerView.NO_POSITION) {
                    return;
                }
                // The whole OrderItem goes to the return screen as a Parcelable under this key.
                bundle.putParcelable("return_item_model", orderData.items.get(itemPosition));
                InitiateReturnFragment fragment = InitiateReturnFragment.newInstance(bundle);
                Navigator.getInstance().addFragment(fragment, true);
            } else if (id == R.id.order_track_item) {
                int itemPosition = getAdapterPosition();
                if (itemPosition == RecyclerView.NO_POSITION) {
                    return;
                }
                // Tracking needs both the order's incrementId and the tapped item's itemId.
                TrackYourOrderFragment fragment = TrackYourOrderFragment.newInstance(orderData.incrementId, orderData.items.get(itemPosition).itemId);
                Navigator.getInstance().addFragment(fragment, true);
            } else if (id == R.id.item_card) {
                // Any callback that is not an OrdersFragment must be a TrackOrderFragment, or the
                // cast below throws.
                if (callback instanceof OrdersFragment) {
                    // The field position is what gets passed on.
                    ((OrdersFragment) callback).onPageSelected(position);
                } else {
                    ((TrackOrderFragment) callback).onOrderClicked(position);
                }
            }
        }
    }
}
