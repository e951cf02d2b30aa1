/*
 * Declares the holder contract: it gives a container, refreshes it, and tells a listener of each
 * container version that becomes available.
 */
package com.google.android.gms.tagmanager;

import com.google.android.gms.common.api.Releasable;
import com.google.android.gms.common.api.Result;

/** Stand-in for Tag Manager's ContainerHolder (play-services-tagmanager is not served here). */
public interface ContainerHolder extends Result, Releasable {
    Container getContainer();

    void refresh();

    void setContainerAvailableListener(ContainerAvailableListener listener);

    interface ContainerAvailableListener {
        void onContainerAvailable(ContainerHolder containerHolder, String containerVersion);
    }
}
