package com.app.pepperfry.vip.boughttogether

import com.app.pepperfry.productactions.ProductActions

/**
 * A singleton that returns ProductActions.wishlistService() typed as Any, so callers must cast it.
 */
object WishlistSourceFactory:()->Any {
    override fun invoke(): Any {
        return ProductActions.wishlistService()
    }
}
