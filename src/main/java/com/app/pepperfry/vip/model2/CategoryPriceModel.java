package com.app.pepperfry.vip.model2;

import kotlin.jvm.internal.Intrinsics;

/**
 * Pairs a category and a price string with a quantity, and compares instances by value over all
 * three. Category and price stay assignable, but quantity is final. The class carries no JSON key
 * annotations.
 */
public final class CategoryPriceModel {

    public String category;

    public String price;

    public final int quantity;

    public CategoryPriceModel(String str, String str2, int i) {
        this.category = str;
        this.price = str2;
        this.quantity = i;
    }

    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof CategoryPriceModel) {
                CategoryPriceModel categoryPriceModel = (CategoryPriceModel) obj;
                if (!Intrinsics.areEqual(this.category, categoryPriceModel.category) || !Intrinsics.areEqual(this.price, categoryPriceModel.price) || this.quantity != categoryPriceModel.quantity) {
                    return false;
                }
                return true;
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        String str = this.category;
        int i = 0;
        int hashCode = (str != null ? str.hashCode() : 0) * 31;
        String str2 = this.price;
        if (str2 != null) {
            i = str2.hashCode();
        }
        // The running value is multiplied by 31 before each next field is added. For a null
        // category, a null price and a quantity of 2, the result is ((0*31+0)*31)+2 = 2, so equal
        // inputs always give equal hashes.
        return ((hashCode + i) * 31) + this.quantity;
    }

    @Override
    public String toString() {
        return new StringBuilder("CategoryPriceModel(category=").append(this.category).append(", price=").append(this.price).append(", quantity=").append(this.quantity).append(")").toString();
    }
}
