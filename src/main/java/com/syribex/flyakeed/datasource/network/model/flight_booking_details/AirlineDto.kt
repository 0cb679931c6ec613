/*
 * Holds an airline record from the flight booking details response. The name and nameAr properties
 * come from separate keys, and every field is nullable.
 */
package com.syribex.flyakeed.datasource.network.model.flight_booking_details

import com.google.gson.annotations.SerializedName

data class AirlineDto(
    @SerializedName("airline_id")
     val airlineId: String?,
    @SerializedName("iata")
     val iata: String?,
    @SerializedName("name")
     val name: String?,
    @SerializedName("name_ar")
     val nameAr: String?
)
