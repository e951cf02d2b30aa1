/*
 * Gson model for a footer entry that holds text, url and icon strings.
 */
package com.app.pepperfry.clp2;

import com.google.gson.annotations.SerializedName;

public final class FooterLink {
	@SerializedName("text")
	public String text;

	@SuppressWarnings("unused") // used by Gson
	@SerializedName("url")
	public String url;

	@SerializedName("icon")
	public String icon;
}
