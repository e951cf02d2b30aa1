/*
 * Holds one listing page parsed from JSON: its title, category details, products, sort and filter
 * options, page links, banners and navigation, with each field bound to a JSON key by
 * @SerializedName except items. All fields are final and are set only through the private full
 * constructor, which rejects a null items list. withItems builds a copy through create that keeps
 * every field but items. equals, hashCode and toString all cover the same 23 fields, so two models
 * are equal only when every field, items included, is equal.
 */
package com.app.pepperfry.clip.model;

import com.app.pepperfry.data.model.category.CategoryDescentModel;
import com.app.pepperfry.network.annotation.ApiField;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class ClipMainModel {
    @SerializedName("title")
    public final String title;
    @SerializedName("microsite_id")
    public final String micrositeId;
    @SerializedName("cat_descent")
    public final ArrayList<CategoryDescentModel> catDescentList;
    @SerializedName("total_product_count")
    public final int totalProductCount;
    @SerializedName("reset_url")
    public final String resetUrl;
    @SerializedName("current_url")
    public final String currentUrl;
    @SerializedName("sort_content")
    public final List<SortingContentModel> sortList;
    @SerializedName("products")
    public final ArrayList<ClipItem> clipItemList;
    @SerializedName("filter_content")
    public final ClipFilterContentModel clipFilterContent;
    @SerializedName("page_link")
    public final ArrayList<PageLinkModel> pageLink;
    @SerializedName("layout")
    public final String layout;
    @SerializedName("navigation")
    public final ClipNavigation navigation;
    @SerializedName("category_id")
    public final String categoryId;
    @SerializedName("category_name")
    public final String categoryName;
    @SerializedName("is_bespoke")
    public final boolean isBespoke;
    @SerializedName("banner_image")
    public final String bannerImage;
    @SerializedName("bespoke_form_url")
    public final String bespokeUrl;
    @SerializedName("page_banner")
    public final String pageBanner;
    @SerializedName("parent_category")
    public final CategoryDescentModel parentCategory;
    @SerializedName("variation_id")
    public final String variationId;
    /**
     * Private with no accessor here, yet withItems copies it and equals and hashCode read it, so
     * it still decides whether two models are equal.
     */
    @SerializedName("is_ab_testing")
    private final boolean isABTesting;
    /**
     * The only field without a JSON key. It is the only one checked for null in the constructor,
     * and the only one withItems replaces.
     */
    @ApiField
    public final List<ComparableItem> items;
    /**
     * Private like isABTesting; equality and copies still carry it.
     */
    @SerializedName("banners")
    private final ArrayList<String> bannerList;

    /**
     * Sets every reference to null, both counts and flags to zero or false, and items to a new
     * empty list, so the constructor's null check on items passes.
     */
    private ClipMainModel() {
        this(null, null, null, 0, null, null, null, null, null, null, null, null, null, null, null, false, null, null, null, null, null, false, new ArrayList<ComparableItem>());
    }

    /**
     * Passes its arguments straight to the full constructor. The argument order puts bannerList
     * eighth, after sortList, not last as in the field list, so callers must follow the
     * parameters, not the declarations. A null items throws before any object is built.
     */
    private static ClipMainModel create(String title, String micrositeId, ArrayList<CategoryDescentModel> catDescentList, int totalProductCount, String resetUrl, String currentUrl, List<SortingContentModel> sortList, ArrayList<String> bannerList, ArrayList<ClipItem> clipItemList, ClipFilterContentModel clipFilterContent, ArrayList<PageLinkModel> pageLink, String layout, ClipNavigation navigation, String categoryId, String categoryName, boolean isBespoke, String bannerImage, String bespokeUrl, String pageBanner, CategoryDescentModel parentCategory, String variationId, boolean isABTesting, List<ComparableItem> items) {
        Intrinsics.checkParameterIsNotNull(items, "items");
        return new ClipMainModel(title, micrositeId, catDescentList, totalProductCount, resetUrl, currentUrl, sortList, bannerList, clipItemList, clipFilterContent, pageLink, layout, navigation, categoryId, categoryName, isBespoke, bannerImage, bespokeUrl, pageBanner, parentCategory, variationId, isABTesting, items);
    }

    // Copies the model, replacing only its items.
    public static ClipMainModel withItems(ClipMainModel clipMain, List items) {
        // The copy shares every list and nested model with the source by reference, so changing
        // clipItemList or catDescentList through one model changes it in the other. Items arrives
        // as a raw List and is stored without element checks; null throws in create.
        return create(clipMain.title, clipMain.micrositeId, clipMain.catDescentList, clipMain.totalProductCount, clipMain.resetUrl, clipMain.currentUrl, clipMain.sortList, clipMain.bannerList, clipMain.clipItemList, clipMain.clipFilterContent, clipMain.pageLink, clipMain.layout, clipMain.navigation, clipMain.categoryId, clipMain.categoryName, clipMain.isBespoke, clipMain.bannerImage, clipMain.bespokeUrl, clipMain.pageBanner, clipMain.parentCategory, clipMain.variationId, clipMain.isABTesting, items);
    }

    @Override
    public final boolean equals(Object o) {
        if (this != o) {
            if (o instanceof ClipMainModel) {
                ClipMainModel clipMainModel = (ClipMainModel) o;
                if (Intrinsics.areEqual(this.title, clipMainModel.title) && Intrinsics.areEqual(this.micrositeId, clipMainModel.micrositeId) && Intrinsics.areEqual(this.catDescentList, clipMainModel.catDescentList)) {
                    // Each `(a == b ? 1 : 0) != 0` is a plain equality test on an int or boolean
                    // field.
                    if ((this.totalProductCount == clipMainModel.totalProductCount ? 1 : 0) != 0 && Intrinsics.areEqual(this.resetUrl, clipMainModel.resetUrl) && Intrinsics.areEqual(this.currentUrl, clipMainModel.currentUrl) && Intrinsics.areEqual(this.sortList, clipMainModel.sortList) && Intrinsics.areEqual(this.bannerList, clipMainModel.bannerList) && Intrinsics.areEqual(this.clipItemList, clipMainModel.clipItemList) && Intrinsics.areEqual(this.clipFilterContent, clipMainModel.clipFilterContent) && Intrinsics.areEqual(this.pageLink, clipMainModel.pageLink) && Intrinsics.areEqual(this.layout, clipMainModel.layout) && Intrinsics.areEqual(this.navigation, clipMainModel.navigation) && Intrinsics.areEqual(this.categoryId, clipMainModel.categoryId) && Intrinsics.areEqual(this.categoryName, clipMainModel.categoryName)) {
                        if ((this.isBespoke == clipMainModel.isBespoke ? 1 : 0) != 0 && Intrinsics.areEqual(this.bannerImage, clipMainModel.bannerImage) && Intrinsics.areEqual(this.bespokeUrl, clipMainModel.bespokeUrl) && Intrinsics.areEqual(this.pageBanner, clipMainModel.pageBanner) && Intrinsics.areEqual(this.parentCategory, clipMainModel.parentCategory) && Intrinsics.areEqual(this.variationId, clipMainModel.variationId)) {
                            if ((this.isABTesting == clipMainModel.isABTesting ? 1 : 0) != 0 && Intrinsics.areEqual(this.items, clipMainModel.items)) {
                                return true;
                            }
                        }
                    }
                }
                return false;
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        String str = this.title;
        int hashCode = (str != null ? str.hashCode() : 0) * 31;
        str = this.micrositeId;
        hashCode = (hashCode + (str != null ? str.hashCode() : 0)) * 31;
        ArrayList<CategoryDescentModel> catDescent = this.catDescentList;
        // Folds two fields in one step: the list's hash, times 31, then totalProductCount added as
        // a raw int.
        hashCode = ((hashCode + (catDescent != null ? catDescent.hashCode() : 0)) * 31 + this.totalProductCount) * 31;
        str = this.resetUrl;
        hashCode = (hashCode + (str != null ? str.hashCode() : 0)) * 31;
        str = this.currentUrl;
        hashCode = (hashCode + (str != null ? str.hashCode() : 0)) * 31;
        List list = this.sortList;
        hashCode = (hashCode + (list != null ? list.hashCode() : 0)) * 31;
        ArrayList arrayList = this.bannerList;
        hashCode = (hashCode + (arrayList != null ? arrayList.hashCode() : 0)) * 31;
        arrayList = this.clipItemList;
        hashCode = (hashCode + (arrayList != null ? arrayList.hashCode() : 0)) * 31;
        ClipFilterContentModel clipFilterContentModel = this.clipFilterContent;
        hashCode = (hashCode + (clipFilterContentModel != null ? clipFilterContentModel.hashCode() : 0)) * 31;
        arrayList = this.pageLink;
        hashCode = (hashCode + (arrayList != null ? arrayList.hashCode() : 0)) * 31;
        str = this.layout;
        hashCode = (hashCode + (str != null ? str.hashCode() : 0)) * 31;
        ClipNavigation clipNavigation = this.navigation;
        hashCode = (hashCode + (clipNavigation != null ? clipNavigation.hashCode() : 0)) * 31;
        str = this.categoryId;
        hashCode = (hashCode + (str != null ? str.hashCode() : 0)) * 31;
        str = this.categoryName;
        hashCode = (hashCode + (str != null ? str.hashCode() : 0)) * 31;
        hashCode = (hashCode + (this.isBespoke ? 1 : 0)) * 31;
        str = this.bannerImage;
        hashCode = (hashCode + (str != null ? str.hashCode() : 0)) * 31;
        str = this.bespokeUrl;
        hashCode = (hashCode + (str != null ? str.hashCode() : 0)) * 31;
        str = this.pageBanner;
        hashCode = (hashCode + (str != null ? str.hashCode() : 0)) * 31;
        CategoryDescentModel categoryDescentModel = this.parentCategory;
        hashCode = (hashCode + (categoryDescentModel != null ? categoryDescentModel.hashCode() : 0)) * 31;
        str = this.variationId;
        hashCode = (hashCode + (str != null ? str.hashCode() : 0)) * 31;
        hashCode = (hashCode + (this.isABTesting ? 1 : 0)) * 31;
        List list2 = this.items;
        return hashCode + (list2 != null ? list2.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "ClipMainModel(clipTitle=" + this.title + ", micrositeId=" + this.micrositeId + ", catDescentList=" + this.catDescentList + ", totalProductCount=" + this.totalProductCount + ", resetUrl=" + this.resetUrl + ", currentUrl=" + this.currentUrl + ", sortList=" + this.sortList + ", bannerList=" + this.bannerList + ", clipItemList=" + this.clipItemList + ", clipFilterContent=" + this.clipFilterContent + ", pageLink=" + this.pageLink + ", layout=" + this.layout + ", navigation=" + this.navigation + ", categoryId=" + this.categoryId + ", categoryName=" + this.categoryName + ", isBespoke=" + this.isBespoke + ", bannerImage=" + this.bannerImage + ", bespokeUrl=" + this.bespokeUrl + ", pageBanner=" + this.pageBanner + ", parentCategory=" + this.parentCategory + ", variationId=" + this.variationId + ", isABTesting=" + this.isABTesting + ", items=" + this.items + ")";
    }

    /**
     * Stores each argument as given, with no copies of lists, so the caller's lists become the
     * model's lists. Only items is checked for null.
     */
    private ClipMainModel(String title, String micrositeId, ArrayList<CategoryDescentModel> catDescentList, int totalProductCount, String resetUrl, String currentUrl, List<SortingContentModel> sortList, ArrayList<String> bannerList, ArrayList<ClipItem> clipItemList, ClipFilterContentModel clipFilterContent, ArrayList<PageLinkModel> pageLink, String layout, ClipNavigation navigation, String categoryId, String categoryName, boolean isBespoke, String bannerImage, String bespokeUrl, String pageBanner, CategoryDescentModel parentCategory, String variationId, boolean isABTesting, List<ComparableItem> items) {
        Intrinsics.checkParameterIsNotNull(items, "items");
        this.title = title;
        this.micrositeId = micrositeId;
        this.catDescentList = catDescentList;
        this.totalProductCount = totalProductCount;
        this.resetUrl = resetUrl;
        this.currentUrl = currentUrl;
        this.sortList = sortList;
        this.bannerList = bannerList;
        this.clipItemList = clipItemList;
        this.clipFilterContent = clipFilterContent;
        this.pageLink = pageLink;
        this.layout = layout;
        this.navigation = navigation;
        this.categoryId = categoryId;
        this.categoryName = categoryName;
        this.isBespoke = isBespoke;
        this.bannerImage = bannerImage;
        this.bespokeUrl = bespokeUrl;
        this.pageBanner = pageBanner;
        this.parentCategory = parentCategory;
        this.variationId = variationId;
        this.isABTesting = isABTesting;
        this.items = items;
    }
}
