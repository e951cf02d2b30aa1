/*
 * Loads the app configuration, first from a cached JSON file when it is still fresh and then from
 * the repository, and posts each result to configLiveData as a success flag paired with the model.
 * fetchConfig drives the flow. The cached copy is applied at once and posted with isLocal true.
 * The network copy then passes through persistConfig, which rewrites the cache, stamps
 * config_data_epoch, stores many settings in PrefUtils and applies the model to the application
 * before it is posted with isLocal false. isHomeDataFresh reads the epoch that persistConfig
 * writes, so the two keys must stay in step.
 */
package com.app.pepperfry.main

import android.text.format.DateUtils
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.app.pepperfry.application.PfApplication
import com.app.pepperfry.base.BaseViewModel
import com.app.pepperfry.base.NetworkManager
import com.app.pepperfry.network.scheduler.SchedulerProvider
import com.app.pepperfry.base.util.handleKnownErrors
import com.app.pepperfry.base.util.isNotNullOrEmpty
import com.app.pepperfry.common.util.FileStorage
import com.app.pepperfry.common.util.IntentUtils
import com.app.pepperfry.common.util.PrefUtils
import com.app.pepperfry.home.main.model.ConfigModel
import com.app.pepperfry.recyclerview.LmsLogger
import com.app.pepperfry.util.AppSession
import com.bugsnag.android.Bugsnag
import com.crashlytics.android.Crashlytics
import com.google.gson.Gson
import io.reactivex.rxkotlin.addTo
import java.util.Date

class MainViewModel(
    private val repo: MainRepository.Source,
    private val scheduler: SchedulerProvider,
    private val gson: Gson
) : BaseViewModel() {

    /**
     * Holds the latest (success, config) pair; one fetchConfig call can post both a cached and a
     * fetched value, and a failure posts (false, null).
     */
    val configLiveData = MutableLiveData<Pair<Boolean, ConfigModel?>>()

    /**
     * Exposes the same object under the read-only LiveData type.
     */
    val configData: LiveData<Pair<Boolean, ConfigModel?>> by lazy { configLiveData }

    private val tag: String = "MainVM Home"

    fun fetchConfig(returningFromAddAddress: Boolean) {
        // When returning from adding an address, the cached copy is skipped and only the network
        // fetch runs.
        if (!returningFromAddAddress) {
            // check for cache to show
            val configText = FileStorage.getInstance().readFile("config.txt")
            // A missing or empty file means there is no cache, so only the network result will be
            // posted.
            if (configText.isNotNullOrEmpty()) {
                val configModel = gson.fromJson(configText, ConfigModel::class.java)
                // Freshness is measured against "config_data_epoch", written by persistConfig.
                val isConfigDataFresh = isHomeDataFresh(configModel.maxCacheAge)
                if (isConfigDataFresh) {
                    // Marks the model as coming from the cache so observers can tell it from the
                    // fetched copy, which persistConfig sets back to false.
                    configModel.isLocal = true
                    configLiveData.setValue(Pair(true, configModel))
                    applyConfigToApp(configModel)
                }
            }
        }

        // The ts and hh pair is generated only while ts is absent: ts is the first eight
        // characters of a random id and hh is derived from it, so later calls reuse both.
        if (PrefUtils.contains("ts").not()) {
            val ts = LmsLogger.generateRandomId().substring(0, 8)
            PrefUtils.putString("ts", ts)
            PrefUtils.putString("hh", LmsLogger.generateHeaderHash(ts))
        }

        // persistConfig runs after the switch to the computation scheduler, so the file writes,
        // preference writes and applyConfigToApp for fetched data all run off the main thread;
        // only the LiveData update is moved back to the main thread.
        val disposable = repo.loadConfig()
            .subscribeOn(scheduler.io())
            .observeOn(scheduler.computation())
            .handleKnownErrors()
            .map(::persistConfig)
            .observeOn(scheduler.mainThread())
            .subscribe({
                configLiveData.setValue(Pair(true, it))
            }, {
                (it as java.lang.Throwable).printStackTrace()
                // After the base handler runs, (false, null) is posted so observers can stop
                // waiting for a config.
                handleError(it)
                configLiveData.setValue(Pair(false, null))
            })

        // Added to the base disposables so the base class can dispose of the subscription.
        disposable.addTo(disposables)
    }

    /**
     * Compares the age of the last fetch in milliseconds with maxAge days. With maxAge 2 the limit
     * is 2 × 86,400,000 = 172,800,000 ms, so data fetched 36 hours ago (129,600,000 ms) is fresh
     * and data from 3 days ago is not. The product is a Long because DAY_IN_MILLIS is a Long.
     */
    private fun isHomeDataFresh(maxAge: Int): Boolean {
        val localDataTimeStamp = Date(PrefUtils.getLong("config_data_epoch"))
        val currentTimeStamp = Date()
        val diff = currentTimeStamp.time - localDataTimeStamp.time
        return diff <= maxAge * DateUtils.DAY_IN_MILLIS
    }

    /**
     * Pushes config values into the session and application singletons. It runs for both the
     * cached and the fetched model, so each setter here can be called twice in one fetch.
     */
    private fun applyConfigToApp(configModel: ConfigModel) {
        AppSession.getInstance().setLmsMatrixEnabled(configModel.lmsMatrixEnabled)
        val appSettings = configModel.appSettings

        // An icon is attached only when the matching package is installed, and ?. skips the
        // assignment when the config has no appSettings.
        if (IntentUtils.isPackageInstalled(PfApplication.getInstance(), "com.whatsapp")) {
            appSettings?.whatsAppIcon = IntentUtils.getAppIcon(
                PfApplication.getInstance(), "com.whatsapp"
            )
        }

        if (IntentUtils.isPackageInstalled(PfApplication.getInstance(), "com.facebook.katana")) {
            appSettings?.facebookIcon = IntentUtils.getAppIcon(PfApplication.getInstance(), "com.facebook.katana")
        }

        PfApplication.getInstance().run {
            setHomeSections(configModel.dynamicMenu)
            setHomeNavigator(configModel.social)
            setHomeConfig(configModel.rating)
            setReady(configModel.refreshCache)
            setRegisterLabel(configModel.registerText)
            setHomeState(configModel.hamburger)
            setVipSession(configModel.vipLabel)
            setSelectedItems(configModel.emailSuggestions)
            setTagList(configModel.studioTimeSlots)
            setRegisterLabel(configModel.registerText)

            setSessionStore(appSettings)
        }
    }

    /**
     * Used as a map step in the fetch chain. An update type of "1" deletes the cached file instead
     * of writing it, so the next fetchConfig finds no cache and posts nothing until the network
     * answers.
     */
    private fun persistConfig(it: ConfigModel): ConfigModel {
        if ("1" == it.appUpdateInfo?.updateType) {
            FileStorage.getInstance().deleteFile("config.txt")
        } else {
            FileStorage.getInstance().writeFile("config.txt", gson.toJson(it))
        }
        // Epoch of this fetch, read by isHomeDataFresh.
        PrefUtils.putLong("config_data_epoch", System.currentTimeMillis())
        // The same fet-id becomes the user identifier for both crash reporters and the logger
        // session.
        PrefUtils.putString("fet-id", it.fetId)
        Crashlytics.setUserIdentifier(it.fetId)
        Bugsnag.setUserId(it.fetId)
        LmsLogger.setSessionId(it.fetId)

        PrefUtils.putString("bucket-id", it.bucketId)
        LmsLogger.setBucketId(it.bucketId)

        NetworkManager.init(PfApplication.getInstance())

        applyConfigToApp(it)

        if (it.customerInfo != null) {
            PrefUtils.saveUser(it.customerInfo)
        }

        LmsLogger.setLmsMatrixEnabled(it.lmsMatrixEnabled)

        PrefUtils.putString("category", "")
        // The default applies only when the user has not set the flag.
        if (PrefUtils.getBoolean("PROMOTIONAL_NOTIFICATION_CHANGED_BY_USER").not()) {
            PrefUtils.putBoolean("PROMOTIONAL_NOTIFICATION", true)
        }
        // Numeric keys fall back to 0 when appSettings or the value is null.
        PrefUtils.putInt("donation_amount", it.appSettings?.donationAmount ?: 0)
        PrefUtils.putString("donation_text", it.appSettings?.donationText)
        PrefUtils.putString("growtree_text", it.appSettings?.growtreeText)

        PrefUtils.putString("oosLabel", it.appSettings?.oosLabel)
        PrefUtils.putInt("skuMaxCart", it.appSettings?.skuMaxCart ?: 0)
        PrefUtils.putString("limitedStockMsg", it.appSettings?.limitedStockMsg)
        PrefUtils.putInt(
            "limitedStockQty",
            it.appSettings?.limitedStockQty ?: 0
        )

        PrefUtils.putString(
            "contribution_msg_gc",
            it.appSettings?.contributionMsgGc
        )
        PrefUtils.putString(
            "contribution_msg_cod",
            it.appSettings?.contributionMsgCod
        )

        if (it.returnLearnMore != null) {
            PrefUtils.putString(
                "learn_more_lable",
                it.returnLearnMore.label
            )
            PrefUtils.putString(
                "learn_more_url",
                it.returnLearnMore.url
            )
        }

        val rating = it.rating
        val maxShownCount = rating?.timeInterval?.size ?: 0
        PrefUtils.putInt("rating_shown_count_max", maxShownCount)
        // Stored as done unless orderSummaryPage is true, so the block below runs only in that
        // case.
        PrefUtils.putBoolean("rating_play_store_done", rating?.orderSummaryPage != true)

        if (!PrefUtils.getBoolean("rating_play_store_done")) {
            val showCount =
                PrefUtils.getInt("rating_shown_count")
            // rating_shown_count indexes timeInterval, and the selected entry is multiplied by 60
            // × 1000. For example, count 1 with [5, 10] stores 600,000 as rating_time_needed and
            // the current time as rating_time_start.
            if (showCount < maxShownCount) {
                if (rating?.otherPage == true) {
                    val count = PrefUtils.getInt("rating_shown_count")
                    val ratingTime = it.rating?.timeInterval
                    if (ratingTime != null && ratingTime.size > count) {
                        PrefUtils.putInt("rating_time_needed", ratingTime.get(count).times(60).times(1000))
                        PrefUtils.putLong(
                            "rating_time_start",
                            System.currentTimeMillis()
                        )
                    }
                }
            }
        }

        // Fetched models are flagged non-local before they are posted.
        it.isLocal = false
        return it
    }
}
