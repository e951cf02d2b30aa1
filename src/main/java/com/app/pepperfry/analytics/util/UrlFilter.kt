/*
 * Builds analytics strings from a relative URL by joining it to a fixed host, splitting its query
 * on "&" and reading "key=value" pairs. filterFromUrl returns the decoded "forder" list followed
 * by "|" and each listed param's value. sortFromUrl returns the order and dir values joined by
 * "|".
 */
package com.app.pepperfry.analytics.util

import java.net.URL
import java.net.URLDecoder

object UrlFilter {

    @JvmStatic
    fun filterFromUrl(url: String?): String? {
        val query: String = URL("https://www.shop.example" + url).query ?: return null
        val params = query.trim().split("&")

        // "forder" holds the comma-separated names of the filter params to collect
        val forder = params.find { it.contains("forder") }
        val values = StringBuilder()

        if (!forder.isNullOrBlank()) {
            val list = decode(extractValue(forder))
            values.append(list)
            // Params are matched by substring, so the first one containing the name wins. For
            // example, forder=color%2Csize&color=red&size=m gives "color,size|red|m".
            list?.split(",")?.forEach { item ->
                params.filter { !it.contains("forder") }.find { it.contains(item) }?.let {
                    extractValue(it)?.let { value ->
                        values.append("|$value")
                    }
                }

            }
        }
        LogUtils.log("UrlUtils", "filterFromUrl result: $values")
        return if (values.isEmpty()) null else values.toString()

    }


    @JvmStatic
    fun sortFromUrl(url: String?): String? {

        val query: String = URL("https://www.shop.example" + url).query ?: return null
        val params = query.trim().split("&")

        // "order" is also a substring of "forder", so that param is excluded.
        val order = params.find { it.contains("order") && !it.contains("forder") }
        val direction = params.find { it.contains("dir") }

        return if (order != null && direction != null) {
            "${extractValue(order)}|${decode(extractValue(direction))}"
        } else null
    }

    private fun decode(value: String?): String? {
        return if (value == null) null
        else URLDecoder.decode(value, "UTF-8")
    }

    private fun extractValue(value: String?): String? {
        // Takes the text between the first and second "=", or null when there is no "=".
        return value?.split("=")?.getOrNull(1)
    }
}
