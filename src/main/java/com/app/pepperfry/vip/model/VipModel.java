/*
 * Holds the data of one detail page as parsed by Gson, with each field mapped to the JSON key in
 * its SerializedName annotation. The gallery list and client name feed GalleryPagerAdapter, which
 * hands them to each VipImageFragment page, and the overview rows are of the type OverviewAdapter
 * displays. toString, hashCode and equals work over the same set of fields in one order, with
 * nested lists compared element by element through the element classes' own equals and hashCode.
 */
package com.app.pepperfry.vip.model;

import kotlin.jvm.internal.Intrinsics;

import com.app.pepperfry.ocmodel.BannerModel;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public final class VipModel {
    @SerializedName("bespoke_form")
    public BannerModel bespokeForm;
    @SerializedName("client_budget")
    public int clientBudget;
    @SerializedName("client_image")
    public String clientImage;
    @SerializedName("client_location")
    public String clientLocation;
    @SerializedName("client_name")
    public String clientName;
    @SerializedName("description")
    public String description;
    @SerializedName("disclaimer_text")
    public String disclaimerText;
    @SerializedName("discount_price")
    public String discountPrice;
    @SerializedName("gallery")
    public ArrayList<GalleryImageModel> galleryImageList;
    /** "2x1" for wide gallery images. */
    @SerializedName("aspect_ratio")
    public String aspectRatio;
    @SerializedName("header")
    public String header;
    @SerializedName("overview")
    public List<OverviewModel> overview;
    @SerializedName("page_type")
    public String pageType;
    @SerializedName("retail_price")
    public String retailPrice;
    @SerializedName("special_price")
    public String specialPrice;
    @SerializedName("starting_price")
    public String startingPrice;
    @SerializedName("sub_header")
    public String subHeader;
    @SerializedName("tse")
    public String tse;

    public String toString() {
        return "OCVipModel(header=" + this.header + ", clientBudget=" + this.clientBudget + ", clientImage=" + this.clientImage + ", clientName=" + this.clientName + ", clientLocation=" + this.clientLocation + ", tse=" + this.tse + ", description=" + this.description + ", galleryImageList=" + this.galleryImageList + ", bespokeForm=" + this.bespokeForm + ", pageType=" + this.pageType + ", subHeader=" + this.subHeader + ", specialPrice=" + this.specialPrice + ", retailPrice=" + this.retailPrice + ", discountPrice=" + this.discountPrice + ", startingPrice=" + this.startingPrice + ", overview=" + this.overview + ", disclaimer_text=" + this.disclaimerText + ")";
    }

    public int hashCode() {
        String str = this.header;
        int i = 0;
        // Each field is folded in as h = h * 31 + hash(field), from header through disclaimerText;
        // null fields add 0 and clientBudget adds its int value directly, with int overflow simply
        // wrapping. For a null header and clientBudget 5 this step gives (0 * 31 + 5) * 31 = 155.
        int hashCode = (((str != null ? str.hashCode() : 0) * 31) + this.clientBudget) * 31;
        String str2 = this.clientImage;
        int hashCode2 = (hashCode + (str2 != null ? str2.hashCode() : 0)) * 31;
        String str3 = this.clientName;
        int hashCode3 = (hashCode2 + (str3 != null ? str3.hashCode() : 0)) * 31;
        String str4 = this.clientLocation;
        int hashCode4 = (hashCode3 + (str4 != null ? str4.hashCode() : 0)) * 31;
        String str5 = this.tse;
        int hashCode5 = (hashCode4 + (str5 != null ? str5.hashCode() : 0)) * 31;
        String str6 = this.description;
        int hashCode6 = (hashCode5 + (str6 != null ? str6.hashCode() : 0)) * 31;
        ArrayList<GalleryImageModel> arrayList = this.galleryImageList;
        // A list's hash comes from its elements, so changing any gallery entry's type or value
        // changes this model's hash.
        int hashCode7 = (hashCode6 + (arrayList != null ? arrayList.hashCode() : 0)) * 31;
        BannerModel bannerModel = this.bespokeForm;
        int hashCode8 = (hashCode7 + (bannerModel != null ? bannerModel.hashCode() : 0)) * 31;
        String str7 = this.pageType;
        int hashCode9 = (hashCode8 + (str7 != null ? str7.hashCode() : 0)) * 31;
        String str8 = this.subHeader;
        int hashCode10 = (hashCode9 + (str8 != null ? str8.hashCode() : 0)) * 31;
        String str9 = this.specialPrice;
        int hashCode11 = (hashCode10 + (str9 != null ? str9.hashCode() : 0)) * 31;
        String str10 = this.retailPrice;
        int hashCode12 = (hashCode11 + (str10 != null ? str10.hashCode() : 0)) * 31;
        String str11 = this.discountPrice;
        int hashCode13 = (hashCode12 + (str11 != null ? str11.hashCode() : 0)) * 31;
        String str12 = this.startingPrice;
        int hashCode14 = (hashCode13 + (str12 != null ? str12.hashCode() : 0)) * 31;
        List<OverviewModel> list = this.overview;
        int hashCode15 = (hashCode14 + (list != null ? list.hashCode() : 0)) * 31;
        String str13 = this.disclaimerText;
        if (str13 != null) {
            i = str13.hashCode();
        }
        return hashCode15 + i;
    }

    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof VipModel) {
                VipModel vipModel = (VipModel) obj;
                // Checks header first, then the remaining fields in the same order hashCode uses,
                // stopping at the first difference; areEqual treats two nulls as equal.
                if (Intrinsics.areEqual((Object) this.header, (Object) vipModel.header)) {
                    // Gallery and overview lists match only when they hold equal elements in the
                    // same order, judged by GalleryImageModel.equals and OverviewModel.equals.
                    if ((this.clientBudget == vipModel.clientBudget) && Intrinsics.areEqual((Object) this.clientImage, (Object) vipModel.clientImage) && Intrinsics.areEqual((Object) this.clientName, (Object) vipModel.clientName) && Intrinsics.areEqual((Object) this.clientLocation, (Object) vipModel.clientLocation) && Intrinsics.areEqual((Object) this.tse, (Object) vipModel.tse) && Intrinsics.areEqual((Object) this.description, (Object) vipModel.description) && Intrinsics.areEqual(this.galleryImageList, vipModel.galleryImageList) && Intrinsics.areEqual(this.bespokeForm, vipModel.bespokeForm) && Intrinsics.areEqual((Object) this.pageType, (Object) vipModel.pageType) && Intrinsics.areEqual((Object) this.subHeader, (Object) vipModel.subHeader) && Intrinsics.areEqual((Object) this.specialPrice, (Object) vipModel.specialPrice) && Intrinsics.areEqual((Object) this.retailPrice, (Object) vipModel.retailPrice) && Intrinsics.areEqual((Object) this.discountPrice, (Object) vipModel.discountPrice) && Intrinsics.areEqual((Object) this.startingPrice, (Object) vipModel.startingPrice) && Intrinsics.areEqual(this.overview, vipModel.overview) && Intrinsics.areEqual((Object) this.disclaimerText, (Object) vipModel.disclaimerText)) {
                        return true;
                    }
                }
            }
            return false;
        }
        return true;
    }
}
