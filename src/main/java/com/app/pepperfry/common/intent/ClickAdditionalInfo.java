/*
 * Holds a page number, total result count and position as nullable Integers and carries them
 * across a Parcel. writeToParcel and ClickAdditionalInfoCreator must agree on the field order and
 * on the presence flag written before each value. equals and hashCode use all three fields, and
 * two nulls count as equal.
 */
package com.app.pepperfry.common.intent;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

public final class ClickAdditionalInfo implements Parcelable {

  public final Integer pageNo;
  public final Integer totalResults;
  public final Integer position;

  public ClickAdditionalInfo(Integer pageNo, Integer totalResults, Integer position) {
    this.pageNo = pageNo;
    this.totalResults = totalResults;
    this.position = position;
  }

  /**
   * Sets every field to 1 rather than null, so a parcel written from this instance holds three
   * present values.
   */
  public ClickAdditionalInfo() {
    this(1, 1, 1);
  }

  public static final Creator<ClickAdditionalInfo> CREATOR = new ClickAdditionalInfoCreator();

  @Override public final int describeContents() {
    return 0;
  }

  @Override public final boolean equals(Object o) {
    if (this != o) {
      if (o instanceof ClickAdditionalInfo) {
        ClickAdditionalInfo that = (ClickAdditionalInfo) o;

        if (Objects.equals(pageNo, that.pageNo) && Objects.equals(totalResults, that.totalResults)
            && Objects.equals(position, that.position)) {
          return true;
        }
      }

      return false;
    }

    return true;
  }

  /**
   * Combines the fields with the multiplier 31 and counts a null as 0, so (null, 2, 3) and (0, 2,
   * 3) share a hash but are not equal.
   */
  @Override public final int hashCode() {
    int result;
    result = pageNo != null ? pageNo.hashCode() : 0;
    result = 31 * result + (totalResults != null ? totalResults.hashCode() : 0);
    result = 31 * result + (position != null ? position.hashCode() : 0);
    return result;
  }

  @Override public final String toString() {
    return "ClickAdditionalInfo(pageNo=" + pageNo + ", totalResults=" + totalResults + ", position=" + position + ")";
  }

  /**
   * Each field is written as a flag, 1 if present and 0 if null, and the value follows only when
   * present; for (2, null, 5) the parcel holds 1, 2, 0, 1, 5.
   */
  @Override public final void writeToParcel(Parcel parcel, int flags) {
    if (pageNo != null) {
      parcel.writeInt(1);
      parcel.writeInt(pageNo);
    } else {
      parcel.writeInt(0);
    }
    if (totalResults != null) {
      parcel.writeInt(1);
      parcel.writeInt(totalResults);
    } else {
      parcel.writeInt(0);
    }
    if (position != null) {
      parcel.writeInt(1);
      parcel.writeInt(position);
    } else {
      parcel.writeInt(0);
    }
  }

  public static final class ClickAdditionalInfoCreator implements Creator<ClickAdditionalInfo> {
    /**
     * Reads the fields in the order writeToParcel wrote them, and takes the next int as the value
     * only when the flag before it is non-zero.
     */
    @Override public final ClickAdditionalInfo createFromParcel(Parcel in) {
      Integer pageNo;
      if (in.readInt() != 0) {
        pageNo = in.readInt();
      } else {
        pageNo = null;
      }
      Integer totalResults;
      if (in.readInt() != 0) {
        totalResults = in.readInt();
      } else {
        totalResults = null;
      }
      Integer position;
      if (in.readInt() != 0) {
        position = in.readInt();
      } else {
        position = null;
      }
      return new ClickAdditionalInfo(pageNo, totalResults, position);
    }

    @Override public final ClickAdditionalInfo[] newArray(int size) {
      return new ClickAdditionalInfo[size];
    }
  }
}
