/*
 * Splits an itinerary into outbound and inbound lists. Either list may be null, and so may any
 * entry in it.
 */
package com.syribex.flyakeed.datasource.network.model.ticket_information

import com.google.gson.annotations.SerializedName

data class ItineraryDto(
    @SerializedName("outbound")
    val outbound: List<ItineraryOutboundDto?>?,

    @SerializedName("inbound")
    val inbound: List<ItineraryInboundDto?>?
)
