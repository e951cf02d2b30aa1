package com.app.pepperfry.common.network;

import java.io.InputStream;
import java.util.List;
import java.util.Map;

/**
 * Lightweight holder for the API response.
 */
public final class ApiResponse {

    /** Raw response body. */
    public final InputStream body;

    /** HTTP status code (e.g. 200, 401, 500). */
    public final int statusCode;

    /** MIME type of the body (e.g. "application/json"). */
    public final String mimeType;

    /** HTTP reason phrase (e.g. "OK", "Internal Server Error"). */
    public final String reasonPhrase;

    /**
     * Taken exactly as given to the constructor; it is not checked against the actual length of
     * the body.
     */
    public final int contentLength;

    /** Response headers. */
    public final Map<String, List<String>> headers;

    /** The original request that produced this response. */
    public final ApiRequest request;

    /**
     * The only mutable field, and the constructor never sets it, so it stays null until assigned.
     */
    public String url;

    public ApiResponse(InputStream body, int statusCode, String mimeType,
                       String reasonPhrase, int contentLength,
                       Map<String, List<String>> headers, ApiRequest request) {
        this.statusCode = statusCode;
        this.mimeType = mimeType;
        this.reasonPhrase = reasonPhrase;
        // The stream is stored without being read or closed; whoever consumes it must close it.
        this.body = body;
        this.contentLength = contentLength;
        this.headers = headers;
        this.request = request;
    }
}
