/*
 * Holds one analytics event body for Gson. It covers schema and source names, a product list,
 * device and session context, cart and category details and a map of listing products. Instances
 * come from the masked public constructor or from copy, which takes each field either from an
 * existing model or from a new argument and builds through create. Both paths end in the private
 * constructor, which rejects a null schema, source, subSource, eventType or listingProducts.
 * equals, hashCode and toString all walk the same 23 fields in the same order.
 */
package com.app.pepperfry.analytics.lms;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.List;

public final class LMSModel {

    @SerializedName("event_type")
    private final String eventType;
    /**
     * Category levels l0 to l3 have no setters, so only the constructors or copy set them; the
     * masked constructor nulls each one with its own bit.
     */
    @SerializedName("l0")
    private String Level0;
    @SerializedName("l1")
    private String Level1;
    @SerializedName("l2")
    private String Level2;
    @SerializedName("l3")
    private String Level3;
    @SerializedName("action")
    private String productAction;
    @SerializedName("add_to_cart_source")
    private String addToCartSource;
    @SerializedName("cart_id")
    private String cartId;
    @SerializedName("event_source")
    private String eventSource;
    @SerializedName("total_results")
    private Integer totalResults;
    public final HashMap<String, ProductItem> listingProducts;

    /**
     * Stores every argument as given without copying, so the products list and listingProducts map
     * stay shared with the caller, and later changes to them show up in this model's hashCode,
     * equals and output.
     */
    private LMSModel(String schema, String source, String subSource, String eventType, List<ProductItem> products, String appVersion, String platform, String timestamp, Telemetry telemetry, String userId, String sessionId, String bucketId, SysLogData sysLogData, String productAction, String addToCartSource, String cartId, String eventSource, String level0, String level1, String level2, String level3, Integer totalResults, HashMap<String, ProductItem> listingProducts) {
        Intrinsics.checkParameterIsNotNull(schema, "schema");
        Intrinsics.checkParameterIsNotNull(source, "source");
        Intrinsics.checkParameterIsNotNull(subSource, "subSource");
        Intrinsics.checkParameterIsNotNull(eventType, "eventType");
        Intrinsics.checkParameterIsNotNull(listingProducts, "listingProducts");
        this.schema = schema;
        this.source = source;
        this.subSource = subSource;
        this.eventType = eventType;
        this.products = products;
        this.appVersion = appVersion;
        this.platform = platform;
        this.timestamp = timestamp;
        this.telemetry = telemetry;
        this.userId = userId;
        this.sessionId = sessionId;
        this.bucketId = bucketId;
        this.sysLogData = sysLogData;
        this.productAction = productAction;
        this.addToCartSource = addToCartSource;
        this.cartId = cartId;
        this.eventSource = eventSource;
        this.Level0 = level0;
        this.Level1 = level1;
        this.Level2 = level2;
        this.Level3 = level3;
        this.totalResults = totalResults;
        this.listingProducts = listingProducts;
    }

    /**
     * The public, non-final fields from here through appVersion are left null by the masked
     * constructor. They hold data only once set from outside or carried over by copy, and any
     * write changes hashCode and equals.
     */
    @SerializedName("syslog_data")
    public SysLogData sysLogData;
    @SerializedName("bucket_id")
    public String bucketId;
    @SerializedName("session_id")
    public String sessionId;
    @SerializedName("user_id")
    public String userId;
    @SerializedName("telemetry")
    public Telemetry telemetry;
    @SerializedName("timestamp")
    public String timestamp;
    @SerializedName("platform")
    public String platform;
    @SerializedName("app_version")
    public String appVersion;
    /**
     * Serialized under productIds, although each element is a full ProductItem; may be null, since
     * no check covers it.
     */
    @SerializedName("productIds")
    public final List<ProductItem> products;
    @SerializedName("sub_source")
    private final String subSource;
    @SerializedName("source")
    private final String source;
    @SerializedName("schema_name")
    public final String schema;

    /**
     * Pairs each cart change with the lowercase string returned by getValue; for example, REMOVED
     * gives "removed".
     */
    public enum CartChangeType {
        ADDED("added"),
        REMOVED("removed");

        private final String value;

        CartChangeType(String value) {
            this.value = value;
        }

        public final String getValue() {
            return this.value;
        }
    }

    /**
     * Both battery and network are required. Telemetry does not override equals or hashCode, so
     * model equality on telemetry is by reference.
     */
    public static final class Telemetry {

        @SerializedName("battery")
        private final Battery battery;
        @SerializedName("network")
        private final String network;

        public Telemetry(Battery battery, String network) {
            Intrinsics.checkParameterIsNotNull(battery, "battery");
            Intrinsics.checkParameterIsNotNull(network, "network");
            this.battery = battery;
            this.network = network;
        }

        public static final class Battery {

            @SerializedName("level")
            private final String level;

            /**
             * level must be non-null; the int constructor is the only caller here, so level always
             * ends in a percent sign.
             */
            private Battery(String level) {
                Intrinsics.checkParameterIsNotNull(level, "level");
                this.level = level;
            }

            /**
             * Appends a percent sign with no range check, so 45 gives "45%" and -1 gives "-1%".
             */
            public Battery(int percent) {
                this(String.valueOf(percent) + "%");
            }
        }

    }

    /**
     * mid may be null; the private no-argument constructor builds exactly that null-mid instance.
     */
    public static final class SysLogData {

        @SerializedName("mid")
        private final String mid;

        public SysLogData(String mid) {
            this.mid = mid;
        }

        private SysLogData() {
            this((String) null);
        }
    }

    // Each set bit of mask replaces the matching argument with its default; the other optional fields start as null.
    public LMSModel(String schema, String source, String subSource, String eventType, List products, String productAction, String cartId, String eventSource, String level0, String level1, String level2, String level3, Integer totalResults, HashMap listingProducts, int mask) {
        // Bit values follow the parameter order of the private constructor, the same layout copy
        // uses: 1 is schema, 8192 productAction, 32768 cartId through 2097152 totalResults, and
        // 4194304 listingProducts. Bits 2, 4, 8 and 16 (source, subSource, eventType, products)
        // are never tested, and appVersion through sysLogData plus addToCartSource have no
        // argument here and become null. For example, mask 4194305 gives schema
        // "purchase_completed" and a new empty map; without bit 4194304, a null listingProducts
        // throws.
        this((mask & 1) != 0 ? "purchase_completed" : schema, source, subSource, eventType, products, null, null, null, null, null, null, null, null, (mask & 8192) != 0 ? null : productAction, null, (mask & 32768) != 0 ? null : cartId, (mask & 65536) != 0 ? null : eventSource, (mask & 131072) != 0 ? null : level0, (mask & 262144) != 0 ? null : level1, (mask & 524288) != 0 ? null : level2, (mask & 1048576) != 0 ? null : level3, (mask & 2097152) != 0 ? null : totalResults, (mask & 4194304) != 0 ? new HashMap() : listingProducts);
    }

    // Each set bit of mask keeps the matching value of model instead of the given argument.
    public static LMSModel copy(LMSModel model, String schema, String source, String subSource, String eventType, List products, String appVersion, String platform, String timestamp, Telemetry telemetry, String userId, String sessionId, String bucketId, SysLogData sysLogData, String productAction, String addToCartSource, String cartId, String eventSource, String level0, String level1, String level2, String level3, Integer totalResults, HashMap listingProducts, int mask) {
        // Each parameter is chosen by its own bit, from 1 for schema up to 4194304 for
        // listingProducts. Mask 0 uses only the new arguments, while mask 8388607 (all 23 bits)
        // yields a field-for-field duplicate that shares the original's products list and
        // listingProducts map. Chosen values still pass through create, so a null in any required
        // field throws.
        return create((mask & 1) != 0 ? model.schema : schema, (mask & 2) != 0 ? model.source : source, (mask & 4) != 0 ? model.subSource : subSource, (mask & 8) != 0 ? model.eventType : eventType, (mask & 16) != 0 ? model.products : products, (mask & 32) != 0 ? model.appVersion : appVersion, (mask & 64) != 0 ? model.platform : platform, (mask & 128) != 0 ? model.timestamp : timestamp, (mask & 256) != 0 ? model.telemetry : telemetry, (mask & 512) != 0 ? model.userId : userId, (mask & 1024) != 0 ? model.sessionId : sessionId, (mask & 2048) != 0 ? model.bucketId : bucketId, (mask & 4096) != 0 ? model.sysLogData : sysLogData, (mask & 8192) != 0 ? model.productAction : productAction, (mask & 16384) != 0 ? model.addToCartSource : addToCartSource, (mask & 32768) != 0 ? model.cartId : cartId, (mask & 65536) != 0 ? model.eventSource : eventSource, (mask & 131072) != 0 ? model.Level0 : level0, (mask & 262144) != 0 ? model.Level1 : level1, (mask & 524288) != 0 ? model.Level2 : level2, (mask & 1048576) != 0 ? model.Level3 : level3, (mask & 2097152) != 0 ? model.totalResults : totalResults, (mask & 4194304) != 0 ? model.listingProducts : listingProducts);
    }

    private static LMSModel create(String schema, String source, String subSource, String eventType, List<ProductItem> products, String appVersion, String platform, String timestamp, Telemetry telemetry, String userId, String sessionId, String bucketId, SysLogData sysLogData, String productAction, String addToCartSource, String cartId, String eventSource, String level0, String level1, String level2, String level3, Integer totalResults, HashMap<String, ProductItem> listingProducts) {
        // These checks repeat the private constructor's, so a null in any of the five required
        // arguments throws before construction starts.
        Intrinsics.checkParameterIsNotNull(schema, "schema");
        Intrinsics.checkParameterIsNotNull(source, "source");
        Intrinsics.checkParameterIsNotNull(subSource, "subSource");
        Intrinsics.checkParameterIsNotNull(eventType, "eventType");
        Intrinsics.checkParameterIsNotNull(listingProducts, "listingProducts");
        LMSModel model = new LMSModel(schema, source, subSource, eventType, products, appVersion, platform, timestamp, telemetry, userId, sessionId, bucketId, sysLogData, productAction, addToCartSource, cartId, eventSource, level0, level1, level2, level3, totalResults, listingProducts);
        return model;
    }

    @Override
    public final String toString() {
        // addToCartSource is printed under the label productActionSource and the levels as l0 to
        // l3, so labels do not match field names one to one.
        return "LMSModel(schema=" + this.schema + ", source=" + this.source + ", subSource=" + this.subSource + ", eventType=" + this.eventType + ", products=" + this.products + ", appVersion=" + this.appVersion + ", platform=" + this.platform + ", timestamp=" + this.timestamp + ", telemetry=" + this.telemetry + ", userId=" + this.userId + ", sessionId=" + this.sessionId + ", bucketId=" + this.bucketId + ", sysLogData=" + this.sysLogData + ", productAction=" + this.productAction + ", productActionSource=" + this.addToCartSource + ", cartId=" + this.cartId + ", eventSource=" + this.eventSource + ", l0=" + this.Level0 + ", l1=" + this.Level1 + ", l2=" + this.Level2 + ", l3=" + this.Level3 + ", totalResults=" + this.totalResults + ", listingProducts=" + this.listingProducts + ")";
    }

    @Override
    public final int hashCode() {
        String schema = this.schema;
        int listingProductsHash = 0;
        // Folds the 23 fields in the same order equals uses: each partial sum adds the field's
        // hash, with null as 0, then multiplies by 31, wrapping on int overflow. listingProducts
        // is added last without a multiply, so schema's hash is weighted by 31^22.
        int schemaHash = (schema != null ? schema.hashCode() : 0) * 31;
        String source = this.source;
        int sourceHash = (schemaHash + (source != null ? source.hashCode() : 0)) * 31;
        String subSource = this.subSource;
        int subSourceHash = (sourceHash + (subSource != null ? subSource.hashCode() : 0)) * 31;
        String eventType = this.eventType;
        int eventTypeHash = (subSourceHash + (eventType != null ? eventType.hashCode() : 0)) * 31;
        List<ProductItem> products = this.products;
        int productsHash = (eventTypeHash + (products != null ? products.hashCode() : 0)) * 31;
        String appVersion = this.appVersion;
        int appVersionHash = (productsHash + (appVersion != null ? appVersion.hashCode() : 0)) * 31;
        String platform = this.platform;
        int platformHash = (appVersionHash + (platform != null ? platform.hashCode() : 0)) * 31;
        String timestamp = this.timestamp;
        int timestampHash = (platformHash + (timestamp != null ? timestamp.hashCode() : 0)) * 31;
        Telemetry telemetry = this.telemetry;
        int telemetryHash = (timestampHash + (telemetry != null ? telemetry.hashCode() : 0)) * 31;
        String userId = this.userId;
        int userIdHash = (telemetryHash + (userId != null ? userId.hashCode() : 0)) * 31;
        String sessionId = this.sessionId;
        int sessionIdHash = (userIdHash + (sessionId != null ? sessionId.hashCode() : 0)) * 31;
        String bucketId = this.bucketId;
        int bucketIdHash = (sessionIdHash + (bucketId != null ? bucketId.hashCode() : 0)) * 31;
        SysLogData sysLogData = this.sysLogData;
        int sysLogDataHash = (bucketIdHash + (sysLogData != null ? sysLogData.hashCode() : 0)) * 31;
        String productAction = this.productAction;
        int productActionHash = (sysLogDataHash + (productAction != null ? productAction.hashCode() : 0)) * 31;
        String addToCartSource = this.addToCartSource;
        int addToCartSourceHash = (productActionHash + (addToCartSource != null ? addToCartSource.hashCode() : 0)) * 31;
        String cartId = this.cartId;
        int cartIdHash = (addToCartSourceHash + (cartId != null ? cartId.hashCode() : 0)) * 31;
        String eventSource = this.eventSource;
        int eventSourceHash = (cartIdHash + (eventSource != null ? eventSource.hashCode() : 0)) * 31;
        String level0 = this.Level0;
        int level0Hash = (eventSourceHash + (level0 != null ? level0.hashCode() : 0)) * 31;
        String level1 = this.Level1;
        int level1Hash = (level0Hash + (level1 != null ? level1.hashCode() : 0)) * 31;
        String level2 = this.Level2;
        int level2Hash = (level1Hash + (level2 != null ? level2.hashCode() : 0)) * 31;
        String level3 = this.Level3;
        int level3Hash = (level2Hash + (level3 != null ? level3.hashCode() : 0)) * 31;
        Integer totalResults = this.totalResults;
        int totalResultsHash = (level3Hash + (totalResults != null ? totalResults.hashCode() : 0)) * 31;
        HashMap<String, ProductItem> listingProducts = this.listingProducts;
        if (listingProducts != null) {
            listingProductsHash = listingProducts.hashCode();
        }
        return totalResultsHash + listingProductsHash;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            // Any other type, including null, returns false.
            if (obj instanceof LMSModel) {
                LMSModel model = (LMSModel) obj;
                // Any of the 23 fields differing under the null-safe Intrinsics.areEqual gives
                // false. products and listingProducts compare by content, but their ProductItem
                // elements keep Object's equals, so entries match only when they are the same
                // objects. telemetry and sysLogData compare by reference, since neither type
                // overrides equals.
                if (!Intrinsics.areEqual((Object) this.schema, (Object) model.schema) || !Intrinsics.areEqual((Object) this.source, (Object) model.source) || !Intrinsics.areEqual((Object) this.subSource, (Object) model.subSource) || !Intrinsics.areEqual((Object) this.eventType, (Object) model.eventType) || !Intrinsics.areEqual(this.products, model.products) || !Intrinsics.areEqual((Object) this.appVersion, (Object) model.appVersion) || !Intrinsics.areEqual((Object) this.platform, (Object) model.platform) || !Intrinsics.areEqual((Object) this.timestamp, (Object) model.timestamp) || !Intrinsics.areEqual(this.telemetry, model.telemetry) || !Intrinsics.areEqual((Object) this.userId, (Object) model.userId) || !Intrinsics.areEqual((Object) this.sessionId, (Object) model.sessionId) || !Intrinsics.areEqual((Object) this.bucketId, (Object) model.bucketId) || !Intrinsics.areEqual(this.sysLogData, model.sysLogData) || !Intrinsics.areEqual((Object) this.productAction, (Object) model.productAction) || !Intrinsics.areEqual((Object) this.addToCartSource, (Object) model.addToCartSource) || !Intrinsics.areEqual((Object) this.cartId, (Object) model.cartId) || !Intrinsics.areEqual((Object) this.eventSource, (Object) model.eventSource) || !Intrinsics.areEqual((Object) this.Level0, (Object) model.Level0) || !Intrinsics.areEqual((Object) this.Level1, (Object) model.Level1) || !Intrinsics.areEqual((Object) this.Level2, (Object) model.Level2) || !Intrinsics.areEqual((Object) this.Level3, (Object) model.Level3) || !Intrinsics.areEqual(this.totalResults, model.totalResults) || !Intrinsics.areEqual(this.listingProducts, model.listingProducts)) {
                    return false;
                }
                return true;
            }
            return false;
        }
        return true;
    }
}
