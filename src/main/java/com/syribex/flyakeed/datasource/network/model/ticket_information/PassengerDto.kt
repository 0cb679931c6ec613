/*
 * Holds one passenger entry of a ticket-information response, with each Gson @SerializedName
 * binding a Kotlin property to its snake_case JSON key.
 */
package com.syribex.flyakeed.datasource.network.model.ticket_information

import com.google.gson.annotations.SerializedName

/**
 * Every property is a nullable String, so a key that is absent or null in the JSON leaves that
 * property null rather than failing, and TicketInformationDto copies each one unchanged into the
 * domain Passenger.
 */
data class PassengerDto(

    @SerializedName("type")
    val type: String?,
    @SerializedName("title")
    val title: String?,
    @SerializedName("first_name")
    val firstName: String?,
    @SerializedName("family_name")
    val familyName: String?,
    @SerializedName("pax")
    val pax: String?,
    @SerializedName("id_number")
    val idNumber: String?,
    @SerializedName("passport_number")
    val passportNumber: String?,
    @SerializedName("tour_code")
    val tourCode: String?,
    @SerializedName("travel_document")
    val travelDocument: String?,
    @SerializedName("travel_document_full")
    val travelDocumentFull: String?,
    @SerializedName("travel_document_type")
    val travelDocumentType: String?
)
