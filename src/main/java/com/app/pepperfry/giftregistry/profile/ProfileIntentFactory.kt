package com.app.pepperfry.giftregistry.profile

import androidx.fragment.app.Fragment
import com.app.pepperfry.giftregistry.details.GiftRegistryDetailsFragment
import com.app.pepperfry.giftregistry.model.CreateGrResponseModel

/**
 * Opens a registry's profile (its details screen) from a registry url; [source] names the screen
 * it was opened from and travels in the arguments.
 */
object ProfileIntentFactory {

    @JvmStatic
    fun createFragment(url: String?, source: String?, tab: Int): Fragment =
        GiftRegistryDetailsFragment.newInstance(url).also {
            it.arguments?.putString("source", source)
            it.arguments?.putInt("tab", tab)
        }

    @JvmStatic
    fun createIntent(url: String?, source: String?, tab: Int): Fragment = createFragment(url, source, tab)

    /** The profile of a registry just made; the create reply is kept in the arguments. */
    @JvmStatic
    fun newInstance(url: String?, source: String?, created: CreateGrResponseModel?): Fragment =
        createFragment(url, source, 0).also { it.arguments?.putParcelable("created", created) }
}
