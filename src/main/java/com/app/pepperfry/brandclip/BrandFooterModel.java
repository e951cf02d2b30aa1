/*
 * Groups the footer content of a brand page into one mutable holder: other brand entries, a
 * ClpItem, a MoreAboutBrand block, a social footer switch, the brand name, a show-more label and a
 * heading. It carries no @SerializedName, unlike the response models, so code creates it through
 * the byte constructor and then assigns its public fields. equals, hashCode and toString cover all
 * seven fields.
 */
package com.app.pepperfry.brandclip;

import com.app.pepperfry.clp2.ClpItem;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class BrandFooterModel {
    /**
     * Built from CollectionDataItemModel entries, the same item type that BrandCollectionDataModel
     * uses.
     */
    public List<CollectionDataItemModel> otherInHouseBrandsList;
    public ClpItem shopByStyle;
    public MoreAboutBrand moreAboutBrand ;
    public boolean socialFooter;
    public String brandName  ;
    public String showMoreLabel ;
    public String otherInHouseBrandHeading;


    /**
     * Sets the same values Java defaults would give, so callers see nulls and false until they
     * assign the fields.
     */
    private BrandFooterModel() {
        this.otherInHouseBrandsList = null;
        this.shopByStyle = null;
        this.moreAboutBrand = null;
        this.socialFooter = false;
        this.brandName = null;
        this.showMoreLabel = null;
        this.otherInHouseBrandHeading = null;
    }

    // Public way to build an empty model through the private constructor
    public BrandFooterModel(byte marker) {
        // The marker value is ignored.
        this();
    }


    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else {
            if (other instanceof BrandFooterModel) {
                BrandFooterModel model = (BrandFooterModel)other;
                if (Intrinsics.areEqual(this.otherInHouseBrandsList, model.otherInHouseBrandsList) && Intrinsics.areEqual(this.shopByStyle, model.shopByStyle) && Intrinsics.areEqual(this.moreAboutBrand, model.moreAboutBrand) && this.socialFooter == model.socialFooter && Intrinsics.areEqual(this.brandName, model.brandName) && Intrinsics.areEqual(this.showMoreLabel, model.showMoreLabel) && Intrinsics.areEqual(this.otherInHouseBrandHeading, model.otherInHouseBrandHeading)) {
                    return true;
                }
            }

            return false;
        }
    }

    @Override
    public int hashCode() {
        List list = this.otherInHouseBrandsList;
        // The first two fields fold in one expression, and the multiply before the boolean is
        // applied in the next statement, so each field still gets one multiply.
        int result = (list != null ? list.hashCode() : 0) * 31 + (this.shopByStyle != null ? this.shopByStyle.hashCode() : 0);
        MoreAboutBrand cbm = this.moreAboutBrand;
        result = (result * 31 + (cbm != null ? cbm.hashCode() : 0)) * 31;
        byte socialFooterHash;
        if (this.socialFooter) {
            socialFooterHash = 1;
        } else {
            socialFooterHash = 0;
        }

        // socialFooter adds 1 when true and 0 when false, as the boolean in BrandClipModel does.
        result +=socialFooterHash;

        String text = this.brandName;
        result = result * 31 + (text != null ? text.hashCode() : 0);
        text = this.showMoreLabel;
        result = result * 31 + (text != null ? text.hashCode() : 0);
        text = this.otherInHouseBrandHeading;
        result = result * 31 + (text != null ? text.hashCode() : 0);
        // Worked example: with every field null and socialFooter true, the total becomes 1 after
        // the boolean, then 31, 961 and 29791 across the three strings.
        return result;
    }

    @Override
    public String toString() {
        // The label moreABoutBrand differs in case from the field name.
        return "BrandFooterModel(otherInHouseBrandsList=" + this.otherInHouseBrandsList + ", shopByStyle=" +  this.shopByStyle + ", moreABoutBrand=" +  this.moreAboutBrand  + ", socialFooter=" +  this.socialFooter  + ", brandName=" +   this.brandName+ ", showMoreLabel=" +  this.showMoreLabel  + ", otherInHouseBrandHeading=" +  this.otherInHouseBrandHeading  + ")";
    }
}
