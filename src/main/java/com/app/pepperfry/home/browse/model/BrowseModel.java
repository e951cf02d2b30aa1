/*
 * Describes one browse category with display data, an id, two flags and an optional list of
 * BrowseSubCatModel children, filled from JSON by Gson field names or built through the full
 * constructor. It implements Parcelable so it can travel in a Bundle. writeToParcel writes the
 * fields in a fixed order, and ParcelCreator reads them back in exactly that order, handing each
 * child to BrowseSubCatModel's own writer and creator. equals, hashCode and toString all cover the
 * same nine fields.
 */
package com.app.pepperfry.home.browse.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Objects;

public final class BrowseModel implements Parcelable {
   /**
    * Parcelable looks up this static CREATOR field by name; because the type is raw, callers cast
    * the result of createFromParcel.
    */
   public static final Parcelable.Creator CREATOR = new ParcelCreator();
   @SerializedName("bg_color")
   private final String bgColor;
   @SerializedName("bg_image")
   private final String bgImage;
   @SerializedName("ar_flag")
   private final boolean arEnabled;
   @SerializedName("meta_icon")
   private final String icon;
   @SerializedName("id")
   public int id;
   @SerializedName("name")
   public String name;
   @SerializedName("show_in_tab")
   private boolean showInTab;
   @SerializedName("sub_cat")
   public final ArrayList<BrowseSubCatModel> subCat;
   @SerializedName("url")
   public String url;

   /**
    * Gson uses this no-argument constructor, which starts every field at null, 0 or false before
    * JSON values replace them.
    */
   private BrowseModel() {
      this((String)null, (String)null, (ArrayList<BrowseSubCatModel>)null, (String)null, (String)null, 0, false, false, (String)null);
   }

   public BrowseModel(String bgImage, String bgColor, ArrayList<BrowseSubCatModel> subCat, String name, String url, int id, boolean arEnabled, boolean showInTab, String icon) {
      this.bgImage = bgImage;
      this.bgColor = bgColor;
      this.subCat = subCat;
      this.name = name;
      this.url = url;
      this.id = id;
      this.arEnabled = arEnabled;
      this.showInTab = showInTab;
      this.icon = icon;
   }

   @Override
   public int describeContents() {
      return 0;
   }

   @Override
   public boolean equals(Object other) {
      boolean fieldsMatch;
      boolean result;
      if(this != other) {
         if(other instanceof BrowseModel) {
            BrowseModel model = (BrowseModel)other;
            if(Objects.equals(this.bgImage, model.bgImage) && Objects.equals(this.bgColor, model.bgColor) && Objects.equals(this.subCat, model.subCat) && Objects.equals(this.name, model.name) && Objects.equals(this.url, model.url)) {
               fieldsMatch = true;
            } else {
               fieldsMatch = false;
            }

            if(fieldsMatch) {
               if(this.id == model.id) {
                  fieldsMatch = true;
               } else {
                  fieldsMatch = false;
               }

               if(fieldsMatch) {
                  if(this.arEnabled == model.arEnabled) {
                     result = true;
                  } else {
                     result = false;
                  }

                  if(result) {
                     if(this.showInTab == model.showInTab) {
                        result = true;
                     } else {
                        result = false;
                     }

                     if(result && Objects.equals(this.icon, model.icon)) {
                        result = true;
                        return result;
                     } else {
                        result = false;
                        return result;
                     }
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
    * Folds each field in with the multiply-by-31 pattern: null fields add 0 and booleans add 1 or
    * 0. For example, with every reference null, id 2 and both flags false, the steps give 62, 1922
    * and 59582, and the result is 59582.
    */
   @Override
   public int hashCode() {
      String text = this.bgImage;
      int fieldHash;
      if(text != null) {
         fieldHash = text.hashCode();
      } else {
         fieldHash = 0;
      }

      int result = fieldHash * 31;
      text = this.bgColor;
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
      text = this.name;
      if(text != null) {
         fieldHash = text.hashCode();
      } else {
         fieldHash = 0;
      }

      result = (result + fieldHash) * 31;
      text = this.url;
      if(text != null) {
         fieldHash = text.hashCode();
      } else {
         fieldHash = 0;
      }

      result = ((result + fieldHash) * 31 + this.id) * 31;
      result = (result + (this.arEnabled ? 1 : 0)) * 31;
      result = (result + (this.showInTab ? 1 : 0)) * 31;
      text = this.icon;
      if(text != null) {
         fieldHash = text.hashCode();
      } else {
         fieldHash = 0;
      }

      return result + fieldHash;
   }

   @Override
   public String toString() {
      return "BrowseModel(bgImage=" + this.bgImage + ", bgColor=" + this.bgColor + ", subCat=" + this.subCat + ", name=" + this.name + ", url=" + this.url + ", id=" + this.id + ", arEnabled=" + this.arEnabled + ", showInTab=" + this.showInTab + ", icon=" + this.icon + ")";
   }

   /**
    * This order is the wire format, and createFromParcel must read the same values in the same
    * order, so adding, removing or moving a field means changing both methods together.
    */
   @Override
   public void writeToParcel(Parcel parcel, int flags) {
      parcel.writeString(this.bgImage);
      parcel.writeString(this.bgColor);
      ArrayList<BrowseSubCatModel> list = this.subCat;
      // A leading 1 or 0 marks whether the list exists, so null and empty stay different after the
      // round trip: null writes 0, an empty list writes 1 then 0, and two children write 1, then
      // 2, then the two child records.
      if(list != null) {
         parcel.writeInt(1);
         parcel.writeInt(list.size());
         for(BrowseSubCatModel item : list) {
            item.writeToParcel(parcel, 0);
         }
      } else {
         parcel.writeInt(0);
      }

      parcel.writeString(this.name);
      parcel.writeString(this.url);
      parcel.writeInt(this.id);
      // Each boolean goes out as an int, 1 for true and 0 for false.
      int flag;
      if(this.arEnabled) {
         flag = 1;
      } else {
         flag = 0;
      }

      parcel.writeInt(flag);
      if(this.showInTab) {
         flag = 1;
      } else {
         flag = 0;
      }

      parcel.writeInt(flag);
      parcel.writeString(this.icon);
   }

   public static final class ParcelCreator implements Parcelable.Creator {
      @Override
      public Object createFromParcel(Parcel in) {
         String bgImage = in.readString();
         String bgColor = in.readString();
         ArrayList<BrowseSubCatModel> subCat;
         // Any nonzero marker means a list follows; the count read next sets the list's initial
         // size and how many child records are read through BrowseSubCatModel.CREATOR.
         if(in.readInt() != 0) {
            int count = in.readInt();

            for(subCat = new ArrayList<>(count); count != 0; --count) {
               subCat.add((BrowseSubCatModel)BrowseSubCatModel.CREATOR.createFromParcel(in));
            }
         } else {
            subCat = null;
         }

         String name = in.readString();
         String url = in.readString();
         int id = in.readInt();
         boolean arEnabled;
         // Mirrors writeToParcel: each boolean is read back from an int, and any nonzero value
         // means true.
         if(in.readInt() != 0) {
            arEnabled = true;
         } else {
            arEnabled = false;
         }

         boolean showInTab;
         if(in.readInt() != 0) {
            showInTab = true;
         } else {
            showInTab = false;
         }

         String icon = in.readString();
         return new BrowseModel(bgImage, bgColor, subCat, name, url, id, arEnabled, showInTab, icon);
      }

      @Override
      public Object[] newArray(int size) {
         return new BrowseModel[size];
      }
   }
}
