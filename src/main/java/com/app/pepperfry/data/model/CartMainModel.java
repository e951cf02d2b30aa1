package com.app.pepperfry.data.model;

/**
 * The full cart as the cart screen keeps it: the cart response (items by id, price summary,
 * coupon, serviceability alerts, COD and B2B details) plus the flags the presenter derives from
 * it (isLoaded, shouldRefresh).
 */
public class CartMainModel extends CartResponse {
}
