/*
 * Shows a web page inside a fragment with a toolbar and an optional bottom bar, and opens a native
 * screen instead of loading any link whose query carries a tag. newInstance stores the title, url
 * and tab-bar flag as arguments. onCreate reads them back, and onViewCreated then configures the
 * WebView and loads the url. The inner client shows a loading indicator while a page loads and
 * intercepts navigation by extracting the tag, rebuilding the link against the API host and asking
 * the screen factory for a fragment. isValid lets a back press step through web history first.
 */
package com.app.pepperfry.analytics.events

import com.app.pepperfry.common.network.BackendHost
import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModelProvider
import com.app.pepperfry.R
import com.app.pepperfry.common.navigation.Navigator
import com.app.pepperfry.common.navigation.ScreenFragmentFactory
import com.app.pepperfry.common.util.Validator
import com.app.pepperfry.viewmodel.GrViewModels
import com.app.pepperfry.giftregistry.landing.GiftRegistryLandingViewModel
import com.app.pepperfry.home.navigation.BottomNavController
import com.app.pepperfry.base.KBaseFragment
import com.app.pepperfry.base.util.isNotNullOrEmpty
import com.crashlytics.android.Crashlytics
import java.net.URI
import java.net.URL
import java.net.URLDecoder
import com.app.pepperfry.base.requireView

class GrWebViewFragment : KBaseFragment<GiftRegistryLandingViewModel>(),
    Validator {
    companion object {
        fun logMessage(message: String) {
        }

        /**
         * The keys written here must match the ones read in onCreate, because the arguments bundle
         * is the only way these values reach the fragment and it survives recreation.
         */
        fun newInstance(title: String?, url: String?, showTabBar: Boolean): GrWebViewFragment {
            return GrWebViewFragment().apply {
                arguments = Bundle().apply {
                    putString("title", title)
                    putString("url", url)
                    putBoolean("show_tab_bar", showTabBar)
                }
            }
        }
    }

    private var title: String? = null
    private var url: String? = null
    /**
     * True is kept only when there are no arguments at all; with arguments, a missing key makes
     * getBoolean return false.
     */
    private var showTabBar = true

    override fun getViewModelClass(): Class<GiftRegistryLandingViewModel> =
        GiftRegistryLandingViewModel::class.java

    override fun getLayoutId(): Int = R.layout.fragment_gr_web_view

    override fun getViewModelFactory(): ViewModelProvider.Factory =
        GrViewModels.LandingVmHolder.vmFactory

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.apply {
            title = getString("title")
            url = getString("url")
            showTabBar = getBoolean("show_tab_bar")
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Passes the title and the ids of the search and cart items to the base class's toolbar
        // setup.
        requireView().findViewById<Toolbar>(R.id.toolbar)?.apply {
            setupToolbarWithTitle(this, this@GrWebViewFragment.title, intArrayOf(R.id.search, R.id.cart))
        }
        showBackButton()
        BottomNavController.getInstance().apply {
            if (showTabBar) showBottomBar() else hideBottomBar()
        }
        // Every setting is applied before loadUrl at the end, so the first page already loads with
        // images, JavaScript and zoom enabled.
        requireView().findViewById<WebView>(R.id.wvGR)?.settings?.loadsImagesAutomatically = true
        // This client drives the loading indicator and the tag interception below.
        requireView().findViewById<WebView>(R.id.wvGR)?.webViewClient = GrWebViewClient()
        requireView().findViewById<WebView>(R.id.wvGR)?.settings?.useWideViewPort = true
        requireView().findViewById<WebView>(R.id.wvGR)?.settings?.loadWithOverviewMode = true
        requireView().findViewById<WebView>(R.id.wvGR)?.settings?.setSupportZoom(true)
        requireView().findViewById<WebView>(R.id.wvGR)?.settings?.builtInZoomControls = true
        requireView().findViewById<WebView>(R.id.wvGR)?.settings?.displayZoomControls = false
        requireView().findViewById<WebView>(R.id.wvGR)?.settings?.javaScriptEnabled = true
        // Nothing is loaded when no url was passed.
        url?.let { requireView().findViewById<WebView>(R.id.wvGR)?.loadUrl(it) }

    }

    /**
     * Returns true when it used the back press to go back one page in the WebView, and false when
     * there is no web history, so the caller handles the press.
     */
    override fun isValid(): Boolean {
        if (requireView().findViewById<WebView>(R.id.wvGR)?.canGoBack()!!) {
            requireView().findViewById<WebView>(R.id.wvGR)?.goBack()
            return true
        }
        return false
    }

    inner class GrWebViewClient : WebViewClient() {
        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)
            showLoading()
        }

        override fun onPageFinished(view: WebView?, url: String?) {
            super.onPageFinished(view, url)
            // Hiding here and again in onPageCommitVisible means the indicator goes away as soon
            // as the first content is drawn, and again when loading ends.
            hideLoading()
        }

        override fun onPageCommitVisible(view: WebView?, url: String?) {
            super.onPageCommitVisible(view, url)
            hideLoading()
        }

        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            try {
                // Example: for query "id=3&tag=chair%20set", the first part containing "tag" is
                // "tag=chair%20set", the text after '=' is "chair%20set", and decoding gives
                // "chair set". A URL with no query, or no matching part, yields "".
                val tag = URL(url).query?.trim()
                    ?.split("&")
                    ?.firstOrNull { it.contains("tag") }
                    ?.run { URLDecoder.decode(substring(indexOf("=") + 1), "UTF-8") }
                    ?: ""
                // Note that this branch runs only when a tag was found, so the factory lookup
                // below always gets a non-empty tag.
                if (isNotNullOrEmpty(tag)) {
                    val bundle = Bundle()
                    // Example: a link path "/gr/list" with query "id=3" becomes the API authority
                    // with its base path followed by "/gr/list?id=3". Any fragment is dropped
                    // because null is passed.
                    val srcUri = URI(url)
                    val appendUri = URI(BackendHost.of("https://api.example/v2"))
                    // Keeps the page's scheme, path and query but points them at the API host and base path.
                    val newUrl = URI(
                        srcUri.scheme, appendUri.authority, appendUri.path + srcUri.path, srcUri.query, null
                    ).toString()
                    bundle.putString("url", newUrl)


                    // True tells the WebView not to load the link because a native screen was
                    // added for it. False, when the factory has no screen for the tag, lets the
                    // WebView load the link itself.
                    return ScreenFragmentFactory.create(tag, bundle)
                        ?.apply { Navigator.getInstance().addFragmentWithTag(this, tag) }
                        ?.run { true }
                        ?: false.also { logMessage("No fragment found for tag: $tag") }
                }
            } catch (ex: Exception) {
                // Malformed URLs, URI syntax errors and decoding failures end up here and are
                // reported rather than rethrown.
                ex.printStackTrace()
                Crashlytics.logException(ex)
            }
            // Reached when no tag was found, or after an exception, and leaves loading to the
            // default client.
            return super.shouldOverrideUrlLoading(view, url)
        }
    }
}
