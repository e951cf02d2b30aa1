/*
 * Gathers each section of the gift-registry landing response into one object that Gson fills from
 * the annotated JSON keys. These are the header and banner strings, three LinkAction buttons, two
 * StepsModel blocks, occasions, inspirations, registries and two DialogModel texts. Equality and
 * hashing delegate to each section's own value-based equals and hashCode, so two landing models
 * are equal only when every nested field and list matches. A section missing from the JSON stays
 * null; it counts as 0 in the hash and as equal to another null.
 */
package com.app.pepperfry.giftregistry.landing.models;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

public final class GRLandingModel {
    @SerializedName("header")
    public String header;
    @SerializedName("banner_image")
    public String bannerImage;
    /**
     * The same LinkAction type serves create_button, find_registry and faq, and its text field
     * also accepts a "header" key.
     */
    @SerializedName("create_button")
    public LinkAction createButton;
    @SerializedName("find_registry")
    public LinkAction findRegistry;
    /**
     * guide and steps share the StepsModel shape and differ only by JSON key.
     */
    @SerializedName("guide")
    public StepsModel guide;
    @SerializedName("steps")
    public StepsModel steps;
    @SerializedName("faq")
    public LinkAction faq;
    @SerializedName("occasions")
    public OccasionsModel occasions;
    @SerializedName("get_inspired")
    public GRInspirationModel inspirations;
    @SerializedName("registries")
    public RegistriesModel registries;
    @SerializedName("close_dialog")
    public DialogModel closeDialog;
    /**
     * closeDialog and unfollowDialog share the DialogModel shape of header and subheader texts.
     */
    @SerializedName("unfollow_dialog")
    public DialogModel unfollowDialog;

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof GRLandingModel) {
                GRLandingModel gRLandingModel = (GRLandingModel) obj;
                // Fields are checked in declaration order with Intrinsics.areEqual. It returns
                // true for two nulls and otherwise calls the left value's equals, which recurses
                // into the nested models.
                if (Intrinsics.areEqual((Object) this.header, (Object) gRLandingModel.header) && Intrinsics.areEqual((Object) this.bannerImage, (Object) gRLandingModel.bannerImage) && Intrinsics.areEqual((Object) this.createButton, (Object) gRLandingModel.createButton) && Intrinsics.areEqual((Object) this.findRegistry, (Object) gRLandingModel.findRegistry) && Intrinsics.areEqual((Object) this.guide, (Object) gRLandingModel.guide) && Intrinsics.areEqual((Object) this.steps, (Object) gRLandingModel.steps) && Intrinsics.areEqual((Object) this.faq, (Object) gRLandingModel.faq) && Intrinsics.areEqual((Object) this.occasions, (Object) gRLandingModel.occasions) && Intrinsics.areEqual((Object) this.inspirations, (Object) gRLandingModel.inspirations) && Intrinsics.areEqual((Object) this.registries, (Object) gRLandingModel.registries) && Intrinsics.areEqual((Object) this.closeDialog, (Object) gRLandingModel.closeDialog) && Intrinsics.areEqual((Object) this.unfollowDialog, (Object) gRLandingModel.unfollowDialog)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int i;
        int i2;
        int i3;
        int i4;
        int i5;
        int i6;
        int i7;
        int i8;
        int i9;
        int i10;
        int i11;
        int i12;
        String str = this.header;
        if (str != null) {
            i = str.hashCode();
        } else {
            i = 0;
        }
        // The hash is a 31-based chain over the twelve fields in declaration order, with each null
        // field adding 0. With only header set to "a", the result is 97 multiplied by 31 eleven
        // times, and int overflow wraps silently.
        int i14 = i * 31;
        String str2 = this.bannerImage;
        if (str2 != null) {
            i2 = str2.hashCode();
        } else {
            i2 = 0;
        }
        int i15 = (i14 + i2) * 31;
        LinkAction linkAction = this.createButton;
        if (linkAction != null) {
            i3 = linkAction.hashCode();
        } else {
            i3 = 0;
        }
        int i16 = (i15 + i3) * 31;
        LinkAction linkAction2 = this.findRegistry;
        if (linkAction2 != null) {
            i4 = linkAction2.hashCode();
        } else {
            i4 = 0;
        }
        int i17 = (i16 + i4) * 31;
        StepsModel stepsModel = this.guide;
        if (stepsModel != null) {
            i5 = stepsModel.hashCode();
        } else {
            i5 = 0;
        }
        int i18 = (i17 + i5) * 31;
        StepsModel stepsModel2 = this.steps;
        if (stepsModel2 != null) {
            i6 = stepsModel2.hashCode();
        } else {
            i6 = 0;
        }
        int i19 = (i18 + i6) * 31;
        LinkAction linkAction3 = this.faq;
        if (linkAction3 != null) {
            i7 = linkAction3.hashCode();
        } else {
            i7 = 0;
        }
        int i20 = (i19 + i7) * 31;
        OccasionsModel occasionsModel = this.occasions;
        if (occasionsModel != null) {
            i8 = occasionsModel.hashCode();
        } else {
            i8 = 0;
        }
        int i21 = (i20 + i8) * 31;
        GRInspirationModel gRInspirationModel = this.inspirations;
        if (gRInspirationModel != null) {
            i9 = gRInspirationModel.hashCode();
        } else {
            i9 = 0;
        }
        int i22 = (i21 + i9) * 31;
        RegistriesModel registriesModel = this.registries;
        if (registriesModel != null) {
            i10 = registriesModel.hashCode();
        } else {
            i10 = 0;
        }
        int i23 = (i22 + i10) * 31;
        DialogModel dialogModel = this.closeDialog;
        if (dialogModel != null) {
            i11 = dialogModel.hashCode();
        } else {
            i11 = 0;
        }
        int i24 = (i23 + i11) * 31;
        DialogModel dialogModel2 = this.unfollowDialog;
        if (dialogModel2 != null) {
            i12 = dialogModel2.hashCode();
        } else {
            i12 = 0;
        }
        return i24 + i12;
    }

    @Override
    public final String toString() {
        // Nested models print through their own toString, so this line expands the whole tree,
        // including every list element.
        return "GRLandingModel(header=" + this.header + ", bannerImage=" + this.bannerImage + ", createButton=" + this.createButton + ", findRegistry=" + this.findRegistry + ", guide=" + this.guide + ", steps=" + this.steps + ", faq=" + this.faq + ", occasions=" + this.occasions + ", inspirations=" + this.inspirations + ", registries=" + this.registries + ", closeDialog=" + this.closeDialog + ", unfollowDialog=" + this.unfollowDialog + ")";
    }
}
