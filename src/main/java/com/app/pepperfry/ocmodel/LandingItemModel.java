/*
 * Describes one card of a landing section as Gson maps it from JSON. The layout string picks how
 * the card is shown: StudioMapAdapterDelegate takes cards whose layout is "studio_map" and reads
 * header, subHeader and studioDetails. The remaining fields hold a main image, link lists, a
 * show-more link, clip items, brand names and event items for other card kinds. equals, hashCode
 * and toString give the card value semantics across its eleven fields.
 */
package com.app.pepperfry.ocmodel;

import com.app.pepperfry.clip.model.ClipItem;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class LandingItemModel {

  /**
   * Card type key that adapter delegates compare in isForViewType; a null layout matches no
   * "studio_map" check.
   */
  @SerializedName("layout")
  public String layout;
  @SerializedName("image")
  public String imageUrl;
  @SerializedName("header")
  public String header;
  @SerializedName("sub_header")
  public String subHeader;
  /**
   * City list and map pins read by StudioMapAdapterDelegate; when null, that delegate binds
   * nothing for the card.
   */
  @SerializedName("studio_details")
  public CityFilter studioDetails;
  @SerializedName("meta_list")
  public List<ImageLinkModel> metaList;
  @SerializedName("show_more")
  public ImageLinkModel showMore;
  /**
   * Private and mapped from the JSON key "url". It has no accessor here, but equals, hashCode and
   * toString still include it.
   */
  @SerializedName("url")
  private String targetUrl;
  @SerializedName("list")
  public List<ClipItem> list;
  @SerializedName("brands_list")
  public List<String> brandsList;
  @SerializedName("event_list")
  public List<EventItemModel> eventList;

  /**
   * Returns true for the same instance or for another LandingItemModel whose eleven fields all
   * match under Intrinsics.areEqual, with two nulls counting as equal. The list fields compare
   * element by element through List.equals.
   */
  public final boolean equals(Object obj) {
    if (this != obj) {
      if (obj instanceof LandingItemModel) {
        LandingItemModel landingItemModel = (LandingItemModel) obj;
        if (Intrinsics.areEqual((Object) this.layout, (Object) landingItemModel.layout)
            && Intrinsics.areEqual((Object) this.imageUrl, (Object) landingItemModel.imageUrl)
            && Intrinsics.areEqual((Object) this.targetUrl, (Object) landingItemModel.targetUrl)
            && Intrinsics.areEqual((Object) this.header, (Object) landingItemModel.header)
            && Intrinsics.areEqual((Object) this.subHeader, (Object) landingItemModel.subHeader)
            && Intrinsics.areEqual(this.studioDetails, landingItemModel.studioDetails)
            && Intrinsics.areEqual(this.metaList, landingItemModel.metaList)
            && Intrinsics.areEqual(this.showMore, landingItemModel.showMore)
            && Intrinsics.areEqual(this.list, landingItemModel.list)
            && Intrinsics.areEqual(this.brandsList, landingItemModel.brandsList)
            && Intrinsics.areEqual(this.eventList, landingItemModel.eventList)) {
          return true;
        }
      }
      return false;
    }
    return true;
  }

  /**
   * Combines fields in the same order as equals, not declaration order, with targetUrl third.
   * Example: if only layout is set, hashing to h, the result is h * 31^10 in wrapping int
   * arithmetic.
   */
  public final int hashCode() {
    int result;
    int imageUrlHash;
    int targetUrlHash;
    int headerHash;
    int subHeaderHash;
    int studioDetailsHash;
    // Reused for metaList, showMore, list and brandsList, each value added to result before the
    // variable is overwritten.
    int fieldHash;
    String layout = this.layout;
    int eventListHash = 0;
    if (layout != null) {
      result = layout.hashCode();
    } else {
      result = 0;
    }
    result *= 31;
    String imageUrl = this.imageUrl;
    if (imageUrl != null) {
      imageUrlHash = imageUrl.hashCode();
    } else {
      imageUrlHash = 0;
    }
    result = (result + imageUrlHash) * 31;
    String targetUrl = this.targetUrl;
    if (targetUrl != null) {
      targetUrlHash = targetUrl.hashCode();
    } else {
      targetUrlHash = 0;
    }
    result = (result + targetUrlHash) * 31;
    String header = this.header;
    if (header != null) {
      headerHash = header.hashCode();
    } else {
      headerHash = 0;
    }
    result = (result + headerHash) * 31;
    String subHeader = this.subHeader;
    if (subHeader != null) {
      subHeaderHash = subHeader.hashCode();
    } else {
      subHeaderHash = 0;
    }
    result = (result + subHeaderHash) * 31;
    CityFilter studioDetails = this.studioDetails;
    if (studioDetails != null) {
      studioDetailsHash = studioDetails.hashCode();
    } else {
      studioDetailsHash = 0;
    }
    result = (result + studioDetailsHash) * 31;
    List<ImageLinkModel> metaList = this.metaList;
    if (metaList != null) {
      fieldHash = metaList.hashCode();
    } else {
      fieldHash = 0;
    }
    result = (result + fieldHash) * 31;
    ImageLinkModel showMore = this.showMore;
    if (showMore != null) {
      fieldHash = showMore.hashCode();
    } else {
      fieldHash = 0;
    }
    result = (result + fieldHash) * 31;
    List<ClipItem> clipItems = this.list;
    if (clipItems != null) {
      fieldHash = clipItems.hashCode();
    } else {
      fieldHash = 0;
    }
    result = (result + fieldHash) * 31;
    List<String> brandsList = this.brandsList;
    if (brandsList != null) {
      fieldHash = brandsList.hashCode();
    } else {
      fieldHash = 0;
    }
    result = (result + fieldHash) * 31;
    List<EventItemModel> eventList = this.eventList;
    if (eventList != null) {
      eventListHash = eventList.hashCode();
    }
    return result + eventListHash;
  }

  /**
   * The text labels subHeader as sub_header and list as ocTypeList.
   */
  public final String toString() {
    StringBuilder sb = new StringBuilder("OCLandingItemModel(layout=");
    sb.append(this.layout);
    sb.append(", imageUrl=");
    sb.append(this.imageUrl);
    sb.append(", targetUrl=");
    sb.append(this.targetUrl);
    sb.append(", header=");
    sb.append(this.header);
    sb.append(", sub_header=");
    sb.append(this.subHeader);
    sb.append(", studioDetails=");
    sb.append(this.studioDetails);
    sb.append(", metaList=");
    sb.append(this.metaList);
    sb.append(", showMore=");
    sb.append(this.showMore);
    sb.append(", ocTypeList=");
    sb.append(this.list);
    sb.append(", brandsList=");
    sb.append(this.brandsList);
    sb.append(", eventList=");
    sb.append(this.eventList);
    sb.append(")");
    return sb.toString();
  }
}
