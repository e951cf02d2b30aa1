/*
 * Holds one listing-page response read by Gson from the JSON keys named in the SerializedName
 * annotations, plus an items list for the adapter rows. The fields are final, and the private
 * constructors set them to null, zero or false, leaving Gson to fill them by reflection. equals,
 * hashCode and toString all compare, mix and print the same seventeen fields, so two models are
 * equal exactly when every field matches and equal models hash alike.
 */
package com.app.pepperfry.listing.model;

import com.app.pepperfry.brandclip.BrandClipKeyModel;
import com.app.pepperfry.clip.model.PageLinkModel;
import com.app.pepperfry.data.model.category.CategoryDescentModel;
import com.app.pepperfry.ocmodel.BannerModel;
import com.app.pepperfry.clip.model.ClipItem;
import com.app.pepperfry.ocmodel.ImageLinkModel;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class OCListingMainModel {

    @SerializedName("save_response")
    private final boolean saveResponse;
    @SerializedName("total_product_count")
    public final int totalProductCount;
    @SerializedName("cat_id")
    private final int catId;
    @SerializedName("title")
    public final String title;
    @SerializedName("meta_list")
    public final List<ImageLinkModel> metaList;
    @SerializedName("bespoke_form")
    public final BannerModel bespokeForm;
    @SerializedName("cat_descent")
    private final ArrayList<CategoryDescentModel> catDescentList;
    @SerializedName("current_url")
    private final String currentUrl;
    @SerializedName("reset_url")
    private final String resetUrl;
    @SerializedName("navigation")
    public final OCListingNavigationModel navigation;
    @SerializedName("page_link")
    public final ArrayList<PageLinkModel> pageLink;
    @SerializedName("products")
    public final ArrayList<ClipItem> clipItemList;
    @SerializedName("tag")
    private final String tag;
    @SerializedName("keys")
    private final BrandClipKeyModel keys;
    @SerializedName("layout")
    public final String layout;
    @SerializedName("type")
    private final String type;
    /**
     * items carries no SerializedName annotation and is the only field the constructors take a
     * value for.
     */
    public final List<Object> items;

    /**
     * Every JSON-mapped field is set to its default here, so a model built without JSON has only
     * items populated.
     */
    private OCListingMainModel(List<Object> list) {
        Intrinsics.checkNotNullParameter(list, "items");
        this.saveResponse = false;
        this.totalProductCount = 0;
        this.catId = 0;
        this.title = null;
        this.metaList = null;
        this.bespokeForm = null;
        this.catDescentList = null;
        this.currentUrl = null;
        this.resetUrl = null;
        this.navigation = null;
        this.pageLink = null;
        this.clipItemList = null;
        this.tag = null;
        this.keys = null;
        this.layout = null;
        this.type = null;
        this.items = list;
    }

    private OCListingMainModel() {
        // A fresh empty ArrayList per instance keeps items non-null and unshared. Gson uses a
        // no-argument constructor when a class has one, so parsed models also start with this
        // list.
        this((List<Object>) new ArrayList());
    }

    @Override
    public final boolean equals(Object obj) {
        // Identity short-circuits to true. Otherwise the other object must be of this class and
        // match on all seventeen fields: primitives by ==, the rest through areEqual, which treats
        // two nulls as equal and compares lists element by element.
        if (this != obj) {
            if (obj instanceof OCListingMainModel) {
                OCListingMainModel oCListingMainModel = (OCListingMainModel) obj;
                if (this.saveResponse == oCListingMainModel.saveResponse) {
                    if (this.totalProductCount == oCListingMainModel.totalProductCount) {
                        if ((this.catId == oCListingMainModel.catId) && Intrinsics.areEqual((Object) this.title, (Object) oCListingMainModel.title) && Intrinsics.areEqual(this.metaList, oCListingMainModel.metaList) && Intrinsics.areEqual(this.bespokeForm, oCListingMainModel.bespokeForm) && Intrinsics.areEqual(this.catDescentList, oCListingMainModel.catDescentList) && Intrinsics.areEqual((Object) this.currentUrl, (Object) oCListingMainModel.currentUrl) && Intrinsics.areEqual((Object) this.resetUrl, (Object) oCListingMainModel.resetUrl) && Intrinsics.areEqual(this.navigation, oCListingMainModel.navigation) && Intrinsics.areEqual(this.pageLink, oCListingMainModel.pageLink) && Intrinsics.areEqual(this.clipItemList, oCListingMainModel.clipItemList) && Intrinsics.areEqual((Object) this.tag, (Object) oCListingMainModel.tag) && Intrinsics.areEqual(this.keys, oCListingMainModel.keys) && Intrinsics.areEqual((Object) this.layout, (Object) oCListingMainModel.layout) && Intrinsics.areEqual((Object) this.type, (Object) oCListingMainModel.type) && Intrinsics.areEqual(this.items, oCListingMainModel.items)) {
                            return true;
                        }
                    }
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The boolean becomes 1 or 0; the check below leaves that value unchanged.
        int i = this.saveResponse ? 1 : 0;
        int i2 = i;
        if (i != 0) {
            i2 = 1;
        }
        // Each step multiplies the running value by 31 and adds the next field's hash, with 0 for
        // null. For saveResponse true, totalProductCount 5 and catId 2, this gives
        // ((1*31+5)*31+2)*31 = 34658 before the title is added. Overflow simply wraps around.
        int totalProductCount2 = ((((i2 * 31) + this.totalProductCount) * 31) + this.catId) * 31;
        String titleStr = this.title;
        int i3 = 0;
        int titleHash = (totalProductCount2 + (titleStr != null ? titleStr.hashCode() : 0)) * 31;
        List<ImageLinkModel> list = this.metaList;
        int hashCode = (titleHash + (list != null ? list.hashCode() : 0)) * 31;
        BannerModel bannerModel = this.bespokeForm;
        int hashCode2 = (hashCode + (bannerModel != null ? bannerModel.hashCode() : 0)) * 31;
        ArrayList<CategoryDescentModel> arrayList = this.catDescentList;
        int hashCode3 = (hashCode2 + (arrayList != null ? arrayList.hashCode() : 0)) * 31;
        String str = this.currentUrl;
        int hashCode4 = (hashCode3 + (str != null ? str.hashCode() : 0)) * 31;
        String str2 = this.resetUrl;
        int hashCode5 = (hashCode4 + (str2 != null ? str2.hashCode() : 0)) * 31;
        OCListingNavigationModel oCListingNavigationModel = this.navigation;
        int hashCode6 = (hashCode5 + (oCListingNavigationModel != null ? oCListingNavigationModel.hashCode() : 0)) * 31;
        ArrayList<PageLinkModel> arrayList2 = this.pageLink;
        int hashCode7 = (hashCode6 + (arrayList2 != null ? arrayList2.hashCode() : 0)) * 31;
        ArrayList<ClipItem> arrayList3 = this.clipItemList;
        int hashCode8 = (hashCode7 + (arrayList3 != null ? arrayList3.hashCode() : 0)) * 31;
        String str3 = this.tag;
        int hashCode9 = (hashCode8 + (str3 != null ? str3.hashCode() : 0)) * 31;
        BrandClipKeyModel brandClipKeyModel = this.keys;
        int hashCode10 = (hashCode9 + (brandClipKeyModel != null ? brandClipKeyModel.hashCode() : 0)) * 31;
        String str4 = this.layout;
        int hashCode11 = (hashCode10 + (str4 != null ? str4.hashCode() : 0)) * 31;
        String str5 = this.type;
        int hashCode12 = (hashCode11 + (str5 != null ? str5.hashCode() : 0)) * 31;
        List<Object> list2 = this.items;
        if (list2 != null) {
            i3 = list2.hashCode();
        }
        // items is hashed last and not multiplied again, so it shifts the result by exactly its
        // own hash.
        return hashCode12 + i3;
    }

    @Override
    public final String toString() {
        // Lists and nested models print through their own toString.
        return "OCListingMainModel(saveResponse=" + this.saveResponse + ", totalProductCount=" + this.totalProductCount + ", catId=" + this.catId + ", title=" + this.title + ", metaList=" + this.metaList + ", bespokeForm=" + this.bespokeForm + ", catDescentList=" + this.catDescentList + ", currentUrl=" + this.currentUrl + ", resetUrl=" + this.resetUrl + ", navigation=" + this.navigation + ", pageLink=" + this.pageLink + ", clipItemList=" + this.clipItemList + ", tag=" + this.tag + ", keys=" + this.keys + ", layout=" + this.layout + ", type=" + this.type + ", items=" + this.items + ")";
    }
}
