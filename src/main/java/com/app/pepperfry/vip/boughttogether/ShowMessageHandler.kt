package com.app.pepperfry.vip.boughttogether

/**
 * Exposes the fragment's showMessage as a (String) -> Unit function.
 */
class ShowMessageHandler(private val fragment: ViewItemPageFragment): (String)->Unit {
    override fun invoke(message: String) {
        fragment.showMessage(message)
    }
}
