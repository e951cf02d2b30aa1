/*
 * Shows an EMI breakdown for a price. newInstance packs the price, the no-cost-EMI flag and the
 * page into arguments, and onCreate reads them back. onViewCreated requests data from the view
 * model and observes the resulting EmiBreakupModel. Each emission goes to the companion's
 * showEmiData2, which fills the tenure list and the other-options list on this fragment's views.
 * The other-options section is hidden when there is nothing to show in it.
 */
package com.app.pepperfry.emi2

import android.os.Bundle
import android.view.View
import com.app.pepperfry.R
import com.app.pepperfry.base.KBaseFragment
import com.app.pepperfry.base.util.hide
import com.app.pepperfry.emi.adapter.EmiOtherOptionsAdapter
import com.app.pepperfry.emi.adapter.EmiParentAdapter
import com.app.pepperfry.emi.EmiBreakupModel
import com.app.pepperfry.home.navigation.BottomNavController
import kotlinx.android.synthetic.main.emi_dialog_module.*
import com.app.pepperfry.base.observeLiveData

class EmiFragment2 : KBaseFragment<EmiViewModel>() {
    override fun getViewModelClass() = EmiViewModel::class.java  as Class<EmiViewModel>
    override fun getViewModelFactory() = EmiFactoryHolder.getEmiViewModelFactory()
    override fun getLayoutId() = R.layout.emi_dialog_module
    private val viewModelLazy = lazy { getBaseViewModel() as EmiViewModel }

    private val viewModel by viewModelLazy


    /**
     * Stays 0 when the fragment has no arguments.
     */
    private var youPayPrice: Float = 0F
    private var skipNoCostEmi: Int = 0
    /**
     * When null, onViewCreated sends "vip" to the view model instead.
     */
    private var page: String? = null

    companion object {
        @JvmStatic
        fun newInstance(youPayPrice: Float, skipNoCostEmi : Int, page : String): EmiFragment2 {
            return EmiFragment2().apply {
                arguments = Bundle().apply {
                    putFloat("youPayPrice", youPayPrice)
                    putInt("skipNoCostEmi", skipNoCostEmi)
                    putString("page", page)
                }
            }
        }

        /**
         * Lives in the companion and takes the fragment explicitly, so it reaches the private
         * price field and the view references through that parameter. It is called from the
         * observer set up in onViewCreated.
         */
        private fun showEmiData2(
            emiFragment2: EmiFragment2,
            emiBreakupModel: EmiBreakupModel
        ) {

            emiFragment2.setToolbarTitle(emiBreakupModel.label)
            val parentEmiAdapter =
                EmiParentAdapter(emiFragment2.youPayPrice, emiBreakupModel.lowestEmiImage!!)


            // With null tenures, the parent list gets no adapter. The cache size equals the tenure
            // count, so off-screen tenure rows are kept rather than rebound.
            emiBreakupModel.tenures?.let {
                emiFragment2.rvParentEmi.setItemViewCacheSize(it.size)
                parentEmiAdapter.setItems(it.toMutableList())
                emiFragment2.rvParentEmi.adapter = parentEmiAdapter

            }


            // The other-options section is shown only when both others and its otherBankLists are
            // non-null; in every other case the heading and list are hidden.
            val others = emiBreakupModel.others
                if (others != null) {
                    if (others.otherBankLists != null) {
                        emiFragment2.tvHeadingOtherOption.text = others.label
                        val adapter = EmiOtherOptionsAdapter()
                        emiFragment2.rvOtherOptions.adapter = adapter
                        adapter.setItems(others.otherBankLists.toMutableList())
                    } else {
                        emiFragment2.hideOtherOptions()
                    }
                } else {
                    emiFragment2.hideOtherOptions()
                }


            // Runs only after both lists have been handled.
            emiFragment2.hideLoading()
        }
    }

    private fun hideOtherOptions() {
        tvHeadingOtherOption.hide()
        rvOtherOptions.hide()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            youPayPrice = it.getFloat("youPayPrice")
            skipNoCostEmi = it.getInt("skipNoCostEmi")
            page = it.getString("page")
        }

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        toolbar.setTitleTextAppearance(
            toolbar.context,
            R.style.ToolbarTitleAppearanceEMI
        )
        setupToolbarWithTitle(toolbar, "",intArrayOf())
        showBackButton()
        BottomNavController.getInstance().hideBottomBar()

        // The price is truncated to an int, so 1499.9 becomes 1499, while the parent adapter still
        // receives the float value.
        viewModel.data(youPayPrice.toInt(), skipNoCostEmi, page ?: "vip")
        viewModel.emiBreakupModel.observeLiveData(this) { showEmiData2(this,it) }
    }


    override fun onDestroyView() {
        super.onDestroyView()

    }

}
