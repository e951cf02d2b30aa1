package com.app.pepperfry.writetous.ui

import com.app.pepperfry.writetous.landing.WtuLandingFragment

/** Write to us, opened by its tag: the landing, where a new query or an unresolved one starts. */
class WriteToUsFragment : WtuLandingFragment() {
    companion object {
        @JvmStatic
        fun newInstance() = WriteToUsFragment()
    }
}
