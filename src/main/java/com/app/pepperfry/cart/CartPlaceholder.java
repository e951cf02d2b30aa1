/*
 * Empty final class with no fields or methods, so it holds no state.
 */
package com.app.pepperfry.cart;

public final class CartPlaceholder {
}
