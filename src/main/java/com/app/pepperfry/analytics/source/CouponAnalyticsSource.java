/*
 * Carries a coupon code and a cashback value, which Gson writes under "coupon_code" and
 * "cashback", and passes no source tag to ImpressionEvent. It defines no equals or hashCode of its
 * own.
 */
package com.app.pepperfry.analytics.source;

import com.app.pepperfry.analytics.event.ImpressionEvent;
import com.google.gson.annotations.SerializedName;

public final class CouponAnalyticsSource extends ImpressionEvent {

  @SerializedName("coupon_code")
  private final String couponCode;

  @SerializedName("cashback")
  private final String cashback;

  public CouponAnalyticsSource(String couponCode, String cashback) {
    super(null); // Source is not required in this case
    this.couponCode = couponCode;
    this.cashback = cashback;
  }
}
