/*
 * Pairs a nullable name with a nullable country as an immutable value.
 */
package com.syribex.flyakeed.flight_booking_details_domain.model.domain.flight_booking_details

data class LanguageCountry(
    val name: String?,
    val country: String?
)
