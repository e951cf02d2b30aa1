/*
 * Places an order through a presenter and sends the server's payment reply to the matching payment
 * flow, as the base for checkout screens. beginPayment sets processing and asks the presenter to
 * place the order; the presenter answers through showOrder or onError, which both clear the flag.
 * showOrder keeps the reply and its transaction id, then handlePaymentDetails either fills the
 * PayU SDK models and starts a background fetch of payment-related details, or opens a web view
 * with a form built by the server. A result from PaymentsActivity with request code 100, or a
 * confirmed cancel, ends on an order status screen. onPaymentOptionSelected maps a chosen payment
 * group's layout to its next screen and records wallet values in the shared AppSession.
 */
package com.app.pepperfry.checkout.fragment;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.app.pepperfry.R;
import com.app.pepperfry.cart.model.PriceSummaryItem;
import com.app.pepperfry.checkout.cod.enternumber.CODEnterNumberFragment;
import com.app.pepperfry.checkout.cod.notavailable.CODNotAvailableFragment;
import com.app.pepperfry.checkout.cod.otp.CODEnterOTPFragment;
import com.app.pepperfry.checkout.model.CodDetails;
import com.app.pepperfry.checkout.model.OrderData;
import com.app.pepperfry.checkout.model.PaymentGroup;
import com.app.pepperfry.checkout.order.ProcessOrderContract;
import com.app.pepperfry.checkout.order.ProcessOrderPresenter;
import com.app.pepperfry.checkout.payu.PayuResponseHandler;
import com.app.pepperfry.common.analytics.AnalyticsTracker;
import com.app.pepperfry.common.base.ui.ToolbarFragment;
import com.app.pepperfry.common.navigation.Navigator;
import com.app.pepperfry.common.util.KeyboardUtils;
import com.app.pepperfry.common.util.MessageUtils;
import com.app.pepperfry.common.util.PrefUtils;
import com.app.pepperfry.common.util.StringUtils;
import com.app.pepperfry.data.api.model.GiftCardEvent;
import com.app.pepperfry.data.api.model.PaymentData;
import com.app.pepperfry.data.api.model.PaymentInfo;
import com.app.pepperfry.giftcard.fragment.PayByGiftCardFragment;
import com.app.pepperfry.util.AppSession;
import com.app.pepperfry.widget.notice.NoticeBuilder;
import com.payu.india.Model.MerchantWebService;
import com.payu.india.Model.PaymentParams;
import com.payu.india.Model.PayuConfig;
import com.payu.india.Model.PayuHashes;
import com.payu.india.Model.PostData;

import java.util.ArrayList;

import org.json.JSONObject;

public abstract class BasePaymentFragment<T> extends ToolbarFragment implements ProcessOrderContract.ProcessOrderView<T>, PayuResponseHandler.PayuSuccessCallback {
  /**
   * True from beginPayment until the presenter answers through showOrder or onError.
   */
  public boolean processing;

  /**
   * The last reply passed to showOrder; null until then.
   */
  protected GiftCardEvent paymentData;

  /**
   * Starts empty, so showCancelDialog does nothing until showOrder copies the id from the server
   * reply; the status and web view screens also receive this value.
   */
  public String transactionId = "";

  /**
   * Created with this fragment as its view; onResume sets the view again and onDestroyView sets it
   * to null, so the reference follows the fragment's view lifecycle.
   */
  private ProcessOrderContract.ProcessOrderBasePresenter presenter = new ProcessOrderPresenter(this);

  /**
   * Opens the status screen marked as cancelled; used when the PayU activity returns result code
   * 0.
   */
  private void showOrderStatus() {
    openOrderStatus(transactionId,true);
  }

  @Override
  public void onResume() {
    super.onResume();
    // Sets the view again after onDestroyView has cleared presenter.view.
    presenter.setView(this);
  }

  /**
   * Builds a PayUCardFragment from the given ids and card data and adds it to the back stack
   * through Navigator.
   */
  static void openCardFragment(String requestId,
                               int transactionId,
                               String paymentId,
                               String pgLabel,
                               String cardIdId,
                               String cardNumber) {

    PayUCardFragment fragment =
            PayUCardFragment.newInstance(
                    requestId, transactionId, paymentId, pgLabel, cardIdId, cardNumber);
    Navigator.getInstance().addFragment(fragment, true);
  }

  protected final void beginPayment(String orderId) {
    // Set before the call, so if the presenter answers at once, showOrder or onError still reset
    // the flag afterwards.
    processing = true;
    presenter.placeOrder(orderId);
  }

  /**
   * Does nothing by default; subclasses override it to handle the typed result.
   */
  @Override
  public void onSuccess(T data) {

  }

  /**
   * Final and empty, so an empty reply neither clears processing nor shows anything.
   */
  @Override
  public final void onEmpty() {

  }

  @Override
  public final void onError(String errorMsg) {
    // Only clears the flag; errorMsg is not shown here.
    processing = false;
  }

  @Override
  public final void showOrder(GiftCardEvent paymentData) {
    // The id is stored before dispatch so the web view, the cancel dialog and the status screens
    // can all read it.
    transactionId = paymentData.transactionId;
    this.paymentData = paymentData;
    handlePaymentDetails(paymentData);
    processing = false;
  }

  /**
   * Chooses by paymentInfo.type: "sdk" drives the PayU SDK path, "web" opens a web view, and any
   * other type does nothing; a null reply or a null paymentInfo returns at once.
   */
  protected void handlePaymentDetails(GiftCardEvent paymentData) {
    if (paymentData != null && paymentData.paymentInfo != null) {
      PaymentInfo paymentInfo = paymentData.paymentInfo;
      String appName = paymentInfo.type;
      PaymentData payUPayment = paymentInfo.details;
      if (appName.equals("sdk")) {
        if (paymentData.paymentInfo != null) {
          // The handler holds the order, the PayU models and this fragment as fragment, loader and
          // callback; its PayuSuccessCallback is this fragment's onPaymentSuccess.
          PayuResponseHandler payuResponseHandler = new PayuResponseHandler();
          payuResponseHandler.order = paymentData.paymentInfo.details;
          payuResponseHandler.fragment = this;
          payuResponseHandler.loader = this;
          payuResponseHandler.callback = this;
          // Fill the PayU models from the order and request the payment related details
          if (payuResponseHandler.fragment != null) {
            // PaymentParams takes the customer and amount fields, and PayuConfig later takes the
            // post data built below.
            payuResponseHandler.paymentParams = new PaymentParams();
            payuResponseHandler.paymentData = new PayuConfig();
            payuResponseHandler.paymentParams.setTxnId(payuResponseHandler.order.transactionId);
            payuResponseHandler.paymentParams.setCity(payuResponseHandler.order.city);
            payuResponseHandler.paymentParams.setLastName(payuResponseHandler.order.lastName);
            payuResponseHandler.paymentParams.setAddress1(payuResponseHandler.order.address);
            payuResponseHandler.paymentParams.setKey(payuResponseHandler.order.key);
            payuResponseHandler.paymentParams.setProductInfo(payuResponseHandler.order.productInfo);
            payuResponseHandler.paymentParams.setFirstName(payuResponseHandler.order.firstName);
            payuResponseHandler.paymentParams.setPhone(payuResponseHandler.order.phone);
            payuResponseHandler.paymentParams.setFurl(payuResponseHandler.order.failureUrl);
            payuResponseHandler.paymentParams.setAmount(payuResponseHandler.order.amount);
            payuResponseHandler.paymentParams.setEmail(payuResponseHandler.order.email);
            payuResponseHandler.paymentParams.setSurl(payuResponseHandler.order.successUrl);
            // The five user-defined fields are sent as empty strings.
            payuResponseHandler.paymentParams.setUdf1("");
            payuResponseHandler.paymentParams.setUdf2("");
            payuResponseHandler.paymentParams.setUdf3("");
            payuResponseHandler.paymentParams.setUdf4("");
            payuResponseHandler.paymentParams.setUdf5("");
            payuResponseHandler.paymentParams.setUserCredentials(null);
            payuResponseHandler.paymentParams.setOfferKey(payuResponseHandler.order.offerKey);
            payuResponseHandler.paymentData.setEnvironment(0);
            // Each hash is copied from the server reply; none is computed on the device.
            payuResponseHandler.paymentDetails = new PayuHashes();
            payuResponseHandler.paymentDetails.setPaymentHash(payuResponseHandler.order.paymentHash);
            payuResponseHandler.paymentDetails.setVasForMobileSdkHash(payuResponseHandler.order.vasHash);
            payuResponseHandler.paymentDetails.setDeleteCardHash(payuResponseHandler.order.deleteCardHash);
            payuResponseHandler.paymentDetails.setPaymentRelatedDetailsForMobileSdkHash(payuResponseHandler.order.paymentRelatedDetailsHash);
            payuResponseHandler.paymentDetails.setSaveCardHash(payuResponseHandler.order.saveCardHash);
            payuResponseHandler.paymentDetails.setStoredCardsHash(payuResponseHandler.order.storedCardsHash);
            payuResponseHandler.paymentDetails.setEditCardHash(payuResponseHandler.order.editCardHash);
            payuResponseHandler.paymentDetails.setCheckOfferStatusHash(payuResponseHandler.order.offerStatusHash);
            // The two optional hashes are set only when not blank, and when userCardsHash is
            // present it replaces the storedCardsHash set just above.
            if (StringUtils.isNotBlank(payuResponseHandler.order.merchantHash)) {
              payuResponseHandler.paymentDetails.setMerchantIbiboCodesHash(payuResponseHandler.order.merchantHash);
            }
            if (StringUtils.isNotBlank(payuResponseHandler.order.userCardsHash)) {
              payuResponseHandler.paymentDetails.setStoredCardsHash(payuResponseHandler.order.userCardsHash);
            }
            // Copies the mode chosen on the server onto the handler.
            payuResponseHandler.mode = payuResponseHandler.order.payuOptions.mode;
            MerchantWebService postParams = new MerchantWebService();
            postParams.setKey(payuResponseHandler.paymentParams.getKey());
            // Builds the merchant web-service request for payment-related details, using the
            // merchant key and signed with the matching hash from the reply.
            postParams.setCommand("payment_related_details_for_mobile_sdk");
            // An empty user credential is sent as "default" here. Since it is set to null just
            // above, this is always "default" on this path.
            postParams.setVar1(payuResponseHandler.paymentParams.getUserCredentials() == null ? "default" : payuResponseHandler.paymentParams.getUserCredentials());
            postParams.setHash(payuResponseHandler.paymentDetails.getPaymentRelatedDetailsForMobileSdkHash());
            // Code 0 leads on to the request; any other code dismisses the loader and shows the
            // payment failed message.
            PostData postData = new com.payu.india.PostParams.MerchantWebServicePostParams(postParams).getMerchantWebServicePostParams();
            if (postData.getCode() == 0) {
              payuResponseHandler.paymentData.setData(postData.getResult());
              // Starts the background task with the config that now holds the post data, then
              // returns so the failure handling below is skipped.
              new com.payu.india.Tasks.GetPaymentRelatedDetailsTask(payuResponseHandler).execute(new PayuConfig[]{payuResponseHandler.paymentData});
              return;
            }
            payuResponseHandler.dismissLoader();
            new StringBuilder("fillInPayuModels: payment failed: ").append(postData.getResult());
            MessageUtils.showMessage(payuResponseHandler.fragment.getContext(),
                    payuResponseHandler.fragment.getResources().getString(R.string.payment_failed));
          }
        } else {
          onStart2();
          KeyboardUtils.hideKeyboardForView(getContext(), getView());
          onTitleChanged(getString(R.string.something_went_wrong));
          return;
        }
      } else if (appName.equals("web")) {
        // The web path needs both details and an htmlForm; without them nothing opens and no
        // message is shown.
        if (payUPayment != null) {
          if (payUPayment.htmlForm != null) {
            String htmlForm = payUPayment.htmlForm;
            CheckoutFragmentWebView fragment =
                    CheckoutFragmentWebView.newInstance(
                            htmlForm, this.transactionId);
            Navigator.getInstance().addFragment(fragment, true);
          }
        }
      }
    }
  }

  /**
   * Final, so subclasses hook in through processPayment; any exception it throws is printed and
   * dropped, and the user sees no message.
   */
  @Override
  public final void onPaymentSuccess(PaymentParams paymentParams, PayuConfig paymentData, PaymentData payUPayment) {
    try {
      processPayment(paymentParams, paymentData, payUPayment);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Empty by default; subclasses override it to go on with the prepared PayU models.
   */
  protected void processPayment(PaymentParams paymentParams, PayuConfig paymentData, PaymentData paymentDetails)
          throws Exception {

  }

  /**
   * Request code 100 is matched in onActivityResult; requestId is sent as the PAYU_TITLE extra.
   */
  protected final void launchPayuActivity(String requestId, PayuConfig payuConfig) {
    Intent intent = new Intent(getActivity(), PaymentsActivity.class);
    intent.putExtra("PAYU_TITLE", requestId);
    intent.putExtra("payuConfig", payuConfig);
    startActivityForResult(intent, 100);
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, final Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Result code 0 (Activity.RESULT_CANCELED) opens a cancelled status screen; any other result
    // code, RESULT_OK included, parses the PayU response.
    if (requestCode == 100) {
      if (resultCode == 0) {
        // Both branches post their step with a 100 ms delay on a Handler bound to the calling
        // thread's looper instead of navigating inside onActivityResult.
        new Handler().postDelayed(this::showOrderStatus, 100);
      } else {
        new Handler().postDelayed(() -> parsePayuResponse(data), 100);
      }
    }
  }

  /**
   * Reads the "payu_response" string extra and its "txnid" field, then opens a status screen that
   * is not cancelled; for example {"txnid":"T1"} opens the status of T1. A null Intent throws
   * inside the try and so also ends in finishPayment.
   */
  private void parsePayuResponse(Intent data) {
    // If the response is missing, the order status still opens, with an empty id.
    String transactionId = "";

    try {
      String payUResponse = data.getStringExtra("payu_response");
      if (payUResponse != null) {
        // getString throws JSONException when txnid is missing, which also goes to the catch.
        transactionId = new JSONObject(payUResponse).getString("txnid");
      }
    } catch (Exception e) {
      e.printStackTrace();
      // On a parse failure, finishPayment opens a cancelled status screen and nothing else opens.
      finishPayment();
      return;
    }

    openOrderStatus(transactionId,false);
  }

  /**
   * Static, so it needs no fragment state; each call adds a new status fragment to the back stack.
   */
  protected static void openOrderStatus(String transactionId,boolean paymentCancelled) {
    OrderStatusFragment orderStatusFragment = OrderStatusFragment.newInstance(transactionId,paymentCancelled);
    Navigator.getInstance().addFragment(orderStatusFragment, true);
  }

  /**
   * Reports the code and message as a payment-initiation event and also tracks cart items.
   */
  protected static void logError(String errorCode, String errorMsg) {
    AnalyticsTracker.trackPaymentInitiation(errorCode, errorMsg);
    AnalyticsTracker.trackCartItems(3);
  }

  /**
   * Does nothing until showOrder has set a non-empty transaction id; the dialog can't be closed by
   * back or an outside touch, Yes opens the cancelled status screen and No only closes the dialog.
   */
  protected final void showCancelDialog() {
    if (TextUtils.isEmpty(transactionId)) {
      return;
    }

    AlertDialog.Builder builder = new AlertDialog.Builder(hostActivity);
    builder.setCancelable(false);
    builder.setMessage(R.string.cancel_transaction_description);
    builder.setPositiveButton(R.string.option_yes, (dialog, which) -> onCancelConfirmed(dialog, which));
    builder.setNegativeButton(R.string.option_no, (dialog, which) -> onCancelDeclined(dialog, which));
    builder.show();
  }

  private void onCancelConfirmed(DialogInterface dialog, int which) {
    dialog.dismiss();
    finishPayment();
  }

  private static void onCancelDeclined(DialogInterface dialog, int which) {
    dialog.dismiss();
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // Clears the presenter's view; onResume sets it again.
    presenter.view = null;
  }

  /**
   * Always marks the status as cancelled and uses whatever transactionId holds, which can still be
   * empty.
   */
  protected final void finishPayment() {
    openOrderStatus(transactionId,true);
  }

  /**
   * Opens the screen for the chosen group's layout: GIFT_CARD, NET_BANKING, CREDIT_CARD_EMI, COD,
   * or a general selection screen for any other layout. A blank layout returns at once, and a
   * disabled group other than COD shows its message as a notice on the tapped view.
   */
  public final void onPaymentOptionSelected(
          View view, PaymentGroup paymentGroup, OrderData orderData) {
    float amount = orderData.grandTotal;
    String layout = paymentGroup.layout;

    if (!StringUtils.isNotBlank(layout)) {
      return;
    }

    // COD passes even when disabled, so its unavailable screen can open.
    if (paymentGroup.enabled || "COD".equalsIgnoreCase(layout)) {
      AppSession session = AppSession.getInstance();
      // Wallet id and amount go into the session for the next screen; the enabled COD path sets
      // them back to 0.
      session.isBankPromo = paymentGroup.isBankPromo;
      long pfwalletOptionId;
      pfwalletOptionId = orderData.pfwalletOptionId;
      long pfwalletAmount = orderData.pfwalletAmount;
      session.pfwalletOptionId = pfwalletOptionId;
      session.pfwalletAmount = pfwalletAmount;
      Fragment fragment = null;
      if (layout.equals("GIFT_CARD")) {

        // The contribution message shows once, as the flag is cleared on first use, and only then
        // is the charity item subtracted; for example a grandTotal of 5000 with a charity item
        // worth 10 gives 4990.
        if (AppSession.getInstance().showContribution) {
          String subMsg = PrefUtils.getString("contribution_msg_gc");
          onTitleChanged(subMsg);
          AppSession.getInstance().showContribution=false;
          float total = 0;
          // The charity contribution is taken off the amount paid by gift card
          if (orderData.priceSummary != null) {
            for (PriceSummaryItem item : orderData.priceSummary) {
              // Only the first charity item counts, matched without regard to case.
              if (item.tag.equalsIgnoreCase("charity")) {
                total = item.getValueAsInt();
                break;
              }
            }
          }

          amount = amount -total;
        }

        // The payment id comes from the first option of the group's first list entry, and the
        // amount is passed as text, for example "4990.0".
        fragment =
                PayByGiftCardFragment.newInstance(
                        paymentGroup.list.get(0).options.get(0).paymentId, String.valueOf(amount));
      } else if (layout.equals("NET_BANKING")) {
        fragment = InternetBankingFragment.newInstance(paymentGroup);
      } else if ("CREDIT_CARD_EMI".equalsIgnoreCase(layout)) {
        // EMI gets the full grand total, with no charity taken off.
        fragment = EmiFragment.newInstance(amount);
      } else if ("COD".equalsIgnoreCase(layout)) {
        // Without codDetails nothing opens, whether the group is enabled or not.
        CodDetails details = orderData.codDetails;
        if (details == null) {
          return;
        }
        // This int is the option's paymentId, not the field of the same name; it is passed on as
        // the id for the COD screens.
        int transactionId = paymentGroup.list.get(0).options.get(0).paymentId;
        if (paymentGroup.enabled) {
          AppSession s = AppSession.getInstance();
          // Overrides the wallet values stored in the session above.
          s.pfwalletOptionId = 0;
          s.pfwalletAmount = 0;

          if (AppSession.getInstance().showContribution) {
            String subMsg = PrefUtils.getString("contribution_msg_cod");
            onTitleChanged(subMsg);
            AppSession.getInstance().showContribution=false;
          }
          // With skipSendOtp the user goes straight to OTP entry for the shipping mobile number;
          // otherwise the number entry screen opens first.
          if (details.skipSendOtp) {
            CODEnterOTPFragment codEnterOTPFragment =
                    CODEnterOTPFragment.newInstance(
                            orderData.customerData.shippingAddress.mobile,
                            details.title,
                            this.getString(R.string.resend_otp_code),
                            transactionId);
            Navigator.getInstance().addFragment(codEnterOTPFragment, true);
          } else {
            // Each note line is followed by a blank line, so ["A","B"] becomes "A\n\nB\n\n".
            StringBuilder builder = new StringBuilder();
            for (final String line : details.note.content) {
              builder.append(line).append("\n\n");
            }
            // A grand total of 0 is recomputed through updateGrandTotal before it is passed on.
            if (details.grandTotal == 0L) {
              details.updateGrandTotal();
            }
            CODEnterNumberFragment codFragment = CODEnterNumberFragment.newInstance(
                    details.heading,
                    details.title,
                    orderData.customerData.shippingAddress.mobile,
                    details.confirmCheckboxLabel,
                    details.note.heading,
                    builder.toString(),
                    transactionId,
                    details.priceSummary,
                    details.grandTotal);
            Navigator.getInstance().addFragment(codFragment, true);
          }
          // Returns here because the COD screen was already added above, which skips the shared
          // addFragment below.
          return;
        } else {
          // Disabled COD shows the heading, the title and a copy of the note lines.
          fragment =
                  CODNotAvailableFragment.newInstance(
                          details.heading,
                          details.title,
                          details.note.heading,
                          new ArrayList<String>(details.note.content));
        }
      } else {
        fragment = PaymentSelectionFragment.newInstance(paymentGroup, "NA");
      }

      // Shared by every branch that sets fragment.
      Navigator.getInstance().addFragment(fragment, true);
      return;
    } else {
      // The notice has an arrow, a dark background, bottom gravity and a shadow, and closes on a
      // tap or a touch outside.
      NoticeBuilder builder =
              new NoticeBuilder(view);
      builder.text = paymentGroup.message;
      builder = builder.withArrow();
      builder.cancelable = true;
      builder.backgroundColor = ContextCompat.getColor(hostActivity, R.color.color_de000000);
      builder = builder.dismissOnClick().dismissOnTouchOutside();

      builder.showShadow = true;
      builder.gravity = Gravity.BOTTOM;
      builder.build().show();
    }
  }
}
