/*
 * Holds the navigation block of a listing response: a title, category entries and a buying guide
 * read by Gson, plus layout and header strings that have no SerializedName annotation. equals and
 * hashCode both use all five fields, so the model's equality depends on the full content of every
 * category entry, including its selected value.
 */
package com.app.pepperfry.listing.model;

import com.app.pepperfry.clip.model.BuyingGuideModel;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class OCListingNavigationModel {
    @SerializedName("title")
    public String title;
    @SerializedName("navigation_cat")
    public List<OCListingNavCatModel> navigationCat;
    @SerializedName("buying_guide")
    public BuyingGuideModel buyingGuide;

    /**
     * Has no annotation, yet takes part in equals, hashCode and toString like the mapped fields.
     */
    public String layout;

    public String header;

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof OCListingNavigationModel) {
                OCListingNavigationModel oCListingNavigationModel = (OCListingNavigationModel) obj;
                // navigationCat is compared with List equality, element by element and in order,
                // so the same categories in another order are unequal.
                if (Intrinsics.areEqual((Object) this.title, (Object) oCListingNavigationModel.title) && Intrinsics.areEqual(this.navigationCat, oCListingNavigationModel.navigationCat) && Intrinsics.areEqual(this.buyingGuide, oCListingNavigationModel.buyingGuide) && Intrinsics.areEqual((Object) this.layout, (Object) oCListingNavigationModel.layout) && Intrinsics.areEqual((Object) this.header, (Object) oCListingNavigationModel.header)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        String str = this.title;
        int i = 0;
        List<OCListingNavCatModel> list = this.navigationCat;
        int hashCode = (((str != null ? str.hashCode() : 0) * 31) + (list != null ? list.hashCode() : 0)) * 31;
        BuyingGuideModel buyingGuideModel = this.buyingGuide;
        String str1 = this.layout;
        int hashCode2 = ((hashCode + (buyingGuideModel != null ? buyingGuideModel.hashCode() : 0)) * 31) + (str1 != null ? str1.hashCode() : 0);
        String str2 = this.header;
        if (str2 != null) {
            i = str2.hashCode();
        }
        // header is added last without a further multiply. With only header set and its hash h,
        // the result is h, since null fields add 0.
        return (hashCode2 * 31) + i;
    }

    @Override
    public final String toString() {
        return "OCListingNavigationModel(title=" + this.title + ", navigationCat=" + this.navigationCat + ", buyingGuide=" + this.buyingGuide + ", layout=" + this.layout + ", header=" + this.header + ")";
    }
}
