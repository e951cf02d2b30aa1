/*
 * Lists the operations on queued entries: add, delete, read or watch the unsynced ones, and mark
 * entries synced by id.
 */
package com.app.pepperfry.data.lms;

import androidx.lifecycle.LiveData;

import java.util.List;

public interface LmsDao {

    void insert(LMSEntity lmsEntity);

    void deleteAll(List<LMSEntity> entities);

    List<LMSEntity> getUnsynced();

    LiveData<List<LMSEntity>> observeUnsynced();

    void markSynced(List<String> entityIds);
}
