/*
 * Holds a booking's contact phone country, phone number and email, decoded by Gson from snake_case
 * JSON keys.
 */
package com.syribex.flyakeed.datasource.network.model.flight_booking_details

import com.google.gson.annotations.SerializedName

data class ContactDataDto(
    @SerializedName("phone1_country")
    val phone1Country: String?,
    @SerializedName("phone1_no")
    val phone1No: String?,
    @SerializedName("email")
    val email: String?
)
