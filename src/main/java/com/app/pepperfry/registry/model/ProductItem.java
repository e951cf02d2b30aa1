package com.app.pepperfry.registry.model;

import com.app.pepperfry.R;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One product of a gift registry as the details list shows it. Totals, discount and the purchased
 * state are computed from the prices and quantities.
 */
public final class ProductItem implements Serializable {
    @SerializedName("id") public int id;
    @SerializedName("registry_id") public String registryId;
    @SerializedName("product_id") public String productId;
    @SerializedName("title") public String title;
    @SerializedName("image_url") public String imageUrl;
    @SerializedName("url") public String url;
    @SerializedName("offer_price") public int offerPrice;
    @SerializedName("mrp_price") public int mrpPrice;
    @SerializedName("quantity") public int quantity;
    @SerializedName("min_quantity") public int minQuantity = 1;
    @SerializedName("purchased_quantity") public int purchasedQuantity;
    @SerializedName("contributors_count") public int contributorsCount;
    @SerializedName("show_quantity") public boolean showQuantity;
    @SerializedName("show_share_delete") public boolean showShareDelete;
    @SerializedName("is_delete_action") public boolean isDeleteAction;
    @SerializedName("left_action") public Action leftAction;
    @SerializedName("right_action") public Action rightAction;
    @SerializedName("contribution_info") public ContributionInfo contributionInfo;

    public int getTotalPrice() {
        return offerPrice * quantity;
    }

    public int getDiscountAmount() {
        return (mrpPrice - offerPrice) * quantity;
    }

    /** Every wished unit has been bought. */
    public boolean isDimmed() {
        return quantity > 0 && purchasedQuantity >= quantity;
    }

    public int getStatusRes() {
        return isDimmed() ? R.string.purchased_items : 0;
    }

    public int getStatusColor() {
        return R.color.color_grey;
    }

    /** A button under the product: its text and whether it can be tapped. */
    public static final class Action implements Serializable {
        @SerializedName("type") public String type;
        @SerializedName("label") public String label;
        @SerializedName("enabled") public boolean enabled;
    }

    /** Progress of the contributions towards buying the product out. */
    public static final class ContributionInfo implements Serializable {
        @SerializedName("buy_it_out_text") public String buyItOutText;
        @SerializedName("info_text") public String infoText;
        @SerializedName("max_progress") public int maxProgress;
        @SerializedName("progress") public int progress;
    }
}
