/*
 * Creates the gift card view model with a repository and a scheduler provider given once through
 * the constructor.
 */
package com.app.pepperfry.giftcard.viewmodel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.app.pepperfry.giftcard.GiftCardContract.GiftCardRepository;
import com.app.pepperfry.network.scheduler.SchedulerProvider;

public final class GiftCardViewModelFactory implements ViewModelProvider.Factory
{

    private final GiftCardRepository repository;

    private final SchedulerProvider scheduler;


    public GiftCardViewModelFactory(GiftCardRepository repo, SchedulerProvider schedulerProvider)
    {
        repository = repo;
        scheduler = schedulerProvider;
    }


    @Override
    public <T extends ViewModel> T create(final Class<T> modelClass)
    {
        // Always builds a GiftCardViewModel, whatever class is asked for, and passes it back
        // through an unchecked cast.
        return (T)new GiftCardViewModel(repository, scheduler);
    }
}
