/*
 * Holds one shipping address with its id, recipient name, contact number, postal code, address
 * line, city, country and region. Gson fills it using the serialized names, and it moves between
 * Android components as a Parcelable. All eight fields are Strings and may be null. equals and
 * hashCode use every field, with null treated as a value. writeToParcel writes the strings in
 * declaration order and the creator reads them back in that order into the full constructor.
 * Adding or reordering a field means changing the constructor, both parcel methods, equals,
 * hashCode and toString together.
 */
package com.app.pepperfry.giftregistry.model;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

/**
 * Data class for holding a shipping address
 * @property addressId is the id of the shipping address
 * @property recipientName is the name of the recipient for the current address
 * @property mobile is the contact number for the current address
 * @property postalCode is the postal / zip code for that address
 * @property address is the address of a particular place
 * @property city is the city of the above address
 * @property country is the country of the above address
 * @property region is the region of the above address
 */
public final class ShippingAddressModel implements Parcelable {
    /**
     * This field is private and the class exposes no getter for it. Only Gson, the constructor and
     * this class's own methods reach it.
     */
    @SerializedName("id")
    private String addressId;
    @SerializedName("name")
    public String recipientName;
    @SerializedName("mobile")
    public String mobile;
    @SerializedName("postalcode")
    public String postalCode;
    @SerializedName("address")
    public String address;
    @SerializedName("city")
    public String city;
    @SerializedName("country")
    public String country;
    @SerializedName("region")
    public String region;

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ShippingAddressModel)) return false;
        ShippingAddressModel model = (ShippingAddressModel) other;

        // The id takes part in equality, so two addresses with identical text but different ids
        // are not equal.
        return (Intrinsics.areEqual(addressId, model.addressId) &&
                Intrinsics.areEqual(recipientName, model.recipientName) &&
                Intrinsics.areEqual(mobile, model.mobile) &&
                Intrinsics.areEqual(postalCode, model.postalCode) &&
                Intrinsics.areEqual(address, model.address) &&
                Intrinsics.areEqual(city, model.city) &&
                Intrinsics.areEqual(country, model.country)&&
                Intrinsics.areEqual(region, model.region));
    }

    @Override
    public final int hashCode() {
        int res;

        // Uses the same eight fields as equals, so equal addresses hash alike. Example: only city
        // set to "A" gives 0 up to address, then 65 after city, 2015 after country and 62465 after
        // region.
        res = addressId == null ? 0 : addressId.hashCode();
        res = 31 * res + (recipientName == null ? 0 : recipientName.hashCode());
        res = 31 * res + (mobile == null ? 0 : mobile.hashCode());
        res = 31 * res + (postalCode == null ? 0 : postalCode.hashCode());
        res = 31 * res + (address == null ? 0 : address.hashCode());
        res = 31 * res + (city == null ? 0 : city.hashCode());
        res = 31 * res + (country == null ? 0 : country.hashCode());
        res = 31 * res + (region == null ? 0 : region.hashCode());

        return res;
    }

    @Override
    public final String toString() {
        return "ShippingAddressModel(id=" + addressId + ", name=" + recipientName +
                ", mobile=" + mobile + ", postalcode=" + postalCode + ", address=" +
                address + ", city=" + city + ", country=" + country + ", region=" + region + ")";
    }

    public ShippingAddressModel(String addressId, String recipientName, String mobile,
                                String postalCode, String address, String city,
                                String country, String region) {
        this.addressId = addressId;
        this.recipientName = recipientName;
        this.mobile = mobile;
        this.postalCode = postalCode;
        this.address = address;
        this.city = city;
        this.country = country;
        this.region = region;
    }

    /**
     * Gives an instance with every field null, which Gson can use before filling fields from JSON.
     */
    public ShippingAddressModel() {
        this(null, null, null,
                null, null, null,
                null,   null);
    }

    @Override
    public final int describeContents() {
        // Returning 0 declares that the parcel holds no special objects such as file descriptors.
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkParameterIsNotNull(parcel, "parcel");

        // This order is the parcel layout; createFromParcel reads strings back strictly in this
        // sequence.
        parcel.writeString(addressId);
        parcel.writeString(recipientName);
        parcel.writeString(mobile);
        parcel.writeString(postalCode);
        parcel.writeString(address);
        parcel.writeString(city);
        parcel.writeString(country);
        parcel.writeString(region);
    }

    public static final Creator CREATOR = new ShippingAddressCreator();
    public static final class ShippingAddressCreator implements Parcelable.Creator {
        @Override
        public final Object createFromParcel(Parcel in) {
            Intrinsics.checkParameterIsNotNull(in, "in");

            // Arguments are evaluated left to right, so the nth readString goes to the nth
            // constructor parameter, from id through region.
            return new ShippingAddressModel(in.readString(), in.readString(), in.readString(),
                    in.readString(), in.readString(), in.readString(),
                    in.readString(), in.readString());
        }

        @Override
        public final Object[] newArray(int size) {
            // The array starts with every slot null.
            return new ShippingAddressModel[size];
        }
    }
}
