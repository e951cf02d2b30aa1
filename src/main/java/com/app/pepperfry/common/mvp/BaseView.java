/*
 * Minimal view contract that BasePresenter's view type must implement.
 */
package com.app.pepperfry.common.mvp;

public interface BaseView {
  void onStart2();

  void onFinish();
}
