/*
 * A labelled group of payment options read by Gson, with optional top banks, a promo badge and a
 * message. It is parcelable so it can be passed between Android components.
 */
package com.app.pepperfry.checkout.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public final class PaymentGroup implements Parcelable
{
    @SerializedName("label")
    public String label;

    @SerializedName("layout")
    public String layout;

    @SerializedName("top_banks")
    public TopBanks topBanks;

    @SerializedName("list")
    public List<PaymentOption> list;

    @SerializedName("enabled")
    public boolean enabled;

    @SerializedName("is_bank_promo") public boolean isBankPromo;

    @SerializedName("badge_image") public String badgeImage;

    @SerializedName("message") public String message;


    /**
     * Only label, layout and enabled are written. topBanks, list, isBankPromo, badgeImage and
     * message come back null or false after unparceling.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        dest.writeString(this.label);
        dest.writeString(this.layout);
        dest.writeByte((byte) (this.enabled ? 1 : 0));
    }

    public PaymentGroup() {}

    /**
     * Reads in exactly the order writeToParcel writes and turns the byte back into enabled.
     * Changing one side needs the same change on the other.
     */
    protected PaymentGroup(Parcel in)
    {
        this.label = in.readString();
        this.layout = in.readString();
        this.enabled = in.readByte() != 0;
    }

    public static final Parcelable.Creator<PaymentGroup> CREATOR = new Parcelable.Creator<PaymentGroup>()
    {
        @Override
        public PaymentGroup createFromParcel(Parcel source)
        {
            return new PaymentGroup(source);
        }

        @Override
        public PaymentGroup[] newArray(int size)
        {
            return new PaymentGroup[size];
        }
    };

    @Override
    public int describeContents()
    {
        return 0;
    }
}
