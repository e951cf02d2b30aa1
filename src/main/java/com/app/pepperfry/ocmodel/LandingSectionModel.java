/*
 * Gson-mapped landing section pairing a title and a bespoke-form banner with its list of landing
 * cards.
 */
package com.app.pepperfry.ocmodel;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public final class LandingSectionModel {

  @SerializedName("title")
  public String title;
  @SerializedName("bespoke_form")
  public BannerModel bespokeForm;
  @SerializedName("cards")
  public List<LandingItemModel> cards;
}
