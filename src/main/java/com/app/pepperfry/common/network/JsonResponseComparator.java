/*
 * Decides whether a refreshed JSON response differs from the one already delivered, by parsing
 * both strings and comparing their re-serialized text. One method first neutralizes data.views and
 * removes data.customer_testimonials; the other compares the whole objects. Both answer true,
 * meaning "no change", when either string cannot be parsed.
 */
package com.app.pepperfry.common.network;

import org.json.JSONException;
import org.json.JSONObject;

public final class JsonResponseComparator {

    /**
     * NetworkClient calls this for the refresh of tag 8 requests; a true result makes it skip the
     * second onSuccess.
     */
    static boolean equalsIgnoringVolatileFields(String actual, String expected) {
        JSONObject actualJson = null;
        JSONObject expectedJson = null;
        try {
            actualJson = new JSONObject(actual);
            expectedJson = new JSONObject(expected);
        } catch (Exception e) {
            e.printStackTrace();
            try {
                actualJson = new JSONObject(actual);
                expectedJson = new JSONObject(expected);
            } catch (Exception e1) {
                e1.printStackTrace();
            }
        }
        // Ignore volatile fields.
        if (actualJson != null && expectedJson != null) {
            try {
                // Setting views to 0 on both sides makes counts such as 120 and 121 compare equal.
                actualJson.getJSONObject("data").put("views", 0);
                expectedJson.getJSONObject("data").put("views", 0);
                // In org.json, putting null removes the key, so testimonials never affect the
                // result.
                actualJson.getJSONObject("data").put("customer_testimonials", null);
                expectedJson.getJSONObject("data").put("customer_testimonials", null);
                String actualFinal = actualJson.toString();
                String expectedFinal = expectedJson.toString();
                return actualFinal.equals(expectedFinal);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // Also reached when either object has no "data" object, because getJSONObject then throws;
        // such pairs count as equal.
        return true;
    }

    /**
     * Used for the refresh of tag 26 requests; every field takes part in the comparison.
     */
    static boolean equalsJson(String actual, String expected) {
        JSONObject actualJson = null;
        JSONObject expectedJson = null;
        try {
            actualJson = new JSONObject(actual);
            expectedJson = new JSONObject(expected);
        } catch (Exception e) {
            e.printStackTrace();
            try {
                actualJson = new JSONObject(actual);
                expectedJson = new JSONObject(expected);
            } catch (Exception e1) {
                e1.printStackTrace();
            }
        }
        if (actualJson != null && expectedJson != null) {
            String actualFinal = actualJson.toString();
            String expectedFinal = expectedJson.toString();
            return actualFinal.equals(expectedFinal);
        }
        return true;
    }
}
