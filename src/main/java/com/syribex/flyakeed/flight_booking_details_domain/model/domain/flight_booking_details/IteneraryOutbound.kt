/*
 * Holds the details of one flight leg as an immutable value. Every property is nullable, and most
 * are raw strings, so dates, times, prices and durations are kept as given, with no parsing or
 * validation.
 */
package com.syribex.flyakeed.flight_booking_details_domain.model.domain.flight_booking_details

/**
 * As a data class, its equality, hashCode and copy cover all properties, including both list
 * fields. flightCount is the only numeric field.
 */
data class IteneraryOutbound(
    val date: String?,
    val departure: String?,
    val arrival: String?,
    val departureTime: String?,
    val arrivalTime: String?,
    val airline: String?,
    val flightNo: String?,
    val terminal: String?,
    val terminalTo: String?,
    val stops: String?,
    val duration: String?,
    val baggages: List<Baggage>?,
    val cabin: String?,
    val status: String?,
    val price: String?,
    val currency: String?,
    val group: String?,
    val classX: String?,
    val fareBasis: String?,
    val fareRules: List<String>?,
    val layover: String?,
    val prefId: String?,
    val operatingCode: String?,
    val arrivalDate: String?,
    val flightCount: Int?,
    val airlineBr: String?,
    val destination: String?,
    val origin: String?,
    val changeRequestDetailId: String?,
    val changeRequestId: String?,
    val dateCreated: String?,
    val dateUpdated: String?,
    val destinationCity: String?,
    val originCity: String?,
    val flightNumber: String?,
    val departureDate: String?
)
