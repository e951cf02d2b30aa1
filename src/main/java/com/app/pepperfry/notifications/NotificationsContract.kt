package com.app.pepperfry.notifications

import androidx.lifecycle.LiveData
import com.app.pepperfry.data.notification.Notification
import com.app.pepperfry.data.notification.NotificationDao

interface NotificationsContract {

    /** The inbox as kept on the device (filled by the push receiver). */
    interface NotificationRepository {
        fun getNotifications(): LiveData<List<Notification>>

        fun setNotifications(notifications: List<Notification>)
    }
}

/** The inbox in the Room notification database. */
class NotificationRepositoryImpl(private val dao: NotificationDao) : NotificationsContract.NotificationRepository {

    override fun getNotifications(): LiveData<List<Notification>> = dao.getAll()

    override fun setNotifications(notifications: List<Notification>) {
        dao.deleteAll()
        dao.insertAll(notifications)
    }
}
