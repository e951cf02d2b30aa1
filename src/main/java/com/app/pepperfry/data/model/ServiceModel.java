package com.app.pepperfry.data.model;

import com.google.gson.annotations.SerializedName;

/**
 * Service description whose equality and hash cover all five fields, including the private
 * assemblyCharges.
 */
public final class ServiceModel {

    @SerializedName("heading")
    public String heading;
    @SerializedName("subHeading")
    public String subHeading;
    @SerializedName("image")
    public String image;
    @SerializedName("assembly_charges")
    private String assemblyCharges;
    @SerializedName("note")
    public String note;

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof ServiceModel) {
                ServiceModel other = (ServiceModel) obj;
                if (b.e.b.i.a((Object) this.heading, (Object) other.heading) && b.e.b.i.a((Object) this.subHeading, (Object) other.subHeading) && b.e.b.i.a((Object) this.image, (Object) other.image) && b.e.b.i.a((Object) this.assemblyCharges, (Object) other.assemblyCharges) && b.e.b.i.a((Object) this.note, (Object) other.note)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        String value = this.heading;
        int result = (value != null ? value.hashCode() : 0) * 31;
        value = this.subHeading;
        int next = (result + (value != null ? value.hashCode() : 0)) * 31;
        value = this.image;
        result = (next + (value != null ? value.hashCode() : 0)) * 31;
        value = this.assemblyCharges;
        next = (result + (value != null ? value.hashCode() : 0)) * 31;
        value = this.note;
        return next + (value != null ? value.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "ServiceModel(heading=" + this.heading + ", subHeading=" + this.subHeading + ", image=" + this.image + ", assembly_charges=" + this.assemblyCharges + ", note=" + this.note + ")";
    }
}
