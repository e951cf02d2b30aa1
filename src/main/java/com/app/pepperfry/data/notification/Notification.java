/*
 * A notification record that Gson fills from JSON (the SerializedName keys map to fields), that
 * NotificationDao_Impl writes as a row of the notification table, and that Android can carry in a
 * Parcel. The Parcel constructor and writeToParcel must handle the same eleven fields in the same
 * order. The transient position field is not written to the Parcel or bound into the table, so it
 * is 0 on any copy rebuilt from either.
 */
package com.app.pepperfry.data.notification;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public final class Notification implements Parcelable {

    /**
     * Primary key of the notification table; inserting a row with an existing id replaces that row
     * rather than failing.
     */
    public long id;

    /**
     * Stored as INTEGER NOT NULL, like isRead and isOrder, so these ints always have a value in
     * the table.
     */
    public int dataId;

    @SerializedName("title")
    public String title;

    @SerializedName("message")
    public String body;

    public int isRead;

    @SerializedName("actionUrl")
    public String link;

    @SerializedName("broadcast_time_stamp")
    public String timeStamp;

    @SerializedName("broadcast_date_time")
    public String displayDate;

    public String ttl;

    @SerializedName("imageUrl")
    public String image;

    /**
     * Filled from the "notificationType" JSON key; deleteOrders removes exactly the rows where
     * this equals 1.
     */
    @SerializedName("notificationType")
    public int isOrder;

    /** The row's place in the list shown; not stored. */
    public transient int position;

    public Notification() {
    }

    /**
     * Reads fields in the order writeToParcel writes them; reordering one side without the other
     * shifts values into the wrong fields or fails on a type mismatch.
     */
    protected Notification(Parcel in) {
        id = in.readLong();
        dataId = in.readInt();
        title = in.readString();
        body = in.readString();
        isRead = in.readInt();
        link = in.readString();
        timeStamp = in.readString();
        displayDate = in.readString();
        ttl = in.readString();
        image = in.readString();
        isOrder = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeInt(dataId);
        dest.writeString(title);
        dest.writeString(body);
        dest.writeInt(isRead);
        dest.writeString(link);
        dest.writeString(timeStamp);
        dest.writeString(displayDate);
        // The order of these writes is the contract for the Parcel constructor above.
        dest.writeString(this.ttl);
        dest.writeString(image);
        dest.writeInt(isOrder);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android finds this static field by name to rebuild Notification objects from a Parcel, so it
     * must stay public and keep this name.
     */
    public static final Creator<Notification> CREATOR = new Creator<Notification>() {
        @Override
        public Notification createFromParcel(Parcel in) {
            return new Notification(in);
        }

        @Override
        public Notification[] newArray(int size) {
            return new Notification[size];
        }
    };

    public void setId(long id) {
        this.id = id;
    }

    /**
     * Position is set by list code only; values read from the database leave it at 0.
     */
    public void setPosition(int position) {
        this.position = position;
    }

    public String getTitle() {
        return title;
    }

    public String getBody() {
        return body;
    }

    public String getLink() {
        return link;
    }

    public String getImage() {
        return image;
    }

    public int getIsOrder() {
        return isOrder;
    }

    public String getDisplayDate() {
        return displayDate;
    }

    @Override
    public String toString() {
        return "Notification{" +
                "id=" + id +
                ", dataId=" + dataId +
                ", title='" + title + '\'' +
                ", body='" + body + '\'' +
                ", isRead=" + isRead +
                ", link='" + link + '\'' +
                ", timeStamp='" + timeStamp + '\'' +
                ", displayDate='" + displayDate + '\'' +
                ", ttl='" + ttl + '\'' +
                ", image='" + image + '\'' +
                ", isOrder=" + isOrder +
                '}';
    }
}
