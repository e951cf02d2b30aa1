/*
 * Holds a Gson-mapped heading and content pair, compared and hashed over both fields with nulls
 * handled safely.
 */
package com.app.pepperfry.brandclip;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class MoreAboutBrand {

	@SerializedName("heading")
	public String heading;
	@SerializedName("content")
	public String content;

	public final boolean equals(Object other) {
		if (this != other) {
			if (other instanceof MoreAboutBrand) {
				MoreAboutBrand moreAboutBrand = (MoreAboutBrand) other;
				if (!Intrinsics.areEqual((Object) this.heading, (Object) moreAboutBrand.heading) || !Intrinsics.areEqual((Object) this.content, (Object) moreAboutBrand.content)) {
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
		// With a heading set and content null, the result is heading.hashCode() * 31; with both
		// null it is 0.
		int hashCode = (heading != null ? heading.hashCode() : 0) * 31;
		String content = this.content;
		return hashCode + (content != null ? content.hashCode() : 0);
	}

	public final String toString() {
		return "MoreAboutBrand(heading=" + this.heading + ", content=" + this.content + ")";
	}
}
