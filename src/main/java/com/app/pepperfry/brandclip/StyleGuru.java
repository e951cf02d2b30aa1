/*
 * Holds a Gson-mapped heading and content pair, with value equality and hashing over both fields.
 */
package com.app.pepperfry.brandclip;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class StyleGuru {

	@SerializedName("heading")
	public String heading;
	@SerializedName("content")
	public String content;

	/**
	 * The same instance is equal at once, and another type or null is unequal; otherwise both
	 * fields must match, with null matching null.
	 */
	public final boolean equals(Object other) {
		if (this != other) {
			if (other instanceof StyleGuru) {
				StyleGuru styleGuru = (StyleGuru) other;
				if (!Intrinsics.areEqual((Object) this.heading, (Object) styleGuru.heading) || !Intrinsics.areEqual((Object) this.content, (Object) styleGuru.content)) {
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
		String content = this.content;
		return hashCode + (content != null ? content.hashCode() : 0);
	}

	public final String toString() {
		return "StyleGuru(heading=" + this.heading + ", content=" + this.content + ")";
	}
}
