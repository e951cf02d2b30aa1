/*
 * Room database that exposes the notification DAO and keeps one instance per process, built lazily
 * under the file name "notification". getInstance uses double-checked locking on a volatile field,
 * so concurrent first callers end up sharing a single instance.
 */
package com.app.pepperfry.data.notification;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

public abstract class NotificationDb extends RoomDatabase {

    public abstract NotificationDao notificationDao();

    private volatile static NotificationDb INSTANCE;

    public static NotificationDb getInstance(Context context) {
        if (INSTANCE == null) {
            synchronized (NotificationDb.class) {
                if (INSTANCE == null) {
                    // Uses the application context so the long-lived instance does not hold on to
                    // a shorter-lived caller context.
                    INSTANCE = Room.databaseBuilder(context.getApplicationContext(), NotificationDb.class, "notification").build();
                }
            }
        }

        return INSTANCE;
    }
}
