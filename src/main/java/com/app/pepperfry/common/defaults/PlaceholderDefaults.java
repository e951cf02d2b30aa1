/*
 * Shared constants. Interface fields are static final and computed once, when the interface is
 * first initialized, so PfApplication must exist by then. cardWidth is the first getScreenSize
 * value minus padding on both sides; for example, 1080 minus 2 × 24 gives 1032.
 */
package com.app.pepperfry.common.defaults;

import com.app.pepperfry.R;
import com.app.pepperfry.application.PfApplication;
import com.app.pepperfry.common.util.ScreenUtils;

public interface PlaceholderDefaults {
    int cardWidth = ScreenUtils.getScreenSize(PfApplication.getInstance())[0] -
            (PfApplication.getInstance().getResources().getDimensionPixelSize(R.dimen.card_padding) * 2);
    int placeholderColors[] = new int[]{
            R.color.placeholder_color1,
            R.color.placeholder_color2,
            R.color.placeholder_color3,
            R.color.placeholder_color4,
    };
}
