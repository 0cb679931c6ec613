/*
 * Decodes one hotel search entry: a city id plus separate en and ar LanguageCountryDto objects,
 * each possibly null.
 */
package com.syribex.flyakeed.datasource.network.model.flight_booking_details

import com.google.gson.annotations.SerializedName

data class HotelSearchInfoDto(
    @SerializedName("cityId")
    val cityId: String?,
    @SerializedName("en")
    val en: LanguageCountryDto?,
    @SerializedName("ar")
    val ar: LanguageCountryDto?,
)
