/*
 * Holds a parsed list of gift cards with a header text and a total count, and gives both the list
 * and each card value-based equality, hashing and text built from every field. GiftCardItem is the
 * element type of the list, so list equality and hashing in the outer class go through the item
 * methods below.
 */
package com.app.pepperfry.registry.giftcard;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public final class GiftCardsModel {
    @SerializedName("header")
    public String header;
    /**
     * The total is a separate JSON value and is not derived from the list size; equals and
     * hashCode compare it on its own.
     */
    @SerializedName("total")
    private int total;
    @SerializedName("giftcards")
    public List<GiftCardItem> giftcards;

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        } else {
            if (object instanceof GiftCardsModel) {
                GiftCardsModel other = (GiftCardsModel)object;
                // areEqual treats two nulls as equal and otherwise calls equals on the first
                // value; XOR with true negates that, so any single mismatch returns false.
                if ((Intrinsics.areEqual(this.header, other.header) ^ true) || (this.total != other.total) || (Intrinsics.areEqual(this.giftcards, other.giftcards) ^ true)) {
                    return false;
                }

                return true;
            } else {
                return false;
            }
        }
    }

    @Override
    public final int hashCode() {
        // Folds header, total and the list with a 31 multiplier in that order, and null fields add
        // 0. Example: header null, total 5, list null gives 0, then 5, then 155, then 155.
        int fieldHash = this.header != null ? this.header.hashCode() : 0;
        int result = fieldHash * 31;
        result += this.total;
        result *= 31;
        fieldHash = this.giftcards != null ? this.giftcards.hashCode() : 0;
        return result + fieldHash;
    }

    @Override
    public final String toString() {
        return "GRRecGiftCardModel(header=" + this.header + ", total=" + this.total + ", list=" + this.giftcards + ")";
    }

    public static final class GiftCardItem {
        @SerializedName("contributors_text")
        public String contributorsText;
        @SerializedName("bg_image")
        public String bgImage;
        @SerializedName("giftcard_amount")
        public int giftcardAmount;
        @SerializedName("giftcard_balance")
        public int giftcardBalance;
        @SerializedName("giftcard_number")
        public String giftcardNumber;
        /**
         * Plain flag with no JSON key annotation; it still takes part in equals, hashCode and
         * toString.
         */
        public boolean pinResent;

        @Override
        public final boolean equals(Object object) {
            if (this == object) {
                return true;
            } else {
                if (object instanceof GiftCardItem) {
                    GiftCardItem other = (GiftCardItem)object;
                    if ((Intrinsics.areEqual(this.bgImage, other.bgImage) ^ true) || (Intrinsics.areEqual(this.contributorsText, other.contributorsText) ^ true) || (this.giftcardAmount != other.giftcardAmount) || (this.giftcardBalance != other.giftcardBalance) || (Intrinsics.areEqual(this.giftcardNumber, other.giftcardNumber) ^ true) || (this.pinResent != other.pinResent)) {
                        return false;
                    }

                    return true;
                } else {
                    return false;
                }
            }
        }

        @Override
        public final int hashCode() {
            // The order is bgImage, contributorsText, amount, balance, number, then pinResent as 1
            // or 0, and reordering these lines changes every hash. Example with only
            // giftcardAmount 2 set: 0, 0, 2, 62, 1922, then 59582.
            int fieldHash = this.bgImage != null ? this.bgImage.hashCode() : 0;
            int result = fieldHash * 31;
            fieldHash = this.contributorsText != null ? this.contributorsText.hashCode() : 0;
            result += fieldHash;
            result *= 31;
            result += this.giftcardAmount;
            result *= 31;
            result += this.giftcardBalance;
            result *= 31;
            fieldHash = this.giftcardNumber != null ? this.giftcardNumber.hashCode() : 0;
            result += fieldHash;
            return result * 31 + (this.pinResent ? 1 : 0);
        }

        @Override
        public final String toString() {
            return "GiftCardItemModel(image=" + this.bgImage + ", contributors=" + this.contributorsText + ", amount=" + this.giftcardAmount + ", balance=" + this.giftcardBalance + ", number=" + this.giftcardNumber + ", pinResent=" + this.pinResent + ")";
        }
    }
}
