/*
 * Mutable holder for a write-to-us query: the user's name, email and phone, a reason, optional
 * type, order, product, comment and attached files, plus grvParam. The public no-argument
 * constructor starts the four checked strings as "" and every other field as null or zero. The
 * setters for the user fields reject null, but the public fields can also be written directly
 * without that check. equals, hashCode and toString cover every field, so two queries with the
 * same values compare equal.
 */
package com.app.pepperfry.writetous.query.model;

import kotlin.jvm.internal.Intrinsics;

import java.io.File;
import java.util.List;

public final class WriteToUsQueryModel {
    /**
     * The constructor and the three setters keep these user fields and reason non-null; direct
     * writes to the public fields are not checked.
     */
    public String userName;
    public String userEmail;
    public String userPhone;
    public String reason;
    public String type;
    public String subtype;
    public String orderId;
    public String product;
    public String productSku;
    public String comment;
    /**
     * Set separately from images; nothing here keeps it equal to the size of images.
     */
    public int totalFiles;
    public List<? extends File> images;
    public String grvParam;

    /**
     * Requires four non-null strings and resets every other field, so each new instance starts
     * from the same empty state.
     */
    private WriteToUsQueryModel(String str, String str2, String str3, String str4) {
        Intrinsics.checkParameterIsNotNull(str, "userName");
        Intrinsics.checkParameterIsNotNull(str2, "userEmail");
        Intrinsics.checkParameterIsNotNull(str3, "userPhone");
        Intrinsics.checkParameterIsNotNull(str4, "reason");
        this.userName = str;
        this.userEmail = str2;
        this.userPhone = str3;
        this.reason = str4;
        this.type = null;
        this.subtype = null;
        this.orderId = null;
        this.product = null;
        this.productSku = null;
        this.comment = null;
        this.totalFiles = 0;
        this.images = null;
        this.grvParam = null;
    }

    public final void setUserName(String userName) {
        // "<set-?>" is the parameter label reported when null is passed to any of the three
        // setters.
        Intrinsics.checkParameterIsNotNull(userName, "<set-?>");
        this.userName = userName;
    }

    public final void setUserEmail(String userEmail) {
        Intrinsics.checkParameterIsNotNull(userEmail, "<set-?>");
        this.userEmail = userEmail;
    }

    public final void setUserPhone(String userPhone) {
        Intrinsics.checkParameterIsNotNull(userPhone, "<set-?>");
        this.userPhone = userPhone;
    }

    public WriteToUsQueryModel() {
        // Empty strings satisfy the null checks of the private constructor.
        this("", "", "", "");
    }

    @Override
    public final boolean equals(Object obj) {
        // All thirteen fields must match; areEqual treats two nulls as equal, and images compares
        // the lists element by element in order.
        return this == obj || ((obj instanceof WriteToUsQueryModel) && Intrinsics.areEqual(this.userName, ((WriteToUsQueryModel) obj).userName) && Intrinsics.areEqual(this.userEmail, ((WriteToUsQueryModel) obj).userEmail) && Intrinsics.areEqual(this.userPhone, ((WriteToUsQueryModel) obj).userPhone) && Intrinsics.areEqual(this.reason, ((WriteToUsQueryModel) obj).reason) && Intrinsics.areEqual(this.type, ((WriteToUsQueryModel) obj).type) && Intrinsics.areEqual(this.subtype, ((WriteToUsQueryModel) obj).subtype) && Intrinsics.areEqual(this.orderId, ((WriteToUsQueryModel) obj).orderId) && Intrinsics.areEqual(this.product, ((WriteToUsQueryModel) obj).product) && Intrinsics.areEqual(this.productSku, ((WriteToUsQueryModel) obj).productSku) && Intrinsics.areEqual(this.comment, ((WriteToUsQueryModel) obj).comment) && this.totalFiles == ((WriteToUsQueryModel) obj).totalFiles && Intrinsics.areEqual(this.images, ((WriteToUsQueryModel) obj).images) && Intrinsics.areEqual(this.grvParam, ((WriteToUsQueryModel) obj).grvParam));
    }

    @Override
    public final int hashCode() {
        // Fields are folded in declaration order with multiplier 31, nulls as 0 and totalFiles as
        // its int value, so a fresh instance hashes to 0 because "" hashes to 0, and setting only
        // totalFiles to 1 gives 961.
        int i = 0;
        int hashCode = (this.userName != null ? this.userName.hashCode() : 0) * 31;
        int hashCode2 = this.userEmail != null ? this.userEmail.hashCode() : 0;
        hashCode = (31 * (hashCode + hashCode2)) + (this.userPhone != null ? this.userPhone.hashCode() : 0);
        hashCode = (31 * hashCode) + (this.reason != null ? this.reason.hashCode() : 0);
        hashCode = (31 * hashCode) + (this.type != null ? this.type.hashCode() : 0);
        hashCode = (31 * hashCode) + (this.subtype != null ? this.subtype.hashCode() : 0);
        hashCode = (31 * hashCode) + (this.orderId != null ? this.orderId.hashCode() : 0);
        hashCode = (31 * hashCode) + (this.product != null ? this.product.hashCode() : 0);
        hashCode = (31 * hashCode) + (this.productSku != null ? this.productSku.hashCode() : 0);
        // The trailing multiplication by 31 here, together with the one on the next step, gives
        // totalFiles the same weight it would have in a plain 31 × running hash + field fold.
        hashCode = ((31 * hashCode) + (this.comment != null ? this.comment.hashCode() : 0)) * 31;
        hashCode2 = this.totalFiles;
        i = (31 * (hashCode + hashCode2)) + (this.images != null ? this.images.hashCode() : 0);
        return (31 * i) + (this.grvParam != null ? this.grvParam.hashCode() : 0);
    }

    @Override
    public final String toString() {
        // images is printed through the list's own toString, and productSku is labelled
        // "productSKU".
        return "WriteToUsQueryModel(userName=" + this.userName + ", userEmail=" + this.userEmail + ", userPhone=" + this.userPhone + ", reason=" + this.reason + ", type=" + this.type + ", subtype=" + this.subtype + ", orderId=" + this.orderId + ", product=" + this.product + ", productSKU=" + this.productSku + ", comment=" + this.comment + ", totalFiles=" + this.totalFiles + ", images=" + this.images + ", grvParam=" + this.grvParam + ")";
    }
}
