/*
 * Gson model for a home list tile: image, url, name, starting price and subheading, all held as
 * strings. equals and hashCode both use all five fields in the order image, newUrl, startingPrice,
 * subHeading, name. Because startingPrice is a String, prices are compared as text, so "100" and
 * "100.0" are not equal.
 */
package com.app.pepperfry.clp2;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

public final class RecyclerViewHomeItem {
	@SerializedName("image")
	public String image;

	@SerializedName("newUrl")
	public String newUrl;

	@SerializedName("name")
	public String name;

	@SerializedName("starting_price")
	public String startingPrice;

	@SerializedName("sub_heading")
	public String subHeading;

	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (!(o instanceof RecyclerViewHomeItem)) return false;
		RecyclerViewHomeItem that = (RecyclerViewHomeItem) o;
		// Each comparison is null-safe, so two items whose fields are all null are equal.
		return Intrinsics.areEqual(image, that.image) &&
				Intrinsics.areEqual(newUrl, that.newUrl) &&
				Intrinsics.areEqual(startingPrice, that.startingPrice) &&
				Intrinsics.areEqual(subHeading, that.subHeading) &&
				Intrinsics.areEqual(name, that.name);
	}

	@Override
	public int hashCode() {
		// Null fields add 0, which keeps the hash consistent with the null-safe equals.
		int result = image != null ? image.hashCode() : 0;
		result = 31 * result + (newUrl != null ? newUrl.hashCode() : 0);
		result = 31 * result + (startingPrice != null ? startingPrice.hashCode() : 0);
		result = 31 * result + (subHeading != null ? subHeading.hashCode() : 0);
		result = 31 * result + (name != null ? name.hashCode() : 0);

		return result;
	}


	@Override
	public String toString() {
		// Labels newUrl as url and startingPrice as starting_price in this text.
		return "RecyclerViewHomeDataModel(image=" + image + ", url=" + newUrl + ", starting_price=" + startingPrice + ", subHeading=" + subHeading + ", name=" + name + ")";
	}
}
