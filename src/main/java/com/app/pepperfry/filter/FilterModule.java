/*
 * Wires the filter feature's dependencies. A Retrofit-created FilterService and a scheduler are
 * taken from NetworkManager once, when this class is initialized. A lazily built view-model
 * factory combines them through FilterRepositoryImpl.
 */
package com.app.pepperfry.filter;

import kotlin.Lazy;
import kotlin.LazyKt;

import com.app.pepperfry.base.NetworkManager;
import com.app.pepperfry.network.scheduler.SchedulerProvider;

public final class FilterModule {
    public static final FilterModule instance = new FilterModule();

    public static FilterService getFilterService() {
        return filterService;
    }

    public static SchedulerProvider getScheduler() {
        return scheduler;
    }

    private FilterModule() {
    }

    /**
     * Both fields are set during class initialization, so the getters above return the same
     * objects on every call.
     */
    private static final FilterService filterService = NetworkManager.getRetrofit().create(FilterService.class);
    private static final SchedulerProvider scheduler = NetworkManager.getScheduler();

    public static final class VmFactoryHolder {
        private VmFactoryHolder() {
        }

        // The view model factory is built lazily on first access.
        static final Lazy vmFactoryLazy = LazyKt.lazy((kotlin.jvm.functions.Function0) () -> {
            // Calling the module's getters here initializes FilterModule first if that has not yet
            // happened.
            FilterContract.FilterRepository repo = new FilterRepositoryImpl(FilterModule.getFilterService());
            SchedulerProvider scheduler = FilterModule.getScheduler();
            return new FilterVMF(repo, scheduler);
        });

        public static final VmFactoryHolder instance = new VmFactoryHolder();
    }
}
