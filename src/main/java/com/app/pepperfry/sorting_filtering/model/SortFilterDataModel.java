/*
 * Carries the data the sort and filter actions read: filter content, the current and reset URLs, a
 * product count, category and brand names, an optional parent category and a list of sort options.
 * It travels as a Parcelable. writeToParcel writes fields in a fixed order, and
 * SortFilterDataModelCreator reads them back in that same order through the checking constructor.
 * Equality and hashing cover the seven constructor fields.
 */
package com.app.pepperfry.sorting_filtering.model;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

import com.app.pepperfry.clip.model.ClipFilterContentModel;
import com.app.pepperfry.data.model.category.CategoryDescentModel;

import java.util.List;

public final class SortFilterDataModel implements Parcelable {

    /**
     * Creator the framework uses to rebuild instances; its reads must mirror the write order of
     * writeToParcel.
     */
    public static final Parcelable.Creator CREATOR = new SortFilterDataModelCreator();

    public ClipFilterContentModel filterContent;

    public String currentUrl;

    private int totalProducts;

    public String categoryName;


    private String brandName;

    /**
     * May be null; it is written as a string and reads back as null.
     */
    public String resetUrl;

    /**
     * Optional, and the only field whose absence the parcel records.
     */
    public CategoryDescentModel parentCategory;


    public SortFilterDataModel(ClipFilterContentModel filterContentModel, String currentUrl, int totalProducts, String categoryName,
                                String brandName, String resetUrl, CategoryDescentModel parentCategory) {
        // These four must be non-null; resetUrl and parentCategory may be null.
        Intrinsics.checkParameterIsNotNull(filterContentModel, "filterContentModel");
        Intrinsics.checkParameterIsNotNull(currentUrl, "currentUrl");
        Intrinsics.checkParameterIsNotNull(categoryName, "categoryName");
        Intrinsics.checkParameterIsNotNull(brandName, "brandName");

        this.filterContent = filterContentModel;
        this.currentUrl = currentUrl;
        this.totalProducts = totalProducts;
        this.categoryName = categoryName;
        this.brandName = brandName;
        this.resetUrl= resetUrl;
        this.parentCategory = parentCategory;

    }


    /**
     * 0 means the parcel holds no file descriptors.
     */
    public final int describeContents() {
        return 0;
    }

    /**
     * Read by openSort to build the sort rows; neither constructor sets it, so it is assigned
     * directly.
     */
    public List<? extends SortFilterOption> options;



    public final boolean equals(Object obj) {

        if (this != obj) {
            if (obj instanceof SortFilterDataModel) {
                SortFilterDataModel sortFilterDataModel = (SortFilterDataModel) obj;
                if (Intrinsics.areEqual(filterContent, sortFilterDataModel.filterContent)
                        && Intrinsics.areEqual(currentUrl, sortFilterDataModel.currentUrl)) {

                    if (totalProducts == sortFilterDataModel.totalProducts
                    && Intrinsics.areEqual(categoryName, sortFilterDataModel.categoryName)
                   && Intrinsics.areEqual(brandName, sortFilterDataModel.brandName)
                    && Intrinsics.areEqual(resetUrl, sortFilterDataModel.resetUrl)
                            && Intrinsics.areEqual(parentCategory, sortFilterDataModel.parentCategory)) {
                        return true;
                    }
                }
            }
            return false;
        }
        return true;
    }


    public final int hashCode() {

        ClipFilterContentModel filterContentModel = this.filterContent;
        int i1 = (filterContentModel != null ? filterContentModel.hashCode() : 0) * 31;

        String str = this.currentUrl;
        // Each step multiplies the running total by 31 before adding the next field, with null
        // counting as 0; with every reference field null and totalProducts 5, the result is 155 *
        // 31^3 = 4617605.
        int i2 = ((i1 + (str != null ? str.hashCode() : 0)) * 31 + totalProducts) * 31;

        str = this.categoryName;
        int i3 = (i2 + (str != null ? str.hashCode() : 0)) * 31;

        str = this.brandName;
        int i4 = (i3 + (str != null ? str.hashCode() : 0)) * 31;

        str = this.resetUrl;
        int i5 = (i4 + (str != null ? str.hashCode() : 0)) * 31;

        CategoryDescentModel categoryDescentModel = this.parentCategory;
        return i5 + (categoryDescentModel != null ? categoryDescentModel.hashCode() : 0);

    }


    public final String toString() {
        return "SortFilterDataModel(filterContentModel=" + filterContent
                + ", currentUrl=" + currentUrl + ", totalProducts="
                 + totalProducts + ", categoryName=" + categoryName
                 + ", brandName=" + brandName + ", resetUrl=" + resetUrl
                + ", parentCategory=" + parentCategory
                + ")";
    }

    /**
     * Leaves every field null or 0; writeToParcel needs filterContent set before it is called.
     */
    public SortFilterDataModel() {
    }

    public final void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkParameterIsNotNull(parcel, "parcel");
        // Written inline with no null marker, so the creator always reads it back first through
        // ClipFilterContentModel.CREATOR.
        this.filterContent.writeToParcel(parcel, 0);
        parcel.writeString(this.currentUrl);
        parcel.writeInt(this.totalProducts);
        parcel.writeString(this.categoryName);
        parcel.writeString(this.brandName);
        parcel.writeString(this.resetUrl);
        CategoryDescentModel categoryDescentModel = this.parentCategory;
        // A leading 1 means the parent category's data follows; 0 means there is none.
        if (categoryDescentModel != null) {
            parcel.writeInt(1);
            categoryDescentModel.writeToParcel(parcel, 0);
        } else {
            parcel.writeInt(0);
        }
    }

    public static final class SortFilterDataModelCreator implements Creator {
        public final Object createFromParcel(Parcel parcel) {
            Intrinsics.checkParameterIsNotNull(parcel, "in");
            // Java evaluates the arguments left to right, so the reads follow the write order
            // exactly; a null currentUrl, categoryName or brandName read from the parcel makes the
            // constructor's checks throw.
            return new SortFilterDataModel((ClipFilterContentModel) ClipFilterContentModel.CREATOR.createFromParcel(parcel), parcel.readString(), parcel.readInt(),
                    parcel.readString(), parcel.readString(), parcel.readString(), parcel.readInt() != 0 ? (CategoryDescentModel) CategoryDescentModel.CREATOR.createFromParcel(parcel) : null);
        }

        public final Object[] newArray(int size) {
            return new SortFilterDataModel[size];
        }
    }



}
