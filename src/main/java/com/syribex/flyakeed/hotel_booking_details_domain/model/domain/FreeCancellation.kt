/*
 * Holds whether cancellation is free and a date kept as text, both nullable.
 */
package com.syribex.flyakeed.hotel_booking_details_domain.model.domain

data class FreeCancellation(
    val isFree: Boolean?,
    val date: String?
)
