package io.fabric.sdk.android;

import android.content.Context;
import android.util.Log;

import java.util.Arrays;
import java.util.List;

/** Stand-in for Fabric (not served here): keeps the kits it is started with and logs them. */
public class Fabric {
    private static Fabric singleton;
    private final List<Kit> kits;

    private Fabric(List<Kit> kits) {
        this.kits = kits;
    }

    public static synchronized Fabric with(Context context, Kit... kits) {
        if (singleton == null) {
            singleton = new Fabric(Arrays.asList(kits));
            Log.i("Fabric", "started for " + context.getPackageName() + " with " + singleton.kits);
        }
        return singleton;
    }
}
