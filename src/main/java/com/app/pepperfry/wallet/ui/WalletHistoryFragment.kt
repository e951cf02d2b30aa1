/*
 * Shows a paged list of wallet transactions. The url passed to newInstance is read back in
 * onCreate, and onViewCreated uses it to load the first page through WalletVM.loadHistory. The
 * result is observed to set the header and fill the adapter. An EndlessScrollListener on the list
 * asks for later pages through the same shared view model, keeping the page number in its
 * currentPage. The listener is detached in onStop and attached again in onStart.
 */
package com.app.pepperfry.wallet.ui

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.app.pepperfry.R
import com.app.pepperfry.base.BaseViewModel
import com.app.pepperfry.base.KBaseFragment
import com.app.pepperfry.base.dialog.EndlessScrollListener
import com.app.pepperfry.base.util.handleKnownErrors
import com.app.pepperfry.base.util.isNotNullOrEmpty
import com.app.pepperfry.home.navigation.BottomNavController
import com.app.pepperfry.wallet.adapter.WalletTxnAdapter
import com.app.pepperfry.wallet.vm.WalletVM
import com.app.pepperfry.wallet.vm.WalletViewModelFactory
import kotlinx.android.synthetic.main.fragment_wallet_history.*
import com.app.pepperfry.base.observeLiveData

class WalletHistoryFragment : KBaseFragment<WalletVM>() {
	private val viewModelClass: Class<out BaseViewModel> = WalletVM::class.java
	private val layoutId: Int = R.layout.fragment_wallet_history

	/**
	 * The first load and onLoadMore both read this one lazily fetched instance, so currentPage,
	 * endReached and walletHistoryData are shared between them.
	 */
	private val viewModelLazy = lazy { getBaseViewModel() as WalletVM }
	private val adapterLazy = lazy { WalletTxnAdapter() }

	/**
	 * Stays null when there are no arguments or no "url" entry, and then no first load is started.
	 */
	private var url: String? = null

	private var paginationListener: EndlessScrollListener? = null

	override fun getViewModelClass(): Class<out BaseViewModel> = viewModelClass

	override fun getLayoutId(): Int = layoutId

	override fun getViewModelFactory(): ViewModelProvider.Factory = WalletViewModelFactory.provideFactory()

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		arguments?.let {
			url = it.getString("url")
		}
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)

		setupToolbarRes(toolbar, R.string.wallet_history, intArrayOf())
		BottomNavController.getInstance().showBottomBar()
		showBackButton()

		rvWalletHistoryTxn.adapter = getHistoryAdapter()
		paginationListener =
			object : EndlessScrollListener(rvWalletHistoryTxn.layoutManager as LinearLayoutManager) {
				override fun onLoadMore() {
					val vm = fetchWalletViewModel()
					// Another page is asked for only while fewer items are held than the total.
					// For example, 20 of 45 held leads to a load, while 45 of 45 does not; a null
					// list also stops it.
					if (!vm.endReached && vm.walletHistoryData.value?.list != null &&
						vm.walletHistoryData.value!!.list!!.size < vm.walletHistoryData.value!!.totalTransactions
					) {
						// The page number is raised before the lookup, so going from 1 to 2 picks
						// the link whose pageNumber is 2.
						vm.currentPage += 1
						// Next page link is the one whose page number matches the new current page
						var nextLink: String? = null
						// When links is null, nextLink becomes "", so the check below skips the
						// load.
						vm.walletHistoryData.value?.links.let {
							nextLink = when {
								it!=null -> vm.walletHistoryData.value?.links!!.firstOrNull {it.pageNumber == vm.currentPage }?.link
								else -> ""
							}
						}
						if (nextLink.isNotNullOrEmpty()) {
							vm.nextPageSource.handleKnownErrors()
							// Passing true marks this as a next-page load, unlike the false used
							// for the first page; the returned value is not observed here.
							vm.loadHistory(nextLink, true)
						}
					}
				}
			}
		paginationListener?.let {
			rvWalletHistoryTxn.addOnScrollListener(it)
		}
		url?.let {
			// Only this LiveData from the first load is observed. A null emission changes nothing,
			// and a non-null one replaces the header and submits its list.
			observeLiveData(fetchWalletViewModel().loadHistory(it, false)) {
				it?.run {
					tvLabelTxnHistory.text = header
					list?.let {
						getHistoryAdapter().submitTransactions(it)
					}
				}
			}
		}
	}

	// Removing the listener in onStop stops page loads while the screen is not visible; it is
	// added again in onStart.
	override fun onStart() {
		super.onStart()
		paginationListener?.let {
			rvWalletHistoryTxn.removeOnScrollListener(it)
			// Removing first keeps the listener from being registered twice, as on the first start
			// after onViewCreated has already added it.
			rvWalletHistoryTxn.addOnScrollListener(it)
		}
	}

	override fun onStop() {
		super.onStop()
		paginationListener?.let {
			rvWalletHistoryTxn.removeOnScrollListener(it)
		}
	}

	private fun fetchWalletViewModel(): WalletVM {
		return viewModelLazy.value
	}
	
	private fun getHistoryAdapter(): WalletTxnAdapter = adapterLazy.value

	companion object{
		/**
		 * The url is stored under "url", the key onCreate reads; a null url leads to a screen that
		 * never loads.
		 */
		fun newInstance(url: String?): WalletHistoryFragment {
			val fragment = WalletHistoryFragment()
			fragment.arguments = Bundle().apply {
				putString("url", url)
			}
			return fragment
		}
    }
}
