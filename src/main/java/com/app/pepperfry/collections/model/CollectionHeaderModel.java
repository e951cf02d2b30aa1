/*
 * Holds a collection's header as read by Gson: name, id, description, brand details, navigation
 * title, product list and listing titles. equals compares all eleven fields, including the list
 * and the nested model, and hashCode mixes the same fields. Two headers are therefore equal only
 * when every field and every product matches. brandId, brandUrl and url are private and have no
 * accessors in this class.
 */
package com.app.pepperfry.collections.model;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public final class CollectionHeaderModel {

  @SerializedName("name") public String name;
  /**
   * Mapped from the JSON key "id", not "collectionId".
   */
  @SerializedName("id") public String collectionId;
  @SerializedName("description") public String description;
  @SerializedName("brandId") private Integer brandId;
  @SerializedName("brandUrl") private String brandUrl;
  /**
   * Mapped from the singular key "productDetail"; list equality compares the items in order
   * through CollectionProductItemModel.equals.
   */
  @SerializedName("productDetail") public List<CollectionProductItemModel> productDetails;
  @SerializedName("url") private String url;
  @SerializedName("navTitle") public String navTitle;
  @SerializedName("brandName") public String brandName;
  @SerializedName("brandImage") public String brandImage;
  @SerializedName("productListing") public CollectionProductListingModel productListing;

  @Override public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof CollectionHeaderModel)) return false;

    CollectionHeaderModel that = (CollectionHeaderModel) o;

    if (!Intrinsics.areEqual((Object) name, (Object) that.name)) return false;
    if (!Intrinsics.areEqual((Object) collectionId, (Object) that.collectionId)) return false;
    if (!Intrinsics.areEqual((Object) description, (Object) that.description)) return false;
    if (!Intrinsics.areEqual(brandId, that.brandId)) return false;
    if (!Intrinsics.areEqual((Object) brandName, (Object) that.brandName)) return false;
    if (!Intrinsics.areEqual((Object) brandImage, (Object) that.brandImage)) return false;
    if (!Intrinsics.areEqual((Object) brandUrl, (Object) that.brandUrl)) return false;
    if (!Intrinsics.areEqual((Object) url, (Object) that.url)) return false;
    if (!Intrinsics.areEqual((Object) navTitle, (Object) that.navTitle)) return false;
    // List.equals compares length and then each item in order, so the same products in a different
    // order make two headers unequal.
    if (!Intrinsics.areEqual(productDetails, that.productDetails)) return false;
    return Intrinsics.areEqual(productListing, that.productListing);
  }

  @Override public int hashCode() {
    // Each step multiplies by 31 and adds the next field's hash, with null counted as 0. With only
    // name "a" set, the result starts at 97 and is multiplied by 31 ten times, wrapping past the
    // int range, which is harmless for hashing.
    int result = name != null ? name.hashCode() : 0;
    result = 31 * result + (collectionId != null ? collectionId.hashCode() : 0);
    result = 31 * result + (description != null ? description.hashCode() : 0);
    result = 31 * result + (brandId != null ? brandId.hashCode() : 0);
    result = 31 * result + (brandName != null ? brandName.hashCode() : 0);
    result = 31 * result + (brandImage != null ? brandImage.hashCode() : 0);
    result = 31 * result + (brandUrl != null ? brandUrl.hashCode() : 0);
    result = 31 * result + (url != null ? url.hashCode() : 0);
    result = 31 * result + (navTitle != null ? navTitle.hashCode() : 0);
    result = 31 * result + (productDetails != null ? productDetails.hashCode() : 0);
    result = 31 * result + (productListing != null ? productListing.hashCode() : 0);
    return result;
  }

  @Override public String toString() {
    return "CollectionHeaderModel(name=" + name +
        ", collectionId=" + collectionId +
        ", description=" + description +
        ", brandId=" + brandId +
        ", brandName=" + brandName +
        ", brandImage=" + brandImage +
        ", brandUrl=" + brandUrl +
        ", url=" + url +
        ", navTitle=" + navTitle +
        ", productDetail=" + productDetails +
        ", productListingModel=" + productListing +
        ")";
  }
}
