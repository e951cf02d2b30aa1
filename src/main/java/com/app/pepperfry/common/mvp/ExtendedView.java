package com.app.pepperfry.common.mvp;

/**
 * Interface that extends {@link BaseView} to provide more higher level elements specify to this app.
 */
public interface ExtendedView extends BaseView {

  /**
   * Reports how many items the screen shows.
   */
  void onItemCount(int count);

  void onPositionChanged(int position);

  void onTitleChanged(String title);

  void onMessage(String message);

}
