/*
 * Immutable record of one hotel room's details, including price, occupancy (Pax), meal type,
 * image, amenities and tariff notes.
 */
package com.syribex.flyakeed.ApiModels.multi_pricer_models.hotel_invoice

/**
 * Every property is nullable, so any value may be missing.
 */
data class Room(
    val room_no: Int?,
    val pax: Pax?,
    val room_price: Double?,
    val room_category: String?,
    val room_description: String?,
    val room_type: String?,
    val num_of_rooms: Int?,
    val meal_type: String?,
    val room_image: String?,
    val amenities: List<String>?,
    val tariff_notes: String?,
)
