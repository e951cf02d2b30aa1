/*
 * Lazily builds one view model factory on the Retrofit gift card service, and caches a single
 * GiftCardViewModel made by that factory. provideViewModel returns the cached instance, or creates
 * and stores a new one. reset drops the cache so the next call builds a fresh instance.
 */
package com.app.pepperfry.giftcard.di

import com.app.pepperfry.base.NetworkManager
import com.app.pepperfry.giftcard.GiftCardRepositoryImpl
import com.app.pepperfry.giftcard.GiftCardService
import com.app.pepperfry.giftcard.viewmodel.GiftCardViewModel
import com.app.pepperfry.giftcard.viewmodel.GiftCardViewModelFactory

/** One gift card service; the purchase screens share one view model until reset(). */
object GiftCardModule {
    private val factory by lazy {
        GiftCardViewModelFactory(GiftCardRepositoryImpl(NetworkManager.getRetrofit().create(GiftCardService::class.java)),
                NetworkManager.getScheduler())
    }
    /**
     * Held by the object, so the cached view model outlives any single screen until reset() clears
     * it.
     */
    private var viewModel: GiftCardViewModel? = null

    @JvmStatic
    fun provideFactory(): GiftCardViewModelFactory = factory

    @JvmStatic
    fun provideViewModel(): GiftCardViewModel =
            viewModel ?: factory.create(GiftCardViewModel::class.java).also { viewModel = it }

    @JvmStatic
    fun reset() {
        viewModel = null
    }
}
