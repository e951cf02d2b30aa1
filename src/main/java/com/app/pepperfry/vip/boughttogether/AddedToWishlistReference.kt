/*
 * Wraps the fragment's addedToWishlist as a plain two-argument function and passes the response
 * and message straight through.
 */
package com.app.pepperfry.vip.boughttogether

import com.app.pepperfry.productactions.models.ProductActionResponseModel

class AddedToWishlistReference(private val fragment: ViewItemPageFragment): (ProductActionResponseModel,String)->Unit {
    override fun invoke(data: ProductActionResponseModel, message: String) {
        fragment.addedToWishlist(data, message)
    }
}
