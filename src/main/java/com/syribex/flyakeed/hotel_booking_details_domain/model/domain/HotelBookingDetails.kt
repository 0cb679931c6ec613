/*
 * Groups a booking's information and cancellation policy with an update time, and converts them
 * into the entity form.
 */
package com.syribex.flyakeed.hotel_booking_details_domain.model.domain

import com.syribex.flyakeed.hotel_booking_details_domain.model.entity.HotelBookingDetailsEntity

data class HotelBookingDetails(
    val information: Information?,
    val cancellationPolicy: CancellationPolicy?,
    val lastUpdated: Long
) {
    /**
     * The id is parsed from the information's text id; a missing or non-numeric id becomes 0.
     */
    fun toHotelBookingDetailsEntity() = HotelBookingDetailsEntity(
        bookingId = information?.bookingid?.toIntOrNull() ?: 0,
        information = information,
        cancellationPolicy = cancellationPolicy,
        lastUpdated = lastUpdated
    )
}
