/*
 * Holds a baggage entry: type, integer amount, unit and rule, all nullable.
 */
package com.syribex.flyakeed.flight_booking_details_domain.model.domain.flight_booking_details

data class Baggage(
    val type: String?,
    val baggage: Int?,
    val baggageUnit: String?,
    val baggageRule: String?
)
