/*
 * Holds the reply to a pincode check, decoded by Gson with each field bound to the JSON key in its
 * @SerializedName, and gives it value semantics. equals, hashCode and toString each cover all
 * fifteen fields, so two replies with the same content compare equal and hash alike. The nested
 * StudioDetailOnVip compares through that class's own methods. The featured-product list,
 * KeralaModel and ServiceList rely on their own types' equals and hashCode. A field whose key is
 * absent from the JSON keeps its initializer: null for references and 0 for qty.
 */
package com.app.pepperfry.vip.model2;

import com.app.pepperfry.clip.model.FeaturedProduct;
import com.app.pepperfry.data.model.ServiceList;
import com.app.pepperfry.data.api.model.KeralaModel;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class PinCodeResponse {
    /**
     * qty is the only primitive field, so a missing key leaves it at 0 rather than null; equals
     * checks it with == and hashCode adds it directly.
     */
    @SerializedName("qty")
    public int qty = 0;
    @SerializedName("is_cbc")
    private String isCbc = null;
    @SerializedName("is_partpay")
    private String isPartpay = null;
    @SerializedName("delivery_date")
    private String deliveryDate = null;
    @SerializedName("serviceable")
    public String serviceable = null;
    @SerializedName("assembly")
    private String assembly = null;
    @SerializedName("new_delivery_date")
    public String newDeliveryDate = null;
    @SerializedName("cod")
    private String cod = null;
    @SerializedName("studio_details")
    private StudioDetailOnVip studioDetails = null;
    @SerializedName("keralaText")
    private String keralaText = null;
    @SerializedName("keralaModal")
    private KeralaModel keralaModal = null;
    @SerializedName("serviceList")
    public ServiceList serviceList = null;
    @SerializedName("serviceable_qty_message")
    public String serviceableQtyMessage = null;
    @SerializedName("featured_products")
    public List<FeaturedProduct> featuredProducts = null;
    @SerializedName("pincode")
    public String pincode = null;

    /**
     * Intrinsics.areEqual is a null-safe equals, so two null fields count as equal. The check is
     * split into two nested ifs, and both must pass: first the eleven fields from isCbc to
     * serviceList, then qty, serviceableQtyMessage, featuredProducts and pincode. A new field must
     * be added here and in hashCode together, or equal objects could hash differently.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof PinCodeResponse) {
                PinCodeResponse pinCodeResponse = (PinCodeResponse) obj;
                if (Intrinsics.areEqual(this.isCbc, pinCodeResponse.isCbc) && Intrinsics.areEqual(this.isPartpay, pinCodeResponse.isPartpay) && Intrinsics.areEqual(this.deliveryDate, pinCodeResponse.deliveryDate) && Intrinsics.areEqual(this.serviceable, pinCodeResponse.serviceable) && Intrinsics.areEqual(this.assembly, pinCodeResponse.assembly) && Intrinsics.areEqual(this.newDeliveryDate, pinCodeResponse.newDeliveryDate) && Intrinsics.areEqual(this.cod, pinCodeResponse.cod) && Intrinsics.areEqual(this.studioDetails, pinCodeResponse.studioDetails) && Intrinsics.areEqual(this.keralaText, pinCodeResponse.keralaText) && Intrinsics.areEqual(this.keralaModal, pinCodeResponse.keralaModal) && Intrinsics.areEqual(this.serviceList, pinCodeResponse.serviceList)) {
                    if (this.qty == pinCodeResponse.qty && Intrinsics.areEqual(this.serviceableQtyMessage, pinCodeResponse.serviceableQtyMessage) && Intrinsics.areEqual(this.featuredProducts, pinCodeResponse.featuredProducts) && Intrinsics.areEqual(this.pincode, pinCodeResponse.pincode)) {
                        return true;
                    }
                    return false;
                }
                return false;
            }
            return false;
        }
        return true;
    }

    /**
     * Folds each field into a running total with the multiply-by-31 scheme, and a null field adds
     * 0. The fold order differs from declaration order because qty comes in after serviceList.
     * With every reference null and qty 1, the result is 31 cubed, 29791, since three more
     * multiplications follow qty. Overflow wraps silently.
     */
    @Override
    public final int hashCode() {
        String str = this.isCbc;
        int i = 0;
        int hashCode = (str != null ? str.hashCode() : 0) * 31;
        String str2 = this.isPartpay;
        int hashCode2 = (hashCode + (str2 != null ? str2.hashCode() : 0)) * 31;
        String str3 = this.deliveryDate;
        int hashCode3 = (hashCode2 + (str3 != null ? str3.hashCode() : 0)) * 31;
        String str4 = this.serviceable;
        int hashCode4 = (hashCode3 + (str4 != null ? str4.hashCode() : 0)) * 31;
        String str5 = this.assembly;
        int hashCode5 = (hashCode4 + (str5 != null ? str5.hashCode() : 0)) * 31;
        String str6 = this.newDeliveryDate;
        int hashCode6 = (hashCode5 + (str6 != null ? str6.hashCode() : 0)) * 31;
        String str7 = this.cod;
        int hashCode7 = (hashCode6 + (str7 != null ? str7.hashCode() : 0)) * 31;
        StudioDetailOnVip studioDetailOnVip = this.studioDetails;
        int hashCode8 = (hashCode7 + (studioDetailOnVip != null ? studioDetailOnVip.hashCode() : 0)) * 31;
        String str8 = this.keralaText;
        int hashCode9 = (hashCode8 + (str8 != null ? str8.hashCode() : 0)) * 31;
        KeralaModel keralaModel = this.keralaModal;
        int hashCode10 = (hashCode9 + (keralaModel != null ? keralaModel.hashCode() : 0)) * 31;
        ServiceList serviceList2 = this.serviceList;
        int hashCode11 = (((hashCode10 + (serviceList2 != null ? serviceList2.hashCode() : 0)) * 31) + this.qty) * 31;
        String str9 = this.serviceableQtyMessage;
        int hashCode12 = (hashCode11 + (str9 != null ? str9.hashCode() : 0)) * 31;
        List<FeaturedProduct> list = this.featuredProducts;
        int hashCode13 = (hashCode12 + (list != null ? list.hashCode() : 0)) * 31;
        String str10 = this.pincode;
        if (str10 != null) {
            i = str10.hashCode();
        }
        return hashCode13 + i;
    }

    /**
     * Some labels differ from the field names, such as PinCodeResponseModel for the class,
     * studioDetailOnVipModel, servicableQtyMsg and forPincode, so search logs by these labels.
     * Null fields print as the word null through StringBuilder.append.
     */
    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("PinCodeResponseModel(isCbc=");
        sb.append(this.isCbc);
        sb.append(", isPartpay=");
        sb.append(this.isPartpay);
        sb.append(", deliveryDate=");
        sb.append(this.deliveryDate);
        sb.append(", serviceable=");
        sb.append(this.serviceable);
        sb.append(", assembly=");
        sb.append(this.assembly);
        sb.append(", newDeliveryDate=");
        sb.append(this.newDeliveryDate);
        sb.append(", cod=");
        sb.append(this.cod);
        sb.append(", studioDetailOnVipModel=");
        sb.append(this.studioDetails);
        sb.append(", keralaText=");
        sb.append(this.keralaText);
        sb.append(", keralaModel=");
        sb.append(this.keralaModal);
        sb.append(", serviceList=");
        sb.append(this.serviceList);
        sb.append(", qty=");
        sb.append(this.qty);
        sb.append(", servicableQtyMsg=");
        sb.append(this.serviceableQtyMessage);
        sb.append(", featuredProducts=");
        sb.append(this.featuredProducts);
        sb.append(", forPincode=");
        sb.append(this.pincode);
        sb.append(")");
        return sb.toString();
    }
}
