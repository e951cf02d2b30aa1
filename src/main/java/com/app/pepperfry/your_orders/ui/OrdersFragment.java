/*
 * Lists the signed-in user's orders a page at a time, lets the user pick a filter, and opens the
 * details screen for a tapped order. onAttach turns the arguments into the query sent to
 * OrderListPresenter. onViewCreated either sends a signed-out user to sign-in or sets up the list
 * and asks for the first page. The presenter answers through onOrdersLoaded, which appends each
 * page to orders and hands the whole list to the adapter. Picking a filter or an order update
 * clears orders and requests a first page again, so the next result replaces the list.
 */
package com.app.pepperfry.your_orders.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.app.pepperfry.R;
import com.app.pepperfry.application.PfApplication;
import com.app.pepperfry.cart.callbacks.CartListeners;
import com.app.pepperfry.cart.ui.CartFragment;
import com.app.pepperfry.common.analytics.AnalyticsTracker;
import com.app.pepperfry.common.analytics.AnalyticsTracker2;
import com.app.pepperfry.common.navigation.Navigator;
import com.app.pepperfry.common.util.ScreenUtils;
import com.app.pepperfry.common.view.decoration.DividerItemDecoration;
import com.app.pepperfry.common.view.widgets.NestedCoordinatorLayout;
import com.app.pepperfry.data.model.OrderAttribute;
import com.app.pepperfry.data.model.OrderDetails;
import com.app.pepperfry.data.model.OrderListResponse;
import com.app.pepperfry.gr.details.contributors.ContributorsDialog;
import com.app.pepperfry.home.navigation.BottomNavController;
import com.app.pepperfry.home.widgets.PfRecyclerView;
import com.app.pepperfry.home.widgets.ProgressWheel;
import com.app.pepperfry.user.account.ui.CustomDialog;
import com.app.pepperfry.user.forgotpassword.SignInFragment;
import com.app.pepperfry.your_orders.adapters.OrdersAdapter;
import com.app.pepperfry.your_orders.base.BaseOrderFragment;
import com.app.pepperfry.your_orders.presenters.OrderListPresenter;
import com.app.pepperfry.your_orders.views.PagedOrdersView;
import com.crashlytics.android.Crashlytics;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class OrdersFragment extends BaseOrderFragment implements
    CartListeners.CartActionListener,PfRecyclerView.LoadMoreListener,PagedOrdersView {

  private static final String TAG = OrdersFragment.class.getSimpleName();

  @BindView(R.id.view_container)
  public NestedCoordinatorLayout viewContainer;

  @BindView(R.id.appbar)
  protected AppBarLayout appBarLayout;

  @BindView(R.id.progress_wheel)
  protected ProgressWheel progressWheel;

  @BindView(R.id.recycler_view)
  protected PfRecyclerView recyclerView;

  @BindView(R.id.toolbar)
  protected Toolbar toolbar;

  @BindView(R.id.action_button)
  protected FloatingActionButton actionButton;

  private OrdersAdapter adapter;

  /**
   * All orders loaded so far across pages; null means the next loaded page starts a new list.
   */
  private List<OrderDetails> orders;
  /**
   * Filter options, taken from the first response that has any and kept afterwards.
   */
  private OrderAttribute[] filters;
  private boolean isInitiateReturn,isFromTrackPackage;
  /**
   * Set on the first signed-out visit, so returning here while still signed out closes the screen
   * instead of opening sign-in again.
   */
  private boolean loginRedirected;
  /**
   * Query used for every load: status all or initiate_return at first, then a single type and key
   * pair once a filter is chosen.
   */
  private HashMap<String, String> queryParams;
  private String sourceTag;


  private String selectedFilterName;
  private int selectedFilterIndex;
  private OrderListResponse ordersResponse;

  /**
   * IS_FROM_TRACK_PACKAGE is always false from this factory.
   */
  public static OrdersFragment newInstance(boolean isInitiateReturn) {
    OrdersFragment fragment = new OrdersFragment();
    Bundle args = new Bundle();
    args.putBoolean("BUNDLE_KEY_IS_INITIATE_RETURN", isInitiateReturn);
    args.putBoolean("IS_FROM_TRACK_PACKAGE", false);
    fragment.setArguments(args);
    return fragment;
  }

  @Override public final int getLayoutResId() {
    return R.layout.fragment_base_loading;
  }

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    presenter = new OrderListPresenter(this);
  }

  /**
   * Builds queryParams and sourceTag from the arguments before onViewCreated uses them.
   */
  @Override public void onAttach(Context context) {
    super.onAttach(context);
    Bundle bundle = getArguments();
    isFromTrackPackage = bundle.getBoolean("IS_FROM_TRACK_PACKAGE");
    isInitiateReturn = bundle.getBoolean("BUNDLE_KEY_IS_INITIATE_RETURN");
    queryParams = new HashMap<>();
    // Return mode asks for status initiate_return and tags sign-in with INITIATE_RETURN; otherwise
    // status is all with MY_ACCOUNT.
    if (isInitiateReturn) {
      queryParams.put("status", "initiate_return");
      sourceTag = "INITIATE_RETURN";
    } else {
      queryParams.put("status", "all");
      sourceTag = "MY_ACCOUNT";
    }
  }

  @Override public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    if (isInitiateReturn) {
      setupToolbarWithTitle(toolbar, getString(R.string.return_order), new int[] { R.id.search, R.id.cart });
    } else {
      setupToolbarWithTitle(toolbar, getString(R.string.my_orders), new int[] { R.id.cart });
    }
    BottomNavController.getInstance().showBottomBar();
    presenter.attachView(this);

    // The first signed-out pass opens sign-in; a later signed-out pass backs out of the screen.
    // Either way nothing else is set up.
    if (!PfApplication.getInstance().isLoggedIn()) {
      if (!loginRedirected) {
        loginRedirected = true;
        Navigator.getInstance().addFragment(SignInFragment.newInstance(sourceTag, null), true);
      } else {
        Activity activity = getActivity();
        if (activity != null) {
          activity.onBackPressed();
        }
      }
      return;
    }

    AnalyticsTracker.trackEventLabel("My Account || Your Order");
    AnalyticsTracker2.trackEvent(PfApplication.getInstance().getApplicationContext(), "Orders",
        "My Account", "Your Orders",
        "My Account || Your Order");
    initBaseViews();
    recyclerView.addItemDecoration(new DividerItemDecoration(hostActivity));
    recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
    recyclerView.setNestedScrollingEnabled(false);
    // Leaves 56 dp below the last row, for example 168 px on a screen with density 3.
    recyclerView.setPadding(0, 0, 0, (int) ScreenUtils.dpToPx(56f, hostActivity));
    // The adapter is created once and reused when the view is rebuilt, so already-loaded orders
    // show without a new request.
    if (adapter == null) {
      adapter =
          new OrdersAdapter(getContext(), this, selectedFilterIndex, isFromTrackPackage,getSessionId());
    }
    recyclerView.setAdapter(adapter);

    // The first page is requested only while the adapter has no rows.
    if (adapter.getItemCount() <= 0) {
      ((OrderListPresenter) presenter).retried = true;
      ((OrderListPresenter) presenter).loadOrders(true,queryParams);
    }
    // In return mode no filter counts as selected; the -1 reaches the adapter through updateOrders
    // on each load.
    if (isInitiateReturn) {
      selectedFilterIndex = -1;
    }
  }

  /**
   * Shows a confirm dialog built from the no_orders text and the lowercased filter name, using the
   * these_orders text before any filter is picked. Nothing is shown when there is no
   * FragmentManager.
   */
  @Override public final void onLoadFinished() {
    if (selectedFilterName == null) {
      selectedFilterName = getString(R.string.these_orders);
    }
    if(getFragmentManager() == null){
    } else {
      CustomDialog.newConfirmDialog(getString(R.string.no_orders) + " " + selectedFilterName.toLowerCase(),
          getString(R.string.got_it),"").show(getFragmentManager(),"");
    }

  }

  /**
   * Asks for the next page with the same query.
   */
  @Override public final void onLoadMore2() {
    ((OrderListPresenter) presenter).loadOrders(false,queryParams);
  }



  /**
   * Opens details for the tapped order with the response's rating labels; any exception is logged
   * to Crashlytics instead of crashing.
   */
  @Override public final void onPageSelected(final int position) {


    if (orders == null) return;
    try {
      AnalyticsTracker.logWishlistEvent("order details", "myaccount",
          orders.get(position).incrementId, "myaccount|ordersdetails");

      OrderDetailsFragment orderDetailsFragment = OrderDetailsFragment.newInstance(orders.get(position),
          ordersResponse.getRatingLabels(),"");
      Navigator.getInstance().addFragment(orderDetailsFragment, true);
    } catch (Exception e) {
      Crashlytics.logException(e);
    }
  }

  /**
   * Hides the loading footer and removes the paging listener; onOrdersLoaded attaches it again
   * after the next successful load.
   */
  @Override public final void onReloadRequested() {
    setLoadingFooter(adapter, false);
    recyclerView.clearLoadMoreListener();
  }

  /**
   * A null response shows the load error and returns before paging is re-enabled.
   */
  @Override public final void onOrdersLoaded(Object response) {
    OrderListResponse resp = (OrderListResponse) response;
    if(resp == null){
      showLoadError(recyclerView);
      return;
    }
    ((OrderListPresenter) presenter).retried = false;
    adapter.setLoadMoreEnabled(true);
    ordersResponse = resp;
    // Clearing before attaching keeps a single paging listener on the list.
    recyclerView.clearLoadMoreListener();
    attachLoadMore(recyclerView, this);
    if (filters == null || filters.length == 0) {
      filters = resp.filters;
    }

    // Pages accumulate: with 10 orders loaded, a page of 10 gives the adapter 20 rows.
    if(orders != null && !orders.isEmpty()){
      orders.addAll(resp.orderData);
    } else {
      orders = resp.orderData;
    }

    adapter.updateOrders(ordersResponse,orders,selectedFilterIndex);
  }



  /**
   * Applies the filter at position: it records its name for analytics and the empty-result dialog,
   * replaces the query with that filter's type and key, and reloads from the first page. Nulling
   * orders makes that result start a new list.
   */
  @Override public final void onItemRemoved(final int position) {
    if (ordersResponse == null || queryParams == null || filters == null) return;
    selectedFilterName = ordersResponse.filters[position].value;
    AnalyticsTracker2.trackEvent(PfApplication.getInstance().getApplicationContext(),
        "select order", "myaccount", selectedFilterName,
        "myaccount|order");

    selectedFilterIndex = position;
    queryParams.clear();
    queryParams.put(filters[position].type,filters[position].key);
    ((OrderListPresenter) presenter).loadOrders(true,queryParams);
    orders = null;
  }

  /**
   * The order-again success path: a toast, a menu refresh and a snackbar, then the cart opens.
   */
  @Override public final void onRemoveItem(String message) {
    Toast.makeText(getActivity(), "Item Added to Cart", Toast.LENGTH_SHORT).show();
    assert getActivity() != null;
    getActivity().invalidateOptionsMenu();
    showSnackbar(message, 0);
    Navigator.getInstance().addFragment(CartFragment.newInstance("myorders"), true);
  }

  @Override public final void onMoveToWishlist(String message) {
    Toast.makeText(getContext(), message, Toast.LENGTH_LONG).show();
    Navigator.getInstance().addFragment(CartFragment.newInstance("myorders"), true);
  }

  @Override public final void onApplyCoupon(String message) {
    Toast.makeText(getActivity(), "Item out of stock", Toast.LENGTH_SHORT).show();
  }

  @Override public final void onErrorMessage(String message) {

  }

  /**
   * Reloads the first page with the current query, replacing the list.
   */
  @Override public final void onOrderUpdated(OrderDetails order) {
    orders = null;
    ((OrderListPresenter) presenter).loadOrders(true,queryParams);
  }

  @Override
  public final void showContributors(ArrayList contributorList) {
    // The dialog opens only when there is at least one contributor.
    if (contributorList != null && !contributorList.isEmpty()){
      ContributorsDialog.newInstance(contributorList).show(getChildFragmentManager(), "CONTRI_DIALOG");
    }
  }

  @Override public final void onNetworkError() { }

}
