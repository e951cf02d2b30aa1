/*
 * Builds WishlistViewModel instances for a ViewModelProvider from the repository, scheduler
 * provider and session store given once to its constructor.
 */
package com.app.pepperfry.wishlist;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.app.pepperfry.network.scheduler.SchedulerProvider;
import com.app.pepperfry.util.AppSession;

public final class WishlistViewModelFactory implements ViewModelProvider.Factory {
    private final WishlistRepository.DataSource repository;
    private final SchedulerProvider scheduler;
    private final AppSession pfStore;

    @Override
    public final <T extends ViewModel> T create(Class<T> modelClass) {
        // modelClass is ignored: each request gets a new WishlistViewModel, cast unchecked to T.
        return (T) new WishlistViewModel(this.repository, this.scheduler, this.pfStore);
    }

    public WishlistViewModelFactory(WishlistRepository.DataSource repo, SchedulerProvider scheduler, AppSession pfStore) {
        this.repository = repo;
        this.scheduler = scheduler;
        this.pfStore = pfStore;
    }
}
