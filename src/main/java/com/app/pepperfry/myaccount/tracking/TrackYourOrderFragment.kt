/*
 * Shows the tracking timeline for one ordered item and opens a milestone sheet when a status with
 * a link is tapped. Arguments read in onCreate decide the source: onViewCreated asks the view
 * model for tracking by url when one was passed, and otherwise by increment id and item id.
 * Results come back through two LiveData observers registered in onCreate. The summary fills the
 * product header and the timeline adapter, or leaves the screen when the timeline is empty, and
 * milestone results are shown in a bottom sheet.
 */
package com.app.pepperfry.myaccount.tracking

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.app.pepperfry.R
import com.app.pepperfry.base.KBaseFragment
import com.app.pepperfry.base.util.hide
import com.app.pepperfry.base.util.isNotNullOrEmpty
import com.app.pepperfry.base.util.loadImage
import com.app.pepperfry.common.analytics.AnalyticsTracker
import com.app.pepperfry.common.navigation.Navigator
import com.app.pepperfry.home.navigation.BottomNavController
import com.app.pepperfry.trackyourorder.model.ItemStatusModel
import com.app.pepperfry.trackyourorder.model.ItemResponseModel
import com.app.pepperfry.trackyourorder.milestone.MilestoneBottomSheet
import com.app.pepperfry.milestone.model.MilestoneResponse
import com.app.pepperfry.trackyourorder.vm.TrackOrderViewModelFactory
import com.app.pepperfry.trackyourorder.vm.TrackYourOrderVM
import kotlinx.android.synthetic.main.fragment_track_order_timeline.*
import com.app.pepperfry.base.observeLiveData

class TrackYourOrderFragment : KBaseFragment<TrackYourOrderVM>(), TrackTimelineAdapter.OnStatusClickListener {

    /**
     * Defaults to empty and is set only through newInstanceWithUrl; when it is non-empty it takes
     * precedence over the id pair.
     */
    private var url: String = ""
    private var incrementId: String = ""
    private var itemId: String = ""

    override fun getLayoutId(): Int = R.layout.fragment_track_order_timeline

    override fun getViewModelClass(): Class<TrackYourOrderVM> = TrackYourOrderVM::class.java

    override fun getViewModelFactory(): ViewModelProvider.Factory = TrackOrderViewModelFactory.provideFactory()

    /**
     * Created on first access, which is the observer setup in onCreate.
     */
    private val viewModel by lazy { createViewModel() as TrackYourOrderVM }

    /**
     * The fragment itself is passed as the adapter's status click listener.
     */
    private val rvAdapter by lazy { TrackTimelineAdapter(this) }

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)

        arguments?.run {
            url = getString(URL, "")
            incrementId = getString(INCREMENT_ID, "")
            // getString with a default also returns "" when the stored value is null, as with a
            // null itemId from newInstance.
            itemId = getString(ITEM_ID, "")
        }

        observeLiveData(viewModel.summaryLiveData, ::handleTrackSummaryData)
        observeLiveData(viewModel.milestoneLiveData, ::handleItemMilestoneData)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        super.onViewCreated(view, savedInstanceState)

        AnalyticsTracker.trackEventLabel("myaccount|trackitem")

        toolbar.run {
            setupToolbarWithTitle(this, getString(R.string.track_item), intArrayOf(R.id.cart))
            showBackButton()
        }

        BottomNavController.getInstance().run {
            hideBottomBar()
            hideSearchButton()
        }

        // The view model gets a context only while the fragment has one.
        context?.let { viewModel.context = it }

        rvTrackTimelineContainer.run {
            adapter = rvAdapter
        }

        when {
            url.isNotNullOrEmpty() -> viewModel.getTrackByUrlData(url)
            else -> viewModel.getMagentoTrackingData(incrementId, itemId)
        }
    }

    //track order overview data
    private fun handleTrackSummaryData(data: ItemResponseModel) {
        // An empty or missing timeline pops navigation back to the root and shows a generic error
        // instead of an empty screen.
        if (data.timeline.isNotNullOrEmpty()) {
            data.productDetails?.let {

                loadImage(ivProduct, it.imageUrl, false)
                tvItemName.text = it.name
                tvStatusMsg.text = it.deliveryStatus

                // Without an order status, the refund label is hidden rather than left blank.
                if (it.orderStatus.isNotNullOrEmpty())
                    tvRefundedStatus.text = it.orderStatus
                else
                    tvRefundedStatus.hide()
            }

            data.timeline?.let {
                rvAdapter.run { addItems(it) }
            }

        } else {
            Navigator.getInstance().popToRoot()
            showSnackbarRes(R.string.something_went_wrong)
        }
    }

    //open item milestone data
    private fun handleItemMilestoneData(data: MilestoneResponse) {
        // The milestones are copied into an ArrayList because putParcelableArrayList takes one;
        // the sheet receives them under the milestoneData key.
        val bundle = Bundle()
        bundle.putParcelableArrayList("milestoneData", ArrayList(data.milestones))
        val milestoneBottomSheet = MilestoneBottomSheet()
        milestoneBottomSheet.arguments = bundle
        milestoneBottomSheet.show(requireFragmentManager(), "TyoMilestoneBottomSheetFragment")
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Statuses without a url are ignored, and the !! is reached only after isNotNullOrEmpty has
     * accepted the url.
     */
    override fun onStatusClick(status: ItemStatusModel?) {
        if (status?.url.isNotNullOrEmpty()) {
            viewModel.getMilestoneData(status?.url!!)
        }
    }

    companion object {

        private const val INCREMENT_ID = "incrementId"
        private const val ITEM_ID = "itemId"

        private const val URL = "url"

        @JvmStatic
        fun newInstance(incrementId: String, itemId: String?) = TrackYourOrderFragment().apply {
            val bundle = Bundle()
            bundle.putString(INCREMENT_ID, incrementId)
            bundle.putString(ITEM_ID, itemId)
            arguments = bundle
        }

        @JvmStatic
        fun newInstanceWithUrl(url: String) = TrackYourOrderFragment().apply {
            val bundle = Bundle()
            bundle.putString(URL, url)
            arguments = bundle
        }

    }

}
