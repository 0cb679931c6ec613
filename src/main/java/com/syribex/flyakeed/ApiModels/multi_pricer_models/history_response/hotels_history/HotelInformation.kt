/*
 * Describes a booked hotel. @SerializedName maps capitalized JSON keys to camelCase properties.
 * RoomDetail keeps its capitalized name, and a separate roomDetail string coexists because key
 * matching is case-sensitive.
 */
package com.syribex.flyakeed.ApiModels.multi_pricer_models.history_response.hotels_history

import com.google.gson.annotations.SerializedName

data class HotelInformation(
    val RoomDetail: List<RoomDetail>?,
    @SerializedName("CityId")
    val cityId: String?,
    @SerializedName("CountryName")
    val countryName: String?,
    @SerializedName("HotelAddress")
    val hotelAddress: String?,
    @SerializedName("HotelName")
    val hotelName: String?,
    val hotelUrl: String?,
    // Renamed getter avoids a JVM clash with the RoomDetail list getter
    @get:JvmName("getRoomDetail_2")
    val roomDetail: String?
)
