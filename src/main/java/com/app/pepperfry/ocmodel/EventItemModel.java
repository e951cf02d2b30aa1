/*
 * Holds one event card, filled from JSON by Gson through the @SerializedName keys, and lets it
 * pass between Android components as a Parcelable. writeToParcel writes the eight strings in
 * order. It then writes each of the four nested EventOptionModel values behind an int presence
 * flag, and finally the image list. EventItemCreator reads that same sequence back into the full
 * constructor, so both sides must change together. equals, hashCode and toString cover all
 * thirteen fields.
 */
package com.app.pepperfry.ocmodel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class EventItemModel implements Parcelable {

  /**
   * Android finds this public static field by name when rebuilding an EventItemModel from a
   * Parcel, so it must keep the name CREATOR.
   */
  public static final Parcelable.Creator CREATOR = new EventItemCreator();
  @SerializedName("event_id")
  public String eventId;
  @SerializedName("studio_id")
  public String studioId;
  @SerializedName("name")
  public String name;
  @SerializedName("location")
  public String location;
  @SerializedName("description")
  public String description;
  @SerializedName("thumbImageUrl")
  public String thumbImageUrl;
  @SerializedName("date")
  public String date;
  @SerializedName("time")
  public String time;
  /**
   * Each of the four option fields may be null; writeToParcel records that with a 0 flag instead
   * of writing the option.
   */
  @SerializedName("when")
  public EventOptionModel when;
  @SerializedName("where")
  public EventOptionModel where;
  @SerializedName("entryFee")
  public EventOptionModel entryFee;
  @SerializedName("imInterested")
  public EventOptionModel imInterested;
  /**
   * May be null; writeStringList and createStringArrayList carry a null list across a Parcel as
   * null.
   */
  @SerializedName("largeImageUrl")
  public List<String> largeImageUrl;

  /**
   * Returns 0 because no file descriptor is written into the Parcel.
   */
  public final int describeContents() {
    return 0;
  }

  /**
   * Returns true for the same instance. Otherwise it returns true only for another EventItemModel
   * whose thirteen fields all match under Intrinsics.areEqual, which treats two nulls as equal and
   * otherwise calls equals on the left value.
   */
  public final boolean equals(Object obj) {
    if (this != obj) {
      if (obj instanceof EventItemModel) {
        EventItemModel eventItemModel = (EventItemModel) obj;
        if (Intrinsics.areEqual((Object) this.eventId, (Object) eventItemModel.eventId)
            && Intrinsics.areEqual((Object) this.studioId, (Object) eventItemModel.studioId)
            && Intrinsics.areEqual((Object) this.name, (Object) eventItemModel.name)
            && Intrinsics.areEqual((Object) this.location, (Object) eventItemModel.location)
            && Intrinsics.areEqual((Object) this.description, (Object) eventItemModel.description)
            && Intrinsics.areEqual((Object) this.thumbImageUrl, (Object) eventItemModel.thumbImageUrl)
            && Intrinsics.areEqual((Object) this.date, (Object) eventItemModel.date)
            && Intrinsics.areEqual((Object) this.time, (Object) eventItemModel.time)
            && Intrinsics.areEqual(this.when, eventItemModel.when)
            && Intrinsics.areEqual(this.where, eventItemModel.where)
            && Intrinsics.areEqual(this.entryFee, eventItemModel.entryFee)
            && Intrinsics.areEqual(this.imInterested, eventItemModel.imInterested)
            && Intrinsics.areEqual(this.largeImageUrl, eventItemModel.largeImageUrl)) {
          return true;
        }
      }
      return false;
    }
    return true;
  }

  /**
   * Folds the fields in equals order with the 31-multiplier scheme, a null field counting as 0, so
   * objects equal under equals hash alike. Example: with only eventId set to a string hashing to
   * h, every later step adds 0, giving h * 31^12 in wrapping int arithmetic. With every field null
   * the result is 0.
   */
  public final int hashCode() {
    int result;
    int studioIdHash;
    int nameHash;
    int locationHash;
    int descriptionHash;
    int thumbImageUrlHash;
    int dateHash;
    int timeHash;
    int whenHash;
    int whereHash;
    int entryFeeHash;
    int imInterestedHash;
    String eventId = this.eventId;
    // Starts at 0 so a null largeImageUrl needs no else branch.
    int largeImageUrlHash = 0;
    if (eventId != null) {
      result = eventId.hashCode();
    } else {
      result = 0;
    }
    result *= 31;
    String studioId = this.studioId;
    if (studioId != null) {
      studioIdHash = studioId.hashCode();
    } else {
      studioIdHash = 0;
    }
    result = (result + studioIdHash) * 31;
    String name = this.name;
    if (name != null) {
      nameHash = name.hashCode();
    } else {
      nameHash = 0;
    }
    result = (result + nameHash) * 31;
    String location = this.location;
    if (location != null) {
      locationHash = location.hashCode();
    } else {
      locationHash = 0;
    }
    result = (result + locationHash) * 31;
    String description = this.description;
    if (description != null) {
      descriptionHash = description.hashCode();
    } else {
      descriptionHash = 0;
    }
    result = (result + descriptionHash) * 31;
    String thumbImageUrl = this.thumbImageUrl;
    if (thumbImageUrl != null) {
      thumbImageUrlHash = thumbImageUrl.hashCode();
    } else {
      thumbImageUrlHash = 0;
    }
    result = (result + thumbImageUrlHash) * 31;
    String date = this.date;
    if (date != null) {
      dateHash = date.hashCode();
    } else {
      dateHash = 0;
    }
    result = (result + dateHash) * 31;
    String time = this.time;
    if (time != null) {
      timeHash = time.hashCode();
    } else {
      timeHash = 0;
    }
    result = (result + timeHash) * 31;
    EventOptionModel whenOption = this.when;
    if (whenOption != null) {
      whenHash = whenOption.hashCode();
    } else {
      whenHash = 0;
    }
    result = (result + whenHash) * 31;
    EventOptionModel whereOption = this.where;
    if (whereOption != null) {
      whereHash = whereOption.hashCode();
    } else {
      whereHash = 0;
    }
    result = (result + whereHash) * 31;
    EventOptionModel entryFeeOption = this.entryFee;
    if (entryFeeOption != null) {
      entryFeeHash = entryFeeOption.hashCode();
    } else {
      entryFeeHash = 0;
    }
    result = (result + entryFeeHash) * 31;
    EventOptionModel imInterestedOption = this.imInterested;
    if (imInterestedOption != null) {
      imInterestedHash = imInterestedOption.hashCode();
    } else {
      imInterestedHash = 0;
    }
    result = (result + imInterestedHash) * 31;
    List<String> largeImageUrl = this.largeImageUrl;
    if (largeImageUrl != null) {
      largeImageUrlHash = largeImageUrl.hashCode();
    }
    // The last field is added without a further multiply by 31.
    return result + largeImageUrlHash;
  }

  /**
   * The text starts with OCEventItemModel and labels the when field as eventWhen, so log searches
   * must use those labels.
   */
  public final String toString() {
    StringBuilder sb = new StringBuilder("OCEventItemModel(eventId=");
    sb.append(this.eventId);
    sb.append(", studioId=");
    sb.append(this.studioId);
    sb.append(", name=");
    sb.append(this.name);
    sb.append(", location=");
    sb.append(this.location);
    sb.append(", description=");
    sb.append(this.description);
    sb.append(", thumbImageUrl=");
    sb.append(this.thumbImageUrl);
    sb.append(", date=");
    sb.append(this.date);
    sb.append(", time=");
    sb.append(this.time);
    sb.append(", eventWhen=");
    sb.append(this.when);
    sb.append(", where=");
    sb.append(this.where);
    sb.append(", entryFee=");
    sb.append(this.entryFee);
    sb.append(", imInterested=");
    sb.append(this.imInterested);
    sb.append(", largeImageUrl=");
    sb.append(this.largeImageUrl);
    sb.append(")");
    return sb.toString();
  }

  /**
   * Parameter order is the exact order createFromParcel reads values, since it passes them
   * straight in.
   */
  public EventItemModel(String eventId, String studioId, String name, String location, String description,
      String thumbImageUrl, String date, String time, EventOptionModel when, EventOptionModel where,
      EventOptionModel entryFee, EventOptionModel imInterested, List<String> largeImageUrl) {
    this.eventId = eventId;
    this.studioId = studioId;
    this.name = name;
    this.location = location;
    this.description = description;
    this.thumbImageUrl = thumbImageUrl;
    this.date = date;
    this.time = time;
    this.when = when;
    this.where = where;
    this.entryFee = entryFee;
    this.imInterested = imInterested;
    this.largeImageUrl = largeImageUrl;
  }

  /**
   * Leaves every field null; Gson can construct through this and then fill fields from JSON.
   */
  public EventItemModel() {
  }

  /**
   * The write order is a contract with EventItemCreator. It writes eight strings, then a 1 or 0
   * flag per option field, each 1 followed by that option's two strings, then the string list. The
   * flags argument is not used, and nested options are written with flags 0.
   */
  public final void writeToParcel(Parcel parcel, int flags) {
    parcel.writeString(this.eventId);
    parcel.writeString(this.studioId);
    parcel.writeString(this.name);
    parcel.writeString(this.location);
    parcel.writeString(this.description);
    parcel.writeString(this.thumbImageUrl);
    parcel.writeString(this.date);
    parcel.writeString(this.time);
    EventOptionModel whenOption = this.when;
    if (whenOption != null) {
      // The 1 tells the reader that an option's label and value follow; a 0 alone stands for null.
      parcel.writeInt(1);
      whenOption.writeToParcel(parcel, 0);
    } else {
      parcel.writeInt(0);
    }
    EventOptionModel whereOption = this.where;
    if (whereOption != null) {
      parcel.writeInt(1);
      whereOption.writeToParcel(parcel, 0);
    } else {
      parcel.writeInt(0);
    }
    EventOptionModel entryFeeOption = this.entryFee;
    if (entryFeeOption != null) {
      parcel.writeInt(1);
      entryFeeOption.writeToParcel(parcel, 0);
    } else {
      parcel.writeInt(0);
    }
    EventOptionModel imInterestedOption = this.imInterested;
    if (imInterestedOption != null) {
      parcel.writeInt(1);
      imInterestedOption.writeToParcel(parcel, 0);
    } else {
      parcel.writeInt(0);
    }
    parcel.writeStringList(this.largeImageUrl);
  }

  public static final class EventItemCreator implements android.os.Parcelable.Creator {

    /**
     * Java evaluates arguments left to right, so the readString and readInt calls consume the
     * Parcel in written order. A flag of 0 yields null and reads nothing more for that option.
     */
    public final Object createFromParcel(Parcel parcel) {
      EventItemModel eventItemModel = new EventItemModel(parcel.readString(), parcel.readString(),
          parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(),
          parcel.readString(), parcel.readString(),
          parcel.readInt() != 0 ? (EventOptionModel) EventOptionModel.CREATOR
              .createFromParcel(parcel) : null,
          parcel.readInt() != 0 ? (EventOptionModel) EventOptionModel.CREATOR
              .createFromParcel(parcel) : null,
          parcel.readInt() != 0 ? (EventOptionModel) EventOptionModel.CREATOR
              .createFromParcel(parcel) : null,
          parcel.readInt() != 0 ? (EventOptionModel) EventOptionModel.CREATOR
              .createFromParcel(parcel) : null,
          (List) parcel.createStringArrayList());
      return eventItemModel;
    }

    /**
     * Returns an array of the requested size with every slot null.
     */
    public final Object[] newArray(int size) {
      return new EventItemModel[size];
    }
  }

  /**
   * A label and value pair parcelled as two strings, label first.
   */
  public static final class EventOptionModel implements Parcelable {

    public static final Parcelable.Creator CREATOR = new EventOptionCreator();
    @SerializedName("label")
    public String label;
    @SerializedName("value")
    public String value;

    public final int describeContents() {
      return 0;
    }

    public EventOptionModel(String label, String value) {
      this.label = label;
      this.value = value;
    }

    public EventOptionModel() {
    }

    public final void writeToParcel(Parcel parcel, int flags) {
      parcel.writeString(this.label);
      parcel.writeString(this.value);
    }

    public static final class EventOptionCreator implements android.os.Parcelable.Creator {

      /**
       * Reads label then value, matching writeToParcel.
       */
      public final Object createFromParcel(Parcel parcel) {
        return new EventOptionModel(parcel.readString(), parcel.readString());
      }

      public final Object[] newArray(int size) {
        return new EventOptionModel[size];
      }
    }
  }
}
