/*
 * Shows the signed-in user's orders as a paged list, with a footer that opens a tracking form for
 * guests. newInstance sets the toolbar and track-package flags, onAttach reads them and resets
 * pageIndex to 1, and onViewCreated builds the list and starts the first fetch when the adapter is
 * empty. The presenter reports each page through onOrdersLoaded, which adds it to orders and
 * pushes the whole list to the adapter. onLoadMore2 fetches again and shows a loading footer,
 * while onLoadMore and onListChanged detach the load-more listener until the next page arrives.
 */
package com.app.pepperfry.your_orders.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.app.pepperfry.R;
import com.app.pepperfry.application.PfApplication;
import com.app.pepperfry.cart.callbacks.CartListeners;
import com.app.pepperfry.cart.ui.CartFragment;
import com.app.pepperfry.common.analytics.AnalyticsTracker;
import com.app.pepperfry.common.mvp.BasePresenter;
import com.app.pepperfry.common.navigation.Navigator;
import com.app.pepperfry.common.util.PrefUtils;
import com.app.pepperfry.common.util.ScreenUtils;
import com.app.pepperfry.common.view.decoration.DividerItemDecoration;
import com.app.pepperfry.common.view.widgets.NestedCoordinatorLayout;
import com.app.pepperfry.data.model.OrderDetails;
import com.app.pepperfry.data.model.OrderListResponse;
import com.app.pepperfry.home.navigation.BottomNavController;
import com.app.pepperfry.home.widgets.PfRecyclerView;
import com.app.pepperfry.home.widgets.ProgressWheel;
import com.app.pepperfry.trackyourorder.guestform.TrackYourOrderFormFragment;
import com.app.pepperfry.user.forgotpassword.SignInFragment;
import com.app.pepperfry.your_orders.base.BaseOrderFragment;
import com.app.pepperfry.your_orders.adapters.OrdersAdapter;
import com.app.pepperfry.your_orders.presenters.OrderDetailsPresenter;
import com.app.pepperfry.your_orders.views.OrdersView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.snackbar.Snackbar;

import java.util.ArrayList;
import java.util.List;

public class TrackOrderFragment extends BaseOrderFragment implements View.OnClickListener, CartListeners.CartActionListener, PfRecyclerView.LoadMoreListener, OrdersView {

    @BindView(R.id.toolbar) protected Toolbar toolbar;
    @BindView(R.id.appBarLayout) protected AppBarLayout appBarLayout;
    @BindView(R.id.rv) protected PfRecyclerView recyclerView;
    @BindView(R.id.progressWheel) protected ProgressWheel progressWheel;
    @BindView(R.id.actionBtn) protected FloatingActionButton actionButton;
    @BindView(R.id.container)                    public NestedCoordinatorLayout viewContainer;

    /**
     * Read from the arguments in onAttach and handed to the adapter when it is created.
     */
    private boolean fromTrackPackage;
    /**
     * Latest page response; onOrderClicked takes the rating labels from it, so it must be set
     * before any row can be clicked.
     */
    private OrderListResponse ordersResponse;
    /**
     * All orders loaded so far, indexed by onOrderClicked with the clicked position.
     */
    private List<OrderDetails> orders;
    /**
     * Reset to 1 on every attach and passed to the adapter with each update.
     */
    private int pageIndex;
    /**
     * Kept across view recreation, so a rebuilt view reuses the loaded rows instead of fetching
     * again.
     */
    private OrdersAdapter adapter;

    public TrackOrderFragment() {
    }

    public static TrackOrderFragment newInstance() {
        TrackOrderFragment fragment = new TrackOrderFragment();
        Bundle args = new Bundle();
        args.putBoolean("BUNDLE_KEY_TOOLBAR", true);
        args.putBoolean("IS_FROM_TRACK_PACKAGE", true);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public final int getLayoutResId() {
        return R.layout.fragment_base_loading;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created here rather than in onViewCreated, which casts it to OrderDetailsPresenter.
        presenter = new OrderDetailsPresenter(this);
    }

    @Override
    public void onAttach(Context activity) {
        super.onAttach(activity);
        Bundle args = getArguments();
        // Arguments must be present; getBoolean gives false for a missing key, which turns the
        // options menu off.
        boolean value = args.getBoolean("BUNDLE_KEY_TOOLBAR");
        if (!value) {
            setHasOptionsMenu(false);
        }
        fromTrackPackage = args.getBoolean("IS_FROM_TRACK_PACKAGE");
        pageIndex = 1;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Guests get the sign-in screen pushed on top, but the setup below still runs, so the list
        // is built underneath it.
        if (!PfApplication.getInstance().isLoggedIn()) {
            PrefUtils.putString("saved_screen", "track_your_order");
            Navigator.getInstance().addFragment(SignInFragment.newInstance("MY_ACCOUNT", null), false);
        }
        boolean value = getArguments().getBoolean("BUNDLE_KEY_TOOLBAR");
        if (value) {
            setupToolbarWithTitle(toolbar, getString(R.string.track_orders), new int[]{R.id.cart});
            // Rebuilds the menu so the cart action from the toolbar setup appears.
            getActivity().invalidateOptionsMenu();
        }
        BottomNavController.getInstance().hideBottomBar();
        recyclerView.addItemDecoration(new DividerItemDecoration(this.hostActivity));
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Reserves 56dp at the bottom of the list; onOrdersLoaded sets it again from a dimension
        // resource.
        recyclerView.setPadding(0, 0, 0, (int) ScreenUtils.dpToPx(56, hostActivity));
        if (adapter == null)
            adapter = new OrdersAdapter(getContext(), this, pageIndex, fromTrackPackage, getSessionId());
        recyclerView.setAdapter(adapter);
        // Fetches only for an empty adapter, and gives the presenter a fresh PaginationHandler
        // first so paging restarts.
        if (adapter.getItemCount() <= 0) {
            ((OrderDetailsPresenter) presenter).paginator = new BasePresenter.PaginationHandler();
            ((OrderDetailsPresenter) presenter).fetchOrders();
        }

        /*adding footer*/
        final ViewGroup rootView = (ViewGroup) getView();
        // Passing the root as parent without attaching makes the inflater build layout params of
        // the root's type, which the cast below requires to be CoordinatorLayout params.
        View footer = LayoutInflater.from(getContext()).inflate(R.layout.footer_enter_details_to_track, rootView, false);
        CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) footer.getLayoutParams();
        // Pins the footer to the bottom of the coordinator layout.
        layoutParams.gravity = Gravity.BOTTOM;
        footer.setLayoutParams(layoutParams);
        rootView.addView(footer);
        footer.findViewById(R.id.footer_track_item_layout).setOnClickListener(this);


    }

    @Override
    public final void onOrdersLoaded(Object object) {
        // The activity check skips the view work once the fragment is detached.
        OrderListResponse response = (OrderListResponse) object;
        Activity activity = getActivity();
        if (activity != null) {
            recyclerView.setPadding(0, 0, 0, getResources().getDimensionPixelSize(R.dimen.dp_56));
            recyclerView.setVisibility(View.VISIBLE);
            adapter.setLoadMoreEnabled(true);
            // Clears the old listener before attaching a new one, so only one load-more listener
            // is ever active.
            recyclerView.clearLoadMoreListener();
            attachLoadMore(recyclerView, this);
            ordersResponse = response;
            // The first page takes the response list itself, and later pages are appended; for
            // example, pages of 10 and 10 leave 20 orders.
            if (orders == null || orders.isEmpty()) orders = response.orderData;
            else orders.addAll(response.orderData);
            // The adapter always receives the full accumulated list, not just the new page.
            adapter.updateOrders(ordersResponse, orders, pageIndex);
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.footer_track_item_layout){
            // The footer is the only view wired to this listener; it opens the guest tracking
            // form.
            Navigator.getInstance().addFragment(TrackYourOrderFormFragment.FormCompanion.newInstance(), true);
        }

    }

    @Override
    public final void onOrderClicked(int position) {
        // Logs the order's increment id, then opens its details with the rating labels from the
        // latest response.
        AnalyticsTracker.logWishlistEvent("order details", "myaccount", orders.get(position).incrementId, "myaccount|ordersdetails");
        OrderDetailsFragment fragment = OrderDetailsFragment.newInstance(orders.get(position), ordersResponse.getRatingLabels(), "");
        Navigator.getInstance().addFragment(fragment, true);
    }

    @Override
    public final void onOrderUpdated(OrderDetails order) {

    }

    @Override
    public final void onLoadMore() {
        // Removes the loading footer and stops listening; onOrdersLoaded attaches the listener
        // again.
        setLoadingFooter(adapter, false);
        recyclerView.clearLoadMoreListener();
    }

    @Override
    public final void onListChanged() {
        // Stops paging until the next onOrdersLoaded.
        recyclerView.clearLoadMoreListener();
    }

    @Override
    public final void onLoadMore2() {
        ((OrderDetailsPresenter)presenter).fetchOrders();
        setLoadingFooter(adapter, true);
    }

    @Override
    public final void onNetworkError() {

    }



    @Override
    public final void showContributors(ArrayList arrayList) {

    }

    @Override
    public final void onRemoveItem(String productId) {
        // Shows a toast, refreshes the menu and a snackbar, then opens the cart.
        Toast.makeText(getActivity(), "Item Added to Cart", Toast.LENGTH_SHORT).show();
        getActivity().invalidateOptionsMenu();
        showSnackbar(productId, Snackbar.LENGTH_LONG);
        Navigator.getInstance().addFragment(CartFragment.newInstance("track_order"), true);
    }

    @Override
    public final void onMoveToWishlist(String string) {
        // Shows the given message and opens the cart.
        Toast.makeText(getContext(), string, Toast.LENGTH_LONG).show();
        Navigator.getInstance().addFragment(CartFragment.newInstance("track_order"), true);
    }

    @Override
    public final void onErrorMessage(String message) {

    }

    @Override
    public final void onApplyCoupon(String couponCode) {
        // Only shows a toast; the coupon code is not used.
        Toast.makeText(getActivity(), "Item out of stock", Toast.LENGTH_SHORT).show();
    }

}
