/*
 * Mutable holder for registry event details, members, shipping address and image, mapped to JSON
 * by Gson field names and passed between Android components as a Parcelable. Every field is
 * assigned in the full constructor. The no-argument constructor and the parcel creator both go
 * through it, so the members list is non-null when construction finishes. writeToParcel and
 * CREATOR.createFromParcel are a matched pair: they write and read the same fields in the same
 * order, with a leading 1 or 0 flag for nullable boxed values and the shipping address. Value
 * equality and hashing cover all seventeen fields.
 */
package com.app.pepperfry.giftregistry.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.app.pepperfry.network.annotation.ApiField;
import com.google.gson.annotations.SerializedName;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class CreateGiftRegistryModel implements Parcelable {

    @SerializedName("event_type_id")
    public Integer eventTypeId;

    public String eventTypeName;

    @SerializedName("event_title")
    public String eventTitle;

    @SerializedName("event_discription")
    public String eventDescription;

    @ApiField
    public String eventDateTemp;

    @SerializedName("event_date")
    public String eventDate;

    @ApiField
    public String expiryDateTemp;

    @SerializedName("expiry_date")
    public String expiryDate;

    @SerializedName("for_me")
    public Boolean forMe;

    @SerializedName("keep_surprise")
    public Boolean keepSurprise;

    @SerializedName("members")
    public List<RegistryMemberModel> members;

    @SerializedName("shipping_address")
    public ShippingAddressModel shippingAddress;

    /**
     * Written with writeSerializable, so the parcel carries the serialized File, which is its
     * path, not the file's bytes.
     */
    public File image;

    public String imageUrl;
  @SerializedName("is_image_selected")
  public boolean imageSelected;

    public boolean isEdit;

    public String registryId;

    public CreateGiftRegistryModel(Integer eventTypeId, String eventTypeName, String eventTitle, String eventDescription, String eventDateTemp, String eventDate, String expiryDateTemp, String expiryDate, Boolean forMe, Boolean keepSurprise, List<RegistryMemberModel> members, ShippingAddressModel shippingAddress, File image, String imageUrl, boolean isEdit, String registryId, boolean imageSelected) {
        // Rejects a null members list up front, because writeToParcel calls members.size() without
        // a null check.
        Intrinsics.checkParameterIsNotNull(members, "members");
        this.eventTypeId = eventTypeId;
        this.eventTypeName = eventTypeName;
        this.eventTitle = eventTitle;
        this.eventDescription = eventDescription;
        this.eventDateTemp = eventDateTemp;
        this.eventDate = eventDate;
        this.expiryDateTemp = expiryDateTemp;
        this.expiryDate = expiryDate;
        this.forMe = forMe;
        this.keepSurprise = keepSurprise;
        this.members = members;
        this.shippingAddress = shippingAddress;
        this.image = image;
        this.imageUrl = imageUrl;
        this.isEdit = isEdit;
        this.registryId = registryId;
      this.imageSelected = imageSelected;
    }

    public CreateGiftRegistryModel() {
        // Starts with null fields, false flags and a fresh empty mutable members list, which
        // passes the constructor's non-null check.
        this(null, null, null, null, null, null, null, null, null, null, new ArrayList<>(), null, null, null, false, null, false);
    }

    public String toString() {
        return "CreateGiftRegistryModel(eventTypeId=" + this.eventTypeId + ", eventTypeName=" + this.eventTypeName + ", eventTitle=" + this.eventTitle + ", eventDescription=" + this.eventDescription + ", eventDateTemp=" + this.eventDateTemp + ", eventDate=" + this.eventDate + ", expiryDateTemp=" + this.expiryDateTemp + ", expiryDate=" + this.expiryDate + ", forMe=" + this.forMe + ", keepSurprise=" + this.keepSurprise + ", members=" + this.members + ", shippingAddress=" + this.shippingAddress + ", image=" + this.image + ", imageUrl=" + this.imageUrl + ", isEdit=" + this.isEdit + ", registryId=" + this.registryId + ", imageSelected=" + this.imageSelected + ")";
    }

    /**
     * Folds each field into a running value in declaration order with multiplier 31, counting null
     * as 0 and booleans as 1 or 0. On a default instance every term is 0 except the empty members
     * list, whose hash is 1 by the List contract. That 1 is then multiplied by 31 six times,
     * giving 887503681.
     */
    public int hashCode() {
        Integer num = this.eventTypeId;
        int iHashCode = ((
                (num != null ? num.hashCode() : 0) * 31) +
                (this.eventTypeName != null ? this.eventTypeName.hashCode() : 0)) * 31;
        String str = this.eventTitle;
        int iHashCode2 = ((iHashCode +
                (str != null ? str.hashCode() : 0)) * 31) +
                (this.eventDescription != null ? this.eventDescription.hashCode() : 0);
        String str2 = this.eventDateTemp;
        int iHashCode3 = ((
                (iHashCode2 * 31) +
                        (str2 != null ? str2.hashCode() : 0)) * 31) +
                (this.eventDate != null ? this.eventDate.hashCode() : 0);
        String str3 = this.expiryDateTemp;
        int iHashCode4 = ((((iHashCode3 * 31) +
                (str3 != null ? str3.hashCode() : 0)) * 31) +
                (this.expiryDate != null ? this.expiryDate.hashCode() : 0)) * 31;
        Boolean bool = this.forMe;
        int iHashCode5 = (((iHashCode4 +
                (bool != null ? bool.hashCode() : 0)) * 31) +
                (this.keepSurprise != null ? this.keepSurprise.hashCode() : 0)) * 31;
        List<RegistryMemberModel> list = this.members;
        int iHashCode6 = (iHashCode5 +
                (list != null ? list.hashCode() : 0)) * 31;
        ShippingAddressModel shippingAddressModel = this.shippingAddress;
        int iHashCode7 = (iHashCode6 +
                (shippingAddressModel != null ? shippingAddressModel.hashCode() : 0)) * 31;
        File file = this.image;
        int iHashCode8 = (iHashCode7 +
                (file != null ? file.hashCode() : 0)) * 31;
        String str4 = this.imageUrl;
        int iHashCode9 = (iHashCode8 +
                (str4 != null ? str4.hashCode() : 0)) * 31;
        boolean z = this.isEdit;
        int i = z ? 1 : 0;
        int i2 = (iHashCode9 + i) * 31;
        String str5 = this.registryId;
        int i3 = (i2 +
                (str5 != null ? str5.hashCode() : 0)) * 31;
      boolean z2 = imageSelected;
      int i4 = z2 ? 1 : 0;
      return i3 + i4;
    }

    /**
     * @see java.lang.Object#equals(java.lang.Object)
     */
    public boolean equals(Object obj) {
        // Compares every field with null-safe equality and the two boolean flags with ==. A field
        // added to the class must also be added here and in hashCode, or equal objects could hash
        // differently.
        return this == obj || ((obj instanceof CreateGiftRegistryModel) && Intrinsics.areEqual(this.eventTypeId, (((CreateGiftRegistryModel) obj).eventTypeId)) && Intrinsics.areEqual(this.eventTypeName, (((CreateGiftRegistryModel) obj).eventTypeName)) && Intrinsics.areEqual(this.eventTitle, (((CreateGiftRegistryModel) obj).eventTitle)) && Intrinsics.areEqual(this.eventDescription, (((CreateGiftRegistryModel) obj).eventDescription)) && Intrinsics.areEqual(this.eventDateTemp, (((CreateGiftRegistryModel) obj).eventDateTemp)) && Intrinsics.areEqual(this.eventDate, (((CreateGiftRegistryModel) obj).eventDate)) && Intrinsics.areEqual(this.expiryDateTemp, (((CreateGiftRegistryModel) obj).expiryDateTemp)) && Intrinsics.areEqual(this.expiryDate, (((CreateGiftRegistryModel) obj).expiryDate)) && Intrinsics.areEqual(this.forMe, (((CreateGiftRegistryModel) obj).forMe)) && Intrinsics.areEqual(this.keepSurprise, (((CreateGiftRegistryModel) obj).keepSurprise)) && Intrinsics.areEqual(this.members, (((CreateGiftRegistryModel) obj).members)) && Intrinsics.areEqual(this.shippingAddress, (((CreateGiftRegistryModel) obj).shippingAddress)) && Intrinsics.areEqual(this.image, (((CreateGiftRegistryModel) obj).image)) && Intrinsics.areEqual((Object) this.imageUrl, (Object) ((CreateGiftRegistryModel) obj).imageUrl) && this.isEdit == ((CreateGiftRegistryModel) obj).isEdit && Intrinsics.areEqual((Object) this.registryId, (Object) ((CreateGiftRegistryModel) obj).registryId) && imageSelected == ((CreateGiftRegistryModel) obj).imageSelected);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // The parcel must not be null; the check throws before anything is written.
        Intrinsics.checkParameterIsNotNull(parcel, "parcel");
        // A nullable Integer is written as a presence flag, followed by the value only when
        // present: 42 becomes 1, 42 and null becomes a single 0.
        Integer eventTypeId1 = this.eventTypeId;
        if (eventTypeId1 != null) {
            parcel.writeInt(1);
            parcel.writeInt(eventTypeId1);
        } else {
            parcel.writeInt(0);
        }

        // Strings need no flag, because Parcel.writeString records null itself.
        parcel.writeString(eventTypeName);
        parcel.writeString(eventTitle);
        parcel.writeString(eventDescription);
        parcel.writeString(eventDateTemp);
        parcel.writeString(eventDate);
        parcel.writeString(expiryDateTemp);
        parcel.writeString(expiryDate);
        // A present Boolean takes two ints: false is 1, 0 and true is 1, 1. Null is a lone 0.
        Boolean forMe1 = this.forMe;
        if (forMe1 != null) {
            parcel.writeInt(1);
            parcel.writeInt(forMe1 ? 1 : 0);
        } else {
            parcel.writeInt(0);
        }

        Boolean p10 = this.keepSurprise;
        if (p10 != null) {
            parcel.writeInt(1);
            parcel.writeInt(p10 ? 1 : 0);
        } else {
            parcel.writeInt(0);
        }

        // The list is written as its size, then each member's own parcel form; a null list here
        // would throw.
        List<RegistryMemberModel> list = members;
        parcel.writeInt(list.size());
        for (RegistryMemberModel aList : list) {
            // Each member writes itself inline, and the reader depends on
            // RegistryMemberModel.CREATOR consuming exactly what this call wrote.
            aList.writeToParcel(parcel, 0);
        }

        // The address is flagged like the boxed values, and its fields are written inline only
        // when it is present.
        ShippingAddressModel shippingAddress1 = this.shippingAddress;
        if (shippingAddress1 != null) {
            parcel.writeInt(1);
            shippingAddress1.writeToParcel(parcel, 0);
        } else {
            parcel.writeInt(0);
        }

        parcel.writeSerializable(image);
        parcel.writeString(imageUrl);
        // The primitive flags have no null case, so one int, 1 or 0, is enough.
        parcel.writeInt(isEdit ? 1 : 0);
        parcel.writeString(registryId);
      // Written last, so it must also be read last in createFromParcel.
      parcel.writeInt(imageSelected ? 1 : 0);
    }

    /**
     * Rebuilds an instance by reading values in exactly the order writeToParcel wrote them. A
     * change on one side must be mirrored on the other, or every later field is read from the
     * wrong position.
     */
    public final static Parcelable.Creator<CreateGiftRegistryModel> CREATOR = new Parcelable.Creator<CreateGiftRegistryModel>()
    {
        @Override
        public CreateGiftRegistryModel[] newArray(int size)
        {
            return new CreateGiftRegistryModel[size];
        }

        @Override
        public CreateGiftRegistryModel createFromParcel(Parcel parcel)
        {
            Intrinsics.checkParameterIsNotNull(parcel, "in");
            // Reads the presence flag first; the second readInt happens only when the flag is
            // nonzero, matching the conditional write.
            Integer eventTypeId1 = parcel.readInt() != 0 ? Integer.valueOf(parcel.readInt()) : null;
            String eventTypeName1 = parcel.readString();
            String eventTitle1 = parcel.readString();
            String eventDescription1 = parcel.readString();
            String eventDateTemp1 = parcel.readString();
            String eventDate1 = parcel.readString();
            String expiryDateTemp1 = parcel.readString();
            String expiryDate1 = parcel.readString();
            // Same flag-then-value pattern as the Integer, with the stored int turned back into
            // true or false.
            Boolean forMe1 = parcel.readInt() != 0 ? Boolean.valueOf(parcel.readInt() != 0) : null;
            Boolean keepSurprise1 = parcel.readInt() != 0 ? Boolean.valueOf(parcel.readInt() != 0) : null;
            // Reads the member count, then counts i down to zero, reading one member per pass; a
            // count of 0 gives an empty list.
            int i = parcel.readInt();
            List members1 = new ArrayList(i);
            for (; i != 0; i--) {
                members1.add(RegistryMemberModel.CREATOR.createFromParcel(parcel));
            }

            // The address is read through its own creator only when its flag was written as 1.
            ShippingAddressModel shippingAddress1 = parcel.readInt() != 0 ? (ShippingAddressModel) ShippingAddressModel.CREATOR.createFromParcel(parcel) : null;
            // Reads back the serialized File, or null if none was written.
            File file = (File)parcel.readSerializable();
            String imageUrl = parcel.readString();
            // Any nonzero int becomes true, mirroring the 1 or 0 written for isEdit.
            boolean isEdit = parcel.readInt() != 0 ? true : false;
            String registryId = parcel.readString();
            boolean imageSelected = parcel.readInt() != 0 ? true : false;
            // Goes through the main constructor, so the non-null members check applies to parceled
            // data too.
            return new CreateGiftRegistryModel(eventTypeId1, eventTypeName1, eventTitle1, eventDescription1, eventDateTemp1, eventDate1, expiryDateTemp1, expiryDate1, forMe1, keepSurprise1, members1, shippingAddress1, file, imageUrl, isEdit, registryId, imageSelected);
        }
    };
}
