/*
 * Top-level model for the feedback screen: title, heading and sub-heading strings, a button model
 * under the "button" key, a nested sub-page, and a rating list. Gson fills the serialized fields.
 * ratingsByItem carries no serialized name and is left for other code to fill. equals, hashCode,
 * toString and the parcel cover only title, heading, subHeading, shareFeedbackModel and subPage.
 * ratings and ratingsByItem come back null after a parcel round trip. Each nested model is written
 * behind an int flag, 1 when it is present and 0 when null, and the creator reads the flags in the
 * same order.
 */
package com.app.pepperfry.feedback;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.SparseArray;

import com.app.pepperfry.network.annotation.ApiField;
import com.app.pepperfry.vip.model2.MoreFromBrandCategoryModel;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class NpsMainModel implements Parcelable {
    public static final Creator CREATOR = new NpsMainModelCreator();
    @SerializedName("heading")
    public String heading;
    @SerializedName("ratings")
    public List<NpsRatingModel> ratings;
    @ApiField
    public SparseArray<NpsRatingModel> ratingsByItem;
    @SerializedName("button")
    public MoreFromBrandCategoryModel shareFeedbackModel;
    @SerializedName("sub_heading")
    public String subHeading;
    @SerializedName("sub_page")
    public SubPageModel subPage;
    @SerializedName("title")
    public String title;

    public NpsMainModel(String str, String str2, String str3, MoreFromBrandCategoryModel moreFromBrandCategoryModel, SubPageModel subPageModel) {
        this.title = str;
        this.heading = str2;
        this.subHeading = str3;
        this.shareFeedbackModel = moreFromBrandCategoryModel;
        this.subPage = subPageModel;
    }

    public NpsMainModel() {
    }

    @Override
    public final String toString() {
        return "NpsMainModel(title=" + this.title + ", heading=" + this.heading + ", subHeading=" + this.subHeading + ", shareFeedbackModel=" + this.shareFeedbackModel + ", subPage=" + this.subPage + ")";
    }

    @Override
    public final int hashCode() {
        String str = this.title;
        int i = 0;
        int hashCode = (str != null ? str.hashCode() : 0) * 31;
        String str2 = this.heading;
        int hashCode2 = (hashCode + (str2 != null ? str2.hashCode() : 0)) * 31;
        String str3 = this.subHeading;
        int hashCode3 = (hashCode2 + (str3 != null ? str3.hashCode() : 0)) * 31;
        MoreFromBrandCategoryModel moreFromBrandCategoryModel = this.shareFeedbackModel;
        // Same 31-multiplier chain as the other models. The nested models add their own hashCode,
        // or 0 when they are null.
        int hashCode4 = (hashCode3 + (moreFromBrandCategoryModel != null ? moreFromBrandCategoryModel.hashCode() : 0)) * 31;
        SubPageModel subPageModel = this.subPage;
        if (subPageModel != null) {
            i = subPageModel.hashCode();
        }
        return hashCode4 + i;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof NpsMainModel) {
                NpsMainModel npsMainModel = (NpsMainModel) obj;
                // Nested models are compared with their own equals, so a change inside subPage
                // makes two instances unequal.
                if (Intrinsics.areEqual((Object) this.title, (Object) npsMainModel.title) && Intrinsics.areEqual((Object) this.heading, (Object) npsMainModel.heading) && Intrinsics.areEqual((Object) this.subHeading, (Object) npsMainModel.subHeading) && Intrinsics.areEqual(this.shareFeedbackModel, npsMainModel.shareFeedbackModel) && Intrinsics.areEqual(this.subPage, npsMainModel.subPage)) {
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
        parcel.writeString(this.title);
        parcel.writeString(this.heading);
        parcel.writeString(this.subHeading);
        // The flag comes before the nested data so the reader knows whether a nested object
        // follows. Writing nothing for null would shift every later read.
        Parcelable moreFromBrandCategoryModel = this.shareFeedbackModel;
        if (moreFromBrandCategoryModel != null) {
            parcel.writeInt(1);
            moreFromBrandCategoryModel.writeToParcel(parcel, 0);
        } else {
            parcel.writeInt(0);
        }
        Parcelable subPageModel = this.subPage;
        if (subPageModel != null) {
            parcel.writeInt(1);
            subPageModel.writeToParcel(parcel, 0);
            // The early return skips the 0 flag, which is written only when subPage is null.
            return;
        }
        parcel.writeInt(0);
    }

    public static final class NpsMainModelCreator implements Parcelable.Creator {
        @Override
        public final Object createFromParcel(Parcel in) {
            Intrinsics.checkParameterIsNotNull(in, "in");
            NpsMainModel npsMainModel;
            // Java evaluates arguments left to right. The three strings are read first, then the
            // share-button flag and data, then the sub-page flag and data, which matches the write
            // order exactly.
            npsMainModel = new NpsMainModel(in.readString(), in.readString(), in.readString(),
                    in.readInt() != 0
                    ? (MoreFromBrandCategoryModel) MoreFromBrandCategoryModel.CREATOR.createFromParcel(in) : null,
                    in.readInt() != 0 ? (SubPageModel) SubPageModel.CREATOR.createFromParcel(in) : null);
            return npsMainModel;
        }

        @Override
        public final Object[] newArray(int size) {
            return new NpsMainModel[size];
        }
    }
}
