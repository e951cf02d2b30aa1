/*
 * Carries a saved address between the JSON replies, the checkout lists and other screens. Gson
 * fills the public fields by their serialized keys. writeToParcel and the private Parcel
 * constructor write and read the same fields in the same order, and CREATOR hands that constructor
 * to Android. copy() reuses this round trip to make a separate object, then carries over the
 * transient selected flag, which the parcel does not hold.
 */
package com.app.pepperfry.user.account.address;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * One saved address as the address book and checkout replies give it; passed between screens as
 * a Parcelable.
 */
public final class AddressModel implements Parcelable {

    /**
     * The three id keys are kept as given; nothing in this class merges them or prefers one of
     * them.
     */
    @SerializedName("entity_id")
    public String entityId;
    @SerializedName("id")
    public String id;
    @SerializedName("address_id")
    public String addressId;
    @SerializedName("name")
    public String name;
    @SerializedName("mobile")
    public String mobile;
    @SerializedName("address")
    public String address;
    @SerializedName("address_line")
    public String addressLine;
    @SerializedName("city")
    public String city;
    @SerializedName("state")
    public String state;
    @SerializedName("postcode")
    public String postcode;
    @SerializedName("pincode")
    public String pincode;
    @SerializedName("country")
    public String country;
    /** "1" marks the default address. */
    @SerializedName("status")
    public String status;
    /**
     * Read apart from status; this class does not keep the two in step.
     */
    @SerializedName("is_default")
    public boolean defaultAddress;
    /** Client-side choice on the checkout address lists, not read from the JSON. */
    public transient boolean selected;

    /**
     * Gson and callers build empty objects here, so every field starts as null or false.
     */
    public AddressModel() {
    }

    /** A copy through the parcel, so each list can keep its own selected flag. */
    public AddressModel copy() {
        // An obtained parcel comes from Android's pool and must be given back with recycle once it
        // has been read.
        Parcel parcel = Parcel.obtain();
        writeToParcel(parcel, 0);
        // Writing leaves the position at the end of the data; without rewinding, the constructor
        // would read past what was written.
        parcel.setDataPosition(0);
        AddressModel copy = new AddressModel(parcel);
        parcel.recycle();
        // selected is transient and left out of writeToParcel, so without this line every copy
        // would start unselected.
        copy.selected = selected;
        return copy;
    }

    /**
     * Reads must follow writeToParcel's order exactly; a new field has to be added at the same
     * place in both methods.
     */
    private AddressModel(Parcel in) {
        entityId = in.readString();
        id = in.readString();
        addressId = in.readString();
        name = in.readString();
        mobile = in.readString();
        address = in.readString();
        addressLine = in.readString();
        city = in.readString();
        state = in.readString();
        postcode = in.readString();
        pincode = in.readString();
        country = in.readString();
        status = in.readString();
        // The boolean travels as one byte, 1 for true and 0 for false; any nonzero byte reads back
        // as true.
        defaultAddress = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(entityId);
        out.writeString(id);
        out.writeString(addressId);
        out.writeString(name);
        out.writeString(mobile);
        out.writeString(address);
        out.writeString(addressLine);
        out.writeString(city);
        out.writeString(state);
        out.writeString(postcode);
        out.writeString(pincode);
        out.writeString(country);
        out.writeString(status);
        out.writeByte((byte) (defaultAddress ? 1 : 0));
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no special content flags are reported.
        return 0;
    }

    /**
     * Android finds this field by the name CREATOR when it unparcels, so it must stay public,
     * static and keep that name.
     */
    public static final Creator<AddressModel> CREATOR = new Creator<AddressModel>() {
        @Override
        public AddressModel createFromParcel(Parcel in) {
            return new AddressModel(in);
        }

        @Override
        public AddressModel[] newArray(int size) {
            return new AddressModel[size];
        }
    };
}
