/*
 * Gson-mapped card record that pairs a numeric card id with brand and number strings, each null
 * when its key is absent.
 */
package com.syribex.flyakeed.datasource.network.model.hotel_booking_details

import com.google.gson.annotations.SerializedName

data class CardDetailsDto(
    @SerializedName("credit_cardid")
    val creditCardid: Int?,
    @SerializedName("cc_brand")
    val ccBrand: String?,
    @SerializedName("cc_number")
    val ccNumber: String?
)
