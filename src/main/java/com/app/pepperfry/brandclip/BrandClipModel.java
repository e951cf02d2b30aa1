/*
 * Holds the full brand listing page response that Gson builds from JSON: paging links, products,
 * filter and sort content, and the brand-specific header, meta, collection, BrandUsp, StyleGuru,
 * MoreAboutBrand and other in-house brand blocks. getSelectedFilters walks the parsed filter
 * content to collect the labels of the selected values. equals, hashCode and toString cover every
 * field, with hashCode folding them in declaration order so that equal objects hash alike.
 */
package com.app.pepperfry.brandclip;

import com.app.pepperfry.clip.model.ClipFilterContentModel;
import com.app.pepperfry.clip.model.ClipFilterItemModel;
import com.app.pepperfry.clip.model.ClipFiltersModel;
import com.app.pepperfry.clip.model.ClipItem;
import com.app.pepperfry.clip.model.PageLinkModel;
import com.app.pepperfry.clip.model.SortingContentModel;
import com.app.pepperfry.clp2.ClpItem;
import com.app.pepperfry.data.model.category.CategoryDescentModel;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final  class BrandClipModel {
    /**
     * Primitive, so it stays 0 when the key is missing from the JSON.
     */
    @SerializedName("total_product_count")
    public int totalProductCount;

    /**
     * Boxed Boolean, so a missing key leaves null rather than false; it is private and has no
     * accessor in this class.
     */
    @SerializedName("save_response")
    private Boolean saveResponse;

    @SerializedName("current_url")
    public String currentUrl;

    @SerializedName("reset_url")
    public String resetUrl;

    @SerializedName("header")
    public BrandClipHeaderModel header;

    @SerializedName("metaBlock")
    public BrandClipMetaModel metaBlock;

    /**
     * Private and without accessors here, yet it still takes part in equals and hashCode.
     */
    @SerializedName("keys")
    private BrandClipKeyModel keys;

    @SerializedName("filter_content")
    public ClipFilterContentModel filterContent;

    @SerializedName("page_link")
    public List<PageLinkModel> pageLinks;

    @SerializedName("products")
    public List<ClipItem> products;

    @SerializedName("sort_content")
    public List<SortingContentModel> sortContent;

    @SerializedName("collectionData")
    public BrandCollectionDataModel collectionData;

    /**
     * Parsed as an int rather than a boolean and compared with == in equals; private like keys and
     * brandType.
     */
    @SerializedName("isInhouse")
    private int isInHouse;

    @SerializedName("inhouseBrandUsp")
    public List<BrandUsp> brandUspList;

    @SerializedName("styleguru")
    public StyleGuru styleGuru;

    @SerializedName("moreAboutBrand")
    public MoreAboutBrand moreAboutBrand;

    @SerializedName("otherInHouseBrand")
    public OtherInHouseBrands otherInHouseBrands;

    @SerializedName("shopByStyle")
    public ClpItem shopByStyle;

    @SerializedName("showMoreButtonLabel")
    public String showMoreButtonLabel;

    /**
     * A missing key leaves false.
     */
    @SerializedName("showSocialFooter")
    public boolean showSocialFooter;

    @SerializedName("brandType")
    private int brandType;

    /**
     * Declared as ArrayList, so Gson builds an ArrayList for this field.
     */
    @SerializedName("cat_descent")
    public ArrayList<CategoryDescentModel> catDescentList;

    /**
     * The labels of the filter values chosen for this page, in the filters' order.
     */
    public List<String> getSelectedFilters() {
        // A new list is built on every call, empty when the filter content or its filter list is
        // null, so callers may change it without touching the model.
        List<String> selected = new ArrayList<>();
        if (filterContent != null && filterContent.filters != null) {
            for (ClipFiltersModel filter : filterContent.filters) {
                // A filter with null content is skipped instead of failing.
                if (filter.content == null) continue;
                for (ClipFilterItemModel item : filter.content) {
                    // Labels are added as they stand, nulls included. Worked example: filters [A:
                    // x selected, y], [B: null content], [C: z selected] give [x, z].
                    if (item.selected) selected.add(item.label);
                }
            }
        }
        return selected;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else {
            if (other instanceof BrandClipModel) {
                BrandClipModel model = (BrandClipModel)other;
                // Primitive fields compare with == and the rest with Intrinsics.areEqual, which
                // counts two nulls as equal; nested models use their own equals, so two responses
                // parsed from the same JSON compare equal.
                if (this.totalProductCount == model.totalProductCount && Intrinsics.areEqual(this.saveResponse, model.saveResponse) && Intrinsics.areEqual(this.currentUrl, model.currentUrl) && Intrinsics.areEqual(this.resetUrl, model.resetUrl) && Intrinsics.areEqual(this.header, model.header) && Intrinsics.areEqual(this.metaBlock, model.metaBlock) && Intrinsics.areEqual(this.keys, model.keys) && Intrinsics.areEqual(this.filterContent, model.filterContent) && Intrinsics.areEqual(this.pageLinks, model.pageLinks) && Intrinsics.areEqual(this.products, model.products) && Intrinsics.areEqual(this.sortContent, model.sortContent) && Intrinsics.areEqual(this.collectionData, model.collectionData) && this.isInHouse == model.isInHouse && Intrinsics.areEqual(this.brandUspList, model.brandUspList) && Intrinsics.areEqual(this.styleGuru, model.styleGuru) && Intrinsics.areEqual(this.moreAboutBrand, model.moreAboutBrand) && Intrinsics.areEqual(this.otherInHouseBrands, model.otherInHouseBrands) && Intrinsics.areEqual(this.shopByStyle, model.shopByStyle) && Intrinsics.areEqual(this.showMoreButtonLabel, model.showMoreButtonLabel) && this.showSocialFooter == model.showSocialFooter && this.brandType == model.brandType && Intrinsics.areEqual(this.catDescentList, model.catDescentList)) {
                    return true;
                }

            }

            return false;
        }
    }

    @Override
    public int hashCode() {
        // Each step multiplies the running total by 31 and adds the next field's hash, or 0 for
        // null; int fields such as isInHouse and brandType add their value directly.
        int totalHash = this.totalProductCount * 31;
        Boolean varsave = this.saveResponse;
        int result = (totalHash + (varsave != null ? varsave.hashCode() : 0)) * 31;
        // The multiply after resetUrl is deferred to the next statement, which starts with result
        // * 31, so each field still gets exactly one multiply.
        result = (result + (this.currentUrl != null ? this.currentUrl.hashCode() : 0)) * 31 + (this.resetUrl != null ? this.resetUrl.hashCode() : 0);
        BrandClipHeaderModel varhead = this.header;
        result = (result * 31 + (varhead != null ? varhead.hashCode() : 0)) * 31;
        BrandClipMetaModel varmeta = this.metaBlock;
        result = (result + (varmeta != null ? varmeta.hashCode() : 0)) * 31;
        BrandClipKeyModel varkey = this.keys;
        result = (result + (varkey != null ? varkey.hashCode() : 0)) * 31;
        ClipFilterContentModel varfilter = this.filterContent;
        result = (result + (varfilter != null ? varfilter.hashCode() : 0)) * 31;
        List varpagelink = this.pageLinks;
        result = (result + (varpagelink != null ? varpagelink.hashCode() : 0)) * 31;
        List varitems = this.products;
        result = (result + (varitems != null ? varitems.hashCode() : 0)) * 31;
        List varsort = this.sortContent;
        result = (result + (varsort != null ? varsort.hashCode() : 0)) * 31;
        BrandCollectionDataModel varcolelction = this.collectionData;
        result = (result + (varcolelction != null ? varcolelction.hashCode() : 0)) * 31 + this.isInHouse;
        List varbranduisplist = this.brandUspList;
        result = (result * 31 + (varbranduisplist != null ? varbranduisplist.hashCode() : 0)) * 31;
        StyleGuru varstyleguru = this.styleGuru;
        result = (result + (varstyleguru != null ? varstyleguru.hashCode() : 0)) * 31;
        MoreAboutBrand varmoreaboutBrand = this.moreAboutBrand;
        result = (result + (varmoreaboutBrand != null ? varmoreaboutBrand.hashCode() : 0)) * 31;
        OtherInHouseBrands varOtherInHouseBrands = this.otherInHouseBrands;
        result = (result + (varOtherInHouseBrands != null ? varOtherInHouseBrands.hashCode() : 0)) * 31;
        ClpItem varClpItem = this.shopByStyle;
        result = (result + (varClpItem != null ? varClpItem.hashCode() : 0)) * 31;
        result = (result + (this.showMoreButtonLabel != null ? this.showMoreButtonLabel.hashCode() : 0)) * 31;
        boolean socialFooter = this.showSocialFooter;
        int catDescentHash = 0;
        byte socialFooterHash;
        // showSocialFooter adds 1 when true and 0 when false.
        if (socialFooter) {
            socialFooterHash = 1;
        } else {
            socialFooterHash = 0;
        }

        result = ((result + socialFooterHash) * 31 + this.brandType) * 31;
        ArrayList<CategoryDescentModel> varcatdescent = this.catDescentList;
        if (varcatdescent != null) {
            catDescentHash = varcatdescent.hashCode();
        }

        // Worked example: with every field null, 0 or false except brandType 2, the last multiply
        // gives (0 * 31 + 2) * 31 = 62, and the method returns 62.
        return result + catDescentHash;
    }

    @Override
    public String toString() {
        // Some labels differ from both the field and the JSON names, such as paginationModel for
        // pageLinks and showMoreLabel for showMoreButtonLabel, so logs have to be searched by
        // these labels.
        return "BrandClipModel(totalProductCount=" + this.totalProductCount + ", saveResponse=" + this.saveResponse + ", currentUrl=" + this.currentUrl + ", resetUrl=" + this.resetUrl + ", header=" + this.header + ", metaBlock=" + this.metaBlock + ", keys=" + this.keys + ", filterContent=" + this.filterContent + ", paginationModel=" + this.pageLinks + ", products=" + this.products + ", sortContent=" + this.sortContent + ", collectionDataModel=" + this.collectionData + ", isInHouse=" + this.isInHouse + ", brandUspList=" + this.brandUspList + ", styleGuru=" + this.styleGuru + ", moreAboutBrand=" + this.moreAboutBrand + ", otherInHouseBrands=" + this.otherInHouseBrands + ", shopByStyleList=" + this.shopByStyle + ", showMoreLabel=" + this.showMoreButtonLabel + ", showSocialFooter=" + this.showSocialFooter + ", brandType=" + this.brandType + ", catDescentList=" + this.catDescentList + ")";
    }

}
