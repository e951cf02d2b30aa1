/*
 * Holds a registry product's price breakdown as whole-number amounts that Gson fills from the
 * snake_case key on each field. The class declares no constructor, so every amount starts at 0
 * until set. equals, hashCode and toString all cover the same seven amounts, the private ones
 * included, so two breakdowns are equal only when every amount matches.
 */
package com.app.pepperfry.registry.model;

import com.google.gson.annotations.SerializedName;

public final class RegistryProductPartialModel {
    @SerializedName(value="item_total")
    public int itemTotal;
    /**
     * Private with no accessor in this class; within it they are read only by equals, hashCode and
     * toString.
     */
    @SerializedName(value="processing_fee")
    private int processingFee;
    @SerializedName(value="remaining_amount")
    public int remainingAmount;
    @SerializedName(value="shipping_amount")
    private int shippingAmount;
    @SerializedName(value="tax_amount")
    public int taxAmount;
    @SerializedName(value="total_discount")
    public int totalDiscount;
    @SerializedName(value="total_price")
    public int totalPrice;

    @Override
    public final boolean equals(Object object) {
        if (this != object) {
            if (object instanceof RegistryProductPartialModel) {
                RegistryProductPartialModel other = (RegistryProductPartialModel)object;
                boolean sameTotalPrice = this.totalPrice == other.totalPrice;
                boolean sameTaxAmount = this.taxAmount == other.taxAmount;
                boolean sameProcessingFee = this.processingFee == other.processingFee;
                boolean sameShippingAmount = this.shippingAmount == other.shippingAmount;
                boolean sameTotalDiscount = this.totalDiscount == other.totalDiscount;
                boolean sameItemTotal = this.itemTotal == other.itemTotal;
                boolean sameRemainingAmount = this.remainingAmount == other.remainingAmount;
                // All seven amounts must match; a single differing value, such as a taxAmount of
                // 10 against 0, makes the objects unequal.
                if (sameTotalPrice && sameTaxAmount && sameProcessingFee && sameShippingAmount && sameTotalDiscount && sameItemTotal && sameRemainingAmount) {
                    return true;
                } else {
                    return false;
                }
            } else {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int totalPrice = this.totalPrice;
        int taxAmount = this.taxAmount;
        int processingFee = this.processingFee;
        int shippingAmount = this.shippingAmount;
        int totalDiscount = this.totalDiscount;
        int itemTotal = this.itemTotal;
        int remainingAmount = this.remainingAmount;
        // Base-31 polynomial hash in field order, so totalPrice is weighted by 31 to the sixth
        // power; totalPrice 1 with every other amount 0 gives 887503681, and larger values wrap on
        // int overflow.
        return (((((totalPrice * 31 + taxAmount) * 31 + processingFee) * 31 + shippingAmount) * 31 + totalDiscount) * 31 + itemTotal) * 31 + remainingAmount;
    }

    @Override
    public final String toString() {
        return "RegistryProductPartialModel(totalPrice=" + this.totalPrice + ", taxAmount=" + this.taxAmount + ", processingFee=" + this.processingFee + ", shippingAmount=" + this.shippingAmount + ", totalDiscount=" + this.totalDiscount + ", itemTotal=" + this.itemTotal + ", remainingAmount=" + this.remainingAmount + ")";
    }
}
