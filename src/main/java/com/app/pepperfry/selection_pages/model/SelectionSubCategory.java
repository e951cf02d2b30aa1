/*
 * One sub-category with its brands and products, filled by Gson and passed through Parcels.
 * writeToParcel and the Parcel constructor must use the same order: layout, entityId, name,
 * options, categoryImg, viewAll, startingPrice, the brand list, and then the product list.
 * Products travel as a Gson JSON string because ProductDetail is not Parcelable, while brands use
 * BrandDetail.CREATOR.
 */
package com.app.pepperfry.selection_pages.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

public final class SelectionSubCategory implements Parcelable {
	@SerializedName(value = "layout")
	private String layout;
	/**
	 * Stays 0 when the JSON has no entity_id.
	 */
	@SerializedName(value = "entity_id")
	private int entityId;
	@SerializedName(value = "name")
	public String name;
	@SerializedName(value = "options")
	public String options;
	@SerializedName(value = "category_img")
	public String categoryImg;
	@SerializedName(value = "view_all")
	private String viewAll;
	@SerializedName(value = "target_url")
	public String targetUrl;
	@SerializedName(value = "starting_price")
	public String startingPrice;
	/**
	 * Both lists start empty, so a sub-category without brandDetail or productDetail keys still
	 * gives non-null lists.
	 */
	@SerializedName(value = "brandDetail")
	public List<BrandDetail> brandDetails = new ArrayList<>();
	@SerializedName(value = "productDetail")
	public List<ProductDetail> productDetails = new ArrayList<>();

	public SelectionSubCategory() {
	}

	protected SelectionSubCategory(Parcel in) {
		layout = in.readString();
		entityId = in.readInt();
		name = in.readString();
		options = in.readString();
		categoryImg = in.readString();

		viewAll = in.readString();
		startingPrice = in.readString();
		// Pairs with writeTypedList and builds each brand through BrandDetail.CREATOR.
		brandDetails = in.createTypedArrayList(BrandDetail.CREATOR);

		// Pairs with the JSON string written in writeToParcel; the list is created first and the
		// decoded entries are appended into it.
		productDetails = new ArrayList<>();
		// The anonymous TypeToken subclass keeps the element type, so Gson builds ProductDetail
		// objects rather than maps. fromJson returns null for a null string, which the next line
		// guards against.
		List<ProductDetail> readDetails = new Gson().fromJson(in.readString(), new TypeToken<List<ProductDetail>>() {}.getType());
		if (readDetails != null) productDetails.addAll(readDetails);

	}

	public static final Creator<SelectionSubCategory> CREATOR = new Creator<SelectionSubCategory>() {
		@Override
		public SelectionSubCategory createFromParcel(Parcel in) {
			return new SelectionSubCategory(in);
		}

		@Override
		public SelectionSubCategory[] newArray(int size) {
			return new SelectionSubCategory[size];
		}
	};

	@Override
	public String toString() {
		return "SelectionSubCategory{" +
				"layout='" + layout + '\'' +
				", entityId=" + entityId +
				", name='" + name + '\'' +
				", options='" + options + '\'' +
				", categoryImg='" + categoryImg + '\'' +
				", viewAll='" + viewAll + '\'' +
				", brandDetail=" + brandDetails +
				'}';
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(layout);
		dest.writeInt(entityId);
		dest.writeString(name);
		dest.writeString(options);
		dest.writeString(categoryImg);
		dest.writeString(viewAll);
		dest.writeString(startingPrice);
		dest.writeTypedList(brandDetails);
		// Gson writes every field here, private ones included, so the whole product list comes
		// back when the parcel is read.
		dest.writeString(new Gson().toJson(productDetails));

	}
}
