/*
 * Holds the gift card preview content Gson reads: title, heading, content and image strings, a
 * carousel list, and nested inclusions, issued-by and footer models. equals compares all eight
 * fields null-safely in declaration order, and hashCode folds them in that order. Equal objects
 * therefore hash alike wherever the nested models follow the same rule, as InclusionsModel and
 * IssuesByModel do.
 */
package com.app.pepperfry.giftcard.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class PreviewResponse {

    @SerializedName("title")
    public String title;

    @SerializedName("heading")
    public String heading;

    @SerializedName("content")
    public String content;

    @SerializedName("image")
    public String image;

    /**
     * List equality depends on order, so the same carousel entries in another order make two
     * responses unequal.
     */
    @SerializedName("carousel")
    public List<String> carousel;

    @SerializedName("inclusions")
    public InclusionsModel inclusions;

    @SerializedName("issued_by")
    public IssuesByModel issuedBy;

    /**
     * Typed as UrlModel, though toString prints it as footerModel.
     */
    @SerializedName("footer")
    public UrlModel footer;

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof PreviewResponse) {
                PreviewResponse previewResponse = (PreviewResponse) obj;
                // InclusionsModel and IssuesByModel compare their own fields, so this check
                // reaches down into their heading, content list, text and image.
                if (Intrinsics.areEqual((Object) this.title, (Object) previewResponse.title) && Intrinsics.areEqual((Object) this.heading, (Object) previewResponse.heading) && Intrinsics.areEqual((Object) this.content, (Object) previewResponse.content) && Intrinsics.areEqual((Object) this.image, (Object) previewResponse.image) && Intrinsics.areEqual(this.carousel, previewResponse.carousel) && Intrinsics.areEqual(this.inclusions, previewResponse.inclusions) && Intrinsics.areEqual(this.issuedBy, previewResponse.issuedBy) && Intrinsics.areEqual(this.footer, previewResponse.footer)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The locals hashCode and hashCode2 swap roles midway, but each step takes the previous
        // sum times 31, plus the next field's hash or 0. With only footer set, the result is
        // footer's hash. With only title set, it is title's hash times 31 to the seventh power,
        // wrapping on overflow.
        int i = 0;
        int hashCode = (this.title != null ? this.title.hashCode() : 0) * 31;
        String str = this.heading;
        int hashCode2 = ((str != null ? str.hashCode() : 0) + hashCode) * 31;
        str = this.content;
        hashCode2 = ((str != null ? str.hashCode() : 0) + hashCode2) * 31;
        str = this.image;
        hashCode = ((str != null ? str.hashCode() : 0) + hashCode2) * 31;
        List<String> list = this.carousel;
        hashCode2 = ((list != null ? list.hashCode() : 0) + hashCode) * 31;
        InclusionsModel inclusionsModel = this.inclusions;
        hashCode2 = ((inclusionsModel != null ? inclusionsModel.hashCode() : 0) + hashCode2) * 31;
        IssuesByModel issuesByModel = this.issuedBy;
        hashCode2 = ((issuesByModel != null ? issuesByModel.hashCode() : 0) + hashCode2) * 31;
        UrlModel urlModel = this.footer;
        if (urlModel != null) {
            i = urlModel.hashCode();
        }
        return hashCode2 + i;
    }

    @Override
    public final String toString() {
        // Printed under the label PreviewModel, with the nested models shown as inclusionsModel,
        // issuedByModel and footerModel.
        return "PreviewModel(title=" + this.title + ", heading=" + this.heading + ", content=" + this.content + ", image=" + this.image + ", carousel=" + this.carousel + ", inclusionsModel=" + this.inclusions + ", issuedByModel=" + this.issuedBy + ", footerModel=" + this.footer + ")";
    }
}
