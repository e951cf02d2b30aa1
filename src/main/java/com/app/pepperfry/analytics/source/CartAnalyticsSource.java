/*
 * Carries a cart impression tagged "cart" with a coupon code, cashback and view mode, which Gson
 * writes under the keys shown.
 */
package com.app.pepperfry.analytics.source;

import com.app.pepperfry.analytics.event.ImpressionEvent;
import com.google.gson.annotations.SerializedName;

/**
 * Used by Cart
 */
public final class CartAnalyticsSource extends ImpressionEvent {

  @SerializedName("coupon_code")
  private final String couponCode;

  @SerializedName("cashback")
  private final String cashback;

  @SerializedName("view_mode")
  private String viewMode;

  /**
   * Reached only through the byte constructor. It leaves the coupon code and cashback null and
   * sets the view mode to "list".
   */
  private CartAnalyticsSource() {
    this(null, null, "list");
  }

  public CartAnalyticsSource(String couponCode, String cashback,
      String viewMode) {
    super("cart");
    this.couponCode = couponCode;
    this.cashback = cashback;
    this.viewMode = viewMode;
  }

  // Same as the default constructor; the argument is not used
  public CartAnalyticsSource(byte ignored) {
    this();
  }
}
