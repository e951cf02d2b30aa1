/*
 * Bundles the pieces shown at the top of a brand page: the same header, meta block, collection
 * data, StyleGuru and BrandUsp list types that BrandClipModel parses, plus a category and a
 * heading passed in by the caller. Every field except category is final and is set once in the
 * constructor, while category stays public and mutable. equals, hashCode and toString cover all
 * seven fields in declaration order.
 */
package com.app.pepperfry.brandclip;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class  BrandHeaderModel {
    public final BrandClipHeaderModel header;
    public final BrandClipMetaModel metaBlock;
    public final BrandCollectionDataModel collectionData;
    /**
     * The only non-final field, so changing it after the model is used as a map key or set member
     * changes its hash.
     */
    public String category;
    public final StyleGuru styleGuru;
    /**
     * Private with no getter, so outside code sees heading only through toString, equals and
     * hashCode.
     */
    private final String heading;
    public final List<BrandUsp> brandUspList ;

    /**
     * Stores each argument as given with no null checks, so any part may be null, which equals and
     * hashCode handle.
     */
    public BrandHeaderModel(
            BrandClipHeaderModel header,
            BrandClipMetaModel metaBlock,
            BrandCollectionDataModel collectionData,
            String category,
            StyleGuru styleGuru,
            String heading,
            List<BrandUsp> brandUspList)

    {

        this.header = header;
        this.metaBlock = metaBlock;
        this.collectionData = collectionData;
        this.category = category;
        this.styleGuru = styleGuru;
        this.heading = heading;
        this.brandUspList = brandUspList;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else {
            if (other instanceof BrandHeaderModel) {
                BrandHeaderModel model = (BrandHeaderModel)other;
                if (Intrinsics.areEqual(this.header, model.header) && Intrinsics.areEqual(this.metaBlock, model.metaBlock) && Intrinsics.areEqual(this.collectionData, model.collectionData) && Intrinsics.areEqual(this.category, model.category) && Intrinsics.areEqual(this.styleGuru, model.styleGuru) && Intrinsics.areEqual(this.heading, model.heading) && Intrinsics.areEqual(this.brandUspList, model.brandUspList)) {
                    return true;
                }
            }

            return false;
        }
    }

    @Override
    public int hashCode() {
        BrandClipHeaderModel headerModel = this.header;
        int result = (headerModel != null ? headerModel.hashCode() : 0) * 31;
        BrandClipMetaModel meta = this.metaBlock;
        result = (result + (meta != null ? meta.hashCode() : 0)) * 31;
        BrandCollectionDataModel collection = this.collectionData;
        result = (result + (collection != null ? collection.hashCode() : 0)) * 31;
        String text = this.category;
        result = (result + (text != null ? text.hashCode() : 0)) * 31;
        StyleGuru guru = this.styleGuru;
        result = (result + (guru != null ? guru.hashCode() : 0)) * 31;
        text = this.heading;
        result = (result + (text != null ? text.hashCode() : 0)) * 31;
        List uspList = this.brandUspList;
        // Worked example: with only category set to "a", the total becomes 97 * 31 = 3007, then
        // 93217 and 2889727, and the null list adds 0.
        return result + (uspList != null ? uspList.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "BrandHeaderModel(header=" + this.header + ", metaBlock=" + this.metaBlock + ", collectionData=" + this.collectionData + ", category=" + this.category + ", styleGuru=" + this.styleGuru + ", heading=" + this.heading + ", brandUspList=" + this.brandUspList + ")";
    }
}
