package com.google.android.libraries.places.api.model;

import android.text.SpannableString;
import android.text.style.CharacterStyle;

/** Stand-in for the Places SDK's AutocompletePrediction (the SDK is not served here). */
public final class AutocompletePrediction {
    private final String placeId;
    private final String primaryText;
    private final String secondaryText;

    private AutocompletePrediction(String placeId, String primaryText, String secondaryText) {
        this.placeId = placeId;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
    }

    public static Builder builder(String placeId) {
        return new Builder(placeId);
    }

    public String getPlaceId() {
        return placeId;
    }

    /** The style, when given, is laid over the whole text. */
    public SpannableString getPrimaryText(CharacterStyle matchStyle) {
        // The Places SDK lays the style only over the parts that match the query; this stub keeps
        // no match ranges, so the style covers the whole text, for secondary text too.
        return styled(primaryText, matchStyle);
    }

    public SpannableString getSecondaryText(CharacterStyle matchStyle) {
        return styled(secondaryText, matchStyle);
    }

    private static SpannableString styled(String text, CharacterStyle style) {
        SpannableString spannable = new SpannableString(text);
        if (style != null) {
            spannable.setSpan(CharacterStyle.wrap(style), 0, text.length(), 0);
        }
        return spannable;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof AutocompletePrediction)) {
            return false;
        }
        AutocompletePrediction that = (AutocompletePrediction) other;
        return placeId.equals(that.placeId) && primaryText.equals(that.primaryText)
                && secondaryText.equals(that.secondaryText);
    }

    @Override
    public int hashCode() {
        return placeId.hashCode() * 31 + primaryText.hashCode();
    }

    @Override
    public String toString() {
        return primaryText + ", " + secondaryText;
    }

    public static final class Builder {
        private final String placeId;
        private String primaryText = "";
        private String secondaryText = "";

        Builder(String placeId) {
            this.placeId = placeId;
        }

        public Builder setPrimaryText(String text) {
            primaryText = text;
            return this;
        }

        public Builder setSecondaryText(String text) {
            secondaryText = text;
            return this;
        }

        public AutocompletePrediction build() {
            return new AutocompletePrediction(placeId, primaryText, secondaryText);
        }
    }
}
