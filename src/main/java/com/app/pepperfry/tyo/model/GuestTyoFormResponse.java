/*
 * Carries a tracked order's product list, timeline entries and order id, filled by Gson from the
 * product_details, timeline and order_id keys and passed between Android components as a
 * Parcelable. writeToParcel and GuestTyoFormResponseCreator.createFromParcel share one layout. For
 * each list there is an int flag, then, if the flag is 1, the list size and each item written by
 * the item's own writeToParcel; the order id string comes last. Either list may be null, and the
 * flag keeps a null list apart from an empty one.
 */
package com.app.pepperfry.tyo.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.app.pepperfry.trackyourorder.model.TimelineModel;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import kotlin.jvm.internal.Intrinsics;

public final class GuestTyoFormResponse implements Parcelable {
    private GuestTyoFormResponse() {
        // Gson uses a no-argument constructor when one exists, even a private one, so any field
        // missing from the JSON stays null.
        this((ArrayList<GuestTyoItemProductDetails>)null, (ArrayList<TimelineModel>)null, (String)null);
    }

    @SerializedName("product_details")
    public ArrayList<GuestTyoItemProductDetails> productDetails;
    @SerializedName("timeline")
    private ArrayList<TimelineModel> timeline;
    @SerializedName("order_id")
    public String orderId;
    /**
     * Android looks up this static CREATOR field by name to rebuild the object from a Parcel.
     */
    public static final Parcelable.Creator CREATOR = new GuestTyoFormResponseCreator();

    public GuestTyoFormResponse(ArrayList<GuestTyoItemProductDetails> productDetails, ArrayList<TimelineModel> timeline, String orderId) {
        this.productDetails = productDetails;
        this.timeline = timeline;
        this.orderId = orderId;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof GuestTyoFormResponse) {
                GuestTyoFormResponse that = (GuestTyoFormResponse)other;
                if (Intrinsics.areEqual(this.productDetails, that.productDetails) && Intrinsics.areEqual(this.timeline, that.timeline) && Intrinsics.areEqual(this.orderId, that.orderId)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    @Override
    public final int hashCode() {
        ArrayList list = this.productDetails;
        int orderHash = 0;
        // Combines the three hashes as (hash(productDetails) * 31 + hash(timeline)) * 31 +
        // hash(orderId), with each null counted as 0.
        int result = (list != null ? list.hashCode() : 0) * 31;
        list = this.timeline;
        result = (result + (list != null ? list.hashCode() : 0)) * 31;
        String order = this.orderId;
        if (order != null) {
            orderHash = order.hashCode();
        }

        return result + orderHash;
    }

    @Override
    public final String toString() {
        ArrayList products = this.productDetails;
        ArrayList timelineList = this.timeline;
        String order = this.orderId;
        return "GuestTyoFormResponseModel(productDetails=" + products + ", timeline=" + timelineList + ", orderId=" + order + ")";
    }

    public static final class GuestTyoFormResponseCreator implements Parcelable.Creator {
        @Override
        public final Object createFromParcel(Parcel in) {
            // Each list is written as a presence flag followed by its size and items.
            int hasProducts = in.readInt();
            ArrayList<TimelineModel> timelineList = null;
            ArrayList<GuestTyoItemProductDetails> products;
            // A flag of 0 means the list was null when written, so products stays null rather than
            // becoming empty.
            if (hasProducts != 0) {
                int count = in.readInt();
                products = new ArrayList<>(count);
                // Counts down to zero, reading exactly as many items as were written; the items
                // must follow the count directly in the parcel.
                for (; count != 0; --count) {
                    products.add((GuestTyoItemProductDetails)GuestTyoItemProductDetails.CREATOR.createFromParcel(in));
                }
            } else {
                products = null;
            }

            if (in.readInt() != 0) {
                int count = in.readInt();
                timelineList = new ArrayList<>(count);
                for (; count != 0; --count) {
                    timelineList.add((TimelineModel)TimelineModel.CREATOR.createFromParcel(in));
                }
            }

            // The order id is read last because writeToParcel writes it last.
            String order = in.readString();
            return new GuestTyoFormResponse(products, timelineList, order);
        }

        @Override
        public final Object[] newArray(int size) {
            return new GuestTyoFormResponse[size];
        }
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // Example: two products, a null timeline and order id "A" are written as 1, 2, product,
        // product, 0, then "A".
        if (this.productDetails != null) {
            parcel.writeInt(1);
            ArrayList<GuestTyoItemProductDetails> ret = this.productDetails;
            Collection<GuestTyoItemProductDetails> collection = ret;
            parcel.writeInt(collection.size());
            Iterator<GuestTyoItemProductDetails> iterator = ret.iterator();

            while(iterator.hasNext()) {
                GuestTyoItemProductDetails it = iterator.next();
                // Items are written inline with flags 0 and no type marker, so the reader must
                // already know their type, as createFromParcel does.
                it.writeToParcel(parcel, 0);
            }
        } else {
            parcel.writeInt(0);
        }

        if (this.timeline != null) {
            parcel.writeInt(1);
            ArrayList<TimelineModel> ret = this.timeline;
            Collection<TimelineModel> collection = ret;
            parcel.writeInt(collection.size());
            Iterator<TimelineModel> iterator = ret.iterator();

            while(iterator.hasNext()) {
                TimelineModel it = iterator.next();
                it.writeToParcel(parcel, 0);
            }
        } else {
            parcel.writeInt(0);
        }

        parcel.writeString(this.orderId);
    }
}
