package com.app.pepperfry.common.mvp;

public interface ListingView<T extends Object> extends ExtendedView {

  /**
   * @param data from successful request
   */
  void onSuccess(T data);

  /**
   * @param error message that gives information about the failure
   */
  void onError(String error);

  /**
   * Called when a request yields nothing to show.
   */
  void onEmpty();
}
