package com.app.pepperfry.writetous.query.model

import com.google.gson.annotations.SerializedName

/** One node of the reason tree: a reason, its types, their sub-types. */
data class KbaseItem(
        @SerializedName("id") val id: String? = null,
        @SerializedName("name") val name: String? = null,
        @SerializedName("order_id_required") val orderIdRequired: Boolean = false,
        @SerializedName("children") val children: List<KbaseItem>? = null
)

/** The products of one order, by name and SKU. */
data class OrderProducts(@SerializedName("products") val list: List<Product>? = null) {
    data class Product(
            @SerializedName("name") val name: String? = null,
            @SerializedName("sku") val sku: String? = null
    )
}
