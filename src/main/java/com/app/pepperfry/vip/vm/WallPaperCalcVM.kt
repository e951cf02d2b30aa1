package com.app.pepperfry.vip.vm

import com.app.pepperfry.base.BaseViewModel
import kotlin.math.ceil

/** Wallpaper calculator: checks the typed wall dimensions and counts the rolls that cover the wall. */
class WallPaperCalcVM : BaseViewModel() {

    /** A dimension is valid when it is a number greater than zero. */
    fun isValidDimension(text: String?): Boolean = (text?.toFloatOrNull() ?: 0f) > 0f

    /** Rolls needed for a wall of roomWidth x roomHeight, each roll covering rollWidth x rollHeight; at least one. */
    fun calculateQuantity(roomWidth: Float, roomHeight: Float, rollWidth: Float, rollHeight: Float): Int {
        val rollArea = rollWidth * rollHeight
        if (rollArea <= 0f) return 1
        return maxOf(1, ceil(roomWidth * roomHeight / rollArea).toInt())
    }
}
