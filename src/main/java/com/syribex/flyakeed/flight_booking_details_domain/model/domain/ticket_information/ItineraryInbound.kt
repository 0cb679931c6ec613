/*
 * Describes one inbound flight segment with its airport, terminal, flight number, times, fare
 * basis, and baggage and fare-rule text.
 */
package com.syribex.flyakeed.flight_booking_details_domain.model.domain.ticket_information

/**
 * All fourteen fields are nullable strings, and data-class equality and copy() cover each of them.
 */
data class ItineraryInbound(
    val airport: String?,
    val airportName: String?,
    val terminal: String?,
    val flightNo: String?,
    val classX: String?,
    val date: String?,
    val departureTime: String?,
    val fareBasis: String?,
    val baggages: String?,
    val baggageRule: String?,
    val fareRules: String?,
    val st: String?,
    val type: String?,
    val arrivalTime: String?
)
