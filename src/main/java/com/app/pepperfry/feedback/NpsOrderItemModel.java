/*
 * Represents one ordered item in the feedback flow: id, image, delivery date and a late-arrival
 * flag from JSON, plus reason and issue maps and the selected-issue lists that the UI fills. The
 * selectedIssue list is changed in place by the issue adapter's checkbox listeners. equals and
 * hashCode cover all eight fields. The parcel layout is id, image, deliveryDate, the late flag as
 * an int, then reasons, itemIssue and selectedItemIssue, each as a presence flag, a size and its
 * entries, and finally selectedIssue through the platform string-list writer. The creator reads
 * the fields back in exactly that order.
 */
package com.app.pepperfry.feedback;

import android.os.Parcel;
import android.os.Parcelable;

import com.app.pepperfry.network.annotation.ApiField;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;

public final class NpsOrderItemModel implements Parcelable {
    public static final Creator CREATOR = new NpsOrderItemModelCreator();
    @SerializedName("delivery_date")
    public String deliveryDate;
    @SerializedName("id")
    public int id;
    @SerializedName("image")
    public String image;
    @SerializedName("item_arrived_late")
    public boolean itemArrivedLate;
    @ApiField
    public Map<String, String> itemIssue;
    @ApiField
    public Map<String, String> reasons;
    @ApiField
    public ArrayList<String> selectedItemIssue;
    @ApiField
    public List<String> selectedIssue;

    public NpsOrderItemModel(int i, String str, String str2, boolean z, Map<String, String> map, Map<String, String> map2, ArrayList<String> arrayList, List<String> list) {
        this.id = i;
        this.image = str;
        this.deliveryDate = str2;
        this.itemArrivedLate = z;
        this.reasons = map;
        this.itemIssue = map2;
        this.selectedItemIssue = arrayList;
        this.selectedIssue = list;
    }

    public NpsOrderItemModel() {
    }

    @Override
    public final String toString() {
        return "NpsOrderItemModel(id=" + this.id + ", image=" + this.image + ", deliveryDate=" + this.deliveryDate + ", itemArrivedLate=" + this.itemArrivedLate + ", reasons=" + this.reasons + ", itemIssue=" + this.itemIssue + ", selectedItemIssue=" + this.selectedItemIssue + ", selectedIssue=" + this.selectedIssue + ")";
    }

    @Override
    public final int hashCode() {
        int hashCode = this.id * 31;
        String str = this.image;
        hashCode = (hashCode + (str != null ? str.hashCode() : 0)) * 31;
        String str2 = this.deliveryDate;
        hashCode = (hashCode + (str2 != null ? str2.hashCode() : 0)) * 31;
        boolean z = this.itemArrivedLate;
        // The boolean adds 1 for true and 0 for false before the next multiply. Null collections
        // add 0.
        hashCode = (hashCode + (z ? 1 : 0)) * 31;
        Map map = this.reasons;
        hashCode = (hashCode + (map != null ? map.hashCode() : 0)) * 31;
        map = this.itemIssue;
        hashCode = (hashCode + (map != null ? map.hashCode() : 0)) * 31;
        ArrayList arrayList = this.selectedItemIssue;
        hashCode = (hashCode + (arrayList != null ? arrayList.hashCode() : 0)) * 31;
        List list = this.selectedIssue;
        // The map and list hashes depend on their contents, so changing selectedIssue in place
        // changes this hash.
        return hashCode + (list != null ? list.hashCode() : 0);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof NpsOrderItemModel) {
                NpsOrderItemModel npsOrderItemModel = (NpsOrderItemModel) obj;
                // The maps and lists are compared by contents. Two items with equal fields but
                // separate but equal selectedIssue lists compare equal.
                if ((this.id == npsOrderItemModel.id) && Intrinsics.areEqual((Object) this.image, (Object) npsOrderItemModel.image) && Intrinsics.areEqual((Object) this.deliveryDate, (Object) npsOrderItemModel.deliveryDate) && this.itemArrivedLate == npsOrderItemModel.itemArrivedLate && Intrinsics.areEqual(this.reasons, npsOrderItemModel.reasons) && Intrinsics.areEqual(this.itemIssue, npsOrderItemModel.itemIssue) && Intrinsics.areEqual(this.selectedItemIssue, npsOrderItemModel.selectedItemIssue) && Intrinsics.areEqual(this.selectedIssue, npsOrderItemModel.selectedIssue)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        Intrinsics.checkParameterIsNotNull(parcel, "parcel");
        parcel.writeInt(this.id);
        parcel.writeString(this.image);
        parcel.writeString(this.deliveryDate);
        // The boolean is stored as an int because it is read back with readInt() != 0.
        parcel.writeInt(this.itemArrivedLate ? 1 : 0);
        Map map = this.reasons;
        // Layout for a non-null map is 1, size, then key/value string pairs. A null map is a
        // single 0. An empty map writes 1 and 0, so it comes back empty, not null.
        if (map != null) {
            parcel.writeInt(1);
            parcel.writeInt(map.size());
            Iterator it = map.entrySet().iterator();
            while (it.hasNext()) {
                Entry entry = (Entry) it.next();
                parcel.writeString((String) entry.getKey());
                parcel.writeString((String) entry.getValue());
            }
        } else {
            parcel.writeInt(0);
        }
        // The local map is reused for itemIssue, which uses the same flag/size/pairs layout as
        // reasons.
        map = this.itemIssue;
        if (map != null) {
            parcel.writeInt(1);
            parcel.writeInt(map.size());
            Iterator it2 = map.entrySet().iterator();
            while (it2.hasNext()) {
                Entry entry2 = (Entry) it2.next();
                parcel.writeString((String) entry2.getKey());
                parcel.writeString((String) entry2.getValue());
            }
        } else {
            parcel.writeInt(0);
        }
        // The list layout is 1, size, then each string. A null list is a single 0.
        ArrayList arrayList = this.selectedItemIssue;
        if (arrayList != null) {
            parcel.writeInt(1);
            parcel.writeInt(arrayList.size());
            Iterator it3 = arrayList.iterator();
            while (it3.hasNext()) {
                parcel.writeString((String) it3.next());
            }
        } else {
            parcel.writeInt(0);
        }
        // writeStringList handles null by itself, and createStringArrayList on the read side
        // accepts its output.
        parcel.writeStringList(this.selectedIssue);
    }

    public static final class NpsOrderItemModelCreator implements Parcelable.Creator {
        @Override
        public final Object createFromParcel(Parcel in) {
            Intrinsics.checkParameterIsNotNull(in, "in");
            int id = in.readInt();
            String image = in.readString();
            String deliveryDate = in.readString();
            // Any non-zero int reads as true, matching the 1/0 written above.
            boolean itemArrivedLate = in.readInt() != 0;
            int hasReasons = in.readInt();
            ArrayList<String> selectedItemIssue = null;
            Map<String, String> reasons;
            if (hasReasons != 0) {
                int size = in.readInt();
                // LinkedHashMap keeps the entries in the order they were written, so iteration
                // order survives the round trip.
                reasons = new LinkedHashMap<>(size);
                // Counts size down to 0, so a size of 0 gives an empty map with no reads. Each
                // pass reads the key first and then the value, matching the writer.
                for (; size != 0; size--) {
                    reasons.put(in.readString(), in.readString());
                }
            } else {
                reasons = null;
            }
            Map<String, String> itemIssue;
            if (in.readInt() != 0) {
                int size = in.readInt();
                itemIssue = new LinkedHashMap<>(size);
                for (; size != 0; size--) {
                    itemIssue.put(in.readString(), in.readString());
                }
            } else {
                itemIssue = null;
            }
            // When the flag is 0, selectedItemIssue stays null from its declaration above.
            if (in.readInt() != 0) {
                int size = in.readInt();
                selectedItemIssue = new ArrayList<>(size);
                for (; size != 0; size--) {
                    selectedItemIssue.add(in.readString());
                }
            }
            // Returns null when null was written, otherwise a new ArrayList, so later add and
            // remove calls on selectedIssue work.
            List<String> selectedIssue = in.createStringArrayList();
            return new NpsOrderItemModel(id, image, deliveryDate, itemArrivedLate, reasons, itemIssue, selectedItemIssue, selectedIssue);
        }

        @Override
        public final Object[] newArray(int size) {
            return new NpsOrderItemModel[size];
        }
    }
}
