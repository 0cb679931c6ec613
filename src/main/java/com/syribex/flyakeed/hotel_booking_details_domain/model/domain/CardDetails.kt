/*
 * Holds a payment card's id, brand and number, each nullable.
 */
package com.syribex.flyakeed.hotel_booking_details_domain.model.domain

data class CardDetails(
    val creditCardid: Int?,
    val ccBrand: String?,
    val ccNumber: String?
)
