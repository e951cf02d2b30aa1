/*
 * Describes an order in the feedback flow, filled by Gson from JSON or rebuilt from an Android
 * Parcel. writeToParcel writes the fields in a fixed order, and OrderDetailCreator reads them back
 * in that same order, so the two must change together. A new field needs a matching write and read
 * at the same position. The items list is handled one element at a time through
 * NpsOrderItemModel's own parcel methods.
 */
package com.app.pepperfry.feedback;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class OrderDetailModel implements Parcelable {
    /**
     * Android finds this static field by name when it rebuilds instances from a Parcel. Because
     * the Creator type is raw, createFromParcel returns Object, and callers cast the result.
     */
    public static final Creator CREATOR = new OrderDetailCreator();
    @SerializedName("customer_id")
    public int customerId;
    @SerializedName("entity_id")
    public int entityId;
    @SerializedName("increment_id")
    public String incrementId;
    @SerializedName("md5")
    public String md5;
    @SerializedName("item_count")
    private int itemCount;
    @SerializedName("item_ids")
    public String itemIds;
    @SerializedName("items")
    public List<NpsOrderItemModel> items;

    /**
     * Leaves the ints at 0 and the references null until Gson or the caller sets them.
     */
    public OrderDetailModel() {}

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final String toString() {
        return "OrderDetailModel(customerId=" + this.customerId + ", entityId=" + this.entityId + ", incrementId=" + this.incrementId + ", md5=" + this.md5 + ", itemCount=" + this.itemCount + ", itemIds=" + this.itemIds + ", items=" + this.items + ")";
    }

    @Override
    public final int hashCode() {
        // Seeds the hash with customerId and entityId as (31*customerId + entityId)*31. For
        // example, 2 and 7 give 69*31 = 2139 before the strings are folded in.
        int result = ((this.customerId * 31) + this.entityId) * 31;
        String incrementId = this.incrementId;
        int itemsHash = 0;
        result = (result + (incrementId != null ? incrementId.hashCode() : 0)) * 31;
        String md5 = this.md5;
        result = (((result + (md5 != null ? md5.hashCode() : 0)) * 31) + this.itemCount) * 31;
        String itemIds = this.itemIds;
        result = (result + (itemIds != null ? itemIds.hashCode() : 0)) * 31;
        List<NpsOrderItemModel> items = this.items;
        if (items != null) {
            itemsHash = items.hashCode();
        }
        return result + itemsHash;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof OrderDetailModel) {
                OrderDetailModel orderDetailModel = (OrderDetailModel) obj;
                if (this.customerId == orderDetailModel.customerId && this.entityId == orderDetailModel.entityId && kotlin.jvm.internal.Intrinsics.areEqual((Object) this.incrementId, (Object) orderDetailModel.incrementId) && kotlin.jvm.internal.Intrinsics.areEqual((Object) this.md5, (Object) orderDetailModel.md5) && this.itemCount == orderDetailModel.itemCount && kotlin.jvm.internal.Intrinsics.areEqual((Object) this.itemIds, (Object) orderDetailModel.itemIds) && kotlin.jvm.internal.Intrinsics.areEqual(this.items, orderDetailModel.items)) {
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
        parcel.writeInt(this.customerId);
        parcel.writeInt(this.entityId);
        parcel.writeString(this.incrementId);
        parcel.writeString(this.md5);
        parcel.writeInt(this.itemCount);
        parcel.writeString(this.itemIds);
        // A leading 1 or 0 marks whether the list is present, which keeps a null list apart from
        // an empty one. A null list writes 0, an empty list writes 1 then 0, and a two-item list
        // writes 1, 2 and then each item's data.
        Collection<NpsOrderItemModel> items = this.items;
        if (items != null) {
            parcel.writeInt(1);
            parcel.writeInt(items.size());
            for (NpsOrderItemModel item : items) {
                // Nested items are written with flags 0, so the flags passed to this method are
                // not forwarded.
                item.writeToParcel(parcel, 0);
            }
            return;
        }
        parcel.writeInt(0);
    }

    public OrderDetailModel(int customerId, int entityId, String incrementId, String md5, int itemCount, String itemIds, List<NpsOrderItemModel> items) {
        this.customerId = customerId;
        this.entityId = entityId;
        this.incrementId = incrementId;
        this.md5 = md5;
        this.itemCount = itemCount;
        this.itemIds = itemIds;
        this.items = items;
    }

    public static final class OrderDetailCreator implements Creator {
        @Override
        public final Object createFromParcel(Parcel parcel) {
            kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(parcel, "in");
            int customerId = parcel.readInt();
            int entityId = parcel.readInt();
            String incrementId = parcel.readString();
            String md5 = parcel.readString();
            int itemCount = parcel.readInt();
            String itemIds = parcel.readString();
            ArrayList<NpsOrderItemModel> items = null;
            // Reads the presence marker written by writeToParcel. A 0 leaves items null rather
            // than an empty list.
            if (parcel.readInt() != 0) {
                int size = parcel.readInt();
                items = new ArrayList<>(size);
                // Counts size down to zero and reads one item per step from the point in the
                // Parcel where the writer left it.
                for (; size != 0; size--) {
                    items.add((NpsOrderItemModel) NpsOrderItemModel.CREATOR.createFromParcel(parcel));
                }
            }
            return new OrderDetailModel(customerId, entityId, incrementId, md5, itemCount, itemIds, items);
        }

        @Override
        public final Object[] newArray(int size) {
            return new OrderDetailModel[size];
        }
    }
}
