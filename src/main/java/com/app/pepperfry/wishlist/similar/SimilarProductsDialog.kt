/*
 * Shows, in a dialog, the products of the similar collection from a product's page data.
 * newInstance stores the product id and a source tag as arguments. onViewCreated fetches the
 * product page for that id and fills a horizontal list with its collection items; a failure shows
 * a toast and closes the dialog. A tap on an item with a URL closes the dialog and navigates
 * there, passing the source and the item's name. The request's subscription is cleared when the
 * view is destroyed.
 */
package com.app.pepperfry.wishlist.similar

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.app.pepperfry.R
import com.app.pepperfry.base.util.handleKnownErrors
import com.app.pepperfry.collections.model.CollectionProductItemModel
import com.app.pepperfry.common.navigation.Navigator
import com.app.pepperfry.vip.ViewItemModule
import com.app.pepperfry.vip.adapter2.VipProductsAdapter
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo

/**
 * Products similar to one product: the similar collection of that product's page, in a dialog.
 * A tap on a tile closes the dialog and opens the product.
 */
class SimilarProductsDialog : DialogFragment(), VipProductsAdapter.OnItemClickListener {

    private val disposables = CompositeDisposable()
    /**
     * Created on first use, so the list and the callbacks share one adapter.
     */
    private val adapter by lazy { VipProductsAdapter(null, this, 8) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        RecyclerView(inflater.context).apply {
            layoutManager = LinearLayoutManager(inflater.context, LinearLayoutManager.HORIZONTAL, false)
            adapter = this@SimilarProductsDialog.adapter
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dialog?.setTitle(R.string.show_similar)
        // Without a product id nothing is fetched and the list stays empty.
        val productId = arguments?.getString("product_id") ?: return
        // Fetches the whole product page for "products/<id>" but uses only its collection list; a
        // missing collection gives an empty list.
        ViewItemModule.getService().fetchProduct("products/$productId").handleKnownErrors()
            .subscribeOn(ViewItemModule.getStore().io())
            .observeOn(ViewItemModule.getStore().mainThread())
            .subscribe({ adapter.replaceItems(it.collectionVipModel?.collectionModelList ?: emptyList<CollectionProductItemModel>()) },
                { Toast.makeText(context, it.message, Toast.LENGTH_SHORT).show(); dismissAllowingStateLoss() })
            .addTo(disposables)
    }

    override fun onItemClick(analyticsHelper: VipProductsAdapter.AnalyticsHelper?, position: Int,
                             item: CollectionProductItemModel, itemCount: Int) {
        // An item without a URL ignores the tap and the dialog stays open.
        val url = item.url ?: return
        dismiss()
        Navigator.getInstance().navigate(url, Bundle().apply {
            // The source given to newInstance goes on as the caller tag; the item's name becomes
            // the next screen's title.
            putString("caller_screen_tag", arguments?.getString("source"))
            putString("toolbar_title", item.name)
        })
    }

    override fun onDestroyView() {
        // Clearing stops a late response from touching this view's adapter, and the container
        // stays usable if the view is created again.
        disposables.clear()
        super.onDestroyView()
    }

    companion object {
        @JvmStatic
        fun newInstance(productId: String?, source: String?) = SimilarProductsDialog().apply {
            arguments = Bundle().apply {
                putString("product_id", productId)
                putString("source", source)
            }
        }
    }
}
