/*
 * Supplies OmniChannelViewModel instances to the lifecycle ViewModelProvider. Every ViewModel it
 * creates receives the repository and scheduler provider that were given to this factory, so all
 * of them share those two objects.
 */
package com.app.pepperfry.omnichannel.listing2;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.app.pepperfry.network.scheduler.SchedulerProvider;

import kotlin.jvm.internal.Intrinsics;

public final class OmniChannelViewModelFactory implements ViewModelProvider.Factory {
    private final OmniChannelContract.OmniChannelRepo repo;
    private final SchedulerProvider scheduler;

    @Override
    public final <T extends ViewModel> T create(Class<T> modelClass) {
        Intrinsics.checkParameterIsNotNull(modelClass, "modelClass");
        // Builds an OmniChannelViewModel for any modelClass. The cast to T is unchecked, so
        // requesting a different ViewModel type through this factory shows up as a
        // ClassCastException where the result is used.
        return (T) new OmniChannelViewModel(this.repo, this.scheduler);
    }

    public OmniChannelViewModelFactory(OmniChannelContract.OmniChannelRepo omniChannelRepo, SchedulerProvider schedulerProvider) {
        Intrinsics.checkParameterIsNotNull(omniChannelRepo, "repo");
        Intrinsics.checkParameterIsNotNull(schedulerProvider, "scheduler");
        this.repo = omniChannelRepo;
        this.scheduler = schedulerProvider;
    }
}
