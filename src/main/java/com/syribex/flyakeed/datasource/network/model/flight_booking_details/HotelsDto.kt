/*
 * Wraps the hotel_search_info JSON array; a missing array decodes as null, not as an empty list.
 */
package com.syribex.flyakeed.datasource.network.model.flight_booking_details

import com.google.gson.annotations.SerializedName

data class HotelsDto(
    @SerializedName("hotel_search_info")
    val hotelSearchInfo: List<HotelSearchInfoDto>?,
)
