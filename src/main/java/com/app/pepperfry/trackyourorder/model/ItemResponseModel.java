/*
 * Holds one ordered item as parsed from JSON by Gson: product details, a list of timeline
 * milestones and an order id, plus an extra string map. writeToParcel writes productDetails, then
 * timeline, then orderId, and the Creator reads them back in that exact order. Nested parts are
 * delegated to the ProductDetailsModel and TimelineModel creators. extraData is neither parceled
 * nor part of equals, hashCode or toString, so it comes back empty after a round trip.
 */
package com.app.pepperfry.trackyourorder.model;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

import com.app.pepperfry.network.annotation.ApiField;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.HashMap;

public final class ItemResponseModel implements Parcelable {
    @SerializedName("product_details")
    public ProductDetailsModel productDetails;
    @SerializedName("timeline")
    public ArrayList<TimelineModel> timeline;
    @SerializedName("order_id")
    private String orderId;
    @ApiField
    public HashMap<String, String> extraData;

    public ItemResponseModel(ProductDetailsModel productDetails, ArrayList<TimelineModel> timeline, String orderId) {
        this.productDetails = productDetails;
        this.timeline = timeline;
        this.orderId = orderId;
        // Every instance starts with an empty, non-null map, whichever constructor is used.
        extraData = new HashMap<>();
    }

    /**
     * This no-argument constructor leaves the three model fields null and still creates the empty
     * extraData map.
     */
    private ItemResponseModel() {
        this(null, null, null);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        Intrinsics.checkParameterIsNotNull(parcel, "parcel");
        // Each nullable part is preceded by a presence flag (1 = present, 0 = null)
        if (productDetails != null) {
            parcel.writeInt(1);
            productDetails.writeToParcel(parcel, 0);
        } else {
            parcel.writeInt(0);
        }
        if (timeline != null) {
            parcel.writeInt(1);
            // The element count follows the flag so the reader knows how many entries to read. For
            // example, a two-entry timeline writes 1, then 2, then both entries.
            parcel.writeInt(timeline.size());
            for (TimelineModel timelineModel : timeline) {
                timelineModel.writeToParcel(parcel, 0);
            }
        } else {
            parcel.writeInt(0);
        }
        // orderId needs no flag because writeString stores null by itself.
        parcel.writeString(orderId);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof ItemResponseModel)) return false;
        ItemResponseModel itemResponseModel = (ItemResponseModel) obj;
        // Intrinsics.areEqual treats two nulls as equal. The timeline lists compare element by
        // element through TimelineModel.equals.
        return Intrinsics.areEqual(productDetails, itemResponseModel.productDetails) &&
                Intrinsics.areEqual(timeline, itemResponseModel.timeline) &&
                Intrinsics.areEqual(orderId, itemResponseModel.orderId);
    }

    @Override
    public int hashCode() {
        int result = productDetails != null ? productDetails.hashCode() : 0;
        // Each field is folded in as 31 * previous + its hash, with 0 for null. If all three
        // fields are null, the result is 0.
        result = 31 * result + (timeline != null ? timeline.hashCode() : 0);
        result = 31 * result + (orderId != null ? orderId.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "TyoItemResponseModel(productDetails=" + productDetails + ", timeline=" + timeline + ", orderId=" + orderId + ")";
    }

    public static final Parcelable.Creator CREATOR = new Creator();

    public static final class Creator implements Parcelable.Creator {
        @Override
        public Object createFromParcel(Parcel parcel) {
            Intrinsics.checkParameterIsNotNull(parcel, "in");
            ProductDetailsModel productDetails = parcel.readInt() != 0 ? (ProductDetailsModel) ProductDetailsModel.CREATOR.createFromParcel(parcel) : null;
            ArrayList timeline;
            if (parcel.readInt() != 0) {
                // The size is read only after a non-zero flag, which mirrors the write order.
                int size = parcel.readInt();
                timeline = new ArrayList(size);
                for (int i = 0; i < size; i++) {
                    timeline.add(TimelineModel.CREATOR.createFromParcel(parcel));
                }
            } else {
                timeline = null;
            }
            return new ItemResponseModel(productDetails, timeline, parcel.readString());
        }

        @Override
        public Object[] newArray(int size) {
            return new ItemResponseModel[size];
        }
    }
}
