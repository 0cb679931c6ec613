/*
 * Amount and currency payable at the hotel, plus a flag for whether any applies.
 */
package com.syribex.flyakeed.hotel_booking_details_domain.model.domain

data class HotelPayable(
    val amount: Double?,
    val currency: String?,
    val hasHotelPayable: Boolean?
)
