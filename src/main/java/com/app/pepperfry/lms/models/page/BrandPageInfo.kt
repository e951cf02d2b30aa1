package com.app.pepperfry.lms.models.page

import com.google.gson.annotations.SerializedName

/** The brand page the LMS events of a brand listing come from, merged into each event. */
data class BrandPageInfo(
    @SerializedName("category_id") val categoryId: String?,
    @SerializedName("category_name") val categoryName: String?,
    @SerializedName("brand_name") val brandName: String?,
    @SerializedName("brand_id") val brandId: String?,
    @SerializedName("page_url") val pageUrl: String?
)
