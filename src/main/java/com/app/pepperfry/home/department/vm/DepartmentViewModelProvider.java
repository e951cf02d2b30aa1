/*
 * Holds one shared factory that builds a DepartmentVM from a Retrofit CatalogService and the app's
 * scheduler. The constructor is private, so INSTANCE and getFactory are the only ways in.
 */
package com.app.pepperfry.home.department.vm;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.app.pepperfry.base.NetworkManager;

/**
 * Builds DepartmentVM with the shared Retrofit service and schedulers.
 */
public final class DepartmentViewModelProvider {

    public static final DepartmentViewModelProvider INSTANCE = new DepartmentViewModelProvider();

    private static final ViewModelProvider.Factory factory = new ViewModelProvider.Factory() {
        @SuppressWarnings("unchecked")
        @Override
        public <T extends ViewModel> T create(Class<T> modelClass) {
            // A new service proxy is created for each view model the factory builds, and the
            // requested class is ignored.
            return (T) new DepartmentVM(NetworkManager.getRetrofit().create(DepartmentVM.CatalogService.class),
                    NetworkManager.getScheduler());
        }
    };

    private DepartmentViewModelProvider() {
    }

    public static ViewModelProvider.Factory getFactory() {
        return factory;
    }
}
