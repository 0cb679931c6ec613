/*
 * Pairs an optional city id with two optional LanguageCountry values, held in en and ar.
 */
package com.syribex.flyakeed.flight_booking_details_domain.model.domain.flight_booking_details

data class HotelSearchInfo(
    val cityId: String?,
    val en: LanguageCountry?,
    val ar: LanguageCountry?
)
