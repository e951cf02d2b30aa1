/*
 * Builds the JSON request bodies for payment calls as strings, reading shared checkout state from
 * the AppSession singleton. Each builder puts its own payment entries into a payment_details
 * array, and most then add a wallet entry through appendConfiguredPayment. All of them run
 * addCommonFields for flags, the AppsFlyer id, LMS data and finance data. On a JSONException a
 * builder prints the trace and returns an empty string, so callers get either a full body or "".
 */
package com.app.pepperfry.checkout.model;

import android.content.Context;

import com.app.pepperfry.common.util.PrefUtils;
import com.app.pepperfry.common.util.StringUtils;
import com.app.pepperfry.recyclerview.LmsLogger;
import com.appsflyer.AppsFlyerLib;
import com.crashlytics.android.Crashlytics;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.app.pepperfry.util.AppSession;

public interface PaymentJsonBuilder
{
    /**
     * Switches to the gift-card body only when the caller asks for it and the session holds
     * non-empty gift-card details. Otherwise, for paymentId 12 and a wallet option of 5 with
     * amount 300, payment_details becomes [{payment_id:12},{payment_id:5,amount:300}]. With a
     * wallet option of 0, only the first entry remains.
     */
    static String buildPaymentDetails(int paymentId,boolean isGiftCardRequired, Context context)
    {
        if(isGiftCardRequired && StringUtils.isNonEmptyString(AppSession.getInstance().giftCardDetails))
        {
            return buildGiftCardPaymentDetails(paymentId,context);
        }
        JSONObject jsonObject = new JSONObject();
        JSONObject paymentDetailsJson;
        JSONArray  paymentDetailsArray = new JSONArray();

        try
        {
            paymentDetailsJson = new JSONObject();
            paymentDetailsJson.put("payment_id", paymentId);
            paymentDetailsArray.put(paymentDetailsJson);
            appendConfiguredPayment(paymentDetailsArray);

            addCommonFields(jsonObject, context);

            jsonObject.put("payment_details", paymentDetailsArray);

        }
        catch (JSONException e)
        {
            e.printStackTrace();

            return "";
        }

        return jsonObject.toString();
    }

    /**
     * Puts the chosen payment first. The gift-card entry comes next, with its id taken as a string
     * from the gc_payment_id preference alongside the session's card details. Any wallet entry
     * comes last.
     */
    static String buildGiftCardPaymentDetails(int paymentId,Context context)
    {
        JSONObject jsonObject = new JSONObject();
        JSONArray paymentDetailsArray = new JSONArray();

        JSONObject paymentDetailsJson1, paymentDetailsJson2;

        try
        {
            String giftCardPaymentId = PrefUtils.getString("gc_payment_id");
            paymentDetailsJson1 = new JSONObject();
            paymentDetailsJson1.put("payment_id", paymentId);

            paymentDetailsJson2 = new JSONObject();
            paymentDetailsJson2.put("payment_id", giftCardPaymentId);
            paymentDetailsJson2.put("gc_card_details", AppSession.getInstance().giftCardDetails);

            paymentDetailsArray.put(paymentDetailsJson1);
            paymentDetailsArray.put(paymentDetailsJson2);
            appendConfiguredPayment(paymentDetailsArray);

            addCommonFields(jsonObject, context);

            jsonObject.put("payment_details", paymentDetailsArray);

        }
        catch (JSONException e)
        {
            e.printStackTrace();
            return "";
        }

        return jsonObject.toString();
    }

    /**
     * Unlike the builder above, the payment id and gift-card details come from the caller, and the
     * id is written as a string.
     */
    static String buildGiftCardRequest(String paymentId, String giftCard, Context context)
    {
        JSONObject jsonObject = new JSONObject();
        JSONArray paymentDetailsArray = new JSONArray();

        try
        {
            JSONObject paymentDetails;
            paymentDetails = new JSONObject();
            paymentDetails.put("payment_id", paymentId);
            paymentDetails.put("gc_card_details", giftCard);

            paymentDetailsArray.put(paymentDetails);
            appendConfiguredPayment(paymentDetailsArray);

            addCommonFields(jsonObject, context);

            jsonObject.put("payment_details", paymentDetailsArray);

        }
        catch (JSONException e)
        {
            e.printStackTrace();
            return "";
        }

        return jsonObject.toString();
    }

    /**
     * Same payment_details as the plain builder, plus top-level otp and mobile values.
     */
    static String buildOtpPaymentDetails(int paymentId, String otpText, String mobileTextValue, Context context)
    {
        JSONObject jsonObject = new JSONObject();
        JSONObject paymentDetailsJson;
        JSONArray paymentDetailsArray = new JSONArray();

        try
        {
            paymentDetailsJson = new JSONObject();
            paymentDetailsJson.put("payment_id", paymentId);
            paymentDetailsArray.put(paymentDetailsJson);
            appendConfiguredPayment(paymentDetailsArray);
            addCommonFields(jsonObject, context);

            jsonObject.put("otp", otpText);
            jsonObject.put("mobile", mobileTextValue);
            jsonObject.put("payment_details", paymentDetailsArray);
        }
        catch (JSONException e)
        {
            e.printStackTrace();
            return "";
        }

        return jsonObject.toString();
    }

    /**
     * A single entry carrying both id and amount. No wallet entry is appended here.
     */
    static String buildAmountPaymentDetails(long paymentId, long amount, Context context)
    {
        JSONObject requestParams = new JSONObject();
        JSONArray array = new JSONArray();

        try
        {
            appendPaymentEntry(array, paymentId, amount);
            addCommonFields(requestParams, context);
            requestParams.put("payment_details", array);
        }
        catch (JSONException e)
        {
            e.printStackTrace();
            return "";
        }
        return requestParams.toString();
    }

    /**
     * A pfwalletOptionId of 0 means no wallet payment is set, so nothing is added.
     */
    static void appendConfiguredPayment(JSONArray paymentDetailsArray) throws JSONException
    {
        if (AppSession.getInstance().pfwalletOptionId == 0)
        {
            return;
        }
        // The wallet entry carries the session's pfwalletAmount as its amount and goes after the
        // entries already in the array.
        appendPaymentEntry(paymentDetailsArray, AppSession.getInstance().pfwalletOptionId, AppSession.getInstance().pfwalletAmount);
    }

    /**
     * Appends one object with payment_id and amount to the end of array.
     */
    static void appendPaymentEntry(JSONArray array, long paymentId, long amount) throws JSONException
    {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("payment_id", paymentId);
        jsonObject.put("amount", amount);
        array.put(jsonObject);
    }

    static void addCommonFields(JSONObject jsonObject, Context context) throws JSONException
    {
        jsonObject.put("is_grow_tree", AppSession.getInstance().isGrowTree);
        jsonObject.put("is_bank_promo", AppSession.getInstance().isBankPromo);
        // An AppsFlyer failure is logged to Crashlytics and swallowed, so the body is still built,
        // just without appsflyer_id.
        try
        {
            jsonObject.put("appsflyer_id", AppsFlyerLib.getInstance().getAppsFlyerUID(context));
        }
        catch (Exception exceptioin)
        {
            Crashlytics.logException(exceptioin);
        }

        // order_entity_id is sent only for L2P orders, and the same flag picks the l2p or direct
        // label passed to LmsLogger.
        if (AppSession.getInstance().isL2pOrder)
        {
            jsonObject.put("order_entity_id", AppSession.getInstance().orderEntityId);
        }

        LmsLogger.addLmsData(jsonObject, AppSession.getInstance().isL2pOrder ? "l2p" : "direct");

        // Finance data is read and added only when the session reports that it has some.
        if (AppSession.getInstance().hasFinanceData)
        {
            AppSession.getInstance().financeData.appendTo(jsonObject);
        }

    }

}
