/*
 * A filter group: type, label, required, single-select and selected flags, an icon url, a filter
 * type and its list of ClipFilterItemModel options, filled by Gson from keys such as "list" and
 * "icon". The seven scalar fields go to a Parcel first, then the option list as a presence flag, a
 * count and each item inline, and FiltersCreator reads them back in that order.
 * ClipFilterContentModel parcels its groups through these same methods, so a whole filter tree is
 * parcelled by nesting. equals and hashCode cover all eight fields, the list through its own
 * equals.
 */
package com.app.pepperfry.clip.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class ClipFiltersModel implements Parcelable {
    public static final Parcelable.Creator CREATOR = new FiltersCreator();

    @SerializedName("type")
    public String type;

    @SerializedName("label")
    public String label;

    @SerializedName("isRequired")
    private boolean isRequired;

    @SerializedName("isSingleSelected")
    private boolean isSingleSelected;

    /**
     * Read from the JSON key "selected", not "isSelected".
     */
    @SerializedName("selected")
    public boolean isSelected;

    /**
     * Filled from the JSON key "icon".
     */
    @SerializedName("icon")
    private String iconUrl;

    @SerializedName("filter_type")
    public String filterType;

    /**
     * Options from the JSON key "list"; may be null when the key is absent.
     */
    @SerializedName("list")
    public List<ClipFilterItemModel> content;

    /**
     * Order here is the contract FiltersCreator reads against: seven scalars, then the list block.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(this.type);
        parcel.writeString(this.label);
        parcel.writeInt(this.isRequired ? 1 : 0);
        parcel.writeInt(this.isSingleSelected ? 1 : 0);
        parcel.writeInt(this.isSelected ? 1 : 0);
        parcel.writeString(this.iconUrl);
        parcel.writeString(this.filterType);
        List<ClipFilterItemModel> content = this.content;
        // 1 marks a present list and 0 a null one, so a null list survives the round trip as null.
        if (content != null) {
            parcel.writeInt(1);
            List<ClipFilterItemModel> items = content;
            parcel.writeInt(items.size());
            Iterator<ClipFilterItemModel> iterator = items.iterator();

            while(iterator.hasNext()) {
                ClipFilterItemModel item = iterator.next();
                // Each option writes its 22 fields in place, right after the count.
                item.writeToParcel(parcel, 0);
            }
        } else {
            parcel.writeInt(0);
        }

    }

    public int describeContents() {
        return 0;
    }

    public ClipFiltersModel(String type, String label, boolean isRequired, boolean isSingleSelected, boolean isSelected, String iconUrl, String filterType, List<ClipFilterItemModel> content) {
        this.type = type;
        this.label = label;
        this.isRequired = isRequired;
        this.isSingleSelected = isSingleSelected;
        this.isSelected = isSelected;
        this.iconUrl = iconUrl;
        this.filterType = filterType;
        this.content = content;
    }

    /**
     * Leaves every field at its default, with content null, for Gson to fill.
     */
    public ClipFiltersModel(){}

    @Override
    public final String toString() {
        return "ClipFiltersModel(type=" + this.type + ", label=" + this.label + ", isRequired=" + this.isRequired + ", isSingleSelected=" + this.isSingleSelected + ", isSelected=" + this.isSelected + ", iconUrl=" + this.iconUrl + ", filterType=" + this.filterType + ", content=" + this.content + ")";
    }

    @Override
    public final int hashCode() {
        // Starts from type's hash, or 0 when null, then folds in each field times 31; content adds
        // its list hash, which depends on each item's hashCode in order.
        int result = this.type != null ? this.type.hashCode() : 0;
        result = result * 31 + (this.label != null ? this.label.hashCode() : 0);
        result = result * 31 + (this.isRequired ? 1 : 0);
        result = result * 31 + (this.isSingleSelected ? 1 : 0);
        result = result * 31 + (this.isSelected ? 1 : 0);
        result = result * 31 + (this.iconUrl != null ? this.iconUrl.hashCode() : 0);
        result = result * 31 + (this.filterType != null ? this.filterType.hashCode() : 0);
        result = result * 31 + (this.content != null ? this.content.hashCode() : 0);
        return result;
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof ClipFiltersModel) {
                ClipFiltersModel model = (ClipFiltersModel) other;
                // content is compared with List equals, so the same options in a different order
                // make two groups unequal.
                if (Intrinsics.areEqual(this.type, model.type)
                        && Intrinsics.areEqual(this.label, model.label)
                        && (this.isRequired == model.isRequired)
                        && (this.isSingleSelected == model.isSingleSelected)
                        && (this.isSelected == model.isSelected)
                        && Intrinsics.areEqual(this.iconUrl, model.iconUrl)
                        && Intrinsics.areEqual(this.filterType, model.filterType)
                        && Intrinsics.areEqual(this.content, model.content)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    public static final class FiltersCreator implements Creator {
        @Override public final Object[] newArray(int size) {
            return new ClipFiltersModel[size];
        }

        @Override
        public final Object createFromParcel(Parcel in) {
            // Reads follow the exact write order; reading one slot out of place shifts every later
            // value.
            String type = in.readString();
            String label = in.readString();
            boolean isRequired = in.readInt() != 0;
            boolean isSingleSelected = in.readInt() != 0;
            boolean isSelected = in.readInt() != 0;
            String iconUrl = in.readString();
            String filterType = in.readString();
            int cont;
            // Stays null when the flag is 0, so an absent list is not turned into an empty one.
            ArrayList<ClipFilterItemModel> model = null;
            if (in.readInt() != 0) {
                cont = in.readInt();
                // Rebuilt as an ArrayList sized to the count, whatever List type was written.
                model = new ArrayList<>(cont);
                // For example, count 3 reads three options and stops once the counter hits 0.
                while (cont !=0) {
                    model.add((ClipFilterItemModel) ClipFilterItemModel.CREATOR.createFromParcel(in));
                    cont--;
                }
            }
            return new ClipFiltersModel(type,
                    label,
                    isRequired,
                    isSingleSelected,
                    isSelected,
                    iconUrl,
                    filterType,
                    model);
        }
    }
}
