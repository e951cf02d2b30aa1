/*
 * Holds a heading and the list of BrandData entries read from Gson's brandData key, with equality
 * and hashing over both.
 */
package com.app.pepperfry.brandclip;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class OtherInHouseBrands {

	@SerializedName("heading")
	public String heading;
	@SerializedName("brandData")
	public List<BrandData> brandDataList;

	public final boolean equals(Object other) {
		if (this != other) {
			if (other instanceof OtherInHouseBrands) {
				OtherInHouseBrands otherInHouseBrands = (OtherInHouseBrands) other;
				// List equality compares element by element in order, so the same brands in
				// another order make two instances unequal.
				if (!Intrinsics.areEqual((Object) this.heading, (Object) otherInHouseBrands.heading) || !Intrinsics.areEqual(this.brandDataList, otherInHouseBrands.brandDataList)) {
					return false;
				}
				return true;
			}
			return false;
		}
		return true;
	}

	public final int hashCode() {
		String heading = this.heading;
		int hashCode = (heading != null ? heading.hashCode() : 0) * 31;
		List<BrandData> brands = this.brandDataList;
		// A null list adds 0, while an empty list adds 1, the hash an empty List is defined to
		// have.
		return hashCode + (brands != null ? brands.hashCode() : 0);
	}

	public final String toString() {
		return "OtherInHouseBrands(heading=" + this.heading + ", brandDataList=" + this.brandDataList + ")";
	}
}
