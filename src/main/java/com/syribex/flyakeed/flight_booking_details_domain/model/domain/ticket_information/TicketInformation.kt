/*
 * Groups a ticket's booking details, itinerary and passenger list; each part may be null.
 */
package com.syribex.flyakeed.flight_booking_details_domain.model.domain.ticket_information

data class TicketInformation(
    val bookingDetails: BookingDetails?,
    val itinerary: Itinerary?,
    val passenger: List<Passenger>?
)
