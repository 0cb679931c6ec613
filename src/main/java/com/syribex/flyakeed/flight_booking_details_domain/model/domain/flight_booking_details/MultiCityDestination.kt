/*
 * Holds one leg of a multi-city trip: its origin, destination and date, each as nullable text.
 */
package com.syribex.flyakeed.flight_booking_details_domain.model.domain.flight_booking_details

data class MultiCityDestination(
    val from: String?,
    val to: String?,
    val date: String?
)
