/*
 * Holds the top-level list of browse categories read from JSON under "categories", and bases
 * equality, hashing and its readable string on that one list.
 */
package com.app.pepperfry.home.browse.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Objects;

public final class BrowseMainModel {
   @SerializedName("categories")
   public List<BrowseModel> categories;

   /**
    * The private no-argument constructor lets Gson build the instance before it fills the field
    * from JSON.
    */
   private BrowseMainModel() {
   }

   @Override
   public boolean equals(Object other) {
      boolean result;
      if(this != other) {
         if(other instanceof BrowseMainModel) {
            if(Objects.equals(this.categories, ((BrowseMainModel)other).categories)) {
               result = true;
            } else {
               result = false;
            }
         } else {
            result = false;
         }
      } else {
         result = true;
      }

      return result;
   }

   /**
    * Returns the list's own hash, or 0 when the list is null, so instances that are equal under
    * equals also hash alike.
    */
   @Override
   public int hashCode() {
      int result;
      List<BrowseModel> list;
      int listHash;
      label16: {
         list = this.categories;
         if(list != null) {
            listHash = list.hashCode();
            if(listHash != 0) {
               break label16;
            }
         }

         result = 0;
         return result;
      }

      result = listHash;
      return result;
   }

   @Override
   public String toString() {
      StringBuilder builder = (new StringBuilder()).append("BrowseMainModel(categories=");
      List<BrowseModel> list = this.categories;
      return builder.append(list).append(")").toString();
   }
}
