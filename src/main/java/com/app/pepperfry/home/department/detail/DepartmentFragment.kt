/*
 * Lists catalog departments and routes taps on them. onViewCreated sets up the toolbar with a logo
 * and the cart and search menu, then asks DepartmentVM for the catalog and observes the returned
 * LiveData. Each emission builds a new BrowseAdapter from the categories. A tap opens
 * DepartmentDetailFragment when the department has sub categories. Otherwise it navigates to the
 * department url, or shows a snackbar when there is none. Tracking events are sent after either
 * path.
 */
package com.app.pepperfry.home.department.detail

import android.os.Bundle
import android.view.View
import androidx.lifecycle.LiveData
import com.app.pepperfry.R
import com.app.pepperfry.base.BaseViewModel
import com.app.pepperfry.base.KBaseFragment
import com.app.pepperfry.base.util.isNotNullOrEmpty
import com.app.pepperfry.common.analytics.AnalyticsTracker
import com.app.pepperfry.common.analytics.EventTracker
import com.app.pepperfry.common.navigation.Navigator
import com.app.pepperfry.home.browse.adapter.BrowseAdapter
import com.app.pepperfry.home.browse.model.BrowseMainModel
import com.app.pepperfry.home.browse.model.BrowseModel
import com.app.pepperfry.home.department.vm.DepartmentVM
import com.app.pepperfry.home.department.vm.DepartmentViewModelProvider
import kotlinx.android.synthetic.main.fragment_department.*
import com.app.pepperfry.base.observeLiveData

class DepartmentFragment :
    KBaseFragment<DepartmentVM>(), BrowseAdapter.ItemClickListener {

    /** ViewModel class associated to this UI. */
    override fun getViewModelClass(): Class<out BaseViewModel> = DepartmentVM::class.java
    /** Layout id to be inflated. */
    override fun getLayoutId() = R.layout.fragment_department
    /** Listener unit. */
    private val listener = Listener()

    /**
     * Because of lazy, the cast happens on first access in onViewCreated, not when the fragment is
     * constructed.
     */
    private val viewModel by lazy { getBaseViewModel() as DepartmentVM }

    override fun getViewModelFactory() = DepartmentViewModelProvider.getFactory()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Toolbar setup
        toolbarMenuIds = intArrayOf(R.id.cart, R.id.search)
        // Clearing the old action bar first lets this layout's toolbar replace the one set by the
        // previous screen.
        parentActivity.setSupportActionBar(null)
        parentActivity.setSupportActionBar(toolbar)
        // The logo stands in for a title, so the title is set to an empty string.
        parentActivity.supportActionBar?.setLogo(R.drawable.pepperfry_header)
        parentActivity.supportActionBar?.title = ""
        parentActivity.invalidateOptionsMenu()

        showBackButton()
        // requestCatalog runs on every view creation, so returning to this screen after its view
        // was destroyed requests the catalog again.
        observeDepartments(viewModel.requestCatalog())
    }

    /**
     * Observe catalog data.
     *
     * @param data - Catalog data.
     */
    private fun observeDepartments(data: LiveData<BrowseMainModel>) {
        observeLiveData(data) { browseMainModel ->
            showDepartments(browseMainModel.categories)
        }
    }

    /**
     * Show department list.
     *
     * @param data  - List of departments.
     */
    private fun showDepartments(data: List<BrowseModel?>?) {
        // Null categories leave the list untouched, so any adapter from an earlier emission stays
        // in place.
        if (data != null) {
            val adapter = BrowseAdapter(this)
            // toList gives the adapter a separate copy, so later changes to the model's list do
            // not reach it.
            adapter.submitList(data.toList())
            rvDepartmentList.adapter = adapter
        }
    }

    /**
     * Department item click.
     *
     * @param item - Selected item.
     */
    override fun onItemClick(item: BrowseModel) {
        // A department with sub categories opens the detail screen built from the whole item
        // instead of following its url.
        if (item.subCat.isNotNullOrEmpty()) {
            val departmentDetailFragment = DepartmentDetailFragment.newInstance(item)
            Navigator.getInstance().addFragment(departmentDetailFragment, true)
        } else {
            val deluxUrl = item.url
            // With neither sub categories nor a url there is nowhere to go, so the user gets an
            // error snackbar.
            if (deluxUrl != null) {
                Navigator.getInstance().navigate(deluxUrl, Bundle())
            } else {
                showSnackbar("Oops! Something Went Wrong.")
            }
        }

        // Event tracking
        EventTracker.trackNamedEvent(
            "Departments",
            *arrayOf("Meta", item.name, "PG", "NA", "PT", "NA")
        )

        // Both tracking calls run whichever branch was taken, the snackbar case included, with the
        // department name as the label.
        AnalyticsTracker.sendTrackingEvent(item.name, "Browse", "click", "Department")
    }

    /**
     * On destroy view.
     *
     */
    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Listener Class.
     */
    inner class Listener

    companion object {
        /**
         * No arguments are needed because all data comes from the view model.
         */
        @JvmStatic
        fun newInstance(): DepartmentFragment = DepartmentFragment()
    }
}
