/*
 * Runs the screen where a user contributes money toward a gift-registry product. onCreate reads
 * the FAQ, product and request models from the arguments, and onViewCreated uses them to fill the
 * FAQ block, the product card and the pay-full or enter-amount choice. The amount field and the
 * radio group set the go-to-cart button's enabled state through updateCartForAmount and
 * enableCartButton. Tapping that button checks the amount, writes it into the request, tracks
 * analytics and calls viewModel.contribute. The observed result either opens the cart or leaves
 * the screen as it is.
 */
package com.app.pepperfry.giftregistry.contribution

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.RelativeLayout
import android.widget.Spinner
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.app.pepperfry.R
import com.app.pepperfry.base.KBaseFragment
import com.app.pepperfry.base.util.addAfterTextChangedListener
import com.app.pepperfry.base.util.clearText
import com.app.pepperfry.base.util.getTrimmedText
import com.app.pepperfry.base.util.hide
import com.app.pepperfry.base.util.isValidAmount
import com.app.pepperfry.base.util.loadImage
import com.app.pepperfry.base.util.priceFormatInt
import com.app.pepperfry.base.util.setAmount
import com.app.pepperfry.base.util.setBackgroundColorResource
import com.app.pepperfry.base.util.show
import com.app.pepperfry.cart.ui.CartFragment
import com.app.pepperfry.common.analytics.AnalyticsTracker
import com.app.pepperfry.common.fragment.CustomDialogFragment
import com.app.pepperfry.common.intent.ClickAdditionalInfo
import com.app.pepperfry.common.navigation.Navigator
import com.app.pepperfry.common.util.KeyboardUtils
import com.app.pepperfry.common.view.widgets.PfEditText
import com.app.pepperfry.common.view.widgets.PfTextView
import com.app.pepperfry.viewmodel.GrViewModels
import com.app.pepperfry.gr.details.contributors.ContributorsDialog
import com.app.pepperfry.registry.model.ContributionRequestModel
import com.app.pepperfry.registry.model.ProductItem
import com.app.pepperfry.registry.model.RegistryFaqModel
import com.app.pepperfry.home.navigation.BottomNavController
import com.app.pepperfry.widget.notice.NoticeBuilder
import com.app.pepperfry.base.requireView
import com.app.pepperfry.base.observeLiveData

/**
 * Owns the view model that sends the contribution, and handles every tap in the layout through the
 * one onClick switch.
 */
class MakeContributionFragment : KBaseFragment<GRContributionVM>(),
        View.OnClickListener {

    override fun getViewModelClass(): Class<GRContributionVM> = GRContributionVM::class.java

    override fun getViewModelFactory(): ViewModelProvider.Factory = GrViewModels.ContributionVmHolder.vmFactory

    override fun getLayoutId(): Int = R.layout.fragment_make_contribution

    /**
     * The view model is cast from the base view model on first use, so it is only resolved when a
     * click needs it.
     */
    private val viewModel: GRContributionVM by lazy {
        getBaseViewModel() as GRContributionVM
    }

    /**
     * Each of these three fields stays null when its argument is missing, and the matching part of
     * the UI setup in onViewCreated is then skipped.
     */
    private var faqItem: RegistryFaqModel? = null
    private var productItem: ProductItem? = null
    private var contributionRequest: ContributionRequestModel? = null
    /**
     * Set only when the product carries contributionInfo, and read by the info-icon notice, which
     * otherwise shows a null message.
     */
    private var infoText: String? = null

    companion object

    /**
     * Called on every text change and whenever the enter-amount option is chosen, so the button
     * tracks the current text. A trimmed amount that fails isValidAmount greys the button out and
     * makes it neither enabled nor clickable.
     */
    private fun updateCartForAmount() {
        val edtEnterAmt = requireView().findViewById<PfEditText>(R.id.edtEnterAmt)
        if (edtEnterAmt?.getTrimmedText().isValidAmount()) {
            enableCartButton()
        } else{
            requireView().findViewById<PfTextView>(R.id.tvGotoCart)?.run {
                setTextColor(ContextCompat.getColor(context, R.color.color_grey_disabled_text))
                setBackgroundColorResource(R.color.color_grey_disabled_bg)
                isEnabled = false
                isClickable = false
            }
        }
    }

    /**
     * A false result does nothing, so the user stays on this screen. A true result clears the
     * navigation stack back to the root before adding the cart, passing "gr_contribution" as the
     * source tag.
     */
    private fun handleContributionResult(success: Boolean) {
        if(success){
            Navigator.getInstance().popToRoot().addFragment(CartFragment.newInstance("gr_contribution"),true)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.run {
            faqItem = getParcelable("faq")
            // The value under "product" is cast to ProductItem?, so a value of another type stored
            // under that key throws here.
            productItem = getSerializable("product") as ProductItem?
            contributionRequest = getParcelable("request_model")
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val toolbar = requireView().findViewById<Toolbar>(R.id.toolbar)
        // The not-null assertion requires the inflated layout to contain a toolbar view.
        setupToolbarWithTitle(toolbar!!, getString(R.string.make_your_contribution), null)
        showBackButton()
        BottomNavController.getInstance().hideBottomBar()
        // The FAQ header and info-icon click listeners are only registered when a FAQ model was
        // passed, so without one those views do nothing when tapped.
        faqItem?.let {
            requireView().findViewById<PfTextView>(R.id.tvHeaderFaq)?.setText(it.header)
            requireView().findViewById<PfTextView>(R.id.tvBodyFaq)?.text = it.faqs
            requireView().findViewById<PfTextView>(R.id.tvLearnMore)?.run {
                text = it.learnMore?.text
                setOnClickListener(this@MakeContributionFragment)
            }
            requireView().findViewById<PfTextView>(R.id.tvHeaderFaq)?.setOnClickListener(this)
            requireView().findViewById<AppCompatImageView>(R.id.apivInfoIcon)?.setOnClickListener(this)
        }
        productItem?.let { item ->
            requireView().findViewById<AppCompatImageView>(R.id.apivProductIcon)?.apply {
                loadImage(this, item.imageUrl, false)
            }
            requireView().findViewById<PfTextView>(R.id.tvProductName).setText(item.title)
            requireView().findViewById<PfTextView>(R.id.tvProductOfferPrice)?.setAmount(item.offerPrice)
            requireView().findViewById<PfTextView>(R.id.tvProductMRPPrice)?.setAmount(item.mrpPrice)
            // The discount and total lines are built here from the formatted integer amounts
            // rather than taken from string resources.
            requireView().findViewById<PfTextView>(R.id.tvProductDiscountPrice)?.text = "(${priceFormatInt(item.discountAmount)} off)"
            requireView().findViewById<PfTextView>(R.id.tvProductTotalPrice)?.text = "Total Price ${priceFormatInt(item.totalPrice)}"
            requireView().findViewById<PfTextView>(R.id.tvQuantity).show()
            requireView().findViewById<PfTextView>(R.id.tvQuantity)?.text = "Qty: ${item.quantity}"
            requireView().findViewById<Spinner>(R.id.quantityDropdownSpinner).hide()
            requireView().findViewById<AppCompatImageView>(R.id.apivShareDeleteIcon).hide()
            requireView().findViewById<PfTextView>(R.id.tvProductStatus).hide()
            requireView().findViewById<PfTextView>(R.id.btnLeftAction).hide()
            requireView().findViewById<PfTextView>(R.id.btnRightAction).hide()
            requireView().findViewById<View>(R.id.divH).hide()
            // Pluralised text is shown only for a positive count. For example, 3 contributors
            // passes 3 both as the plural selector and as the format argument; a count of 0 hides
            // the view.
            if (item.contributorsCount > 0) {
                requireView().findViewById<PfTextView>(R.id.tvContributorsCount).show()
                requireView().findViewById<PfTextView>(R.id.tvContributorsCount)?.text = resources.getQuantityString(R.plurals.contributor, item.contributorsCount, item.contributorsCount)
            } else {
                requireView().findViewById<PfTextView>(R.id.tvContributorsCount).hide()
            }

            item.contributionInfo?.let {
                requireView().findViewById<PfTextView>(R.id.tvBuyItOut).setText(it.buyItOutText)
                infoText = it.infoText
                requireView().findViewById<ProgressBar>(R.id.pbGRContribution)?.max = it.maxProgress
                requireView().findViewById<ProgressBar>(R.id.pbGRContribution)?.progress = it.progress
            }
            // Without contributionInfo, the whole buy-it-out row is hidden and infoText keeps its
            // null value.
            if (item.contributionInfo == null) {
                requireView().findViewById<RelativeLayout>(R.id.rlBuyItOut).hide()
            }
            requireView().findViewById<RadioButton>(R.id.rbPayFull)?.text = (getString(R.string.add_amt, priceFormatInt(item.totalPrice)))
            // Pay-full is checked before the listener below is attached, so this first check does
            // not run the listener. The starting backgrounds and button state therefore come from
            // the layout.
            requireView().findViewById<RadioButton>(R.id.rbPayFull)?.isChecked = true
            requireView().findViewById<AppCompatImageView>(R.id.apivProductIcon)?.setOnClickListener(this)
            requireView().findViewById<PfTextView>(R.id.tvContributorsCount)?.setOnClickListener(this)

            // Switching options highlights the chosen radio button, resets the other one's
            // background, and shows or hides the amount box. Pay-full always enables the button,
            // while enter-amount re-checks the text already typed.
            requireView().findViewById<RadioGroup>(R.id.rgContribution)
                    ?.setOnCheckedChangeListener { _, checkedId: Int ->
                        if (R.id.rbPayFull == checkedId) {
                            requireView().findViewById<RadioButton>(R.id.rbPayFull)?.setBackgroundColorResource(R.color.border_filled_color)
                            requireView().findViewById<RadioButton>(R.id.rbEnterAmt)?.background = ContextCompat.getDrawable(requireView().findViewById<RadioButton>(R.id.rbPayFull)?.context!!,R.drawable.bg_window_color)
                            requireView().findViewById<LinearLayout>(R.id.viewEnterAmt).hide()
                            enableCartButton()
                        } else {
                            requireView().findViewById<RadioButton>(R.id.rbEnterAmt)?.setBackgroundColorResource(R.color.border_filled_color)
                            requireView().findViewById<RadioButton>(R.id.rbPayFull)?.background = ContextCompat.getDrawable(requireView().findViewById<RadioButton>(R.id.rbPayFull)?.context!!,R.drawable.bg_window_color)
                            requireView().findViewById<LinearLayout>(R.id.viewEnterAmt).show()
                            updateCartForAmount()
                        }
                    }

            requireView().findViewById<PfTextView>(R.id.tvGotoCart)?.setOnClickListener(this)

            // Typing is only watched when a product was passed, because the amount rules depend on
            // its total price.
            requireView().findViewById<PfEditText>(R.id.edtEnterAmt)?.addAfterTextChangedListener {
                updateCartForAmount()
            }
        }
    }

    /**
     * Restores the active look and makes the button enabled and clickable; this undoes the
     * disabled branch of updateCartForAmount.
     */
    private fun enableCartButton() {
        requireView().findViewById<PfTextView>(R.id.tvGotoCart)?.run {
            setTextColor(ContextCompat.getColor(context, R.color.white))
            background = ContextCompat.getDrawable(context, R.drawable.button_gradiant)
            isEnabled = true
            isClickable = true
        }
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            // Shows or hides the FAQ body and learn-more link together based on the body's current
            // visibility, and flips the header arrow to match.
            R.id.tvHeaderFaq -> {
                requireView().findViewById<PfTextView>(R.id.tvBodyFaq)?.run {
                    if (visibility == View.VISIBLE) {
                        requireView().findViewById<PfTextView>(R.id.tvBodyFaq).hide()
                        requireView().findViewById<PfTextView>(R.id.tvLearnMore).hide()
                        requireView().findViewById<PfTextView>(R.id.tvHeaderFaq)?.setDrawableRight(R.drawable.ic_arrow_down_black)

                    } else {
                        requireView().findViewById<PfTextView>(R.id.tvBodyFaq).show()
                        requireView().findViewById<PfTextView>(R.id.tvLearnMore).show()
                        requireView().findViewById<PfTextView>(R.id.tvHeaderFaq)?.setDrawableRight(R.drawable.ic_arrow_up_black)
                    }
                }
            }
            R.id.tvLearnMore -> {
                faqItem?.learnMore?.run {
                    Navigator.openWebView(text, url)
                }
            }
            R.id.apivProductIcon -> {
                productItem?.run {
                    url?.let {
                        Navigator.getInstance().navigateWithInfo(it, Bundle(), ClickAdditionalInfo())
                    }
                }
            }
            // The dialog opens only when the product has a registry id. Analytics logs the
            // request's registry and product ids, while the dialog gets the product's registry id
            // encoded by the view model.
            R.id.tvContributorsCount -> {
                productItem?.run {
                    if(!registryId.isNullOrEmpty()) {
                        AnalyticsTracker.trackGiftRegistry("View Contributors", "${contributionRequest?.registryId} | ${contributionRequest?.productId}", "")
                        val count = productItem?.contributorsCount ?: 0
                        ContributorsDialog.newInstance(count, viewModel.encodeRegistryId(productItem?.registryId ?: "")).show(childFragmentManager, "CONTRI_DIALOG")
                    }
                }
            }
            // Anchors a notice on the info icon that shows infoText, the text taken from the
            // product's contributionInfo in onViewCreated.
            R.id.apivInfoIcon -> {
                NoticeBuilder.Builder(requireView().findViewById<AppCompatImageView>(R.id.apivInfoIcon))
                        .setMessage(infoText)
                        .useDefaults()
                        .build().setTextColor(ContextCompat.getColor(requireView().findViewById<AppCompatImageView>(R.id.apivInfoIcon)?.context!!, R.color.color_de000000))
                        .setBold()
                        .setCentered()
                        .setUnderlined()
                        .show().setPadding(48).setFullWidth().show()
            }
            // Nothing is sent when no request model was passed, though the keyboard is still
            // hidden below.
            R.id.tvGotoCart -> {
                contributionRequest?.run {
                    // When enter-amount is chosen, the typed amount is checked against the product
                    // total and then replaces the request's price. With pay-full, the request
                    // keeps the price it arrived with.
                    if (requireView().findViewById<RadioButton>(R.id.rbEnterAmt)?.isChecked!!) {
                        productItem?.run {
                            // an entered amount above the product price is rejected
                            if (requireView().findViewById<PfEditText>(R.id.edtEnterAmt)?.getTrimmedText()!!.toLong() > totalPrice) {
                                CustomDialogFragment.newInstance(getString(R.string.contribution_error_title)
                                        , getString(R.string.contribution_error_exceed_product_Value)).show(fragmentManager, "")
                                requireView().findViewById<PfEditText>(R.id.edtEnterAmt)?.clearText()
                                return
                            }
                        }
                        // Inside this block, price refers to the request model's field, because
                        // the receiver here is the parsed Int.
                        requireView().findViewById<PfEditText>(R.id.edtEnterAmt)?.getTrimmedText()?.toInt()?.run {
                            price = this
                        }
                    }
                    // The price logged here is the one about to be sent, whether it came from the
                    // typed amount or from the arguments.
                    AnalyticsTracker.trackGiftRegistry("Make Contribution", "${price} | ${contributionRequest?.productId}","Gift Registry Contribution" )
                    // Each tap starts a new contribute call and attaches a new observer of its
                    // result to this fragment.
                    viewModel.contribute(this).run {
                        observeLiveData(this@MakeContributionFragment, this, this@MakeContributionFragment::handleContributionResult)
                    }
                }
                // Runs after the request branch whether or not a request existed; only the
                // over-price return skips it.
                KeyboardUtils.hideKeyboardForView(context, requireView().findViewById<PfTextView>(R.id.tvGotoCart))
            }
            else -> {
            }
        }
    }

    /**
     * Adds nothing beyond the superclass behaviour.
     */
    override fun onDestroyView() {
        super.onDestroyView()
    }
}
