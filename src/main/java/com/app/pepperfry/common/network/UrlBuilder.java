package com.app.pepperfry.common.network;

import java.util.Map;

/**
 * Merges base URL, apiName path and a Map of parameters into one final URL.
 * It handles prepending base-v2 and adding query parameters ('?' vs '&').
 */
public final class UrlBuilder {

    /**
     * Values are appended without URL encoding, so a key or value holding '&', '=' or spaces
     * changes the query.
     */
    public static String buildUrl(String apiName, Map<String, String> params) {
        // 1. Prepend the base URL to relative paths
        String baseUrl = apiName;
        // Any string starting with "http" is treated as absolute; a null apiName becomes the base
        // followed by the text "null".
        if (baseUrl == null || (!baseUrl.startsWith("http") && !baseUrl.startsWith("https"))) {
            baseUrl = BackendHost.of("https://api.store.example/v2") + apiName;
        }

        // 2. Append params as query string
        if (params != null) {
            // An empty params map still adds a trailing '?'.
            if (!baseUrl.contains("?")) {
                baseUrl += "?";
            }
            for (Map.Entry<String, String> entry : params.entrySet()) {
                String key = entry.getKey();
                String val = entry.getValue();

                if (baseUrl.endsWith("?")) {
                    baseUrl += key + "=" + val;
                } else {
                    baseUrl += "&" + key + "=" + val;
                }
            }
        }

        return baseUrl;
    }

}
