/*
 * Holds the content of one feedback sub-page: a heading, an optional rating block, two
 * string-to-string maps, an optional others section and an optional order. Gson fills it from the
 * annotated keys, or it is rebuilt from an Android Parcel. writeToParcel writes six sections in
 * field order, and every section after the heading starts with a 1 or 0 presence marker.
 * SubPageCreator reads the same sections in the same order. Nested models write and read
 * themselves through their own writeToParcel and CREATOR, so this Parcel layout depends on theirs
 * staying in step.
 */
package com.app.pepperfry.feedback;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.LinkedHashMap;
import java.util.Map;

public final class SubPageModel implements Parcelable {
    /**
     * Android looks up this field by name to rebuild SubPageModel instances from a Parcel.
     */
    public static final Creator CREATOR = new SubPageCreator();
    @SerializedName("heading")
    public String heading;
    @SerializedName("rating")
    public CustomerRatingModel rating;
    @SerializedName("reasons")
    public Map<String, String> reasons;
    @SerializedName("item_issue")
    public Map<String, String> itemIssue;
    @SerializedName("others")
    public OtherDetailModel others;
    @SerializedName("order")
    public OrderDetailModel order;

    public SubPageModel() {}

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final String toString() {
        return "SubPageModel(heading=" + this.heading + ", rating=" + this.rating + ", reasons=" + this.reasons + ", itemIssue=" + this.itemIssue + ", others=" + this.others + ", order=" + this.order + ")";
    }

    @Override
    public final int hashCode() {
        String heading = this.heading;
        int orderHash = 0;
        // Folds the six fields in declaration order and multiplies by 31 after each one except
        // order, using 0 for null. A map's hash is the sum of its entry hashes, so key order does
        // not affect it.
        int result = (heading != null ? heading.hashCode() : 0) * 31;
        CustomerRatingModel customerRatingModel = this.rating;
        result = (result + (customerRatingModel != null ? customerRatingModel.hashCode() : 0)) * 31;
        Map map = this.reasons;
        result = (result + (map != null ? map.hashCode() : 0)) * 31;
        map = this.itemIssue;
        result = (result + (map != null ? map.hashCode() : 0)) * 31;
        OtherDetailModel otherDetailModel = this.others;
        result = (result + (otherDetailModel != null ? otherDetailModel.hashCode() : 0)) * 31;
        OrderDetailModel orderDetailModel = this.order;
        if (orderDetailModel != null) {
            orderHash = orderDetailModel.hashCode();
        }
        return result + orderHash;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof SubPageModel) {
                SubPageModel subPageModel = (SubPageModel) obj;
                if (kotlin.jvm.internal.Intrinsics.areEqual((Object) this.heading, (Object) subPageModel.heading) && kotlin.jvm.internal.Intrinsics.areEqual(this.rating, subPageModel.rating) && kotlin.jvm.internal.Intrinsics.areEqual(this.reasons, subPageModel.reasons) && kotlin.jvm.internal.Intrinsics.areEqual(this.itemIssue, subPageModel.itemIssue) && kotlin.jvm.internal.Intrinsics.areEqual(this.others, subPageModel.others) && kotlin.jvm.internal.Intrinsics.areEqual(this.order, subPageModel.order)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(parcel, "parcel");
        parcel.writeString(this.heading);
        CustomerRatingModel customerRatingModel = this.rating;
        if (customerRatingModel != null) {
            parcel.writeInt(1);
            customerRatingModel.writeToParcel(parcel, 0);
        } else {
            parcel.writeInt(0);
        }
        // Each map is written as marker 1, its size, and then key and value strings in pairs in
        // iteration order. For example, {a=x, b=y} writes 1, 2, a, x, b, y, while a null map
        // writes only 0.
        Map<String, String> map = this.reasons;
        if (map != null) {
            parcel.writeInt(1);
            parcel.writeInt(map.size());
            for (Map.Entry<String, String> entry : map.entrySet()) {
                parcel.writeString(entry.getKey());
                parcel.writeString(entry.getValue());
            }
        } else {
            parcel.writeInt(0);
        }
        map = this.itemIssue;
        if (map != null) {
            parcel.writeInt(1);
            parcel.writeInt(map.size());
            for (Map.Entry<String, String> entry : map.entrySet()) {
                parcel.writeString(entry.getKey());
                parcel.writeString(entry.getValue());
            }
        } else {
            parcel.writeInt(0);
        }
        OtherDetailModel otherDetailModel = this.others;
        if (otherDetailModel != null) {
            parcel.writeInt(1);
            otherDetailModel.writeToParcel(parcel, 0);
        } else {
            parcel.writeInt(0);
        }
        OrderDetailModel orderDetailModel = this.order;
        if (orderDetailModel != null) {
            parcel.writeInt(1);
            orderDetailModel.writeToParcel(parcel, 0);
            // Returns early so that the 0 for an absent order is not also written.
            return;
        }
        parcel.writeInt(0);
    }

    public SubPageModel(String heading, CustomerRatingModel customerRatingModel, Map<String, String> reasons, Map<String, String> itemIssue, OtherDetailModel otherDetailModel, OrderDetailModel orderDetailModel) {
        this.heading = heading;
        this.rating = customerRatingModel;
        this.reasons = reasons;
        this.itemIssue = itemIssue;
        this.others = otherDetailModel;
        this.order = orderDetailModel;
    }

    public static final class SubPageCreator implements Creator {
        @Override
        public final Object createFromParcel(Parcel parcel) {
            kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(parcel, "in");
            String heading = parcel.readString();
            // Starts as null and is assigned only if the final marker is nonzero; that marker is
            // read last to match the write order.
            OrderDetailModel orderDetailModel = null;
            // Each marker must be read before its section, because reading the sections out of
            // order would misalign every later read.
            CustomerRatingModel customerRatingModel = parcel.readInt() != 0 ? (CustomerRatingModel) CustomerRatingModel.CREATOR.createFromParcel(parcel) : null;
            Map<String, String> reasons;
            if (parcel.readInt() != 0) {
                int size = parcel.readInt();
                // The LinkedHashMap keeps the pairs in the order they were written, which is the
                // writer's iteration order. A duplicate key would keep only the later value.
                reasons = new LinkedHashMap<>(size);
                int index = 0;
                while (index < size) {
                    // Java evaluates arguments left to right, so the first string read is the key
                    // and the second is the value, matching the writer.
                    reasons.put(parcel.readString(), parcel.readString());
                    index++;
                }
            } else {
                reasons = null;
            }
            Map<String, String> itemIssue;
            if (parcel.readInt() != 0) {
                int size = parcel.readInt();
                itemIssue = new LinkedHashMap<>(size);
                int index = 0;
                while (index < size) {
                    itemIssue.put(parcel.readString(), parcel.readString());
                    index++;
                }
            } else {
                itemIssue = null;
            }
            OtherDetailModel otherDetailModel = parcel.readInt() != 0 ? (OtherDetailModel) OtherDetailModel.CREATOR.createFromParcel(parcel) : null;
            if (parcel.readInt() != 0) {
                orderDetailModel = (OrderDetailModel) OrderDetailModel.CREATOR.createFromParcel(parcel);
            }
            // The maps are new LinkedHashMaps whatever Map type was written. Map equality compares
            // entries only, so this does not affect equals.
            return new SubPageModel(heading, customerRatingModel, reasons, itemIssue, otherDetailModel, orderDetailModel);
        }

        @Override
        public final Object[] newArray(int size) {
            return new SubPageModel[size];
        }
    }
}
