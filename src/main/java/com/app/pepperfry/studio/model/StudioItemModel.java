/*
 * Represents one studio, mapped from JSON by Gson's SerializedName keys and carried between
 * Android components as a Parcelable. writeToParcel and StudioItemCreator must walk the fields in
 * the same order. That order is eight strings from studioId to contactNo, then an int flag
 * followed by the Directions body when present, then shareContent. Directions nests the same
 * pattern for its target and optional coordinates. equals, hashCode and toString cover all ten
 * fields, including the private time.
 */
package com.app.pepperfry.studio.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.app.pepperfry.ocmodel.CityFilter;
import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class StudioItemModel implements Parcelable {
  @SerializedName("directions")
  public Directions directions;
  @SerializedName("share_content")
  public String shareContent;
  @SerializedName("location")
  public String location;
  @SerializedName("address")
  public String address;
  @SerializedName("time")
  private String time;
  @SerializedName("status")
  public String status;
  @SerializedName("status_color")
  public String statusColor;
  @SerializedName("distance")
  public String distance;
  @SerializedName("contact_no")
  public String contactNo;
  @SerializedName("studio_id")
  public String studioId;

 /**
  * Parameter order matches the parcel read order, not the field declaration order, which lets
  * StudioItemCreator pass its reads straight in as arguments.
  */
 public StudioItemModel(String studioId, String location, String address, String time,
      String status, String statusColor, String distance, String contactNo,
      Directions directions, String shareContent) {
   this.studioId = studioId;
   this.location = location;
   this.address = address;
   this.time = time;
   this.status = status;
   this.statusColor = statusColor;
   this.distance = distance;
   this.contactNo = contactNo;
   this.directions = directions;
   this.shareContent = shareContent;
  }

  /**
   * Leaves every field null.
   */
  public StudioItemModel() {
  }

  @Override
  public boolean equals(Object o) {
    if (this != o) {
      if (o instanceof StudioItemModel) {
        StudioItemModel other = (StudioItemModel) o;
        // Compares field by field, null-safely. Directions has no equals override, so it compares
        // by identity, and two models holding separate but identical Directions objects are not
        // equal.
        return Intrinsics.areEqual((Object) studioId, (Object) other.studioId)
            && Intrinsics.areEqual((Object) location, (Object) other.location)
            && Intrinsics.areEqual((Object) address, (Object) other.address)
            && Intrinsics.areEqual((Object) time, (Object) other.time)
            && Intrinsics.areEqual((Object) status, (Object) other.status)
            && Intrinsics.areEqual((Object) statusColor, (Object) other.statusColor)
            && Intrinsics.areEqual((Object) distance, (Object) other.distance)
            && Intrinsics.areEqual((Object) contactNo, (Object) other.contactNo)
            && Intrinsics.areEqual(directions, other.directions)
            && Intrinsics.areEqual((Object) shareContent, (Object) other.shareContent);
      }
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Uses a 31-multiplier hash with 0 for null fields. A model whose fields are all null hashes
    // to 0. If only studioId is set, to "a", the result is 97 multiplied by 31 nine times, wrapped
    // to int.
    int result = studioId != null ? studioId.hashCode() : 0;
    result = result * 31 + (location != null ? location.hashCode() : 0);
    result = result * 31 + (address != null ? address.hashCode() : 0);
    result = result * 31 + (time != null ? time.hashCode() : 0);
    result = result * 31 + (status != null ? status.hashCode() : 0);
    result = result * 31 + (statusColor != null ? statusColor.hashCode() : 0);
    result = result * 31 + (distance != null ? distance.hashCode() : 0);
    result = result * 31 + (contactNo != null ? contactNo.hashCode() : 0);
    result = result * 31 + (directions != null ? directions.hashCode() : 0);
    result = result * 31 + (shareContent != null ? shareContent.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // studioId is printed under the label id.
    return "StudioItemModel(id=" + studioId + ", location=" + location + ", address=" + address
        + ", time=" + time + ", status=" + status + ", statusColor=" + statusColor
        + ", distance=" + distance + ", contactNo=" + contactNo + ", directions=" + directions
        + ", shareContent=" + shareContent + ")";
  }

  public static final class Directions implements Parcelable {
    public Directions(String target, CityFilter.Coordinates geoCoordinate) {
      this.target = target;
      this.geoCoordinate = geoCoordinate;
    }

    public Directions() {
    }

    @SerializedName("target")
    private String target;
    @SerializedName("geo_coordinate")
    public CityFilter.Coordinates geoCoordinate;

    @Override
    public int describeContents() {
      // Returns 0 because no file descriptors are written.
      return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
      Intrinsics.checkParameterIsNotNull(dest, "parcel");
      dest.writeString(target);
      // The int flag tells the reader whether coordinates follow. Null is written as 0 with
      // nothing after it, and the Coordinates creator is then skipped.
      if(geoCoordinate != null) {
        dest.writeInt(1);
        geoCoordinate.writeToParcel(dest, 0);
      } else {
        dest.writeInt(0);
      }
    }

    public static final Creator CREATOR = new DirectionsCreator();

    public static final class DirectionsCreator implements Parcelable.Creator<Directions> {
      @Override
      public Directions createFromParcel(Parcel in) {
        Intrinsics.checkParameterIsNotNull(in, "in");
        // Java evaluates arguments left to right, so target is read before the flag and the
        // coordinates, matching writeToParcel.
        return new Directions(
            in.readString(),
            in.readInt() != 0 ? (CityFilter.Coordinates) CityFilter.Coordinates.CREATOR.createFromParcel(in) : null
            );
      }

      @Override
      public Directions[] newArray(int size) {
        return new Directions[size];
      }
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    Intrinsics.checkParameterIsNotNull(dest, "parcel");
    // The write order here is the parcel layout; adding or reordering a field needs the same
    // change in StudioItemCreator, or every later read shifts.
    dest.writeString(studioId);
    dest.writeString(location);
    dest.writeString(address);
    dest.writeString(time);
    dest.writeString(status);
    dest.writeString(statusColor);
    dest.writeString(distance);
    dest.writeString(contactNo);
    // Writes 1 followed by the Directions body, or 0 alone for null, so shareContent always comes
    // after the flag or the body.
    if(directions != null) {
      dest.writeInt(1);
      directions.writeToParcel(dest, 0);
    } else {
      dest.writeInt(0);
    }
    dest.writeString(shareContent);
  }

  public static final Parcelable.Creator CREATOR = new StudioItemCreator();

  public static final class StudioItemCreator implements Parcelable.Creator<StudioItemModel> {
    @Override
    public StudioItemModel createFromParcel(Parcel in) {
      StudioItemModel model;
      Intrinsics.checkParameterIsNotNull(in, "in");
      // Arguments are evaluated left to right: the eight reads fill studioId through contactNo,
      // the flag decides whether Directions is read, and the last read is shareContent.
      model = new StudioItemModel(in.readString(), in.readString(), in.readString(),
          in.readString(), in.readString(), in.readString(), in.readString(), in.readString(),
          in.readInt() != 0 ? (Directions) Directions.CREATOR.createFromParcel(in) : null, in.readString());
      return model;
    }

    @Override
    public StudioItemModel[] newArray(int size) {
      return new StudioItemModel[size];
    }
  }
}
