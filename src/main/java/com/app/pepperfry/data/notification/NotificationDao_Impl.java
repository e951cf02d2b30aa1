/*
 * Implements NotificationDao over a RoomDatabase. The constructor builds one insertion adapter and
 * two reusable delete statements, and every write method wraps its work in its own transaction.
 * getAll does not query at once; it hands a select to NotificationLiveData, which runs it on the
 * database's query executor and again whenever the table changes.
 */
package com.app.pepperfry.data.notification;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.lifecycle.LiveData;

import java.util.List;

public final class NotificationDao_Impl implements NotificationDao {
    final RoomDatabase database;
    private final SharedSQLiteStatement deleteAdapter;
    private final SharedSQLiteStatement deleteAllAdapter;
    /**
     * Shared by insert and insertAll; its INSERT OR REPLACE overwrites any row whose id already
     * exists instead of raising a constraint error.
     */
    private final androidx.room.EntityInsertionAdapter insertionAdapter;

    public NotificationDao_Impl(RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new androidx.room.EntityInsertionAdapter(database) {
            @Override
            public final String createQuery() {
                return "INSERT OR REPLACE INTO `notification`(`id`,`dataId`,`title`,`body`,`isRead`,`link`,`timeStamp`,`displayDate`,`ttl`,`image`,`isOrder`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public final void bind(androidx.sqlite.db.SupportSQLiteStatement statement, Object o) {
                // Placeholder indices 1 to 11 follow the column list in createQuery, so adding a
                // column means changing both together. Nullable strings bind SQL NULL when absent,
                // for example a null title gives bindNull(3), while the int fields are bound as
                // longs.
                Notification notification = (Notification) o;
                statement.bindLong(1, notification.id);
                statement.bindLong(2, notification.dataId);
                if (notification.getTitle() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, notification.getTitle());
                }
                if (notification.getBody() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, notification.getBody());
                }
                statement.bindLong(5, notification.isRead);
                if (notification.getLink() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, notification.getLink());
                }
                if (notification.timeStamp == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, notification.timeStamp);
                }
                if (notification.getDisplayDate() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, notification.getDisplayDate());
                }
                if (notification.ttl == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, notification.ttl);
                }
                if (notification.getImage() == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindString(10, notification.getImage());
                }
                statement.bindLong(11, notification.getIsOrder());
            }
        };
        // Removes only rows whose isOrder equals 1; other notifications stay.
        this.deleteAdapter = new SharedSQLiteStatement(database) {
            @Override
            public final String createQuery() {
                return "DELETE FROM notification WHERE isOrder = 1";
            }
        };
        this.deleteAllAdapter = new SharedSQLiteStatement(database) {
            @Override
            public final String createQuery() {
                return "DELETE FROM notification";
            }
        };
    }

    @Override
    public final long insert(Notification notification) {
        // Each write runs in its own transaction; setTransactionSuccessful() marks it successful and
        // endTransaction() ends it, rolling back if setTransactionSuccessful() was not reached.
        this.database.beginTransaction();
        try {
            // Returns the SQLite row id of the inserted or replaced row.
            long rowId = this.insertionAdapter.insertAndReturnId(notification);
            this.database.setTransactionSuccessful();
            return rowId;
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public final void insertAll(List<Notification> list) {
        this.database.beginTransaction();
        try {
            // The whole list goes in one transaction, so if any row fails, all rows of this call
            // are rolled back; an empty list commits nothing.
            this.insertionAdapter.insert(list);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public final void deleteAll() {
        // The shared statement is acquired before the transaction and released in finally after
        // endTransaction, so it is returned to the adapter even when the delete throws.
        androidx.sqlite.db.SupportSQLiteStatement statement = this.deleteAllAdapter.acquire();
        this.database.beginTransaction();
        try {
            statement.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            this.deleteAllAdapter.release(statement);
        }
    }

    @Override
    public final void deleteOrders() {
        // Same acquire, transaction and release order as deleteAll, but with the isOrder = 1
        // filter.
        androidx.sqlite.db.SupportSQLiteStatement statement = this.deleteAdapter.acquire();
        this.database.beginTransaction();
        try {
            statement.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            this.deleteAdapter.release(statement);
        }
    }

    @Override
    public final LiveData<List<Notification>> getAll() {
        // The query has no bind arguments. timeStamp is a TEXT column, so the order is by string:
        // for example "9" sorts before "10" in DESC order.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * from notification ORDER BY timeStamp DESC", 0);
        // The query runs on the database's query executor, not the caller's thread, and observers
        // receive each result list.
        return new NotificationLiveData(this, this.database.getQueryExecutor(), query).getLiveData();
    }
}
