/*
 * Holds a registry FAQ block that Gson fills from the keys header, bg_image, list and learn_more,
 * and that can be passed between Android components as a Parcelable. writeToParcel and the nested
 * creator must agree on field order: three strings, then an int marker, then the LinkAction only
 * when the marker is nonzero. equals and hashCode both cover all four fields, so two instances
 * with the same values behave as the same key in hashed collections.
 */
package com.app.pepperfry.registry.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.app.pepperfry.giftregistry.landing.models.LinkAction;
import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class RegistryFaqModel
implements Parcelable {
    /**
     * Android looks up this static field by name to rebuild instances from a Parcel.
     */
    public static final Parcelable.Creator CREATOR = new RegistryFaqModelCreator();
    @SerializedName(value="bg_image")
    private String bgImage;
    /**
     * The JSON key list maps to a single String here, not to a collection.
     */
    @SerializedName(value="list")
    public String faqs;
    @SerializedName(value="header")
    public String header;
    @SerializedName(value="learn_more")
    public LinkAction learnMore;

    public RegistryFaqModel() {
    }

    public RegistryFaqModel(String header, String bgImage, String faqs, LinkAction learnMore) {
        this.header = header;
        this.bgImage = bgImage;
        this.faqs = faqs;
        this.learnMore = learnMore;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final boolean equals(Object object) {
        if (this != object) {
            if (object instanceof RegistryFaqModel) {
                RegistryFaqModel other = (RegistryFaqModel)object;
                // Intrinsics.areEqual treats two nulls as equal and otherwise calls equals, so a
                // null field on either side compares without throwing.
                if (!Intrinsics.areEqual(this.header, other.header) || !Intrinsics.areEqual(this.bgImage, other.bgImage) || !Intrinsics.areEqual(this.faqs, other.faqs) || !Intrinsics.areEqual(this.learnMore, other.learnMore)) {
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
        String header = this.header;
        int learnMoreHash = 0;
        int headerHash = header != null ? header.hashCode() : 0;
        String bgImage = this.bgImage;
        int bgImageHash = bgImage != null ? bgImage.hashCode() : 0;
        String faqs = this.faqs;
        int faqsHash = faqs != null ? faqs.hashCode() : 0;
        LinkAction linkAction = this.learnMore;
        if (linkAction != null) {
            learnMoreHash = linkAction.hashCode();
        }
        // Expands to header times 31 cubed, plus bgImage times 31 squared, plus faqs times 31,
        // plus learnMore, with int overflow wrapping; when all four fields are null the result is
        // 0.
        return ((bgImageHash + headerHash * 31) * 31 + faqsHash) * 31 + learnMoreHash;
    }

    @Override
    public final String toString() {
        return "RegistryFaqModel(header=" + this.header + ", bgImage=" + this.bgImage + ", faqs=" + this.faqs + ", learnMore=" + this.learnMore + ")";
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(this.header);
        parcel.writeString(this.bgImage);
        parcel.writeString(this.faqs);
        // The 1 or 0 marker tells the creator whether a LinkAction follows; for a null learnMore
        // only the 0 is written and nothing after it.
        if (this.learnMore != null) {
            parcel.writeInt(1);
            this.learnMore.writeToParcel(parcel, 0);
            return;
        }
        parcel.writeInt(0);
    }

    public static final class RegistryFaqModelCreator
    implements Parcelable.Creator {
        @Override
        public final Object createFromParcel(Parcel parcel) {
            // Java evaluates arguments left to right, so the three readString calls consume
            // header, bgImage and faqs in the order writeToParcel wrote them, and the LinkAction
            // is read only after a nonzero marker.
            return new RegistryFaqModel(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readInt() != 0 ? (LinkAction)LinkAction.CREATOR.createFromParcel(parcel) : null);
        }

        @Override
        public final Object[] newArray(int size) {
            return new RegistryFaqModel[size];
        }
    }
}
