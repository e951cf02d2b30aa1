/*
 * One selectable option inside a filter group: a label with a count and selection flags, category
 * and url links, and range data (min, max, interval, unit and selected bounds) filled by Gson,
 * plus filterType and four numeric values marked ApiField. The same 22 fields are written to a
 * Parcel in declaration order by writeToParcel and read back in that order by ItemCreator into the
 * full constructor, so field list, writer, reader and constructor must change together. equals and
 * hashCode cover all 22 fields.
 */
package com.app.pepperfry.clip.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.app.pepperfry.network.annotation.ApiField;
import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class ClipFilterItemModel implements Parcelable {
    public static final Parcelable.Creator CREATOR = new ItemCreator();

    @SerializedName("label")
    public String label;

    /**
     * Number shown beside the option; defaults to 0 when the JSON omits it.
     */
    @SerializedName("count")
    public int count;

    /**
     * Private, yet still parcelled, compared and hashed like the public fields.
     */
    @SerializedName("disabled")
    private boolean disabled;

    /**
     * Read from the JSON key "selected"; kept separate from isProductSelected, which comes from
     * "isSelected".
     */
    @SerializedName("selected")
    public boolean selected;

    @SerializedName("facet_id")
    public String facetId;

    @SerializedName("cat_id")
    private String catId;

    @SerializedName("url")
    public String url;

    @SerializedName("sub_cat_url")
    public String subCatUrl;

    @SerializedName("isHavingChild")
    private boolean isHavingChild;

    /**
     * Filled from the JSON key "all".
     */
    @SerializedName("all")
    private String viewAll;

    @SerializedName("isSelected")
    private boolean isProductSelected;

    /**
     * Range bounds and step from the JSON; ints, so fractional JSON values cannot be held here.
     */
    @SerializedName("min")
    public int minValue;

    @SerializedName("max")
    public int maxValue;

    @SerializedName("interval")
    public int interval;

    @SerializedName("unit")
    public String unit;

    /**
     * The chosen lower and upper bounds, from the "selected_min_value" and "selected_max_value"
     * keys.
     */
    @SerializedName("selected_min_value")
    public int minSelectedDimension;

    @SerializedName("selected_max_value")
    public int maxSelectedDimension;

    @ApiField
    public String filterType;

    /**
     * minP and maxP are floats while minD and maxD are ints, and each is parcelled with the
     * matching float or int call.
     */
    @ApiField
    public float minP;
    @ApiField
    public int minD;
    @ApiField
    public float maxP;
    @ApiField
    public int maxD;

    /**
     * Booleans go out as ints 1 or 0, and strings may be null because Parcel.writeString accepts
     * null; the reader relies on this exact sequence.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(this.label);
        parcel.writeInt(this.count);
        // For example, disabled true writes 1, which the reader turns back into true through
        // readInt() != 0.
        parcel.writeInt(this.disabled ? 1 : 0);
        parcel.writeInt(this.selected ? 1 : 0);
        parcel.writeString(this.facetId);
        parcel.writeString(this.catId);
        parcel.writeString(this.url);
        parcel.writeString(this.subCatUrl);
        parcel.writeInt(this.isHavingChild ? 1 : 0);
        parcel.writeString(this.viewAll);
        parcel.writeInt(this.isProductSelected ? 1 : 0);
        parcel.writeInt(this.minValue);
        parcel.writeInt(this.maxValue);
        parcel.writeInt(this.interval);
        parcel.writeString(this.unit);
        parcel.writeInt(this.minSelectedDimension);
        parcel.writeInt(this.maxSelectedDimension);
        parcel.writeString(this.filterType);
        // Floats are written as floats, so the reader must use readFloat at these slots or every
        // later value shifts.
        parcel.writeFloat(this.minP);
        parcel.writeInt(this.minD);
        parcel.writeFloat(this.maxP);
        parcel.writeInt(this.maxD);
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Parameter order matches the parcel order, which lets ItemCreator pass reads straight
     * through.
     */
    public ClipFilterItemModel(String label, int count, boolean disabled, boolean selected, String facetId, String catId, String url, String subCatUrl, boolean isHavingChild, String viewAll, boolean isProductSelected, int minValue, int maxValue, int interval, String unit, int minSelectedDimension, int maxSelectedDimension, String filterType, float minP, int minD, float maxP, int maxD) {
        this.label = label;
        this.count = count;
        this.disabled = disabled;
        this.selected = selected;
        this.facetId = facetId;
        this.catId = catId;
        this.url = url;
        this.subCatUrl = subCatUrl;
        this.isHavingChild = isHavingChild;
        this.viewAll = viewAll;
        this.isProductSelected = isProductSelected;
        this.minValue = minValue;
        this.maxValue = maxValue;
        this.interval = interval;
        this.unit = unit;
        this.minSelectedDimension = minSelectedDimension;
        this.maxSelectedDimension = maxSelectedDimension;
        this.filterType = filterType;
        this.minP = minP;
        this.minD = minD;
        this.maxP = maxP;
        this.maxD = maxD;
    }

    /**
     * Leaves strings null, numbers 0 and booleans false until Gson or the caller fills them.
     */
    public ClipFilterItemModel(){}

    @Override
    public final String toString() {
        return "ClipFilterItemModel(label=" + this.label + ", count=" + this.count + ", disabled=" + this.disabled + ", selected=" + this.selected + ", facetId=" + this.facetId + ", catId=" + this.catId + ", url=" + this.url + ", subCatUrl=" + this.subCatUrl + ", isHavingChild=" + this.isHavingChild + ", viewAll=" + this.viewAll + ", isProductSelected=" + this.isProductSelected + ", minValue=" + this.minValue + ", maxValue=" + this.maxValue + ", interval=" + this.interval + ", unit=" + this.unit + ", minSelectedDimension=" + this.minSelectedDimension + ", maxSelectedDimension=" + this.maxSelectedDimension + ", filterType=" + this.filterType + ", minP=" + this.minP + ", minD=" + this.minD + ", maxP=" + this.maxP + ", maxD=" + this.maxD + ")";
    }

    @Override
    public final int hashCode() {
        // Each step multiplies by 31 and adds the next field: null strings add 0, booleans 1 or 0.
        // With label null, count 5 and disabled true, result is 5 after the count step and 5*31+1
        // = 156 after disabled.
        int result = this.label != null ? this.label.hashCode() : 0;
        result = result * 31 + this.count;
        result = result * 31 + (this.disabled ? 1 : 0);
        result = result * 31 + (this.selected ? 1 : 0);
        result = result * 31 + (this.facetId != null ? this.facetId.hashCode() : 0);
        result = result * 31 + (this.catId != null ? this.catId.hashCode() : 0);
        result = result * 31 + (this.url != null ? this.url.hashCode() : 0);
        result = result * 31 + (this.subCatUrl != null ? this.subCatUrl.hashCode() : 0);
        result = result * 31 + (this.isHavingChild ? 1 : 0);
        result = result * 31 + (this.viewAll != null ? this.viewAll.hashCode() : 0);
        result = result * 31 + (this.isProductSelected ? 1 : 0);
        result = result * 31 + this.minValue;
        result = result * 31 + this.maxValue;
        result = result * 31 + this.interval;
        result = result * 31 + (this.unit != null ? this.unit.hashCode() : 0);
        result = result * 31 + this.minSelectedDimension;
        result = result * 31 + this.maxSelectedDimension;
        result = result * 31 + (this.filterType != null ? this.filterType.hashCode() : 0);
        // Float.floatToIntBits hashes the bit pattern, which agrees with the Float.compare test in
        // equals so equal objects share a hash.
        result = result * 31 + Float.floatToIntBits(this.minP);
        result = result * 31 + this.minD;
        result = result * 31 + Float.floatToIntBits(this.maxP);
        result = result * 31 + this.maxD;
        return result;
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof ClipFilterItemModel) {
                ClipFilterItemModel model = (ClipFilterItemModel) other;
                // Floats use Float.compare rather than ==, so NaN equals NaN and 0.0f differs from
                // -0.0f, matching the hash.
                if (Intrinsics.areEqual(this.label, model.label)
                        && (this.count == model.count)
                        && (this.disabled == model.disabled)
                        && (this.selected == model.selected)
                        && Intrinsics.areEqual(this.facetId, model.facetId)
                        && Intrinsics.areEqual(this.catId, model.catId)
                        && Intrinsics.areEqual(this.url, model.url)
                        && Intrinsics.areEqual(this.subCatUrl, model.subCatUrl)
                        && (this.isHavingChild == model.isHavingChild)
                        && Intrinsics.areEqual(this.viewAll, model.viewAll)
                        && (this.isProductSelected == model.isProductSelected)
                        && (this.minValue == model.minValue)
                        && (this.maxValue == model.maxValue)
                        && (this.interval == model.interval)
                        && Intrinsics.areEqual(this.unit, model.unit)
                        && (this.minSelectedDimension == model.minSelectedDimension)
                        && (this.maxSelectedDimension == model.maxSelectedDimension)
                        && Intrinsics.areEqual(this.filterType, model.filterType)
                        && (Float.compare(this.minP, model.minP) == 0)
                        && (this.minD == model.minD)
                        && (Float.compare(this.maxP, model.maxP) == 0)
                        && (this.maxD == model.maxD)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    public static final class ItemCreator implements Creator {
        @Override public final Object[] newArray(int size) {
            return new ClipFilterItemModel[size];
        }

        @Override
        public final Object createFromParcel(Parcel in) {
            // Java evaluates arguments left to right, so this argument order is the read order and
            // must mirror writeToParcel.
            return new ClipFilterItemModel(in.readString(),
                    in.readInt(),
                    in.readInt() != 0,
                    in.readInt() != 0,
                    in.readString(),
                    in.readString(),
                    in.readString(),
                    in.readString(),
                    in.readInt() != 0,
                    in.readString(),
                    in.readInt() != 0,
                    in.readInt(),
                    in.readInt(),
                    in.readInt(),
                    in.readString(),
                    in.readInt(),
                    in.readInt(),
                    in.readString(),
                    in.readFloat(),
                    in.readInt(),
                    in.readFloat(),
                    in.readInt());
        }
    }
}
