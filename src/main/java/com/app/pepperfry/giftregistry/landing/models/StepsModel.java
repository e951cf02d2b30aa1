/*
 * Models a step-by-step block: a header, a background image, a list of steps each holding image
 * and text, and a LinkAction for learning more, all bound by Gson from the annotated keys.
 * GRLandingModel uses it for both its guide and steps sections. Its equals and hashCode run
 * through the nested StepsItemModel and LinkAction methods. Two blocks are therefore equal only
 * when their headers, background images, every step in order, and the link all match.
 */
package com.app.pepperfry.giftregistry.landing.models;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public final class StepsModel {
    @SerializedName("header")
    public String header;
    @SerializedName("bg_image")
    public String backgroundImage;
    /**
     * steps is read from the "list" key and learnMore from "learn_more", and toString prints
     * learnMore under the label link.
     */
    @SerializedName("list")
    public List<StepsItemModel> steps;
    @SerializedName("learn_more")
    public LinkAction learnMore;

    public static final class StepsItemModel {
        @SerializedName("image")
        public String image;
        @SerializedName("text")
        public String text;

        @Override
        public final boolean equals(Object obj) {
            if (this != obj) {
                if (obj instanceof StepsItemModel) {
                    StepsItemModel stepsItemModel = (StepsItemModel) obj;
                    // Two null images count as equal, so two steps with null images and matching
                    // text are equal.
                    if (Intrinsics.areEqual((Object) this.image, (Object) stepsItemModel.image) && Intrinsics.areEqual((Object) this.text, (Object) stepsItemModel.text)) {
                        return true;
                    }
                }
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            int i;
            String str = this.image;
            int i2 = 0;
            if (str != null) {
                i = str.hashCode();
            } else {
                i = 0;
            }
            int i3 = i * 31;
            String str2 = this.text;
            if (str2 != null) {
                i2 = str2.hashCode();
            }
            // With image "a" and text null, the hash is 97*31 + 0 = 3007.
            return i3 + i2;
        }

        @Override
        public final String toString() {
            return "StepsItemModel(image=" + this.image + ", text=" + this.text + ")";
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof StepsModel) {
                StepsModel stepsModel = (StepsModel) obj;
                // Checks header, background image, steps list, then learnMore, each with
                // Intrinsics.areEqual. It treats two nulls as equal and otherwise calls the left
                // value's equals.
                if (Intrinsics.areEqual((Object) this.header, (Object) stepsModel.header) && Intrinsics.areEqual((Object) this.backgroundImage, (Object) stepsModel.backgroundImage) && Intrinsics.areEqual((Object) this.steps, (Object) stepsModel.steps) && Intrinsics.areEqual((Object) this.learnMore, (Object) stepsModel.learnMore)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int i;
        int i2;
        int i3;
        String str = this.header;
        // i5 starts at 0 and stays 0 when learnMore is null, so the last step adds nothing.
        int i5 = 0;
        if (str != null) {
            i = str.hashCode();
        } else {
            i = 0;
        }
        int i6 = i * 31;
        String str2 = this.backgroundImage;
        if (str2 != null) {
            i2 = str2.hashCode();
        } else {
            i2 = 0;
        }
        int i7 = (i6 + i2) * 31;
        List<StepsItemModel> list = this.steps;
        if (list != null) {
            i3 = list.hashCode();
        } else {
            i3 = 0;
        }
        int i8 = (i7 + i3) * 31;
        LinkAction linkAction = this.learnMore;
        if (linkAction != null) {
            i5 = linkAction.hashCode();
        }
        return i8 + i5;
    }

    @Override
    public final String toString() {
        return "StepsModel(header=" + this.header + ", backgroundImage=" + this.backgroundImage + ", steps=" + this.steps + ", link=" + this.learnMore + ")";
    }
}
