/*
 * Holds one product of a collection as read by Gson, and can be passed through a Parcel.
 * writeToParcel writes nine strings in a fixed order, and ProductItemCreator reads them back in
 * that order into the nine-argument constructor. That constructor's parameter order differs from
 * the field declaration order, so the write order, the read order and the parameter order must all
 * stay in step. tileSize takes no part in equals, hashCode, toString or parcelling, so it is never
 * compared and comes back null after a parcel round trip.
 */
package com.app.pepperfry.collections.model;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

public final class CollectionProductItemModel implements Parcelable {

  @SerializedName("entity_id") public String entityId;
  @SerializedName("name") public String name;
  @SerializedName("price") public String price;
  @SerializedName("special_price") private String specialPrice;
  @SerializedName("you_save") private String youSave;
  @SerializedName("image") public String image;
  @SerializedName("product_url") public String productUrl;
  @SerializedName("tse") public String tse;
  @SerializedName("url") public String url;
  @SerializedName("tile_size") public String tileSize;

  public CollectionProductItemModel(final String entityId, final String name, final String price, final String image,
      final String productUrl, final String tse, final String url, final String specialPrice,
      final String youSave) {
    this.entityId = entityId;
    this.name = name;
    this.price = price;
    this.image = image;
    this.productUrl = productUrl;
    this.tse = tse;
    this.url = url;
    this.specialPrice = specialPrice;
    this.youSave = youSave;
  }

  /**
   * Leaves every field null; with a no-argument constructor present, Gson can create the object
   * before filling in the mapped fields.
   */
  public CollectionProductItemModel() {
  }

  @Override public int describeContents() {
    // 0 states that the parcel holds no file descriptors.
    return 0;
  }

  @Override public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof CollectionProductItemModel)) return false;

    CollectionProductItemModel that = (CollectionProductItemModel) o;

    if (!Intrinsics.areEqual((Object) entityId, (Object) that.entityId)) return false;
    if (!Intrinsics.areEqual((Object) name, (Object) that.name)) return false;
    if (!Intrinsics.areEqual((Object) price, (Object) that.price)) return false;
    if (!Intrinsics.areEqual((Object) image, (Object) that.image)) return false;
    if (!Intrinsics.areEqual((Object) productUrl, (Object) that.productUrl)) return false;
    if (!Intrinsics.areEqual((Object) tse, (Object) that.tse)) return false;
    if (!Intrinsics.areEqual((Object) url, (Object) that.url)) return false;
    if (!Intrinsics.areEqual((Object) specialPrice, (Object) that.specialPrice)) return false;
    return Intrinsics.areEqual((Object) youSave, (Object) that.youSave);
  }

  @Override public int hashCode() {
    int result = entityId != null ? entityId.hashCode() : 0;
    result = 31 * result + (name != null ? name.hashCode() : 0);
    result = 31 * result + (price != null ? price.hashCode() : 0);
    result = 31 * result + (image != null ? image.hashCode() : 0);
    result = 31 * result + (productUrl != null ? productUrl.hashCode() : 0);
    result = 31 * result + (tse != null ? tse.hashCode() : 0);
    result = 31 * result + (url != null ? url.hashCode() : 0);
    result = 31 * result + (specialPrice != null ? specialPrice.hashCode() : 0);
    result = 31 * result + (youSave != null ? youSave.hashCode() : 0);
    return result;
  }

  @Override public String toString() {
    return "CollectionProductItemModel(id=" + entityId +
        ", name=" + name +
        ", price=" + price +
        ", image=" + image +
        ", product_url=" + productUrl +
        ", tse=" + tse +
        ", url=" + url +
        ", specialPrice=" + specialPrice +
        ", youSave=" + youSave +
        ")";
  }

  @Override public void writeToParcel(final Parcel parcel, final int flags) {
    Intrinsics.checkParameterIsNotNull(parcel, "parcel");
    // This order is the read order in createFromParcel, from entityId first to youSave ninth.
    // Every value is a plain string, so swapping two writes would silently swap those two values
    // on the reading side.
    parcel.writeString(entityId);
    parcel.writeString(name);
    parcel.writeString(price);
    parcel.writeString(image);
    parcel.writeString(productUrl);
    parcel.writeString(tse);
    parcel.writeString(url);
    parcel.writeString(specialPrice);
    parcel.writeString(youSave);
  }

  public static final class ProductItemCreator implements Creator {
    @Override public final Object createFromParcel(final Parcel parcel) {
      Intrinsics.checkParameterIsNotNull(parcel, "in");
      // Reads nine strings in constructor order; for an item written with price "10" and image
      // "a.jpg", the third read puts "10" into price and the fourth puts "a.jpg" into image.
      return new CollectionProductItemModel(parcel.readString(), parcel.readString(), parcel.readString(),
          parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(),
          parcel.readString());
    }

    @Override public final Object[] newArray(final int i) {
      // Returns a typed array of size i with every slot null, used when a parcel holds an array of
      // these items.
      return new CollectionProductItemModel[i];
    }
  }

  /**
   * Android finds the creator through this public static field by the name CREATOR, so the field
   * must keep that name.
   */
  public static final Parcelable.Creator CREATOR = new ProductItemCreator();
}
