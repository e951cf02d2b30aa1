package com.app.pepperfry.data.lms;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.lifecycle.LiveData;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unchecked")
public final class LmsDaoImpl implements LmsDao {
    final RoomDatabase database;
    private final androidx.room.EntityInsertionAdapter insertionAdapter;
    private final androidx.room.EntityDeletionOrUpdateAdapter deletionAdapter;

    public LmsDaoImpl(RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new androidx.room.EntityInsertionAdapter(database) {
            @Override
            public final String a() {
                // OR IGNORE means inserting an id that already exists leaves the old row
                // unchanged.
                return "INSERT OR IGNORE INTO `lms_entity`(`id`,`isSynced`,`body`) VALUES (?,?,?)";
            }

            @Override
            public final void a(androidx.sqlite.db.SupportSQLiteStatement stmt, Object item) {
                LMSEntity value = (LMSEntity) item;
                // A null id binds NULL, and the NOT NULL id column then rejects it.
                if (value.id == null) {
                    stmt.a(1);
                } else {
                    stmt.a(1, value.id);
                }
                // Stores synced as 1 or 0, matching the isSynced = 0 filter used in the queries.
                stmt.a(2, value.synced ? 1L : 0L);
                if (value.body == null) {
                    stmt.a(3);
                } else {
                    stmt.a(3, value.body);
                }
            }
        };
        this.deletionAdapter = new androidx.room.EntityDeletionOrUpdateAdapter(database) {
            @Override
            public final String a() {
                return "DELETE FROM `lms_entity` WHERE `id` = ?";
            }

            @Override
            public final void a(androidx.sqlite.db.SupportSQLiteStatement stmt, Object item) {
                LMSEntity value = (LMSEntity) item;
                if (value.id == null) {
                    stmt.a(1);
                } else {
                    stmt.a(1, value.id);
                }
            }
        };
    }

    @Override
    public void insert(LMSEntity lmsEntity) {
        // Each write runs in its own transaction, and e() in finally always ends it, even on
        // error.
        this.database.d();
        try {
            this.insertionAdapter.a(lmsEntity);
            this.database.f();
        } finally {
            this.database.e();
        }
    }

    @Override
    public void deleteAll(List<LMSEntity> entities) {
        this.database.d();
        try {
            // Deletes by id only, so body and sync state do not affect which rows are removed.
            this.deletionAdapter.a(entities);
            this.database.f();
        } finally {
            this.database.e();
        }
    }

    @Override
    public List<LMSEntity> getUnsynced() {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.a("SELECT * FROM lms_entity WHERE isSynced = 0");
        final Cursor _cursor = this.database.a(_statement);
        try {
            final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
            final int _cursorIndexOfIsSynced = _cursor.getColumnIndexOrThrow("isSynced");
            final int _cursorIndexOfBody = _cursor.getColumnIndexOrThrow("body");
            // Only rows with isSynced = 0 are returned. The cursor and the statement are released
            // even if reading fails.
            final List<LMSEntity> _result = new ArrayList<LMSEntity>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final String _tmpId = _cursor.getString(_cursorIndexOfId);
                final String _tmpBody = _cursor.getString(_cursorIndexOfBody);
                final LMSEntity _item = new LMSEntity(_tmpId, _tmpBody);
                // Sets the sync flag after construction, because the constructor always leaves it
                // false.
                final boolean _tmpSynced = (_cursor.getInt(_cursorIndexOfIsSynced) != 0);
                _item.synced = _tmpSynced;
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.a();
        }
    }

    @Override
    public LiveData<List<LMSEntity>> observeUnsynced() {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.a("SELECT * FROM lms_entity WHERE isSynced = 0");
        return new SyncedEntityLiveData(this, this.database.b, _statement).b;
    }

    @Override
    public void markSynced(List<String> entityIds) {
        // Builds one placeholder per id. Ids not present in the table are left untouched.
        final StringBuilder _stringBuilder = androidx.room.util.StringUtil.a();
        _stringBuilder.append("UPDATE lms_entity SET isSynced = 1 WHERE id IN (");
        final int _inputSize = entityIds.size();
        androidx.room.util.StringUtil.a(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        // The statement is compiled and bound before the transaction begins, and only its
        // execution runs inside.
        final androidx.sqlite.db.SupportSQLiteStatement _stmt = this.database.a(_sql);
        int _argIndex = 1;
        for (String _item : entityIds) {
            if (_item == null) {
                _stmt.a(_argIndex);
            } else {
                _stmt.a(_argIndex, _item);
            }
            _argIndex++;
        }
        this.database.d();
        try {
            _stmt.a();
            this.database.f();
        } finally {
            this.database.e();
        }
    }
}
