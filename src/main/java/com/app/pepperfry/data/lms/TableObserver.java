/*
 * Relays invalidation of the watched tables to SyncedEntityLiveData, which reruns its query. The
 * set of changed tables it receives is ignored.
 */
package com.app.pepperfry.data.lms;

import androidx.room.InvalidationTracker;

import java.util.Set;

final class TableObserver extends InvalidationTracker.Observer {
    final SyncedEntityLiveData liveData;

    TableObserver(SyncedEntityLiveData liveData, String firstTable, String... restTables) {
        super(firstTable, restTables);
        this.liveData = liveData;
    }

    @Override
    public final void onInvalidated(final Set<String> tables) {
        liveData.invalidate();
    }
}
