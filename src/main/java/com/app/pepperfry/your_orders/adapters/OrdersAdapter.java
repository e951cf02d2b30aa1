/*
 * RecyclerView adapter for the order list, made of an optional header row, one row per
 * OrderDetails, or an error page. updateOrders copies the list, counts, filter options and page
 * total from an OrderListResponse. getItemCount and getItemViewType then derive the rows from
 * headerHidden, showError and the item list. bindItemViewHolder shifts the position by one when
 * the header is shown, then binds the header or builds a nested OrderHorizontalImageAdapter for
 * each order. The inner holders read and write the adapter's fields directly, including
 * ignoreSelection, selectedFilter and filters. A selectedFilter of -1 turns the header into a
 * return banner and selects a different image-adapter constructor.
 */
package com.app.pepperfry.your_orders.adapters;

import android.content.Context;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.app.pepperfry.R;
import com.app.pepperfry.common.base.adapter.BaseAdapter;
import com.app.pepperfry.common.navigation.NavigationRequest;
import com.app.pepperfry.common.navigation.Navigator;
import com.app.pepperfry.common.util.PrefUtils;
import com.app.pepperfry.common.util.StringUtils;
import com.app.pepperfry.data.model.OrderAttribute;
import com.app.pepperfry.data.model.OrderDetails;
import com.app.pepperfry.data.model.OrderListResponse;
import com.app.pepperfry.home.main.legacy.util.ViewHolderUtils.BaseViewHolder;
import com.app.pepperfry.your_orders.base.OrderActions;
import com.app.pepperfry.your_orders.views.PagedOrdersView;

import java.util.List;

public final class OrdersAdapter extends BaseAdapter {

    /**
     * Used by the inner holders to inflate layouts, resolve strings and show toasts.
     */
    private Context context;
    /**
     * The same list is also passed to setItems. getItemCount counts items, while binding reads
     * orders by the shifted position.
     */
    private List<OrderDetails> orders;
    /**
     * Order count shown in the header, copied from res.orderCount. The header's bind sets it to 0
     * when showError is true.
     */
    private int totalOrders;
    /**
     * Filter options from the last response, used to build the header spinner's
     * OrderFilterAdapter.
     */
    private OrderAttribute[] filters;

    /**
     * Set to true when a header holder is created or bound, so the spinner callback that the
     * bind's setSelection triggers is not forwarded as a user choice.
     */
    private boolean ignoreSelection;
    private OrderActions.OrderActionCallback listener;
    /**
     * Spinner index of the active filter. The value -1 switches the header to return mode and
     * picks the image-adapter constructor without headerHidden.
     */
    private int selectedFilter;
    /**
     * When true there is no header row, so adapter positions map directly to order indexes.
     */
    private boolean headerHidden;
    private boolean showError;

    private String sortKey;
    /**
     * Filled from res.itemCount and passed, together with sortKey, to each nested
     * OrderHorizontalImageAdapter.
     */
    private int totalPages;

    public OrdersAdapter(Context context, OrderActions.OrderActionCallback listener,
                  int selectedFilter, boolean headerHidden, String sortKey) {
        this.context = context;
        this.listener = listener;
        this.headerHidden = headerHidden;
        this.selectedFilter = selectedFilter;
        this.sortKey = sortKey;
    }

    /**
     * Replaces the adapter's data in one step; a null response returns at once and leaves every
     * field as it was.
     */
    public final void updateOrders(OrderListResponse res, List<OrderDetails> orders, int filterPosition) {
        if (res == null)
            return;

        // The caller's filter position replaces the stored one, so the next header bind selects it
        // in the spinner.
        if (selectedFilter != filterPosition)
            selectedFilter = filterPosition;

        this.orders = orders;
        setItems(orders);
        totalOrders = res.orderCount;

        totalPages = res.itemCount;
        filters = res.filters;
        // Loading a response always ends error mode, so getItemCount and getItemViewType go back
        // to order rows.
        showError = false;
    }

    // View types: 0 header, 3 error page, anything else an order
    @Override
    public final RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        View view;

        // getItemViewType only ever returns 0, 2 or 3, so type 2 reaches the default branch and
        // every order row uses the multiple-items holder.
        switch (viewType) {
            case 0:
                view = inflater.inflate(R.layout.item_orders_header, parent, false);
                return new OrdersHeaderViewHolder(view);
            case 3:
                view = inflater.inflate(R.layout.item_order_error_page, parent, false);
                return new ErrorPageViewHolder(view);
            default:
                view = inflater.inflate(R.layout.item_orders_multiple_items, parent, false);
                return new OrdersMultipleViewHolder(view);
        }
    }

    @Override
    public final void bindItemViewHolder(RecyclerView.ViewHolder holder, int position) {

        BaseViewHolder baseViewHolder = (BaseViewHolder) holder;

        // With the header shown, adapter position 1 is orders[0]; for example position 3 binds
        // orders.get(2). The header row becomes -1, but case 0 does not use the position.
        if (!headerHidden)
            position = position - 1;

        switch (baseViewHolder.getItemViewType()) {
            case 0:
                // Raised before bind, because bind calls setSelection and the spinner answers with
                // a selection callback that must not count as a user choice.
                ignoreSelection = true;
                baseViewHolder.bind(totalOrders);
                break;
            // Error rows (type 3) match no case and are not bound here.
            case 2:
                OrdersMultipleViewHolder viewHolder = (OrdersMultipleViewHolder) baseViewHolder;
                viewHolder.bind(orders.get(position));
                if (selectedFilter == -1) {
                    // A new nested adapter is built on every bind, using the holder's just-bound
                    // order and the order index, so recycled rows never keep the previous order's
                    // images.
                    viewHolder.recyclerView.setAdapter(new OrderHorizontalImageAdapter(listener, viewHolder.order, position, sortKey, totalPages));
                } else {
                    viewHolder.recyclerView.setAdapter(new OrderHorizontalImageAdapter(listener, viewHolder.order, position, headerHidden, sortKey, totalPages));
                }
                break;
        }
    }

    // View types: 0 header, 2 order, 3 error page
    @Override
    public final int getItemViewType(int position) {

        // Worked cases: with the header shown and no error, position 0 is type 0 and every later
        // position is type 2. With the header shown and an error, positions 0 and 1 give header
        // then error page, which matches the count of 2.
        if (position == 0 && !headerHidden)
            return 0;

        // With the header hidden, an error makes the first row the error page.
        if (position == 0 && headerHidden && showError)
            return 3;

        if (position == 1 && showError)
            return 3;

        // Any other row is an order only while there is no error and the orders list is set;
        // otherwise it falls back to the error page.
        if (!showError && orders != null) {
            return 2;
        } else {
            return 3;
        }
    }

    @Override
    public final int getItemCount() {

        // Without a header, the count is the item count, and 0 when items is null.
        if (headerHidden) {
            if (items == null) return 0;
            else return items.size();
        } else {

            // Error mode shows exactly two rows, the header and the error page, whatever the list
            // holds.
            if (showError) return 2;

            // An empty list hides the header as well. For example, 0 orders gives 0 rows, while 5
            // orders gives 6 rows with the header first.
            if (items == null || items.size() == 0) {
                return 0;
            } else {
                return items.size() + 1;
            }
        }
    }

    /**
     * Header row with two modes chosen by selectedFilter. One mode is a return banner with a
     * know-more link, and the other is an order count with a filter spinner.
     */
    public class OrdersHeaderViewHolder extends BaseViewHolder implements AdapterView.OnItemSelectedListener {

        @BindView(R.id.line)
        View line;
        @BindView(R.id.orders_total_header)
        TextView orderTotalHeaders;
        @BindView(R.id.spinner)
        Spinner orderSpinner;
        @BindView(R.id.tvKnowMore)
        TextView tvKnowMore;
        /**
         * Rebuilt on every bind from the current filters, so the spinner always shows the latest
         * response's options.
         */
        private OrderFilterAdapter filterAdapter;


        public OrdersHeaderViewHolder(View view) {
            super(view);
            // Creating the header also suppresses the first selection callback, as binding does.
            ignoreSelection = true;
        }

        @Override
        public final void bind(Object data) {
            String total;

            // This writes the adapter's shared totalOrders field, not only the text shown here.
            if (showError) totalOrders = 0;

            // Return mode: the title becomes the initiate-return text in capitals at 14sp, the
            // spinner is removed and the know-more link shows its label from PrefUtils.
            if (selectedFilter == -1) {
                orderTotalHeaders.setText(context.getResources().getString(R.string.initiate_return));

                orderTotalHeaders.setAllCaps(true);
                orderTotalHeaders.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);

                orderSpinner.setVisibility(View.GONE);
                line.setVisibility(View.INVISIBLE);
                tvKnowMore.setVisibility(View.VISIBLE);
                tvKnowMore.setText(PrefUtils.getString("learn_more_lable"));
            } else {
                orderSpinner.setVisibility(View.VISIBLE);
                // The count is turned into a string and passed as the order_count format argument.
                total = "" + totalOrders;

                orderTotalHeaders.setText(context.getResources().getString(R.string.order_count, total));

                // The listener is set before the adapter and selection, so the callback that
                // setSelection causes reaches this holder, where ignoreSelection skips it.
                orderSpinner.setOnItemSelectedListener(this);
                filterAdapter = new OrderFilterAdapter(context, filters);
                orderSpinner.setAdapter(filterAdapter);
                // The stored filter index is applied to the new adapter; it must lie within the
                // filters array of the last response.
                orderSpinner.setSelection(selectedFilter);
                line.setVisibility(View.INVISIBLE);
                tvKnowMore.setVisibility(View.GONE);
            }
        }

        @OnClick(R.id.tvKnowMore)
        public void onKnowMoreClicked(View view) {
            // Builds a custom-tag request whose title and URL both come from PrefUtils, then hands
            // it to the shared Navigator instance.
            NavigationRequest.Builder builder = new NavigationRequest.Builder();
            builder.extras = new Bundle();
            builder.tag = "custom";
            builder.title = PrefUtils.getString("learn_more_lable");
            builder.url = PrefUtils.getString("learn_more_url");
            NavigationRequest navigationRequest = builder.build();

            Navigator.getInstance().navigateByRequest(navigationRequest);
        }

        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            // Only the first callback after a bind is skipped. Every later selection is passed on
            // as onItemRemoved(position), and only when the listener is a PagedOrdersView.
            // The spinner also reports the filter already shown each time the header is bound.
            if (!ignoreSelection && position != selectedFilter && listener instanceof PagedOrdersView) {
                ((PagedOrdersView) listener).onItemRemoved(position);
            }
            ignoreSelection = false;

            // Recorded even when the callback is skipped, so the open dropdown always highlights
            // the shown filter.
            filterAdapter.selectedIndex = position;
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {

        }
    }

    /**
     * Order row holder. It shows date, id, status, replacement and gift-contributor details and
     * decides how the order-again button looks. Clicks go to the adapter's listener.
     */
    public class OrdersMultipleViewHolder extends BaseViewHolder<OrderDetails> implements View.OnClickListener {

        @BindView(R.id.text_order_date)
        TextView textOrderDate;
        @BindView(R.id.text_order_id)
        TextView textOrderId;
        @BindView(R.id.text_order_status)
        TextView textOrderStatus;
        @BindView(R.id.order_order_again)
        Button btnOrderAgain;
        @BindView(R.id.recyclerview)
        RecyclerView recyclerView;
        @BindView(R.id.tvOrderReplacement)
        TextView tvOrderReplacement;
        @BindView(R.id.tvContributorsName)
        TextView tvContributorsName;

        /**
         * Last bound order; onClick and bindItemViewHolder read it, so both act on the order most
         * recently bound.
         */
        OrderDetails order;
        private LinearLayoutManager layoutManager;

        public OrdersMultipleViewHolder(View itemView) {
            super(itemView);
            // The listeners are set once per holder. onClick reads the current order at click
            // time, so recycled rows still report the right order.
            btnOrderAgain.setOnClickListener(this);
            tvContributorsName.setOnClickListener(this);
            // The nested image list gets its vertical layout manager once; bindItemViewHolder
            // swaps only its adapter.
            layoutManager = new LinearLayoutManager(context, RecyclerView.VERTICAL, false);
            recyclerView.setLayoutManager(layoutManager);
        }

        @Override
        public final void bind(OrderDetails order) {
            this.order = order;
            textOrderDate.setText(order.createdAt);
            String orderId = order.incrementId;
            textOrderId.setText(context.getString(R.string.order_id, orderId));
            // copyOrderId returns false, so the long click is reported as not consumed.
            textOrderId.setOnLongClickListener(view -> copyOrderId(orderId, view));
            textOrderStatus.setText(order.status);

            // Button precedence: a declined_payment status (any case) shows retry payment,
            // otherwise orderAgain shows order again, otherwise the button is hidden.
            if ("declined_payment".equalsIgnoreCase(order.orderStatus)) {
                btnOrderAgain.setVisibility(View.VISIBLE);
                btnOrderAgain.setText(R.string.retry_payment);
            } else if (order.orderAgain) {
                btnOrderAgain.setVisibility(View.VISIBLE);
                btnOrderAgain.setText(R.string.order_again);
            } else {
                btnOrderAgain.setVisibility(View.GONE);
            }

            if (order.replacementOrder)
                tvOrderReplacement.setVisibility(View.VISIBLE);
            else
                tvOrderReplacement.setVisibility(View.GONE);


            // Contributor names appear only for gifted registry orders with a non-empty
            // contributors string; every other case hides the view.
            if ("gifted".equalsIgnoreCase(order.registryType)) {
                if (StringUtils.isNonEmptyString(order.contributors)) {
                    tvContributorsName.setVisibility(View.VISIBLE);
                    tvContributorsName.setText(order.contributors);
                }
                else tvContributorsName.setVisibility(View.GONE);
            } else
                tvContributorsName.setVisibility(View.GONE);


            // Any non-empty registryType overrides the earlier button choice. For example, a
            // declined_payment order with registryType gifted and showOrderAgain false ends with
            // the button hidden.
            if (StringUtils.isNonEmptyString(order.registryType)) {
                if (order.showOrderAgain) {
                    btnOrderAgain.setVisibility(View.VISIBLE);
                    btnOrderAgain.setText(R.string.order_again);
                } else {
                    btnOrderAgain.setVisibility(View.GONE);
                }
            }

        }

        private boolean copyOrderId(String orderId, View view) {
            StringUtils.copyToClipboard(context, context.getString(R.string.pf_order), orderId);
            // The copied order id is inserted into the copied_to_clipboard text with
            // String.format.
            Toast.makeText(context, String.format(context.getString(R.string.copied_to_clipboard), orderId), Toast.LENGTH_SHORT).show();
            return false;
        }

        @Override
        public void onClick(View view) {
            // Taps on the contributors text open the contributor list; any other registered view
            // is the button, so retry payment also goes to onOrderAgainClicked.
            if (view.getId() == R.id.tvContributorsName)
                listener.showContributors(order.contributorList);
            else
                listener.onOrderAgainClicked(order);
        }
    }

    /**
     * Order holder that reads context and listener through owner, which must be set before bind or
     * onClick; createItemViewHolder never builds it.
     */
    public class OrderSingleViewHolder extends BaseViewHolder implements View.OnClickListener {

        @BindView(R.id.text_order_date)
        TextView textOrderDate;
        @BindView(R.id.text_order_id)
        TextView textOrderId;
        @BindView(R.id.text_order_status)
        TextView textOrderStatus;
        @BindView(R.id.order_order_again)
        Button btnOrderAgain;
        @BindView(R.id.recyclerview)
        RecyclerView recyclerView;

        OrdersAdapter owner;
        private OrderDetails order;

        protected OrderSingleViewHolder() {
            super(null);
        }

        @Override
        public final void bind(Object data) {

            this.order = (OrderDetails) data;

            textOrderDate.setText(order.createdAt);
            String orderId = order.incrementId;
            textOrderId.setText(owner.context.getString(R.string.order_id, orderId));
            textOrderStatus.setText(order.status);

            // A new vertical layout manager is installed on every bind.
            recyclerView.setLayoutManager(new LinearLayoutManager(owner.context, RecyclerView.VERTICAL, false));

            // The click listener is attached at bind time; onClick acts only on the order-again
            // button id.
            btnOrderAgain.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            if (view.getId() == R.id.order_order_again) {
                owner.listener.onOrderAgainClicked(order);
            }
        }
    }

    /**
     * Error-page holder. Its only field is the no-data text.
     */
    public class ErrorPageViewHolder extends BaseViewHolder {

        @BindView(R.id.tvNoData)
        TextView tvNoData;

        ErrorPageViewHolder(View view) {
            super(view);
        }

        @Override
        public final void bind(Object data) {
            // Makes the no-data text visible whenever this holder is bound.
            tvNoData.setVisibility(View.VISIBLE);
        }
    }
}
