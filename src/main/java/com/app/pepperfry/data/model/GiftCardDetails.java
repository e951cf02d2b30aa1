/*
 * Holds a gift card's type with its sender and receiver as Gson reads them, and parcels them for
 * CartItem. sender and receiver go into the Parcel as JSON strings made by Gson rather than as
 * Parcelables. The Parcel constructor parses them back in the same order.
 */
package com.app.pepperfry.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.app.pepperfry.giftcard.model.GiftCardPerson;
import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

/**
 * Does not override equals, so instances compare by identity, and CartItem.equals inherits that.
 */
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
     * Must read the fields in the same order as writeToParcel, which writes the type, sender and receiver.
     */
    protected GiftCardDetails(final Parcel in) {
        giftType = in.readString();
        // A null sender was written as the JSON text null, which Gson parses back to null. Each
        // call here builds a fresh Gson instance.
        sender = new Gson().fromJson(in.readString(), GiftCardPerson.class);
        receiver = new Gson().fromJson(in.readString(), GiftCardPerson.class);
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        dest.writeString(giftType);
        dest.writeString(new Gson().toJson(sender));
        dest.writeString(new Gson().toJson(receiver));
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
