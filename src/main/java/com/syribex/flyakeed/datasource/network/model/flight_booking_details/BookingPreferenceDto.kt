package com.syribex.flyakeed.datasource.network.model.flight_booking_details

import com.google.gson.annotations.SerializedName

/**
 * Either list stays null when its key is missing, unlike an empty array.
 */
data class BookingPreferenceDto(
    @SerializedName("outbound")
    val outbound: List<OutboundDto>?,
    @SerializedName("inbound")
    val inbound: List<InboundDto>?
)
