/*
 * Holds the full parsed registry details page: URLs, images and header text, the user type and
 * profile, gift card and contributor blocks, a purchase block, steps, products, FAQ, sort options,
 * a share URL and three dialogs. It also has two int bottom-action fields with no JSON key. equals
 * compares all nineteen fields and hashCode folds the same nineteen in the same order, so adding a
 * field means updating both, and toString as well. Equality of each nested value depends on that
 * type's own equals.
 */
package com.app.pepperfry.registry.model;

import com.app.pepperfry.giftregistry.landing.models.DialogModel;
import com.app.pepperfry.giftregistry.landing.models.LinkAction;
import com.app.pepperfry.giftregistry.landing.models.StepsModel;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public final class RegistryDetailsModel {
    /**
     * A single shared instance created with byte 0 through the public marker constructor;
     * ConstructorMarker has no fields, so it holds no state.
     */
    public static final ConstructorMarker defaultInstance = new ConstructorMarker((byte) 0);
    @SerializedName("clp_url")
    public String clpUrl;
    @SerializedName("bg_image")
    public String topImage;
    /**
     * Boxed, so it can be null as well as a number. Null and 0 both add 0 to hashCode, yet equals
     * counts them as different.
     */
    @SerializedName("user_type")
    public Integer userType;
    @SerializedName("profile")
    public RegistryProfileModel profile;
    @SerializedName("header")
    public String header;
    @SerializedName("image")
    public String image;
    @SerializedName("giftcard_header")
    public LinkAction giftCardHeader;
    /**
     * The contributor_info key maps to a GiftCardTransferModel, whose equals is identity-based.
     * Two separately parsed details objects with the same contributor data therefore compare
     * unequal here.
     */
    @SerializedName("contributor_info")
    public GiftCardTransferModel contributionInfo;
    @SerializedName("buy_giftcard")
    public BuyGiftCardModel buyGiftCard;
    @SerializedName("steps")
    public StepsModel steps;
    /**
     * Uses the same JSON keys, products and sort_content, and the same list types as
     * RegistryDetailsPartialModel.
     */
    @SerializedName("products")
    public List<ProductItem> products;
    @SerializedName("faq")
    public RegistryFaqModel faq;
    @SerializedName("sort_content")
    public List<RegistrySortModel> sortContent;
    @SerializedName("share_url")
    public String shareUrl;
    /**
     * Three dialog models are read from separate keys: unfollow_dialog,
     * remove_dialog_with_contribution and remove_dialog.
     */
    @SerializedName("unfollow_dialog")
    public DialogModel unfollowDialog;
    @SerializedName("remove_dialog_with_contribution")
    public DialogModel removeDialogWithContribution;
    @SerializedName("remove_dialog")
    public DialogModel removeDialog;
    /**
     * Two plain ints with no JSON key annotation. They default to 0 and take part in equals,
     * hashCode and toString like the parsed fields.
     */
    public int primaryBottomAction;
    public int secondaryBottomAction;

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        } else {
            if (object instanceof RegistryDetailsModel) {
                RegistryDetailsModel other = (RegistryDetailsModel)object;
                // Any of nineteen checks failing returns false. Reference fields use null-safe
                // equality and the two ints use !=. The order affects only how soon a mismatch is
                // found, not the result.
                if ((Intrinsics.areEqual(this.clpUrl, other.clpUrl) ^ true) || (Intrinsics.areEqual(this.topImage, other.topImage) ^ true) || (Intrinsics.areEqual(this.userType, other.userType) ^ true) || (Intrinsics.areEqual(this.profile, other.profile) ^ true) || (Intrinsics.areEqual(this.header, other.header) ^ true) || (Intrinsics.areEqual(this.image, other.image) ^ true) || (Intrinsics.areEqual(this.giftCardHeader, other.giftCardHeader) ^ true) || (Intrinsics.areEqual(this.contributionInfo, other.contributionInfo) ^ true) || (Intrinsics.areEqual(this.buyGiftCard, other.buyGiftCard) ^ true) || (Intrinsics.areEqual(this.steps, other.steps) ^ true) || (Intrinsics.areEqual(this.products, other.products) ^ true) || (Intrinsics.areEqual(this.faq, other.faq) ^ true) || (Intrinsics.areEqual(this.sortContent, other.sortContent) ^ true) || (Intrinsics.areEqual(this.shareUrl, other.shareUrl) ^ true) || (Intrinsics.areEqual(this.unfollowDialog, other.unfollowDialog) ^ true) || (Intrinsics.areEqual(this.removeDialogWithContribution, other.removeDialogWithContribution) ^ true) || (Intrinsics.areEqual(this.removeDialog, other.removeDialog) ^ true) || (this.primaryBottomAction != other.primaryBottomAction) || (this.secondaryBottomAction != other.secondaryBottomAction)) {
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
        // Example: with every reference null, primaryBottomAction 2 and secondaryBottomAction 3,
        // the fold stays 0 through removeDialog, then becomes 2, then 62, then 65. Large values
        // wrap silently in int arithmetic, which still gives a valid hash.
        int fieldHash = this.clpUrl != null ? this.clpUrl.hashCode() : 0;
        int result = fieldHash * 31;
        fieldHash = this.topImage != null ? this.topImage.hashCode() : 0;
        result += fieldHash;
        result *= 31;
        fieldHash = this.userType != null ? this.userType.hashCode() : 0;
        result += fieldHash;
        result *= 31;
        fieldHash = this.profile != null ? this.profile.hashCode() : 0;
        result += fieldHash;
        result *= 31;
        fieldHash = this.header != null ? this.header.hashCode() : 0;
        result += fieldHash;
        result *= 31;
        fieldHash = this.image != null ? this.image.hashCode() : 0;
        result += fieldHash;
        result *= 31;
        fieldHash = this.giftCardHeader != null ? this.giftCardHeader.hashCode() : 0;
        result += fieldHash;
        result *= 31;
        fieldHash = this.contributionInfo != null ? this.contributionInfo.hashCode() : 0;
        result += fieldHash;
        result *= 31;
        fieldHash = this.buyGiftCard != null ? this.buyGiftCard.hashCode() : 0;
        result += fieldHash;
        result *= 31;
        fieldHash = this.steps != null ? this.steps.hashCode() : 0;
        result += fieldHash;
        result *= 31;
        fieldHash = this.products != null ? this.products.hashCode() : 0;
        result += fieldHash;
        result *= 31;
        fieldHash = this.faq != null ? this.faq.hashCode() : 0;
        result += fieldHash;
        result *= 31;
        fieldHash = this.sortContent != null ? this.sortContent.hashCode() : 0;
        result += fieldHash;
        result *= 31;
        fieldHash = this.shareUrl != null ? this.shareUrl.hashCode() : 0;
        result += fieldHash;
        result *= 31;
        fieldHash = this.unfollowDialog != null ? this.unfollowDialog.hashCode() : 0;
        result += fieldHash;
        result *= 31;
        fieldHash = this.removeDialogWithContribution != null ? this.removeDialogWithContribution.hashCode() : 0;
        result += fieldHash;
        result *= 31;
        fieldHash = this.removeDialog != null ? this.removeDialog.hashCode() : 0;
        result += fieldHash;
        result *= 31;
        result += this.primaryBottomAction;
        result *= 31;
        return result + this.secondaryBottomAction;
    }

    @Override
    public final String toString() {
        // Some labels differ from the field names (regProfile, giftCardReceived, contribution,
        // sort), so searching logs by field name can miss them.
        return "RegistryDetailsModel(clpUrl=" + this.clpUrl + ", topImage=" + this.topImage + ", userType=" + this.userType + ", regProfile=" + this.profile + ", header=" + this.header + ", image=" + this.image + ", giftCardReceived=" + this.giftCardHeader + ", contribution=" + this.contributionInfo + ", buyGiftCard=" + this.buyGiftCard + ", steps=" + this.steps + ", products=" + this.products + "" + this.faq + ", sort=" + this.sortContent + ", shareUrl=" + this.shareUrl + ", unfollowDialog=" + this.unfollowDialog + ", removeDialogWithContri=" + this.removeDialogWithContribution + ", removeDialog=" + this.removeDialog + ", primaryBottomAction=" + this.primaryBottomAction + ", secondaryBottomAction=" + this.secondaryBottomAction + ")";
    }

    // Class-level companion holder; the byte parameter only marks the public constructor.
    public static final class ConstructorMarker {
        /**
         * Reached only through the byte overload, which ignores its argument.
         */
        private ConstructorMarker() {
        }

        public ConstructorMarker(byte marker) {
            this();
        }
    }
}
