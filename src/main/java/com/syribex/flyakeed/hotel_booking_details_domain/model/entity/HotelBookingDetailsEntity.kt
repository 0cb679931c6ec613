/*
 * Holds a booking's stored details under an integer id and converts them to the domain model.
 */
package com.syribex.flyakeed.hotel_booking_details_domain.model.entity

import com.syribex.flyakeed.hotel_booking_details_domain.model.domain.CancellationPolicy
import com.syribex.flyakeed.hotel_booking_details_domain.model.domain.HotelBookingDetails
import com.syribex.flyakeed.hotel_booking_details_domain.model.domain.Information

data class HotelBookingDetailsEntity(
    val bookingId: Int,
    val information: Information?,
    val cancellationPolicy: CancellationPolicy?,
    val lastUpdated: Long
) {
    fun toHotelBookingDetails(): HotelBookingDetails {
        // The booking id is dropped, and null information or policy stays null in the result.
        return HotelBookingDetails(information, cancellationPolicy, lastUpdated)
    }
}
