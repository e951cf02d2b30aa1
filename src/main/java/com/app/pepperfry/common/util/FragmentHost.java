package com.app.pepperfry.common.util;

import androidx.fragment.app.Fragment;

/**
 * Navigation operations implemented by whatever hosts the app's fragments, so callers need not
 * know its concrete type.
 */
public interface FragmentHost
{
    void removeFragment(Fragment fragment);

    boolean hasFragment(Class<? extends Fragment> clazz);

    void showFragment(Fragment fragment, boolean clearStack);

    void replaceFragment(Fragment fragment, String tag);

    void addFragment(Fragment fragment);

    void popFragment();

    void clearBackStack();

    void clearFragments();

    void showMessage(String message);

    void navigateHome();
}
