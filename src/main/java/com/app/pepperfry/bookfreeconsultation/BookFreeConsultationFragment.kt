/*
 * Collects name, email, phone and city for a free consultation booking, then opens the details
 * screen with the requirement id the booking returns. When the view is created, the city dropdown
 * is filled from the view model's city list, and tapping a city stores that item's id in the view
 * model. The book button hides the keyboard and checks both the city and the base form. Only when
 * both pass does it ask the view model to book and observe the result.
 */
package com.app.pepperfry.bookfreeconsultation

import android.os.Bundle
import android.view.View
import android.widget.ArrayAdapter
import androidx.lifecycle.ViewModelProvider
import com.app.pepperfry.R
import com.app.pepperfry.base.observe
import com.app.pepperfry.base.util.getTrimmedText
import com.app.pepperfry.base.util.linkErrorView
import com.app.pepperfry.common.util.KeyboardUtils
import com.app.pepperfry.network.OmnichannelProvider
import com.app.pepperfry.omnichannel.forms.VerifyFragment
import com.app.pepperfry.bookfreeconsultation.details.BfcDetailsFragment
import kotlinx.android.synthetic.main.fragment_book_free_consultation.*

class BookFreeConsultationFragment : VerifyFragment<BookFreeConsultationViewModel>() {

    companion object {

        /**
         * Argument key under which the details fragment receives the requirement id from the
         * booking result.
         */
        private const val KEY_REQUIREMENT_ID = "requirementId"
    }

    // The base fragment creates the view model from the factory below
    private val viewModel by lazy { getBaseViewModel() }

    override fun getToolbarMenuId(): Int = R.string.book_free_consultation

    override fun getViewModelClass() = BookFreeConsultationViewModel::class.java

    override fun getLayoutId(): Int = R.layout.fragment_book_free_consultation

    override fun getPhoneNumber(): String = "bespoke"

    // The factory is read from a shared holder and cast, so the cast throws if the holder's value
    // is not a ViewModelProvider.Factory.
    override fun getViewModelFactory(): ViewModelProvider.Factory =
            OmnichannelProvider.FormsHolder.BookFreeConsultationHolder.vmFactory.value as ViewModelProvider.Factory

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        super.onViewCreated(view, savedInstanceState)

        spnCity.linkErrorView(tiCity)

        observe(viewModel.loadCities()) { cities ->

            val cityArrayAdapter = ArrayAdapter(spnCity.context, R.layout.item_gr_spinner_dropdown, cities)

            // The adapter is replaced each time the observed city list emits.
            spnCity.setAdapter(cityArrayAdapter)
        }

        // Remember the id of the picked city
        spnCity.setOnItemClickListener { adapterView, view, position, l ->

            viewModel.selectedPosition = viewModel
                    .items?.get(position)?.id
        }

        btnBookFC.setOnClickListener {

            KeyboardUtils.hideKeyboard(activity)

            // The city goes in as the dropdown's trimmed text, not as the id stored on item click.
            viewModel.book(edtName.getTrimmedText(), edtEmail.getTrimmedText(),
                    edtPhone.getTrimmedText(), spnCity.getTrimmedText())
        }

    }

    private fun BookFreeConsultationViewModel.book(fullName: String,
                                            email: String,
                                            mobile: String,
                                            city: String) {

        // Both checks run before the combined test, so an invalid city does not skip the base form
        // check.
        val cityValid = isCityValid(city)

        if (!cityValid) {

            // This error is set here only when the city is invalid and is never cleared in this
            // method.
            tiCity.error = getString(R.string.select_a_city)
        }

        // The qualified call picks the fragment's isFormValid over any member the view model
        // receiver might offer.
        val isFormValid = this@BookFreeConsultationFragment.isFormValid()

        if (isFormValid && cityValid) {

            val requirementId = bookFreeConsultation(fullName,
                                                     email,
                                                     mobile,
                                                     city,
                                                     OmnichannelProvider.LandingHolder.getBaseUrl())

            observe(requirementId) {

                // The form is reset before leaving for the details screen.
                resetForm()

                navigateTo(BfcDetailsFragment().apply {

                    arguments = Bundle().apply {

                        putString(KEY_REQUIREMENT_ID, it)
                    }
                })
            }

        }
    }
}
