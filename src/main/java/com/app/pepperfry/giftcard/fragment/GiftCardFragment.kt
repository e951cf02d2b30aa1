/*
 * Builds the gift card home from the view model's home data and shows balance lookups.
 * onViewCreated wires the views and observers, then loads the home data only when none is held
 * yet. render fills the buy section through renderOption, once per card type, and then the redeem
 * section. checkBalance validates the two fields before calling the view model. The view model
 * comes from GiftCardModule's shared factory, and starting a purchase resets that module's cached
 * view model.
 */
package com.app.pepperfry.giftcard.fragment

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.app.pepperfry.R
import com.app.pepperfry.base.KBaseFragment
import com.app.pepperfry.base.observe
import com.app.pepperfry.base.util.getTrimmedText
import com.app.pepperfry.base.util.loadImage
import com.app.pepperfry.base.util.setHtml
import com.app.pepperfry.base.util.textOrGone
import com.app.pepperfry.common.navigation.Navigator
import com.app.pepperfry.common.util.KeyboardUtils
import com.app.pepperfry.giftcard.adapter.GiftCardGuideAdapter
import com.app.pepperfry.giftcard.di.GiftCardModule
import com.app.pepperfry.giftcard.model.CheckBalanceResponse
import com.app.pepperfry.giftcard.model.GiftCardHomeResponse
import com.app.pepperfry.giftcard.model.VirtualModel
import com.app.pepperfry.giftcard.viewmodel.GiftCardViewModel
import com.app.pepperfry.home.navigation.BottomNavController
import kotlinx.android.synthetic.main.fragment_gift_card.*

/**
 * Gift card home: buy an e-gift card (form type 1) or a physical one (type 2), and redeem: check a
 * card's balance and read how to use it.
 */
class GiftCardFragment : KBaseFragment<GiftCardViewModel>() {
    private val guideAdapter = GiftCardGuideAdapter()

    override fun getViewModelFactory(): ViewModelProvider.Factory = GiftCardModule.provideFactory()

    override fun getViewModelClass() = GiftCardViewModel::class.java

    override fun getLayoutId(): Int = R.layout.fragment_gift_card

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        BottomNavController.getInstance().hideBottomBar()
        setupToolbarWithTitle(toolbar, null, intArrayOf(R.id.search, R.id.cart))
        showBackButton()
        rvGuide.adapter = guideAdapter
        btnCheckBalance.setOnClickListener { checkBalance() }
        // Observers are tied to the view's lifecycle, so they stop when the view is destroyed and
        // are registered again when it is recreated.
        viewLifecycleOwner.observe(vm.homeData, ::render)
        viewLifecycleOwner.observe(vm.balance, ::renderBalance)
        // Loaded once per view model, so coming back from the form shows the same page.
        if (vm.homeData.value == null) vm.loadHome()
    }

    private fun render(home: GiftCardHomeResponse?) {
        // Null data, as before the first load, leaves the screen as laid out.
        home ?: return
        // A missing buy or redeem section leaves that section's views untouched.
        home.buy?.run {
            tvBuyHeading.textOrGone(heading)
            tvBuySubHeading.textOrGone(subHeading)
            // The last argument is the card type passed to the form: 1 for the virtual option and
            // 2 for the physical one.
            renderOption(virtual, ivVirtual, tvVirtualHeading, tvVirtualSubHeading, btnVirtual, 1)
            renderOption(physical, ivPhysical, tvPhysicalHeading, tvPhysicalSubHeading, btnPhysical, 2)
            tvBuyFooter.setHtml(footer?.receivedGiftCard)
        }
        home.redeem?.run {
            tvCheckBalanceHeading.textOrGone(checkBalance?.form?.heading)
            btnCheckBalance.text = checkBalance?.form?.button
            tvGuideHeading.textOrGone(content?.heading)
            guideAdapter.submitList(content?.body)
            tvRedeemFooter.setHtml(footer?.checkBalance)
        }
    }

    private fun renderOption(model: VirtualModel?, image: android.widget.ImageView, heading: android.widget.TextView,
                             subHeading: android.widget.TextView, button: android.widget.Button, cardType: Int) {
        loadImage(image, model?.image, false)
        heading.textOrGone(model?.heading)
        subHeading.textOrGone(model?.subHeading)
        button.text = model?.btnModel?.text
        val url = model?.btnModel?.url
        // A null or empty url hides the button, so the click below can run only when a url is
        // present, which keeps the url!! below from failing.
        button.visibility = if (url.isNullOrEmpty()) View.GONE else View.VISIBLE
        button.setOnClickListener {
            // A new purchase starts from a fresh form view model, not the last card's form.
            GiftCardModule.reset()
            Navigator.getInstance().addFragment(GiftCardFormFragment.newInstance(url!!, cardType), true)
        }
    }

    private fun checkBalance() {
        val number = etCardNumber.getTrimmedText()
        val pin = etCardPin.getTrimmedText()
        // Checks run in order and stop at the first failure, so only one error shows at a time;
        // with both fields empty, only the number field is marked.
        when {
            number.isEmpty() -> etCardNumber.error = getString(R.string.enter_gift_card_number)
            pin.isEmpty() -> etCardPin.error = getString(R.string.enter_gift_card_pin)
            else -> {
                KeyboardUtils.hideKeyboard(activity)
                vm.checkBalance(number, pin)
            }
        }
    }

    private fun renderBalance(result: CheckBalanceResponse?) {
        // A null result, as before any lookup, keeps the previous balance text.
        result ?: return
        // Null parts are skipped and the rest are joined with HTML line breaks, so a result with
        // only a balance shows just that line.
        tvBalance.setHtml(listOfNotNull(result.balance, result.expiryDate, result.note).joinToString("<br/>"))
    }

    companion object {
        @JvmStatic
        fun newInstance() = GiftCardFragment()
    }
}
