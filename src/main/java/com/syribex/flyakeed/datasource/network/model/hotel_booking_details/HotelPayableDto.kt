/*
 * Amount and currency due at the hotel, plus the hasHotelPayable flag; absent keys stay null.
 */
package com.syribex.flyakeed.datasource.network.model.hotel_booking_details

import com.google.gson.annotations.SerializedName

data class HotelPayableDto(
    @SerializedName("amount")
    val amount: Double?,
    @SerializedName("currency")
    val currency: String?,
    @SerializedName("hasHotelPayable")
    val hasHotelPayable: Boolean?
)
