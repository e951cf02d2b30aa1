/*
 * A gallery entry with a type and a value, filled by Gson from the "type" and "value" JSON keys
 * and passed between components as a Parcelable inside a Bundle. writeToParcel and
 * createFromParcel must use the same field order, and equals and hashCode compare both fields with
 * nulls allowed.
 */
package com.app.pepperfry.vip.model;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

public final class GalleryImageModel implements Parcelable {

    /**
     * Bundle.getParcelableArrayList uses this creator to rebuild entries, as
     * VipImageFragment.onCreate does.
     */
    public static final Creator CREATOR = new GalleryImageModelCreator();
    @SerializedName("type")
    public String type;
    @SerializedName("value")
    public String value;

    @Override
    public final int describeContents() {
        // 0 means the parcel carries no file descriptors.
        return 0;
    }

    public static final class GalleryImageModelCreator implements Creator {
        @Override
        public GalleryImageModel createFromParcel(Parcel parcel) {
            // Argument order matters: the first string read becomes type and the second value,
            // matching writeToParcel; reversing either side would put the value text into type.
            return new GalleryImageModel(parcel.readString(), parcel.readString());
        }

        @Override
        public GalleryImageModel[] newArray(int i) {
            return new GalleryImageModel[i];
        }
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(this.type);
        parcel.writeString(this.value);
    }

    public String toString() {
        return "OCVipGalleryModel(type=" + this.type + ", value=" + this.value + ")";
    }

    /**
     * Combines as 31 * hash(type) + hash(value) with null counted as 0, so an entry with both
     * fields null hashes to 0.
     */
    public int hashCode() {
        String str = this.type;
        int i = 0;
        int hashCode = (str != null ? str.hashCode() : 0) * 31;
        String str2 = this.value;
        if (str2 != null) {
            i = str2.hashCode();
        }
        return hashCode + i;
    }

    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof GalleryImageModel) {
                GalleryImageModel galleryImageModel = (GalleryImageModel) obj;
                if (Intrinsics.areEqual((Object) this.type, (Object) galleryImageModel.type) && Intrinsics.areEqual((Object) this.value, (Object) galleryImageModel.value)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    public GalleryImageModel(String str, String str2) {
        this.type = str;
        this.value = str2;
    }

    /**
     * Used by Gson, which fills the public fields after construction.
     */
    public GalleryImageModel() {
    }
}
