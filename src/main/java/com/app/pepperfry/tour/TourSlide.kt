package com.app.pepperfry.tour

import com.google.gson.annotations.SerializedName

/** One slide of the tour: its picture, header and text. */
class TourSlide(@SerializedName("image_url") val imageUrl: String?,
                @SerializedName("header") val header: String?,
                @SerializedName("description") val description: String?)
