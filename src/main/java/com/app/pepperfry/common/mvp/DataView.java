package com.app.pepperfry.common.mvp;

/**
 * Extension of the {@link BaseView} interface that adds methods for success data as well as failures
 * @param <T> object type to hold result
 */
public interface DataView<T> extends BaseView {

  /**
   * @param data from successful request
   */
  void onSuccess(T data);

  /**
   * Called by {@link BasePresenter} when a request failed.
   * @param error message that gives information about the failure
   */
  void onError(String error);

  /**
   * Called by {@link BasePresenter} on network failures.
   */
  void onEmpty();
}
