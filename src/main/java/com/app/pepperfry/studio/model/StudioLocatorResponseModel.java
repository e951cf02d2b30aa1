/*
 * Holds a studio locator result: place name, headings, the studio and city lists, an optional
 * error message, and map data. Fields with SerializedName keys are filled from JSON, while
 * studioCoordinates and pivotLocation carry the ApiField annotation instead of a JSON key. Only
 * pivotLocation is non-final, so it alone can be reassigned after construction. equals, hashCode
 * and toString cover all eight fields, in constructor order.
 */
package com.app.pepperfry.studio.model;

import com.app.pepperfry.network.annotation.ApiField;
import com.app.pepperfry.ocmodel.CityFilter.CityFilterData.CityItem;
import com.app.pepperfry.ocmodel.CityFilter.MapLocation.MapPin;
import com.google.android.gms.maps.model.LatLng;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class StudioLocatorResponseModel {
  @SerializedName("city_list")
  public final List<CityItem> cityList;
  @SerializedName("place_name")
  public final String placeName;
  @SerializedName("header")
  public final String header;

  /**
   * Parameter order differs from field declaration order; equals, hashCode and toString follow
   * this parameter order.
   */
  public StudioLocatorResponseModel(String placeName, String header, String subHeader,
      List<StudioItemModel> studioList, List<CityItem> cityList, String errorMsg,
      List<MapPin> studioCoordinates, LatLng pivotLocation) {
    this.placeName = placeName;
    this.header = header;
    this.subHeader = subHeader;
    this.studioList = studioList;
    this.cityList = cityList;
    this.errorMsg = errorMsg;
    this.studioCoordinates = studioCoordinates;
    this.pivotLocation = pivotLocation;
  }

  @ApiField
  public final List<MapPin> studioCoordinates;

  @SerializedName("studio_list")
  public final List<StudioItemModel> studioList;
  @SerializedName("sub_header")
  public final String subHeader;
  @SerializedName("error_message")
  public final String errorMsg;

  /**
   * This is the one reassignable field, and changing it changes hashCode, so it should not be
   * changed while the object sits in a hash-based collection.
   */
  @ApiField
  public LatLng pivotLocation;

  @Override
  public boolean equals(Object o) {
    if (this != o) {
      if (o instanceof StudioLocatorResponseModel) {
        StudioLocatorResponseModel other = (StudioLocatorResponseModel) o;
        // Lists compare element by element through List.equals, so equality also depends on the
        // equals of StudioItemModel, CityItem and MapPin. LatLng compares by latitude and
        // longitude.
        return Intrinsics.areEqual((Object) placeName, (Object) other.placeName)
            && Intrinsics.areEqual((Object) header, (Object) other.header)
            && Intrinsics.areEqual((Object) subHeader, (Object) other.subHeader)
            && Intrinsics.areEqual(studioList, other.studioList)
            && Intrinsics.areEqual(cityList, other.cityList)
            && Intrinsics.areEqual((Object) errorMsg, (Object) other.errorMsg)
            && Intrinsics.areEqual(studioCoordinates, other.studioCoordinates)
            && Intrinsics.areEqual(pivotLocation, other.pivotLocation);
      }
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Uses a 31-multiplier hash with 0 for any null field. List fields hash from their elements,
    // so changing a list's contents changes the result.
    int result = placeName != null ? placeName.hashCode() : 0;
    result = result * 31 + (header != null ? header.hashCode() : 0);
    result = result * 31 + (subHeader != null ? subHeader.hashCode() : 0);
    result = result * 31 + (studioList != null ? studioList.hashCode() : 0);
    result = result * 31 + (cityList != null ? cityList.hashCode() : 0);
    result = result * 31 + (errorMsg != null ? errorMsg.hashCode() : 0);
    result = result * 31 + (studioCoordinates != null ? studioCoordinates.hashCode() : 0);
    result = result * 31 + (pivotLocation != null ? pivotLocation.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "StudioLocatorResponseModel(placeName=" + placeName + ", header=" + header
        + ", subHeader=" + subHeader + ", studioList=" + studioList + ", cityList=" + cityList
        + ", errorMsg=" + errorMsg + ", studioCoordinates=" + studioCoordinates
        + ", pivotLocation=" + pivotLocation + ")";
  }
}
