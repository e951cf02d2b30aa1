package com.app.pepperfry.home.hamburger;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * One entry of the "about us" list: a title and the page it opens.
 */
public final class AboutUsListModel implements Parcelable {
    public static final Parcelable.Creator<AboutUsListModel> CREATOR = new Parcelable.Creator<AboutUsListModel>() {
        @Override
        public AboutUsListModel createFromParcel(Parcel in) {
            return new AboutUsListModel(in.readString(), in.readString());
        }

        @Override
        public AboutUsListModel[] newArray(int size) {
            return new AboutUsListModel[size];
        }
    };

    @SerializedName("title")
    public String title;
    @SerializedName("url")
    public String url;

    public AboutUsListModel(String title, String url) {
        this.title = title;
        this.url = url;
    }

    /**
     * The page to open; an empty string when the entry has none.
     */
    public String resolveUrl() {
        return url == null ? "" : url;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(url);
    }
}
