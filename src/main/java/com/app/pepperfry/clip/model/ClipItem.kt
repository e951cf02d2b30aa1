package com.app.pepperfry.clip.model

import com.app.pepperfry.util.StoreState
import com.app.pepperfry.vip.model2.MoreColorsItemModel
import com.google.gson.annotations.SerializedName

/**
 * A card of a listing: a product (name, brand, image, prices, offers, colours, tags, wishlist and
 * cart state) or, on omnichannel pages, a design/testimonial clip (type, heading, client). id is
 * the row identity for list diffing; the view models restamp it on copies to force a rebind.
 */
data class ClipItem(
    @JvmField @SerializedName("product_id") val productId: Long? = null,
    @JvmField @SerializedName("name") val name: String? = null,
    @JvmField @SerializedName("brand_name") val brandName: String? = null,
    @JvmField @SerializedName("image_url") val imageUrl: String? = null,
    @JvmField @SerializedName("retail_price") val retailPrice: String? = null,
    @JvmField @SerializedName("selling_price") val sellingPrice: String? = null,
    @JvmField @SerializedName("price") val price: String? = null,
    @JvmField @SerializedName("saving_text") val savingText: String? = null,
    @JvmField @SerializedName("cashback_text") val cashbackText: String? = null,
    @JvmField @SerializedName("promo_message") val promoMessage: String? = null,
    @JvmField @SerializedName("ar_enabled") val arEnabled: Boolean = false,
    @JvmField @SerializedName("ar_url") val arUrl: String? = null,
    @JvmField @SerializedName("express_shipping") val expressShipping: ExpressShipping? = null,
    /** "2x1" for a landscape card; anything else is the regular card. */
    @JvmField @SerializedName("image_ratio") val imageRatio: String? = null,
    @JvmField @SerializedName("combo_colors") val comboColors: List<MoreColorsItemModel>? = null,
    @JvmField @SerializedName("tags") val tags: List<FeaturedProduct>? = null,
    /** The card kind: "navigation", "room_design", "client_testimonial", "modular_furniture", ... */
    @JvmField @SerializedName("type") val type: String? = null,
    @JvmField @SerializedName("product_type") val productType: String? = null,
    @JvmField @SerializedName("in_wishlist") val inWishlist: Boolean = false,
    @JvmField @SerializedName("url") var url: String? = null,
    @JvmField @SerializedName("in_cart") val inCart: Boolean = false,
    @JvmField @SerializedName("show_book_consultation") val showBookConsultation: Boolean = false,
    /** Set on the device for products whose product type is "configurable". */
    @JvmField @Transient var isConfigurable: Boolean = false,
    @JvmField @SerializedName("id") val id: Int = 0
) : ComparableItem {

    // Omnichannel clip fields.
    @JvmField @SerializedName("heading") var heading: String? = null
    @JvmField @SerializedName("sub_heading") var subHeading: String? = null
    @JvmField @SerializedName("special_price") var specialPrice: String? = null
    @JvmField @SerializedName("discounted_price") var discountedPrice: String? = null
    @JvmField @SerializedName("profile_image_url") var profileImageUrl: String? = null
    @JvmField @SerializedName("client_name") var clientName: String? = null
    @JvmField @SerializedName("client_location") var clientLocation: String? = null
    @JvmField @SerializedName("vip_id") var vipId: String? = null

    /** The product's cart state in this session, refreshed whenever the list is shown. */
    @JvmField @Transient var storeState: StoreState? = null

    /** The product actions' state for this product, refreshed with storeState. */
    @JvmField @Transient var actionState: Any? = null

    override fun getId(): Int = id

    override fun getHash(): Int = hashCode()

    /** The express delivery note of a product card. */
    data class ExpressShipping(
        @JvmField @SerializedName("label") val label: String? = null
    )

    companion object {
        /**
         * Copy for Java callers: each set bit i of defaults (bit 0 = productId ... bit 23 = id)
         * keeps the item's own value instead of the argument.
         */
        @JvmStatic
        fun copy(
            item: ClipItem, productId: Long?, name: String?, brandName: String?, imageUrl: String?,
            retailPrice: String?, sellingPrice: String?, price: String?, savingText: String?,
            cashbackText: String?, promoMessage: String?, arEnabled: Boolean, arUrl: String?,
            expressShipping: ExpressShipping?, imageRatio: String?, comboColors: List<MoreColorsItemModel>?,
            tags: List<FeaturedProduct>?, type: String?, productType: String?, inWishlist: Boolean,
            url: String?, inCart: Boolean, showBookConsultation: Boolean, isConfigurable: Boolean,
            id: Int, defaults: Int
        ): ClipItem {
            fun keep(bit: Int) = defaults and (1 shl bit) != 0
            val copy = ClipItem(
                if (keep(0)) item.productId else productId,
                if (keep(1)) item.name else name,
                if (keep(2)) item.brandName else brandName,
                if (keep(3)) item.imageUrl else imageUrl,
                if (keep(4)) item.retailPrice else retailPrice,
                if (keep(5)) item.sellingPrice else sellingPrice,
                if (keep(6)) item.price else price,
                if (keep(7)) item.savingText else savingText,
                if (keep(8)) item.cashbackText else cashbackText,
                if (keep(9)) item.promoMessage else promoMessage,
                if (keep(10)) item.arEnabled else arEnabled,
                if (keep(11)) item.arUrl else arUrl,
                if (keep(12)) item.expressShipping else expressShipping,
                if (keep(13)) item.imageRatio else imageRatio,
                if (keep(14)) item.comboColors else comboColors,
                if (keep(15)) item.tags else tags,
                if (keep(16)) item.type else type,
                if (keep(17)) item.productType else productType,
                if (keep(18)) item.inWishlist else inWishlist,
                if (keep(19)) item.url else url,
                if (keep(20)) item.inCart else inCart,
                if (keep(21)) item.showBookConsultation else showBookConsultation,
                if (keep(22)) item.isConfigurable else isConfigurable,
                if (keep(23)) item.id else id
            )
            copy.heading = item.heading
            copy.subHeading = item.subHeading
            copy.specialPrice = item.specialPrice
            copy.discountedPrice = item.discountedPrice
            copy.profileImageUrl = item.profileImageUrl
            copy.clientName = item.clientName
            copy.clientLocation = item.clientLocation
            copy.vipId = item.vipId
            copy.storeState = item.storeState
            copy.actionState = item.actionState
            return copy
        }
    }
}
