/*
 * Pairs fare and pricing rule text with a status, all nullable.
 */
package com.syribex.flyakeed.flight_booking_details_domain.model.domain.flight_booking_details

data class BookingPolicy(
    val fareRule: String?,
    val pricingRule: String?,
    val status: String?
)
