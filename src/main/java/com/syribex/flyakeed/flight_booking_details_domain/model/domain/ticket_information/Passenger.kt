/*
 * Describes one traveller on a ticket: name, title, type and identity or travel document details.
 */
package com.syribex.flyakeed.flight_booking_details_domain.model.domain.ticket_information

/**
 * Every field is a nullable String.
 */
data class Passenger(
    val type: String?,
    val title: String?,
    val firstName: String?,
    val familyName: String?,
    val pax: String?,
    val idNumber: String?,
    val passportNumber: String?,
    val tourCode: String?,
    val travelDocument: String?,
    val travelDocumentFull: String?,
    val travelDocumentType: String?
)
