/*
 * Holds one product as Gson fills it from the named JSON keys. Only the id, target URL and image
 * can be read from outside, and the last two are also public fields. toString lists every field
 * and prints shipsIn through its own toString.
 */
package com.app.pepperfry.selection_pages.model;

import com.app.pepperfry.clip.model.ShipsInModel;
import com.google.gson.annotations.SerializedName;

public class ProductDetail {
	@SerializedName(value = "product_id")
	private String productId;
	@SerializedName(value = "name")
	private String name;
	@SerializedName(value = "target_url")
	public String targetUrl;
	@SerializedName(value = "image")
	public String image;
	@SerializedName(value = "sku")
	private String sku;
	@SerializedName(value = "special_price")
	private String specialPrice;
	@SerializedName(value = "promo_message")
	private String promoMessage;
	@SerializedName(value = "ships_in")
	private ShipsInModel shipsIn;

	public final String getProductId() {
		return productId;
	}

	@Override
	public String toString() {
		// The sku field is printed under the label skuId.
		return "ProductDetail{" +
				"productId='" + productId + '\'' +
				", name='" + name + '\'' +
				", targetUrl='" + targetUrl + '\'' +
				", image='" + image + '\'' +
				", skuId='" + sku + '\'' +
				", specialPrice='" + specialPrice + '\'' +
				", promoMessage='" + promoMessage + '\'' +
				", shipsIn=" + shipsIn +
				'}';
	}

	public final String getTargetUrl() {
		return targetUrl;
	}

	public final String getImage() {
		return image;
	}
}
