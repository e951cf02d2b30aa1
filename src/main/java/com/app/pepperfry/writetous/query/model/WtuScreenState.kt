package com.app.pepperfry.writetous.query.model

/** What the reason screen shows: the three reason levels, the order id and the product. */
data class WtuScreenState(
        val reasons: List<String>? = null,
        val reasonId: String? = null,
        val reasonText: String? = null,
        val showReason: Boolean = true,
        val types: List<String>? = null,
        val typeId: String? = null,
        val typeText: String? = null,
        val showType: Boolean = false,
        val subTypes: List<String>? = null,
        val subTypeId: String? = null,
        val subTypeText: String? = null,
        val showSubType: Boolean = false,
        val showOrderId: Boolean = false,
        val orderId: String? = null,
        val products: List<String>? = null,
        val product: String? = null,
        val productSku: String? = null,
        val showProduct: Boolean = false,
        val skipUpdate: Boolean = false
)
