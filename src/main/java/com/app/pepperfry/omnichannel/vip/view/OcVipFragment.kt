/*
 * Shows an omnichannel product page: it takes a URL from its arguments, asks the OCVipVM view
 * model to load data for it, and renders each VipModel that the view model's vipData LiveData
 * emits. handleVipData fills the image gallery, the titles, either the prices or a client
 * testimonial section depending on the page type, the overview list and the consultation button.
 * The vipImages list is shared by handleVipData and onItemBound, so it has to be refilled before
 * the indicator dots are drawn. newInstance stores the URL that onCreate reads back.
 */
package com.app.pepperfry.omnichannel.vip.view

import android.os.Bundle
import android.util.TypedValue
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.app.pepperfry.R
import com.app.pepperfry.base.KBaseFragment
import com.app.pepperfry.base.util.addRupeePrefix
import com.app.pepperfry.base.util.hide
import com.app.pepperfry.base.util.isNotNullOrEmpty
import com.app.pepperfry.base.util.loadCircleImage
import com.app.pepperfry.base.util.setHtml
import com.app.pepperfry.base.util.show
import com.app.pepperfry.common.navigation.Navigator
import com.app.pepperfry.common.view.widgets.PfButton
import com.app.pepperfry.common.view.widgets.PfTextView
import com.app.pepperfry.home.navigation.BottomNavController
import com.app.pepperfry.bookfreeconsultation.BookFreeConsultationFragment
import com.app.pepperfry.network.OmnichannelProvider
import com.app.pepperfry.vip.adapter.GalleryPagerAdapter
import com.app.pepperfry.vip.adapter.OverviewAdapter
import com.app.pepperfry.vip.model.GalleryImageModel
import com.app.pepperfry.vip.model.VipModel
import com.app.pepperfry.omnichannel.vip.repovm.OCVipVM
import de.hdodenhof.circleimageview.CircleImageView
import com.app.pepperfry.base.requireView
import com.app.pepperfry.base.observeLiveData

class OcVipFragment : KBaseFragment<OCVipVM>() {

    /**
     * Filled from the "url" argument in onCreate and left empty when none is given, which sends
     * onViewCreated down its error path.
     */
    private var url = ""

    /** Gallery images of the VIP product */
    private val vipImages = mutableListOf<GalleryImageModel>()

    /**
     * Lazy, so the base view model is only read on first use; the cast assumes the base hands back
     * an OCVipVM.
     */
    private val viewModel by lazy {
        getBaseViewModel() as OCVipVM
    }

    override fun getLayoutId(): Int =
        R.layout.fragment_oc_vip

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // getString with a default returns "" both when the key is missing and when newInstance
        // stored a null URL.
        arguments?.let { url = it.getString("url", "") }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val toolbar = view.findViewById<Toolbar>(R.id.toolbar)
        setupToolbarWithTitle(toolbar!!, "", intArrayOf(R.id.cart, R.id.search))
        showBackButton()
        BottomNavController.getInstance().apply {
            hideBottomBar()
            hideSearchButton()
        }

        // The observer is registered before the fetch starts, so the loaded model reaches
        // handleVipData.
        observeLiveData(this, viewModel.vipData, ::handleVipData)

        // A URL is only fetched when it is non-empty; otherwise there is nothing to load, so a
        // toast is shown and navigation returns to the root.
        if (url.isNotNullOrEmpty()) {
            viewModel.getOmniChannelVipData(url)
        } else {
            showToastRes(R.string.something_went_wrong)
            Navigator.getInstance().popToRoot()
        }
    }

    override fun getViewModelClass() = OCVipVM::class.java

    /**
     * The factory is the provider holder's lazy value, cast to the AndroidX factory type.
     */
    override fun getViewModelFactory(): ViewModelProvider.Factory = OmnichannelProvider.VipHolder.vmFactory.value as ViewModelProvider.Factory

    private fun handleVipData(vip: VipModel) {
        /** Product images ViewPager */
        vip.galleryImageList.let {
            // With no images, both the pager and the dot row are hidden and the gallery setup
            // below is skipped.
            if (it.isNullOrEmpty()) {
                requireView().findViewById<ViewPager>(R.id.vpProductImages).hide()
                requireView().findViewById<LinearLayout>(R.id.viewPagerCountDots).hide()
            } else {
                requireView().findViewById<LinearLayout>(R.id.viewPagerCountDots).show()
                // The list is cleared before the add, so it holds only the latest emission's
                // images, which onItemBound counts.
                vipImages.clear()
                vipImages.addAll(it)

                val width = resources.displayMetrics.widthPixels
                // Draws the dots with the first one highlighted, matching the pager's first page.
                onItemBound(0)
                requireView().findViewById<ViewPager>(R.id.vpProductImages)?.layoutParams.let { params ->
                    params as RelativeLayout.LayoutParams
                    // The pager height comes from the screen width, and the aspect ratio is read
                    // from the LiveData's current value. For a width of 1080, "2x1" gives 540 and
                    // any other ratio gives (1080 * 1.1).toInt() = 1188.
                    if (viewModel.vipData.value?.aspectRatio == "2x1") {
                        params.height = width / 2
                    } else {
                        params.height = (width.toDouble() * 1.1).toInt()
                    }
                    requireView().findViewById<ViewPager>(R.id.vpProductImages)?.layoutParams = params
                    // The adapter is built from the whole current VipModel rather than from
                    // vipImages.
                    requireView().findViewById<ViewPager>(R.id.vpProductImages)?.adapter = GalleryPagerAdapter(childFragmentManager, viewModel.vipData.value)
                }

                requireView().findViewById<ViewPager>(R.id.vpProductImages)?.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                    override fun onPageScrollStateChanged(state: Int) {}
                    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

                    // Redraws every dot so that only the newly selected page is highlighted.
                    override fun onPageSelected(position: Int) {
                        onItemBound(position)
                    }
                })
            }
        }

        requireView().findViewById<PfTextView>(R.id.tvTitle)?.text = vip.header
        requireView().findViewById<PfTextView>(R.id.tvSubTitle)?.text = vip.subHeader
        requireView().findViewById<PfTextView>(R.id.tvDescription)?.setHtml(vip.description)
        requireView().findViewById<PfTextView>(R.id.tvDisclaimer)?.text = vip.disclaimerText
        // The page type picks the price or testimonial section; any other value leaves those views
        // as the layout defines them.
        when (vip.pageType) {
            "room_design" -> {
                requireView().findViewById<PfTextView>(R.id.tvSubTitle)?.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
                requireView().findViewById<PfTextView>(R.id.tvSubTitle)?.isAllCaps = true
                // Room designs show only a starting price marked with an asterisk and hide the
                // discount.
                requireView().findViewById<PfTextView>(R.id.tvSpecialPrice)?.text = "${vip.startingPrice}*"
                requireView().findViewById<PfTextView>(R.id.tvDiscountPrice).hide()
            }
            "modular_furniture" -> {
                requireView().findViewById<PfTextView>(R.id.tvSpecialPrice)?.text = "${vip.specialPrice?.addRupeePrefix()}*"
                requireView().findViewById<PfTextView>(R.id.tvDiscountPrice)?.text = vip.discountPrice
                requireView().findViewById<PfTextView>(R.id.tvRetailPrice)?.text = "${vip.retailPrice?.addRupeePrefix()}*"

                // The retail price is hidden only when it is exactly the string "0".
                if (vip.retailPrice.equals("0", false)) {
                    requireView().findViewById<PfTextView>(R.id.tvRetailPrice).hide()
                }
            }
            "client_testimonial" -> {
                // A testimonial replaces the prices, the disclaimer and the subtitle with the
                // client's photo, location and budget stars.
                requireView().findViewById<LinearLayout>(R.id.llClientTestimonial).show()
                requireView().findViewById<PfTextView>(R.id.tvDisclaimer).hide()
                requireView().findViewById<LinearLayout>(R.id.llProductPrices).hide()
                requireView().findViewById<PfTextView>(R.id.tvSubTitle).hide()

                loadCircleImage(requireView().findViewById<CircleImageView>(R.id.ivClientProfile), vip.clientImage)
                requireView().findViewById<PfTextView>(R.id.tvClientLocation)?.text = vip.clientLocation

                val ratingViews = listOf(
                    requireView().findViewById<ImageView>(R.id.ivBudgetRating1),
                    requireView().findViewById<ImageView>(R.id.ivBudgetRating2),
                    requireView().findViewById<ImageView>(R.id.ivBudgetRating3),
                    requireView().findViewById<ImageView>(R.id.ivBudgetRating4),
                    requireView().findViewById<ImageView>(R.id.ivBudgetRating5)
                )
                // The budget fills stars from the left. For a clientBudget of 3, ratingViews 0 to
                // 2 get the selected drawable and the other two keep their layout image.
                for (i in 0 until (vip.clientBudget)) {
                    ratingViews[i]?.setImageResource(R.drawable.ic_rating_selected)
                }
            }
        }

        // The overview list is only shown when it is non-null, and each emission gets a fresh
        // adapter.
        vip.overview?.let { overviewList ->
            val adapter = OverviewAdapter()
            requireView().findViewById<RecyclerView>(R.id.rvVipAttributeList)?.adapter = adapter
            adapter.submitList(overviewList)
        }

        // The consultation button is shown for every page type; its label comes from bespokeForm
        // and is null when there is no form.
        requireView().findViewById<PfButton>(R.id.btnBookFC).show()
        requireView().findViewById<PfButton>(R.id.btnBookFC)?.text = vip.bespokeForm?.label
        requireView().findViewById<PfButton>(R.id.btnBookFC)?.setOnClickListener {
            navigateTo(BookFreeConsultationFragment())
        }
    }

    /** Draws one indicator dot per image and highlights the selected one */
    private fun onItemBound(selected: Int) {
        // With exactly one image, no dots are drawn. With more, the whole row is rebuilt on each
        // call.
        if (vipImages.size == 1) return
        val textViews = arrayOfNulls<PfTextView>(vipImages.size)
        // The old dots are removed first, so the row always holds exactly vipImages.size dots.
        requireView().findViewById<LinearLayout>(R.id.viewPagerCountDots)?.removeAllViews()
        for (i in textViews.indices) {
            textViews[i] = PfTextView(context)
            textViews[i]?.setHtml("&#8226;")
            textViews[i]?.textSize = 30f
            textViews[i]?.setTextColor(ContextCompat.getColor(requireView().findViewById<LinearLayout>(R.id.viewPagerCountDots)?.context!!, R.color.window_color))
            requireView().findViewById<LinearLayout>(R.id.viewPagerCountDots)?.addView(textViews[i])
        }
        // selected must be below vipImages.size. For example, 4 images with selected = 2 give four
        // bullets, the third dark grey-blue and the rest window_color.
        if (textViews.isNotEmpty()) {
            textViews[selected]?.setTextColor(ContextCompat.getColor(requireView().findViewById<LinearLayout>(R.id.viewPagerCountDots)?.context!!, R.color.color_dark_grey_blue))
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        /**
         * Stores the URL under the "url" key that onCreate reads back; a null URL ends up as "".
         */
        fun newInstance(url: String?): OcVipFragment {
            return OcVipFragment().apply {
                arguments = Bundle().apply {
                    putString("url", url)
                }
            }
        }
    }
}
