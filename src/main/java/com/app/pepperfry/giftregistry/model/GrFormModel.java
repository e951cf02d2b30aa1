/*
 * Holds three GrUserModel entries: recipentDetail and two co-owners. All three are non-null after
 * construction, because the only public constructor supplies blank ones and both setters reject
 * null. The fields are public, though, so direct assignment skips those checks, and hashCode still
 * tolerates null fields. Equality and hashing delegate to GrUserModel's own methods.
 */
package com.app.pepperfry.giftregistry.model;

import kotlin.jvm.internal.Intrinsics;

public final class GrFormModel {

    public GrUserModel recipentDetail;

   public  GrUserModel firstCoOwner;

   public  GrUserModel secondCoOwner;

    /**
     * Rejects null for each of the three entries; only the no-argument constructor calls it.
     */
    private GrFormModel(GrUserModel recipentDetail, GrUserModel firstCoOwner, GrUserModel secondCoOwner) {
        Intrinsics.checkParameterIsNotNull(recipentDetail, "recipentDetail");
        Intrinsics.checkParameterIsNotNull(firstCoOwner, "firstCoOwner");
        Intrinsics.checkParameterIsNotNull(secondCoOwner, "secondCoOwner");
        this.recipentDetail = recipentDetail;
        this.firstCoOwner = firstCoOwner;
        this.secondCoOwner = secondCoOwner;
    }

    public GrFormModel() {
        this(new GrUserModel(), new GrUserModel(), new GrUserModel());
    }

    /**
     * Rejects null. recipentDetail has no setter and changes only through direct field assignment.
     */
    public final void setFirstCoOwner( GrUserModel grUserModel) {
        Intrinsics.checkParameterIsNotNull(grUserModel, "<set-?>");
        this.firstCoOwner = grUserModel;
    }

    public final void setSecondCoOwner( GrUserModel grUserModel) {
        Intrinsics.checkParameterIsNotNull(grUserModel, "<set-?>");
        this.secondCoOwner = grUserModel;
    }

    public String toString() {
        return "GRFormModel(recipentDetail=" + this.recipentDetail + ", firstCoOwner=" + this.firstCoOwner + ", secondCoOwner=" + this.secondCoOwner + ")";
    }

    /**
     * Three default entries each hash to 0, so a fresh form hashes to 0.
     */
    public int hashCode() {
        GrUserModel obj = this.recipentDetail;
        int iHashCode = (obj != null ? obj.hashCode() : 0) * 31;
        Object obj2 = this.firstCoOwner;
        int iHashCode2 = (iHashCode + (obj2 != null ? obj2.hashCode() : 0)) * 31;
        GrUserModel obj3 = this.secondCoOwner;
        return iHashCode2 + (obj3 != null ? obj3.hashCode() : 0);
    }

    public boolean equals(Object obj) {
        return this == obj || ((obj instanceof GrFormModel) && Intrinsics.areEqual(this.recipentDetail, (((GrFormModel) obj).recipentDetail)) && Intrinsics.areEqual(this.firstCoOwner, (((GrFormModel) obj).firstCoOwner)) && Intrinsics.areEqual(this.secondCoOwner, (((GrFormModel) obj).secondCoOwner)));
    }
}
