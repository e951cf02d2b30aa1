/*
 * Describes a tappable link with an optional background image, label text and url. It can be read
 * from JSON through Gson and passed between Android components as a Parcelable. writeToParcel
 * writes the three strings in the order backgroundImage, text, url. LinkActionCreator reads them
 * back in that same order into the three-argument constructor. The two sides must stay in step,
 * because parcel strings carry no field names.
 */
package com.app.pepperfry.giftregistry.landing.models;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

public final class LinkAction implements Parcelable {
    public static final Parcelable.Creator CREATOR = new LinkActionCreator();
    @SerializedName("bg_image")
    public String backgroundImage;
    /**
     * Gson accepts either "text" or "header" as the JSON key for this field, and uses "text" when
     * serialising.
     */
    @SerializedName(alternate = {"header"}, value = "text")
    public String text;
    @SerializedName("url")
    public String url;

    public static final class LinkActionCreator implements Parcelable.Creator {
        @Override
        public final Object createFromParcel(Parcel parcel) {
            Intrinsics.checkParameterIsNotNull(parcel, "in");
            // Java evaluates arguments left to right, so the three readString calls map to
            // backgroundImage, text and url respectively.
            return new LinkAction(parcel.readString(), parcel.readString(), parcel.readString());
        }

        @Override
        public final Object[] newArray(int i) {
            return new LinkAction[i];
        }
    }

    @Override
    public final int describeContents() {
        // Returns 0 because only strings are written and no file descriptors are involved.
        return 0;
    }

    public LinkAction(String str, String str2, String str3) {
        this.backgroundImage = str;
        this.text = str2;
        this.url = str3;
    }

    /**
     * Leaves all three fields null until they are assigned.
     */
    public LinkAction() {
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof LinkAction) {
                LinkAction linkAction = (LinkAction) obj;
                if (Intrinsics.areEqual((Object) this.backgroundImage, (Object) linkAction.backgroundImage) && Intrinsics.areEqual((Object) this.text, (Object) linkAction.text) && Intrinsics.areEqual((Object) this.url, (Object) linkAction.url)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int i;
        String str = this.backgroundImage;
        int i2 = 0;
        if (str != null) {
            i = str.hashCode();
        } else {
            i = 0;
        }
        int i3 = i * 31;
        String str2 = this.text;
        int hashCode = (i3 + (str2 != null ? str2.hashCode() : 0)) * 31;
        String str3 = this.url;
        if (str3 != null) {
            i2 = str3.hashCode();
        }
        return hashCode + i2;
    }

    @Override
    public final String toString() {
        return "LinkAction(backgroundImage=" + this.backgroundImage + ", text=" + this.text + ", url=" + this.url + ")";
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        Intrinsics.checkParameterIsNotNull(parcel, "parcel");
        parcel.writeString(this.backgroundImage);
        parcel.writeString(this.text);
        parcel.writeString(this.url);
    }
}
