/*
 * Room database implementation for the single notification table. createOpenHelper gives Room a
 * delegate that creates, drops, opens and checks that table, then builds the SQLite open helper
 * from the configuration. clearAllTables empties the table, and createInvalidationTracker watches
 * the table so live queries refresh. notificationDao lazily creates one shared DAO.
 */
package com.app.pepperfry.data.notification;

import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;

import java.util.HashMap;
import java.util.HashSet;

public final class NotificationDb_Impl extends NotificationDb {
    /**
     * Volatile so a DAO set under the lock in notificationDao is seen by the unlocked fast-path
     * read.
     */
    private volatile NotificationDao dao;

    @Override
    public final androidx.sqlite.db.SupportSQLiteOpenHelper createOpenHelper(androidx.room.DatabaseConfiguration configuration) {
        // Delegate(1) declares schema version 1. The identity hash written into room_master_table
        // is the same string passed as the first hash to RoomOpenHelper, which compares them when
        // the database opens.
        RoomOpenHelper openHelper = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
            @Override
            public final void createAllTables(androidx.sqlite.db.SupportSQLiteDatabase db) {
                // Creates the table; column names, types and NOT NULL flags must stay identical to
                // the map checked in validateMigration().
                db.execSQL("CREATE TABLE IF NOT EXISTS `notification` (`id` INTEGER NOT NULL, `dataId` INTEGER NOT NULL, `title` TEXT, `body` TEXT, `isRead` INTEGER NOT NULL, `link` TEXT, `timeStamp` TEXT, `displayDate` TEXT, `ttl` TEXT, `image` TEXT, `isOrder` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                // Holds a single row with a fixed id, so INSERT OR REPLACE keeps exactly one
                // identity row.
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"50afa41e7070408679c7b5e634e55d74\")");
            }

            @Override
            public final void dropAllTables(androidx.sqlite.db.SupportSQLiteDatabase db) {
                // Only the notification table is dropped here; room_master_table is not touched.
                db.execSQL("DROP TABLE IF EXISTS `notification`");
            }

            @Override
            public final void onCreate(androidx.sqlite.db.SupportSQLiteDatabase db) {
                if (NotificationDb_Impl.this.mCallbacks != null) {
                    int size = NotificationDb_Impl.this.mCallbacks.size();
                    for (int i = 0; i < size; i++) {
                        NotificationDb_Impl.this.mCallbacks.get(i);
                    }
                }
            }

            @Override
            public final void onOpen(androidx.sqlite.db.SupportSQLiteDatabase db) {
                // The opened database must be stored before internalInitInvalidationTracker(db) runs, since later queries go
                // through it.
                NotificationDb_Impl.this.mDatabase = db;
                // Starts change tracking on the opened database; without it, observers such as
                // NotificationLiveData would not be told about writes.
                NotificationDb_Impl.this.internalInitInvalidationTracker(db);
                if (NotificationDb_Impl.this.mCallbacks != null) {
                    int size = NotificationDb_Impl.this.mCallbacks.size();
                    for (int i = 0; i < size; i++) {
                        NotificationDb_Impl.this.mCallbacks.get(i);
                    }
                }
            }

            @Override
            public final void validateMigration(androidx.sqlite.db.SupportSQLiteDatabase db) {
                // Each Column is given its name, SQL type, NOT NULL flag and primary-key position
                // (1 for id, 0 for every other column), matching the CREATE TABLE statement column
                // for column.
                HashMap hashMap = new HashMap(11);
                hashMap.put("id", new androidx.room.util.TableInfo.Column("id", "INTEGER", true, 1));
                hashMap.put("dataId", new androidx.room.util.TableInfo.Column("dataId", "INTEGER", true, 0));
                hashMap.put("title", new androidx.room.util.TableInfo.Column("title", "TEXT", false, 0));
                hashMap.put("body", new androidx.room.util.TableInfo.Column("body", "TEXT", false, 0));
                hashMap.put("isRead", new androidx.room.util.TableInfo.Column("isRead", "INTEGER", true, 0));
                hashMap.put("link", new androidx.room.util.TableInfo.Column("link", "TEXT", false, 0));
                hashMap.put("timeStamp", new androidx.room.util.TableInfo.Column("timeStamp", "TEXT", false, 0));
                hashMap.put("displayDate", new androidx.room.util.TableInfo.Column("displayDate", "TEXT", false, 0));
                hashMap.put("ttl", new androidx.room.util.TableInfo.Column("ttl", "TEXT", false, 0));
                hashMap.put("image", new androidx.room.util.TableInfo.Column("image", "TEXT", false, 0));
                hashMap.put("isOrder", new androidx.room.util.TableInfo.Column("isOrder", "INTEGER", true, 0));
                // The two empty sets mean no foreign keys and no indices are expected.
                androidx.room.util.TableInfo expected = new androidx.room.util.TableInfo("notification", hashMap, new HashSet(0), new HashSet(0));
                androidx.room.util.TableInfo existing = androidx.room.util.TableInfo.read(db, "notification");
                // Any difference in a column's name, type, nullability or key position throws, and
                // the database is not used.
                if (!expected.equals(existing)) {
                    throw new IllegalStateException("Migration didn't properly handle notification(com.app.pepperfry.data.notification.Notification).\n Expected:\n" + expected + "\n Found:\n" + existing);
                }
            }
        }, "50afa41e7070408679c7b5e634e55d74", "187e73c1dfb7e498f17c09bf7828fd90");
        // The open helper gets this RoomOpenHelper as its callback, so create, open and upgrade
        // events reach the delegate above.
        androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration.Builder builder = androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration.builder(configuration.context);
        builder.name(configuration.name);
        builder.callback(openHelper);
        return configuration.sqliteOpenHelperFactory.create(builder.build());
    }

    @Override
    public final void clearAllTables() {
        // Empties the table in one transaction (the base class asks every database for this).
        final androidx.sqlite.db.SupportSQLiteDatabase db = getOpenHelper().getWritableDatabase();
        beginTransaction();
        try {
            // Deletes rows but keeps the table and room_master_table, so the schema and identity
            // hash survive.
            db.execSQL("DELETE FROM `notification`");
            setTransactionSuccessful();
        } finally {
            endTransaction();
        }
    }

    @Override
    public final InvalidationTracker createInvalidationTracker() {
        // Tracks only the notification table; changes there invalidate observers registered for
        // it.
        return new InvalidationTracker(this, "notification");
    }

    @Override
    public final NotificationDao notificationDao() {
        NotificationDao notificationDao;
        // Fast path with no lock once the DAO exists.
        if (this.dao != null) {
            return this.dao;
        }
        // Checks again under the lock so two threads racing here still create only one DAO.
        synchronized (this) {
            if (this.dao == null) {
                this.dao = new NotificationDao_Impl(this);
            }
            notificationDao = this.dao;
        }
        return notificationDao;
    }
}
