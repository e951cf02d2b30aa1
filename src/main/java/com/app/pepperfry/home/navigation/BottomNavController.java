/*
 * Gives screens one shared instance through which they ask the host to hide, show or reset the
 * bottom bar and to finish the search button. Each call forwards to the listener set on the
 * instance and does nothing while that listener is null.
 */
package com.app.pepperfry.home.navigation;

import com.app.pepperfry.home.bottom_bar.BottomNavigator;
import com.app.pepperfry.home.widgets.FloatingSearchButton;

public final class BottomNavController {
  private static BottomNavController instance = new BottomNavController();

  public BottomNavigator.BottomTabVisibilityListener navigationListener;
  public FloatingSearchButton.Callback searchButtonListener;

  private BottomNavController() {
  }

  public static BottomNavController getInstance() {
    return instance;
  }

  public void hideBottomBar() {
    if (navigationListener != null) {
      navigationListener.hideNavigation();
      BottomNavController.class.getSimpleName();
    } else {
      BottomNavController.class.getSimpleName();
    }
  }

  public void showBottomBar() {
    if (navigationListener != null) {
      navigationListener.showNavigation();
      BottomNavController.class.getSimpleName();
    } else {
      BottomNavController.class.getSimpleName();
    }
  }

  public void resetBottomBar() {
    if (navigationListener != null) {
      navigationListener.onTabStackEmpty();
    }
  }

  public void hideSearchButton() {
    if (searchButtonListener != null) {
      // Finishing the search button is signalled through the callback's onComplete.
      searchButtonListener.onComplete();
    }
  }
}
