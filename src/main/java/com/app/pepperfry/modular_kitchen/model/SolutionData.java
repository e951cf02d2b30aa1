/*
 * Models the JSON for the modular solutions page: banners for kitchens and wardrobes and a section
 * of benefits. KitchenData's feature sections, which WardrobeData also uses, reuse Benefit, so
 * changing its keys changes parsing on the kitchen and wardrobe pages as well.
 */
package com.app.pepperfry.modular_kitchen.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SolutionData {

    @SerializedName("modularKitchen")
    public Banner modularKitchen;

    @SerializedName("modularWardrobe")
    public Banner modularWardrobe;

    @SerializedName("thinkModular")
    public SolutionSection thinkModular;

    public static final class SolutionSection {
        @SerializedName("heading")
        public String heading;

        @SerializedName("description")
        public String description;

        @SerializedName("usp")
        public List<Benefit> usp;
    }

    public static final class Banner {
        @SerializedName("url")
        public String url;

        @SerializedName("heading")
        public String heading;

        @SerializedName("image")
        public String image;

        @SerializedName("description")
        public String description;
    }

    public static final class Benefit {
        @SerializedName("name")
        public String name;

        @SerializedName("image")
        public String image;

        @SerializedName("description")
        public String description;

        @SerializedName("propertiesLabel")
        public String propertiesLabel;

        /**
         * A single string rather than a list, so any structure inside it is left to whatever
         * renders it.
         */
        @SerializedName("properties")
        public String properties;
    }

}
