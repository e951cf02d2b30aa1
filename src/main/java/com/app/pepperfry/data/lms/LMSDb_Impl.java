package com.app.pepperfry.data.lms;

import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;

import java.util.HashMap;
import java.util.HashSet;

@SuppressWarnings("unchecked")
public final class LMSDb_Impl extends LMSDb {
    private volatile LmsDao lmsDaoInstance;

    @Override
    public final androidx.sqlite.db.SupportSQLiteOpenHelper b(androidx.room.DatabaseConfiguration config) {
        final RoomOpenHelper _openCallback =
                new RoomOpenHelper(config, new RoomOpenHelper.Delegate(4) {
                    @Override
                    public final void b(androidx.sqlite.db.SupportSQLiteDatabase _db) {
                        // Creates the table on a fresh install. The identity hash written below
                        // must equal the one passed to the callback.
                        _db.c("CREATE TABLE IF NOT EXISTS `lms_entity` (`id` TEXT NOT NULL, `isSynced` INTEGER NOT NULL, `body` TEXT, PRIMARY KEY(`id`))");
                        _db.c("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                        _db.c("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"d0b44db168884b73324ed8da069b5f8a\")");
                    }

                    @Override
                    public final void a(androidx.sqlite.db.SupportSQLiteDatabase _db) {
                        _db.c("DROP TABLE IF EXISTS `lms_entity`");
                    }

                    @Override
                    public final void a() {
                        // Visits each registered callback entry without acting on it.
                        if (LMSDb_Impl.this.f_3 != null) {
                            int _size = LMSDb_Impl.this.f_3.size();
                            for (int _i = 0; _i < _size; _i++) {
                                LMSDb_Impl.this.f_3.get(_i);
                            }
                        }
                    }

                    @Override
                    public final void c(androidx.sqlite.db.SupportSQLiteDatabase _db) {
                        // Stores the opened database before the follow-up call and the callback
                        // pass.
                        LMSDb_Impl.this.a = _db;
                        LMSDb_Impl.this.a(_db);
                        if (LMSDb_Impl.this.f_3 != null) {
                            int _size = LMSDb_Impl.this.f_3.size();
                            for (int _i = 0; _i < _size; _i++) {
                                LMSDb_Impl.this.f_3.get(_i);
                            }
                        }
                    }

                    @Override
                    public final void d(androidx.sqlite.db.SupportSQLiteDatabase _db) {
                        final HashMap<String, androidx.room.util.TableInfo.Column> _columnsLmsEntity = new HashMap<String, androidx.room.util.TableInfo.Column>(3);
                        _columnsLmsEntity.put("id", new androidx.room.util.TableInfo.Column("id", "TEXT", true, 1));
                        _columnsLmsEntity.put("isSynced", new androidx.room.util.TableInfo.Column("isSynced", "INTEGER", true, 0));
                        _columnsLmsEntity.put("body", new androidx.room.util.TableInfo.Column("body", "TEXT", false, 0));
                        final HashSet<androidx.room.util.TableInfo.ForeignKey> _foreignKeysLmsEntity = new HashSet<androidx.room.util.TableInfo.ForeignKey>(0);
                        final HashSet<androidx.room.util.TableInfo.Index> _indicesLmsEntity = new HashSet<androidx.room.util.TableInfo.Index>(0);
                        final androidx.room.util.TableInfo _infoLmsEntity = new androidx.room.util.TableInfo("lms_entity", _columnsLmsEntity, _foreignKeysLmsEntity, _indicesLmsEntity);
                        final androidx.room.util.TableInfo _existingLmsEntity = androidx.room.util.TableInfo.a(_db, "lms_entity");
                        if (!_infoLmsEntity.equals(_existingLmsEntity)) {
                            throw new IllegalStateException("Migration didn't properly handle lms_entity(com.app.pepperfry.data.lms.LMSEntity).\n"
                                    + " Expected:\n" + _infoLmsEntity + "\n"
                                    + " Found:\n" + _existingLmsEntity);
                        }
                    }
                }, "d0b44db168884b73324ed8da069b5f8a", "e1fc84b389149e1e11d8a74d91dd0572");
        final androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration.Builder _sqliteConfigBuilder = androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration.a(config.b);
        _sqliteConfigBuilder.b = config.c;
        _sqliteConfigBuilder.c = _openCallback;
        final androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration _sqliteConfig = _sqliteConfigBuilder.a();
        final androidx.sqlite.db.SupportSQLiteOpenHelper _helper = config.a.a(_sqliteConfig);
        return _helper;
    }

    @Override
    public final InvalidationTracker a() {
        // Tracks lms_entity for change notifications.
        return new InvalidationTracker(this, "lms_entity");
    }

    @Override
    public LmsDao lmsDao() {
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
