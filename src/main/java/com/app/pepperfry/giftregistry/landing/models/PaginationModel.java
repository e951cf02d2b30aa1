/*
 * Pairs a page link with its page number, read by Gson from the keys "link" and "p", and compares,
 * hashes and prints both values.
 */
package com.app.pepperfry.giftregistry.landing.models;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

public final class PaginationModel {
    @SerializedName("link")
    public String link;
    @SerializedName("p")
    private int page;

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof PaginationModel) {
                PaginationModel paginationModel = (PaginationModel) obj;
                // The int page is compared first with ==, then the link with null-safe equality.
                if (this.page == paginationModel.page && Intrinsics.areEqual((Object) this.link, (Object) paginationModel.link)) {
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
        // The page number leads the hash: page 2 with a null link gives 2*31 + 0 = 62.
        int i2 = this.page * 31;
        String str = this.link;
        if (str != null) {
            i = str.hashCode();
        } else {
            i = 0;
        }
        return i2 + i;
    }

    @Override
    public final String toString() {
        return "PaginationModel(page=" + this.page + ", link=" + this.link + ")";
    }
}
