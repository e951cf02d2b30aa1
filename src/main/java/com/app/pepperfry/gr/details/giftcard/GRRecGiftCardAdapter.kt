/*
 * Binds each received gift card into one row and hands its two actions back to the listener. items
 * is set from outside and does not redraw on its own, so the owner must notify the adapter after
 * changing it. The resend label and its enabled state both follow the item's pinResent flag, which
 * GRRecGiftCardVM sets once a resend succeeds.
 */
package com.app.pepperfry.gr.details.giftcard

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.app.pepperfry.R
import com.app.pepperfry.base.util.loadImage
import com.app.pepperfry.base.util.priceFormatInt
import com.app.pepperfry.registry.giftcard.GiftCardsModel

/** The gift cards a registry received: amount, balance, number, who gave it; resend or copy its pin. */
class GRRecGiftCardAdapter(private val listener: Listener) : RecyclerView.Adapter<GRRecGiftCardAdapter.CardHolder>() {

    interface Listener {
        fun onResendPin(item: GiftCardsModel.GiftCardItem, pos: Int)
        fun onCopyPin(item: GiftCardsModel.GiftCardItem)
    }

    var items: List<GiftCardsModel.GiftCardItem> = emptyList()

    class CardHolder(view: View) : RecyclerView.ViewHolder(view)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            CardHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_gr_rec_gift_card, parent, false))

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: CardHolder, position: Int) {
        val item = items[position]
        with(holder.itemView) {
            loadImage(findViewById<ImageView>(R.id.ivGiftCardBg), item.bgImage, false)
            findViewById<TextView>(R.id.tvGiftCardAmount).text = priceFormatInt(item.giftcardAmount)
            findViewById<TextView>(R.id.tvGiftCardBalance).text = priceFormatInt(item.giftcardBalance)
            findViewById<TextView>(R.id.tvGiftCardNumber).text = item.giftcardNumber
            findViewById<TextView>(R.id.tvGiftCardContributors).text = item.contributorsText
            val resend = findViewById<TextView>(R.id.tvResendPin)
            // Once pinResent is true, the label shows the sent text and the control is disabled,
            // so a card can be resent only until a success is recorded.
            resend.setText(if (item.pinResent) R.string.pin_resent else R.string.resend_pin)
            resend.isEnabled = !item.pinResent
            // adapterPosition is read at click time, not bind time, so it follows rows that have
            // moved; it can be RecyclerView.NO_POSITION while the row is being removed.
            resend.setOnClickListener { listener.onResendPin(item, holder.adapterPosition) }
            findViewById<View>(R.id.tvCopyPin).setOnClickListener { listener.onCopyPin(item) }
        }
    }
}
