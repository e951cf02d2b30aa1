/*
 * Declares the navigation operations a fragment container offers: adding, opening and tagging
 * fragments, going back, popping to a given class or the root, and finish and start callbacks.
 */
package com.app.pepperfry.common.util;

import androidx.fragment.app.Fragment;

public interface FragmentHost
{
    void addFragment(Fragment fragment, boolean addToBackStack);

    void addFragmentWithTag(Fragment fragment, String tag);

    void addFragment(Fragment fragment);

    void openFragment(Fragment fragment);

    void navigateBack();

    boolean popFragmentsTo(Class<? extends Fragment> fragmentClass);

    void popToRoot();

    void dispatchTag(String tag);

    void onFinish();

    void onStart2();
}
