/*
 * Requests the booking-details screen can send, each carrying the booking id as a string.
 */
package com.syribex.flyakeed.hotel_booking_details_ui

sealed class HotelBookingDetailsEvents {
    data class GetBookingDetails(val bookingId: String) : HotelBookingDetailsEvents()
    data class CancelBooking(val bookingId: String) : HotelBookingDetailsEvents()
}
