/*
 * Pairs each error kind with a short code string and a message. AppException's no-argument
 * constructor takes both from Default.
 */
package com.app.pepperfry.common.exception;

public enum ErrorCode {
  Default("er100", "UNKOWN EXCEPTION"),

  /**
   * 网络错误
   */
  NoNetwork("er101", "NO NETWORK"),
  DataProcessFail("er102", "netwoek data process fail"),

  /**
   * parcelable data should not be null
   */
  ParcelDataException("er103", "parcel data should not NULL"),

  /**
   * json parse error
   */
  JsonParseException("er104", "json parce exception"),
  ;
  /**
   * Both fields are fixed per constant and are read through getCode and getMsg.
   */
  private final String code;
  private final String msg;

  ErrorCode(String code, String msg) {
    this.code = code;
    this.msg = msg;
  }

  public final String getCode() {
    return code;
  }

  public final String getMsg() {
    return msg;
  }
}
