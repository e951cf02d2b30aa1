/*
 * Holds the update notice fields as Gson fills them from the config, every one as a string, and
 * compares notices by value. equals checks all seven fields through a null-aware helper. hashCode
 * folds the same seven fields in the same order, so equal notices always hash alike.
 */
package com.app.pepperfry.data.model.update;

import com.google.gson.annotations.SerializedName;

/**
 * App update notice from the config: forceUpdate "1" shows the blocking update dialog with its
 * text and buttons; updateType "1" drops the cached config.
 */
public class UpdateInfo {

    @SerializedName("force_update")
    public String forceUpdate;

    @SerializedName("update_type")
    public String updateType;

    @SerializedName("body_text")
    public String bodyText;

    @SerializedName("update_label")
    public String updateLabel;

    @SerializedName("update_url")
    public String updateUrl;

    @SerializedName("learn_more_label")
    public String learnMoreLabel;

    @SerializedName("learn_more_url")
    public String learnMoreUrl;

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof UpdateInfo)) return false;
        UpdateInfo other = (UpdateInfo) o;
        // Every field takes part, so two notices that differ only in a URL or a label are unequal.
        return eq(forceUpdate, other.forceUpdate) && eq(updateType, other.updateType)
                && eq(bodyText, other.bodyText) && eq(updateLabel, other.updateLabel)
                && eq(updateUrl, other.updateUrl) && eq(learnMoreLabel, other.learnMoreLabel)
                && eq(learnMoreUrl, other.learnMoreUrl);
    }

    @Override
    public int hashCode() {
        int result = 0;
        // Uses the same fields as equals, and a null field adds 0. Example: with only forceUpdate
        // set and the rest null, the result is forceUpdate's hash multiplied by 31 six times.
        for (String s : new String[]{forceUpdate, updateType, bodyText, updateLabel, updateUrl, learnMoreLabel, learnMoreUrl}) {
            result = 31 * result + (s != null ? s.hashCode() : 0);
        }
        return result;
    }

    /**
     * True when both are null, or when a is non-null and equal to b.
     */
    private static boolean eq(String a, String b) {
        return a == null ? b == null : a.equals(b);
    }
}
