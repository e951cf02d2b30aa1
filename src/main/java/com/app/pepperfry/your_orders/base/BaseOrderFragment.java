package com.app.pepperfry.your_orders.base;

import android.widget.Toast;

import com.app.pepperfry.R;
import com.app.pepperfry.common.base.adapter.BaseAdapter;
import com.app.pepperfry.common.base.ui.ToolbarFragment;
import com.app.pepperfry.common.navigation.Navigator;
import com.app.pepperfry.data.model.OrderDetails;
import com.app.pepperfry.data.model.OrderItem;
import com.app.pepperfry.home.widgets.PfRecyclerView;
import com.app.pepperfry.your_orders.cancellation.CancellationPayload;
import com.app.pepperfry.your_orders.cancellation.RefundChoices;
import com.app.pepperfry.your_orders.model.cancellation.CancellationSuccess;
import com.app.pepperfry.your_orders.ui.ItemCancellationDialog;
import com.app.pepperfry.your_orders.ui.RefundModeSelectionFragment;

/**
 * Base of the order screens (order list, order details, track orders): the order presenter, the
 * paging helpers of their lists, and the order actions every order screen offers: order again and
 * cancelling an item (reason, then refund mode when the server offers a choice, then the result).
 * Its screens take the order actions contract through their view interfaces.
 */
public abstract class BaseOrderFragment extends ToolbarFragment {

  protected OrderBasePresenter presenter;

  /** The order lists draw their own loading; the screen-wide loader is not kept up on cancel. */
  protected void initBaseViews() {
    loadingFlag = false;
  }

  /** Shows or hides the list's load-more footer row. */
  protected final void setLoadingFooter(BaseAdapter adapter, boolean show) {
    if (adapter != null) {
      adapter.setLoadMoreEnabled(show);
      adapter.notifyDataSetChanged();
    }
  }

  /** Asks the listener for the next page once the list is scrolled to its end. */
  protected final void attachLoadMore(PfRecyclerView recyclerView, PfRecyclerView.LoadMoreListener listener) {
    setupRecyclerView(recyclerView, listener);
  }

  /** No order came back for the first page: the list stops paging and the user is told. */
  protected final void showLoadError(PfRecyclerView recyclerView) {
    recyclerView.clearLoadMoreListener();
    onItemCount(R.string.no_orders);
  }

  public void onOrderAgainClicked(OrderDetails order) {
    presenter.orderAgain(order.incrementId);
  }

  public void onCancelItem(OrderDetails order, OrderItem item) {
    presenter.loadCancellation(order, item);
  }

  public void onCancellationLoaded(OrderDetails order, OrderItem item, CancellationPayload payload) {
    if (payload == null || payload.cancellationDialog == null || getFragmentManager() == null) {
      return;
    }
    ItemCancellationDialog dialog = ItemCancellationDialog.newInstance(payload.cancellationDialog);
    dialog.cancelListener = reason -> {
      if (payload.refundChoices == null || payload.refundChoices.options == null
          || payload.refundChoices.options.isEmpty()) {
        presenter.cancelItem(reason.id, null);
        return;
      }
      RefundModeSelectionFragment modes = RefundModeSelectionFragment.newChoicesInstance(payload.refundChoices);
      modes.listener = new RefundModeSelectionFragment.ModeSelectionListener() {
        @Override public void onRefundModeConfirmed(RefundChoices.RefundOption option) {
          presenter.cancelItem(reason.id, option.id);
        }

        @Override public void onSuccessClosed() {
        }
      };
      Navigator.getInstance().addFragment(modes, true);
    };
    dialog.show(getFragmentManager(), "cancel_item");
  }

  public void onItemCancelled(CancellationSuccess success) {
    if (success == null) {
      return;
    }
    Navigator.getInstance().addFragment(RefundModeSelectionFragment.newSuccessInstance(success), true);
  }

  public void onErrorMessage(String message) {
    if (getContext() != null && message != null) {
      Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
    }
  }

  public void onNetworkError() {
  }
}
