/*
 * Holds one product entry for Gson with id, paging, quantity, discount and removal reason, created
 * publicly only through the masked constructor or the no-argument form.
 */
package com.app.pepperfry.analytics.lms;

import com.google.gson.annotations.SerializedName;

public final class ProductItem {
    @SerializedName("product_id")
    public final String productId;
    @SerializedName("qty")
    private Integer qty;
    @SerializedName("item_discount")
    private final String itemDiscount;
    @SerializedName("reason_to_remove_from_cart")
    private String reasonToRemoveFromCart;
    @SerializedName("page_no")
    private final Integer pageNo;
    @SerializedName("page_position")
    private final Integer pagePosition;

    private ProductItem(String productId, Integer pageNo, Integer pagePosition, Integer qty, String itemDiscount) {
        this.productId = productId;
        this.pageNo = pageNo;
        this.pagePosition = pagePosition;
        this.qty = qty;
        this.itemDiscount = itemDiscount;
    }

    // Each set bit of mask replaces the matching argument with null.
    public ProductItem(String productId, Integer pageNo, Integer pagePosition, Integer qty, String itemDiscount, int mask) {
        // Bit 8 is skipped, so quantity uses 16 and discount uses 32; no constructor sets
        // reasonToRemoveFromCart, which starts null.
        this((mask & 1) != 0 ? null : productId, (mask & 2) != 0 ? null : pageNo, (mask & 4) != 0 ? null : pagePosition, (mask & 16) != 0 ? null : qty, (mask & 32) != 0 ? null : itemDiscount);
    }

    public ProductItem() {
        // Mask 63 sets every tested bit, so all five fields start null.
        this(null, null, null, null, null, 63);
    }
}
