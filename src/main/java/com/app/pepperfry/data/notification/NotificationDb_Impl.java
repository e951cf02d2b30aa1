package com.app.pepperfry.data.notification;

import androidx.j.d_2;
import androidx.j.h;

import java.util.HashMap;
import java.util.HashSet;

public final class NotificationDb_Impl extends NotificationDb {
    /**
     * Lazily created in notificationDao(); volatile so the unlocked fast-path read sees a
     * completed object.
     */
    private volatile NotificationDao dao;

    @Override
    public final androidx.k.a.c_2 b(androidx.j.a_2 configuration) {
        // Schema version 1; the two hashes passed below must match the row written into
        // room_master_table or opening fails.
        h openHelper = new h(configuration, new h.a_2(1) {
            @Override
            public final void b(androidx.k.a.b_2 db) {
                // Creates the table; column names, types and NOT NULL flags must stay identical to
                // the map checked in d().
                db.c("CREATE TABLE IF NOT EXISTS `notification` (`id` INTEGER NOT NULL, `dataId` INTEGER NOT NULL, `title` TEXT, `body` TEXT, `isRead` INTEGER NOT NULL, `link` TEXT, `timeStamp` TEXT, `displayDate` TEXT, `ttl` TEXT, `image` TEXT, `isOrder` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                db.c("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // Stores the identity hash under fixed id 42 so a later open can detect a schema
                // change.
                db.c("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"50afa41e7070408679c7b5e634e55d74\")");
            }

            @Override
            public final void a(androidx.k.a.b_2 db) {
                // Drops the table; any stored notifications are lost.
                db.c("DROP TABLE IF EXISTS `notification`");
            }

            @Override
            public final void a() {
                // Walks the callback list without calling anything on the entries.
                if (NotificationDb_Impl.this.f_3 != null) {
                    int size = NotificationDb_Impl.this.f_3.size();
                    for (int i = 0; i < size; i++) {
                        NotificationDb_Impl.this.f_3.get(i);
                    }
                }
            }

            @Override
            public final void c(androidx.k.a.b_2 db) {
                // The opened database must be stored before a(db) runs, since later queries go
                // through it.
                NotificationDb_Impl.this.a = db;
                NotificationDb_Impl.this.a(db);
                if (NotificationDb_Impl.this.f_3 != null) {
                    int size = NotificationDb_Impl.this.f_3.size();
                    for (int i = 0; i < size; i++) {
                        NotificationDb_Impl.this.f_3.get(i);
                    }
                }
            }

            @Override
            public final void d(androidx.k.a.b_2 db) {
                // Expected shape of the table after open; a mismatch with the real table throws
                // rather than reading bad rows.
                HashMap hashMap = new HashMap(11);
                // Only id carries primary-key position 1; every other column has 0.
                hashMap.put("id", new androidx.j.b.b_2.a_2("id", "INTEGER", true, 1));
                hashMap.put("dataId", new androidx.j.b.b_2.a_2("dataId", "INTEGER", true, 0));
                hashMap.put("title", new androidx.j.b.b_2.a_2("title", "TEXT", false, 0));
                hashMap.put("body", new androidx.j.b.b_2.a_2("body", "TEXT", false, 0));
                hashMap.put("isRead", new androidx.j.b.b_2.a_2("isRead", "INTEGER", true, 0));
                hashMap.put("link", new androidx.j.b.b_2.a_2("link", "TEXT", false, 0));
                hashMap.put("timeStamp", new androidx.j.b.b_2.a_2("timeStamp", "TEXT", false, 0));
                hashMap.put("displayDate", new androidx.j.b.b_2.a_2("displayDate", "TEXT", false, 0));
                hashMap.put("ttl", new androidx.j.b.b_2.a_2("ttl", "TEXT", false, 0));
                hashMap.put("image", new androidx.j.b.b_2.a_2("image", "TEXT", false, 0));
                hashMap.put("isOrder", new androidx.j.b.b_2.a_2("isOrder", "INTEGER", true, 0));
                // Expects no foreign keys and no indices; adding either here needs the same change
                // in the CREATE statement.
                androidx.j.b.b_2 expected = new androidx.j.b.b_2("notification", hashMap, new HashSet(0), new HashSet(0));
                androidx.j.b.b_2 existing = androidx.j.b.b_2.a(db, "notification");
                if (!expected.equals(existing)) {
                    throw new IllegalStateException("Migration didn't properly handle notification(com.app.pepperfry.data.notification.Notification).\n Expected:\n" + expected + "\n Found:\n" + existing);
                }
            }
        }, "50afa41e7070408679c7b5e634e55d74", "187e73c1dfb7e498f17c09bf7828fd90");
        // The helper uses the configured name and wraps the callback above.
        androidx.k.a.c_2.b_2.a_2 builder = androidx.k.a.c_2.b_2.a(configuration.b);
        builder.b = configuration.c;
        builder.c = openHelper;
        return configuration.a.a(builder.a());
    }

    @Override
    public final d_2 a() {
        // Tracks changes to the notification table only.
        return new d_2(this, "notification");
    }

    @Override
    public final NotificationDao notificationDao() {
        NotificationDao notificationDao;
        // Unlocked fast path; the lock is taken only the first time.
        if (this.dao != null) {
            return this.dao;
        }
        synchronized (this) {
            if (this.dao == null) {
                this.dao = new NotificationDao_Impl(this);
            }
            notificationDao = this.dao;
        }
        return notificationDao;
    }
}
