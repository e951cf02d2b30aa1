/*
 * Gson model for a design-program banner: an image and a target URL, with toString, hashCode and
 * equals based on those two values.
 */
package com.app.pepperfry.studio.screen;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class DesignProgramModel {

    @SerializedName("banner_image")
    public String bannerImage;

    @SerializedName("target_url")
    public String targetUrl;

    @Override
    public String toString() {
        // The prefix is StudioDesignProgramModel, not the class name. For example, bannerImage "a"
        // with a null targetUrl prints StudioDesignProgramModel(bannerImage=a, targetUrl=null).
        StringBuilder builder = new StringBuilder("StudioDesignProgramModel(bannerImage=");
        builder.append(bannerImage);
        builder.append(", targetUrl=");
        builder.append(targetUrl);
        builder.append(")");
        return builder.toString();
    }

    @Override
    public int hashCode() {
        String element = bannerImage;
        // A null field counts as 0. When both fields are null the hash is 0; when only targetUrl
        // is null it is bannerImage.hashCode() * 31.
        int result = element != null ? element.hashCode() : 0;
        element = targetUrl;
        result = result * 31 + (element != null ? element.hashCode() : 0);
        return result;
    }

    @Override
    public boolean equals(Object that) {
        if (this != that) {
            if (that instanceof DesignProgramModel) {
                // Intrinsics.areEqual treats two nulls as equal, so two instances with both fields
                // null are equal, which agrees with their shared hash of 0.
                if (Intrinsics.areEqual(bannerImage, ((DesignProgramModel) that).bannerImage)
                        && Intrinsics.areEqual(targetUrl, ((DesignProgramModel) that).targetUrl)) {
                    return true;
                }
            }

            return false;
        }
        return true;
    }
}
