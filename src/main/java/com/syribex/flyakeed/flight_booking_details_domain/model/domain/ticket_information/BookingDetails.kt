/*
 * Carries one booking's summary of route, airline, dates and agent and office data as nullable
 * strings, so readers must handle missing values.
 */
package com.syribex.flyakeed.flight_booking_details_domain.model.domain.ticket_information

data class BookingDetails(
    val bookingid: String?,
    val from: String?,
    val to: String?,
    val airlineBr: String?,
    val airline: String?,
    val date: String?,
    val confirmedDate: String?,
    val agentId: String?,
    val iataCode: String?,
    val officeId: String?,
    val officeCity: String?,
    val oneOrRet: String?,
    val airlineName: String?
)
