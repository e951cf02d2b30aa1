/*
 * Shared, stateless click handler that makes the Navigator singleton dispatch the "home" tag.
 */
package com.app.pepperfry.notifications

import android.view.View
import com.app.pepperfry.common.navigation.Navigator

object HomeClickListener : View.OnClickListener {
    override fun onClick(v: View?) {
        Navigator.getInstance().dispatchTag("home")
    }
}
