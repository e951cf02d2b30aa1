/*
 * Runs the pay-by-gift-card screen, where the user applies and removes gift cards against an order
 * total and then either places a fully covered order or goes back to other payment options. On
 * creation it sends the stored card details and the grand total to the apply-form endpoint, while
 * the apply button and removeGiftCard send the apply and remove requests with the presenter as the
 * callback. Each successful response comes back through showSummary, which redraws the screen.
 * showSummary also stores the returned card details in AppSession and the returned total in
 * totalAmount, and later requests read both of these, so they chain from one response to the next.
 */
package com.app.pepperfry.giftcard.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.app.pepperfry.R;
import com.app.pepperfry.application.PfApplication;
import com.app.pepperfry.checkout.fragment.BasePaymentFragment;
import com.app.pepperfry.checkout.fragment.OrderStatusFragment;
import com.app.pepperfry.checkout.model.PaymentJsonBuilder;
import com.app.pepperfry.common.analytics.AnalyticsTracker;
import com.app.pepperfry.common.exception.AppException;
import com.app.pepperfry.common.navigation.Navigator;
import com.app.pepperfry.common.network.ApiEndpoint;
import com.app.pepperfry.common.network.ApiRequest;
import com.app.pepperfry.common.network.NetworkClient;
import com.app.pepperfry.common.network.RequestExecutor;
import com.app.pepperfry.common.network.UrlBuilder;
import com.app.pepperfry.common.util.AppUtils;
import com.app.pepperfry.common.util.KeyboardUtils;
import com.app.pepperfry.common.util.PrefUtils;
import com.app.pepperfry.common.util.StringUtils;
import com.app.pepperfry.common.view.widgets.PfEditText;
import com.app.pepperfry.common.view.widgets.PfTextView;
import com.app.pepperfry.data.api.model.GiftCardEvent;
import com.app.pepperfry.giftcard.adapter.GiftCardsAppliedAdapter;
import com.app.pepperfry.giftcard.model.AppliedGiftCard;
import com.app.pepperfry.giftcard.model.AppliedGiftCards;
import com.app.pepperfry.giftcard.presenter.GiftCardPresenter;
import com.app.pepperfry.giftcard.view.GiftCardsAppliedView;
import com.app.pepperfry.util.AppSession;
import com.google.android.material.textfield.TextInputLayout;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fragment that also acts as the presenter's view, so the presenter calls showSummary, showMessage
 * and removeGiftCard on it.
 */
public class PayByGiftCardFragment extends BasePaymentFragment<Void> implements View.OnClickListener, GiftCardsAppliedView
{

    @BindView(R.id.tilGiftCardNo)
    TextInputLayout tilGiftCardNo;
    @BindView(R.id.edtGiftCardNo)
    PfEditText edtGiftCardNo;
    @BindView(R.id.tilGiftCardPin)
    TextInputLayout tilGiftCardPin;
    @BindView(R.id.edtGiftCardPin)
    PfEditText edtGiftCardPin;
    @BindView(R.id.applyGiftCard)
    PfTextView applyGiftCard;
    @BindView(R.id.amountPayableValue)
    PfTextView amountPayableValue;
    @BindView(R.id.proceedToPay)
    PfTextView proceedToPay;
    @BindView(R.id.llPlaceOrder)
    LinearLayout llPlaceOrder;
    @BindView(R.id.title)
    PfTextView title;
    @BindView(R.id.llInputData)
    LinearLayout llInputData;
    @BindView(R.id.rlBottom)
    RelativeLayout rlBottom;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.rlTotalOrderValue)
    RelativeLayout rlTotalOrderValue;
    @BindView(R.id.totalOrderValue)
    PfTextView totalOrderValue;

    @BindView(R.id.cardGiftCardNotification)
    CardView cardGiftCardNotification;
    @BindView(R.id.giftCardNotification)
    PfTextView giftCardNotification;
    @BindView(R.id.giftCardNotificationSub)
    PfTextView giftCardNotificationSub;
    @BindView(R.id.imgGiftCardNotification)
    ImageView imgGiftCardNotification;
    @BindView(R.id.imgGiftCardNotificationRight)
    ImageView imgGiftCardNotificationRight;
    @BindView(R.id.rvGiftCard)
    RecyclerView rvGiftCards;
    @BindView(R.id.divider)
    View divider;

    /**
     * Replaced with a new adapter on every summary, so the list always matches the latest
     * response.
     */
    private GiftCardsAppliedAdapter appliedAdapter;

    private GiftCardPresenter presenter;

    /**
     * Grand total from the arguments, kept as a string and parsed as a float only for the
     * nothing-to-pay check.
     */
    private String grandTotal;
    private int paymentId;
    /**
     * Total from the latest summary, sent as total_amount with the next apply. It stays null until
     * the first summary arrives.
     */
    private String totalAmount;

    /**
     * Latest summary. proceedToPay checks it for null to tell whether any response has arrived
     * yet.
     */
    private AppliedGiftCards giftCard;


    /**
     * Packs the payment option id and the grand total into the arguments. onViewCreated reads them
     * back under the same keys, so creating the fragment any other way leaves them missing.
     */
    public static PayByGiftCardFragment newInstance(final int paymentOptionId, final String grandTotal)
    {
        Bundle args = new Bundle();
        args.putString("grand_total", grandTotal);
        args.putInt("payment_id", paymentOptionId);

        PayByGiftCardFragment fragment = new PayByGiftCardFragment();
        fragment.setArguments(args);

        return fragment;
    }


    @Override
    public final int getLayoutResId()
    {
        return R.layout.pay_by_gift_card;
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);

        setupToolbarWithTitle(toolbar, "PAY WITH GIFT CARD", null);
        enableHomeButton();

        // Float.parseFloat below throws if the argument is missing or not numeric, so callers must
        // pass a number such as "2499.00".
        grandTotal = getArguments().getString("grand_total");
        paymentId = getArguments().getInt("payment_id");

        // Nothing to pay and no gift card applied: leave this screen
        if (Float.parseFloat(grandTotal) <= 0 && TextUtils.isEmpty(AppSession.getInstance().giftCardDetails))
        {
            // Returning here skips creating the presenter, so none of the click or remove paths
            // may run after this exit.
            Navigator.getInstance().popToRoot();
            return;
        }

        presenter = new GiftCardPresenter();
        presenter.setView(this);

        // Stays disabled until a summary with a non-empty card list turns it on and attaches the
        // listener.
        proceedToPay.setClickable(false);
        applyGiftCard.setOnClickListener(this);
        rvGiftCards.setLayoutManager(new LinearLayoutManager(PfApplication.getInstance()));
        rvGiftCards.setNestedScrollingEnabled(false);

        // Resize mode shrinks the layout when the keyboard opens, so the card inputs and the
        // bottom bar stay reachable.
        hostActivity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        cardGiftCardNotification.setVisibility(View.GONE);

        // The initial summary request is sent only when the fragment is already visible. Otherwise
        // the screen stays blank until another request succeeds.
        if (isVisible())
        {
            // Load the gift card summary for the current order
            String giftCardDetails = AppSession.getInstance().giftCardDetails;
            presenter.view.onFinish();
            RequestExecutor executor = NetworkClient.getInstance();
            ApiRequest request = new ApiRequest(UrlBuilder.buildUrl(ApiEndpoint.gift_card_apply_form.getApi(), null), "POST");
            try
            {
                JSONObject requestBody = new JSONObject();
                // Card details come from any earlier summary, so cards applied before are sent
                // back to the server for it to recompute.
                requestBody.put("gc_card_details", giftCardDetails);
                requestBody.put("total_amount", grandTotal);
                request.body = requestBody.toString();
                // The presenter reads this tag back from the response to decide how to parse it
                // and which showSummary flag to use.
                request.tag = ApiEndpoint.gift_card_apply_form.getTag();
                request.useCache = false;
                // The request runs with the presenter as its callback, so its result arrives
                // through parseResponse and saveResponse rather than here.
                executor.execute(request, presenter);
                if (presenter.view != null)
                {
                    presenter.view.onFinish();
                }
            }
            catch (AppException e)
            {
                e.printStackTrace();
            }
            catch (JSONException e)
            {
                e.printStackTrace();
            }
        }
    }


    @Override
    public void onClick(View view)
    {
        switch (view.getId())
        {
            case R.id.applyGiftCard:
                KeyboardUtils.hideKeyboardForView(getContext(), getView());
                boolean isValid = true;
                // Both fields are checked before returning, so an empty number and an empty PIN
                // each show their own error at once.
                if (TextUtils.isEmpty(edtGiftCardNo.getText()))
                {
                    tilGiftCardNo.setError(getString(R.string.enter_gift_card_number));
                    isValid = false;
                }

                if (TextUtils.isEmpty(edtGiftCardPin.getText()))
                {
                    tilGiftCardPin.setError(getString(R.string.enter_gift_card_pin));
                    isValid = false;
                }

                if (isValid)
                {
                    String cardNumber = edtGiftCardNo.getText().toString();
                    String cardPin = edtGiftCardPin.getText().toString();
                    String amount = totalAmount;
                    // A null session value becomes an empty string, and the isEmpty check below
                    // then leaves gc_card_details out of the body.
                    String giftCardDetails = TextUtils.isEmpty(AppSession.getInstance().giftCardDetails) ? "" : AppSession.getInstance().giftCardDetails;
                    presenter.view.onFinish();
                    RequestExecutor executor = NetworkClient.getInstance();
                    ApiRequest request = new ApiRequest(UrlBuilder.buildUrl(ApiEndpoint.gift_card_apply.getApi(), null), "POST");
                    try
                    {
                        JSONObject requestBody = new JSONObject();
                        requestBody.put("gv_number", cardNumber);
                        requestBody.put("gv_pin", cardPin);
                        // Total taken from the last summary, which the apply-form request on open
                        // normally supplies.
                        requestBody.put("total_amount", amount);
                        if (!TextUtils.isEmpty(giftCardDetails))
                        {
                            requestBody.put("gc_card_details", giftCardDetails);
                        }
                        request.body = requestBody.toString();
                        request.tag = ApiEndpoint.gift_card_apply.getTag();
                        request.useCache = false;
                        executor.execute(request, presenter);
                        if (presenter.view != null)
                        {
                            presenter.view.onFinish();
                        }
                    }
                    catch (AppException e)
                    {
                        e.printStackTrace();
                    }
                    catch (JSONException e)
                    {
                        e.printStackTrace();
                    }
                }
                break;

            case R.id.proceedToPay:

                // Save the chosen payment id.
                PrefUtils.putString("gc_payment_id", String.valueOf(paymentId));

                // The order is placed only once a summary has reported a payable amount of exactly
                // 0. With no summary yet, or any amount left, the screen just pops back to the
                // payment options.
                if (giftCard != null && giftCard.totalPayableAmount == 0)
                {
                    logError("Gift Card", "NA");
                    // Builds the payment request from the payment id and the card details returned
                    // by the server, not from anything the user typed.
                    beginPayment(PaymentJsonBuilder.buildGiftCardRequest(String.valueOf(paymentId), giftCard.gcCardDetails, hostActivity));
                }
                else
                {
                    getFragmentManager().popBackStack();
                }

                break;
        }
    }


    @Override
    public final void handlePaymentDetails(final GiftCardEvent event)
    {
        // Opens the order status screen for the order id in the event and adds it to the back
        // stack.
        Navigator.getInstance().addFragment(OrderStatusFragment.newInstance(event.orderId, false), true);
    }


    @Override
    public final void showSummary(final AppliedGiftCards appliedGiftCards, boolean showCardNotification)
    {
        // Responses that arrive after the fragment is hidden are dropped whole, so AppSession
        // keeps its earlier card details as well.
        if (!isVisible())
        {
            return;
        }

        giftCard = appliedGiftCards;
        // The server's card details become the shared session value, and every later apply, remove
        // and apply-form request sends it back.
        AppSession.getInstance().giftCardDetails = appliedGiftCards.gcCardDetails;

        totalAmount = appliedGiftCards.totalAmount;

        // A payable amount of 0 hides the input block and shows the place-order block. rlBottom is
        // re-anchored below whichever block is visible, with a 15dp top margin.
        if (appliedGiftCards.totalPayableAmount == 0)
        {
            llPlaceOrder.setVisibility(View.VISIBLE);
            title.setVisibility(View.GONE);
            llInputData.setVisibility(View.GONE);
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            layoutParams.addRule(RelativeLayout.BELOW, R.id.llPlaceOrder);
            layoutParams.topMargin = (int)getResources().getDimension(R.dimen.dp_15);
            rlBottom.setLayoutParams(layoutParams);
        }
        else
        {
            llPlaceOrder.setVisibility(View.GONE);
            title.setVisibility(View.VISIBLE);
            llInputData.setVisibility(View.VISIBLE);
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            layoutParams.addRule(RelativeLayout.BELOW, R.id.llInputData);
            layoutParams.topMargin = (int)getResources().getDimension(R.dimen.dp_15);
            rlBottom.setLayoutParams(layoutParams);
        }

        totalAmount = appliedGiftCards.totalAmount;

        // The payable amount is cast to float and formatted, then put into the rupee string. The
        // total below goes into that string unformatted, as returned.
        amountPayableValue.setText(String.format(getString(R.string.rupee_text),
                StringUtils.formatAmount((float) appliedGiftCards.totalPayableAmount)));

        proceedToPay.setText(appliedGiftCards.button);

        // Toggle the "Proceed to pay" button
        ArrayList<AppliedGiftCard> appliedCards = appliedGiftCards.giftcards;
        // Only a non-null empty list disables the button. A null list falls through to the enabled
        // branch.
        if (appliedCards != null && appliedCards.isEmpty())
        {
            rlTotalOrderValue.setVisibility(View.GONE);
            proceedToPay.setClickable(false);

            proceedToPay.setBackgroundColor(getResources().getColor(R.color.window_color));
            proceedToPay.setTextColor(getResources().getColor(R.color.bg_stroke_color));
            divider.setVisibility(View.GONE);
            rlBottom.setVisibility(View.GONE);
        }
        else
        {
            proceedToPay.setClickable(true);
            proceedToPay.setOnClickListener(this);
            rlTotalOrderValue.setVisibility(View.VISIBLE);
            rlBottom.setVisibility(View.VISIBLE);
            totalOrderValue.setText(String.format(getString(R.string.rupee_text), appliedGiftCards.totalAmount));

            proceedToPay.setBackgroundDrawable(getResources().getDrawable(R.drawable.button_gradiant));
            proceedToPay.setTextColor(getResources().getColor(R.color.white));
            divider.setVisibility(View.VISIBLE);
        }


        // The presenter passes true only for apply responses, which also clears both inputs for
        // the next card.
        if (showCardNotification)
        {
            edtGiftCardNo.setText("");
            edtGiftCardPin.setText("");

            cardGiftCardNotification.setVisibility(View.VISIBLE);
            giftCardNotification.setText(getString(R.string.gift_card_applied_noti));
            giftCardNotificationSub.setVisibility(View.GONE);
            imgGiftCardNotificationRight.setVisibility(View.VISIBLE);
            imgGiftCardNotification.setBackgroundDrawable(getResources().getDrawable(R.drawable.success_image));
            // The success banner hides itself 2000 ms after being shown.
            cardGiftCardNotification.postDelayed(new Runnable()
            {
                @Override
                public void run()
                {
                    hideAppliedNotification();
                }
            }, 2000);

            AnalyticsTracker.trackGiftCardApply(true);
        }
        else
        {
            cardGiftCardNotification.setVisibility(View.GONE);
        }

        // The fragment itself is passed in, presumably so that removing a card from the list comes
        // back through removeGiftCard.
        appliedAdapter = new GiftCardsAppliedAdapter(appliedGiftCards, this, totalAmount);
        rvGiftCards.setAdapter(appliedAdapter);
    }


    private void hideAppliedNotification()
    {
        cardGiftCardNotification.setVisibility(View.GONE);
    }


    /**
     * Sends a remove request for one card with the given total and the stored session details. Its
     * result reaches showSummary without the notification.
     */
    @Override
    public final void removeGiftCard(final String cardNumber, final String totalAmount)
    {
        String giftCardDetails = AppSession.getInstance().giftCardDetails;
        presenter.view.onFinish();
        RequestExecutor executor = NetworkClient.getInstance();
        ApiRequest request = new ApiRequest(UrlBuilder.buildUrl(ApiEndpoint.gift_card_remove.getApi(), null), "POST");
        try
        {
            JSONObject requestBody = new JSONObject();
            requestBody.put("gv_number", cardNumber);
            requestBody.put("total_amount", totalAmount);
            if (!TextUtils.isEmpty(giftCardDetails))
            {
                requestBody.put("gc_card_details", giftCardDetails);
            }
            request.body = requestBody.toString();
            request.tag = ApiEndpoint.gift_card_remove.getTag();
            request.useCache = false;
            executor.execute(request, presenter);
            if (presenter.view != null)
            {
                presenter.view.onFinish();
            }
        }
        catch (AppException e)
        {
            e.printStackTrace();
        }
        catch (JSONException e)
        {
            e.printStackTrace();
        }
    }


    /**
     * Shows the invalid-card banner with the server's message as its subtitle, then hides it after
     * 2000 ms. The presenter calls it only for one specific error code.
     */
    @Override
    public final void showMessage(String mssg)
    {
        // Returns early when the fragment is detached, because the keyboard call and the resource
        // lookups below need an activity.
        if (getActivity() == null) {
            return;
        }
        AppUtils.hideKeyboard(getActivity());

        cardGiftCardNotification.setVisibility(View.VISIBLE);
        giftCardNotification.setText(getString(R.string.gift_card_invalid));
        giftCardNotificationSub.setVisibility(View.VISIBLE);
        giftCardNotificationSub.setText(mssg);
        imgGiftCardNotificationRight.setVisibility(View.GONE);
        imgGiftCardNotification.setBackgroundDrawable(getResources().getDrawable(R.drawable.gift_card_invalid_icon));
        cardGiftCardNotification.postDelayed(new Runnable()
        {
            @Override
            public void run()
            {
                showOrderStatus();

            }
        }, 2000);

        AnalyticsTracker.trackGiftCardApply(false);
    }


    /**
     * Despite its name, this only hides the notification card.
     */
    private void showOrderStatus()
    {
        cardGiftCardNotification.setVisibility(View.GONE);
    }


}
