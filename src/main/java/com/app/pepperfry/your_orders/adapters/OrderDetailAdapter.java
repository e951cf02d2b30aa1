/*
 * Binds each OrderItem of one order into a detail card and passes every user action to an
 * OrderActionsListener. The constructor fixes the Context, listener, order data, two text colors
 * and the analytics event, and onCreateViewHolder inflates with that same Context.
 * onBindViewHolder sets each card from the item and from order-level flags in a fixed order, where
 * later blocks override earlier ones. Taps arrive two ways: the holder's own onClick for track,
 * feedback, image and invoice, and per-bind lambdas for SKU long-press, return or cancel, and
 * installation booking, which pass the bound item to private helpers. When the session's LMS flag
 * is on, each bind logs a view event and image taps post the shared impression event.
 */
package com.app.pepperfry.your_orders.adapters;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.pepperfry.R;
import com.app.pepperfry.recyclerview.LmsLogger;
import com.app.pepperfry.analytics.source.MyOrdersAnalyticsSource;
import com.app.pepperfry.analytics.event.ImpressionEvent;
import com.app.pepperfry.common.util.ImageLoader;
import com.app.pepperfry.common.util.StringUtils;
import com.app.pepperfry.common.view.widgets.PfTextView;
import com.app.pepperfry.data.model.OrderDetails;
import com.app.pepperfry.data.model.OrderItem;
import com.app.pepperfry.util.AppSession;
import com.app.pepperfry.util.TrackingMapper;
import com.app.pepperfry.your_orders.views.OrderActionsListener;

public final class OrderDetailAdapter extends RecyclerView.Adapter {
    /**
     * One event object, created in the constructor and shared by all rows. It goes to every
     * bind-time log call and to each image tap.
     */
    final ImpressionEvent analytics;
    /**
     * Receives every action the card offers: item clicks, cancel, return status and installation
     * links.
     */
    OrderActionsListener listener;
    OrderDetails orderData;
    private Context context;
    /**
     * Both colors are resolved once in the constructor and then reused for every card, instead of
     * being looked up on each bind.
     */
    private int primaryColor;
    private int disabledColor;
    /**
     * Used only as the screen argument of the view log.
     */
    private final String screenName;

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder _holder, final int position) {
        final ViewHolder holder = (ViewHolder) _holder;
        OrderItem orderItem = orderData.items.get(position);
        // The holder's adapter position is passed here rather than the position parameter; the two
        // match during a normal bind.
        ImageLoader.loadImage(orderItem.imagePath, holder.itemImage, holder.getAdapterPosition(), 1);
        holder.txtOrderSku.setText(context.getString(R.string.sku_id, orderItem.sku));
        // The lambda captures this bind's item, so a recycled holder copies the SKU of whatever it
        // last showed.
        holder.txtOrderSku.setOnLongClickListener(v -> copySkuOnLongClick(orderItem, v));

        holder.itemName.setText(orderItem.itemName);
        // Appending an empty string turns the numeric quantity into text for the format argument.
        holder.orderQty.setText(context.getString(R.string.qty, orderItem.quantityOrdered + ""));
        holder.orderPrice.setText(context.getString(R.string.rupee_text, orderItem.price));
        holder.orderPrice.setVisibility(View.VISIBLE);

        // Rental items show the tag and tenure on every bind. Non-rental items hide all five
        // rental views, so a recycled holder keeps no rental leftovers.
        if (orderItem.isRentalItem()) {
            holder.tagRental.setVisibility(View.VISIBLE);
            holder.labelTenure.setVisibility(View.VISIBLE);
            holder.tvTenure.setVisibility(View.VISIBLE);
            holder.tvTenure.setText(orderItem.tenureText);
            // The rental period views show only for delivered rentals that have a rental period.
            if ("Delivered".equalsIgnoreCase(orderItem.itemStatus)
                    && !TextUtils.isEmpty(orderItem.rentalPeriod)) {
                    holder.labelRentalPeriod.setVisibility(View.VISIBLE);
                    holder.tvRentalPeriod.setVisibility(View.VISIBLE);
                    holder.tvRentalPeriod.setText(orderItem.rentalPeriod);
                } else {
                    holder.labelRentalPeriod.setVisibility(View.GONE);
                    holder.tvRentalPeriod.setVisibility(View.GONE);
                }
        } else {
            holder.tagRental.setVisibility(View.GONE);
            holder.labelTenure.setVisibility(View.GONE);
            holder.tvTenure.setVisibility(View.GONE);
            holder.labelRentalPeriod.setVisibility(View.GONE);
            holder.tvRentalPeriod.setVisibility(View.GONE);
        }

        // The literal is the receiver here, so a null itemStatus simply gets the secondary color
        // instead of throwing.
        if ("Delivered".equalsIgnoreCase(orderItem.itemStatus) || "Confirmed".equalsIgnoreCase(orderItem.itemStatus)) {
            holder.itemStatus.setTextColor(context.getResources().getColor(R.color.track_item_status_color));
        } else {
            holder.itemStatus.setTextColor(context.getResources().getColor(R.color.secondary_text_color));
        }

        // Three cases. Refunded with a reason shows the reason without the statement; any other
        // status with a reason shows all three views; no reason hides all three and clears the
        // text. For example, status "Shipped" with reason "Damaged" shows the statement, the
        // heading and "Damaged".
        if ("Refunded".equalsIgnoreCase(orderItem.itemStatus) && !TextUtils.isEmpty(orderItem.returnReasonMessage)) {
            holder.tvReturnStatement.setVisibility(View.GONE);
            holder.tvReasonForReturn.setVisibility(View.VISIBLE);
            holder.tvReturnReason.setVisibility(View.VISIBLE);
            holder.tvReturnReason.setText(orderItem.returnReasonMessage);
        } else if (!TextUtils.isEmpty(orderItem.returnReasonMessage)) {
            holder.tvReturnStatement.setVisibility(View.VISIBLE);
            holder.tvReasonForReturn.setVisibility(View.VISIBLE);
            holder.tvReturnReason.setVisibility(View.VISIBLE);
            holder.tvReturnReason.setText(orderItem.returnReasonMessage);
        } else {
            holder.tvReturnStatement.setVisibility(View.GONE);
            holder.tvReasonForReturn.setVisibility(View.GONE);
            holder.tvReturnReason.setVisibility(View.GONE);
            holder.tvReturnReason.setText("");
        }

        // A failed order, or one whose status is pending_verification, shows no status or actions.
        // separator1 becomes INVISIBLE rather than GONE, so it keeps its space in the layout.
        if (orderData.orderFailed
                || "pending_verification".equalsIgnoreCase(orderData.orderStatus)) {
            holder.itemStatus.setVisibility(View.GONE);
            holder.tvItemStatusInfo.setVisibility(View.GONE);
            holder.tvTrackItem.setVisibility(View.GONE);
            holder.tvReturnItem.setVisibility(View.GONE);
            holder.tvFeedback.setVisibility(View.GONE);
            holder.separator.setVisibility(View.GONE);
            holder.separator1.setVisibility(View.INVISIBLE);
        } else {
            holder.itemStatus.setVisibility(View.VISIBLE);
            holder.tvItemStatusInfo.setVisibility(View.VISIBLE);
            holder.tvTrackItem.setVisibility(View.VISIBLE);
            holder.tvReturnItem.setVisibility(View.VISIBLE);
            holder.tvFeedback.setVisibility(View.VISIBLE);
            holder.separator.setVisibility(View.VISIBLE);
            holder.separator1.setVisibility(View.VISIBLE);

            holder.itemStatus.setText(orderItem.itemStatus);
            holder.tvItemStatusInfo.setText(orderItem.subStatus);
            // Disabled tracking also swaps the icon, so appearance and state change together.
            if (orderItem.showTrackOrder) {
                holder.tvTrackItem.setEnabled(true);
                holder.tvTrackItem.setDrawableTop(R.drawable.ic_track_pin);
            } else {
                holder.tvTrackItem.setEnabled(false);
                holder.tvTrackItem.setDrawableTop(R.drawable.ic_track_pin_disabled);
            }

            // The cancel states take precedence over returns. For example, preShipmentStatus
            // "requested" with isReturnItem true shows cancellation-requested and no return
            // action. preShipmentStatus is called on directly, so it must be non-null.
            if (orderItem.preShipmentStatus.equals("available")) {
                holder.tvReturnItem.setTextColor(primaryColor);
                holder.tvReturnItem.setDrawableTop(R.drawable.ic_cancel_active);
                holder.tvReturnItem.setText(R.string.cancel_item);
                holder.tvReturnItem.setOnClickListener(v -> cancelItem(orderItem, v));
            } else if (orderItem.preShipmentStatus.equals("requested")) {
                holder.tvReturnItem.setTextColor(disabledColor);
                holder.tvReturnItem.setDrawableTop(R.drawable.ic_cancel_inactive);
                holder.tvReturnItem.setText(R.string.cancellation_requested);
                // Clearing the listener here matters, because a recycled holder may still carry a
                // cancel or return lambda from another item.
                holder.tvReturnItem.setOnClickListener(null);
            } else if (orderItem.preShipmentStatus.equals("cancelled")) {
                holder.tvReturnItem.setTextColor(disabledColor);
                holder.tvReturnItem.setDrawableTop(R.drawable.ic_cancel_inactive);
                holder.tvReturnItem.setText(R.string.item_cancelled);
                holder.tvReturnItem.setOnClickListener(null);
            } else if (orderItem.isReturnItem) {
                holder.tvReturnItem.setTextColor(primaryColor);
                holder.tvReturnItem.setDrawableTop(R.drawable.ic_return_order);
                holder.tvReturnItem.setText(R.string.return_order);
                holder.tvReturnItem.setOnClickListener(v -> requestReturn(orderItem, v));
            } else {
                holder.tvReturnItem.setTextColor(disabledColor);
                holder.tvReturnItem.setDrawableTop(R.drawable.ic_return_order_disabled);
                holder.tvReturnItem.setText(R.string.return_order);
                // A non-returnable item still takes taps, and reports false to the listener so it
                // can respond.
                holder.tvReturnItem.setOnClickListener(v -> notifyReturnUnavailable(orderItem, v));
            }

            if (orderItem.isRatingPending()) {
                holder.tvFeedback.setTextColor(primaryColor);
                holder.tvFeedback.setDrawableTop(R.drawable.ic_feedback);
            } else {
                holder.tvFeedback.setTextColor(disabledColor);
                holder.tvFeedback.setDrawableTop(R.drawable.ic_feedback_disabled);
            }
        }

        // This runs after the status block, so its separator setting wins. For example, a failed
        // order with an invoice link ends with separator VISIBLE, even though the status block hid
        // it.
        if (TextUtils.isEmpty(orderItem.invoiceLink)) {
            holder.tvRequestInvoice.setVisibility(View.GONE);
            holder.separator.setVisibility(View.GONE);
        } else {
            holder.tvRequestInvoice.setVisibility(View.VISIBLE);
            holder.separator.setVisibility(View.VISIBLE);
        }

        // Contribution items override the status block: tracking is disabled and a return tap
        // reports false. The price moves into the quantity view while the price view is hidden.
        if (orderItem.isContribution) {
            holder.tvTrackItem.setEnabled(false);
            holder.tvTrackItem.setDrawableTop(R.drawable.ic_track_pin_disabled);
            holder.tvReturnItem.setTextColor(disabledColor);
            holder.tvReturnItem.setDrawableTop(R.drawable.ic_return_order_disabled);
            holder.tvReturnItem.setOnClickListener(v -> notifyReturnDisabled(orderItem, v));
            holder.orderPrice.setVisibility(View.GONE);
            // On recycle, a later non-contribution item resets orderQty and orderPrice but never
            // makes tvItemStatusInfo visible again outside the status block.
            holder.orderQty.setText(context.getString(R.string.rupee_text, orderItem.price));
            holder.tvItemStatusInfo.setVisibility(View.GONE);
        }

        // This runs on every bind, including rebinds while scrolling, so one row can log several
        // view events.
        if (AppSession.getInstance().lmsEnabled) {
            // Log myorders-view event
            LmsLogger.logEvent(this.screenName,
                    "myorders",
                    "",
                    "view",
                    TrackingMapper.fromCartItemModel(orderItem, position),
                    orderData.items.size(),
                    this.analytics);
        }
        holder.b2bTag.setVisibility(orderItem.isB2bFlag ? View.VISIBLE : View.GONE);
        // Both conditions are needed: bookAppointment must be exactly 1, and the URL must be
        // non-empty, before the link is shown and wired.
        if (orderItem.bookAppointment == 1 && StringUtils.isNonEmptyString(orderItem.bookAppointmentUrl)) {
            holder.tvBookInstallation.setVisibility(View.VISIBLE);
            holder.tvBookInstallation.setOnClickListener(v -> bookInstallation(orderItem, v));
        } else {
            holder.tvBookInstallation.setVisibility(View.GONE);
        }

    }

    /**
     * Copies the SKU and shows a toast. Returning false leaves the long click unconsumed, so other
     * long-click handling on the view can still run.
     */
    private static boolean copySkuOnLongClick(OrderItem item, View v) {
        String sku = item.sku;
        StringUtils.copyToClipboard(v.getContext(), "Store SKU", sku);
        Toast.makeText(v.getContext(), sku + " copied to clipboard", Toast.LENGTH_SHORT).show();
        return false;
    }

    private void cancelItem(OrderItem orderItem, View v) {
        listener.onCancelItem(orderData, orderItem);
    }

    /**
     * Same listener call as the two helpers below, but with true. This is the only path that
     * reports the item as returnable.
     */
    private void requestReturn(OrderItem orderItem, View v) {
        listener.onOrderStatusUpdated(orderItem, true);
    }

    private void notifyReturnUnavailable(OrderItem orderItem, View v) {
        listener.onOrderStatusUpdated(orderItem, false);
    }

    /**
     * Same call and arguments as notifyReturnUnavailable; the two differ only in which branch of
     * the bind attaches them.
     */
    private void notifyReturnDisabled(OrderItem orderItem, View v) {
        listener.onOrderStatusUpdated(orderItem, false);
    }

    private void bookInstallation(OrderItem orderItem, View v) {
        listener.onOrderMessage(orderItem.bookAppointmentUrl);
    }

    @Override
    public final int getItemCount() {
        return orderData.items.size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with the Context given to the constructor, not the parent's, and passes false
        // so the RecyclerView does the attaching.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.adapter_order_details, parent, Boolean.FALSE.booleanValue()));
    }

    public OrderDetailAdapter(Context context, OrderActionsListener listener, OrderDetails orderData, String screenName) {
        this.context = context;
        this.orderData = orderData;
        this.listener = listener;
        // Reading colors here requires a Context that is usable at construction time.
        this.primaryColor = ContextCompat.getColor(context, R.color.colorPrimary_end);
        this.disabledColor = ContextCompat.getColor(context, R.color.disabled_text_color);
        this.screenName = screenName;
        this.analytics = new MyOrdersAnalyticsSource((byte) 0);
    }

    /**
     * The four listeners set here stay fixed for the holder's life. Views whose action depends on
     * the item are wired again on each bind instead.
     */
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.account_order_item_image)
        ImageView itemImage;
        @BindView(R.id.order_sku)
        TextView txtOrderSku;
        @BindView(R.id.item_status)
        TextView itemStatus;
        @BindView(R.id.item_name)
        TextView itemName;
        @BindView(R.id.order_quentity)
        TextView orderQty;
        @BindView(R.id.order_price)
        TextView orderPrice;
        @BindView(R.id.tvTrackItem)
        PfTextView tvTrackItem;
        @BindView(R.id.tvReturnItem)
        PfTextView tvReturnItem;
        @BindView(R.id.tvFeedback)
        PfTextView tvFeedback;
        @BindView(R.id.item_status_info)
        TextView tvItemStatusInfo;
        @BindView(R.id.tvReturnStatement)
        TextView tvReturnStatement;
        @BindView(R.id.tvReasonForReturn)
        TextView tvReasonForReturn;
        @BindView(R.id.tvReturnReason)
        TextView tvReturnReason;
        @BindView(R.id.tvRequestInvoice)
        PfTextView tvRequestInvoice;
        @BindView(R.id.separator)
        View separator;
        @BindView(R.id.separator1)
        View separator1;
        @BindView(R.id.tag_rental)
        TextView tagRental;
        @BindView(R.id.label_tenure)
        TextView labelTenure;
        @BindView(R.id.tv_tenure)
        TextView tvTenure;
        @BindView(R.id.label_rental_period)
        TextView labelRentalPeriod;
        @BindView(R.id.tv_rental_period)
        TextView tvRentalPeriod;
        @BindView(R.id.tag_b2b)
        PfTextView b2bTag;

        @BindView(R.id.tvBookInstallation)
        PfTextView tvBookInstallation;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            this.tvTrackItem.setOnClickListener(this);
            this.tvFeedback.setOnClickListener(this);
            this.itemImage.setOnClickListener(this);
            this.tvRequestInvoice.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // Only image taps post the impression event, and only while the LMS flag is on. Every
            // tap still reaches the listener below.
            if (AppSession.getInstance().lmsEnabled) {
                if (view.getId() == itemImage.getId()) {
                    // Log impression event when the item image is clicked
                    LmsLogger.postToBackground(analytics);
                }
            }
            // getAdapterPosition can be NO_POSITION (-1) if the holder has just been removed; the
            // value is passed on as it is.
            listener.onOrderItemClicked(view, orderData, getAdapterPosition());
        }
    }
}
