/*
 * Declares an empty final class with no fields or methods.
 */
package com.app.pepperfry.your_orders.returns;

public final class ReturnsUtil {
}
