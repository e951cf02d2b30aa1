/*
 * Builds view-model factories for the landing, escalate and query screens from one
 * Retrofit-created API instance and the shared scheduler provider. Landing and escalate factories
 * are built on first access and kept; the query factory and one view model from it are cached
 * until reset().
 */
package com.app.pepperfry.viewmodel2

import com.app.pepperfry.base.BaseViewModel
import com.app.pepperfry.base.NetworkManager
import com.app.pepperfry.network.scheduler.SchedulerProvider
import com.app.pepperfry.writetous.escalate.EscalateRepository
import com.app.pepperfry.writetous.escalate.EscalateSource
import com.app.pepperfry.writetous.escalate.WTUEscalateVMF
import com.app.pepperfry.writetous.landing.LandingRepository
import com.app.pepperfry.writetous.landing.LandingSource
import com.app.pepperfry.writetous.landing.WTULandingVMF
import com.app.pepperfry.writetous.query.KbaseRepository
import com.app.pepperfry.writetous.query.KbaseSource
import com.app.pepperfry.writetous.query.WTUQueryVMF
import com.app.pepperfry.writetous.query.WtuQueryViewModel

object ViewModels {

    val landingHolder = NetworkManager.retrofit.create(WtuApi::class.java)

    val factory: SchedulerProvider = NetworkManager.scheduler

    object LandingHolder{

        /**
         * Kotlin's default lazy is synchronized, so repository and factory are built once even
         * under concurrent first reads.
         */
        val vmFactory by lazy {
            val vmSource: LandingSource = LandingRepository(landingHolder)
            WTULandingVMF(vmSource, factory)
        }

    }

    object EscalateHolder {

        val vmFactory by lazy {
            val vmSource: EscalateSource = EscalateRepository(landingHolder)
            WTUEscalateVMF(vmSource, factory)
        }
    }

    // Query view model and its factory are cached until reset() is called
    object QueryVms {
        private var kbaseVm: BaseViewModel? = null
        private var queryVmf: WTUQueryVMF? = null

        /**
         * Built once with QueryVms and not cleared by reset(), so a rebuilt factory reuses this
         * repository.
         */
        private val kbaseAdapter: KbaseSource = KbaseRepository(landingHolder)

        /**
         * Goes through getQueryVmf(), so after reset() the first call builds a new factory, then a
         * new view model from it.
         */
        fun getKbaseVm(): BaseViewModel = kbaseVm ?: getQueryVmf().create(WtuQueryViewModel::class.java).also {
            kbaseVm = it
        }

        fun getQueryVmf(): WTUQueryVMF = queryVmf ?: WTUQueryVMF(kbaseAdapter, factory).also {
            queryVmf = it
        }

        fun reset() {
            kbaseVm = null
            queryVmf = null
        }
    }

}
