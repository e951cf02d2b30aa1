/*
 * Holds one Gson-mapped pair of image and text, with value equality over both fields, where two
 * nulls count as equal.
 */
package com.app.pepperfry.brandclip;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class BrandUsp {

	@SerializedName("image")
	public String uspImage;
	@SerializedName("text")
	public String uspText;

	public final boolean equals(Object other) {
		if (this != other) {
			if (other instanceof BrandUsp) {
				BrandUsp brandUsp = (BrandUsp) other;
				if (!Intrinsics.areEqual((Object) this.uspImage, (Object) brandUsp.uspImage) || !Intrinsics.areEqual((Object) this.uspText, (Object) brandUsp.uspText)) {
					return false;
				}
				return true;
			}
			return false;
		}
		return true;
	}

	public final int hashCode() {
		String image = this.uspImage;
		// Null fields hash as 0, so an empty instance hashes to 0, and one with only text set
		// hashes to that text's hash code.
		int hashCode = (image != null ? image.hashCode() : 0) * 31;
		String text = this.uspText;
		return hashCode + (text != null ? text.hashCode() : 0);
	}

	public final String toString() {
		return "BrandUsp(uspImage=" + uspImage + ", text=" + this.uspText + ")";
	}
}
