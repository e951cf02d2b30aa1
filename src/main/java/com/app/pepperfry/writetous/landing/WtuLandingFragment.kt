/*
 * Shows a landing screen for contacting support. It loads landing data once per view model, keeps
 * it in that view model's LiveData, and renders FAQ html and a banner image. An optional "grvp"
 * string comes in through the arguments bundle that create builds, is read in onCreate, and is
 * passed to WriteToUsStep1Fragment when submit is pressed. The escalate and submit clicks push
 * further fragments, and the FAQ click opens a web view using the URL from the already-loaded
 * data.
 */
package com.app.pepperfry.writetous.landing

import android.os.Bundle
import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import com.app.pepperfry.R
import com.app.pepperfry.base.KBaseFragment
import com.app.pepperfry.base.util.handleKnownErrors
import com.app.pepperfry.base.util.hide
import com.app.pepperfry.base.util.isNotNullOrEmpty
import com.app.pepperfry.base.util.loadImage
import com.app.pepperfry.base.util.setHtml
import com.app.pepperfry.common.navigation.Navigator
import com.app.pepperfry.home.navigation.BottomNavController
import com.app.pepperfry.viewmodel2.ViewModels
import com.app.pepperfry.writetous.escalate.WriteToUsEscalateFragment
import com.app.pepperfry.writetous.landing.model.LandingData
import com.app.pepperfry.writetous.query.WriteToUsStep1Fragment
import io.reactivex.rxkotlin.addTo
import kotlinx.android.synthetic.main.fragment_wtu_landing.*
import com.app.pepperfry.base.observe

open class WtuLandingFragment : KBaseFragment<WtuLandingViewModel>(), View.OnClickListener {
    private val viewModel: WtuLandingViewModel by lazy { getBaseViewModel() }

    override fun getViewModelFactory(): ViewModelProvider.Factory = ViewModels.LandingHolder.vmFactory

    override fun getViewModelClass() = WtuLandingViewModel::class.java

    override fun getLayoutId(): Int = R.layout.fragment_wtu_landing

    /**
     * Optional "grvp" value from the arguments; stays null when create was called without one or
     * the fragment has no arguments bundle.
     */
    private var grvpArg: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            grvpArg = (it.getString("grvp"))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbarRes(toolbar, R.string.write_to_us)
        showBackButton()

        BottomNavController.getInstance().hideBottomBar()

        with(viewModel) {
            // Because the view model outlives the view, a recreated view finds landingData already
            // set and reuses it instead of requesting again.
            if (landingData == null) { // load only once per view model
                loadingMutable.postValue(true)
                // The LiveData is created before the request starts so the observe call below can
                // dereference it; the result arrives on the main thread, which is why value is
                // assigned directly.
                landingData = MutableLiveData()
                repo
                        .getLandingData()
                        .subscribeOn(scheduler.computation())
                        .observeOn(scheduler.mainThread())
                        .handleKnownErrors()
                        .subscribe(
                                { landingData?.value = it.data },
                                { handleError(it) }
                        )
                        .addTo(disposables)
            }
        }
        // The block above assigns landingData whenever it was null, so it is non-null here.
        observe(viewModel.landingData!!, ::renderData)

        btnSubmit.setOnClickListener(this)
        tvEscalate.setOnClickListener(this)
        tvFaq.setOnClickListener(this)
    }

    /**
     * Null data renders nothing; the FAQ text is hidden when its html is null or empty, and the
     * banner loads only for a non-empty URL, otherwise the layout's default image stays.
     */
    private fun renderData(landingData: LandingData?) {
        landingData?.run {
            if (isNotNullOrEmpty(content?.html)) {
                tvFaq?.setHtml(content?.html)
            } else {
                tvFaq.hide()
            }
            if (isNotNullOrEmpty(bannerUrl)) {
                loadImage(ivWtuBanner, bannerUrl, false)
            }
        }
    }

    override fun onClick(view: View) {
        when (view.id) {
            // Navigate to write to us escalate fragment
            R.id.tvEscalate ->
                Navigator
                        .getInstance()
                        .addFragment(WriteToUsEscalateFragment(), true)

            // Navigate to write to us generic step 1 fragment
            R.id.btnSubmit ->
                Navigator
                        .getInstance()
                        .addFragment(
                                WriteToUsStep1Fragment.newInstance(grvpArg),
                                true
                        )

            R.id.tvFaq -> {
                // Reads the latest loaded value, so a tap before the data arrives, or with an
                // empty URL, does nothing.
                viewModel.landingData!!.value?.content?.run {
                    if (isNotNullOrEmpty(url)) {
                        Navigator.openWebView(
                                "FAQs",
                                url
                        )
                    }
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        @JvmStatic
        @JvmOverloads
        fun create(
                grvp: String? = null
        ) : WtuLandingFragment {
            // Stores grvp under the same "grvp" key onCreate reads; a null grvp is still put, so
            // getString later yields null, and @JvmOverloads also gives Java callers a no-argument
            // create.
            return WtuLandingFragment().apply {
                arguments = Bundle().apply {
                    putString("grvp", grvp)
                }
            }
        }
    }
}
