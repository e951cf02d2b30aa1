/*
 * Tests how UrlBuilder.buildUrl joins a path and parameters, with JUnit alone.
 */
package com.app.pepperfry.common.network;

import static org.junit.Assert.assertEquals;

import java.util.LinkedHashMap;
import java.util.Map;

import org.junit.Test;

public class UrlBuilderTest {
    /** The app's own hosts, without the backend stand-in that other tests in this JVM point them at. */
    @org.junit.Before
    public void noBackend() {
        System.clearProperty("app.backend");
    }

    @Test
    public void relativePathGetsTheBaseAndParamsJoinWithQuestionMarkThenAmpersand() {
        // LinkedHashMap keeps insertion order, so page comes before sort in the expected query.
        Map<String, String> params = new LinkedHashMap<>();
        params.put("page", "2");
        params.put("sort", "price");
        assertEquals(BackendHost.of("https://api.store.example/v2/products?page=2&sort=price"),
                UrlBuilder.buildUrl("/products", params));
    }

    @Test
    public void absoluteUrlKeepsItsHostAndExistingQuery() {
        Map<String, String> params = new LinkedHashMap<>();
        params.put("b", "2");
        // An existing query gets the new parameter after an ampersand, and null parameters leave
        // the URL unchanged.
        assertEquals("http://other.example/x?a=1&b=2", UrlBuilder.buildUrl("http://other.example/x?a=1", params));
        assertEquals("http://other.example/x", UrlBuilder.buildUrl("http://other.example/x", null));
    }
}
