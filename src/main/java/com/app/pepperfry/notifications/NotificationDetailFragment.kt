/*
 * Shows one notification read from its Parcelable argument "notificationModel". The title, body,
 * date and image fill the layout, and a non-empty link makes the whole view open that link in a
 * web view titled with the notification's title.
 */
package com.app.pepperfry.notifications

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.app.pepperfry.R
import com.app.pepperfry.base.util.loadImage
import com.app.pepperfry.common.navigation.Navigator
import com.app.pepperfry.data.notification.Notification

/** One notification in full (argument "notificationModel"); its link, if any, opens on tap. */
class NotificationDetailFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_notification_detail, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without the argument the method returns early. The view stays as inflated, with empty
        // fields and no click listener.
        val model = arguments?.getParcelable<Notification>("notificationModel") ?: return
        view.findViewById<TextView>(R.id.tvNotificationTitle)?.text = model.title
        view.findViewById<TextView>(R.id.tvNotificationBody)?.text = model.body
        view.findViewById<TextView>(R.id.tvNotificationDate)?.text = model.displayDate
        loadImage(view.findViewById<ImageView>(R.id.ivNotification), model.image, false)
        // A null or empty link sets no listener, so tapping the view does nothing.
        model.link?.takeIf { it.isNotEmpty() }?.let { link ->
            view.setOnClickListener { Navigator.openWebView(model.title, link) }
        }
    }
}
