package com.payu.india.Interfaces;

import com.payu.india.Model.PayuResponse;

/** Stand-in for PayU's PaymentRelatedDetailsListener (the PayU SDK is not served here). */
public interface PaymentRelatedDetailsListener {
    void onPaymentRelatedDetailsResponse(PayuResponse payuResponse);
}
