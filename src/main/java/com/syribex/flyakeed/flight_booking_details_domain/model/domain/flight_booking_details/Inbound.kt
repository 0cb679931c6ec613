/*
 * Holds an inbound leg's values, each of them nullable, with flags, limits and times kept as
 * strings rather than typed values.
 */
package com.syribex.flyakeed.flight_booking_details_domain.model.domain.flight_booking_details

/**
 * As a data class, equality and copy() cover all fourteen properties.
 */
data class Inbound(

    val isPurchase: String?,
    val maxDuration: List<String>?,
    val maxStop: String?,
    val cabin: String?,
    val maxPrice: String?,
    val preferredAirline: Any?,
    val from: String?,
    val to: String?,
    val date: String?,
    val timeFrom: String?,
    val timeTo: String?,
    val depTime: String?,
    val arrTime: String?,
    val isTimeToNextDay: String?
)
