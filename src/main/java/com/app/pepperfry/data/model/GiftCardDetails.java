package com.app.pepperfry.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.app.pepperfry.giftcard.model.GiftCardPerson;
import com.google.gson.annotations.SerializedName;

public class GiftCardDetails implements Parcelable {

    public static final Creator<GiftCardDetails> CREATOR = new Creator<GiftCardDetails>() {
        @Override
        public final GiftCardDetails createFromParcel(final Parcel in) {
            return new GiftCardDetails(in);
        }

        @Override
        public final GiftCardDetails[] newArray(final int size) {
            return new GiftCardDetails[size];
        }
    };
    @SerializedName("type")
    private String giftType;

    @SerializedName("sender")
    public GiftCardPerson sender;

    @SerializedName("receiver")
    public GiftCardPerson receiver;

    public GiftCardDetails() {
    }

    /**
     * Must read the fields in the same order as writeToParcel, which currently writes one string.
     */
    protected GiftCardDetails(final Parcel in) {
        giftType = in.readString();
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        dest.writeString(giftType);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
