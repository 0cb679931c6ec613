/*
 * Groups the outbound and inbound segment lists, and either list may be null.
 */
package com.syribex.flyakeed.flight_booking_details_domain.model.domain.ticket_information

data class Itinerary(
    val outbound: List<ItineraryOutbound>?,
    val inbound: List<ItineraryInbound>?
)
