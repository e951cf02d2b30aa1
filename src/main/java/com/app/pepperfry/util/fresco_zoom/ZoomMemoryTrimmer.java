package com.app.pepperfry.util.fresco_zoom;

import com.facebook.common.memory.MemoryTrimType;
import com.facebook.common.memory.MemoryTrimmable;
import com.facebook.common.memory.MemoryTrimmableRegistry;

import java.util.ArrayList;
import java.util.List;

/**
 * The image pipeline's memory-trim registry: the pipeline's caches register here, and trim()
 * (called when the system reports memory pressure) asks each of them to give memory back.
 */
public class ZoomMemoryTrimmer implements MemoryTrimmableRegistry {

    private final List<MemoryTrimmable> trimmables = new ArrayList<>();

    @Override
    public synchronized void registerMemoryTrimmable(MemoryTrimmable trimmable) {
        if (trimmable != null && !trimmables.contains(trimmable)) {
            trimmables.add(trimmable);
        }
    }

    @Override
    public synchronized void unregisterMemoryTrimmable(MemoryTrimmable trimmable) {
        trimmables.remove(trimmable);
    }

    public void trim(MemoryTrimType trimType) {
        List<MemoryTrimmable> current;
        synchronized (this) {
            current = new ArrayList<>(trimmables);
        }
        for (MemoryTrimmable trimmable : current) {
            trimmable.trim(trimType);
        }
    }
}
