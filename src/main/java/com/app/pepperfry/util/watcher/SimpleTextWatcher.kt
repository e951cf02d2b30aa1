/*
 * Lets subclasses implement only afterTextChanged by giving TextWatcher's other two callbacks
 * empty bodies.
 */
package com.app.pepperfry.util.watcher

import android.text.TextWatcher

abstract class SimpleTextWatcher : TextWatcher {

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
        // NO-OP
    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, chnCount: Int) {
        // NO-OP
    }

}
