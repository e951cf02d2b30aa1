/*
 * Holds the texts, labels, image and optional width and height of a wallpaper calculator, filled
 * by Gson from JSON and passed between Android components as a Parcelable. writeToParcel and
 * WallPaperCalculatorCreator.createFromParcel must agree on field order and on the presence flag
 * written before each Float. equals and hashCode cover all nine fields by value.
 */
package com.app.pepperfry.vip.model2;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class WallPaperCalculatorModel implements Parcelable {
    @SerializedName("title")
    public String title;
    @SerializedName("header")
    public String header;
    @SerializedName("width_label")
    public String widthLabel;
    @SerializedName("height_label")
    public String heightLabel;
    /**
     * Boxed Float, so a missing width or height stays null and is not read as 0; writeToParcel
     * keeps that null with a flag.
     */
    @SerializedName("width")
    public Float width;
    @SerializedName("height")
    public Float height;
    @SerializedName("illustration_image")
    public String illustrationImage;
    @SerializedName("sub_header")
    public String subHeader;
    @SerializedName("wallpaper_text")
    public String wallpaperText;


    /**
     * Parameter order is the order createFromParcel reads values, so reordering these parameters
     * breaks restoring from a parcel.
     */
    public WallPaperCalculatorModel(String title, String header, String widthLabel, String heightLabel,
                                    Float width, Float height, String illustrationImage,
                                    String subHeader, String wallpaperText) {
        this.title = title;
        this.header = header;
        this.widthLabel = widthLabel;
        this.heightLabel = heightLabel;
        this.width = width;
        this.height = height;
        this.illustrationImage = illustrationImage;
        this.subHeader = subHeader;
        this.wallpaperText = wallpaperText;
    }

    public WallPaperCalculatorModel() {
    }

    /**
     * 0 means the parcel carries no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object other) {

        if (this == other) {
            return true;
        }
        if (!(other instanceof WallPaperCalculatorModel)) {
            return false;
        }
        WallPaperCalculatorModel rhs = (WallPaperCalculatorModel) other;
        // Width and height compare with Float.equals through Intrinsics.areEqual, which works on
        // the bits: NaN equals NaN, 0.0f and -0.0f differ.
        return Intrinsics.areEqual((Object) title, (Object) rhs.title)
                && Intrinsics.areEqual((Object) header, (Object) rhs.header)
                && Intrinsics.areEqual((Object) widthLabel, (Object) rhs.widthLabel)
                && Intrinsics.areEqual((Object) heightLabel, (Object) rhs.heightLabel)
                && Intrinsics.areEqual((Object) width, (Object) rhs.width)
                && Intrinsics.areEqual((Object) height, (Object) rhs.height)
                && Intrinsics.areEqual((Object) illustrationImage, (Object) rhs.illustrationImage)
                && Intrinsics.areEqual((Object) subHeader, (Object) rhs.subHeader)
                && Intrinsics.areEqual((Object) wallpaperText, (Object) rhs.wallpaperText);
    }


    @Override
    public int hashCode() {

        int result = 0;
        result = (title != null ? title.hashCode() : 0);
        result = 31 * result + (header != null ? header.hashCode() : 0);
        result = 31 * result + (widthLabel != null ? widthLabel.hashCode() : 0);
        result = 31 * result + (heightLabel != null ? heightLabel.hashCode() : 0);
        // Float.hashCode is floatToIntBits of the value, which matches how equals compares the
        // boxed floats.
        result = 31 * result + (width != null ? width.hashCode() : 0);
        result = 31 * result + (height != null ? height.hashCode() : 0);
        result = 31 * result + (illustrationImage != null ? illustrationImage.hashCode() : 0);
        result = 31 * result + (subHeader != null ? subHeader.hashCode() : 0);
        result = 31 * result + (wallpaperText != null ? wallpaperText.hashCode() : 0);
        return result;
    }


    @Override
    public String toString() {
        return "WallPaperCalculatorModel(" +
                "title=" + title +
                ", header=" + header +
                ", widthLabel=" + widthLabel +
                ", heightLabel=" + heightLabel +
                ", width=" + width +
                ", height=" + height +
                ", illustrationImage=" + illustrationImage +
                ", subHeader=" + subHeader +
                ", wallpaperText=" + wallpaperText +
                ")";
    }

    /**
     * Writes four strings, then width and height each as a presence flag with an optional float,
     * then three strings; createFromParcel must read in exactly this order.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Throws if parcel is null, before anything is written.
        Intrinsics.checkParameterIsNotNull(parcel, "parcel");
        parcel.writeString(title);
        parcel.writeString(header);
        parcel.writeString(widthLabel);
        parcel.writeString(heightLabel);
        // Writes 1 then the float when width is set and only 0 when it is null. For width 2.5 and
        // height null the parcel gets 1, 2.5f, 0, with no float for height.
        if (width != null) {
            parcel.writeInt(1);
            parcel.writeFloat(width.floatValue());
        } else {
            parcel.writeInt(0);
        }

        if (height != null) {
            parcel.writeInt(1);
            parcel.writeFloat(height.floatValue());
        } else {
            parcel.writeInt(0);
        }
        // writeString accepts null, and readString gives null back for it.
        parcel.writeString(illustrationImage);
        parcel.writeString(subHeader);
        parcel.writeString(wallpaperText);
    }

    /**
     * Android finds the creator through this static field named CREATOR when it rebuilds the
     * object from a parcel.
     */
    public static final Parcelable.Creator CREATOR = new WallPaperCalculatorCreator();

    public static final class WallPaperCalculatorCreator implements Parcelable.Creator {

        @Override
        public Object createFromParcel(Parcel parcel) {
            // Throws if the parcel is null.
            Intrinsics.checkParameterIsNotNull(parcel, "in");
            // Java evaluates arguments left to right, so the reads happen in constructor order.
            // Each Float reads its flag first and reads a float only when the flag is not 0: the
            // parcel 1, 2.5f, 0 gives width 2.5 and height null.
            return new WallPaperCalculatorModel(parcel.readString(),
                    parcel.readString(), parcel.readString(), parcel.readString(),
                    parcel.readInt() != 0 ? Float.valueOf(parcel.readFloat()) : null,
                    parcel.readInt() != 0 ? Float.valueOf(parcel.readFloat()) : null,
                    parcel.readString(), parcel.readString(), parcel.readString()
            );
        }

        @Override
        public Object[] newArray(int size) {
            // Returns an array of the given size whose elements are all null.
            return new WallPaperCalculatorModel[size];
        }
    }
}
