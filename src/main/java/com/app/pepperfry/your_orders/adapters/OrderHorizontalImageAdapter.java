/*
 * Shows the items of one order as rows in a RecyclerView and turns taps on a row into navigation
 * or listener callbacks. The constructors take the item list, failed flag and status from the
 * OrderDetails passed in. They also fix which layout is inflated, whether rows count as trackable
 * and whether rows run in return mode. Each HorizontalViewHolder wires its click listeners once
 * when it is created. bind() then sets the status, return, cancel and tag views for the current
 * item in a fixed order, because later steps override visibility set by earlier ones. onClick
 * dispatches on the tapped view's ID.
 */
package com.app.pepperfry.your_orders.adapters;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.pepperfry.R;
import com.app.pepperfry.recyclerview.LmsLogger;
import com.app.pepperfry.analytics.source.MyOrdersAnalyticsSource;
import com.app.pepperfry.analytics.event.ImpressionEvent;
import com.app.pepperfry.common.intent.ClickAdditionalInfo;
import com.app.pepperfry.common.navigation.Navigator;
import com.app.pepperfry.common.util.StringUtils;
import com.app.pepperfry.common.util.ImageUtils;
import com.app.pepperfry.common.view.widgets.PfTextView;
import com.app.pepperfry.data.model.OrderDetails;
import com.app.pepperfry.data.model.OrderItem;
import com.app.pepperfry.myaccount.tracking.TrackYourOrderFragment;
import com.app.pepperfry.util.AppSession;
import com.app.pepperfry.util.TrackingMapper;
import com.app.pepperfry.your_orders.base.OrderActions;
import com.app.pepperfry.your_orders.ui.InitiateReturnFragment;
import com.app.pepperfry.your_orders.views.OrdersView;
import com.app.pepperfry.your_orders.views.PagedOrdersView;

import java.util.List;

public final class OrderHorizontalImageAdapter extends RecyclerView.Adapter {

    private boolean restrictedOrder;
    OrderActions.OrderActionCallback listener;
    /**
     * Set only by the constructor without a trackLayout argument; holders read it when created and
     * on every bind.
     */
    boolean returnMode;


    private List<OrderItem> items;
    /**
     * Position of this order in the enclosing list, passed back to the listener on a row tap and
     * into the analytics mapping.
     */
    int orderIndex;

    OrderDetails order;
    /**
     * Shared by every row of the order, so all items of one order are shown as trackable or all
     * are not.
     */
    private final boolean trackable;
    private final boolean trackLayout;
    String screenName;
    int screenIndex;
    /**
     * One event object shared by all holders of this adapter; it is passed when a view is logged
     * and posted when an image is tapped.
     */
    ImpressionEvent analytics = new MyOrdersAnalyticsSource((byte) 0);

    /**
     * Used for the tracking screen. trackable is false when the order failed or its status equals
     * pending_verification ignoring case. For example, "Pending_Verification" gives false, and
     * "shipped" on an order that did not fail gives true.
     */
    OrderHorizontalImageAdapter(OrderActions.OrderActionCallback listener, OrderDetails order, int orderIndex, boolean trackLayout, String screenName, int screenIndex) {
        this.items = order.items;
        this.listener = listener;
        this.restrictedOrder = order.orderFailed;
        this.orderIndex = orderIndex;
        this.order = order;
        this.trackLayout = trackLayout;
        this.trackable = !"pending_verification".equalsIgnoreCase(order.orderStatus) && !order.orderFailed;
        this.screenName = screenName;
        this.screenIndex = screenIndex;
    }

    /**
     * Return-flow constructor: always inflates the non-tracking layout and turns on returnMode, so
     * rows hide the track button and offer return actions.
     */
    OrderHorizontalImageAdapter(OrderActions.OrderActionCallback listener, OrderDetails order, int orderIndex, String screenName, int screenIndex) {
        this.items = order.items;
        this.listener = listener;
        this.restrictedOrder = order.orderFailed;
        this.orderIndex = orderIndex;
        this.order = order;
        this.screenName = screenName;
        this.trackLayout = false;
        this.returnMode = true;
        this.trackable = !"pending_verification".equalsIgnoreCase(order.orderStatus) && !order.orderFailed;
        this.screenIndex = screenIndex;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // The two layouts need not hold every optional view, which is why the holder checks
        // several fields for null before use.
        if (trackLayout)
            return new HorizontalViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_track_order, parent, false));
        else
            return new HorizontalViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.vip_horizontal_image_module, parent, false));
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((HorizontalViewHolder) holder).bind(items.get(position), trackable);
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    class HorizontalViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.iv_icon) ImageView imageView;
        @BindView(R.id.tag_b2b) PfTextView b2bTag;
        @BindView(R.id.tvSkuId) TextView tvSkuId;
        @BindView(R.id.tvItemStatus) TextView tvItemStatus;
        @BindView(R.id.tvItemStatusInfo) TextView tvItemStatusInfo;
        @BindView(R.id.linItemStatus) LinearLayout linItemStatus;
        @BindView(R.id.tvTrackItem) TextView tvTrackItem;
        @BindView(R.id.tag_rental) TextView tagRental;
        @BindView(R.id.tvInitiateReturn) TextView tvInitiateReturn;
        @BindView(R.id.tvReturnEligibilityStatus) TextView tvReturnEligibilityStatus;
        @BindView(R.id.tvCancelItem) PfTextView tvCancelItem;

        private OrderItem item;
        /**
         * Resolved once per holder and reused by every bind of the cancel button.
         */
        int primaryColor, disabledColor;

        public HorizontalViewHolder(View itemView) {
            super(itemView);
            // Must run before the listener setup below, since the bound fields are null until
            // then.
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);

            // In return mode the track button is hidden and only the return button gets a
            // listener; otherwise the track button is shown and clickable.
            if (returnMode) {
                tvTrackItem.setVisibility(View.GONE);
                if (tvInitiateReturn != null) {
                    tvInitiateReturn.setOnClickListener(this);
                }
            } else {
                tvTrackItem.setVisibility(View.VISIBLE);
                tvTrackItem.setOnClickListener(this);
            }
            // Image taps go to the same onClick, which opens the product link.
            imageView.setOnClickListener(this);
            primaryColor = androidx.core.content.ContextCompat.getColor(itemView.getContext(), R.color.colorPrimary_end);
            disabledColor = androidx.core.content.ContextCompat.getColor(itemView.getContext(), R.color.disabled_text_color);
        }

        public final void bind(final OrderItem item, boolean trackable) {
            this.item = item;
            // The adapter position is passed along with the image path for the image loader.
            ImageUtils.loadImage(item.imagePath, imageView, getAdapterPosition(), 2);
            if (returnMode) {
                tvSkuId.setVisibility(View.INVISIBLE);

            } else {
                if (tvSkuId != null) {
                    tvSkuId.setVisibility(View.VISIBLE);
                    tvSkuId.setText(String.format(tvSkuId.getContext().getString(R.string.sku_id), item.sku));
                    tvSkuId.setOnLongClickListener(v -> onSkuLongClick(item, v));
                }
            }
            if (item.isRentalItem()) {
                tagRental.setVisibility(View.VISIBLE);
            }

            if (trackable) {
                // Status texts come straight from the item; the color below highlights only
                // finished or confirmed items.
                tvItemStatus.setText(item.itemStatus);
                tvItemStatusInfo.setText(item.subStatus);

                // Matching ignores case, so "confirmed" is highlighted while "Shipped" gets the
                // secondary color.
                if ("Delivered".equalsIgnoreCase(item.itemStatus) || "Confirmed".equalsIgnoreCase(item.itemStatus)) {
                    tvItemStatus.setTextColor(tvItemStatus.getContext().getResources().getColor(R.color.track_item_status_color));
                } else {
                    tvItemStatus.setTextColor(tvItemStatus.getContext().getResources().getColor(R.color.secondary_text_color));
                }

                linItemStatus.setVisibility(View.VISIBLE);
                // The cast assumes linItemStatus sits directly inside a ConstraintLayout in both
                // layouts.
                ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) linItemStatus.getLayoutParams();
                if (returnMode) {
                    // The same layoutParams object is written in both branches, so every bind sets
                    // verticalBias to either 0.0 or 0.5.
                    layoutParams.verticalBias = 0.0f;

                    // A returnable item shows the Initiate Return button; any other item shows its
                    // returnStatus text instead.
                    if (item.isReturnItem) {
                        if (tvInitiateReturn != null)
                            tvInitiateReturn.setVisibility(View.VISIBLE);
                        if (tvReturnEligibilityStatus != null)
                            tvReturnEligibilityStatus.setVisibility(View.GONE);
                    } else {
                        if (tvInitiateReturn != null) tvInitiateReturn.setVisibility(View.GONE);
                        if (tvReturnEligibilityStatus != null) {
                            tvReturnEligibilityStatus.setVisibility(View.VISIBLE);
                            tvReturnEligibilityStatus.setText(item.returnStatus);
                        }
                    }
                } else {
                    layoutParams.verticalBias = 0.5f;
                    tvTrackItem.setVisibility(View.VISIBLE);
                }


                // The cancel option follows the item's pre-shipment status
                if (tvCancelItem != null) {
                    // "available" shows an active cancel button in the primary color. "requested"
                    // shows a greyed label and removes the listener, so taps do nothing. Any other
                    // status hides the button.
                    switch (item.preShipmentStatus) {
                        case "available":
                            tvCancelItem.setTextColor(primaryColor);
                            tvCancelItem.setText(R.string.cancel_item);
                            tvCancelItem.setVisibility(View.VISIBLE);
                            tvCancelItem.setOnClickListener(this);
                            break;

                        case "requested":
                            tvCancelItem.setTextColor(disabledColor);
                            tvCancelItem.setText(R.string.cancellation_requested);
                            tvCancelItem.setVisibility(View.VISIBLE);
                            tvCancelItem.setOnClickListener(null);
                            break;
                        default:
                            tvCancelItem.setVisibility(View.GONE);
                    }
                }

            } else {
                // Clearing the texts and resetting the color keeps a recycled row from showing the
                // previous item's status.
                tvItemStatus.setText("");
                tvItemStatusInfo.setText("");
                tvItemStatus.setTextColor(tvItemStatus.getContext().getResources().getColor(R.color.text_color_primary));
                linItemStatus.setVisibility(View.INVISIBLE);
                tvTrackItem.setVisibility(View.INVISIBLE);
            }

            // Runs after the trackable branch so it can override it. A "hold" item never shows
            // eligibility text, and a visible eligibility text hides the cancel button, so the two
            // never appear together.
            if (tvReturnEligibilityStatus != null) {
                if (item.itemStatus.equalsIgnoreCase("hold")) {
                    tvReturnEligibilityStatus.setVisibility(View.GONE);
                } else if (tvReturnEligibilityStatus.getVisibility() == View.VISIBLE) {
                    tvCancelItem.setVisibility(View.GONE);
                }
            }
            // Contribution items hide every action and status detail, overriding all visibility
            // set above.
            if (item.isContribution) {
                tvItemStatusInfo.setVisibility(View.INVISIBLE);
                tvTrackItem.setVisibility(View.INVISIBLE);
                if (tvCancelItem != null)
                    tvCancelItem.setVisibility(View.INVISIBLE);
                if (tvInitiateReturn != null)
                    tvInitiateReturn.setVisibility(View.GONE);
                if (tvReturnEligibilityStatus != null)
                    tvReturnEligibilityStatus.setVisibility(View.GONE);
            }

            // Set in both directions, so a recycled row cannot keep the previous item's tag.
            b2bTag.setVisibility(item.isB2bFlag ? View.VISIBLE : View.GONE);

            // A view impression is logged on every bind, and so again each time a row is rebound
            // while scrolling.
            if (AppSession.getInstance().lmsEnabled) {
                LmsLogger.logEvent(screenName, "myorders",
                        "", "view", TrackingMapper.fromCartItemModel(item, orderIndex), screenIndex, analytics);
            }
        }

        /**
         * Copies the SKU to the clipboard and confirms with a toast. Returning false reports the
         * long click as not consumed.
         */
        private boolean onSkuLongClick(OrderItem item, View v) {
            String sku = item.sku;
            Toast.makeText(v.getContext(), sku + " copied to clipboard", Toast.LENGTH_SHORT).show();
            StringUtils.copyToClipboard(v.getContext(), "Furnora SKU", sku);
            return false;
        }

        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.tvTrackItem) {
                // Opens tracking for this single item, identified by the order's increment ID and
                // the item ID.
                TrackYourOrderFragment fragment = TrackYourOrderFragment.newInstance(order.incrementId, item.itemId);
                Navigator.getInstance().addFragment(fragment, true);
            } else if (v.getId() == R.id.iv_icon) {
                String vipLink = item.vipLink;
                // Navigation happens only for a non-empty product link, but the analytics post
                // below runs either way.
                if (StringUtils.isNonEmptyString(vipLink)) {
                    Bundle bundle = new Bundle();
                    bundle.putString("toolbar_title", item.itemName);
                    bundle.putString("caller_screen_tag", "track_your_order");
                    Navigator.getInstance().navigateWithInfo(vipLink, bundle, new ClickAdditionalInfo(1,
                            getItemCount(), getAdapterPosition()));
                }
                if (AppSession.getInstance().lmsEnabled) {
                    LmsLogger.postToBackground(analytics);
                }
            } else if (v.getId() == R.id.tvInitiateReturn) {
                Bundle bundle = new Bundle();
                // The whole item is handed to the return screen as a parcelable argument.
                bundle.putParcelable("return_item_model", item);
                InitiateReturnFragment fragment = InitiateReturnFragment.newInstance(bundle);
                Navigator.getInstance().addFragment(fragment, true);
            } else if (v.getId() == R.id.tvCancelItem) {
                // Cancellation is left to the listener, which receives both the order and the
                // item.
                listener.onCancelItem(order, item);
            } else {
                // Any other tap, such as on the row itself, goes to the listener by its type; a
                // listener of neither type ignores the tap.
                if (listener instanceof PagedOrdersView) {
                    ((PagedOrdersView) listener).onPageSelected(orderIndex);
                } else if (listener instanceof OrdersView) {
                    ((OrdersView) listener).onOrderClicked(orderIndex);
                }
            }
        }
    }
}
