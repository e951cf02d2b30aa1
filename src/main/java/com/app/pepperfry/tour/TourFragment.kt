/*
 * Shows a paged tour: slides from TourVM become image URLs for TourPagerAdapter, and each page
 * selection moves the page indicator and swaps in the header, description and action-button text
 * from getTourText. The action button moves one page forward until its label equals the got_it
 * string, and then pops navigation to the root. The pager shows no images until showImages has
 * filled the adapter's URL list.
 */
package com.app.pepperfry.tour

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager
import com.app.pepperfry.R
import com.app.pepperfry.base.KBaseFragment
import com.app.pepperfry.common.navigation.Navigator
import com.app.pepperfry.common.view.widgets.PfTextView
import com.app.pepperfry.viewmodel.GrViewModels.TourVmHolder
import com.app.pepperfry.home.navigation.BottomNavController
import kotlinx.android.synthetic.main.fragment_gr_tour.*
import com.app.pepperfry.base.observeLiveData

class TourFragment : KBaseFragment<TourVM>() {

    override fun getViewModelClass() = TourVM::class.java
    override fun getViewModelFactory(): ViewModelProvider.Factory =
        TourVmHolder.vmFactory
    override fun getLayoutId(): Int = R.layout.fragment_gr_tour

    /**
     * Lazy, so the cast runs on first use in onViewCreated and not when the fragment is
     * constructed.
     */
    val viewModel by lazy { getBaseViewModel() as TourVM }

    private val adapter by lazy { TourPagerAdapter(requireContext()) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        BottomNavController.getInstance().hideBottomBar()
        // Loads the tour data once per VM and shows the slide images
        observeLiveData(this, viewModel.loadTourData()) { slides ->
            val imageUrls = slides.map { it.imageUrl ?: "" }
            showImages(imageUrls)
        }
        vpGRTour.apply {
            addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrollStateChanged(state: Int) {}

                override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

                // This runs after a swipe and after the action button sets currentItem, so both
                // paths keep the indicator and the texts in step.
                override fun onPageSelected(position: Int) {
                    this@TourFragment.piGRTour.setSelection(position)
                    updateTourText(viewModel.getTourText(position))
                }
            })
            this.adapter = this@TourFragment.adapter
        }

        tvTourAction.setOnClickListener {
            // The check compares the shown label, so only a page whose action text is got_it ends
            // the tour; any other page moves forward, e.g. from index 1 to 2.
            if ((it as PfTextView).text == getString(R.string.got_it)) {
                Navigator.getInstance().popToRoot()
            } else {
                vpGRTour.currentItem = vpGRTour.currentItem + 1
            }
        }
    }

    /**
     * A null tour leaves the current texts unchanged, and third is a string resource id, not text.
     */
    private fun updateTourText(tour: Triple<String, String, Int>?) {
        tour ?: return
        tvTourHeader.text = tour.first
        tvTourDescription.text = tour.second
        tvTourAction.text = getString(tour.third)
    }

    /**
     * The URL list is replaced in place, and notifyDataSetChanged makes the pager read getCount
     * again.
     */
    private fun showImages(imageUrls: List<String>) {
        piGRTour.apply {
            count = imageUrls.size
        }
        updateTourText(viewModel.getTourText(0))
        adapter.urls.clear()
        adapter.urls.addAll(imageUrls)
        adapter.notifyDataSetChanged()
    }


    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object
}
