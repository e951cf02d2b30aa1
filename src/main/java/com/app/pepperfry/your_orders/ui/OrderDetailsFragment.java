/*
 * Shows one order (status, date, id, shipping and billing addresses, price breakup, registry
 * details and the item list) and turns taps on these views into presenter calls or navigation.
 * onViewCreated reads the order and rating labels from the arguments. populateViews then runs four
 * steps in a fixed order: buildAddresses writes the joined address text into the order, and
 * setupRecyclerView copies the expansion flags into it, before bindOrderDetails reads both. An
 * InvoicePresenter handles order-again and invoice requests and answers through the listener
 * methods below. onOrderUpdated reruns the same four steps on the new order.
 */
package com.app.pepperfry.your_orders.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.view.View;
import android.view.animation.RotateAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.app.pepperfry.R;
import com.app.pepperfry.cart.callbacks.CartListeners;
import com.app.pepperfry.cart.ui.CartFragment;
import com.app.pepperfry.common.analytics.AnalyticsTracker;
import com.app.pepperfry.common.navigation.Navigator;
import com.app.pepperfry.common.util.IntentUtils;
import com.app.pepperfry.common.util.PrefUtils;
import com.app.pepperfry.common.util.StringUtils;
import com.app.pepperfry.data.model.OrderDetails;
import com.app.pepperfry.data.model.OrderItem;
import com.app.pepperfry.gr.details.contributors.ContributorsDialog;
import com.app.pepperfry.myaccount.tracking.TrackYourOrderFragment;
import com.app.pepperfry.your_orders.adapters.OrderDetailAdapter;
import com.app.pepperfry.your_orders.base.BaseOrderFragment;
import com.app.pepperfry.your_orders.presenters.InvoicePresenter;
import com.app.pepperfry.your_orders.views.OrderActionsListener;

import java.util.ArrayList;

public class OrderDetailsFragment extends BaseOrderFragment implements View.OnClickListener,
    OrderActionsListener, CartListeners.CartActionListener {

  @BindView(R.id.scroll)
  NestedScrollView scroll;

  @BindView(R.id.order_details_total_paid)
  TextView orderDetailsTotalPaid;

  @BindView(R.id.order_details_order_again)
  Button orderDetailsOrderAgain;

  @BindView(R.id.rv_order_details)
  RecyclerView rvOrderDetails;

  @BindView(R.id.order_status)
  TextView orderStatus;

  @BindView(R.id.txt_order_created_at)
  TextView createdAt;

  @BindView(R.id.order_id)
  TextView orderId;

  @BindView(R.id.cusomer_address)
  TextView customerAddress;

  @BindView(R.id.billing_address)
  TextView txtBillingAddress;

  @BindView(R.id.toolbar)
  Toolbar toolbar;

  @BindView(R.id.arrow_image)
  ImageView shippingArrow;

  @BindView(R.id.arrow_image_2)
  ImageView billingArrow;

  @BindView(R.id.tvShippingAddressLable)
  TextView tvShippingAddressLable;

  @BindView(R.id.tvBillingAddressLable)
  TextView tvBillingAddressLable;


  @BindView(R.id.imvArrowDown)
  ImageView imvArrowDown;

  @BindView(R.id.tvCostBreakup)
  TextView tvCostBreakup;

  @BindView(R.id.tvContributorsName)
  TextView tvContributorsName;

  @BindView(R.id.tvRegistryNote)
  TextView tvRegistryNote;

  /**
   * The order being shown; populateViews writes address text and flags into this object, so it
   * does not stay as it came from the arguments.
   */
  private OrderDetails order;
  /**
   * Rating labels from the order list, handed unchanged to the feedback dialog.
   */
  private String[] ratings;
  /**
   * Whether each address block is open; seeded from the arguments and flipped by taps on the two
   * address labels.
   */
  private boolean shippingExpanded, billingExpanded;
  /**
   * Starts false, so the price breakup keeps its layout visibility until the first tap on the down
   * arrow.
   */
  private boolean costBreakupExpanded;

  @Override public final int getLayoutResId() {
    return R.layout.fragment_detail_order;
  }



  /**
   * With these arguments the shipping address starts open and the billing address starts closed.
   */
  public static OrderDetailsFragment newInstance(OrderDetails order, String[] ratingLables,
      String mobileNumberForTracking) {
    OrderDetailsFragment instance = new OrderDetailsFragment();
    Bundle bundle = new Bundle();
    bundle.putParcelable("data", order);
    bundle.putStringArray("ratings", ratingLables);
    bundle.putString("mobile_number_for_tracking", mobileNumberForTracking);
    bundle.putBoolean("showShipping", true);
    bundle.putBoolean("showBilling", false);
    instance.setArguments(bundle);
    return instance;
  }

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    presenter = new InvoicePresenter(this);
  }

  @Override public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    Bundle bundle = getArguments();
    if (bundle != null) {
      order = bundle.getParcelable("data");
      ratings = bundle.getStringArray("ratings");
      shippingExpanded = bundle.getBoolean("showShipping");
      billingExpanded = bundle.getBoolean("showBilling");
    }
    // A new InvoicePresenter bound to this fragment replaces the one made in onCreate each time
    // the view is built.
    presenter = new InvoicePresenter(this);

    AnalyticsTracker.trackEventLabel("My Account || Your Order || Order Details");

    // The toolbar offers only the cart action on this screen.
    setupToolbarWithTitle(toolbar, getString(R.string.order_details_title), new int[] { R.id.cart });

    initBaseViews();

    // setting view content
    populateViews();
  }

  /**
   * Each step reads only the current order and the expansion flags, so running it again after
   * onOrderUpdated redraws everything from the new order.
   */
  private void populateViews() {
    buildAddresses();
    setupRecyclerView();
    bindOrderDetails();
    bindTotalPaid();
  }

  /**
   * Fills the header views and sets their click listeners, then decides which optional views show
   * from the registry type, the order-again flag and the two flags stored by setupRecyclerView.
   */
  private void bindOrderDetails() {
    orderStatus.setText(order.status);
    createdAt.setText(order.createdAt);
    final String incrementId = order.incrementId;
    orderId.setText(incrementId);
    // A long press on the order id copies it to the clipboard and shows a toast.
    orderId.setOnLongClickListener(v -> copyOrderIdToClipboard(incrementId, v));
    orderDetailsOrderAgain.setOnClickListener(this);
    tvShippingAddressLable.setOnClickListener(this);
    tvBillingAddressLable.setOnClickListener(this);
    imvArrowDown.setOnClickListener(this);
    tvContributorsName.setOnClickListener(this);

    // A gifted order with a non-empty contributors string shows that string and hides the note. A
    // contribution order shows its registry note instead. Any other type, including null, hides
    // both.
    if("gifted".equalsIgnoreCase(order.registryType)){
      if(StringUtils.isNonEmptyString(order.contributors)){
        tvContributorsName.setVisibility(View.VISIBLE);
        tvContributorsName.setText(order.contributors);
      } else {
        tvContributorsName.setVisibility(View.GONE);
      }
      tvRegistryNote.setVisibility(View.GONE);
    } else if("contribution".equalsIgnoreCase(order.registryType)){
      if(StringUtils.isNonEmptyString(order.registryNote)){
        tvRegistryNote.setVisibility(View.VISIBLE);
        tvRegistryNote.setText(order.registryNote);
      } else {
        tvRegistryNote.setVisibility(View.GONE);
      }
      tvContributorsName.setVisibility(View.GONE);
    } else {
      tvContributorsName.setVisibility(View.GONE);
      tvRegistryNote.setVisibility(View.GONE);
    }

    // Without a registry type the order-again button keeps the visibility it already had, from the
    // layout or an earlier bind.
    if(StringUtils.isNonEmptyString(order.registryType)){
      if(order.showOrderAgain){
        orderDetailsOrderAgain.setVisibility(View.VISIBLE);
      } else {
        orderDetailsOrderAgain.setVisibility(View.GONE);
      }
    }

    // cancellable holds the shipping expansion flag here, copied in setupRecyclerView, so the
    // shipping address shows only while that block is open.
    if (order.cancellable) {
      customerAddress.setVisibility(View.VISIBLE);
    } else {
      customerAddress.setVisibility(View.GONE);
    }

    // The two-argument Html.fromHtml needs API 24 (N), so older devices use the one-argument form;
    // alternatePhone holds the shipping address joined by buildAddresses.
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
      customerAddress.setText(
          getString(R.string.order_details_addr_format, order.firstName, order.lastName, Html.fromHtml(order.alternatePhone)));
    } else {
      customerAddress.setText(
          getString(R.string.order_details_addr_format, order.firstName, order.lastName,
              Html.fromHtml(order.alternatePhone, Html.FROM_HTML_MODE_LEGACY)));
    }

    // partiallyShipped mirrors the billing expansion flag, so with the default arguments the
    // billing address starts hidden.
    if (order.partiallyShipped) {
      txtBillingAddress.setVisibility(View.VISIBLE);
    } else {
      txtBillingAddress.setVisibility(View.GONE);
    }
  }

  /**
   * Returns false, so the long click is not reported as consumed.
   */
  private static boolean copyOrderIdToClipboard(String incrementId, View v) {
    StringUtils.copyToClipboard(v.getContext(), "Store Order", incrementId);
    Toast.makeText(v.getContext(), incrementId + " copied to clipboard", Toast.LENGTH_SHORT)
        .show();
    return false;
  }

  /**
   * Joins the address parts with single spaces into two order fields that the address views
   * render: shipping into alternatePhone and billing into billingEmail. For example, street "12
   * Main Rd", city "Pune" and postcode "411001" begin the text "12 Main Rd Pune 411001 …". A null
   * part appears as the word null. The billing line puts country before region.
   */
  private void buildAddresses() {
    order.alternatePhone =
        order.street + " " + order.city + " " + order.postcode + " " + order.region + " "
            + order.countryId + " " + order.telephone;
    order.billingEmail =
        order.billingStreet + " " + order.billingCity + " " + order.billingPostcode + " "
            + order.billingCountryId + " " + order.billingRegion + " " + order.billingTelephone;
  }

  /**
   * Besides building the item list, this stores the expansion flags in the order and sets
   * returnable to false when allowFeedback is 0 and true otherwise; the adapter gets this same
   * order object.
   */
  private void setupRecyclerView() {
    order.cancellable = shippingExpanded;
    order.partiallyShipped = billingExpanded;
    order.returnable = true;
    if (order.allowFeedback == 0) {
      order.returnable = false;
    }
    // The list does not scroll on its own, so it moves with the outer NestedScrollView.
    rvOrderDetails.setNestedScrollingEnabled(false);
    rvOrderDetails.setLayoutManager(new LinearLayoutManager(hostActivity));
    rvOrderDetails.setAdapter(new OrderDetailAdapter(hostActivity, this, order, getSessionId()));
    tvCostBreakup.setText(order.priceSummary);
  }

  private void bindTotalPaid() {
    // The total is formatted through the rupee string resource.
    orderDetailsTotalPaid.setText(getString(R.string.rupee_symbol_plain, order.totalPaid));
  }

  @Override public void onClick(View v) {
    switch (v.getId()) {

      case R.id.order_details_order_again:
        presenter.orderAgain(order.incrementId);
        break;

      case R.id.tvShippingAddressLable:
        // Each tap flips the flag, then the arrow and the address visibility follow the new value.
        shippingExpanded = !shippingExpanded;
        rotateArrow(shippingExpanded, shippingArrow);
        if (shippingExpanded) {
          customerAddress.setVisibility(View.VISIBLE);
        } else {
          customerAddress.setVisibility(View.GONE);
        }
        break;

      case R.id.tvBillingAddressLable:

        billingExpanded = !billingExpanded;
        rotateArrow(billingExpanded, billingArrow);
        // The billing text is rebuilt on every tap from billingEmail, which holds the joined
        // billing address.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
          txtBillingAddress.setText(getString(R.string.order_details_addr_format, order.billingFirstName, order.billingLastName,
              Html.fromHtml(order.billingEmail)));
        } else {
          txtBillingAddress.setText(getString(R.string.order_details_addr_format, order.billingFirstName, order.billingLastName,
              Html.fromHtml(order.billingEmail, Html.FROM_HTML_MODE_LEGACY)));
        }
        if (billingExpanded) {
          txtBillingAddress.setVisibility(View.VISIBLE);
        } else {
          txtBillingAddress.setVisibility(View.GONE);
        }
        // The scroll is posted 250 ms later so the newly shown billing address has been laid out
        // before the view jumps to the bottom.
        new Handler().postDelayed(this::scrollDown, 250);
        break;

      case R.id.imvArrowDown:
        costBreakupExpanded = !costBreakupExpanded;
        // The arrow gets the inverse flag. Opening the breakup plays the non-billing collapse
        // turn, 0 to -180 degrees, and closing plays -180 to 0.
        rotateArrow(!costBreakupExpanded, imvArrowDown);
        if (costBreakupExpanded) {
          tvCostBreakup.setVisibility(View.VISIBLE);
        } else {
          tvCostBreakup.setVisibility(View.GONE);
        }
        break;
      case R.id.tvContributorsName:
        // The dialog opens only when there is at least one contributor.
        if (order.contributorList != null && !order.contributorList.isEmpty()){
          ContributorsDialog.newInstance(order.contributorList).show(getChildFragmentManager(), "CONTRI_DIALOG");
        }
        break;
    }
  }

  private void scrollDown() {
    scroll.fullScroll(View.FOCUS_DOWN);
  }

  /**
   * Swaps in the updated order and redraws all views from it, keeping the current expansion flags.
   */
  @Override public final void onOrderUpdated(OrderDetails order) {
    this.order = order;
    populateViews();
  }

  /**
   * Handles taps inside an item row by view id; itemPosition indexes order.items.
   */
  @Override public final void onOrderItemClicked(View v, final OrderDetails order,
      int itemPosition) {
    switch (v.getId()) {
      case R.id.account_order_item_image:
        // The item image opens the item's link only when one is present, passing its name as the
        // toolbar title.
        final String vipLink = order.items.get(itemPosition).vipLink;
        if (StringUtils.isNonEmptyString(vipLink)) {
          Bundle bundle = new Bundle();
          bundle.putString("toolbar_title", order.items.get(itemPosition).itemName);
          bundle.putString("caller_screen_tag", "Order");
          Navigator.getInstance().navigateWithInfo(vipLink, bundle, null);
        }
        break;
      case R.id.tvTrackItem:
        // Initiate Tracking for this order
        TrackYourOrderFragment trackFragment =
            TrackYourOrderFragment.newInstance(order.incrementId, order.items.get(itemPosition).itemId);
        Navigator.getInstance().addFragment(trackFragment, true);
        break;
      // The presenter field is cast because requestInvoice belongs to InvoicePresenter, the type
      // assigned in onCreate and onViewCreated.
      case R.id.tvRequestInvoice:
        ((InvoicePresenter) presenter).requestInvoice(order.incrementId,
            order.items.get(itemPosition).itemId);
        break;

      case R.id.tvFeedback:

        // Feedback needs a signed-in user; otherwise a toast is shown and nothing else happens.
        if (PrefUtils.getUser() == null) {
          Toast.makeText(getContext(), R.string.please_login, Toast.LENGTH_SHORT).show();
          return;
        }

        // A pending rating opens the dialog for that item with the fragment's rating labels.
        // Request code 102 routes its result back to onActivityResult here.
        if (order.items.get(itemPosition).isRatingPending()) {
          RateTheExperienceDialog rateTheExperienceDialog = new RateTheExperienceDialog();
          rateTheExperienceDialog.orderDetails = order.items.get(itemPosition);
          rateTheExperienceDialog.ratingTitles = ratings;
          rateTheExperienceDialog.setTargetFragment(this, 102);
          assert getFragmentManager() != null;
          rateTheExperienceDialog.show(getFragmentManager(), "feedback");
        } else {
          // With no rating pending, a delivered item gets the once-only message and any other
          // status gets the completed-orders-only message.
          if (order.items.get(itemPosition).itemStatus.equals("Delivered")) {
            onItemCount(R.string.feedback_only_once);
          } else {
            onItemCount(R.string.feedback_only_complete_orders);
          }
        }
        break;
    }
  }

  /**
   * After a successful rating, all rows are redrawn so the rated item shows its new state.
   */
  @Override public void onActivityResult(int requestCode, int resultCode, Intent data) {
    if (requestCode == 102) {
      if (resultCode == Activity.RESULT_OK && rvOrderDetails.getAdapter() != null) {
        rvOrderDetails.getAdapter().notifyDataSetChanged();
      }
    }
  }

  /**
   * Only when isLast is true does a signed-in user go on to the return screen with the item.
   * Otherwise the cannot-return message is shown.
   */
  @Override public final void onOrderStatusUpdated(OrderItem orderItem, boolean isLast) {
    if (isLast) {
      if (PrefUtils.getUser() == null) {
        Toast.makeText(getContext(), R.string.please_login, Toast.LENGTH_SHORT).show();
        return;
      }
      Bundle bundle = new Bundle();
      bundle.putParcelable("return_item_model", orderItem);
      InitiateReturnFragment fragment = InitiateReturnFragment.newInstance(bundle);
      Navigator.getInstance().addFragment(fragment, true);
    } else {
      onMessage(getString(R.string.can_not_return));
    }
  }

  @Override public final void onOrderMessage(String message) {
    // The message is treated as an address and opened in the browser.
    IntentUtils.openInBrowser(message, getContext());
  }

  @Override public final void onNetworkError() {
    Toast.makeText(hostActivity, "Network Error", Toast.LENGTH_SHORT).show();
  }

  /** The order-again success path, as on the order list: the items are in the cart, which opens. */
  @Override public final void onRemoveItem(String message) {
    Toast.makeText(getActivity(), "Item Added to Cart", Toast.LENGTH_SHORT).show();
    // The options menu is rebuilt so the toolbar reflects the updated cart.
    getActivity().invalidateOptionsMenu();
    showSnackbar(message, 0);
    Navigator.getInstance().addFragment(CartFragment.newInstance("myorders"), true);
  }

  @Override public final void onMoveToWishlist(String message) {
    Toast.makeText(getContext(), message, Toast.LENGTH_LONG).show();
    Navigator.getInstance().addFragment(CartFragment.newInstance("myorders"), true);
  }

  /**
   * The message is ignored and a fixed out-of-stock toast is shown.
   */
  @Override public final void onApplyCoupon(String message) {
    Toast.makeText(getActivity(), "Item out of stock", Toast.LENGTH_SHORT).show();
  }

  @Override public final void onErrorMessage(String errorMessage) {
    Toast.makeText(hostActivity, errorMessage, Toast.LENGTH_SHORT).show();
  }

  /**
   * The billing arrow (arrow_image_2) turns 0 to 180 degrees on expand and 180 to 0 on collapse.
   * Every other arrow turns -180 to 0 on expand and 0 to -180 on collapse, about its own centre.
   */
  private static void rotateArrow(boolean expand, View imageView) {
    boolean top = imageView.getId() == R.id.arrow_image_2;
    float fromDegree = top ? 0f : 180f;
    float toDegree = top ? 180f : 0f;
    float direction = top ? 1f : -1f;
    RotateAnimation rotateAnimation;
    if (expand) {
      rotateAnimation =
          new RotateAnimation(direction * fromDegree, toDegree, RotateAnimation.RELATIVE_TO_SELF,
              0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f);
    } else {
      rotateAnimation =
          new RotateAnimation(toDegree, direction * fromDegree, RotateAnimation.RELATIVE_TO_SELF,
              0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f);
    }
    // fillAfter keeps the arrow at its final angle after the 300 ms turn instead of snapping back.
    rotateAnimation.setDuration(300);
    rotateAnimation.setFillAfter(true);
    imageView.startAnimation(rotateAnimation);
  }

  @Override public final void showContributors(ArrayList list) {

  }

  @Override public final void onOrdersLoaded(Object payload) {

  }
}
