/*
 * Holds a filter URL and a navigate flag as a value object whose equality, hash and text form all
 * use exactly these two fields.
 */
package com.app.pepperfry.sorting_filtering.model;

import kotlin.jvm.internal.Intrinsics;

public final class FilterResultModel {


    /**
     * Mutable, unlike navigate; changing it after the object is put in a hash-based collection
     * changes its hashCode.
     */
    public String filterUrl;

    public final boolean navigate;


    public FilterResultModel(String filterUrl, boolean navigate
    ) {
        this.filterUrl = filterUrl;
        this.navigate = navigate;
    }


    public final boolean equals(Object obj) {

        if (this != obj) {
            if (obj instanceof FilterResultModel) {
                FilterResultModel filterResultModel = (FilterResultModel) obj;
                if (Intrinsics.areEqual(filterUrl, filterResultModel.filterUrl)) {
                    if (navigate == filterResultModel.navigate) {
                        return true;
                    }
                }
            }
            return false;
        }
        return true;
    }


    public final int hashCode() {

        int i = 0;

        String str = filterUrl;
        int hashCode;
        if (str != null) {
            hashCode = str.hashCode();
        } else {
            hashCode = 0;
        }

        // Combines as hash(filterUrl) * 31 plus 1 when navigate is true, else plus 0; a null URL
        // with navigate true hashes to 1.
        int i2 = hashCode * 31;


        if (navigate) {
            i = 1;
        }
        return i2 + i;
    }


    public final String toString() {
        return "FilterResultModel(filterURL=" + filterUrl
                + ", navigate=" + navigate + ")";
    }




}
