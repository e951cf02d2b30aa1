/*
 * Represents a configurable product option that is decoded from JSON, passed between Android
 * components as a Parcelable, and compared by value. Options can nest: subAttributes holds child
 * options of the same type, and writeToParcel and ParcelCreator walk that tree recursively in the
 * same depth-first order. isSelected has no JSON key but still counts in equals, hashCode and the
 * parcel.
 */
package com.app.pepperfry.vip.model2;

import android.os.Parcel;
import android.os.Parcelable;

import com.app.pepperfry.network.annotation.ApiField;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class VipConfigurableProduct implements Parcelable {
    /**
     * Android looks up this static CREATOR to rebuild instances from a Parcel, and ParcelCreator
     * also calls it for each nested sub-attribute.
     */
    public static final Parcelable.Creator CREATOR = new ParcelCreator();
    @SerializedName("sku")
    public String sku = null;
    @SerializedName("is_in_stock")
    public boolean inStock = false;
    @SerializedName("qty")
    public int qty = 0;
    @SerializedName("super_attribute_code")
    public String superAttributeCode = null;
    @SerializedName("super_attribute_price")
    public float superAttributePrice = 0.0f;
    @SerializedName("entity_id")
    public String entityId = null;
    @SerializedName("sub_attributes")
    public List<VipConfigurableProduct> subAttributes = null;
    @SerializedName("you_pay_price")
    public float youPayPrice = 0.0f;
    @ApiField
    private boolean isSelected = false;

    /**
     * Delegates with the same defaults as the field initializers, giving null strings, zero
     * numbers and both flags false.
     */
    private VipConfigurableProduct() {
        this(null, false, 0, null, 0.0f, null, null, 0.0f, false);
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    /**
     * Floats are compared with Float.compare, so NaN equals NaN while 0.0f and -0.0f differ.
     * hashCode uses Float.floatToIntBits, which draws the same lines, so equal objects hash alike.
     * subAttributes compares as lists, element by element, recursing into this method.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof VipConfigurableProduct) {
                VipConfigurableProduct vIPConfigurableProductModel = (VipConfigurableProduct) obj;
                if (Intrinsics.areEqual(this.sku, vIPConfigurableProductModel.sku) && this.inStock == vIPConfigurableProductModel.inStock && this.qty == vIPConfigurableProductModel.qty && Intrinsics.areEqual(this.superAttributeCode, vIPConfigurableProductModel.superAttributeCode) && Float.compare(this.superAttributePrice, vIPConfigurableProductModel.superAttributePrice) == 0 && Intrinsics.areEqual(this.entityId, vIPConfigurableProductModel.entityId) && Intrinsics.areEqual(this.subAttributes, vIPConfigurableProductModel.subAttributes) && Float.compare(this.youPayPrice, vIPConfigurableProductModel.youPayPrice) == 0 && this.isSelected == vIPConfigurableProductModel.isSelected) {
                    return true;
                }
                return false;
            }
            return false;
        }
        return true;
    }

    /**
     * Folds the fields in declaration order with the 31 multiplier; booleans add 1 or 0 and floats
     * add their raw bits. With every field at its default the result is 0, and setting only
     * isSelected gives 1, because it is added last with no multiplication after it.
     */
    @Override
    public final int hashCode() {
        String str = this.sku;
        int i = 0;
        int hashCode = (str != null ? str.hashCode() : 0) * 31;
        int i2 = this.inStock ? 1 : 0;
        int i4 = (((hashCode + i2) * 31) + this.qty) * 31;
        String str2 = this.superAttributeCode;
        int hashCode2 = (((i4 + (str2 != null ? str2.hashCode() : 0)) * 31) + Float.floatToIntBits(this.superAttributePrice)) * 31;
        String str3 = this.entityId;
        int hashCode3 = (hashCode2 + (str3 != null ? str3.hashCode() : 0)) * 31;
        List<VipConfigurableProduct> list = this.subAttributes;
        if (list != null) {
            i = list.hashCode();
        }
        int floatToIntBits = (((hashCode3 + i) * 31) + Float.floatToIntBits(this.youPayPrice)) * 31;
        int i5 = this.isSelected ? 1 : 0;
        return floatToIntBits + i5;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("VIPConfigurableProductModel(sku=");
        sb.append(this.sku);
        sb.append(", inStock=");
        sb.append(this.inStock);
        sb.append(", qty=");
        sb.append(this.qty);
        sb.append(", attribute=");
        sb.append(this.superAttributeCode);
        sb.append(", additionalCost=");
        sb.append(this.superAttributePrice);
        sb.append(", childEntityId=");
        sb.append(this.entityId);
        sb.append(", subList=");
        sb.append(this.subAttributes);
        sb.append(", youPayPrice=");
        sb.append(this.youPayPrice);
        sb.append(", isSelected=");
        sb.append(this.isSelected);
        sb.append(")");
        return sb.toString();
    }

    /**
     * createFromParcel reads the fields in exactly this order, so any change here must be mirrored
     * there, or later fields will be read from the wrong bytes.
     */
    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(this.sku);
        // Flags travel as the ints 1 or 0 and are read back as true for any nonzero value.
        parcel.writeInt(this.inStock ? 1 : 0);
        parcel.writeInt(this.qty);
        parcel.writeString(this.superAttributeCode);
        parcel.writeFloat(this.superAttributePrice);
        parcel.writeString(this.entityId);
        List<VipConfigurableProduct> list = this.subAttributes;
        // A marker of 1 and then the size come before the children, while a 0 alone stands for
        // null, so null and an empty list survive the round trip as distinct values. For example,
        // two children are written as 1, 2 and then each child's full record inline.
        if (list != null) {
            parcel.writeInt(1);
            parcel.writeInt(list.size());
            for (VipConfigurableProduct subAttribute : list) {
                subAttribute.writeToParcel(parcel, 0);
            }
        } else {
            parcel.writeInt(0);
        }
        parcel.writeFloat(this.youPayPrice);
        parcel.writeInt(this.isSelected ? 1 : 0);
    }

    public VipConfigurableProduct(String sku, boolean inStock, int qty, String superAttributeCode, float superAttributePrice, String entityId, List<VipConfigurableProduct> subAttributes, float youPayPrice, boolean isSelected) {
        this.sku = sku;
        this.inStock = inStock;
        this.qty = qty;
        this.superAttributeCode = superAttributeCode;
        this.superAttributePrice = superAttributePrice;
        this.entityId = entityId;
        this.subAttributes = subAttributes;
        this.youPayPrice = youPayPrice;
        this.isSelected = isSelected;
    }

    public static final class ParcelCreator implements Parcelable.Creator {
        @Override
        public final Object createFromParcel(Parcel in) {
            String sku = in.readString();
            boolean inStock = in.readInt() != 0;
            int qty = in.readInt();
            String superAttributeCode = in.readString();
            float superAttributePrice = in.readFloat();
            String entityId = in.readString();
            ArrayList<VipConfigurableProduct> subAttributes;
            // a non-zero marker means a sub-attribute list follows
            if (in.readInt() != 0) {
                // count is used as the initial capacity, and the loop counts down to 0, reading
                // one full child record per pass through CREATOR, so nested lists rebuild
                // recursively.
                int count = in.readInt();
                subAttributes = new ArrayList<>(count);
                for (; count != 0; count--) {
                    subAttributes.add((VipConfigurableProduct) VipConfigurableProduct.CREATOR.createFromParcel(in));
                }
            } else {
                subAttributes = null;
            }
            float youPayPrice = in.readFloat();
            boolean isSelected = in.readInt() != 0;
            return new VipConfigurableProduct(sku, inStock, qty, superAttributeCode, superAttributePrice, entityId, subAttributes, youPayPrice, isSelected);
        }

        @Override
        public final Object[] newArray(int size) {
            return new VipConfigurableProduct[size];
        }
    }
}
