/*
 * Checked throwable that pairs a field identifier with a reason string; the reason also becomes
 * the Throwable message.
 */
package com.app.pepperfry.giftregistry.error;

public final class FieldValidationException extends Throwable {
   public final  String field;
   public final  String reason;

  public FieldValidationException(String field, String reason) {
   super(reason);
    this.field = field;
    this.reason = reason;
  }
}
