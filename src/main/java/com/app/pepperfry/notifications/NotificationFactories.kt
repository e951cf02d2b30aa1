/*
 * Provides the view model factory that builds NotificationVM on a NotificationRepositoryImpl over
 * the notification database's DAO.
 */
package com.app.pepperfry.notifications

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.app.pepperfry.data.notification.NotificationDb

object NotificationFactories {

    /** Builds [NotificationVM] on the device's notification database. */
    object ViewModelFactoryHolder {
        @JvmStatic
        fun getInstance(context: Context?): ViewModelProvider.Factory = object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                // A null context passes getInstance but throws here, the first time create runs.
                // The application context is used so the database does not hold on to a screen's
                // context.
                val dao = NotificationDb.getInstance(context!!.applicationContext).notificationDao()
                return NotificationVM(NotificationRepositoryImpl(dao)) as T
            }
        }
    }
}
