/*
 * Describes one baggage entry from the flight booking details response. baggage holds an integer
 * amount whose unit arrives separately in baggageUnit, and every field is nullable.
 */
package com.syribex.flyakeed.datasource.network.model.flight_booking_details

import com.google.gson.annotations.SerializedName

data class BaggageDto(
    @SerializedName("type")
    val type: String?,
    @SerializedName("baggage")
    val baggage: Int?,
    @SerializedName("baggage_unit")
    val baggageUnit: String?,
    @SerializedName("baggage_rule")
    val baggageRule: String?
)
