/*
 * Alert about delivery issues, with a header, a message and the affected products. It is read by
 * Gson and parcelable for passing between Android components.
 */
package com.app.pepperfry.checkout.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public final class ServiceabilityAlert implements Parcelable
{
    public static final Parcelable.Creator<ServiceabilityAlert> CREATOR = new Parcelable.Creator<ServiceabilityAlert>()
    {
        @Override
        public final ServiceabilityAlert createFromParcel(Parcel source)
        {
            return new ServiceabilityAlert(source);
        }

        @Override
        public final ServiceabilityAlert[] newArray(int size)
        {
            return new ServiceabilityAlert[size];
        }
    };
    @SerializedName("header")
    public String header;
    @SerializedName("serviceability_alert")
    public String serviceabilityMessage;
    @SerializedName("products")
    public ArrayList<DeliveryIssueItem> products;
    public boolean serviceable;


    @Override
    public final int describeContents()
    {
        return 0;
    }


    /**
     * Writes header, then products, then serviceable as 1 or 0. serviceabilityMessage is not
     * written, so it is null after unparceling.
     */
    @Override
    public final void writeToParcel(Parcel dest, int flags)
    {
        dest.writeString(header);
        dest.writeList(products);
        dest.writeInt(serviceable ? 1 : 0);
    }

    public ServiceabilityAlert()
    {
    }

    /**
     * Reads the fields back in write order. products is created first because readList fills an
     * existing list, using DeliveryIssueItem's class loader for its items.
     */
    protected ServiceabilityAlert(Parcel in)
    {
        header = in.readString();
        products = new ArrayList<>();
        in.readList(products, DeliveryIssueItem.class.getClassLoader());
        serviceable = in.readInt() == 1;
    }
}
