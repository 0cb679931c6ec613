/*
 * One multi-city leg read by Gson from keys from, to and date; absent keys stay null.
 */
package com.syribex.flyakeed.datasource.network.model.flight_booking_details

import com.google.gson.annotations.SerializedName

data class MultiCityDestinationDto(
    @SerializedName("from")
    val from: String?,
    @SerializedName("to")
    val to: String?,
    @SerializedName("date")
    val date: String?
)
