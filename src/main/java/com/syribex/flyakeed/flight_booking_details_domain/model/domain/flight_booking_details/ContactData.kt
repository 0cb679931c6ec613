/*
 * Holds a phone split into country and number, plus an email; all nullable.
 */
package com.syribex.flyakeed.flight_booking_details_domain.model.domain.flight_booking_details

data class ContactData(
    val phone1Country: String?,
    val phone1No: String?,
    val email: String?
)
