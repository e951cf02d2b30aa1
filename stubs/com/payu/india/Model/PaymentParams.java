package com.payu.india.Model;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in for PayU's PaymentParams (the PayU SDK is not served here): keeps each value under the
 * name PayU's payment form gives it.
 */
public class PaymentParams {
    private final Map<String, String> fields = new LinkedHashMap<>();

    /** The values set so far, by form field name (read by PaymentPostParams). */
    public Map<String, String> getPostFields() {
        return fields;
    }

    /**
     * Only these two values can be read back; PayU's class has a getter for each value it sets.
     */
    public String getKey() { return fields.get("key"); }
    public String getUserCredentials() { return fields.get("user_credentials"); }

    public void setKey(String value) { fields.put("key", value); }
    public void setTxnId(String value) { fields.put("txnid", value); }
    public void setAmount(String value) { fields.put("amount", value); }
    public void setProductInfo(String value) { fields.put("productinfo", value); }
    public void setFirstName(String value) { fields.put("firstname", value); }
    public void setLastName(String value) { fields.put("lastname", value); }
    public void setEmail(String value) { fields.put("email", value); }
    public void setPhone(String value) { fields.put("phone", value); }
    public void setAddress1(String value) { fields.put("address1", value); }
    public void setCity(String value) { fields.put("city", value); }
    public void setSurl(String value) { fields.put("surl", value); }
    public void setFurl(String value) { fields.put("furl", value); }
    public void setHash(String value) { fields.put("hash", value); }
    public void setUdf1(String value) { fields.put("udf1", value); }
    public void setUdf2(String value) { fields.put("udf2", value); }
    public void setUdf3(String value) { fields.put("udf3", value); }
    public void setUdf4(String value) { fields.put("udf4", value); }
    public void setUdf5(String value) { fields.put("udf5", value); }
    public void setUserCredentials(String value) { fields.put("user_credentials", value); }
    public void setOfferKey(String value) { fields.put("offer_key", value); }
    public void setBankCode(String value) { fields.put("bankcode", value); }
    public void setCardNumber(String value) { fields.put("ccnum", value); }
    public void setNameOnCard(String value) { fields.put("ccname", value); }
    public void setCvv(String value) { fields.put("ccvv", value); }
    public void setExpiryMonth(String value) { fields.put("ccexpmon", value); }
    public void setExpiryYear(String value) { fields.put("ccexpyr", value); }
}
