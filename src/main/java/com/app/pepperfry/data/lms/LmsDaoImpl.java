/*
 * Implements LmsDao with hand-written SQL against lms_entity. Inserts and deletes go through Room
 * adapters inside a transaction, and markSynced uses a compiled statement. getUnsynced runs a
 * blocking query and maps each row to an LMSEntity. observeUnsynced hands the same query to
 * SyncedEntityLiveData, which reruns it whenever the table changes. The database field is
 * package-visible so SyncedEntityLiveData can query and register observers through it.
 */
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
        // INSERT OR IGNORE means an entity whose id is already stored is dropped silently, so the
        // existing row keeps its body and isSynced flag. Values are bound in the order id,
        // isSynced as 1 or 0, body, and a null id or body is bound as SQL NULL.
        this.insertionAdapter = new androidx.room.EntityInsertionAdapter(database) {
            @Override
            public final String createQuery() {
                return "INSERT OR IGNORE INTO `lms_entity`(`id`,`isSynced`,`body`) VALUES (?,?,?)";
            }

            @Override
            public final void bind(androidx.sqlite.db.SupportSQLiteStatement stmt, Object item) {
                LMSEntity value = (LMSEntity) item;
                if (value.id == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.id);
                }
                stmt.bindLong(2, value.synced ? 1L : 0L);
                if (value.body == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.body);
                }
            }
        };
        // Rows are matched by id only, so body and flag play no part. An id that is not stored
        // deletes nothing.
        this.deletionAdapter = new androidx.room.EntityDeletionOrUpdateAdapter(database) {
            @Override
            public final String createQuery() {
                return "DELETE FROM `lms_entity` WHERE `id` = ?";
            }

            @Override
            public final void bind(androidx.sqlite.db.SupportSQLiteStatement stmt, Object item) {
                LMSEntity value = (LMSEntity) item;
                if (value.id == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.id);
                }
            }
        };
    }

    @Override
    public void insert(LMSEntity lmsEntity) {
        // Each write runs in its own transaction, and endTransaction() in finally always ends it, even on
        // error.
        this.database.beginTransaction();
        try {
            this.insertionAdapter.insert(lmsEntity);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public void deleteAll(List<LMSEntity> entities) {
        // All deletions run in one transaction, so if one fails part way, none of them take
        // effect.
        this.database.beginTransaction();
        try {
            this.deletionAdapter.handleMultiple(entities);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public List<LMSEntity> getUnsynced() {
        // isSynced = 0 picks only entries not yet marked. With no ORDER BY, the row order is not
        // fixed.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM lms_entity WHERE isSynced = 0", 0);
        final Cursor _cursor = this.database.query(_statement);
        try {
            final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
            final int _cursorIndexOfIsSynced = _cursor.getColumnIndexOrThrow("isSynced");
            final int _cursorIndexOfBody = _cursor.getColumnIndexOrThrow("body");
            final List<LMSEntity> _result = new ArrayList<LMSEntity>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final String _tmpId = _cursor.getString(_cursorIndexOfId);
                final String _tmpBody = _cursor.getString(_cursorIndexOfBody);
                // The constructor sets synced to false, so the stored flag is copied in
                // afterwards. Under this WHERE clause that value is always false anyway.
                final LMSEntity _item = new LMSEntity(_tmpId, _tmpBody);
                final boolean _tmpSynced = (_cursor.getInt(_cursorIndexOfIsSynced) != 0);
                _item.synced = _tmpSynced;
                _result.add(_item);
            }
            return _result;
        } finally {
            // Closing the cursor and returning the statement to Room's pool happen in finally, so
            // they run even if mapping throws.
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public LiveData<List<LMSEntity>> observeUnsynced() {
        // This statement is not released here. SyncedEntityLiveData keeps it for every rerun and
        // releases it in finalize.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM lms_entity WHERE isSynced = 0", 0);
        return new SyncedEntityLiveData(this, this.database.getQueryExecutor(), _statement).getLiveData();
    }

    @Override
    public void markSynced(List<String> entityIds) {
        // Builds one placeholder per id. For example, ["a","b","c"] gives "UPDATE lms_entity SET
        // isSynced = 1 WHERE id IN (?,?,?)", with a bound to 1, b to 2 and c to 3. An empty list
        // gives IN (), which SQLite accepts and which matches no row.
        final StringBuilder _stringBuilder = androidx.room.util.StringUtil.newStringBuilder();
        _stringBuilder.append("UPDATE lms_entity SET isSynced = 1 WHERE id IN (");
        final int _inputSize = entityIds.size();
        androidx.room.util.StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        final androidx.sqlite.db.SupportSQLiteStatement _stmt = this.database.compileStatement(_sql);
        int _argIndex = 1;
        for (String _item : entityIds) {
            if (_item == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindString(_argIndex, _item);
            }
            _argIndex++;
        }
        // The statement is compiled and bound before the transaction starts; only its execution
        // runs inside it.
        this.database.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }
}
