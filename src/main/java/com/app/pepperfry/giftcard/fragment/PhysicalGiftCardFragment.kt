package com.app.pepperfry.giftcard.fragment

import android.view.View
import com.app.pepperfry.base.util.loadImage
import com.app.pepperfry.giftcard.adapter.PhysicalGiftCardAdapter
import kotlinx.android.synthetic.main.gift_card_preview.*

/** Preview of a physical gift card: its designs in a row; tapping one shows it large. */
class PhysicalGiftCardFragment : GiftCardPreviewFragment() {

    override fun showCards(images: List<String>?) {
        val adapter = PhysicalGiftCardAdapter(PhysicalGiftCardAdapter.ItemClickListener { loadImage(ivGiftCard, it, false) })
        rvCards.adapter = adapter
        adapter.submitList(images)
        rvCards.visibility = if (images.isNullOrEmpty()) View.GONE else View.VISIBLE
    }
}
