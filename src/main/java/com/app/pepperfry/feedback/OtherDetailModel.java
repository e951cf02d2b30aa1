/*
 * Pairs a label with an optional nested form, filled by Gson from the keys label and form or
 * rebuilt from an Android Parcel. writeToParcel writes the label, then a 1 or 0 marker, and after
 * a 1 the form's own parcel data. OtherDetailCreator reads these in the same order, so both sides
 * must change together.
 */
package com.app.pepperfry.feedback;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public final class OtherDetailModel implements Parcelable {
    public static final Creator CREATOR = new OtherDetailCreator();
    @SerializedName("label")
    public String label;
    @SerializedName("form")
    public NpsFormModel form;

    public OtherDetailModel() {}

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final String toString() {
        return "OtherDetailModel(label=" + this.label + ", form=" + this.form + ")";
    }

    @Override
    public final int hashCode() {
        String label = this.label;
        int formHash = 0;
        // The hash is 31*labelHash + formHash, using 0 for either null, so an object with both
        // fields null hashes to 0.
        int result = (label != null ? label.hashCode() : 0) * 31;
        NpsFormModel npsFormModel = this.form;
        if (npsFormModel != null) {
            formHash = npsFormModel.hashCode();
        }
        return result + formHash;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof OtherDetailModel) {
                OtherDetailModel otherDetailModel = (OtherDetailModel) obj;
                if (kotlin.jvm.internal.Intrinsics.areEqual((Object) this.label, (Object) otherDetailModel.label) && kotlin.jvm.internal.Intrinsics.areEqual(this.form, otherDetailModel.form)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(parcel, "parcel");
        parcel.writeString(this.label);
        NpsFormModel npsFormModel = this.form;
        // A present form writes 1 and then its data. A null form writes only 0, which tells the
        // reader to skip the form.
        if (npsFormModel != null) {
            parcel.writeInt(1);
            npsFormModel.writeToParcel(parcel, 0);
            return;
        }
        parcel.writeInt(0);
    }

    /**
     * OtherDetailCreator calls this constructor. It stores the form reference as given, and null
     * is allowed.
     */
    public OtherDetailModel(String label, NpsFormModel npsFormModel) {
        this.label = label;
        this.form = npsFormModel;
    }

    public static final class OtherDetailCreator implements Creator {
        @Override
        public final Object createFromParcel(Parcel parcel) {
            kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(parcel, "in");
            String label = parcel.readString();
            // The form stays null unless the marker is nonzero, so here the Parcel must be
            // positioned just after the label string.
            NpsFormModel form = null;
            if (parcel.readInt() != 0) {
                form = (NpsFormModel) NpsFormModel.CREATOR.createFromParcel(parcel);
            }
            return new OtherDetailModel(label, form);
        }

        @Override
        public final Object[] newArray(int size) {
            return new OtherDetailModel[size];
        }
    }
}
