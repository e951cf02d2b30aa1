/*
 * Holds one sub-item read by Gson, where image and targetUrl also accept alternate JSON keys, and
 * carries it between Android components as a Parcelable. Equality and hashing use only presence
 * and productId. writeToParcel and createFromParcel must handle the seven strings in the same
 * order.
 */
package com.app.pepperfry.clp2

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class ClpSubItem(
    @JvmField @SerializedName("name") var name: String? = null,
    @JvmField @SerializedName("presence") var presence: String? = null,
    @JvmField @SerializedName("subHeading") val subHeading: String? = null,
    @JvmField @SerializedName(value = "images", alternate = ["meta_icon", "image"]) val image: String? = null,
    @SerializedName("minPrice") private val minPrice: String? = null,
    @JvmField @SerializedName(value = "targetUrl", alternate = ["url"]) val targetUrl: String? = null,
    @SerializedName("id") val productId: String? = null,
) : Parcelable {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as ClpSubItem

        // Only presence and productId decide equality, so two items that differ only in name,
        // image or URL are equal. hashCode uses the same two fields to keep the equals/hashCode
        // contract.
        if (presence != other.presence) return false
        return productId == other.productId
    }

    override fun hashCode(): Int {
        var result = presence?.hashCode() ?: 0
        result = 31 * result + (productId?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ClpSubItem(name=$name, presence=$presence, subHeading=$subHeading, image=$image, minPrice=$minPrice, targetUrl=$targetUrl, productId=$productId)"
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Fields are written in constructor order (name, presence, subHeading, image, minPrice,
     * targetUrl, productId). createFromParcel reads them back positionally, so reordering either
     * side would put values in the wrong fields.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(name)
            writeString(presence)
            writeString(subHeading)
            writeString(image)
            writeString(minPrice)
            writeString(targetUrl)
            writeString(productId)
        }
    }

    class ClpSubItemCreator : Parcelable.Creator<ClpSubItem> {

        override fun createFromParcel(source: Parcel): ClpSubItem {
            return ClpSubItem(
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString()
            )
        }

        override fun newArray(size: Int): Array<ClpSubItem?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Naming the companion CREATOR gives the class the static CREATOR field that Parcelable
     * unmarshalling looks up. The companion delegates both methods to a ClpSubItemCreator
     * instance.
     */
    companion object CREATOR : Parcelable.Creator<ClpSubItem> by ClpSubItemCreator()
}
