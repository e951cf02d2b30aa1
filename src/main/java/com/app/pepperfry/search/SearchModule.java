/*
 * Builds the search feature's shared dependencies once per process. When the class loads, it
 * creates the Retrofit-backed SearchService and takes the scheduler provider from NetworkManager,
 * then exposes both through static getters. A nested holder lazily builds a SearchViewModelFactory
 * from a SearchRepositoryImpl over that service plus the scheduler. The factory is therefore built
 * only when vmFactory is first read.
 */
package com.app.pepperfry.search;

import com.app.pepperfry.base.NetworkManager;
import com.app.pepperfry.network.scheduler.SchedulerProvider;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

public final class SearchModule {

    public static final SearchModule INSTANCE = new SearchModule();

    private static final SearchService service;
    private static final SchedulerProvider scheduler;

    static {
        // NetworkManager must already be able to supply Retrofit and a scheduler when this class
        // loads; a failure here surfaces as ExceptionInInitializerError on first use of
        // SearchModule.
        NetworkManager networkManager = NetworkManager.instance;
        service = NetworkManager.getRetrofit().create(SearchService.class);

        NetworkManager networkManager1 = NetworkManager.instance;
        scheduler = NetworkManager.getScheduler();
    }

    private SearchModule() {
    }

    public static SearchService getService() {
        return service;
    }

    public static SchedulerProvider getScheduler() {
        return scheduler;
    }

    public static final class SearchModuleHolder {
        public static final SearchModuleHolder INSTANCE;
        /**
         * kotlin.lazy without a mode argument is synchronized, so concurrent first reads still run
         * VmFactoryInitializer once and share one factory.
         */
        public static final Lazy vmFactory = LazyKt.lazy((Function0) VmFactoryInitializer.INSTANCE);

        static final KProperty[] delegates =
                new KProperty[]{Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(SearchModuleHolder.class), "vmFactory", "getVmFactory()Lcom/app/pepperfry/search/SearchVMF;"))};

        private SearchModuleHolder() {
        }

        static {
            INSTANCE = new SearchModuleHolder();
        }

        static final class VmFactoryInitializer extends Lambda implements Function0 {
            public static final VmFactoryInitializer INSTANCE;

            static {
                INSTANCE = new SearchModule.SearchModuleHolder.VmFactoryInitializer();
            }

            VmFactoryInitializer() {
                super(0);
            }

            @Override
            public final Object invoke() {
                SearchModule module = SearchModule.INSTANCE;
                SearchService service = SearchModule.getService();
                // Each invoke builds a fresh repository and factory; the Lazy wrapper is what
                // limits this to a single call.
                return new SearchViewModelFactory((SearchContracts.SearchRepository) (new SearchRepositoryImpl(service)), SearchModule
                        .getScheduler());
            }
        }
    }
}
