/*
 * Holds one brand's fields, filled by Gson from the JSON keys named in @SerializedName, and lets
 * Android pass it through a Parcel. The Parcel constructor reads the ten strings in exactly the
 * order writeToParcel writes them, so adding or moving a field means changing both methods the
 * same way.
 */
package com.app.pepperfry.selection_pages.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * A sub-category can have more than one brand details, this holds the information associated with a Brand
 */
public final class BrandDetail implements Parcelable {
	/**
	 * brandText, styleText, materialsText and options are private with no accessor here; they are
	 * filled by Gson and carried through parcels.
	 */
	@SerializedName(value = "brand_text")
	private String brandText;
	@SerializedName(value = "brand_name")
	public String brandName;
	@SerializedName(value = "style_text")
	private String styleText;
	@SerializedName(value = "style_val")
	public String styleValue;
	@SerializedName(value = "materials_text")
	private String materialsText;
	@SerializedName(value = "materials_val")
	public String materialsValue;
	@SerializedName(value = "options")
	private String options;
	@SerializedName(value = "target_url")
	public String targetUrl;
	/**
	 * Kept as text; the brand card formats it with StringUtils.formatPrice before showing it.
	 */
	@SerializedName(value = "starting_price")
	public String startingPrice;
	@SerializedName(value = "image")
	public String image;

	/**
	 * Gson uses this no-argument constructor when it is present, so fields stay null until JSON
	 * fills them.
	 */
	public BrandDetail() {
	}

	protected BrandDetail(Parcel in) {
		brandText = in.readString();
		brandName = in.readString();
		styleText = in.readString();
		styleValue = in.readString();
		materialsText = in.readString();
		materialsValue = in.readString();
		options = in.readString();
		targetUrl = in.readString();
		startingPrice = in.readString();
		image = in.readString();
	}

	/**
	 * Required by Parcelable to rebuild instances; newArray returns an array of nulls.
	 */
	public static final Creator<BrandDetail> CREATOR = new Creator<BrandDetail>() {
		@Override
		public BrandDetail createFromParcel(Parcel in) {
			return new BrandDetail(in);
		}

		@Override
		public BrandDetail[] newArray(int size) {
			return new BrandDetail[size];
		}
	};

	@Override
	public int describeContents() {
		// 0 means the parcel carries no file descriptors.
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(brandText);
		dest.writeString(brandName);
		dest.writeString(styleText);
		dest.writeString(styleValue);
		dest.writeString(materialsText);
		dest.writeString(materialsValue);
		dest.writeString(options);
		dest.writeString(targetUrl);
		dest.writeString(startingPrice);
		dest.writeString(image);
	}
}
