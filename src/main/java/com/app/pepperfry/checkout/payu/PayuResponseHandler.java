/*
 * Receives the payment SDK's payment-related-details reply for a fragment and, on success,
 * forwards the stored params, config and order to the callback. The caller must fill the public
 * fields before the reply arrives, because the handler only reads them.
 */
package com.app.pepperfry.checkout.payu;

import com.app.pepperfry.R;
import com.app.pepperfry.common.base.ui.ToolbarFragment;
import com.app.pepperfry.common.mvp.BaseView;
import com.app.pepperfry.common.util.IntentUtils;
import com.app.pepperfry.data.api.model.PaymentData;

public final class PayuResponseHandler implements com.payu.india.Interfaces.PaymentRelatedDetailsListener {

    public com.payu.india.Model.PayuHashes paymentDetails;
    public PaymentData order;
    public com.payu.india.Model.PayuConfig paymentData;
    public com.payu.india.Model.PaymentParams paymentParams;
    public String transactionId;
    public String mode;
    public BaseView loader;
    public ToolbarFragment fragment;
    public PayuSuccessCallback callback;

    @Override
    public final void onPaymentRelatedDetailsResponse(com.payu.india.Model.PayuResponse response) {
        // Nothing happens, not even dismissing the loader, once the fragment is null or has no
        // context.
        if (fragment == null || fragment.getContext() == null) return;
        dismissLoader();
        try {
            // Status code 0 counts as success, while a missing status counts as failure and shows
            // the toast.
            boolean isPaymentSuccessful = response.getResponseStatus() != null && response.getResponseStatus().getCode() == 0;
            if (isPaymentSuccessful) {
                if (callback != null) {
                    // The payment hash from paymentDetails is copied into the params before they
                    // go to the callback.
                    paymentParams.setHash(paymentDetails.getPaymentHash());
                    paymentData.setData(null);
                    callback.onPaymentSuccess(paymentParams, paymentData, order);
                }
            } else {
                IntentUtils.showToast(fragment.getContext(), fragment.getResources().getString(R.string.payment_failed));
            }
        } catch (Exception e) {
            // Any exception, such as one from a field left null, is printed, and the callback or
            // toast after that point is skipped.
            e.printStackTrace();
        }
    }

    public final void dismissLoader() {
        if (loader != null) loader.onStart2();
    }

    public interface PayuSuccessCallback {
        void onPaymentSuccess(com.payu.india.Model.PaymentParams payemntparam, com.payu.india.Model.PayuConfig payuresponse, PaymentData orderData);
    }

}
