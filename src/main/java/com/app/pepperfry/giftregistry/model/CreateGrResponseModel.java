/*
 * Gson-mapped response holding a registry id, display strings, image links and an optional nested
 * ErrorModel, also parcelable so it can pass between Android components. writeToParcel writes the
 * six strings in field order, then a 1 or 0 flag, with the nested error written inline only when
 * present. CREATOR reads everything back in that same order. ErrorModel is a parcelable pair of an
 * int screen code and a message, written and read by its own methods. Equality and hashing cover
 * all seven fields.
 */
package com.app.pepperfry.giftregistry.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class CreateGrResponseModel implements Parcelable{

  @SerializedName("gift_registry_id")
    public String giftRegistryId;

  @SerializedName("header")
    public String header;

  @SerializedName("image")
    public String image;

  @SerializedName("bg_image")
    public String bgImage;

  @SerializedName("sub_header")
    public String subHeader;

  @SerializedName("url")
    public String url;

  @SerializedName("error")
    public ErrorModel error;

  /**
   * Assigns every field as given, with no null checks; a null error means no nested error.
   */
  public CreateGrResponseModel(String giftRegistryId, String header, String image, String bgImage, String subHeader, String url, ErrorModel error) {
        this.giftRegistryId = giftRegistryId;
        this.header = header;
        this.image = image;
        this.bgImage = bgImage;
        this.subHeader = subHeader;
        this.url = url;
        this.error = error;
    }

  /**
   * Leaves every field null until Gson or the caller fills them in.
   */
  public CreateGrResponseModel() {
    }

    public String toString() {
        return "CreateGRResponseModel(giftRegistryId=" + this.giftRegistryId + ", header=" + this.header + ", image=" + this.image + ", bgImage=" + this.bgImage + ", subHeader=" + this.subHeader + ", url=" + this.url + ", error=" + this.error + ")";
    }

 /**
  * Applies the same multiplier-31 fold over the seven fields in declaration order, with null
  * fields adding 0; i holds the error's hash and stays 0 when error is null. With only header set
  * to "a" (hash 97) the value is 97 × 31^5 = 2777027647, which wraps in int arithmetic to
  * -1517939649.
  */
 public int hashCode() {
        String str = this.giftRegistryId;
        int i = 0;
        int iHashCode = ((str != null ? str.hashCode() : 0) * 31) +
                (this.header != null ? this.header.hashCode() : 0);
        String str2 = this.image;
        int iHashCode2 = (((iHashCode * 31) +
                (str2 != null ? str2.hashCode() : 0)) * 31) +
                (this.bgImage != null ? this.bgImage.hashCode() : 0);
        String str3 = this.subHeader;
        int iHashCode3 = (((iHashCode2 * 31) +
                (str3 != null ? str3.hashCode() : 0)) * 31) +
                (this.url != null ? this.url.hashCode() : 0);
        ErrorModel error = this.error;
        if (error != null) {
            i = error.hashCode();
        }
        return (iHashCode3 * 31) + i;
    }

    /**
     * @see java.lang.Object#equals(java.lang.Object)
     */
    public boolean equals(Object obj) {
        // error is compared with ErrorModel.equals. ErrorModel declares no override, so two errors
        // match only when they are the same object.
        return this == obj || ((obj instanceof CreateGrResponseModel) && Intrinsics.areEqual((Object) this.giftRegistryId, (Object) ((CreateGrResponseModel) obj).giftRegistryId) && Intrinsics.areEqual((Object) this.header, (Object) ((CreateGrResponseModel) obj).header) && Intrinsics.areEqual((Object) this.image, (Object) ((CreateGrResponseModel) obj).image) && Intrinsics.areEqual((Object) this.bgImage, (Object) ((CreateGrResponseModel) obj).bgImage) && Intrinsics.areEqual((Object) this.subHeader, (Object) ((CreateGrResponseModel) obj).subHeader) && Intrinsics.areEqual((Object) this.url, (Object) ((CreateGrResponseModel) obj).url) && Intrinsics.areEqual(this.error, ((CreateGrResponseModel) obj).error));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // The six strings go first, in field order, and are read back positionally by CREATOR.
        parcel.writeString(giftRegistryId);
        parcel.writeString(header);
        parcel.writeString(image);
        parcel.writeString(bgImage);
        parcel.writeString(subHeader);
        parcel.writeString(url);
        // The presence flag tells the reader whether an ErrorModel follows in the parcel.
        ErrorModel error1 = this.error;
        if (error1 != null) {
            parcel.writeInt(1);
            error1.writeToParcel(parcel, 0);
        } else {
            parcel.writeInt(0);
        }

    }

    /**
     * Mirrors writeToParcel: six strings in order, then the flag, then the error when flagged.
     */
    public final static Parcelable.Creator<CreateGrResponseModel> CREATOR = new Parcelable.Creator<CreateGrResponseModel>() {
        @Override
        public CreateGrResponseModel createFromParcel(Parcel parcel) {
            ErrorModel error = null;
            Intrinsics.checkParameterIsNotNull(parcel, "in");
            String s = parcel.readString();
            String s1 = parcel.readString();
            String s2 = parcel.readString();
            String s3 = parcel.readString();
            String s4 = parcel.readString();
            String s5 = parcel.readString();
            // A zero flag leaves error null and reads nothing more.
            if (parcel.readInt() != 0) {
                error = ErrorModel.CREATOR.createFromParcel(parcel);

            }
            return new CreateGrResponseModel(s,s1,s2,s3,s4,s5,error);
        }

        @Override
        public CreateGrResponseModel[] newArray(int size) {
            return new CreateGrResponseModel[size];
        }
    };

    /**
     * Nested error detail made of an int screen code and a message. Its parcel form is the int,
     * then the string, with no presence flag of its own; the outer model writes that flag.
     */
    public final static class ErrorModel implements Parcelable {

        @SerializedName("screen")
        public int screen;

        @SerializedName("message")
        public String message;

        public ErrorModel(int screen, String message) {
            this.screen = screen;
            this.message = message;
        }

        /**
         * Leaves screen at 0 and message null for Gson to fill.
         */
        public ErrorModel() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel parcel, int flags) {
            Intrinsics.checkParameterIsNotNull(parcel, "parcel");
            parcel.writeInt(this.screen);
            parcel.writeString(this.message);

        }

        public final static Parcelable.Creator<ErrorModel> CREATOR = new Parcelable.Creator<ErrorModel>() {
            @Override
            public ErrorModel createFromParcel(Parcel parcel) {
                Intrinsics.checkParameterIsNotNull(parcel, "in");
                // The screen int is read first, matching the write order.
                int i = parcel.readInt();
                String message = parcel.readString();
                return new ErrorModel(i, message);
            }

            @Override
            public ErrorModel[] newArray(int size) {
                return new ErrorModel[size];
            }
        };
    }


}
