/*
 * Carries one item's name, description, image, url and layout, filled by Gson from each field's
 * JSON key and passed between components as a Parcelable. writeToParcel and
 * CollectionDataItemCreator must agree on field order. equals and hashCode use all five fields and
 * treat nulls safely.
 */
package com.app.pepperfry.brandclip;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class CollectionDataItemModel implements Parcelable {

	/**
	 * Android finds the parcel factory through this static CREATOR field by name, so unparcelling
	 * fails without it.
	 */
	public static final Creator CREATOR = new CollectionDataItemCreator();
	@SerializedName("name")
	public String name;
	@SerializedName("description")
	public String description;
	@SerializedName("image")
	public String image;
	@SerializedName("url")
	public String url;
	@SerializedName("layout")
	private String layout;

	public CollectionDataItemModel(String name, String description, String image, String url, String layout) {
		this.name = name;
		this.description = description;
		this.image = image;
		this.url = url;
		this.layout = layout;
	}

	/**
	 * All-null constructor, which gives Gson a no-arg constructor to use before it sets the
	 * fields.
	 */
	public CollectionDataItemModel() {
		this(null, null, null, null, null);
	}

	public final int describeContents() {
		return 0;
	}

	public final boolean equals(Object other) {
		if (this != other) {
			if (other instanceof CollectionDataItemModel) {
				CollectionDataItemModel collectionDataItemModel = (CollectionDataItemModel) other;
				if (!Intrinsics.areEqual((Object) this.name, (Object) collectionDataItemModel.name) || !Intrinsics.areEqual((Object) this.description, (Object) collectionDataItemModel.description) || !Intrinsics.areEqual((Object) this.image, (Object) collectionDataItemModel.image) || !Intrinsics.areEqual((Object) this.url, (Object) collectionDataItemModel.url) || !Intrinsics.areEqual((Object) this.layout, (Object) collectionDataItemModel.layout)) {
					return false;
				}
				return true;
			}
			return false;
		}
		return true;
	}

	/**
	 * Folds the five fields together with a factor of 31, counting nulls as 0; for example, with
	 * only url set the result is url.hashCode() * 31.
	 */
	public final int hashCode() {
		String first = this.name;
		int hashCode = (first != null ? first.hashCode() : 0) * 31;
		String value = this.description;
		hashCode = (hashCode + (value != null ? value.hashCode() : 0)) * 31;
		value = this.image;
		hashCode = (hashCode + (value != null ? value.hashCode() : 0)) * 31;
		value = this.url;
		hashCode = (hashCode + (value != null ? value.hashCode() : 0)) * 31;
		value = this.layout;
		return hashCode + (value != null ? value.hashCode() : 0);
	}

	public final String toString() {
		return "CollectionDataItemModel(name=" + this.name + ", description=" + this.description + ", image=" + this.image + ", url=" + this.url + ", layout=" + this.layout + ")";
	}

	/**
	 * Writes in the same order createFromParcel reads. Adding or reordering a field here without
	 * the same change there shifts every later value into the wrong field.
	 */
	public final void writeToParcel(Parcel parcel, int flags) {
		parcel.writeString(this.name);
		parcel.writeString(this.description);
		parcel.writeString(this.image);
		parcel.writeString(this.url);
		parcel.writeString(this.layout);
	}

	public static final class CollectionDataItemCreator implements Creator {

		public final Object createFromParcel(Parcel parcel) {
			// Java evaluates constructor arguments left to right, so the five reads land on name,
			// description, image, url and layout in write order.
			return new CollectionDataItemModel(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString());
		}

		public final Object[] newArray(int size) {
			return new CollectionDataItemModel[size];
		}
	}
}
