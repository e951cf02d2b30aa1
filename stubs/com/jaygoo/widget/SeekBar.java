package com.jaygoo.widget;

/** Stand-in for one thumb of the jaygoo RangeSeekBar (the library is not served here). */
public class SeekBar {
    float progress;

    public float getProgress() {
        return progress;
    }
}
