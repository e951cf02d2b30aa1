package com.app.pepperfry.base

import android.view.View
import androidx.fragment.app.Fragment

/** The fragment's view; throws when it has none yet (Fragment 1.0 lacks requireView). */
fun Fragment.requireView(): View =
    view ?: throw IllegalStateException("Fragment $this did not return a View from onCreateView() or this was called before onCreateView().")
