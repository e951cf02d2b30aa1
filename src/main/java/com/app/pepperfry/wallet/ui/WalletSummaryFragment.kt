/*
 * Shows the wallet summary loaded through WalletVM: the balance, a refunds row, a credits row, a
 * banner, and either recent transactions or an empty state. The content container stays hidden
 * until the first result arrives. Clicks read the summary again from getWalletSummaryModel rather
 * than from the observed result. The credits card shows a toast with the stored bucket's info, and
 * the banner opens a web view. The action button either clears the tab stack or opens
 * WalletHistoryFragment with the history target url.
 */
package com.app.pepperfry.wallet.ui

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.app.pepperfry.R
import com.app.pepperfry.base.BaseViewModel
import com.app.pepperfry.base.KBaseFragment
import com.app.pepperfry.base.util.formatFloatWithCommas
import com.app.pepperfry.base.util.hide
import com.app.pepperfry.base.util.loadImage
import com.app.pepperfry.base.util.priceFormatFloat
import com.app.pepperfry.base.util.show
import com.app.pepperfry.common.navigation.Navigator
import com.app.pepperfry.home.navigation.BottomNavController
import com.app.pepperfry.main.MainActivity
import com.app.pepperfry.wallet.adapter.WalletTxnAdapter
import com.app.pepperfry.wallet.model.BucketModel
import com.app.pepperfry.wallet.model.WalletMainModel
import com.app.pepperfry.wallet.vm.WalletVM
import com.app.pepperfry.wallet.vm.WalletViewModelFactory
import kotlinx.android.synthetic.main.fragment_wallet.*
import com.app.pepperfry.base.observeLiveData

class WalletSummaryFragment : KBaseFragment<WalletVM>(), View.OnClickListener {
	private val viewModelClass: Class<out BaseViewModel> = WalletVM::class.java
	private val layoutId: Int = R.layout.fragment_wallet

	private val viewModelLazy = lazy { getBaseViewModel() as WalletVM }

	/**
	 * Set from every bucket that is not "Order Refunds", so with two such buckets the second wins.
	 * It is null until the summary arrives, and the credits toast then gets null.
	 */
	private var creditsItem: BucketModel? = null

	companion object {
		@JvmStatic fun newInstance(): WalletSummaryFragment {
			return WalletSummaryFragment()
		}
	}

	override fun getViewModelClass(): Class<out BaseViewModel> = viewModelClass

	override fun getLayoutId(): Int = layoutId

	override fun getViewModelFactory(): ViewModelProvider.Factory = WalletViewModelFactory.provideFactory()


	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)

		// Hidden here and shown only when the observer receives a summary.
		nsvContainer.hide()
		cvCredits.setOnClickListener( this)
		tvActionBtn.setOnClickListener( this)
		ivKnowMore.setOnClickListener( this)

		BottomNavController.getInstance().showBottomBar()
		setupToolbarRes(
			toolbar,
			R.string.my_wallet,
			intArrayOf(R.id.search, R.id.cart)
		)
		showBackButton()

		val walletViewModel = fetchWalletViewModel()
		observeLiveData(walletViewModel.loadWalletSummary()) { result: WalletMainModel ->
			nsvContainer.show()
			tvLabelTotalBal.text = result.balanceHeader
			// A null walletBalance leaves the text null; refunds use the same price formatting,
			// while credits use formatFloatWithCommas instead.
			tvTotalBal.text = result.walletBalance?.toFloat()?.priceFormatFloat()
			// The refunds bucket has its own row; any other bucket is shown as credits
			result.buckets?.forEach {
				if ("Order Refunds" == it.type) {
					tvLabelRefunds.text = it.type
					tvRefunds.text = it.amount?.toFloat()?.priceFormatFloat()
				} else {
					creditsItem = it
					tvLabelCredits.text = it.type
					tvCredits.text = it.amount?.toFloat()?.formatFloatWithCommas()
				}
			}
			loadImage(ivKnowMore, result.walletBanner?.image, false)

			tvLabelRecentTxn.text = result.recentTransactions?.header
			// There are three cases: a non-empty list fills a fresh adapter, an empty list shows
			// the empty state, and a null list runs neither branch, so the layout's defaults stay.
			if(result.recentTransactions?.list?.isNotEmpty() == true) {
				result.recentTransactions?.list?.let {
					val adapter = WalletTxnAdapter()
					adapter.submitTransactions(it)
					rvWalletSummaryTxn.adapter = adapter
				}
				// Without a transactionHistory the action button is hidden, so history cannot be
				// opened from here.
				result.transactionHistory?.let {
					tvActionBtn.text = it.buttonText
				} ?: tvActionBtn.hide()
			} else if (result.recentTransactions?.list?.isEmpty() == true) {
				rvWalletSummaryTxn.hide()
				tvEmptySubtext.show()
				tvEmptySubtext.text = result.recentTransactions?.subheader
				ivEmptyImage.show()
				loadImage(ivEmptyImage, result.recentTransactions?.image, false)
				// This text is what onClick checks when deciding to clear the tab stack instead of
				// opening history.
				tvActionBtn.text = result.exploreText
			}
		}
	}

	override fun onClick(v: View?) {
		when (v?.id) {

			R.id.cvCredits -> {
				showToast(creditsItem?.info)
			}
			R.id.ivKnowMore -> {
				// Nothing happens if the summary, banner or target url is null.
				fetchWalletViewModel().getWalletSummaryModel()?.walletBanner?.targetUrl?.let {
					Navigator.openWebView( getString(R.string.my_wallet), it)
				}
			}
			// If the summary is null, or takeIf passes but exploreText is null, the elvis branch
			// runs and opens history. A null targetUrl there gives a history screen that never
			// loads.
			R.id.tvActionBtn -> {
				// A non-null exploreText without recent transactions means the empty state is showing;
				// only otherwise is the history screen opened.
				fetchWalletViewModel().getWalletSummaryModel()?.takeIf { it.recentTransactions?.list?.isNotEmpty() != true }?.exploreText?.let {
					(context as MainActivity).clearTabStack()
				} ?: Navigator.getInstance().addFragment(WalletHistoryFragment.newInstance(fetchWalletViewModel().getWalletSummaryModel()?.transactionHistory?.targetUrl),true)
			}
		}
	}

	private fun fetchWalletViewModel(): WalletVM {
		return viewModelLazy.value
	}

}
