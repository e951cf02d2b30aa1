/*
 * Parcelable Gson model for an events section: a header, a view-button label and a list of event
 * items. All three fields pass through a parcel, and the list is rebuilt with EventItemModel's
 * CREATOR.
 */
package com.app.pepperfry.studio.screen;

import android.os.Parcel;
import android.os.Parcelable;

import com.app.pepperfry.ocmodel.EventItemModel;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class EventContent implements Parcelable {

    @SerializedName("header")
    public String header;

    @SerializedName("view_button")
    public String viewButton;

    @SerializedName("content")
    public List<EventItemModel> content;

    /**
     * Reads header, then viewButton, then the list, matching writeToParcel's order. A list that
     * was written as null comes back null.
     */
    protected EventContent(Parcel in) {
        header = in.readString();
        viewButton = in.readString();
        content = in.createTypedArrayList(EventItemModel.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(header);
        dest.writeString(viewButton);
        // writeTypedList writes a count and then each item without its class name, so the reader
        // has to supply EventItemModel.CREATOR itself.
        dest.writeTypedList(content);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<EventContent> CREATOR = new Creator<EventContent>() {
        @Override
        public EventContent createFromParcel(Parcel in) {
            return new EventContent(in);
        }

        @Override
        public EventContent[] newArray(int size) {
            return new EventContent[size];
        }
    };
}
