/*
 * Wraps an optional list of HotelSearchInfo entries, held by FlightBookingDetails as its hotels
 * field.
 */
package com.syribex.flyakeed.flight_booking_details_domain.model.domain.flight_booking_details

data class Hotels(
    val hotelSearchInfo: List<HotelSearchInfo>?
)
