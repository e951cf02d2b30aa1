/*
 * Checked error carrying a code string with its message. The no-argument form takes both from
 * ErrorCode.Default.
 */
package com.app.pepperfry.common.exception;

public final class AppException extends Throwable {
  public String code;
  private String message;

  public AppException( String code, String message) {
    super(message);
    this.code = code;
    this.message = message;
  }

  public AppException() {
    super(ErrorCode.Default.getMsg());
    this.code = ErrorCode.Default.getCode();
    this.message = ErrorCode.Default.getMsg();
  }

}
