package com.jaygoo.widget;

/** Stand-in for the jaygoo RangeSeekBar listener (the library is only on JitPack, not served here). */
public interface OnRangeChangedListener {
    void onRangeChanged(RangeSeekBar view, float leftValue, float rightValue, boolean isFromUser);
}
