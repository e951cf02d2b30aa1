package com.app.pepperfry.data.notification;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.lifecycle.LiveData;

import java.util.List;

public final class NotificationDao_Impl implements NotificationDao {
    final RoomDatabase database;
    private final SharedSQLiteStatement deleteAdapter;
    private final androidx.room.EntityInsertionAdapter insertionAdapter;

    public NotificationDao_Impl(RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new androidx.room.EntityInsertionAdapter(database) {
            @Override
            public final String a() {
                // INSERT OR REPLACE: an existing row with the same id is overwritten, not
                // rejected.
                return "INSERT OR REPLACE INTO `notification`(`id`,`dataId`,`title`,`body`,`isRead`,`link`,`timeStamp`,`displayDate`,`ttl`,`image`,`isOrder`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public final void a(androidx.sqlite.db.SupportSQLiteStatement statement, Object o) {
                Notification notification = (Notification) o;
                // Positions 1 to 11 follow the column list in the SQL above; nullable text columns
                // bind NULL instead of a string.
                statement.a(1, notification.id);
                statement.a(2, notification.dataId);
                if (notification.getTitle() == null) {
                    statement.a(3);
                } else {
                    statement.a(3, notification.getTitle());
                }
                if (notification.getBody() == null) {
                    statement.a(4);
                } else {
                    statement.a(4, notification.getBody());
                }
                statement.a(5, notification.isRead);
                if (notification.getLink() == null) {
                    statement.a(6);
                } else {
                    statement.a(6, notification.getLink());
                }
                if (notification.timeStamp == null) {
                    statement.a(7);
                } else {
                    statement.a(7, notification.timeStamp);
                }
                if (notification.getDisplayDate() == null) {
                    statement.a(8);
                } else {
                    statement.a(8, notification.getDisplayDate());
                }
                if (notification.ttl == null) {
                    statement.a(9);
                } else {
                    statement.a(9, notification.ttl);
                }
                if (notification.getImage() == null) {
                    statement.a(10);
                } else {
                    statement.a(10, notification.getImage());
                }
                // isOrder is a primitive int, so it can never bind NULL.
                statement.a(11, notification.getIsOrder());
            }
        };
        this.deleteAdapter = new SharedSQLiteStatement(database) {
            @Override
            public final String a() {
                return "DELETE FROM notification WHERE isOrder = 1";
            }
        };
    }

    @Override
    public final long insert(Notification notification) {
        // Each write runs in its own transaction; f() marks it successful and e() ends it, rolling
        // back if f() was not reached.
        this.database.d();
        try {
            long rowId = this.insertionAdapter.b(notification);
            this.database.f();
            return rowId;
        } finally {
            this.database.e();
        }
    }

    @Override
    public final void insertAll(List<Notification> list) {
        this.database.d();
        try {
            // The whole list is written in one transaction, so a failure partway leaves none of it
            // stored.
            this.insertionAdapter.a(list);
            this.database.f();
        } finally {
            this.database.e();
        }
    }

    @Override
    public final void deleteOrders() {
        // The statement is borrowed from the adapter and must be handed back in finally, even
        // after a failure.
        androidx.sqlite.db.SupportSQLiteStatement statement = this.deleteAdapter.b();
        this.database.d();
        try {
            statement.a();
            this.database.f();
        } finally {
            this.database.e();
            this.deleteAdapter.a(statement);
        }
    }

    @Override
    public final LiveData<List<Notification>> getAll() {
        RoomSQLiteQuery query = RoomSQLiteQuery.a("SELECT * from notification ORDER BY timeStamp DESC");
        // Rows come newest first by comparing timeStamp as text.
        return new NotificationLiveData(this, this.database.b, query).b;
    }
}
