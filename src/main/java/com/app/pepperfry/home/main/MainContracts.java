package com.app.pepperfry.home.main;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

/**
 * What the home tab and the activity hosting the tabs agree on.
 */
public final class MainContracts {
    private MainContracts() {
    }

    /** The home tab's first screen, showing the feed at url. */
    public static Fragment newInstance(String url) {
        return HomeFragment.newInstance(url);
    }

    /** Implemented by the activity that hosts the bottom tabs and the drawer. */
    public interface FragmentNavigator {
        /** Drops every tab's stack and builds the tabs again from the config. */
        void clearTabStack();

        /** Puts the drawer toggle on the screen's toolbar. */
        void setupHamburgerDrawer(Toolbar toolbar);
    }
}
