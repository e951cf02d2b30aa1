/*
 * Holds one product page's data as parsed from JSON by Gson, with each annotated field bound to
 * the JSON key in its @SerializedName, plus six unannotated fields after the last annotated one
 * that carry the current selection. Nested objects are other model types: VipCollectionModel and
 * WallPaperCalculatorModel below compare by value, and any other nested type compares by its own
 * equals. equals, hashCode and toString each walk every field in declaration order. Every field is
 * public and mutable, so changing one after the object is stored in a HashSet or used as a HashMap
 * key changes its hash and leaves it unreachable under the old one.
 */
package com.app.pepperfry.vip.model2;

import com.app.pepperfry.clip.model.FeaturedProduct;
import com.app.pepperfry.collections.model.CollectionProductItemModel;
import com.app.pepperfry.data.model.category.CategoryDescentModel;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 * Final, so no subclass can exist, and the instanceof test in equals cannot let a subclass compare
 * equal in one direction only.
 */
public final class ViewItemPageModel {

    /**
     * Bound to the key cat_descent; as a list it compares element by element in order, so the same
     * entries in another order are not equal.
     */
    @SerializedName("cat_descent")
    public ArrayList<CategoryDescentModel> catDescent;

    /**
     * Filled from arv_zoom_gallery, a separate key from zoom_gallery, which fills images.
     */
    @SerializedName("arv_zoom_gallery")
    public ArrayList<String> arImageGallery;

    @SerializedName("combo_products")
    public ArrayList<MakeYourSetModel> comboItems;

    @SerializedName("combo_products_heading")
    public String comboSetTitle;

    /**
     * Bound to sub_attribute_label, not to a key that matches the field name.
     */
    @SerializedName("sub_attribute_label")
    public String configurableSubProductLabel;

    @SerializedName("combo_products_price_cta_text")
    public String comboSubSetPriceCta;

    @SerializedName("combo_products_buy_cta_text")
    public String comboSubSetBuyCta;

    /**
     * A primitive int, so a response without this key leaves 0, which cannot be told apart from a
     * real total of 0; the next field behaves the same.
     */
    @SerializedName("combo_products_you_pay_total")
    public int comboSubSetYouPayTotal;

    @SerializedName("combo_products_our_price_total")
    public int comboSubSetOurPriceTotal;

    @SerializedName("name")
    public String name;

    /**
     * Filled from zoom_gallery; arImageGallery comes from a different key.
     */
    @SerializedName("zoom_gallery")
    public ArrayList<String> images;

    @SerializedName("entity_id")
    public String entityId;

    @SerializedName("description")
    public String description;

    @SerializedName("views")
    public int views;

    @SerializedName("last_bought")
    public String lastBought;

    @SerializedName("overview")
    public List<VipOverview> overview;

    @SerializedName("tabs")
    public ArrayList<VipTab> tabs;

    @SerializedName("in_cart_qty")
    public int inCartQty;

    @SerializedName("retail_discount")
    public String retailDiscount;

    @SerializedName("coupon_discount")
    public String couponDiscount;

    @SerializedName("total_saving")
    public String totalSaving;

    /**
     * The key is final_discount, not you_save; the value is a float, while retailDiscount,
     * couponDiscount and totalSaving are kept as strings.
     */
    @SerializedName("final_discount")
    public float youSave;

    /**
     * Primitive boolean, so a response without is_in_stock reads as out of stock (false).
     */
    @SerializedName("is_in_stock")
    public boolean inStock;

    @SerializedName("qty")
    public int qty;

    @SerializedName("promo_text")
    public String promoText;

    @SerializedName("tse")
    public String tse;

    /**
     * The JSON key is all lower case (brandsname); toString prints it under that same lower-case
     * label.
     */
    @SerializedName("brandsname")
    public String brandsName;

    /**
     * toString labels this value retailPrice and labels youPayPrice as youPay, so log output does
     * not match the field names.
     */
    @SerializedName("price")
    public float price;

    @SerializedName("you_pay_price")
    public float youPayPrice;

    @SerializedName("special_price")
    public float specialPrice;

    @SerializedName("share")
    public ShareData share;

    /**
     * Read from the key collectionData; VipCollectionModel has a value-based equals, so two pages
     * with equal collection data still compare equal here.
     */
    @SerializedName("collectionData")
    public VipCollectionModel collectionVipModel;

    @SerializedName("xpress_shipping")
    public String xpressShipping;

    @SerializedName("warranty_text")
    public String warrantyText;

    @SerializedName("url_key")
    public String urlKey;

    /**
     * moreFromBrand and moreFromCategory share one type but come from two separate keys, and each
     * is compared on its own.
     */
    @SerializedName("moreFromBrand")
    public MoreFromBrandCategoryModel moreFromBrand;

    @SerializedName("moreFromCategory")
    public MoreFromBrandCategoryModel moreFromCategory;

    @SerializedName("style_guru")
    public StyleGuru styleGuru;

    @SerializedName("more_colors")
    public MoreColorsModel moreColors;

    @SerializedName("no_cost_emi_text")
    public String noCostEmiText;

    @SerializedName("minimum_amount_emi_eligibility")
    public int minimumAmountEmiEligibility;

    @SerializedName("image_3d")
    public String image3D;

    @SerializedName("coupon_cashback")
    public CashbackDetailsModel couponCashback;

    @SerializedName("is_bespoke")
    public boolean isBespoke;

    @SerializedName("bespoke_form_url")
    public String bespokeFormUrl;

    /**
     * WallPaperCalculatorModel is also Parcelable and compares by value, field by field.
     */
    @SerializedName("wallpaper_calculator")
    public WallPaperCalculatorModel wallpaperCalculator;

    @SerializedName("featured_products")
    public List<FeaturedProduct> featuredProducts;

    @SerializedName("serviceability")
    public PinCodeResponse serviceability;

    @SerializedName("customize_label")
    public String customizeLabel;

    /**
     * toString prints this as configurableProductLabel and prints simpleChild as
     * vipConfigurableProductList.
     */
    @SerializedName("super_attribute_label")
    public String superAttributeLabel;

    @SerializedName("super_attribute_code")
    public String superAttributeCode;

    @SerializedName("simple_child")
    public ArrayList<VipConfigurableProduct> simpleChild;

    public float selectedConfigurable;

    /**
     * Boxed Float rather than float, so null stands apart from 0; equals compares it with
     * Float.equals and hashCode uses its hashCode, which both work on the float's bits.
     */
    public Float selectedConfigYouPayPrice;

    public String parentItemId;

    public boolean configurableSelected;

    public List<CollectionProductItemModel> similarItems;

    public String selectedName;

    /**
     * Gson can build the object through this no-argument constructor, so every field starts as
     * null, 0 or false until a JSON key sets it.
     */
    public ViewItemPageModel() {
    }

    /**
     * Compares all fields in declaration order and stops at the first mismatch because of the &&
     * chain.
     */
    @Override
    public boolean equals(Object other) {

        // Same reference is equal at once, without visiting any field.
        if (this == other) {
            return true;
        }
        // Also returns false for null, since instanceof is false for null.
        if (!(other instanceof ViewItemPageModel)) {
            return false;
        }
        ViewItemPageModel rhs = (ViewItemPageModel) other;
        // Intrinsics.areEqual is null-safe: two nulls are equal, and otherwise it calls equals on
        // the first value. Floats go through Float.compare, so NaN equals NaN but 0.0f and -0.0f
        // differ, matching what floatToIntBits does in hashCode.
        return Intrinsics.areEqual(this.catDescent, rhs.catDescent)
                && Intrinsics.areEqual(this.arImageGallery, rhs.arImageGallery)
                && Intrinsics.areEqual(this.comboItems, rhs.comboItems)
                && Intrinsics.areEqual(this.comboSetTitle, rhs.comboSetTitle)
                && Intrinsics.areEqual(this.configurableSubProductLabel, rhs.configurableSubProductLabel)
                && Intrinsics.areEqual(this.comboSubSetPriceCta, rhs.comboSubSetPriceCta)
                && Intrinsics.areEqual(this.comboSubSetBuyCta, rhs.comboSubSetBuyCta)
                && this.comboSubSetYouPayTotal == rhs.comboSubSetYouPayTotal
                && this.comboSubSetOurPriceTotal == rhs.comboSubSetOurPriceTotal
                && Intrinsics.areEqual(this.name, rhs.name)
                && Intrinsics.areEqual(this.images, rhs.images)
                && Intrinsics.areEqual(this.entityId, rhs.entityId)
                && Intrinsics.areEqual(this.description, rhs.description)
                && this.views == rhs.views
                && Intrinsics.areEqual((Object) this.lastBought, (Object) rhs.lastBought)
                && Intrinsics.areEqual(this.overview, rhs.overview)
                && Intrinsics.areEqual(this.tabs, rhs.tabs)
                && this.inCartQty == rhs.inCartQty
                && Intrinsics.areEqual(this.retailDiscount, rhs.retailDiscount)
                && Intrinsics.areEqual(this.couponDiscount, rhs.couponDiscount)
                && Intrinsics.areEqual(this.totalSaving, rhs.totalSaving)
                && Float.compare(this.youSave, rhs.youSave) == 0
                && this.inStock == rhs.inStock
                && this.qty == rhs.qty
                && Intrinsics.areEqual(this.promoText, rhs.promoText)
                && Intrinsics.areEqual(this.tse, rhs.tse)
                && Intrinsics.areEqual(this.brandsName, rhs.brandsName)
                && Float.compare(this.price, rhs.price) == 0
                && Float.compare(this.youPayPrice, rhs.youPayPrice) == 0
                && Float.compare(this.specialPrice, rhs.specialPrice) == 0
                && Intrinsics.areEqual(this.share, rhs.share)
                && Intrinsics.areEqual(this.collectionVipModel, rhs.collectionVipModel)
                && Intrinsics.areEqual(this.xpressShipping, rhs.xpressShipping)
                && Intrinsics.areEqual(this.warrantyText, rhs.warrantyText)
                && Intrinsics.areEqual(this.urlKey, rhs.urlKey)
                && Intrinsics.areEqual(this.moreFromBrand, rhs.moreFromBrand)
                && Intrinsics.areEqual(this.moreFromCategory, rhs.moreFromCategory)
                && Intrinsics.areEqual(this.styleGuru, rhs.styleGuru)
                && Intrinsics.areEqual(this.moreColors, rhs.moreColors)
                && Intrinsics.areEqual(this.noCostEmiText, rhs.noCostEmiText)
                && this.minimumAmountEmiEligibility == rhs.minimumAmountEmiEligibility
                && Intrinsics.areEqual(this.image3D, rhs.image3D)
                && Intrinsics.areEqual(this.couponCashback, rhs.couponCashback)
                && this.isBespoke == rhs.isBespoke
                && Intrinsics.areEqual(this.bespokeFormUrl, rhs.bespokeFormUrl)
                && Intrinsics.areEqual(this.wallpaperCalculator, rhs.wallpaperCalculator)
                && Intrinsics.areEqual(this.featuredProducts, rhs.featuredProducts)
                && Intrinsics.areEqual(this.serviceability, rhs.serviceability)
                && Intrinsics.areEqual(this.customizeLabel, rhs.customizeLabel)
                && Intrinsics.areEqual(this.superAttributeLabel, rhs.superAttributeLabel)
                && Intrinsics.areEqual(this.superAttributeCode, rhs.superAttributeCode)
                && Intrinsics.areEqual(this.simpleChild, rhs.simpleChild)
                && Float.compare(this.selectedConfigurable, rhs.selectedConfigurable) == 0
                && Intrinsics.areEqual((Object) this.selectedConfigYouPayPrice, (Object) rhs.selectedConfigYouPayPrice)
                && Intrinsics.areEqual(this.parentItemId, rhs.parentItemId)
                && this.configurableSelected == rhs.configurableSelected
                && Intrinsics.areEqual(this.similarItems, rhs.similarItems)
                && Intrinsics.areEqual(this.selectedName, rhs.selectedName);

    }

    /**
     * Mixes the fields in the same order equals checks them, so objects that are equal always get
     * the same hash.
     */
    @Override
    public int hashCode() {


        int result = 0;

        // The first field seeds the result with no multiply. A null field adds 0, so with every
        // field null, zero or false the whole hash stays 0.
        result = (catDescent != null ? catDescent.hashCode() : 0);
        result = 31 * result + (arImageGallery != null ? arImageGallery.hashCode() : 0);
        result = 31 * result + (comboItems != null ? comboItems.hashCode() : 0);
        result = 31 * result + (comboSetTitle != null ? comboSetTitle.hashCode() : 0);
        result = 31 * result + (configurableSubProductLabel != null ? configurableSubProductLabel.hashCode() : 0);
        result = 31 * result + (comboSubSetPriceCta != null ? comboSubSetPriceCta.hashCode() : 0);
        result = 31 * result + (comboSubSetBuyCta != null ? comboSubSetBuyCta.hashCode() : 0);
        // Primitive ints go in directly. If the result so far is 2 and this total is 5, the step
        // gives 31 * 2 + 5 = 67; int overflow simply wraps.
        result = 31 * result + comboSubSetYouPayTotal;
        result = 31 * result + comboSubSetOurPriceTotal;
        result = 31 * result + (name != null ? name.hashCode() : 0);
        result = 31 * result + (images != null ? images.hashCode() : 0);
        result = 31 * result + (entityId != null ? entityId.hashCode() : 0);
        result = 31 * result + (description != null ? description.hashCode() : 0);
        result = 31 * result + views;
        result = 31 * result + (lastBought != null ? lastBought.hashCode() : 0);
        result = 31 * result + (overview != null ? overview.hashCode() : 0);
        result = 31 * result + (tabs != null ? tabs.hashCode() : 0);
        result = 31 * result + inCartQty;
        result = 31 * result + (retailDiscount != null ? retailDiscount.hashCode() : 0);
        result = 31 * result + (couponDiscount != null ? couponDiscount.hashCode() : 0);
        result = 31 * result + (totalSaving != null ? totalSaving.hashCode() : 0);
        // floatToIntBits keeps hashCode consistent with Float.compare in equals: 0.0f adds 0 but
        // -0.0f adds -2147483648, just as those two are unequal there.
        result = 31 * result + Float.floatToIntBits(youSave);
        // Booleans add 1 for true and 0 for false, before the next field's multiply by 31.
        result = 31 * result + (inStock ? 1 : 0);
        result = 31 * result + qty;
        result = 31 * result + (promoText != null ? promoText.hashCode() : 0);
        result = 31 * result + (tse != null ? tse.hashCode() : 0);
        result = 31 * result + (brandsName != null ? brandsName.hashCode() : 0);
        result = 31 * result + Float.floatToIntBits(price);
        result = 31 * result + Float.floatToIntBits(youPayPrice);
        result = 31 * result + Float.floatToIntBits(specialPrice);
        result = 31 * result + (share != null ? share.hashCode() : 0);
        result = 31 * result + (collectionVipModel != null ? collectionVipModel.hashCode() : 0);
        result = 31 * result + (xpressShipping != null ? xpressShipping.hashCode() : 0);
        result = 31 * result + (warrantyText != null ? warrantyText.hashCode() : 0);
        result = 31 * result + (urlKey != null ? urlKey.hashCode() : 0);
        result = 31 * result + (moreFromBrand != null ? moreFromBrand.hashCode() : 0);
        result = 31 * result + (moreFromCategory != null ? moreFromCategory.hashCode() : 0);
        result = 31 * result + (styleGuru != null ? styleGuru.hashCode() : 0);
        result = 31 * result + (moreColors != null ? moreColors.hashCode() : 0);
        result = 31 * result + (noCostEmiText != null ? noCostEmiText.hashCode() : 0);
        result = 31 * result + minimumAmountEmiEligibility;
        result = 31 * result + (image3D != null ? image3D.hashCode() : 0);
        result = 31 * result + (couponCashback != null ? couponCashback.hashCode() : 0);
        result = 31 * result + (isBespoke ? 1 : 0);
        result = 31 * result + (bespokeFormUrl != null ? bespokeFormUrl.hashCode() : 0);
        result = 31 * result + (wallpaperCalculator != null ? wallpaperCalculator.hashCode() : 0);
        result = 31 * result + (featuredProducts != null ? featuredProducts.hashCode() : 0);
        result = 31 * result + (serviceability != null ? serviceability.hashCode() : 0);
        result = 31 * result + (customizeLabel != null ? customizeLabel.hashCode() : 0);
        result = 31 * result + (superAttributeLabel != null ? superAttributeLabel.hashCode() : 0);
        result = 31 * result + (superAttributeCode != null ? superAttributeCode.hashCode() : 0);
        result = 31 * result + (simpleChild != null ? simpleChild.hashCode() : 0);
        result = 31 * result + Float.floatToIntBits(selectedConfigurable);
        // The boxed Float's hashCode equals floatToIntBits of its value, and null adds 0.
        result = 31 * result + (selectedConfigYouPayPrice != null ? selectedConfigYouPayPrice.hashCode() : 0);
        result = 31 * result + (parentItemId != null ? parentItemId.hashCode() : 0);
        result = 31 * result + (configurableSelected ? 1 : 0);
        result = 31 * result + (similarItems != null ? similarItems.hashCode() : 0);
        result = 31 * result + (selectedName != null ? selectedName.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // Concatenation prints null fields as the text null and calls toString on nested models
        // and lists, so the output grows with nested data.
        return "ViewItemPageModel(" +
                "catDescentList=" + catDescent +
                ", arImageGallery=" + arImageGallery +
                ", comboItems=" + comboItems +
                ", comboSetTitle=" + comboSetTitle +
                ", configurableSubProductLabel=" + configurableSubProductLabel +
                ", comboSubSetPriceCta=" + comboSubSetPriceCta +
                ", comboSubSetBuyCta=" + comboSubSetBuyCta +
                ", comboSubSetYouPayTotal=" + comboSubSetYouPayTotal +
                ", comboSubSetOurPriceTotal=" + comboSubSetOurPriceTotal +
                ", name=" + name +
                ", images=" + images +
                ", entityId=" + entityId +
                ", description=" + description +
                ", views=" + views +
                ", lastBought=" + lastBought +
                ", overview=" + overview +
                ", tabs=" + tabs +
                ", inCartQty=" + inCartQty +
                ", retailDiscount=" + retailDiscount +
                ", couponDiscount=" + couponDiscount +
                ", totalSaving=" + totalSaving +
                ", youSave=" + youSave +
                ", inStock=" + inStock +
                ", qty=" + qty +
                ", promoText=" + promoText +
                ", tse=" + tse +
                ", brandsname=" + brandsName +
                ", retailPrice=" + price +
                ", youPay=" + youPayPrice +
                ", specialPrice=" + specialPrice +
                ", share=" + share +
                ", collectionVipModel=" + collectionVipModel +
                ", xpressShip=" + xpressShipping +
                ", warrantyText=" + warrantyText +
                ", urlKey=" + urlKey +
                ", moreFromBrandModel=" + moreFromBrand +
                ", moreFromCategoryModel=" + moreFromCategory +
                ", styleGuruModel=" + styleGuru +
                ", moreColorsModel=" + moreColors +
                ", noCostEmiText=" + noCostEmiText +
                ", minAmtEmiEligible=" + minimumAmountEmiEligibility +
                ", image3D=" + image3D +
                ", cashbackDetailsModel=" + couponCashback +
                ", isBespoke=" + isBespoke +
                ", bespokeUrl=" + bespokeFormUrl +
                ", wallpaperCalculator=" + wallpaperCalculator +
                ", featuredProducts=" + featuredProducts +
                ", serviceability=" + serviceability +
                ", customizeLabel=" + customizeLabel +
                ", configurableProductLabel=" + superAttributeLabel +
                ", superAttributeCode=" + superAttributeCode +
                ", vipConfigurableProductList=" + simpleChild +
                ", selectedConfigurable=" + selectedConfigurable +
                ", selectedConfigYouPayPrice=" + selectedConfigYouPayPrice +
                ", parentItemId=" + parentItemId +
                ", configurableSelected=" + configurableSelected +
                ", similarItems=" + similarItems +
                ", selectedName=" + selectedName +
                ")";
    }
}
