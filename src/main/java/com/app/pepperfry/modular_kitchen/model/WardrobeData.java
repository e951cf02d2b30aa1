/*
 * Models the JSON for the modular wardrobe page, mixing its own banner, product and anatomy types
 * with FeatureSection and KitchenHeader taken from KitchenData. Its enquiry form therefore has the
 * same nesting of fields, cities and options as the kitchen page, and its feature blocks hold the
 * same benefit entries.
 */
package com.app.pepperfry.modular_kitchen.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class WardrobeData {

    @SerializedName("banner1")
    public WardrobeBanner banner1;

    @SerializedName("reasonsToCall")
    public KitchenData.FeatureSection reasonsToCall;

    /**
     * The JSON key and the field name differ; only the annotation's key is read.
     */
    @SerializedName("primorati")
    public WardrobeBanner featuredBanner;

    @SerializedName("boardTypeSlider")
    public KitchenData.FeatureSection boardTypeSlider;

    @SerializedName("banner2")
    public WardrobeBanner banner2;

    @SerializedName("popularWardrobeDesigns")
    public WardrobeProductSection popularWardrobeDesigns;

    @SerializedName("anatomyBanner")
    public WardrobeAnatomy anatomyBanner;

    @SerializedName("form")
    public KitchenData.KitchenHeader form;

    public static final class WardrobeBanner {
        @SerializedName("logo")
        public String logo;

        @SerializedName("heading")
        public String heading;

        @SerializedName("subHeading")
        public String subHeading;

        @SerializedName("image")
        public String image;

        /**
         * Maps an all-lowercase JSON key to a camel-case field.
         */
        @SerializedName("wardrobefullimage")
        public String wardrobeFullImage;
    }

    public static final class WardrobeProductSection {
        @SerializedName("heading")
        public String heading;

        @SerializedName("products")
        public List<WardrobeProduct> products;
    }

    public static final class WardrobeProduct {
        @SerializedName("name")
        public String name;

        /**
         * Price is kept as a string, so any formatting or currency text arrives unchanged and no
         * numeric parsing happens here.
         */
        @SerializedName("price")
        public String price;

        @SerializedName("image")
        public String image;

        @SerializedName("description")
        public String description;

        @SerializedName("url")
        public String url;
    }

    public static final class WardrobeAnatomy {
        @SerializedName("heading")
        public String heading;

        @SerializedName("image")
        public String image;
    }

}
