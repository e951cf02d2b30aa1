package com.app.pepperfry.ocmodel;

import com.google.gson.annotations.SerializedName;

public final class ImageLinkModel {

  /**
   * Gson fills label from either a "label" or a "text" key.
   */
  @SerializedName(alternate = {"text"}, value = "label")
  public String label;
  @SerializedName("url")
  public String url;
  @SerializedName("image")
  public String image;
}
