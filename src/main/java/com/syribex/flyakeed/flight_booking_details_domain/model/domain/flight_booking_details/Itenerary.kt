/*
 * Groups outbound and inbound leg lists, where each list and each element may be null.
 */
package com.syribex.flyakeed.flight_booking_details_domain.model.domain.flight_booking_details

data class Itenerary(
    val outbound: List<IteneraryOutbound?>?,
    val inbound: List<IteneraryInbound?>?
)
