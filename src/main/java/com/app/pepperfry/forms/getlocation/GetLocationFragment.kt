/*
 * Shows a studio's address with a short contact form and, once the form is sent, a button that
 * opens a link returned for that studio. The studio arrives as a parcelable argument that onCreate
 * reads. onViewCreated sets the header and address, then wires the send button. A click hides the
 * keyboard and validates the form, then passes the trimmed fields, the studio id and the base URL
 * to the view model's getLocation. Each emitted URL goes to showLocationSuccess, which hides the
 * inputs and binds the explore button to that URL.
 */
package com.app.pepperfry.forms.getlocation

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.lifecycle.ViewModelProvider
import com.app.pepperfry.R
import com.app.pepperfry.base.observeLiveData
import com.app.pepperfry.base.util.dpToPx
import com.app.pepperfry.base.util.getTrimmedText
import com.app.pepperfry.base.util.hide
import com.app.pepperfry.base.util.show
import com.app.pepperfry.common.navigation.Navigator
import com.app.pepperfry.common.util.KeyboardUtils
import com.app.pepperfry.common.view.widgets.PfButton
import com.app.pepperfry.common.view.widgets.PfEditText
import com.app.pepperfry.common.view.widgets.PfTextView
import com.app.pepperfry.network.OmnichannelProvider
import com.app.pepperfry.omnichannel.forms.VerifyFragment
import com.app.pepperfry.studio.model.StudioItemModel
import com.google.android.material.textfield.TextInputLayout
import com.app.pepperfry.base.requireView

class GetLocationFragment : VerifyFragment<GetLocationVM>() {

    private val titleRes: Int
        get() = R.string.send_location

    /**
     * The holder's factory is cast on each call; a factory of another type fails with a
     * ClassCastException.
     */
    override fun getViewModelFactory(): ViewModelProvider.Factory =
        OmnichannelProvider.FormsHolder.GetLocationHolder.vmFactory.value as ViewModelProvider.Factory

    override fun getViewModelClass(): Class<GetLocationVM> =
        GetLocationVM::class.java

    override fun getToolbarMenuId(): Int =
        titleRes

    override fun getLayoutId(): Int =
        R.layout.fragment_get_location

    override fun getPhoneNumber(): String =
        SCREEN_NAME


    /**
     * If no studio was passed under KEY_STUDIO, studio stays null, the address line is left
     * without text and the request carries a null studio id.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            studio = it.getParcelable(KEY_STUDIO)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<PfTextView>(R.id.tvFormHeader)?.text = getString(R.string.studio_pepperfry)
        // Turning off all-caps keeps the header text in the case it is written.
        requireView().findViewById<PfTextView>(R.id.tvFormHeader)?.setAllCaps(false)

        requireView().findViewById<PfTextView>(R.id.tvFormSubheader)?.apply {
            text = studio?.address
            setDrawableLeft(R.drawable.ic_location_border)
            // The 4 dp gap between the location icon and the address is converted to pixels for
            // the device's screen density.
            compoundDrawablePadding = 4.dpToPx(context)
        }

        requireView().findViewById<PfButton>(R.id.btnGetLocation)?.setOnClickListener {
            // The keyboard is hidden before validation, so it is dismissed even when the form
            // turns out to be invalid.
            KeyboardUtils.hideKeyboard(activity)
            if (isFormValid()) {
                val formsViewModel = viewModel

                val name = requireView().findViewById<PfEditText>(R.id.edtName)?.getTrimmedText()
                val email = requireView().findViewById<PfEditText>(R.id.edtEmail)?.getTrimmedText()
                val phone = requireView().findViewById<PfEditText>(R.id.edtPhone)?.getTrimmedText()
                val studioId = studio?.studioId
                val url = OmnichannelProvider.LandingHolder.getBaseUrl()

                // Unlike the RSVP flow, there is no success flag: every value emitted here is
                // taken as the link and shows the success view.
                observeLiveData(formsViewModel.getLocation(name, email, phone, studioId, url)) {
                    showLocationSuccess(it)
                }
            }
        }
    }


    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * The base view model is cast on first use and the same instance is reused after that.
     */
    private val viewModel: GetLocationVM by lazy {
        getBaseViewModel() as GetLocationVM
    }

    private var studio: StudioItemModel? = null

    // Replaces the form with the success message; the button then opens the returned link
    private fun showLocationSuccess(url: String) {
        requireView().findViewById<TextInputLayout>(R.id.tiName).hide()
        requireView().findViewById<TextInputLayout>(R.id.tiEmail).hide()
        requireView().findViewById<FrameLayout>(R.id.flPhone).hide()
        requireView().findViewById<LinearLayout>(R.id.llGLSuccess).show()
        requireView().findViewById<PfButton>(R.id.btnGetLocation).hide()
        requireView().findViewById<PfButton>(R.id.btnExploreDesignServices).show()
        // The link is bound only after a result arrives, so the button opens the URL from the most
        // recent emission.
        requireView().findViewById<PfButton>(R.id.btnExploreDesignServices)?.setOnClickListener {
            goHome()
            // goHome runs before navigate, so the returned link is opened only after the call to
            // go home.
            Navigator.getInstance().navigate(url, Bundle())
        }
    }

    companion object {

        /**
         * Argument key under which the studio must be stored for onCreate to find it.
         */
        private const val KEY_STUDIO = "studio"

        private const val SCREEN_NAME = "send_location"
    }
}
