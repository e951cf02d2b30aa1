/*
 * Gson model for an item in a horizontal scroller: text fields, four integer price figures and a
 * product id. equals and hashCode cover all eleven fields, including brandName, so that equal
 * items hash alike.
 */
package com.app.pepperfry.clp2;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

public final class HorizontalScrollItem {
	@SerializedName("image")
	public String image;
	@SerializedName("newUrl")
	public String newUrl;
	@SerializedName("image_path")
	public String imagePath;
	@SerializedName("heading")
	public String heading;
	@SerializedName("name")
	public String name;
	/**
	 * The four price fields are primitive ints, so a key missing from the JSON leaves the value at
	 * 0 rather than null.
	 */
	@SerializedName("price")
	public int price;
	@SerializedName("special_price")
	public int specialPrice;
	@SerializedName("save_price")
	public int savePrice;
	@SerializedName("save_percentage")
	public int savePercentage;
	/**
	 * Filled from the JSON key entity_id.
	 */
	@SerializedName("entity_id")
	public String productId;

	@SuppressWarnings("unused") // used by Gson
	@SerializedName("brand_name")
	public String brandName;

	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (!(o instanceof HorizontalScrollItem)) return false;
		HorizontalScrollItem that = (HorizontalScrollItem) o;
		// Strings are compared null-safely and the prices are compared with ==; brandName is
		// checked before the prices, while hashCode adds it in the same relative order.
		return Intrinsics.areEqual(image, that.image) &&
				Intrinsics.areEqual(newUrl, that.newUrl) &&
				Intrinsics.areEqual(imagePath, that.imagePath) &&
				Intrinsics.areEqual(heading, that.heading) &&
				Intrinsics.areEqual(name, that.name) &&
				Intrinsics.areEqual(brandName, that.brandName) &&
				price == that.price &&
				specialPrice == that.specialPrice &&
				savePrice == that.savePrice &&
				savePercentage == that.savePercentage &&
				Intrinsics.areEqual(productId, that.productId);
	}

	@Override
	public int hashCode() {
		// Null strings add 0, and each price is added as its raw int value. For example, if every
		// string is null and only price is 5, each later field multiplies the result by 31 once,
		// so the result is 5 * 31^4.
		int result = image != null ? image.hashCode() : 0;
		result = 31 * result + (newUrl != null ? newUrl.hashCode() : 0);
		result = 31 * result + (imagePath != null ? imagePath.hashCode() : 0);
		result = 31 * result + (heading != null ? heading.hashCode() : 0);
		result = 31 * result + (name != null ? name.hashCode() : 0);
		result = 31 * result + (brandName != null ? brandName.hashCode() : 0);
		result = 31 * result + price;
		result = 31 * result + specialPrice;
		result = 31 * result + savePrice;
		result = 31 * result + savePercentage;
		result = 31 * result + (productId != null ? productId.hashCode() : 0);
		return result;
	}


	@Override
	public String toString() {
		// Labels newUrl as url in this text.
		return "HorizontalScrollViewDataModel(image=" + image + ", url=" + newUrl + ", imagePath=" + imagePath + ", heading=" + heading + ", name=" + name + ", brandName=" + brandName + ", price=" + price + ", specialPrice=" + specialPrice + ", savePrice=" + savePrice + ", savePercentage=" + savePercentage + ", productId=" + productId + ")";
	}
}
