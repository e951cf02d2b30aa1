/*
 * Gson model for a label's text, url and color, with value equality. equals compares all three
 * fields null-safely through Intrinsics.areEqual, and hashCode combines the same three fields so
 * that equal labels hash alike.
 */
package com.app.pepperfry.clp2;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

public final class BannerLabel {
	@SerializedName("text")
	public String text;

	@SerializedName("url")
	public String url;

	@SerializedName("color")
	public String color;

	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (!(o instanceof BannerLabel)) return false;
		BannerLabel bannerLabel = (BannerLabel) o;
		return Intrinsics.areEqual(text, bannerLabel.text) &&
				Intrinsics.areEqual(url, bannerLabel.url) &&
				Intrinsics.areEqual(color, bannerLabel.color);
	}

	@Override
	public int hashCode() {
		// A null field contributes 0, so a label with all three fields null hashes to 0.
		int result = text != null ? text.hashCode() : 0;
		result = 31 * result + (url != null ? url.hashCode() : 0);
		result = 31 * result + (color != null ? color.hashCode() : 0);
		return result;
	}

	@Override
	public String toString() {
		return "BannerLabelModel(text=" + text + ", url=" + url + ", color=" + color + ")";
	}
}
