/*
 * Row shape for an airline linked to a booking through booking_id.
 */
package com.syribex.flyakeed.data.entities

data class AirlinesFromBookingDetails(
    val _id: Long,
    var booking_id: String?,
    val airline_id: String?,
    val iata: String?,
    val name: String?,
    val name_ar: String?
)
