/*
 * Carries one entry of the meta block list, an optional numeric id with a name and url, readable
 * from JSON by Gson and passable between Android components as a Parcelable. writeToParcel and
 * BrandClipMetaListCreator.createFromParcel must handle the same values in the same order, and
 * BrandClipMetaModel uses this pair to write and read each list entry inline within its own
 * parcel.
 */
package com.app.pepperfry.brandclip;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class BrandClipMetaListModel implements Parcelable {
    @SerializedName("id")
    private Integer itemId;

    @SerializedName("name")
    public String name;
    @SerializedName("url")
    public String url;

    public BrandClipMetaListModel(
            Integer itemId,
            String name,
            String url
    ){
        this.itemId = itemId;
        this.name = name;
        this.url = url;
    }

    /**
     * Leaves every field null; Gson can use it and then fill the fields from JSON.
     */
    public BrandClipMetaListModel() {}


    /**
     * Android looks up this public static field named CREATOR to rebuild instances from a Parcel.
     */
    public static final Creator CREATOR = new BrandClipMetaListCreator();

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written.
        return 0;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else {
            if (other instanceof BrandClipMetaListModel) {
                BrandClipMetaListModel model = (BrandClipMetaListModel) other;
                if (Intrinsics.areEqual(this.itemId, model.itemId) && Intrinsics.areEqual(this.name, model.name) && Intrinsics.areEqual(this.url, model.url)) {
                    return true;
                }
            }

            return false;
        }
    }

    @Override
    public int hashCode() {
        Integer id = this.itemId;
        int result = (id != null ? id.hashCode() : 0) * 31;
        String text = this.name;
        result = (result + (text != null ? text.hashCode() : 0)) * 31;
        text = this.url;
        return result + (text != null ? text.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "BrandClipMetaListModel(id=" + this.itemId + ", name=" + this.name + ", url=" + this.url + ")";
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // A presence flag comes first because a Parcel int cannot hold null: id 5 is written as 1
        // then 5, a null id as a single 0.
        parcel.writeInt(itemId != null ? 1 : 0);
        if (itemId != null) {
            parcel.writeInt(itemId.intValue());
        }

        parcel.writeString(name);

        parcel.writeString(url);
    }

    public static final class BrandClipMetaListCreator implements Creator {
        @Override
        public Object createFromParcel(Parcel parcel) {
            // The flag is read first and the second int only when the flag is nonzero, so a 0 flag
            // consumes one int and yields null; this must mirror writeToParcel or name and url are
            // read from the wrong position.
            Integer itemId = 0 != parcel.readInt() ? parcel.readInt() : null;
            String name = parcel.readString();
            String url = parcel.readString();
            return new BrandClipMetaListModel(itemId,name,url);

        }

        @Override
        public Object[] newArray(int i) {
            // Used by Android when unparcelling arrays of this type.
            return new BrandClipMetaListModel[i];
        }

    }
}
