/*
 * Holds one collection page as read by Gson: product count, current and reset urls, header and
 * footer, keys, filter and sort options, page links, products and other collections. showNoData
 * carries no SerializedName annotation. equals and hashCode include it along with every other
 * field, so two pages that differ only in that flag are unequal.
 */
package com.app.pepperfry.collections.model;

import kotlin.jvm.internal.Intrinsics;

import com.app.pepperfry.brandclip.BrandClipKeyModel;
import com.app.pepperfry.clip.model.ClipFilterContentModel;
import com.app.pepperfry.clip.model.ClipItem;
import com.app.pepperfry.clip.model.PageLinkModel;
import com.app.pepperfry.clip.model.SortingContentModel;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public final class CollectionModel {

  /**
   * A primitive int, so it is 0 rather than null when its key is absent; equals compares it with
   * != and hashCode starts from it.
   */
  @SerializedName("total_product_count") public int totalProductCount;
  /**
   * A Boolean object, so it stays null when its key is absent, and areEqual treats null and false
   * as different.
   */
  @SerializedName("save_response") private Boolean saveResponse;
  @SerializedName("current_url") public String currentUrl;
  @SerializedName("reset_url") public String resetUrl;
  @SerializedName("collectionHeader") public CollectionHeaderModel collectionHeader;
  @SerializedName("collectionFooter") private CollectionFooterModel collectionFooter;
  @SerializedName("keys") private BrandClipKeyModel keys;
  @SerializedName("filter_content") public ClipFilterContentModel filterContent;
  @SerializedName("page_link") public List<PageLinkModel> pageLink;
  @SerializedName("products") public List<ClipItem> products;
  @SerializedName("sort_content") public List<SortingContentModel> sortContent;
  @SerializedName("otherCollections") public OtherCollectionDataModel otherCollections;

  public boolean showNoData;

  @Override public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof CollectionModel)) return false;

    CollectionModel that = (CollectionModel) o;

    if (totalProductCount != that.totalProductCount) return false;
    if (!Intrinsics.areEqual(saveResponse, that.saveResponse)) return false;
    if (!Intrinsics.areEqual((Object) currentUrl, (Object) that.currentUrl)) return false;
    if (!Intrinsics.areEqual((Object) resetUrl, (Object) that.resetUrl)) return false;
    if (!Intrinsics.areEqual(collectionHeader, that.collectionHeader)) return false;
    if (!Intrinsics.areEqual(collectionFooter, that.collectionFooter)) return false;
    if (!Intrinsics.areEqual(keys, that.keys)) return false;
    if (!Intrinsics.areEqual(filterContent, that.filterContent)) return false;
    if (!Intrinsics.areEqual(pageLink, that.pageLink)) return false;
    // products, pageLink and sortContent are compared as whole lists in order, so any reordering
    // makes pages unequal, and long product lists make the check costly.
    if (!Intrinsics.areEqual(products, that.products)) return false;
    if (!Intrinsics.areEqual(sortContent, that.sortContent)) return false;
    if (!Intrinsics.areEqual(otherCollections, that.otherCollections)) return false;
    // Equality also needs a matching showNoData, so toggling only that flag makes a page differ
    // from a copy with the same server data.
    return showNoData == that.showNoData;
  }

  @Override public int hashCode() {
    int result = totalProductCount;
    result = 31 * result + (saveResponse != null ? saveResponse.hashCode() : 0);
    result = 31 * result + (currentUrl != null ? currentUrl.hashCode() : 0);
    result = 31 * result + (resetUrl != null ? resetUrl.hashCode() : 0);
    result = 31 * result + (collectionHeader != null ? collectionHeader.hashCode() : 0);
    result = 31 * result + (collectionFooter != null ? collectionFooter.hashCode() : 0);
    result = 31 * result + (keys != null ? keys.hashCode() : 0);
    result = 31 * result + (filterContent != null ? filterContent.hashCode() : 0);
    result = 31 * result + (pageLink != null ? pageLink.hashCode() : 0);
    result = 31 * result + (products != null ? products.hashCode() : 0);
    result = 31 * result + (sortContent != null ? sortContent.hashCode() : 0);
    result = 31 * result + (otherCollections != null ? otherCollections.hashCode() : 0);
    // The flag adds 1 or 0 as the last term; two pages equal except for showNoData true versus
    // false get hashes exactly one apart.
    result = 31 * result + (showNoData ? 1 : 0);
    return result;
  }

  @Override public String toString() {
    // The labels collectionHeaderModel, collectionFooterModel and otherCollectionDataModel differ
    // from the field names, so logs show those labels instead.
    return "CollectionModel(totalProductCount=" + totalProductCount +
        ", saveResponse=" + saveResponse +
        ", currentUrl=" + currentUrl +
        ", resetUrl=" + resetUrl +
        ", collectionHeaderModel=" + collectionHeader +
        ", collectionFooterModel=" + collectionFooter +
        ", keys=" + keys +
        ", filterContent=" + filterContent +
        ", pageLink=" + pageLink +
        ", products=" + products +
        ", sortContent=" + sortContent +
        ", otherCollectionDataModel=" + otherCollections +
        ", showNoData=" + showNoData +
        ")";
  }
}
