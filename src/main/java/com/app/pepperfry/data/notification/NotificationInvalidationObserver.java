/*
 * Room invalidation observer that passes each change to its watched tables on to its
 * NotificationLiveData, which then reruns its query.
 */
package com.app.pepperfry.data.notification;

import androidx.room.InvalidationTracker;

import java.util.Set;

final class NotificationInvalidationObserver extends InvalidationTracker.Observer {

    final NotificationLiveData liveData;

    NotificationInvalidationObserver(NotificationLiveData notificationLiveData, String str, String... strArr) {
        super(str, strArr);
        this.liveData = notificationLiveData;
    }

    @Override
    public final void onInvalidated(Set<String> set) {
        // The set of changed table names is ignored; any change triggers a recompute.
        this.liveData.invalidate();
    }
}
