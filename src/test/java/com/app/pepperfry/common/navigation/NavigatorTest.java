/*
 * Plain JUnit tests of Navigator's static query helpers, with no Android runtime.
 */
package com.app.pepperfry.common.navigation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

/** The tag rule every server-routed link rests on: which screen a URL's query names. */
public class NavigatorTest {
    @Test
    public void theTagIsTheFirstDecodedValueOfItsQueryParameter() {
        // With two tag values, the first one wins.
        assertEquals("clip", Navigator.extractTag("https://www.example.com/category/sofas?page=2&tag=clip&tag=vip"));
        assertEquals("home", Navigator.extractTag("home?tag=home"));
        // Plus decodes to a space and %26 to an ampersand.
        assertEquals("a b&c", Navigator.getQueryParam("https://x.example/p?q=a+b%26c", "q"));
    }

    @Test
    public void noTagSendsTheUrlToTheServerToResolve() {
        // No tag, an empty tag and only other parameters all give null.
        assertNull(Navigator.extractTag("https://www.example.com/help.html"));
        assertNull(Navigator.extractTag("https://www.example.com/help.html?tag="));
        assertNull(Navigator.extractTag("https://www.example.com/help.html?utm_source=mail"));
    }
}
