/*
 * Describes one outbound flight leg: airport, terminal, flight number, date, times, fare and
 * baggage details.
 */
package com.syribex.flyakeed.flight_booking_details_domain.model.domain.ticket_information

/**
 * Every field is a nullable String, so dates and times stay as unparsed text.
 */
data class ItineraryOutbound(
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
