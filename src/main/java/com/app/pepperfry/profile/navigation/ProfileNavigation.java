package com.app.pepperfry.profile.navigation;

import androidx.fragment.app.Fragment;

import com.app.pepperfry.common.cms.ui.PFWebViewFragment;
import com.app.pepperfry.gr.create.CreateRegistryFragment;

/**
 * Makes the screen of an account section by its type; the gift registry form is made natively,
 * any other section shows its page at url.
 */
public final class ProfileNavigation {
    public static final int CREATE_REGISTRY = 4;

    private ProfileNavigation() {
    }

    public static Fragment createFragment(String url, String source, int type) {
        if (type == CREATE_REGISTRY) {
            return CreateRegistryFragment.newInstance();
        }
        return PFWebViewFragment.newUrlInstance(source, url);
    }
}
