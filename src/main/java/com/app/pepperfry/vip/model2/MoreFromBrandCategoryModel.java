package com.app.pepperfry.vip.model2;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

/**
 * Holds a label and a URL mapped from JSON, and can be sent through a Parcel as two strings.
 * writeToParcel writes the label and then the url, and the creator reads them back as constructor
 * arguments in that same order; swapping either side would swap the two values. Equality and
 * hashing cover both strings.
 */
public final class MoreFromBrandCategoryModel implements Parcelable {

    public static final Parcelable.Creator CREATOR = new MoreFromBrandCategoryModel.MoreFromBrandCategoryModelCreator();
    @SerializedName("label")
    public String label;
    @SerializedName("url")
    public String url;

    /**
     * Leaves both fields null for Gson or later assignment.
     */
    public MoreFromBrandCategoryModel() {
    }

    public MoreFromBrandCategoryModel(String str, String str2) {
        this.label = str;
        this.url = str2;
    }

    /**
     * Returns 0 because no file descriptors are written.
     */
    public int describeContents() {
        return 0;
    }

    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof MoreFromBrandCategoryModel) {
                MoreFromBrandCategoryModel moreFromBrandCategoryModel = (MoreFromBrandCategoryModel) obj;
                if (!Intrinsics.areEqual(this.label, moreFromBrandCategoryModel.label) || !Intrinsics.areEqual(this.url, moreFromBrandCategoryModel.url)) {
                    return false;
                }
                return true;
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        String str = this.label;
        int i = 0;
        int hashCode = (str != null ? str.hashCode() : 0) * 31;
        String str2 = this.url;
        if (str2 != null) {
            i = str2.hashCode();
        }
        return hashCode + i;
    }

    @Override
    public String toString() {
        return new StringBuilder("MoreFromBrandCategoryModel(label=").append(this.label).append(", url=").append(this.url).append(")").toString();
    }

    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(this.label);
        parcel.writeString(this.url);
    }

    public static final class MoreFromBrandCategoryModelCreator implements Parcelable.Creator {

        public Object createFromParcel(Parcel parcel) {
            // Arguments are evaluated left to right, so the first readString returns the label
            // written first and the second returns the url. A null written for either field comes
            // back as null.
            return new MoreFromBrandCategoryModel(parcel.readString(), parcel.readString());
        }

        public Object[] newArray(int i) {
            return new MoreFromBrandCategoryModel[i];
        }
    }
}
