/*
 * Gson-filled value holding a buying guide's title and url, with text form, hash and equality over
 * both fields.
 */
package com.app.pepperfry.clip.model;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class BuyingGuideModel {
    @SerializedName("title")
    public final String title = null;

    @SerializedName("url")
    public final String url = null;

    private BuyingGuideModel() {
    }


    @Override
    public final String toString() {
        return "BuyingGuideModel(title=" + this.title + ", url=" + this.url + ")";
    }

    @Override
    public final int hashCode() {
      // Combines both fields with 31, null as 0: with both null the hash is 0; with only url set
      // it is url.hashCode().
      int result = this.title != null ? this.title.hashCode() : 0;
      result = 31 * result + (this.url != null ? this.url.hashCode() : 0);
      return result;
    }

    @Override
    public final boolean equals(Object other) {
      // The same instance is equal at once; otherwise only another BuyingGuideModel with null-safe
      // equal title and url.
      if (this != other) {
        if (other instanceof BuyingGuideModel) {
          BuyingGuideModel model = (BuyingGuideModel) other;
          if (Intrinsics.areEqual(this.title, model.title) && Intrinsics.areEqual(this.url, model.url)) {
            return true;
          }
        }
        return false;
      }
      return true;
    }
}
