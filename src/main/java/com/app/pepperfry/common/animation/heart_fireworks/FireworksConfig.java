/*
 * Pairs a fireworks type with package-visible active and normal icon resources, which start at
 * fixed defaults.
 */
package com.app.pepperfry.common.animation.heart_fireworks;

import com.app.pepperfry.R;

public final class FireworksConfig {

    FireworksType type;
    int activeIconRes = R.drawable.fev_icon_active;
    int normalIconRes = R.drawable.fev_icon_normal;

    public FireworksConfig(FireworksType type) {
        this.type = type;
    }
}
