/*
 * Holds the meta block of a brand listing: two headings, a list of BrandClipMetaListModel entries,
 * a product count label and a category id and name. Gson fills it from JSON, and as a Parcelable
 * it writes its two headings, then a list presence flag with the size and each entry's own parcel
 * form, then three more strings; BrandClipMetaCreator reads that same sequence back. Any change to
 * the write order must be repeated in createFromParcel, and a change to BrandClipMetaListModel's
 * parcel layout changes this layout too.
 */
package com.app.pepperfry.brandclip;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final  class BrandClipMetaModel  implements Parcelable {

    @SerializedName("heading")
    public String heading;

    @SerializedName("subHeading")
    public String subHeading;

    /**
     * Entries keep the JSON list order, and the parcel round trip preserves that order.
     */
    @SerializedName("list")
    public List<BrandClipMetaListModel> metaList;

    @SerializedName("total_product_count_label")
    public String totalProductCountLabel;

    @SerializedName("category_id")
    public String categoryId;

    @SerializedName("category_name")
    public String categoryName;

    /**
     * Used by the creator after unparcelling; the categoryID argument is stored in categoryId.
     */
    public BrandClipMetaModel(
            String heading,
            String subHeading,
            List<BrandClipMetaListModel> metaList,
            String totalProductCountLabel,
            String categoryID,
            String categoryName
    ){
        this.heading = heading;
        this.subHeading = subHeading;
        this.metaList = metaList;
        this.totalProductCountLabel = totalProductCountLabel;
        this.categoryId = categoryID;
        this.categoryName = categoryName;
    }

    /**
     * Leaves every field null, which is also what the parcel path reproduces for a null list.
     */
    public BrandClipMetaModel() {}

    public static final Creator CREATOR = new BrandClipMetaCreator();

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(this.heading);
        parcel.writeString(this.subHeading);
        Collection collection = this.metaList;
        // A null list writes a single 0, while a non-null list writes 1 and its size before the
        // entries, so an empty list (1, 0) comes back as an empty list rather than null.
        if (collection != null) {
            parcel.writeInt(1);
            parcel.writeInt(collection.size());
            Iterator iterator = collection.iterator();

            while(iterator.hasNext()) {
                BrandClipMetaListModel item =(BrandClipMetaListModel) iterator.next();

                // Each entry writes its own flag, optional id and two strings straight into this
                // parcel with no per-item length, so the reader has to consume the entries one by
                // one with the matching creator.
                item.writeToParcel(parcel, 0);
            }
        } else {
            parcel.writeInt(0);
        }
        // These three strings come after the list, so they can be read only once every entry has
        // been consumed.
        parcel.writeString(totalProductCountLabel);
        parcel.writeString(categoryId);
        parcel.writeString(categoryName);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else {
            if (other instanceof BrandClipMetaModel) {
                BrandClipMetaModel model = (BrandClipMetaModel)other;
                if (Intrinsics.areEqual(this.heading, model.heading) && Intrinsics.areEqual(this.subHeading, model.subHeading) && Intrinsics.areEqual(this.metaList, model.metaList) && Intrinsics.areEqual(this.totalProductCountLabel, model.totalProductCountLabel) && Intrinsics.areEqual(this.categoryId, model.categoryId) && Intrinsics.areEqual(this.categoryName, model.categoryName)) {
                    return true;
                }
            }

            return false;
        }
    }

    @Override
    public int hashCode() {
        String text = this.heading;
        // The same 31-based chain as the other models, folded into one expression for the first
        // three fields; null fields add 0 and the list contributes List.hashCode over its entries.
        int result = ((text != null ? text.hashCode() : 0) * 31 + (this.subHeading != null ? this.subHeading.hashCode() : 0)) * 31 + (this.metaList != null ? this.metaList.hashCode() : 0);
        text = this.totalProductCountLabel;
        result = result * 31 + (text != null ? text.hashCode() : 0);
        text = this.categoryId;
        result = result * 31 + (text != null ? text.hashCode() : 0);
        text = this.categoryName;
        result = result * 31 + (text != null ? text.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // The labels catId and catName shorten the field names, and the list prints through each
        // entry's own toString.
        return "BrandClipMetaModel(heading=" + this.heading + ", subHeading=" + this.subHeading + ", list=" + this.metaList + ", totalProductCountLabel=" + this.totalProductCountLabel + ", catId=" + this.categoryId + ", catName=" + this.categoryName + ")";
    }

    public static final class BrandClipMetaCreator implements Creator {
        @Override
        public Object createFromParcel(Parcel parcel) {
            String heading = parcel.readString();
            String subHeading =parcel.readString();
            Collection metaList;

            if(0 != parcel.readInt())
            {
                // Worked example: a two-entry list arrives as flag 1, count 2, then two entry
                // records; the loop counts 2 down to 0, calling the entry creator twice.
                int count = parcel.readInt();
                metaList = (Collection) (new ArrayList(count));
                for(;0 != count; --count)
                {
                    metaList.add(BrandClipMetaListModel.CREATOR.createFromParcel(parcel));
                }
            }

            else
            {
                metaList = null;
            }

            // A 0 flag leaves the list null, matching the object that was written.
            List arr = (List) metaList;
            String totalProductCountLabel = parcel.readString();
            String catId = parcel.readString();
            String catName = parcel.readString();
            return new BrandClipMetaModel(heading,subHeading,arr,totalProductCountLabel,catId,catName);
        }

        @Override
        public Object[] newArray(int i) {
            return new BrandClipMetaModel[i];
        }
    }

}
