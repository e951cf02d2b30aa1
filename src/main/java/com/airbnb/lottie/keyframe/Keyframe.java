/*
 * Holds one animation segment: a start and end value of type T over a frame range, with an
 * optional interpolator and control points. It turns those frames into progress fractions of the
 * owning composition. Each progress value is computed on first request and cached, with
 * Float.MIN_VALUE marking "not computed yet". End progress builds on start progress. A keyframe
 * built from a single value has no composition and spans progress 0 to 1.
 */
package com.airbnb.lottie.keyframe;

import android.graphics.PointF;
import android.view.animation.Interpolator;

import com.airbnb.lottie.LottieComposition;

public class Keyframe<T> {
    /**
     * Both constructors leave these null; they are public and non-final, so they can be assigned
     * after construction.
     */
    public PointF controlPoint1;
    public PointF controlPoint2;
    private final LottieComposition composition;
    public final T endValue;
    private float endProgress;
    /**
     * A null end frame makes the keyframe run to progress 1.0.
     */
    public Float endFrame;
    public final Interpolator interpolator;
    private float startProgress;
    public final float startFrame;
    public final T startValue;

    public Keyframe(LottieComposition comp, T startValue, T endValue, Interpolator interpolator, float startFrame, Float endFrame) {
        // Float.MIN_VALUE marks a progress value that has not been computed yet
        this.startProgress = Float.MIN_VALUE;
        this.endProgress = Float.MIN_VALUE;
        this.controlPoint1 = null;
        this.controlPoint2 = null;
        this.composition = comp;
        this.startValue = startValue;
        this.endValue = endValue;
        this.interpolator = interpolator;
        this.startFrame = startFrame;
        this.endFrame = endFrame;
    }

    /**
     * Static keyframe: the same value at both ends and no composition, so the progress getters
     * return 0 and 1 without reading the frame fields.
     */
    public Keyframe(T startValue) {
        this.startProgress = Float.MIN_VALUE;
        this.endProgress = Float.MIN_VALUE;
        this.controlPoint1 = null;
        this.controlPoint2 = null;
        this.composition = null;
        this.startValue = startValue;
        this.endValue = startValue;
        this.interpolator = null;
        this.startFrame = Float.MIN_VALUE;
        this.endFrame = Float.MAX_VALUE;
    }

    public final float getStartProgress() {
        if (this.composition == null) {
            return 0.0f;
        }
        if (this.startProgress == Float.MIN_VALUE) {
            // Frame offset as a fraction of the composition length: start frame 30, composition
            // start 10 and a length of 80 frames gives (30 - 10) / 80 = 0.25.
            this.startProgress = (this.startFrame - this.composition.getStartFrame()) / this.composition.getDurationFrames();
        }
        return this.startProgress;
    }

    public final float getEndProgress() {
        if (this.composition == null) {
            return 1.0f;
        }
        if (this.endProgress == Float.MIN_VALUE) {
            if (this.endFrame == null) {
                this.endProgress = 1.0f;
            } else {
                // Adds the segment length in the same units: start progress 0.25 with frames 30 to
                // 50 over 80 frames gives 0.25 + 20 / 80 = 0.5.
                this.endProgress = getStartProgress() + ((this.endFrame - this.startFrame) / this.composition.getDurationFrames());
            }
        }
        return this.endProgress;
    }

    public final boolean hasNoInterpolator() {
        return this.interpolator == null;
    }

    public final boolean containsProgress(float progress) {
        // The range is half-open, so a progress equal to the end progress falls outside this
        // keyframe.
        return progress >= getStartProgress() && progress < getEndProgress();
    }

    @Override
    public String toString() {
        return "Keyframe{startValue=" + this.startValue + ", endValue=" + this.endValue + ", startFrame=" + this.startFrame + ", endFrame=" + this.endFrame + ", interpolator=" + this.interpolator + '}';
    }
}
