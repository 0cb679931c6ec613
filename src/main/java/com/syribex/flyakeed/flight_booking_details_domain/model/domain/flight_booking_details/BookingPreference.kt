/*
 * Groups outbound and inbound lists; either may be null, not just empty.
 */
package com.syribex.flyakeed.flight_booking_details_domain.model.domain.flight_booking_details

data class BookingPreference(
    val outbound: List<Outbound>?,
    val inbound: List<Inbound>?
)
