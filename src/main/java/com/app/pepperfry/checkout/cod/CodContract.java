/*
 * Declares the COD OTP screen's contract: the presenter sends an OTP for a mobile number, and the
 * view receives either the parsed response or an error code and message.
 */
package com.app.pepperfry.checkout.cod;

import com.app.pepperfry.checkout.cod.model.CodOtpResponse;
import com.app.pepperfry.common.mvp.BasePresenter;
import com.app.pepperfry.common.mvp.ListingView;

public interface CodContract {

    abstract class CodBasePresenter extends BasePresenter<CodView> {
        public abstract void sendOtp(String mobileNumber);
    }

    interface CodView extends ListingView<Void> {
        void showOtp(CodOtpResponse otpResponse);

        void showError(int code, String message);
    }
}
