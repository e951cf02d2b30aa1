/*
 * Throwable carrying a plain message, which is passed both to Throwable and to a field.
 */
package com.app.pepperfry.common.exception;

/**
 * 抛出消息提醒
 */

public final class MessageException extends Throwable {
  private final String message;

  public MessageException(String msg) {
    super(msg);
    this.message = msg;
  }
}
