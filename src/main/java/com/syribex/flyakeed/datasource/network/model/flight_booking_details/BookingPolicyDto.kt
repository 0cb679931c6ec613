package com.syribex.flyakeed.datasource.network.model.flight_booking_details

import com.google.gson.annotations.SerializedName

/**
 * All three values arrive as nullable strings; a missing key leaves null.
 */
data class BookingPolicyDto(
    @SerializedName("fare_rule")
    val fareRule: String?,
    @SerializedName("pricing_rule")
    val pricingRule: String?,
    @SerializedName("status")
    val status: String?
)
