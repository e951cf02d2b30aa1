/*
 * Carries a navigation request made of a tag, url, title, body, label and extras bundle, filled in
 * step by step through the nested Builder and handed to the Navigator singleton by send. Builder
 * setters return the same builder so calls chain, and build copies the builder's current values
 * into a new request.
 */
package com.app.pepperfry.common.navigation;

import android.os.Bundle;

public final class NavigationRequest {

    public String tag;
    public String url;
    public String title;
    public String body;
    public Bundle extras;
    public String label;

    /**
     * Use {@link Builder} to create an object of this class
     */
    private NavigationRequest() {

    }

    /**
     * To create an object of NavigationRequest class, use NavigationRequest.Builder and then call the build() method on it
     *
     * @param builder builder holding the request values
     */
    public NavigationRequest(Builder builder) {
        this.tag = builder.tag;
        this.url = builder.url;
        this.title = builder.title;
        this.body = builder.body;
        this.label = builder.label;
        // The extras bundle is shared by reference, so later changes made to it through the
        // builder or elsewhere show up in the request.
        this.extras = builder.extras;
    }

    public final void send() {
        // Passes this request on as it is; any field left unset on the builder arrives as null.
        Navigator.getInstance().navigateByRequest(this);
    }

    public static final class Builder {
        public String tag;
        public String url;
        public String title;
        public String body;
        public Bundle extras;
        public String label;

        public final Builder withTag(String tag) {
            this.tag = tag;
            return this;
        }

        public final Builder withUrl(String url) {
            this.url = url;
            return this;
        }

        public final Builder withTitle(String title) {
            this.title = title;
            return this;
        }

        public final Builder withBody(String body) {
            this.body = body;
            return this;
        }

        public final Builder withExtras(Bundle extras) {
            this.extras = extras;
            return this;
        }

        public final Builder withLabel(String label) {
            this.label = label;
            return this;
        }

        public final NavigationRequest build() {
            return new NavigationRequest(this);
        }
    }
}
