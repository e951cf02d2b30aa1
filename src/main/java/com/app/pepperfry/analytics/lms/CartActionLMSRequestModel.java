/*
 * Holds a request body for a cart action that Gson serializes, with keys taken from each
 * @SerializedName and per-product category and paging data nested under product_data. Callers
 * build it through the masked public constructor. That constructor nulls selected optional
 * arguments and passes them to the private constructor, which rejects a null source or
 * addToCartSource. The public fields bucket_id, session_id, telemetry and timestamp stay writable
 * after construction. equals, hashCode and toString all cover the same nine fields in the same
 * order.
 */
package com.app.pepperfry.analytics.lms;

import kotlin.jvm.internal.Intrinsics;

import com.app.pepperfry.analytics.lms.LMSModel.Telemetry;
import com.google.gson.annotations.SerializedName;

import java.util.Map;

public final class CartActionLMSRequestModel {

    /**
     * Public and non-final, so it can be set after construction, as can sessionId, telemetry and
     * timestamp; any such write changes hashCode, so an instance should not be mutated while it
     * sits in a hash-based collection.
     */
    @SerializedName("bucket_id")
    public String bucketId;
    @SerializedName("add_to_cart_source")
    private final String addToCartSource;
    /**
     * Map values are CartProductData, which keeps Object's identity equals and hashCode, so two
     * models match on this field only when their maps hold the very same CartProductData
     * instances.
     */
    @SerializedName("product_data")
    private final Map<String, CartProductData> productData;
    @SerializedName("reason_to_remove_from_cart")
    private String reasonToRemoveFromCart;
    @SerializedName("session_id")
    public String sessionId;
    @SerializedName("source")
    private final String source;
    @SerializedName("telemetry")
    public Telemetry telemetry;
    @SerializedName("timestamp")
    public String timestamp;
    @SerializedName("total_results")
    private final Integer totalResults;

    private CartActionLMSRequestModel(Map<String, CartProductData> productData, String source, Integer totalResults, String addToCartSource, String reasonToRemoveFromCart, String timestamp, String sessionId, String bucketId, Telemetry telemetry) {
        // Only source and addToCartSource are checked; a null in either throws before any field is
        // assigned, while every other argument may be null.
        Intrinsics.checkParameterIsNotNull(source, "source");
        Intrinsics.checkParameterIsNotNull(addToCartSource, "addToCartSource");
        this.productData = productData;
        this.source = source;
        this.totalResults = totalResults;
        this.addToCartSource = addToCartSource;
        this.reasonToRemoveFromCart = reasonToRemoveFromCart;
        this.timestamp = timestamp;
        this.sessionId = sessionId;
        this.bucketId = bucketId;
        this.telemetry = telemetry;
    }

    // Each set bit of mask replaces the matching optional argument with null.
    public CartActionLMSRequestModel(Map productData, String source, Integer totalResults, String addToCartSource, String reasonToRemoveFromCart, String timestamp, String sessionId, String bucketId, Telemetry telemetry, int mask) {
        // Bits 1, 2, 4 and 8 are never tested, so productData, source, totalResults and
        // addToCartSource always pass through; for example mask 48 (16 + 32) drops
        // reasonToRemoveFromCart and timestamp but keeps sessionId, bucketId and telemetry.
        this(productData, source, totalResults, addToCartSource, (mask & 16) != 0 ? null : reasonToRemoveFromCart, (mask & 32) != 0 ? null : timestamp, (mask & 64) != 0 ? null : sessionId, (mask & 128) != 0 ? null : bucketId, (mask & 256) != 0 ? null : telemetry);
    }

    /**
     * One product entry of product_data: category levels l0 to l3 plus page_no and page_position,
     * all fixed at construction.
     */
    public static final class CartProductData {

        @SerializedName("l0")
        private final String level0;
        @SerializedName("l1")
        private final String level1;
        @SerializedName("l2")
        private final String level2;
        @SerializedName("l3")
        private final String level3;
        @SerializedName("page_no")
        private final int pageNo;

        public CartProductData(int pageNo, int pagePosition, String level0, String level1, String level2, String level3) {
            this.pageNo = pageNo;
            this.pagePosition = pagePosition;
            this.level0 = level0;
            this.level1 = level1;
            this.level2 = level2;
            this.level3 = level3;
        }

        /**
         * Shortcut for a page 1 entry: pagePosition 7 yields page_no 1, page_position 7 and all
         * four levels null.
         */
        public CartProductData(int pagePosition)
        {
            this(1, pagePosition, (String) null, (String) null, (String) null, (String) null);
        }
        @SerializedName("page_position")
        private final int pagePosition;
    }

    @Override
    public final boolean equals(Object obj) {
        // The same instance returns true at once; otherwise the other object must be a
        // CartActionLMSRequestModel and all nine fields must match under the null-safe
        // Intrinsics.areEqual, where two nulls count as equal.
        if (this != obj) {
            if (obj instanceof CartActionLMSRequestModel) {
                CartActionLMSRequestModel cartActionLMSRequestModel = (CartActionLMSRequestModel) obj;
                if (!Intrinsics.areEqual(this.productData, cartActionLMSRequestModel.productData) || !Intrinsics.areEqual((Object) this.source, (Object) cartActionLMSRequestModel.source) || !Intrinsics.areEqual(this.totalResults, cartActionLMSRequestModel.totalResults) || !Intrinsics.areEqual((Object) this.addToCartSource, (Object) cartActionLMSRequestModel.addToCartSource) || !Intrinsics.areEqual((Object) this.reasonToRemoveFromCart, (Object) cartActionLMSRequestModel.reasonToRemoveFromCart) || !Intrinsics.areEqual((Object) this.timestamp, (Object) cartActionLMSRequestModel.timestamp) || !Intrinsics.areEqual((Object) this.sessionId, (Object) cartActionLMSRequestModel.sessionId) || !Intrinsics.areEqual((Object) this.bucketId, (Object) cartActionLMSRequestModel.bucketId) || !Intrinsics.areEqual(this.telemetry, cartActionLMSRequestModel.telemetry)) {
                    return false;
                }
                return true;
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        Map<String, CartProductData> productData = this.productData;
        int telemetryHash = 0;
        // Each step adds the next field's hash, with null counting as 0, and then multiplies by
        // 31; telemetry is added last without a multiply, so productData's hash ends up weighted
        // by 31^8 and equal objects always hash alike.
        int productDataHash = (productData != null ? productData.hashCode() : 0) * 31;
        String source = this.source;
        int sourceHash = (productDataHash + (source != null ? source.hashCode() : 0)) * 31;
        Integer totalResults = this.totalResults;
        int totalResultsHash = (sourceHash + (totalResults != null ? totalResults.hashCode() : 0)) * 31;
        String addToCartSource = this.addToCartSource;
        int addToCartSourceHash = (totalResultsHash + (addToCartSource != null ? addToCartSource.hashCode() : 0)) * 31;
        String reasonToRemoveFromCart = this.reasonToRemoveFromCart;
        int reasonHash = (addToCartSourceHash + (reasonToRemoveFromCart != null ? reasonToRemoveFromCart.hashCode() : 0)) * 31;
        String timestamp = this.timestamp;
        int timestampHash = (reasonHash + (timestamp != null ? timestamp.hashCode() : 0)) * 31;
        String sessionId = this.sessionId;
        int sessionIdHash = (timestampHash + (sessionId != null ? sessionId.hashCode() : 0)) * 31;
        String bucketId = this.bucketId;
        int bucketIdHash = (sessionIdHash + (bucketId != null ? bucketId.hashCode() : 0)) * 31;
        Telemetry telemetry = this.telemetry;
        if (telemetry != null) {
            telemetryHash = telemetry.hashCode();
        }
        return bucketIdHash + telemetryHash;
    }

    @Override
    public final String toString() {
        return "CartActionLMSRequestModel(productData=" + this.productData + ", source=" + this.source + ", totalResults=" + this.totalResults + ", addToCartSource=" + this.addToCartSource + ", reasonToRemoveFromCart=" + this.reasonToRemoveFromCart + ", timestamp=" + this.timestamp + ", sessionId=" + this.sessionId + ", bucketId=" + this.bucketId + ", telemetry=" + this.telemetry + ")";
    }
}
