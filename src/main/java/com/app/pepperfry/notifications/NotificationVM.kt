/*
 * Exposes the inbox as notificationsLiveData, fed from the repository's LiveData through a
 * MediatorLiveData. loading2 turns true when a read starts and false when the source emits.
 * notificationsLazy starts the first read only when it is first accessed.
 */
package com.app.pepperfry.notifications

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import com.app.pepperfry.base.BaseViewModel
import com.app.pepperfry.common.util.PrefUtils
import com.app.pepperfry.data.notification.Notification

/** The notification inbox, following the device's notification database. */
class NotificationVM(private val repository: NotificationsContract.NotificationRepository) : BaseViewModel() {

    val notificationsLiveData = MediatorLiveData<List<Notification>>()

    /** True until the database has answered once. */
    val loading2 = MutableLiveData<Boolean>()

    val notificationsLazy: Lazy<LiveData<List<Notification>>> = lazy {
        fetchNotifications()
        notificationsLiveData
    }

    val isSignIn: Boolean
        get() = PrefUtils.getUser() != null

    /**
     * Before the database has answered, this returns an empty list rather than null.
     */
    fun getAllNotifications(): List<Notification> = notificationsLiveData.value ?: emptyList()

    /** Reads the inbox again from the database. */
    fun fetchNotifications() {
        loading2.value = true
        val source = repository.getNotifications()
        notificationsLiveData.removeSource(source)
        notificationsLiveData.addSource(source) {
            loading2.value = false
            // A null emission is stored as an empty list, so observers of this mediator never
            // receive null from the source.
            notificationsLiveData.value = it ?: emptyList()
        }
    }
}
