package com.app.pepperfry.data.model;

/**
 * Answer to a cart change (coupon, quantity, delete, move to wishlist): the remaining items, the
 * ids removed and the recomputed price summary, coupon and notes.
 */
public class CartUpdateResponse extends CartResponse2 {
}
