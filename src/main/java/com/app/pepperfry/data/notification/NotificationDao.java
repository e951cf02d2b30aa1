/*
 * Declares the notification table operations: a live, ordered list query, single and batch
 * inserts, and two deletes.
 */
package com.app.pepperfry.data.notification;

import androidx.lifecycle.LiveData;

import java.util.List;

public interface NotificationDao {

    LiveData<List<Notification>> getAll();

    long insert(Notification notification);

    void insertAll(List<Notification> notifications);

    void deleteOrders();

    void deleteAll();

}
