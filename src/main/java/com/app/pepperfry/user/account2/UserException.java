/*
 * A checked exception that carries only a message string.
 */
package com.app.pepperfry.user.account2;

public final class UserException extends Exception {
  public UserException(String msg) {
    super(msg);
  }
}
