/*
 * Gson model holding an image string and a url string.
 */
package com.app.pepperfry.clp2;

import com.google.gson.annotations.SerializedName;

public final class BannerImage {
	@SerializedName("image")
	public String image;

	@SuppressWarnings("unused") // used by Gson
	@SerializedName("url")
	public String url;
}
