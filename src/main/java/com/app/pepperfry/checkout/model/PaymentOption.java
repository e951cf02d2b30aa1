/*
 * Gson model of one payment choice or EMI plan. It holds label and image, gateway, tenure, rate,
 * and payable, discount, interest and installment text, plus optional promo details with a terms
 * URL and a message. options nests further PaymentOption objects, so a choice can carry its own
 * sub-list.
 */
package com.app.pepperfry.checkout.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public final class PaymentOption
{
    @SerializedName("label")
    public String label;

    @SerializedName("image")
    public String image;

    @SerializedName("min_amount")
    private String minAmount;

    @SerializedName("options")
    public List<PaymentOption> options;

    @SerializedName("name")
    private String name;

    @SerializedName("payment_id")
    public int paymentId;

    @SerializedName("tenure")
    public String tenure;

    @SerializedName("rate")
    public float rate;

    @SerializedName("payable")
    public String payable;

    @SerializedName("emi_discount")
    public String emiDiscount;

    @SerializedName("interest")
    public String interest;

    @SerializedName("installment")
    public String installment;

    @SerializedName("gateway_name")
    public String gatewayName;

    @SerializedName("promo_details")
    public PromoDetails promoDetails;

    public boolean isSelected;

    public String cardPosition;

    /**
     * Prints the nested options through their own toString, so a deep tree gives a long string.
     * gatewayName and promoDetails are left out.
     */
    @Override
    public final String toString()
    {
        return "PaymentOptionListModel{" +
                "label='" + label + '\'' +
                ", image='" + image + '\'' +
                ", minAmount='" + minAmount + '\'' +
                ", paymentListOptionModel=" + options +
                ", name='" + name + '\'' +
                ", paymentId=" + paymentId +
                ", tenure='" + tenure + '\'' +
                ", rate=" + rate +
                ", payable='" + payable + '\'' +
                ", emiDiscount='" + emiDiscount + '\'' +
                ", interest='" + interest + '\'' +
                ", installment='" + installment + '\'' +
                ", isSelected=" + isSelected +
                ", cardPosition='" + cardPosition + '\'' +
                '}';
    }



    public static final class PromoDetails
    {
        @SerializedName("tnc_url")
        public String tncUrl;
        @SerializedName("message")
        public String message;
    }
}
