package com.payu.india.Tasks;

import android.os.AsyncTask;

import com.payu.india.Interfaces.PaymentRelatedDetailsListener;
import com.payu.india.Model.PayuConfig;
import com.payu.india.Model.PayuResponse;
import com.payu.india.Model.PostData;

/**
 * Stand-in for PayU's GetPaymentRelatedDetailsTask (the PayU SDK is not served and its server
 * can't be reached here). It never reports success on its own: the answer is an error naming the
 * unreachable gateway, unless a test has set another answer with answerInTests.
 */
public class GetPaymentRelatedDetailsTask extends AsyncTask<PayuConfig, String, PayuResponse> {
    private static PayuResponse testAnswer;
    private final PaymentRelatedDetailsListener listener;

    public GetPaymentRelatedDetailsTask(PaymentRelatedDetailsListener listener) {
        this.listener = listener;
    }

    /** For tests only: the answer the following tasks give (null restores the error). */
    public static synchronized void answerInTests(PayuResponse answer) {
        testAnswer = answer;
    }

    @Override
    protected PayuResponse doInBackground(PayuConfig... configs) {
        synchronized (GetPaymentRelatedDetailsTask.class) {
            if (testAnswer != null) {
                return testAnswer;
            }
        }
        PostData status = new PostData();
        status.setCode(1);
        status.setStatus("ERROR");
        status.setResult("the PayU server can't be reached from here");
        PayuResponse response = new PayuResponse();
        response.setResponseStatus(status);
        return response;
    }

    @Override
    protected void onPostExecute(PayuResponse response) {
        listener.onPaymentRelatedDetailsResponse(response);
    }
}
