/*
 * Holds a booking's price breakdown parsed from JSON; each annotation names the exact JSON key,
 * and nullable fields let absent keys read as null.
 */
package com.syribex.flyakeed.datasource.network.model.hotel_booking_details

import com.google.gson.annotations.SerializedName

data class PriceConfigDto(
    @SerializedName("amount") val amount: Double?,
    @SerializedName("service_fee_amount") val serviceFeeAmount: Double?,
    @SerializedName("vat_amount") val vatAmount: Double?,
    @SerializedName("subTotal") val subTotal: Double?,
    @SerializedName("total_amount") val totalAmount: Double?,
)
