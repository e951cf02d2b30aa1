/*
 * Carries one breadcrumb category as an id and a name, and moves it through Android parcels.
 * writeToParcel writes the id and then the name, and the Parcel constructor reads them back in
 * that same order when CREATOR rebuilds an instance. Equality and the hash use both fields, so two
 * steps match only when the ids are equal and the names are equal, with two null names counting as
 * equal.
 */
package com.app.pepperfry.data.model.category;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * One step of a category breadcrumb (cat_descent): the category's id and name. Parcelable so a
 * parent category can travel in the sort and filter arguments.
 */
public class CategoryDescentModel implements Parcelable {

    @SerializedName("id")
    public int id;

    @SerializedName("name")
    public String name;

    public CategoryDescentModel() {
    }

    /**
     * Reads must follow the write order in writeToParcel (int, then string), or the parcel is
     * misread.
     */
    protected CategoryDescentModel(Parcel in) {
        id = in.readInt();
        name = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(name);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof CategoryDescentModel)) return false;
        CategoryDescentModel other = (CategoryDescentModel) o;
        return id == other.id && (name == null ? other.name == null : name.equals(other.name));
    }

    @Override
    public int hashCode() {
        // Example: id 3 with a null name hashes to 93, and a non-null name adds its string hash to
        // that.
        return 31 * id + (name != null ? name.hashCode() : 0);
    }

    public static final Creator<CategoryDescentModel> CREATOR = new Creator<CategoryDescentModel>() {
        @Override
        public CategoryDescentModel createFromParcel(Parcel in) {
            return new CategoryDescentModel(in);
        }

        @Override
        public CategoryDescentModel[] newArray(int size) {
            return new CategoryDescentModel[size];
        }
    };
}
