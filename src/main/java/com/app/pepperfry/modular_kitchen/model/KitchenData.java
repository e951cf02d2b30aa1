/*
 * Models the JSON content of the modular kitchen page for Gson: banner images, an enquiry form
 * header, feature sections, a dream-kitchen gallery and an FAQ. The form nests from field
 * definitions down through cities to selectable options, and the gallery nests from kitchen types
 * down to photos. Only Photo is Parcelable, so single photos can be passed between Android
 * components, while the rest of the tree is only read from JSON.
 */
package com.app.pepperfry.modular_kitchen.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class KitchenData {

    @SerializedName("banner")
    public String banner;

    @SerializedName("letsCookImage")
    public String letsCookImage;

    @SerializedName("form")
    public KitchenHeader form;

    /**
     * The JSON key differs from the field name; Gson reads by the annotation's key, not the Java
     * name.
     */
    @SerializedName("whyMangiamo")
    public FeatureSection whyChooseUs;

    @SerializedName("findYourDreamKitchen")
    public DreamKitchenSection findYourDreamKitchen;

    /**
     * Reuses FeatureSection, so this block must have the same shape as whyChooseUs.
     */
    @SerializedName("themangiamorange")
    public FeatureSection productRange;

    @SerializedName("faq")
    public FaqSection faq;

    public static final class KitchenHeader {
        @SerializedName("heading")
        public String heading;

        @SerializedName("subHeading")
        public String subHeading;

        @SerializedName("ctaButtonText")
        public String ctaButtonText;

        /**
         * Each entry holds a request key, info text and its own list of cities under the studios
         * key.
         */
        @SerializedName("fields")
        public List<Studio> fields;
    }

    public static final class Studio {
        @SerializedName("requestKey")
        public String requestKey;

        @SerializedName("info")
        public String info;

        @SerializedName("studios")
        public List<City> studios;
    }

    public final class City {

        @SerializedName("name")
        public String name;

        @SerializedName("list")
        public List<KitchenOption> list;
    }

    public final class KitchenOption {

        @SerializedName("name")
        public String name;

        @SerializedName("id")
        public String id;
    }

    public static final class FeatureSection {
        @SerializedName("heading")
        public String heading;

        @SerializedName("basket")
        public String basket;

        @SerializedName("cutBoard")
        public String cutBoard;

        /**
         * Elements are SolutionData.Benefit, so each usp entry has the same keys as the solution
         * page's benefits.
         */
        @SerializedName("usp")
        public List<SolutionData.Benefit> usp;
    }

    public static final class DreamKitchenSection {
        @SerializedName("heading")
        public String heading;

        @SerializedName("photoSections")
        public List<KitchenType> photoSections;
    }

    public static final class KitchenType {

        @SerializedName("name")
        public String name;

        @SerializedName("icon")
        public String icon;

        @SerializedName("images")
        public List<Photo> images;

        @SerializedName("subHeading")
        public String subHeading;
    }

    public static final class Photo implements Parcelable {

        /**
         * Rebuilds a Photo from a Parcel by reading its two strings back.
         */
        public static final Creator<Photo> CREATOR
                = new Creator<Photo>() {
            public Photo createFromParcel(Parcel in) {
                return new Photo(in);
            }

            public Photo[] newArray(int size) {
                return new Photo[size];
            }
        };

        @SerializedName("image")
        public String image;

        @SerializedName("description")
        public String description;

        public Photo() {}

        /**
         * Must read image and then description, matching the order in writeToParcel; swapping them
         * would exchange the two values.
         */
        protected Photo(Parcel in) {
            image = in.readString();
            description = in.readString();
        }

        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(image);
            dest.writeString(description);
        }

        /**
         * Returns 0 because a Photo holds no file descriptors.
         */
        public int describeContents() {
            return 0;
        }

    }

    public static final class FaqSection {
        @SerializedName("heading")
        public String heading;

        @SerializedName("qna")
        public List<FaqItem> qna;
    }

    /**
     * The short JSON keys q and a are mapped to longer field names.
     */
    public static final class FaqItem {
        @SerializedName("q")
        public String question;

        @SerializedName("a")
        public String answer;
    }


}
