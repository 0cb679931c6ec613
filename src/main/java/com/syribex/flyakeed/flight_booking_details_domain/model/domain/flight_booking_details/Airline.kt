/*
 * Holds an airline's id, IATA code and names, each nullable.
 */
package com.syribex.flyakeed.flight_booking_details_domain.model.domain.flight_booking_details

data class Airline(
    val airlineId: String?,
    val iata: String?,
    val name: String?,
    val nameAr: String?
)
