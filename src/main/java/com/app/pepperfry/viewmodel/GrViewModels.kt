/*
 * Builds one network service and one scheduler provider from NetworkManager and shares them with
 * every screen's view-model factory. Most nested holders create their repository and factory
 * lazily on first read and keep them for the life of the process. CreateVmHolder caches its
 * factory and view model by hand instead, and its clear lets the next read build fresh ones. All
 * repositories wrap the same service instance.
 */
package com.app.pepperfry.viewmodel

import com.app.pepperfry.gr.contribution.GRContributionVMF
import com.app.pepperfry.gr.create.CreateContracts
import com.app.pepperfry.gr.create.CreateGrViewModel
import com.app.pepperfry.gr.create.CreateRepository
import com.app.pepperfry.gr.create.GRCreateVMF
import com.app.pepperfry.repository.RegistryRepositoryImpl
import com.app.pepperfry.repository.RepositoryContracts
import com.app.pepperfry.repository.RegistryViewModelFactory
import com.app.pepperfry.gr.details.giftcard.GRRecGiftCardVMF
import com.app.pepperfry.gr.details.giftcard.GiftCardContracts
import com.app.pepperfry.gr.details.giftcard.GiftCardRepository
import com.app.pepperfry.gr.landing.GRLandingVMF
import com.app.pepperfry.gr.landing.LandingContracts
import com.app.pepperfry.giftregistry.landing.LandingRepository
import com.app.pepperfry.gr.search.GRSearchVMF
import com.app.pepperfry.giftregistry.search.GRSearchContract
import com.app.pepperfry.giftregistry.search.SearchRepository
import com.app.pepperfry.gr.tour.GRTourVMF
import com.app.pepperfry.gr.tour.TourContracts
import com.app.pepperfry.tour.TourRepository
import com.app.pepperfry.base.BaseViewModel
import com.app.pepperfry.base.NetworkManager
import com.app.pepperfry.network.scheduler.SchedulerProvider

object GrViewModels {

    /**
     * Created when GrViewModels is first accessed, and reused by every holder below.
     */
    val factory: GRService = NetworkManager.retrofit.create(GRService::class.java)
    val appComponent: SchedulerProvider = NetworkManager.scheduler


    object LandingVmHolder {
        /**
         * A default lazy initializes once even when the first reads happen on several threads, so
         * every caller gets the same factory.
         */
        val vmFactory by lazy {
            val vmData = LandingRepository(factory) as LandingContracts.LandingDataSource
            GRLandingVMF(vmData, appComponent)
        }

    }
    object SearchVmHolder {
        val vmFactory by lazy {
            val vmData = SearchRepository(factory) as GRSearchContract.SearchDataSource
            GRSearchVMF(vmData, appComponent)
        }
    }
    object CreateVmHolder {

        /**
         * Built when CreateVmHolder is first accessed and kept across clear, so factories rebuilt
         * after a clear reuse this repository.
         */
        private val dataSource = CreateRepository(factory) as CreateContracts.CreateDataSource

        private var createVmFactoryCache: GRCreateVMF? = null
        val createVmFactory: GRCreateVMF
            get() {
                // The null check is not synchronized, so it builds a new factory on the first read
                // after the holder is first used or after clear.
                if (createVmFactoryCache == null) {
                    val vmData = dataSource
                    val appComponent = GrViewModels.appComponent
                    createVmFactoryCache = GRCreateVMF(vmData, appComponent)
                }
                return createVmFactoryCache as GRCreateVMF
            }

        private var kBaseVmCache: BaseViewModel? = null
        val kBaseVm: BaseViewModel
            get() {
                if (kBaseVmCache == null) {
                    // Made directly through the factory rather than a ViewModelProvider, so no
                    // lifecycle owner clears it. The same instance is returned until clear is
                    // called.
                    kBaseVmCache = createVmFactory.create(CreateGrViewModel::class.java)
                }
                return kBaseVmCache as BaseViewModel
            }

        /**
         * After both caches are nulled, the next kBaseVm read rebuilds the factory first and then
         * the view model.
         */
        fun clear() {
            kBaseVmCache = null
            createVmFactoryCache = null
        }

    }

    object DetailsVmHolder {
        val vmFactory by lazy {
            // This holder and ContributionVmHolder each build their own RegistryRepositoryImpl, so
            // there are two separate repositories over the same service.
            val vmData = RegistryRepositoryImpl(factory) as RepositoryContracts.RegistryRepository
            RegistryViewModelFactory(vmData, appComponent)
        }
    }

    object RecGiftCardVmHolder {
        val vmFactory by lazy {
            val vmData = GiftCardRepository(factory) as GiftCardContracts.GiftCardDataSource
            GRRecGiftCardVMF(vmData, appComponent)
        }
    }

    object TourVmHolder {
        val vmFactory by lazy {
            val vmData = TourRepository(factory) as TourContracts.TourDataSource
            GRTourVMF(vmData, appComponent)
        }
    }

    object ContributionVmHolder {
        val vmFactory by lazy {
            val vmData = RegistryRepositoryImpl(factory) as RepositoryContracts.RegistryRepository
            GRContributionVMF(vmData, appComponent)
        }
    }

}
