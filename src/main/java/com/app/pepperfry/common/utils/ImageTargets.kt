/*
 * Loads the url's image into a Picasso target; a null context skips the load.
 */
package com.app.pepperfry.common.utils

import android.content.Context
import com.squareup.picasso.Picasso
import com.squareup.picasso.Target

fun loadImageWithTarget(context: Context?, target: Target, url: String?) {
    if (context != null) Picasso.with(context).load(url).into(target)
}
