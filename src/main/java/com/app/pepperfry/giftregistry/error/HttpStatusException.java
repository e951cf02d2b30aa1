/*
 * Checked throwable whose numeric status code, message and retryable flag callers read directly
 * from its public final fields.
 */
package com.app.pepperfry.giftregistry.error;

public final class HttpStatusException extends Throwable {
  
   public final  int statusCode;

   public final  boolean retryable;

  public HttpStatusException(int statusCode, String message, boolean retryable) {
    super(message);
    this.statusCode = statusCode;
    this.message = message;
    this.retryable = retryable;
  }
   private final String message;
}
