/*
 * Holds what one network call needs: url, navigation type, parameters, headers, body, timeouts, a
 * cache flag and an integer tag. Only url and navigationType come from the constructor. Every
 * other field is set directly.
 */
package com.app.pepperfry.common.network;

import java.util.Map;

/**
 * Represents a single API call the app needs to make.
 */
public final class ApiRequest {

    // ── Core ──────────────────────────────────────────────────────────────

    String url;

    String label;

    public Map<String, String> params;

    // ── Request meta ──────────────────────────────────────────────────────

    public String navigationType;

    /** Content-Type header. Default: "application/json". */
    public String contentType = "application/json";

    Map<String, String> headers;

    public String body;

    String headerName;

    String query;

    Map formData;

    // ── Timeouts ──────────────────────────────────────────────────────────

    long connectTimeout = 30000L;
    long readTimeout = 30000L;
    long writeTimeout = 30000L;

    // ── Misc ──────────────────────────────────────────────────────────────

    public int tag;

    public Map<String, Object> extras;

    public boolean useCache = false;

    String authToken;

    /**
     * Other fields keep their declared defaults: a JSON content type, 30000 for each timeout and
     * caching off.
     */
    public ApiRequest(String navigationType, String url) {
        this.url = url;
        this.navigationType = navigationType;
    }

}
