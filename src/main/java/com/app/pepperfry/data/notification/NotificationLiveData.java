/*
 * LiveData whose value is the DAO's select, run on the given executor and mapped row by row into
 * Notification objects. On its first compute it registers an invalidation observer for the
 * notification table, so every later write to the table causes a fresh compute. The
 * RoomSQLiteQuery is owned here and released when this object is finalized.
 */
package com.app.pepperfry.data.notification;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.lifecycle.ComputableLiveData;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

final class NotificationLiveData extends ComputableLiveData {

    final NotificationDao_Impl dao;
    final RoomSQLiteQuery query;
    /**
     * Created on the first compute and held strongly here, because the tracker holds it only
     * weakly.
     */
    private androidx.room.InvalidationTracker.Observer observer;

    NotificationLiveData(NotificationDao_Impl notificationDao_Impl, Executor executor, RoomSQLiteQuery query) {
        super(executor);
        this.dao = notificationDao_Impl;
        this.query = query;
    }

    @Override
    protected final void finalize() {
        // Returns the pooled RoomSQLiteQuery acquired in getAll once this LiveData is garbage
        // collected.
        this.query.release();
    }

    @Override
    public final List<Notification> compute() {
        // Registers only once, whatever the number of recomputes. The weak registration lets this
        // LiveData be collected when no one uses it, rather than being kept alive by the tracker.
        if (this.observer == null) {
            this.observer = new NotificationInvalidationObserver(this, "notification");
            this.dao.database.getInvalidationTracker().addWeakObserver(this.observer);
        }
        Cursor cursor = this.dao.database.query(this.query);
        try {
            // Each lookup throws IllegalArgumentException if the column is missing from the
            // result.
            int columnIndexOrThrow = cursor.getColumnIndexOrThrow("id");
            int columnIndexOrThrow2 = cursor.getColumnIndexOrThrow("dataId");
            int columnIndexOrThrow3 = cursor.getColumnIndexOrThrow("title");
            int columnIndexOrThrow4 = cursor.getColumnIndexOrThrow("body");
            int columnIndexOrThrow5 = cursor.getColumnIndexOrThrow("isRead");
            int columnIndexOrThrow6 = cursor.getColumnIndexOrThrow("link");
            int columnIndexOrThrow7 = cursor.getColumnIndexOrThrow("timeStamp");
            int columnIndexOrThrow8 = cursor.getColumnIndexOrThrow("displayDate");
            int columnIndexOrThrow9 = cursor.getColumnIndexOrThrow("ttl");
            int columnIndexOrThrow10 = cursor.getColumnIndexOrThrow("image");
            int columnIndexOrThrow11 = cursor.getColumnIndexOrThrow("isOrder");
            // Sized to the row count; an empty table gives an empty list, not null.
            ArrayList arrayList = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                Notification notification = new Notification();
                // position is not read from the table and stays 0 on every object built here.
                notification.setId(cursor.getLong(columnIndexOrThrow));
                notification.dataId = cursor.getInt(columnIndexOrThrow2);
                notification.title = cursor.getString(columnIndexOrThrow3);
                notification.body = cursor.getString(columnIndexOrThrow4);
                notification.isRead = cursor.getInt(columnIndexOrThrow5);
                notification.link = cursor.getString(columnIndexOrThrow6);
                notification.timeStamp = cursor.getString(columnIndexOrThrow7);
                notification.displayDate = cursor.getString(columnIndexOrThrow8);
                notification.ttl = cursor.getString(columnIndexOrThrow9);
                notification.image = cursor.getString(columnIndexOrThrow10);
                notification.isOrder = cursor.getInt(columnIndexOrThrow11);
                arrayList.add(notification);
            }
            return arrayList;
        } finally {
            // Closes the cursor even when reading a row throws, so the database cursor is not
            // leaked.
            cursor.close();
        }
    }
}
