package com.payu.india.PostParams;

import com.payu.india.Model.PaymentParams;
import com.payu.india.Model.PostData;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for PayU's PaymentPostParams (the PayU SDK is not served here): checks the mandatory
 * values and builds the payment form for the chosen mode ("CC", "EMI", "NB", "PAYU_MONEY"). It
 * only builds the form; nothing is paid.
 */
public class PaymentPostParams {
    private final PaymentParams params;
    private final String paymentMode;

    public PaymentPostParams(PaymentParams params, String paymentMode) {
        this.params = params;
        this.paymentMode = paymentMode;
    }

    public PostData getPaymentPostParams() {
        Map<String, String> form = new LinkedHashMap<>(params.getPostFields());
        List<String> required = new ArrayList<>(Arrays.asList("key", "txnid", "amount", "productinfo", "firstname",
                "email", "surl", "furl", "hash"));
        if ("CC".equals(paymentMode) || "EMI".equals(paymentMode)) {
            required.addAll(Arrays.asList("ccnum", "ccname", "ccvv", "ccexpmon", "ccexpyr"));
        }
        boolean wallet = "PAYU_MONEY".equals(paymentMode);
        form.put("pg", wallet ? "wallet" : paymentMode);
        if (wallet || "CC".equals(paymentMode)) {
            form.put("bankcode", wallet ? "payuw" : "CC");
        }
        return PostData.form(form, required);
    }
}
