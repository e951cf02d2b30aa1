/*
 * Represents one product in a make-your-set selection. It carries catalogue data mapped from JSON
 * keys, float prices, an optional list of image URLs and an optional list of configurable child
 * products, plus six fields without a JSON key annotation. It implements Parcelable: writeToParcel
 * emits all twenty-four fields in a fixed order, and MakeYourSetModelCreator reads them back in
 * exactly that order to rebuild the object through the full constructor. equals, hashCode and
 * toString cover every field. A new field must therefore be added at the same position in the
 * constructor, equals, hashCode, toString, writeToParcel and createFromParcel.
 */
package com.app.pepperfry.vip.model2;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class MakeYourSetModel implements Parcelable {

    /**
     * Android looks up this creator by the name CREATOR when unparcelling. It is raw-typed, so
     * createFromParcel returns Object and callers must cast the result.
     */
    public static final Parcelable.Creator CREATOR = new MakeYourSetModel.MakeYourSetModelCreator();
    @SerializedName("brandsname")
    public String brandName;
    @SerializedName("category")
    public String itemCategory;
    @SerializedName("name")
    public String itemName;
    @SerializedName("tse")
    public String itemTse;
    @SerializedName("url")
    public String itemUrl;
    @SerializedName("is_in_stock")
    public boolean isInStock;
    /**
     * May be null. Null and empty stay distinct across parcelling because a presence flag is
     * written before the size.
     */
    @SerializedName("zoom_gallery")
    public ArrayList<String> imageUrls;
    @SerializedName("super_attribute_label")
    public String label;
    @SerializedName("entity_id")
    public String parentEntityId;
    @SerializedName("price")
    public float retailPrice;
    @SerializedName("sub_attribute_label")
    public String subLabel;
    /**
     * Private, but still compared, hashed and parcelled just like the public prices.
     */
    @SerializedName("total_discount")
    private float totalDiscount;
    @SerializedName("final_discount")
    public float finalDiscount;
    /**
     * The first of six fields with no JSON key annotation; these are set through the constructor
     * or assigned directly by callers.
     */
    public float youPayConfigurable;
    @SerializedName("you_pay_price")
    public float youPayPrice;
    public int itemQuantity;

    public String parentId;
    @SerializedName("our_price")
    public float ourPrice;
    public boolean selected;
    public String selectedName;
    @SerializedName("qty")
    public int availableQuantity;
    public boolean configurableSelected;
    @SerializedName("super_attribute_code")
    public String superAttributeCode;
    /**
     * Child products are parcelled through VipConfigurableProduct's own writeToParcel and CREATOR,
     * so that class's wire layout is embedded inside this one.
     */
    @SerializedName("simple_child")
    public List<VipConfigurableProduct> vipConfigurableProductList;

    /**
     * Assigns the fields in the same order they are written to a Parcel, which lets
     * createFromParcel pass its reads straight through as arguments.
     */
    public MakeYourSetModel(String str, String str2, String str3, int i, float f, float f2, boolean z, float f3, float f4, float f5, String str4, ArrayList<String> arrayList, String str5, String str6, List<VipConfigurableProduct> list, String str7, String str8, String str9, int i2, String str10, boolean z2, String str11, boolean z3, float f6) {
        this.parentEntityId = str;
        this.itemName = str2;
        this.brandName = str3;
        this.availableQuantity = i;
        this.retailPrice = f;
        this.ourPrice = f2;
        this.isInStock = z;
        this.youPayPrice = f3;
        this.totalDiscount = f4;
        this.finalDiscount = f5;
        this.itemUrl = str4;
        this.imageUrls = arrayList;
        this.itemTse = str5;
        this.itemCategory = str6;
        this.vipConfigurableProductList = list;
        this.label = str7;
        this.subLabel = str8;
        this.superAttributeCode = str9;
        this.itemQuantity = i2;
        this.selectedName = str10;
        this.selected = z2;
        this.parentId = str11;
        this.configurableSelected = z3;
        this.youPayConfigurable = f6;
    }

    /**
     * Gives every field its zero value: null for references, 0 for numbers and false for flags.
     * Gson uses a no-argument constructor when one exists, so any JSON key that is absent keeps
     * these values.
     */
    public MakeYourSetModel() {
        this(null, null, null, 0, 0.0f, 0.0f, false, 0.0f, 0.0f, 0.0f, null, null, null, null, null, null, null, null, 0, null, false, null, false, 0.0f);
    }

    /**
     * Returns 0 because no file descriptors are written into the Parcel.
     */
    public int describeContents() {
        return 0;
    }

    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof MakeYourSetModel) {
                MakeYourSetModel vipItem = (MakeYourSetModel) obj;
                // Floats are compared with Float.compare rather than ==, so NaN equals NaN while
                // 0.0f and -0.0f differ. This matches the Float.floatToIntBits values used in
                // hashCode, so equal objects always get equal hashes.
                if (!Intrinsics.areEqual(this.parentEntityId, vipItem.parentEntityId) || !Intrinsics.areEqual(this.itemName, vipItem.itemName) || !Intrinsics.areEqual(this.brandName, vipItem.brandName) || this.availableQuantity != vipItem.availableQuantity || Float.compare(this.retailPrice, vipItem.retailPrice) != 0 || Float.compare(this.ourPrice, vipItem.ourPrice) != 0 || this.isInStock != vipItem.isInStock || Float.compare(this.youPayPrice, vipItem.youPayPrice) != 0 || Float.compare(this.totalDiscount, vipItem.totalDiscount) != 0 || Float.compare(this.finalDiscount, vipItem.finalDiscount) != 0 || !Intrinsics.areEqual(this.itemUrl, vipItem.itemUrl) || !Intrinsics.areEqual(this.imageUrls, vipItem.imageUrls) || !Intrinsics.areEqual(this.itemTse, vipItem.itemTse) || !Intrinsics.areEqual(this.itemCategory, vipItem.itemCategory) || !Intrinsics.areEqual(this.vipConfigurableProductList, vipItem.vipConfigurableProductList) || !Intrinsics.areEqual(this.label, vipItem.label) || !Intrinsics.areEqual(this.subLabel, vipItem.subLabel) || !Intrinsics.areEqual(this.superAttributeCode, vipItem.superAttributeCode) || this.itemQuantity != vipItem.itemQuantity || !Intrinsics.areEqual(this.selectedName, vipItem.selectedName) || this.selected != vipItem.selected || !Intrinsics.areEqual(this.parentId, vipItem.parentId) || this.configurableSelected != vipItem.configurableSelected || Float.compare(this.youPayConfigurable, vipItem.youPayConfigurable) != 0) {
                    return false;
                }
                return true;
            }
            return false;
        }
        return true;
    }

    public int hashCode() {
        String str = this.parentEntityId;
        int i = 0;
        int hashCode = (str != null ? str.hashCode() : 0) * 31;
        String str2 = this.itemName;
        int hashCode2 = (hashCode + (str2 != null ? str2.hashCode() : 0)) * 31;
        String str3 = this.brandName;
        // Each field is folded in as hash*31 + fieldHash, in the same order equals checks them.
        // Nulls add 0 and floats add their raw bit pattern; for example, 1.0f adds 1065353216.
        int hashCode3 = (((((((hashCode2 + (str3 != null ? str3.hashCode() : 0)) * 31) + this.availableQuantity) * 31) + Float.floatToIntBits(this.retailPrice)) * 31) + Float.floatToIntBits(this.ourPrice)) * 31;
        boolean z = this.isInStock;
        if (z) {
            z = true;
        }
        // The stock flag adds 1 when true and 0 when false before the next multiplication by 31.
        int i2 = (((((((hashCode3 + (z ? 1 : 0)) * 31) + Float.floatToIntBits(this.youPayPrice)) * 31) + Float.floatToIntBits(this.totalDiscount)) * 31) + Float.floatToIntBits(this.finalDiscount)) * 31;
        String str4 = this.itemUrl;
        int hashCode4 = (i2 + (str4 != null ? str4.hashCode() : 0)) * 31;
        ArrayList<String> arrayList = this.imageUrls;
        int hashCode5 = (hashCode4 + (arrayList != null ? arrayList.hashCode() : 0)) * 31;
        String str5 = this.itemTse;
        int hashCode6 = (hashCode5 + (str5 != null ? str5.hashCode() : 0)) * 31;
        String str6 = this.itemCategory;
        int hashCode7 = (hashCode6 + (str6 != null ? str6.hashCode() : 0)) * 31;
        List<VipConfigurableProduct> list = this.vipConfigurableProductList;
        int hashCode8 = (hashCode7 + (list != null ? list.hashCode() : 0)) * 31;
        String str7 = this.label;
        int hashCode9 = (hashCode8 + (str7 != null ? str7.hashCode() : 0)) * 31;
        String str8 = this.subLabel;
        int hashCode10 = (hashCode9 + (str8 != null ? str8.hashCode() : 0)) * 31;
        String str9 = this.superAttributeCode;
        int hashCode11 = (((hashCode10 + (str9 != null ? str9.hashCode() : 0)) * 31) + this.itemQuantity) * 31;
        String str10 = this.selectedName;
        int hashCode12 = (hashCode11 + (str10 != null ? str10.hashCode() : 0)) * 31;
        boolean z2 = this.selected;
        if (z2) {
            z2 = true;
        }
        int i3 = (hashCode12 + (z2 ? 1 : 0)) * 31;
        String str11 = this.parentId;
        if (str11 != null) {
            i = str11.hashCode();
        }
        int i4 = (i3 + i) * 31;
        boolean z3 = this.configurableSelected;
        if (z3) {
            z3 = true;
        }
        return ((i4 + (z3 ? 1 : 0)) * 31) + Float.floatToIntBits(this.youPayConfigurable);
    }

    public String toString() {
        return new StringBuilder("MakeYourSetModel(parentEntityId=").append(this.parentEntityId).append(", itemName=").append(this.itemName).append(", brandName=").append(this.brandName).append(", availableQuantity=").append(this.availableQuantity).append(", retailPrice=").append(this.retailPrice).append(", ourPrice=").append(this.ourPrice).append(", isInStock=").append(this.isInStock).append(", youPayPrice=").append(this.youPayPrice).append(", totalDiscount=").append(this.totalDiscount).append(", finalDiscount=").append(this.finalDiscount).append(", itemUrl=").append(this.itemUrl).append(", imageUrls=").append(this.imageUrls).append(", itemTse=").append(this.itemTse).append(", itemCategory=").append(this.itemCategory).append(", vipConfigurableProductList=").append(this.vipConfigurableProductList).append(", label=").append(this.label).append(", subLabel=").append(this.subLabel).append(", superAttributeCode=").append(this.superAttributeCode).append(", itemQuantity=").append(this.itemQuantity).append(", selectedName=").append(this.selectedName).append(", selected=").append(this.selected).append(", parentId=").append(this.parentId).append(", configurableSelected=").append(this.configurableSelected).append(", youPayConfigurable=").append(this.youPayConfigurable).append(")").toString();
    }

    /**
     * Writes the fields in constructor order. Booleans go out as the ints 1 or 0, because the
     * reader turns any nonzero int back into true. The flags parameter is not read.
     */
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(this.parentEntityId);
        parcel.writeString(this.itemName);
        parcel.writeString(this.brandName);
        parcel.writeInt(this.availableQuantity);
        parcel.writeFloat(this.retailPrice);
        parcel.writeFloat(this.ourPrice);
        parcel.writeInt(this.isInStock ? 1 : 0);
        parcel.writeFloat(this.youPayPrice);
        parcel.writeFloat(this.totalDiscount);
        parcel.writeFloat(this.finalDiscount);
        parcel.writeString(this.itemUrl);
        // Each list is written as a presence int followed, when present, by its size and each
        // element. For example, ["a","b"] becomes 1, 2, "a", "b", while null becomes a single 0.
        // An empty list is written as 1, 0 and so comes back empty rather than null.
        ArrayList<String> arrayList = this.imageUrls;
        if (arrayList != null) {
            parcel.writeInt(1);
            parcel.writeInt(arrayList.size());
            Iterator it = arrayList.iterator();
            while (it.hasNext()) {
                parcel.writeString((String) it.next());
            }
        } else {
            parcel.writeInt(0);
        }
        parcel.writeString(this.itemTse);
        parcel.writeString(this.itemCategory);
        List<VipConfigurableProduct> list = this.vipConfigurableProductList;
        if (list != null) {
            parcel.writeInt(1);
            parcel.writeInt(list.size());
            // Each child writes itself into the same Parcel with flags 0, directly after the size,
            // so the reader can call VipConfigurableProduct.CREATOR that same number of times.
            for (VipConfigurableProduct vipConfigurableProduct : list) {
                vipConfigurableProduct.writeToParcel(parcel, 0);
            }
        } else {
            parcel.writeInt(0);
        }
        parcel.writeString(this.label);
        parcel.writeString(this.subLabel);
        parcel.writeString(this.superAttributeCode);
        parcel.writeInt(this.itemQuantity);
        parcel.writeString(this.selectedName);
        parcel.writeInt(this.selected ? 1 : 0);
        parcel.writeString(this.parentId);
        parcel.writeInt(this.configurableSelected ? 1 : 0);
        parcel.writeFloat(this.youPayConfigurable);
    }

    /**
     * Rebuilds a MakeYourSetModel by reading values in the exact order writeToParcel wrote them. A
     * single read out of place shifts every later value onto the wrong field.
     */
    public static final class MakeYourSetModelCreator implements Parcelable.Creator {

        public Object createFromParcel(Parcel parcel) {
            String readString = parcel.readString();
            String readString2 = parcel.readString();
            String readString3 = parcel.readString();
            int readInt = parcel.readInt();
            float readFloat = parcel.readFloat();
            float readFloat2 = parcel.readFloat();
            // Any nonzero int reads as true, which matches the 1 written for a set flag.
            boolean z = parcel.readInt() != 0;
            float readFloat3 = parcel.readFloat();
            float readFloat4 = parcel.readFloat();
            float readFloat5 = parcel.readFloat();
            String readString4 = parcel.readString();
            ArrayList arrayList = null;
            // A zero presence flag leaves the list null and skips reading a size. Otherwise the
            // count drives the loop, so a count of 2 reads exactly two strings.
            if (parcel.readInt() != 0) {
                int readInt2 = parcel.readInt();
                // The list is sized by the read count so it never needs to grow. The loop counts
                // down to 0, so a count of 0 yields an empty list.
                ArrayList arrayList2 = new ArrayList(readInt2);
                while (readInt2 != 0) {
                    arrayList2.add(parcel.readString());
                    readInt2--;
                }
                arrayList = arrayList2;
            }
            String readString5 = parcel.readString();
            String readString6 = parcel.readString();
            ArrayList arrayList3 = null;
            if (parcel.readInt() != 0) {
                int readInt3 = parcel.readInt();
                ArrayList arrayList4 = new ArrayList(readInt3);
                while (readInt3 != 0) {
                    // The cast is needed because the creator is raw-typed and returns Object.
                    arrayList4.add((VipConfigurableProduct) VipConfigurableProduct.CREATOR.createFromParcel(parcel));
                    readInt3--;
                }
                arrayList3 = arrayList4;
            }
            // The remaining reads are inline arguments. Java evaluates arguments left to right, so
            // they still happen in write order, from label through youPayConfigurable.
            return new MakeYourSetModel(readString, readString2, readString3, readInt, readFloat, readFloat2, z, readFloat3, readFloat4, readFloat5, readString4, arrayList, readString5, readString6, arrayList3, parcel.readString(), parcel.readString(), parcel.readString(), parcel.readInt(), parcel.readString(), parcel.readInt() != 0, parcel.readString(), parcel.readInt() != 0, parcel.readFloat());
        }

        /**
         * Supplies a typed array of length i for Parcel reads of arrays of this type.
         */
        public Object[] newArray(int i) {
            return new MakeYourSetModel[i];
        }
    }
}
