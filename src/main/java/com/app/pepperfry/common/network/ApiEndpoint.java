/*
 * Lists the server endpoints as constants, each pairing a path, or in some cases a bare name, with
 * an integer tag. A path is relative and is turned into a full url by UrlBuilder.buildUrl, as
 * Navigator.openCmsPage does with get_cms_by_name. buildUrl prepends the base URL and, given
 * parameters, appends them after ? or &. Several constants share one path and differ only in tag,
 * so the tag, not the path, tells these requests apart. privacy_policy already carries
 * tag=web_view, which Navigator.getQueryParam reads as its tag.
 */
package com.app.pepperfry.common.network;

/**
 * Enum representing every API endpoint the app calls.
 *
 */
public enum ApiEndpoint {

    // ── Search ────────────────────────────────────────────────────
    search_product("/search/autosuggest?", 116),

    // ── Cart ──────────────────────────────────────────────────────
    get_cart("/cart", 11),
    /**
     * A path without ? gets one added by buildUrl when parameters are given: /cart/add with {a=1}
     * becomes the base URL plus /cart/add?a=1.
     */
    add_to_cart("/cart/add", 14),
    /**
     * Already holds a query, so buildUrl joins extra parameters with &: {a=1} yields
     * /cart/app_check_cart?api=1.1&a=1.
     */
    update_cart("/cart/app_check_cart?api=1.1", 12),
    /**
     * %s is a Formatter slot; the path is incomplete until a value is substituted for it.
     */
    cart_delete("/cart/remove/%s", 88),
    cart_update_quantity("/cart/update", 89),
    cart_move_to_wishlist("/cart/delete?api=1.1&moveToWishlist=1", 90),
    remove_cart("/cart/multi-remove", 118),
    /**
     * Same path as add_wishlist_item and wishListMultiple; only the tag differs.
     */
    move_to_wishlist_from_cart("/wishlist/items/add", 97),
    /**
     * Shares /cart with get_cart under a different tag.
     */
    cart_add_multiple("/cart", 122),

    // ── Coupon / Gift Card ────────────────────────────────────────
    apply_coupon("/checkout/coupon/%s/apply", 16),
    remove_coupon("/checkout/coupon/%s/remove", 94),
    gift_card_apply("/giftcard/apply", 110),

    // ── Product Actions ───────────────────────────────────────────
    notifystock("/products/%s/notify-stock", 17),
    /**
     * Holds a plain name instead of a path starting with /.
     */
    selection_page("selection_page", 18),

    // ── Feedback ──────────────────────────────────────────────────
    feedback("/customer/save_account_feedback?api=1.1", 20),

    // ── Brand Clip ───────────────────────────────────────────────
    brand_clip("brand_clip", 78),

    // ── Studio ───────────────────────────────────────────────────
    studio_landing("studio_landing", 80),
    studio_listing("studio_listing", 81),
    filter_studio_events("/studios/events", 146),

    /**
     * Same path as all_studio_cities on the next line, each with its own tag.
     */
    city_list("/studios/cities", 82),
    all_studio_cities("/studios/cities", 145),
    studio_detail("studio_detail", 83),
    launch("launch", 84),

    // ── ModularKitchen ────────────────────────────────────────────
    modular_solution("/modular-solutions/home", 91),
    /**
     * Ends in ?, so buildUrl adds the first parameter straight after it: {a=1} gives
     * /modular-solutions/form?a=1.
     */
    modular_kitchen("/modular-solutions/form?", 92),
    modular_form("/modular-solutions/request", 93),

    // ── Rental ───────────────────────────────────────────────────
    rentalsHome("/rentals", 101),
    rentalCityList("/rentals/city", 103),
    rentalCityCat("rentalCityCat", 102),

    // ── Try and Buy ──────────────────────────────────────────────
    tnb_home("/try-and-buy/home", 104),
    tnb_check_pin_code("/try-and-buy/validate/pincode/%s", 105),
    tnb_add_to_cart("/try-and-buy/cart/add/%s", 106),
    tnb_remove_from_cart("/try-and-buy/cart/remove/%s", 107),

    // ── Gift Cards ───────────────────────────────────────────────
    gift_card_home("/giftcard/home", 95),
    e_gift_card("/giftcard/virtual/form", 96),
    gift_card_preview("/giftcard/%s/preview", 108),
    gift_card_add_to_cart("/giftcard/add", 109),
    gift_card_remove("/giftcard/remove", 111),
    gift_card_apply_form("/giftcard/apply/form", 112),
    gift_card_check_balance("/giftcard/check-balance", 113),

    // ── Complaint ────────────────────────────────────────────────
    complaint_list("/complaints/reasons", 64),
    /**
     * /returns/reasons is also the path of return_reason_list, which uses tag 68.
     */
    return_reasons("/returns/reasons", 65),
    newComplain("/complaints/create", 66),
    unresolvedComplain("/complaints/update", 67),
    return_reason_list("/returns/reasons", 68),
    submit_return_request("/returns/product", 69),
    escalate_to_founders("/complaints/escalate_to_founders", 98),

    // ── Generic CMS ──────────────────────────────────────────────
    get_cms_by_name("/pages/content", 6),

    // ── Address ──────────────────────────────────────────────────
    getAddressList("/customers/address", 36),
    deleteAddres("/customers/address/remove/%s", 37),
    setDefaultAddress("/customers/address/%s/default", 38),
    stateList("/states", 39),
    /**
     * Same path as getAddressList and get_customer_addresses; the tags keep these requests apart.
     */
    addAddress("/customers/address", 40),
    updateAddress("/customers/address/%s/update", 41),
    get_state_from_pincode("/address/pincode", 120),

    // ── Order ────────────────────────────────────────────────────
    order_details("/orders?", 45),
    order_list("/orders/list?", 87),
    track_item("/orders/%s/track", 53),
    cancelOrder("/orders/%s/cancel", 56),
    cancel_item("/orders/cancel-item", 141),
    cancel_item_widget("/orders/cancel-item-widget", 147),
    /**
     * Two %s slots, filled in order: the first follows /orders/ and the second follows /items/.
     */
    request_invoice("/orders/%s/items/%s/invoice", 140),
    getOrderInfo("/checkout/payment/response", 59),
    reorder("/orders/%s/reorder", 61),
    fetchOrderDetailsForTrack("/customer/getorderinfo?api=1.1", 70),
    downloadInvoice("/customer/getinvoice?api=1.1", 71),


    getUrlTag("/tag-name", 44),

    processOrder("/checkout/payment/process", 55),

    // ── OTP ──────────────────────────────────────────────────────
    getPaymentList("/checkout", 48),
    getOtp("/site_otp/getOTP?api=1.1", 57),
    validateOtp("/site_otp/validateOTP?api=1.1", 58),
    validate_otp("/checkout/payment/validateotp", 137),

    // ── Wishlist ─────────────────────────────────────────────────
    add_wishlist_item("/wishlist/items/add", 162),
    wishListMultiple("/wishlist/items/add", 60),
    delete_wishlist_item("/wishlist/items/remove", 160),
    track_order_item("/orders/items/track", 168),

    send_rating("/orders/%s/items/%s/rating", 52),
    post_feedback("/customer/save_order_feedback?api=1.1", 54),
    track_item_timeline("track_item_timeline", 142),
    get_studios("/studios/pincode/%s", 143),

    // ── Wallet ───────────────────────────────────────────────────
    wallet_summary("/wallet/summary", 148),
    wallet_txn_history("/wallet/transaction-history", 149),

    // ── Gift Registry ────────────────────────────────────────────
    gift_registry_list("/gift-registry/list", 164),
    /**
     * %d is an integer conversion, so a formatter needs a numeric argument here, not a String.
     */
    add_product_to_gift_registry("/gift-registry/%d/products", 165),

    // ── Nps feedback ─────────────────────────────────────────────
    nps_link("nps_link", 138),
    nps_share("nps_share", 139),

    //    Payment
    get_otp("/checkout/payment/getotp", 136),
    retry_payment("/payment/retry/%s", 135),

    //    Social Login
    social_login("/customers/account/social", 99),
    guestRegister("/customers/account/guest-register", 72),

    // ── Checkout Address ──────────────────────────────────────────
    get_customer_addresses("/customers/address", 132),
    delete_customer_address("/customers/address/remove", 134),
    /**
     * This line and the seven below all use /checkout/address/selection and differ only in tag.
     */
    add_billing_address("/checkout/address/selection", 127),
    add_shipping_address("/checkout/address/selection", 128),
    add_both_address("/checkout/address/selection", 131),
    update_selected_address("/checkout/address/selection", 133),
    edit_billing_address("/checkout/address/selection", 129),
    edit_shipping_address("/checkout/address/selection", 130),
    select_shipping_address("/checkout/address/selection", 126),
    select_billing_address("/checkout/address/selection", 125),
    check_pincode_in_cart("/cart/pincode-check", 124),

    // ── Notification ──────────────────────────────────────────────
    get_order_notifications("/customers/account/notifications", 123),
    send_fcm_token("/customers/account/token", 119),

    /**
     * Combines a %d slot with a trailing ?, so the number is substituted first and parameters then
     * follow the ? directly.
     */
    emi_breakup("/emi-breakup/%d?", 121),

    get_wishlist_ids("/wishlist/product-list", 167),

    // ── Look Wishlist ─────────────────────────────────────────────
    delete_wishlist_item_look("/look/deleteLookFromWishlist?api=1.1", 161),
    add_wishlist_item_look("/look/addToWishlist?api=1.1", 163),

    // ── Auth / Account ────────────────────────────────────────────
    app_logout("/customers/account/logoutUser", 4),
    resetPassword("/customers/account/reset-password", 85),
    resetLinkUrl("resetLinkUrl", 86),

    // ── Privacy ───────────────────────────────────────────────────
    privacy_policy("/privacy-policy.html?platform=app&tag=web_view", 7),

    // ── Recently Viewed ───────────────────────────────────────────
    viewed_item("/products/viewed?", 158),
    remove_recent_view_item("/site_page/remove_recent_view?api=1.1", 159),

    // ── App Search ────────────────────────────────────────────────
    search_image("/site_imagesearch/search?api=1.1", 151),
    search_color("/site_coloursearch/search?api=1.1", 152),
    search_text("/search?", 150),
    ar_data("ar/sliders", 154),

    //    In App Rating
    rating_text_data("/customers/apprating/widget", 155),
    rating_submit_data("/customers/apprating", 156),
    rating_config_data("/customers/apprating/config", 157),

    app_browse("/products/catalog", 153),
    /**
     * Ends in ?, so the first parameter from buildUrl follows it without &.
     */
    show_wallet_breakup("/wallet/debit-buckets?", 166),

    l2p_process_order("/l2p/payment/process", 144),

    /**
     * Empty path, so buildUrl returns only the base URL, plus any parameters.
     */
    empty_cart("", 100),
    ;

    /**
     * Path or name given to the constructor, returned unchanged by getApi.
     */
    private final String api;
    /**
     * Integer label stored per constant; it differs even where paths repeat.
     */
    private final int tag;

    ApiEndpoint(String api, int tag) {
        this.api = api;
        this.tag = tag;
    }

    public String getApi() {
        return api;
    }

    public int getTag() {
        return tag;
    }

}
