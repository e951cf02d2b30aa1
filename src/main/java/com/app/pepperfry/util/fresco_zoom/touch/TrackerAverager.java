/*
 * Bridges a PointerTracker's start, move and end events to an owner callback. It passes itself to
 * the owner so the owner can ask for the mean pointer position. The constructor takes over the
 * tracker's listener slot and replaces any listener set earlier. While owner is null, events are
 * dropped.
 */
package com.app.pepperfry.util.fresco_zoom.touch;

/**
 * Common tracker averaging.
 */
public final class TrackerAverager implements PointerTracker.TrackerListener {

  public final PointerTracker tracker;

  public interface TrackerCallback {

    void onTrackingStart(TrackerAverager averager);

    void onTrackingMove(TrackerAverager averager);

    void onTrackingEnd();
  }

  public TrackerCallback owner = null;

  /**
   * Create a TrackerAverager
   */
  public TrackerAverager(PointerTracker tr) {
    tracker = tr;
    tracker.listener = this;

  }

  @Override
  public final void onStart() {
    if (owner != null) {
      owner.onTrackingStart(this);
    }
  }

  @Override
  public final void onMove() {
    if (owner != null) {
      owner.onTrackingMove(this);
    }
  }

  @Override
  public final void onEnd() {
    if (owner != null) {
      owner.onTrackingEnd();
    }
  }

  /**
   * Averages the first count entries, and count 0 gives 0 instead of NaN; for example, {2, 4} with
   * count 2 gives 3. A count above the array length throws ArrayIndexOutOfBoundsException.
   */
  public static float average(float[] ar, int count) {
    float sum = 0.0f;
    for (int i = 0; i < count; i++) {
      sum += ar[i];
    }
    return (count > 0) ? (sum / count) : 0.0f;
  }

  /**
   * Uses pointerCount, so slots at or past that count are ignored even if they hold old positions.
   */
  public final float averageX() {
    return average(tracker.xPositions, tracker.pointerCount);
  }

  public final float averageY() {
    return average(tracker.yPositions, tracker.pointerCount);
  }

}
