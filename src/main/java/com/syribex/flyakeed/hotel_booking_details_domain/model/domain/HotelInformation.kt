/*
 * Holds the descriptive data of a hotel in a booking; every field is nullable, and the coordinates
 * and rating are kept as text.
 */
package com.syribex.flyakeed.hotel_booking_details_domain.model.domain

data class HotelInformation(
    val hotelName: String?,
    val hotelUrl: List<HotelUrl>?,
    val hotelAddress: String?,
    val name: String?,
    val imageUrls: List<ImageUrl>?,
    val address: String?,
    val lat: String?,
    val lon: String?,
    val description: String?,
    val website: String?,
    val telephone: String?,
    val stars: Int?,
    val rating: String?,
    val email: String?,
    val image: String?
)
