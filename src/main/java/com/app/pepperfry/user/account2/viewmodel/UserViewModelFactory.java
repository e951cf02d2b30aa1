/*
 * Supplies UserViewModel to ViewModelProviders for the sign-in, sign-up and reset screens.
 * getInstance and provideFactory both return one lazily created factory. create builds a fresh
 * UserApi from NetworkManager's Retrofit client and passes in the shared scheduler.
 */
package com.app.pepperfry.user.account2.viewmodel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.app.pepperfry.base.NetworkManager;
import com.app.pepperfry.user.account2.UserApi;

/**
 * Builds UserViewModel on the shared Retrofit client and schedulers; one factory per process.
 */
public final class UserViewModelFactory implements ViewModelProvider.Factory {
    private static UserViewModelFactory instance;

    /**
     * Synchronized so that two threads asking at the same time cannot both create an instance.
     */
    public static synchronized UserViewModelFactory getInstance() {
        if (instance == null) instance = new UserViewModelFactory();
        return instance;
    }

    public static UserViewModelFactory provideFactory() {
        return getInstance();
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        // modelClass is not checked: whatever class is asked for, a UserViewModel comes back, so
        // this factory serves only that class.
        return (T) new UserViewModel(NetworkManager.getRetrofit().create(UserApi.class),
                NetworkManager.getScheduler());
    }
}
