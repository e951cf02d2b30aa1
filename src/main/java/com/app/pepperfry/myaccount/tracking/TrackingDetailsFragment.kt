/*
 * Shows an order's tracked products, loaded either from a tracking URL or from a mobile number and
 * order id. The factory methods put those values into the arguments Bundle, and onCreate copies
 * them into fields. onViewCreated picks the path from whether url is non-empty, fetches through
 * the view model's repository and hands the result to loadTrackingDetails. Results arrive on
 * guestResponseLiveData and go to handleTyoDetailsData, which keeps the response and fills the
 * adapter. Item callbacks then open TrackYourOrderFragment using that kept response.
 */
package com.app.pepperfry.myaccount.tracking

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.RecyclerView
import com.app.pepperfry.R
import com.app.pepperfry.base.KBaseFragment
import com.app.pepperfry.base.util.isNotNullOrEmpty
import com.app.pepperfry.common.navigation.Navigator
import com.app.pepperfry.common.view.decoration.ItemSpacingDecoration
import com.app.pepperfry.common.view.widgets.PfTextView
import com.app.pepperfry.home.navigation.BottomNavController
import com.app.pepperfry.tyo.model.GuestTyoFormRequest
import com.app.pepperfry.tyo.model.GuestTyoFormResponse
import com.app.pepperfry.trackyourorder.vm.TrackOrderViewModelFactory
import com.app.pepperfry.trackyourorder.vm.TrackYourOrderVM
import com.app.pepperfry.base.requireView
import com.app.pepperfry.base.observeLiveData

class TrackingDetailsFragment : KBaseFragment<TrackYourOrderVM>(), TyoProductDetailsAdapter.OnItemClickListener {

    /**
     * Assigned only in handleTyoDetailsData, so reading it in onItemBound before the first
     * response arrives would throw UninitializedPropertyAccessException.
     */
    private lateinit var guestTyoFormResponseModel: GuestTyoFormResponse
    private var url: String = ""
    private var mobileNumber: String = ""
    private var orderId: String = ""
    private val rvAdapter by lazy { TyoProductDetailsAdapter(this) }
    private val viewModel by lazy { getBaseViewModel() as TrackYourOrderVM }

    override fun getLayoutId(): Int {
        return R.layout.fragment_track_order_details
    }

    override fun getViewModelClass(): Class<TrackYourOrderVM> {
        return TrackYourOrderVM::class.java
    }

    override fun getViewModelFactory(): ViewModelProvider.Factory {
        return TrackOrderViewModelFactory.getFactory()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With no arguments, all three fields stay "". Bundle.getString with a default also yields
        // "" for a missing key or a null value.
        arguments?.let {
            url = it.getString("url", "")
            mobileNumber = it.getString("mobileNumber", "")
            orderId = it.getString("orderId", "")
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The `!!` requires the layout to contain R.id.toolbar. The int array passes the cart id
        // into the base toolbar setup.
        setupToolbarWithTitle(requireView().findViewById<Toolbar>(R.id.toolbar)!!,
            getString(R.string.tracking_details), intArrayOf(R.id.cart))
        showBackButton()
        val bottomNavController = BottomNavController.getInstance()
        bottomNavController.hideBottomBar()
        bottomNavController.hideSearchButton()
        requireView().findViewById<RecyclerView>(R.id.rvTyoDetails)?.itemAnimator =
            DefaultItemAnimator()
        requireView().findViewById<RecyclerView>(R.id.rvTyoDetails)
            ?.addItemDecoration(ItemSpacingDecoration(context))
        requireView().findViewById<RecyclerView>(R.id.rvTyoDetails)?.adapter = rvAdapter
        // For example, newInstanceForUrl("abc") takes this branch. newInstanceForUrl(null) stores
        // a null url, which onCreate reads as "", so it falls to the order branch with an empty
        // mobile number and order id.
        if (url.isNotNullOrEmpty()) {
            observeLiveData(
                this,
                viewModel.guestResponseLiveData,
                ::handleTyoDetailsData
            )
            // The raw argument is passed through buildTrackingUrl before the repository fetch, not
            // fetched as given.
            val trackingDetails = viewModel.repository.fetch(TrackYourOrderVM.buildTrackingUrl(url))
            viewModel.loadTrackingDetails(trackingDetails)
        } else {
            val request = GuestTyoFormRequest(mobileNumber, orderId)
            // The observer is registered before fetch and loadTrackingDetails run, so a result
            // delivered right away is not missed; both paths observe
            // guestResponseLiveData.
            observeLiveData(
                this,
                viewModel.guestResponseLiveData,
                ::handleTyoDetailsData
            )
            val trackingDetails = viewModel.repository.fetch(request)
            viewModel.loadTrackingDetails(trackingDetails)
        }
    }

    /**
     * Stores the response before filling the list, so a position from the adapter indexes the same
     * productDetails that onItemBound later reads.
     */
    private fun handleTyoDetailsData(response: GuestTyoFormResponse) {
        response.apply {
            guestTyoFormResponseModel = response
            requireView().findViewById<PfTextView>(R.id.tvOrderId)?.text =
                getString(R.string.orderid, response.orderId)
            rvAdapter.setItems(response.productDetails)
        }
    }

    override fun onItemBound(position: Int) {
        val orderId = guestTyoFormResponseModel.orderId
        // If productDetails is null, itemId is null and is passed on as such to
        // TrackYourOrderFragment.newInstance.
        val itemId = guestTyoFormResponseModel.productDetails?.get(position)?.itemId
        val fragment = TrackYourOrderFragment.newInstance(orderId, itemId)
        Navigator.getInstance().addFragment(fragment, true)
    }

    override fun showSnackbar(message: String?, duration: Int) {
        // Popping to the root before showing the message means any snackbar raised while on this
        // screen also takes the user out of it.
        Navigator.getInstance().popToRoot()
        super.showSnackbar(message, duration)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object TrackingDetailsFactory {

        @JvmStatic fun newInstanceForUrl(url: String?): TrackingDetailsFragment {
            val args = Bundle().apply {
                putString("url", url)
            }
            val fragment = TrackingDetailsFragment().apply {
                arguments = args
            }
            return fragment
        }

        /**
         * Sets no "url" key, so onCreate reads url as "" and onViewCreated builds a
         * GuestTyoFormRequest from these two values.
         */
        fun newInstanceByOrder(
            mobileNumber: String,
            orderId: String
        ): TrackingDetailsFragment {
            val args = Bundle().apply {
                putString("mobileNumber", mobileNumber)
                putString("orderId", orderId)
            }
            val fragment = TrackingDetailsFragment().apply {
                arguments = args
            }
            return fragment
        }
    }
}
