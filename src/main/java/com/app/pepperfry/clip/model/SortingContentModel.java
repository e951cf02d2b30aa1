/*
 * Represents one sort option read from JSON that also serves as a SortFilterOption and can be
 * passed through an Android Parcel. writeToParcel writes url, label, selected and sortId in that
 * order. The creator reads four strings back in the same order into the public constructor, whose
 * parameters run in that order too. selected is the only field that can change after construction.
 */
package com.app.pepperfry.clip.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.app.pepperfry.sorting_filtering.model.SortFilterOption;
import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class SortingContentModel implements Parcelable, SortFilterOption {
    /**
     * Android looks up a Parcelable's creator through a public static field named CREATOR, so this
     * field must keep its name.
     */
    public static final Creator CREATOR = new SortingContentCreator();
    @SerializedName("label")
    public final String label;
    @SerializedName("selected")
    public String selected;
    @SerializedName("url")
    public final String url;
    @SerializedName("sort_id")
    private final String sortId;

    public static final class SortingContentCreator implements Creator {
        @Override
        public final SortingContentModel createFromParcel(Parcel in) {
            Intrinsics.checkParameterIsNotNull(in, "in");
            // Java evaluates the arguments left to right, so the four reads fill url, label,
            // selected and sortId in the order writeToParcel wrote them.
            return new SortingContentModel(in.readString(), in.readString(), in.readString(), in.readString());
        }

        @Override
        public final SortingContentModel[] newArray(int size) {
            return new SortingContentModel[size];
        }
    }

    private SortingContentModel() {
        // Leaves all four fields null until set by some later step.
        this(null, null, null, null);
    }

    @Override
    public final int describeContents() {
        // No file descriptors are written, so no special contents flags are reported.
        return 0;
    }

    @Override
    public final boolean equals(Object o) {
        if (this != o) {
            if (o instanceof SortingContentModel) {
                SortingContentModel sortingContentModel = (SortingContentModel) o;
                if (Intrinsics.areEqual(this.url, sortingContentModel.url) && Intrinsics.areEqual(this.label, sortingContentModel.label) && Intrinsics.areEqual(this.selected, sortingContentModel.selected) && Intrinsics.areEqual(this.sortId, sortingContentModel.sortId)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        String str = this.url;
        int i = 0;
        int hashCode = (str != null ? str.hashCode() : 0) * 31;
        str = this.label;
        hashCode = (hashCode + (str != null ? str.hashCode() : 0)) * 31;
        str = this.selected;
        hashCode = (hashCode + (str != null ? str.hashCode() : 0)) * 31;
        str = this.sortId;
        if (str != null) {
            i = str.hashCode();
        }
        return hashCode + i;
    }

    @Override
    public final String toString() {
        return "SortingContentModel(url=" + this.url + ", label=" + this.label + ", selected=" + this.selected + ", sortId=" + this.sortId + ")";
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkParameterIsNotNull(parcel, "parcel");
        parcel.writeString(this.url);
        parcel.writeString(this.label);
        parcel.writeString(this.selected);
        parcel.writeString(this.sortId);
    }

    /**
     * Each SortFilterOption getter returns the field of its name; getValue gives sortId.
     */
    @Override
    public final String getLabel() {
        return this.label;
    }

    @Override
    public final String getUrl() {
        return this.url;
    }

    @Override
    public final String getSelected() {
        return this.selected;
    }

    @Override
    public final String getValue() {
        return this.sortId;
    }

    /**
     * Parameter order is url, label, selected, sortId, which differs from the field declarations
     * where label comes first, so positional calls must follow this order.
     */
    public SortingContentModel(String url, String label, String selected, String sortId) {
        this.url = url;
        this.label = label;
        this.selected = selected;
        this.sortId = sortId;
    }
}
