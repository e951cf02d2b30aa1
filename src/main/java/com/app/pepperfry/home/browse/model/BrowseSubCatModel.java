/*
 * Describes one sub-category node in the browse tree, and each node may hold further
 * BrowseSubCatModel children, so the type recurses in JSON, in parcels and in equality. name, url,
 * icon and sub_cat carry serialized names, while isViewAll and groupPosition carry an ApiField
 * marker and are set through the constructor. It also acts as a DisplayItem whose children come
 * from getItems.
 */
package com.app.pepperfry.home.browse.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.app.pepperfry.network.annotation.ApiField;
import com.app.pepperfry.common.view.expandablelist.model.DisplayItem;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public final class BrowseSubCatModel implements Parcelable, DisplayItem {
   /**
    * ParcelCreator calls this CREATOR again for each nested child, so reading recurses down the
    * tree.
    */
   public static final Parcelable.Creator CREATOR = new ParcelCreator();
   @SerializedName("icon")
   private String icon;
   @ApiField
   private boolean isViewAll;
   @ApiField
   public int groupPosition;
   @SerializedName("name")
   public String name;
   @SerializedName("url")
   public String url;
   @SerializedName("sub_cat")
   public ArrayList<BrowseSubCatModel> subCat;

   /**
    * This is Gson's no-argument entry point; every field starts null, false or 0.
    */
   private BrowseSubCatModel() {
      this((String)null, (String)null, (ArrayList<BrowseSubCatModel>)null, (String)null, false, 0);
   }

   public BrowseSubCatModel(String name, String url, ArrayList<BrowseSubCatModel> subCat, String icon, boolean isViewAll, int groupPosition) {
      this.name = name;
      this.url = url;
      this.subCat = subCat;
      this.icon = icon;
      this.isViewAll = isViewAll;
      this.groupPosition = groupPosition;
   }

   @Override
   public int describeContents() {
      return 0;
   }

   /**
    * Compares all six fields, including groupPosition, and compares child lists element by
    * element, so nodes with the same name and url at different group positions are not equal.
    */
   @Override
   public boolean equals(Object other) {
      boolean fieldsMatch;
      boolean result;
      if(this != other) {
         if(other instanceof BrowseSubCatModel) {
            BrowseSubCatModel model = (BrowseSubCatModel)other;
            if(Objects.equals(this.name, model.name) && Objects.equals(this.url, model.url) && Objects.equals(this.subCat, model.subCat) && Objects.equals(this.icon, model.icon)) {
               fieldsMatch = true;
            } else {
               fieldsMatch = false;
            }

            if(fieldsMatch) {
               if(this.isViewAll == model.isViewAll) {
                  result = true;
               } else {
                  result = false;
               }

               if(result) {
                  if(this.groupPosition == model.groupPosition) {
                     result = true;
                  } else {
                     result = false;
                  }

                  if(result) {
                     result = true;
                     return result;
                  }

                  result = false;
                  return result;
               }

               result = false;
               return result;
            }

            result = false;
            return result;
         }

         result = false;
      } else {
         result = true;
      }

      return result;
   }

   /**
    * Returns the node's own child list, not a copy, so changes through it change this node; it is
    * null when no sub_cat was set.
    */
   @Override
   public final List<BrowseSubCatModel> getItems() {
      return this.subCat;
   }

   /**
    * Returns false for both a null list and an empty one, so callers need no separate null check.
    */
   public final boolean hasSubCategories() {
      int count = 0;
      List<BrowseSubCatModel> children = this.subCat;
      if(children != null) {
         count = children.size();
      }

      return count > 0;
   }

   /**
    * With every reference null, isViewAll false and groupPosition 3, each step stays at 0 until
    * the last, which gives 3.
    */
   @Override
   public int hashCode() {
      String text = this.name;
      int fieldHash;
      if(text != null) {
         fieldHash = text.hashCode();
      } else {
         fieldHash = 0;
      }

      int result = fieldHash * 31;
      text = this.url;
      if(text != null) {
         fieldHash = text.hashCode();
      } else {
         fieldHash = 0;
      }

      result = (result + fieldHash) * 31;
      ArrayList<BrowseSubCatModel> list = this.subCat;
      if(list != null) {
         fieldHash = list.hashCode();
      } else {
         fieldHash = 0;
      }

      result = (result + fieldHash) * 31;
      text = this.icon;
      if(text != null) {
         fieldHash = text.hashCode();
      } else {
         fieldHash = 0;
      }

      int viewAllHash = this.isViewAll ? 1 : 0;
      return ((result + fieldHash) * 31 + viewAllHash) * 31 + this.groupPosition;
   }

   @Override
   public String toString() {
      return "BrowseSubCatModel(name=" + this.name + ", url=" + this.url + ", subCat=" + this.subCat + ", icon=" + this.icon + ", isViewAll=" + this.isViewAll + ", groupPosition=" + this.groupPosition + ")";
   }

   /**
    * Writes name, url, the child marker and children, icon, isViewAll as an int, then
    * groupPosition, and the creator must read in this order. Children are written depth first:
    * each child writes its own children before the next sibling.
    */
   @Override
   public void writeToParcel(Parcel parcel, int flags) {
      parcel.writeString(this.name);
      parcel.writeString(this.url);
      ArrayList<BrowseSubCatModel> list = this.subCat;
      // Writing 1 then the size marks a present list and 0 marks a null one, which keeps null and
      // empty apart after reading.
      if(list != null) {
         parcel.writeInt(1);
         parcel.writeInt(list.size());
         for(BrowseSubCatModel item : list) {
            item.writeToParcel(parcel, 0);
         }
      } else {
         parcel.writeInt(0);
      }

      parcel.writeString(this.icon);
      int flag;
      if(this.isViewAll) {
         flag = 1;
      } else {
         flag = 0;
      }

      parcel.writeInt(flag);
      parcel.writeInt(this.groupPosition);
   }

   public static final class ParcelCreator implements Parcelable.Creator {
      @Override
      public Object createFromParcel(Parcel in) {
         String name = in.readString();
         String url = in.readString();
         ArrayList<BrowseSubCatModel> subCat;
         if(in.readInt() != 0) {
            int count = in.readInt();

            for(subCat = new ArrayList<>(count); count != 0; --count) {
               subCat.add((BrowseSubCatModel)BrowseSubCatModel.CREATOR.createFromParcel(in));
            }
         } else {
            subCat = null;
         }

         String icon = in.readString();
         boolean isViewAll;
         if(in.readInt() != 0) {
            isViewAll = true;
         } else {
            isViewAll = false;
         }

         // groupPosition is read inside the constructor call; this works only because it is the
         // last value written.
         return new BrowseSubCatModel(name, url, subCat, icon, isViewAll, in.readInt());
      }

      @Override
      public Object[] newArray(int size) {
         return new BrowseSubCatModel[size];
      }
   }
}
