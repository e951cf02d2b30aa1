/*
 * Shows received gift cards, loaded from the url in the arguments through GRRecGiftCardVM and
 * listed by GRRecGiftCardAdapter. The fragment observes the view model's LiveData and redraws the
 * header and list on each result. It handles the adapter's row actions by sending pin resends to
 * the view model and copying a card number to the clipboard.
 */
package com.app.pepperfry.gr.details.giftcard

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.app.pepperfry.R
import com.app.pepperfry.viewmodel.GrViewModels
import com.app.pepperfry.registry.giftcard.GiftCardsModel
import com.app.pepperfry.home.navigation.BottomNavController
import com.app.pepperfry.base.KBaseFragment
import com.app.pepperfry.base.util.setHtml
import kotlinx.android.synthetic.main.fragment_gr_gift_card.*
import com.app.pepperfry.base.observeLiveData

class GiftCardFragment : KBaseFragment<GRRecGiftCardVM>(), GRRecGiftCardAdapter.Listener {

    override fun getViewModelClass() = GRRecGiftCardVM::class.java
    override fun getViewModelFactory(): ViewModelProvider.Factory = GrViewModels.RecGiftCardVmHolder.vmFactory
    override fun getLayoutId() = R.layout.fragment_gr_gift_card

    /**
     * Typed view of the base fragment's vm, built from the factory and class returned above.
     */
    private val viewmodel: GRRecGiftCardVM by lazy { vm as GRRecGiftCardVM }
    private val adapter by lazy { GRRecGiftCardAdapter(this) }

    private var url: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            url = it.getString("url")
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupToolbarRes(toolbar, R.string.received_gift_cards, null)
        showBackButton()
        BottomNavController.getInstance().hideBottomBar()

        rvRecGiftCard.adapter = adapter

        // Without a url nothing is requested and the list stays empty.
        url?.let {
            observeLiveData(viewmodel.getReceivedGiftCards(it), ::handleRecGiftCards)
        }
    }

    private fun handleRecGiftCards(it: GiftCardsModel?) {
        // A null model leaves the screen unchanged; a model with null giftcards still updates the
        // header.
        it?.let {
            tvRecGiftCardHeader.setHtml(it.header)
            it.giftcards?.let {
                adapter.apply {
                    items = it
                    // Full refresh, since the whole item list is replaced at once.
                    notifyDataSetChanged()
                }
            }
        }
    }

    override fun onResendPin(item: GiftCardsModel.GiftCardItem, pos: Int) {
        viewmodel.resendPin(item, pos)
    }

    override fun onCopyPin(item: GiftCardsModel.GiftCardItem) {
        val myClipboard = context?.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // Copies the card's giftcardNumber under a fixed clipboard label, then confirms it with a
        // toast.
        val myClip = ClipData.newPlainText("Examplestore - Gift Card", item.giftcardNumber)
        myClipboard.setPrimaryClip(myClip)
        showToast(item.giftcardNumber + " copied to clipboard")
    }

    companion object
}
