/*
 * Holds one pagination entry: a page number from the key "p" and its link, both fixed once built,
 * with 0 and null as defaults. Equality and hash use both fields.
 */
package com.app.pepperfry.clip.model;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class PageLinkModel {
    @SerializedName("p")
    public final int pageNumber;
    @SerializedName("link")
    public final String link;

    private PageLinkModel() {
        this.pageNumber = 0;
        this.link = null;
    }

    @Override
    public final boolean equals(Object o) {
        if (this != o) {
            if (o instanceof PageLinkModel) {
                PageLinkModel pageLinkModel = (PageLinkModel) o;
                if ((this.pageNumber == pageLinkModel.pageNumber ? 1 : 0) != 0 && Intrinsics.areEqual(this.link, pageLinkModel.link)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int i = this.pageNumber * 31;
        String str = this.link;
        return i + (str != null ? str.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "PageLinkModel(pageNumber=" + this.pageNumber + ", url=" + this.link + ")";
    }
}
