/*
 * One labelled row of a price summary, filled by Gson and passed between Android components as a
 * Parcelable. Values arrive as strings, and the two int getters parse them on demand. The parcel
 * constructor reads fields in the same order that writeToParcel writes them.
 */
package com.app.pepperfry.cart.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.app.pepperfry.common.util.StringUtils;
import com.google.gson.annotations.SerializedName;

public final class PriceSummaryItem implements Parcelable {
    public static final Creator<PriceSummaryItem> CREATOR = new Creator<PriceSummaryItem>() {
        @Override
        public PriceSummaryItem createFromParcel(Parcel in) {
            return new PriceSummaryItem(in);
        }

        @Override
        public PriceSummaryItem[] newArray(int size) {
            return new PriceSummaryItem[size];
        }
    };
    @SerializedName("label")
    public String label;
    @SerializedName("value")
    public String value;
    @SerializedName("value_with_charity")
    public String     valueWithCharity;
    @SerializedName("tag")
    public  String tag;
    @SerializedName("note")
    public  String note;

    /**
     * Parses value as a double and truncates toward zero, so "1299.99" gives 1299 and "-5.5" gives
     * -5. Null or empty gives 0, and non-numeric text throws NumberFormatException.
     */
    public int getValueAsInt() {
        if (StringUtils.isNonEmptyString(value))
            return (int) Double.parseDouble(value);
        return 0;
    }

    /**
     * Same parsing as getValueAsInt, applied to valueWithCharity.
     */
    public int getValueWithCharityAsInt() {
        if (StringUtils.isNonEmptyString(valueWithCharity))
            return (int) Double.parseDouble(valueWithCharity);
        return 0;
    }

    /**
     * Must read label, value, valueWithCharity, tag and note in exactly the order writeToParcel
     * writes them, since a parcel carries no field names.
     */
    protected PriceSummaryItem(Parcel in) {
        label = in.readString();
        value = in.readString();
        valueWithCharity = in.readString();
        tag = in.readString();
        note = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(label);
        dest.writeString(value);
        dest.writeString(valueWithCharity);
        dest.writeString(tag);
        dest.writeString(note);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
