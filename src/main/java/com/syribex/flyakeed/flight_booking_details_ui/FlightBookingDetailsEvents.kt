/*
 * Defines a closed set of event types, each carrying a booking ID plus whatever extra values that
 * request needs; because the class is sealed, a when over these events can be exhaustive without
 * an else branch.
 */
package com.syribex.flyakeed.flight_booking_details_ui

sealed class FlightBookingDetailsEvents {
    /**
     * As data classes, events with equal field values compare equal and share a hash code.
     */
    data class GetFlightBookingDetails(
        val bookingId: String,
        val hotelVersion: String
    ) : FlightBookingDetailsEvents()

    data class CancelPaidBooking(
        val bookingId: String
    ) : FlightBookingDetailsEvents()

    data class GetTicketInformation(
        val language: String,
        val bookingId: String
    ) : FlightBookingDetailsEvents()

    data class CancelCorporateBookingRequest(
        val bookingId: String
    ) : FlightBookingDetailsEvents()

    data class GetAttachments(
        val tokenAuth: String,
        val bookingId: String
    ) : FlightBookingDetailsEvents()

    data class GetAttachmentDownloadData(
        val tokenAuth: String,
        val bookingId: String,
        val s3Reference: String
    ) : FlightBookingDetailsEvents()
}
