/*
 * Lists three fireworks styles a config can hold: heart, thumb and star.
 */
package com.app.pepperfry.common.animation.heart_fireworks;

public enum FireworksType { Heart, Thumb, Star
}
