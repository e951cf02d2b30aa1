/*
 * Declares an empty interface, so implementers have no methods to provide.
 */
package com.app.pepperfry.common.animation.heart_fireworks;

public interface FireworksCallback {
}
