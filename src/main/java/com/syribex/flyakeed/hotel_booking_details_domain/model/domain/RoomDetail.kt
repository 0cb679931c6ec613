/*
 * Describes booked rooms with nullable room count, type, category, image, meal basis and guest
 * counts.
 */
package com.syribex.flyakeed.hotel_booking_details_domain.model.domain

data class RoomDetail(
    val numOfRooms: Int?,
    val roomType: String?,
    val roomCategory: String?,
    val roomImage: String?,
    val mealBasis: String?,
    val numOfAdults: Int?,
    val numOfChild: Int?
) {
    /**
     * Both getters read a missing adult or child count as zero, so callers can add counts without
     * null checks.
     */
    val numOfAdultsOrZero: Int
        get() = numOfAdults ?: 0

    val numOfChildOrZero: Int
        get() = numOfChild ?: 0
}
