package com.payu.india.Payu;

/** Stand-in for PayU's PayuUtils (the PayU SDK is not served here): card issuer from the number. */
public class PayuUtils {

    /** The issuer code of a card number by its leading digits, or "" when none is known. */
    public String getIssuer(String cardNumber) {
        String n = cardNumber == null ? "" : cardNumber.replaceAll("[^0-9]", "");
        if (n.startsWith("4")) return "VISA";
        if (n.matches("^(508[5-9]|6069[89]|607|608|6521[5-9]|652[2-9]|6530|6531).*")) return "RUPAY";
        if (n.matches("^(5[1-5]|222[1-9]|22[3-9]|2[3-6]|27[01]|2720).*")) return "MAST";
        if (n.matches("^3[47].*")) return "AMEX";
        if (n.matches("^(30[0-5]|36|38|39).*")) return "DINR";
        if (n.startsWith("35")) return "JCB";
        if (n.matches("^(6304|6706|6709|6771).*")) return "LASER";
        if (n.matches("^(6011|64[4-9]|65).*")) return "DISCOVER";
        if (n.matches("^(50|5[6-9]|6).*")) return "MAES";
        return "";
    }
}
