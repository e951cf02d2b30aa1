/*
 * Each builder adds to a field map through set, which returns the builder as its subclass type,
 * and build returns a copy of that map.
 */
package com.google.android.gms.analytics;

import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;

/** Stand-in for Google Analytics' HitBuilders (not served here): builds the hit's field map. */
public class HitBuilders {

    public static class HitBuilder<T extends HitBuilder> {
        private final Map<String, String> fields = new HashMap<>();

        @SuppressWarnings("unchecked")
        public final T set(String name, String value) {
            fields.put(name, value);
            return (T) this;
        }

        /** Copies the utm_* and gclid parameters of a campaign link into their hit fields. */
        public T setCampaignParamsFromUrl(String url) {
            // Only these six parameters are mapped, each to the field that follows it, and a value
            // that fails to decode is kept raw; the library also reads others such as dclid.
            String[] names = {"utm_campaign", "&cn", "utm_source", "&cs", "utm_medium", "&cm", "utm_term", "&ck",
                    "utm_content", "&cc", "gclid", "&gclid"};
            int query = url == null ? -1 : url.indexOf('?');
            if (query >= 0) {
                for (String pair : url.substring(query + 1).split("&")) {
                    int eq = pair.indexOf('=');
                    for (int i = 0; eq > 0 && i < names.length; i += 2) {
                        if (names[i].equals(pair.substring(0, eq))) {
                            try {
                                set(names[i + 1], URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
                            } catch (Exception e) {
                                set(names[i + 1], pair.substring(eq + 1));
                            }
                        }
                    }
                }
            }
            @SuppressWarnings("unchecked") T self = (T) this;
            return self;
        }

        public Map<String, String> build() {
            return new HashMap<>(fields);
        }
    }

    public static class EventBuilder extends HitBuilder<EventBuilder> {
        public EventBuilder() {
            set("&t", "event");
        }

        public EventBuilder setCategory(String category) {
            return set("&ec", category);
        }

        public EventBuilder setAction(String action) {
            return set("&ea", action);
        }
    }

    public static class ScreenViewBuilder extends HitBuilder<ScreenViewBuilder> {
        public ScreenViewBuilder() {
            set("&t", "screenview");
        }
    }
}
