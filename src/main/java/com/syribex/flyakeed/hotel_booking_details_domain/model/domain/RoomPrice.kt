/*
 * Holds one room's nullable room number, price, VAT amount and total.
 */
package com.syribex.flyakeed.hotel_booking_details_domain.model.domain

data class RoomPrice(
    val roomNum: Int?,
    val price: Double?,
    val vatAmount: Double?,
    val total: Double?
)
