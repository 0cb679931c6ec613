/*
 * Carries outbound search filters and times as nullable fields, with flags and numbers held as
 * strings, so nothing here parses or checks them.
 */
package com.syribex.flyakeed.flight_booking_details_domain.model.domain.flight_booking_details

/**
 * As a data class, its equality and copy cover every field, including preferredAirline, which is
 * typed Any?.
 */
data class Outbound(
    val isPurchase: String?,
    val maxDuration: List<String?>?,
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
