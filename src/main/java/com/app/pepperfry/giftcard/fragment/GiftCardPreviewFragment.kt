/*
 * Shows a read-only preview of the gift card, built from what the form screens put into the shared
 * view model's preview model. It also shows a server-built preview that is fetched when the screen
 * opens, and lets the user add the card to the cart. onViewCreated fills the recipient, sender,
 * message and delivery rows straight from the preview model. It then observes preview, which
 * render draws, and cartMessage before calling loadPreview, so each reply reaches a live observer.
 * Subclasses change only showCards, which by default hides the design row.
 */
package com.app.pepperfry.giftcard.fragment

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.app.pepperfry.R
import com.app.pepperfry.base.BaseViewModel
import com.app.pepperfry.base.KBaseFragment
import com.app.pepperfry.base.observe
import com.app.pepperfry.base.util.loadImage
import com.app.pepperfry.base.util.setHtml
import com.app.pepperfry.base.util.textOrGone
import com.app.pepperfry.common.navigation.Navigator
import com.app.pepperfry.common.navigation.ScreenFragmentFactory
import com.app.pepperfry.giftcard.adapter.InclusionAdapter
import com.app.pepperfry.giftcard.di.GiftCardModule
import com.app.pepperfry.giftcard.model.PreviewResponse
import com.app.pepperfry.giftcard.viewmodel.GiftCardViewModel
import com.app.pepperfry.home.navigation.BottomNavController
import kotlinx.android.synthetic.main.gift_card_preview.*

/**
 * Preview of the gift card the form described (read from the shared view model), with "add to
 * cart". EmailGiftCardFragment and PhysicalGiftCardFragment differ only in the card images shown.
 */
abstract class GiftCardPreviewFragment : KBaseFragment<GiftCardViewModel>() {
    private val inclusionAdapter = InclusionAdapter()

    override fun getViewModelFactory(): ViewModelProvider.Factory = GiftCardModule.provideFactory()

    override fun getViewModelClass() = GiftCardViewModel::class.java

    // The form's view model, which holds what was typed.
    override fun createViewModel(): BaseViewModel = GiftCardModule.provideViewModel()

    override fun getLayoutId(): Int = R.layout.gift_card_preview

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        BottomNavController.getInstance().hideBottomBar()
        setupToolbarWithTitle(toolbar, null, intArrayOf(R.id.search, R.id.cart))
        showBackButton()
        rvInclusions.adapter = inclusionAdapter
        with(vm.getPreviewModel()) {
            tvTo.text = listOfNotNull(toFirstName, toLastName, emailId, mobile).joinToString(" ")
            tvFrom.text = listOfNotNull(fromFirstName, fromLastName).joinToString(" ")
            tvMessage.textOrGone(personalMsg)
            tvDelivery.setHtml(listOfNotNull(pincodeToDeliver, deliveryBetween).joinToString(" "))
        }
        btnAddToCart.setOnClickListener { vm.addToCart() }
        // The view model outlives this view, so an earlier reply may still be held. Without
        // clearing it, the observer below would fire at once with the old message and open the
        // cart again.
        vm.cartMessage.value = null
        viewLifecycleOwner.observe(vm.preview, ::render)
        viewLifecycleOwner.observe(vm.cartMessage) { message ->
            if (message != null) {
                // Cleared before navigating, so the same message is not handled a second time when
                // the observer is attached again.
                vm.cartMessage.value = null
                showToast(message)
                Navigator.getInstance().addFragment(ScreenFragmentFactory.create("cart", Bundle()), true)
            }
        }
        vm.loadPreview()
    }

    private fun render(preview: PreviewResponse?) {
        // A null value leaves the screen as it is.
        preview ?: return
        toolbar.title = preview.title
        tvHeading.textOrGone(preview.heading)
        loadImage(ivGiftCard, preview.image, false)
        tvContent.setHtml(preview.content)
        tvInclusionHeading.textOrGone(preview.inclusions?.heading)
        inclusionAdapter.submitList(preview.inclusions?.contentList)
        loadImage(ivIssuedBy, preview.issuedBy?.image, false)
        tvIssuedBy.textOrGone(preview.issuedBy?.text)
        // The button's label comes from the server; a missing footer sets null text.
        btnAddToCart.text = preview.footer?.text
        showCards(preview.carousel)
    }

    /** The card designs; the e-gift card shows only the main image. */
    protected open fun showCards(images: List<String>?) {
        rvCards.visibility = View.GONE
    }
}
