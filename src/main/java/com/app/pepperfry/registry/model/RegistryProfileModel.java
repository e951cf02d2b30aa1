/*
 * Describes a gift registry's profile: Gson fills the annotated fields from JSON, including a
 * nested event, a shipping address and a member list, while the display strings, showEdit,
 * followBtnState and registryOwners have no key annotation. equals and hashCode cover all nineteen
 * instance fields, both the JSON-backed and the unannotated ones, so changing a display string
 * changes both equality and the hash. RegistryEventModel is the nested type behind the event key
 * and follows the same value-equality pattern on its two fields.
 */
package com.app.pepperfry.registry.model;

import com.app.pepperfry.giftregistry.model.RegistryMemberModel;
import com.app.pepperfry.giftregistry.model.ShippingAddressModel;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class RegistryProfileModel {
    /**
     * Companion holds no state or methods; the byte argument only selects the public constructor
     * and is otherwise ignored.
     */
    public static final Companion Companion = new Companion((byte) 0);
    @SerializedName(value="description")
    public String description;
    @SerializedName(value="event")
    public RegistryEventModel event;
    /**
     * Stored as a raw long; equals compares it exactly and hashCode folds its high and low 32 bits
     * together.
     */
    @SerializedName(value="event_date")
    public long eventDate;
    public String eventDateDisplay;
    @SerializedName(value="expiry_date")
    public long expiryDate;
    public String expiryDateDisplay;
    @SerializedName(value="for_me")
    public boolean forMe;
    /**
     * A plain int with no JSON key annotation; hashCode adds its value unchanged.
     */
    public int followBtnState;
    @SerializedName(value="id")
    public String id;
    @SerializedName(value="is_closed")
    public boolean isClosed;
    @SerializedName(value="is_default_image")
    public boolean isDefaultImage;
    @SerializedName(value="keep_surprise")
    public boolean keepSurprise;
    /**
     * Compared through List.equals, so the same members in a different order make two profiles
     * unequal.
     */
    @SerializedName(value="members")
    public List<RegistryMemberModel> members;
    @SerializedName(value="profile_image")
    public String profileImage;
    public String registryOwners;
    @SerializedName(value="shipping_address")
    public ShippingAddressModel shippingAddress;
    public String shippingAddressDisplay;
    public boolean showEdit;
    @SerializedName(value="title")
    public String title;

    @Override
    public final boolean equals(Object object) {
        if (this != object) {
            if (object instanceof RegistryProfileModel) {
                RegistryProfileModel other = (RegistryProfileModel)object;
                // Objects are compared null-safely through Intrinsics.areEqual and the booleans,
                // longs and int with direct comparison; the first mismatch short-circuits to
                // false.
                if (!Intrinsics.areEqual(this.id, other.id) || !Intrinsics.areEqual(this.title, other.title) || !Intrinsics.areEqual(this.event, other.event) || !Intrinsics.areEqual(this.profileImage, other.profileImage) || this.isDefaultImage != other.isDefaultImage || this.expiryDate != other.expiryDate || this.eventDate != other.eventDate || this.isClosed != other.isClosed || this.forMe != other.forMe || this.keepSurprise != other.keepSurprise || !Intrinsics.areEqual(this.shippingAddress, other.shippingAddress) || !Intrinsics.areEqual(this.members, other.members) || !Intrinsics.areEqual(this.description, other.description) || !Intrinsics.areEqual(this.expiryDateDisplay, other.expiryDateDisplay) || !Intrinsics.areEqual(this.eventDateDisplay, other.eventDateDisplay) || this.showEdit != other.showEdit || this.followBtnState != other.followBtnState || !Intrinsics.areEqual(this.registryOwners, other.registryOwners) || !Intrinsics.areEqual(this.shippingAddressDisplay, other.shippingAddressDisplay)) {
                    return false;
                }
            } else {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int result = this.id != null ? this.id.hashCode() : 0;
        result = result * 31 + (this.title != null ? this.title.hashCode() : 0);
        result = result * 31 + (this.event != null ? this.event.hashCode() : 0);
        result = result * 31 + (this.profileImage != null ? this.profileImage.hashCode() : 0);
        // Booleans contribute 1 or 0, so flipping isDefaultImage alone changes the hash.
        result = result * 31 + (this.isDefaultImage ? 1 : 0);
        // Shift binds tighter than XOR, so this folds the upper 32 bits onto the lower ones, the
        // same result as Long.hashCode; an expiryDate of 1 contributes 1.
        result = result * 31 + (int)(this.expiryDate ^ this.expiryDate >>> 32);
        result = result * 31 + (int)(this.eventDate ^ this.eventDate >>> 32);
        result = result * 31 + (this.isClosed ? 1 : 0);
        result = result * 31 + (this.forMe ? 1 : 0);
        result = result * 31 + (this.keepSurprise ? 1 : 0);
        result = result * 31 + (this.shippingAddress != null ? this.shippingAddress.hashCode() : 0);
        result = result * 31 + (this.members != null ? this.members.hashCode() : 0);
        result = result * 31 + (this.description != null ? this.description.hashCode() : 0);
        result = result * 31 + (this.expiryDateDisplay != null ? this.expiryDateDisplay.hashCode() : 0);
        result = result * 31 + (this.eventDateDisplay != null ? this.eventDateDisplay.hashCode() : 0);
        result = result * 31 + (this.showEdit ? 1 : 0);
        result = result * 31 + this.followBtnState;
        result = result * 31 + (this.registryOwners != null ? this.registryOwners.hashCode() : 0);
        return result * 31 + (this.shippingAddressDisplay != null ? this.shippingAddressDisplay.hashCode() : 0);
    }

    @Override
    public final String toString() {
        // Some labels differ from the field names: event prints as eventType, profileImage as
        // image and members as regMembers.
        return "RegistryProfileModel(id=" + this.id + ", title=" + this.title + ", eventType=" + this.event + ", image=" + this.profileImage + ", isDefaultImage=" + this.isDefaultImage + ", expiryDate=" + this.expiryDate + ", eventDate=" + this.eventDate + ", isClosed=" + this.isClosed + ", forMe=" + this.forMe + ", keepSurprise=" + this.keepSurprise + ", shippingAddress=" + this.shippingAddress + ", regMembers=" + this.members + ", description=" + this.description + ", expiryDateDisplay=" + this.expiryDateDisplay + ", eventDateDisplay=" + this.eventDateDisplay + ", showEdit=" + this.showEdit + ", followBtnState=" + this.followBtnState + ", registryOwners=" + this.registryOwners + ", shippingAddressDisplay=" + this.shippingAddressDisplay + ")";
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(byte marker) {
            this();
        }
    }

    /**
     * Value type for the event key, holding an id and a name, and compared by both.
     */
    public static final class RegistryEventModel {
        @SerializedName(value="id")
        public String id;
        @SerializedName(value="name")
        public String name;

        @Override
        public final boolean equals(Object object) {
            if (this != object) {
                if (object instanceof RegistryEventModel) {
                    RegistryEventModel other = (RegistryEventModel)object;
                    // Both id and name must match, with two nulls counting as equal.
                    if (!Intrinsics.areEqual(this.id, other.id) || !Intrinsics.areEqual(this.name, other.name)) {
                        return false;
                    }
                } else {
                    return false;
                }
            }
            return true;
        }

        @Override
        public final int hashCode() {
            String value = this.id;
            int nameHash = 0;
            int idHash = value != null ? value.hashCode() : 0;
            value = this.name;
            if (value != null) {
                nameHash = value.hashCode();
            }
            // id is weighted by 31 and name added; with both null the hash is 0, and a null name
            // leaves only idHash times 31.
            return idHash * 31 + nameHash;
        }

        @Override
        public final String toString() {
            return "RegistryEventModel(id=" + this.id + ", name=" + this.name + ")";
        }
    }
}
