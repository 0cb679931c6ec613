/*
 * Groups the outbound and inbound itinerary lists; either may be null when its JSON key is absent.
 */
package com.syribex.flyakeed.datasource.network.model.flight_booking_details

import com.google.gson.annotations.SerializedName

data class IteneraryDto(
    @SerializedName("outbound")
    val outbound: List<ItineraryOutboundDto>?,
    @SerializedName("inbound")
    val inbound: List<IteneraryInboundDto>?
)
