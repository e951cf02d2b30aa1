/*
 * Provides one process-wide Room database, named "lms", and the schema upgrades from version 1 to
 * 4. getInstance builds it on the first call using double-checked locking, and every later call
 * returns the same object. Callers reach the stored entries only through lmsDao().
 */
package com.app.pepperfry.data.lms;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

public abstract class LMSDb extends RoomDatabase {
    /**
     * This is volatile so that the unlocked null check in getInstance sees either null or a fully
     * built database, never a partly constructed one.
     */
    private static volatile LMSDb instance;

    /**
     * Version 1 to 2 adds session and user columns to lms with empty-string defaults, so existing
     * rows get a value. It also creates sessions, keyed by userId.
     */
    static private final androidx.room.migration.Migration MIGRATION_1_2 = new androidx.room.migration.Migration(1, 2) {
        @Override
        public void migrate(androidx.sqlite.db.SupportSQLiteDatabase database) {
            database.execSQL("ALTER TABLE lms ADD COLUMN session TEXT DEFAULT ''");
            database.execSQL("ALTER TABLE lms ADD COLUMN user TEXT DEFAULT ''");

            database.execSQL("CREATE TABLE `sessions` (`userId` TEXT NOT NULL, `session` TEXT , PRIMARY KEY(`userId`))");
        }
    };

    /**
     * Version 2 to 3 drops lms together with all its rows and creates lms_entity in its place.
     * Nothing is copied across, and isSynced starts at 0.
     */
    private static final androidx.room.migration.Migration MIGRATION_2_3 = new androidx.room.migration.Migration(2, 3) {
        @Override
        public void migrate(androidx.sqlite.db.SupportSQLiteDatabase database) {
            database.execSQL("DROP TABLE IF EXISTS lms");

            database.execSQL("CREATE TABLE `lms_entity` (`id` TEXT NOT NULL, `body` TEXT," +
                    "`isSynced` INTEGER  NOT NULL DEFAULT 0," +
                    "PRIMARY KEY(`id`))");
        }
    };

    /**
     * Version 3 to 4 only removes sessions, leaving lms_entity as the sole table.
     */
    private static final androidx.room.migration.Migration MIGRATION_3_4 = new androidx.room.migration.Migration(3, 4) {
        @Override
        public void migrate(androidx.sqlite.db.SupportSQLiteDatabase database) {
            database.execSQL("DROP TABLE IF EXISTS sessions");
        }
    };

    public static LMSDb getInstance(Context context) {
        if (instance == null) {
            synchronized (LMSDb.class) {
                if (instance == null) {
                    // The application context keeps the singleton from holding an Activity. The
                    // three migrations chain 1→2→3→4, so a file at any of those versions is
                    // upgraded step by step.
                    RoomDatabase.Builder builder = Room.databaseBuilder(context.getApplicationContext(), LMSDb.class, "lms")
                            .addMigrations(MIGRATION_1_2)
                            .addMigrations(MIGRATION_2_3)
                            .addMigrations(MIGRATION_3_4);
                    // When no chain of migrations reaches the target version, Room drops and
                    // recreates the tables instead of failing, which loses their data.
                    builder.fallbackToDestructiveMigration();
                    instance = (LMSDb) builder.build();
                }
            }
        }
        return instance;
    }

    public abstract LmsDao lmsDao();
}
