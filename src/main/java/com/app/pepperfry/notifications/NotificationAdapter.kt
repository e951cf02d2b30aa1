/*
 * Binds a list of Notification rows to item_notification and reports a tapped row to the
 * OnNotificationClickListener given at construction. getItemCount and onBindViewHolder both read
 * the items list exactly as it was handed over.
 */
package com.app.pepperfry.notifications

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.app.pepperfry.R
import com.app.pepperfry.base.util.loadImage
import com.app.pepperfry.data.notification.Notification

/** One row per notification: image, title, message and date; a tap opens it. */
class NotificationAdapter(var items: List<Notification>, private val listener: OnNotificationClickListener) :
    RecyclerView.Adapter<NotificationAdapter.Holder>() {

    interface OnNotificationClickListener {
        fun onNotificationClicked(model: Notification)
    }

    class Holder(view: View) : RecyclerView.ViewHolder(view)

    fun submitList(list: List<Notification>) {
        /**
         * Only the list reference changes here. The shown rows stay the same until the caller
         * notifies the adapter.
         */
        items = list
    }

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.item_notification, parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = items[position]
        holder.itemView.run {
            // With the safe calls, a layout that lacks one of these views still binds the others.
            findViewById<TextView>(R.id.tvNotificationTitle)?.text = item.title
            findViewById<TextView>(R.id.tvNotificationBody)?.text = item.body
            findViewById<TextView>(R.id.tvNotificationDate)?.text = item.displayDate
            loadImage(findViewById<ImageView>(R.id.ivNotification), item.image, false)
            // Set on each bind, so a recycled row reports the notification now at its position.
            setOnClickListener { listener.onNotificationClicked(item) }
        }
    }
}
