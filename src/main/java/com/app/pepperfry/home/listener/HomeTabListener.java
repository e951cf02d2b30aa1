/*
 * Callback for the home tab being selected again while already current.
 */
package com.app.pepperfry.home.listener;

public interface HomeTabListener {
  void onHomeTabReselected();
}
