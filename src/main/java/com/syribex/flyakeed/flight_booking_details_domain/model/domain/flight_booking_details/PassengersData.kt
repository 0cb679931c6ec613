/*
 * Holds one passenger's name, nationality, type, birth and travel-document details, all as
 * nullable strings, so no date or number parsing happens here.
 */
package com.syribex.flyakeed.flight_booking_details_domain.model.domain.flight_booking_details

/**
 * As a data class, two passengers with equal fields compare equal, so duplicates collapse in a set
 * or map key.
 */
data class PassengersData(
    val title: String?,
    val firstName: String?,
    val familyName: String?,
    val nationality: String?,
    val alfursanNo: String?,
    val type: String?,
    val needAssistant: String?,
    val bpassid: String?,
    val passengerid: String?,
    val pax: String?,
    val tourCode: String?,
    val dob: String?,
    val age: String?,
    val travelDocument: String?,
    val travelDocumentFull: String?,
    val travelDocumentType: String?
)
