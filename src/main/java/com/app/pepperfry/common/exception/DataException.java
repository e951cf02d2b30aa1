/*
 * Checked exception whose getMessage returns the text given to its constructor.
 */
package com.app.pepperfry.common.exception;

public final class DataException extends Exception {
  private final String message;

  public DataException(String msg) {
    this.message = msg;
  }

  @Override
  public final String getMessage() {
    return message;
  }
}
