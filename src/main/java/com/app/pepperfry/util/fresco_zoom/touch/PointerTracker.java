/*
 * Holds state for up to two touch pointers: their ids, current and start positions, an active flag
 * and a count. All of these are public fields that callers write and read directly. start() and
 * stop() flip the active flag and notify an optional listener once per transition. Repeated calls
 * in the same state send no duplicate events.
 */
package com.app.pepperfry.util.fresco_zoom.touch;

/**
 * Track a set of pointers.
 */
public final class PointerTracker {

  private static final int MAX_POINTERS = 2;


  public interface TrackerListener {
    void onStart();
    void onMove();
    void onEnd();
  }


  public final int[] pointerIds = new int[MAX_POINTERS];
  public final float[] xPositions = new float[MAX_POINTERS];
  public final float[] yPositions = new float[MAX_POINTERS];
  public final float[] startX = new float[MAX_POINTERS];
  public final float[] startY = new float[MAX_POINTERS];
  public boolean active;
  public int pointerCount;
  public int pointerIndex;

  public TrackerListener listener = null;

  public PointerTracker() {
    reset();
  }


  /**
   * Reset this tracker. The tracker is inactive and no pointers are tracked.
   */
  public final void reset() {
    active = false;
    pointerCount = 0;
    for (int i = 0; i < MAX_POINTERS; i++) {
      // -1 marks an empty slot. reset leaves positions and the listener untouched, and sends no
      // onEnd even when the tracker was active.
      pointerIds[i] = -1;
    }
  }

  /**
   * Start the tracker.
   */
  public final void start() {
    // onStart fires before active becomes true, so a listener reading active inside onStart still
    // sees false.
    if (!active) {
      if (listener != null) {
        listener.onStart();
      }
      active = true;
    }
  }
  /**
   * Stop the tracker.
   */
  public final void stop() {
    if (active) {
      active = false;
      if (listener != null) {
        listener.onEnd();
      }
    }
  }

}
