/*
 * Holds a booking's cancellation terms; every field is nullable, so any may be absent.
 */
package com.syribex.flyakeed.hotel_booking_details_domain.model.domain

data class CancellationPolicy(
    val freeCancellation: FreeCancellation?,
    val policies: List<Policy>?,
    val importantNote: String?,
    val rateComments: List<String>?,
    val hotelPayable: HotelPayable?
)
