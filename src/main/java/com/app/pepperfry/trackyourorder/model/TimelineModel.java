/*
 * One step of an order's timeline. The fields read from JSON describe the milestone and an
 * optional nested ItemStatusModel, while the fields marked @ApiField hold display values such as
 * an icon, resource ids and line visibility. Only the JSON fields travel through the parcel, are
 * compared by equals, and feed hashCode and toString. The display fields come back as null or 0
 * after unparceling and must be set again. ItemResponseModel writes and reads lists of these
 * through writeToParcel and CREATOR.
 */
package com.app.pepperfry.trackyourorder.model;

import android.graphics.drawable.Drawable;
import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

import com.app.pepperfry.network.annotation.ApiField;
import com.google.gson.annotations.SerializedName;

public final class TimelineModel implements Parcelable {
    @SerializedName("display_text")
    public String displayText;
    @SerializedName("key")
    public String key;
    @SerializedName("milestone_date")
    public String milestoneDate;
    @SerializedName("milestone_status")
    public String milestoneStatus;
    @SerializedName("has_been_refunded")
    public boolean hasBeenRefunded;
    @SerializedName("milestone_detail")
    public ItemStatusModel milestoneDetail;

    @ApiField
    public Drawable icon;
    @ApiField
    public int iconResId;
    @ApiField
    public int tintResId;
    @ApiField
    public int backgroundResId;
    @ApiField
    public int textColorResId;
    @ApiField
    public int lineVisibility;

    public TimelineModel(String displayText, String key, String milestoneDate, String milestoneStatus, boolean hasBeenRefunded, ItemStatusModel milestoneDetail) {
        this.displayText = displayText;
        this.key = key;
        this.milestoneDate = milestoneDate;
        this.milestoneStatus = milestoneStatus;
        this.hasBeenRefunded = hasBeenRefunded;
        this.milestoneDetail = milestoneDetail;
    }

    /**
     * This no-argument constructor leaves every field at its default: the strings and
     * milestoneDetail are null, hasBeenRefunded is false, and the ints are 0.
     */
    public TimelineModel() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        Intrinsics.checkParameterIsNotNull(parcel, "parcel");

        parcel.writeString(displayText);
        parcel.writeString(key);
        parcel.writeString(this.milestoneDate);
        parcel.writeString(this.milestoneStatus);
        // The boolean is stored as an int, 1 for true and 0 for false. It is read back with
        // non-zero meaning true.
        parcel.writeInt(hasBeenRefunded ? 1 : 0);
        // A presence flag precedes the nested model because a null milestoneDetail has no
        // writeToParcel to call.
        if (milestoneDetail != null) {
            parcel.writeInt(1);
            milestoneDetail.writeToParcel(parcel, 0);
        } else {
            parcel.writeInt(0);
        }
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof TimelineModel)) return false;
        TimelineModel timelineModel = (TimelineModel) obj;
        return Intrinsics.areEqual(displayText, timelineModel.displayText) &&
                Intrinsics.areEqual(key, timelineModel.key) &&
                Intrinsics.areEqual(milestoneDate, timelineModel.milestoneDate) &&
                Intrinsics.areEqual(milestoneStatus, timelineModel.milestoneStatus) &&
                hasBeenRefunded == timelineModel.hasBeenRefunded &&
                Intrinsics.areEqual(milestoneDetail, timelineModel.milestoneDetail);
    }

    @Override
    public int hashCode() {
        int result = displayText != null ? displayText.hashCode() : 0;
        result = 31 * result + (key != null ? key.hashCode() : 0);
        result = 31 * result + (milestoneDate != null ? milestoneDate.hashCode() : 0);
        result = 31 * result + (milestoneStatus != null ? milestoneStatus.hashCode() : 0);
        // The boolean adds 1 or 0 at this position. Two timelines that differ only in
        // hasBeenRefunded therefore get hashes exactly 31 apart, since one more field follows.
        result = 31 * result + (hasBeenRefunded ? 1 : 0);
        result = 31 * result + (milestoneDetail != null ? milestoneDetail.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "TyoItemTimelineModel(displayText=" + displayText + ", key=" + key + ", milestoneDate=" + milestoneDate + ", milestoneStatus=" + milestoneStatus + ", hasBeenRefunded=" + hasBeenRefunded + ", milestoneDetail=" + milestoneDetail + ")";
    }

    public static final Parcelable.Creator CREATOR = new Creator();

    public static final class Creator implements Parcelable.Creator {
        @Override
        public Object createFromParcel(Parcel parcel) {
            Intrinsics.checkParameterIsNotNull(parcel, "in");

            // Arguments evaluate left to right: four strings, then the refund int, then the detail
            // flag. The nested ItemStatusModel is read only when that flag is non-zero, which
            // matches writeToParcel.
            return new TimelineModel(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readInt() != 0, parcel.readInt() != 0 ? (ItemStatusModel) ItemStatusModel.CREATOR.createFromParcel(parcel) : null);
        }

        @Override
        public Object[] newArray(int size) {
            return new TimelineModel[size];
        }
    }
}
