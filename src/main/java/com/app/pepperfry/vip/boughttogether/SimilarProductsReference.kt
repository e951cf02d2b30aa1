package com.app.pepperfry.vip.boughttogether

import com.app.pepperfry.collections.model.CollectionProductItemModel

/**
 * Hands a loaded list of similar products to the fragment's showSimilarProducts, in the form of a
 * function.
 */
class SimilarProductsReference(private val fragment: ViewItemPageFragment): (List<CollectionProductItemModel>)->Unit {
    override fun invoke(data: List<CollectionProductItemModel>) {
        fragment.showSimilarProducts(data)
    }
}
