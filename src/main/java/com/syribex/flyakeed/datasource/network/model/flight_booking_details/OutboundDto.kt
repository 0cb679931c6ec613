/*
 * Maps the outbound object of a flight booking details reply onto Kotlin properties, each read by
 * Gson from the snake_case key in its @SerializedName. Every property is nullable, so a key the
 * reply lacks stays null.
 */
package com.syribex.flyakeed.datasource.network.model.flight_booking_details

import com.google.gson.annotations.SerializedName

data class OutboundDto(
    @SerializedName("is_purchase")
    val isPurchase: String?,
    @SerializedName("max_duration")
    val maxDuration: List<String?>?,
    @SerializedName("max_stop")
    val maxStop: String?,
    @SerializedName("cabin")
    val cabin: String?,
    @SerializedName("max_price")
    val maxPrice: String?,
    @SerializedName("preferred_airline")
    val preferredAirline: Any?,
    @SerializedName("from")
    val from: String?,
    @SerializedName("to")
    val to: String?,
    @SerializedName("date")
    val date: String?,
    @SerializedName("time_from")
    val timeFrom: String?,
    @SerializedName("time_to")
    val timeTo: String?,
    @SerializedName("dep_time")
    val depTime: String?,
    @SerializedName("arr_time")
    val arrTime: String?,
    @SerializedName("is_time_to_next_day")
    val isTimeToNextDay: String?
)
