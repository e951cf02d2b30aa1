/*
 * Gson-mapped banner holding a link url, a text label and a banner image address.
 */
package com.app.pepperfry.ocmodel;

import com.google.gson.annotations.SerializedName;

public final class BannerModel {

  @SerializedName("url")
  public String url;
  @SerializedName("label")
  public String label;
  @SerializedName("banner_image")
  public String bannerImage;
}
