/*
 * Collects one Floodlight conversion as public string fields. builder().build(event) turns them
 * into the map that Google Tag Manager's DataLayer takes, with the event name under "event" and
 * each field under a key spelled like the field. The builder reads the fields only when build
 * runs, so fields set after builder() still reach the map.
 */
package com.app.pepperfry.common.analytics;

import com.google.android.gms.tagmanager.DataLayer;

import java.util.Map;

/**
 * The values of one Floodlight event; the builder pushes them to the data layer under their own names.
 */
public final class FloodlightParams {
    public String orderId;
    public String productId;
    public String productCategory;
    public String productBrands;
    public String productSubCategory;
    public String productSku;
    public String productName;
    public String productPrice;
    public String productAmount;
    public String productQuantity;
    public String quantity;
    public String totalAmount;
    public String salesAmount;
    public String deliveryDate;
    public String paymentType;

    /**
     * The Builder wraps this instance itself, not a copy.
     */
    public Builder builder() {
        return new Builder(this);
    }

    public static final class Builder {
        private final FloodlightParams params;

        Builder(FloodlightParams params) {
            this.params = params;
        }

        public Map<String, Object> build(String namedEvent) {
            // DataLayer.mapOf takes alternating keys and values, and any field never set goes in
            // as a null value.
            return DataLayer.mapOf("event", namedEvent, "orderId", params.orderId,
                    "productId", params.productId, "productCategory", params.productCategory,
                    "productBrands", params.productBrands, "productSubCategory", params.productSubCategory,
                    "productSku", params.productSku, "productName", params.productName,
                    "productPrice", params.productPrice, "productAmount", params.productAmount,
                    "productQuantity", params.productQuantity, "quantity", params.quantity,
                    "totalAmount", params.totalAmount, "salesAmount", params.salesAmount,
                    "deliveryDate", params.deliveryDate, "paymentType", params.paymentType);
        }
    }
}
