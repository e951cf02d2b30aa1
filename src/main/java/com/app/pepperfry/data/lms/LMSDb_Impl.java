/*
 * Supplies the concrete Room machinery behind LMSDb: an open helper that creates, drops and
 * validates the lms_entity table at schema version 4, an invalidation tracker watching that table,
 * and a lazily made LmsDao. Room calls createOpenHelper and createInvalidationTracker while
 * building the database. RoomOpenHelper then calls createAllTables on a new file, or
 * validateMigration after migrations have run. lmsDao() gives every caller the same LmsDaoImpl
 * bound to this database.
 */
package com.app.pepperfry.data.lms;

import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;

import java.util.HashMap;
import java.util.HashSet;

@SuppressWarnings("unchecked")
public final class LMSDb_Impl extends LMSDb {
    /**
     * This is volatile so that the unlocked first check in lmsDao() never sees a half-built DAO.
     */
    private volatile LmsDao lmsDaoInstance;

    @Override
    public final androidx.sqlite.db.SupportSQLiteOpenHelper createOpenHelper(androidx.room.DatabaseConfiguration config) {
        final RoomOpenHelper _openCallback =
                new RoomOpenHelper(config, new RoomOpenHelper.Delegate(4) {
                    @Override
                    public final void createAllTables(androidx.sqlite.db.SupportSQLiteDatabase _db) {
                        // This column layout must match what validateMigration expects, or a
                        // database created fresh and one reached by migration would differ.
                        _db.execSQL("CREATE TABLE IF NOT EXISTS `lms_entity` (`id` TEXT NOT NULL, `isSynced` INTEGER NOT NULL, `body` TEXT, PRIMARY KEY(`id`))");
                        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                        // Stores the identity string in row 42. On later opens, RoomOpenHelper
                        // compares the stored value with the identity passed to its constructor
                        // below.
                        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"d0b44db168884b73324ed8da069b5f8a\")");
                    }

                    @Override
                    public final void dropAllTables(androidx.sqlite.db.SupportSQLiteDatabase _db) {
                        // Only lms_entity is dropped. This runs when a destructive rebuild
                        // replaces the schema.
                        _db.execSQL("DROP TABLE IF EXISTS `lms_entity`");
                    }

                    @Override
                    public final void onCreate(androidx.sqlite.db.SupportSQLiteDatabase _db) {
                        if (LMSDb_Impl.this.mCallbacks != null) {
                            int _size = LMSDb_Impl.this.mCallbacks.size();
                            for (int _i = 0; _i < _size; _i++) {
                                LMSDb_Impl.this.mCallbacks.get(_i);
                            }
                        }
                    }

                    @Override
                    public final void onOpen(androidx.sqlite.db.SupportSQLiteDatabase _db) {
                        // Keeps the open database on this instance and starts invalidation
                        // tracking before any observer can query. Without this, table-change
                        // notifications would not be set up.
                        LMSDb_Impl.this.mDatabase = _db;
                        LMSDb_Impl.this.internalInitInvalidationTracker(_db);
                        if (LMSDb_Impl.this.mCallbacks != null) {
                            int _size = LMSDb_Impl.this.mCallbacks.size();
                            for (int _i = 0; _i < _size; _i++) {
                                LMSDb_Impl.this.mCallbacks.get(_i);
                            }
                        }
                    }

                    @Override
                    public final void validateMigration(androidx.sqlite.db.SupportSQLiteDatabase _db) {
                        // Builds the expected shape: id is TEXT, not null, primary-key position 1;
                        // isSynced is INTEGER, not null; body is nullable TEXT; there are no
                        // foreign keys or indices. It then compares that with the table as
                        // actually found. A mismatch throws IllegalStateException listing both
                        // shapes, so a faulty migration fails at open rather than in a later
                        // query.
                        final HashMap<String, androidx.room.util.TableInfo.Column> _columnsLmsEntity = new HashMap<String, androidx.room.util.TableInfo.Column>(3);
                        _columnsLmsEntity.put("id", new androidx.room.util.TableInfo.Column("id", "TEXT", true, 1));
                        _columnsLmsEntity.put("isSynced", new androidx.room.util.TableInfo.Column("isSynced", "INTEGER", true, 0));
                        _columnsLmsEntity.put("body", new androidx.room.util.TableInfo.Column("body", "TEXT", false, 0));
                        final HashSet<androidx.room.util.TableInfo.ForeignKey> _foreignKeysLmsEntity = new HashSet<androidx.room.util.TableInfo.ForeignKey>(0);
                        final HashSet<androidx.room.util.TableInfo.Index> _indicesLmsEntity = new HashSet<androidx.room.util.TableInfo.Index>(0);
                        final androidx.room.util.TableInfo _infoLmsEntity = new androidx.room.util.TableInfo("lms_entity", _columnsLmsEntity, _foreignKeysLmsEntity, _indicesLmsEntity);
                        final androidx.room.util.TableInfo _existingLmsEntity = androidx.room.util.TableInfo.read(_db, "lms_entity");
                        if (!_infoLmsEntity.equals(_existingLmsEntity)) {
                            throw new IllegalStateException("Migration didn't properly handle lms_entity(com.app.pepperfry.data.lms.LMSEntity).\n"
                                    + " Expected:\n" + _infoLmsEntity + "\n"
                                    + " Found:\n" + _existingLmsEntity);
                        }
                    }
                }, "d0b44db168884b73324ed8da069b5f8a", "e1fc84b389149e1e11d8a74d91dd0572");
        // Wraps the callback in a SupportSQLiteOpenHelper from the configured factory. The file
        // name comes from config, which LMSDb sets to "lms".
        final androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration.Builder _sqliteConfigBuilder = androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration.builder(config.context);
        _sqliteConfigBuilder.name(config.name);
        _sqliteConfigBuilder.callback(_openCallback);
        final androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration _sqliteConfig = _sqliteConfigBuilder.build();
        final androidx.sqlite.db.SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
        return _helper;
    }

    @Override
    public final void clearAllTables() {
        // Empties the table in one transaction (the base class asks every database for this).
        final androidx.sqlite.db.SupportSQLiteDatabase db = getOpenHelper().getWritableDatabase();
        beginTransaction();
        try {
            db.execSQL("DELETE FROM `lms_entity`");
            setTransactionSuccessful();
        } finally {
            endTransaction();
        }
    }

    @Override
    public final InvalidationTracker createInvalidationTracker() {
        // Only lms_entity is tracked. TableObserver registrations from SyncedEntityLiveData go
        // through this tracker.
        return new InvalidationTracker(this, "lms_entity");
    }

    @Override
    public LmsDao lmsDao() {
        // The fast path returns without locking. The synchronized block rechecks, so two threads
        // racing here still create only one LmsDaoImpl.
        if (lmsDaoInstance != null) {
            return lmsDaoInstance;
        } else {
            synchronized (this) {
                if (lmsDaoInstance == null) {
                    lmsDaoInstance = new LmsDaoImpl(this);
                }
                return lmsDaoInstance;
            }
        }
    }
}
