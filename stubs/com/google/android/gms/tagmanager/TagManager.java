package com.google.android.gms.tagmanager;

import android.content.Context;
import android.util.Log;

import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.PendingResults;
import com.google.android.gms.common.api.Status;

/**
 * Stand-in for Google Tag Manager (play-services-tagmanager is not served here). Containers cannot
 * be downloaded, so a load answers at once with an empty container under the requested id; the
 * data layer keeps what is pushed to it.
 */
public class TagManager {
    private static TagManager instance;
    private final DataLayer dataLayer = new DataLayer();
    private boolean verbose;

    public static synchronized TagManager getInstance(Context context) {
        if (instance == null) {
            instance = new TagManager();
        }
        return instance;
    }

    public DataLayer getDataLayer() {
        return dataLayer;
    }

    public void setVerboseLoggingEnabled(boolean enable) {
        verbose = enable;
    }

    public PendingResult<ContainerHolder> loadContainerPreferNonDefault(String containerId, int defaultContainerResourceId) {
        if (verbose) {
            Log.v("TagManager", "loading container " + containerId);
        }
        return PendingResults.immediatePendingResult((ContainerHolder) new Holder(new Container(containerId)));
    }

    private static final class Holder implements ContainerHolder {
        private final Container container;
        private ContainerAvailableListener listener;

        Holder(Container container) {
            this.container = container;
        }

        public Container getContainer() {
            return container;
        }

        /** There is no server to ask for a newer version, so the container stays as it is. */
        public void refresh() {
            Log.d("TagManager", "refresh: no newer version of " + container.getContainerId());
        }

        public void setContainerAvailableListener(ContainerAvailableListener listener) {
            this.listener = listener;
        }

        public Status getStatus() {
            return Status.RESULT_SUCCESS;
        }

        public void release() {
            listener = null;
        }
    }
}
