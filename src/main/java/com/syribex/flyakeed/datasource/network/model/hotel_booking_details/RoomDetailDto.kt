/*
 * Describes room details parsed from JSON: room count, type, category, image, meal basis and guest
 * counts.
 */
package com.syribex.flyakeed.datasource.network.model.hotel_booking_details

import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable, so a missing key yields null rather than zero.
 */
data class RoomDetailDto(
    @SerializedName("num_of_rooms") val numOfRooms: Int?,
    @SerializedName("room_type") val roomType: String?,
    @SerializedName("room_category") val roomCategory: String?,
    @SerializedName("room_image") val roomImage: String?,
    @SerializedName("meal_basis") val mealBasis: String?,
    @SerializedName("num_of_adults") val numOfAdults: Int?,
    @SerializedName("num_of_child") val numOfChild: Int?
)
