/*
 * Carries a name and country pair parsed by Gson; either is null when its key is absent.
 */
package com.syribex.flyakeed.datasource.network.model.flight_booking_details

import com.google.gson.annotations.SerializedName

data class LanguageCountryDto(
    @SerializedName("name")
    val name: String?,
    @SerializedName("country")
    val country: String?,
)
