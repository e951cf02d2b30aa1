/*
 * A LiveData whose value is the list of unsynced lms_entity rows, computed on the executor it is
 * given, which is the database's query executor. The first compute registers a TableObserver on
 * lms_entity. Any later change to that table invalidates this object, and ComputableLiveData then
 * runs compute again, so observers get a fresh list after each write.
 */
package com.app.pepperfry.data.lms;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.lifecycle.ComputableLiveData;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

final class SyncedEntityLiveData extends ComputableLiveData {
    final RoomSQLiteQuery query;
    final LmsDaoImpl daoImpl;
    /**
     * The observer is created on the first compute. The tracker holds it only weakly, so this
     * field is what keeps it alive for as long as the LiveData lives.
     */
    private androidx.room.InvalidationTracker.Observer observer;

    SyncedEntityLiveData(LmsDaoImpl daoImpl, Executor executor, RoomSQLiteQuery query) {
        super(executor);
        this.daoImpl = daoImpl;
        this.query = query;
    }

    @Override
    public final Object compute() {
        return queryUnsynced();
    }

    private List<LMSEntity> queryUnsynced() {
        if (observer == null) {
            observer = new TableObserver(this, "lms_entity");
            daoImpl.database.getInvalidationTracker().addWeakObserver(observer);
        }
        // The same statement is reused on every run. Only the cursor is closed each time.
        final Cursor _cursor = daoImpl.database.query(query);
        try {
            final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
            final int _cursorIndexOfIsSynced = _cursor.getColumnIndexOrThrow("isSynced");
            final int _cursorIndexOfBody = _cursor.getColumnIndexOrThrow("body");
            final List<LMSEntity> _result = new ArrayList<LMSEntity>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final String _tmpId = _cursor.getString(_cursorIndexOfId);
                final String _tmpBody = _cursor.getString(_cursorIndexOfBody);
                final LMSEntity _item = new LMSEntity(_tmpId, _tmpBody);
                final boolean _tmpSynced = (_cursor.getInt(_cursorIndexOfIsSynced) != 0);
                _item.synced = _tmpSynced;
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
        }
    }

    @Override
    protected final void finalize() {
        // Releases the shared statement once this object is garbage-collected, since nothing
        // releases it between reruns.
        query.release();
    }
}
