/*
 * Holds the booking section of a ticket-information response that Gson parses from JSON, mapping
 * each snake_case key onto a property. DataDto reaches it through the booking_details key.
 */
package com.syribex.flyakeed.datasource.network.model.ticket_information

import com.google.gson.annotations.SerializedName

/**
 * Every field, dates and identifiers included, is a nullable String. A missing key yields null,
 * and parsing a date or number is left to the caller.
 */
data class BookingDetailsDto(

    @SerializedName("bookingid")
    val bookingid: String?,

    @SerializedName("from")
    val from: String?,

    @SerializedName("to")
    val to: String?,

    @SerializedName("airline_br")
    val airlineBr: String?,

    @SerializedName("airline")
    val airline: String?,

    @SerializedName("date")
    val date: String?,

    @SerializedName("confirmed_date")
    val confirmedDate: String?,

    @SerializedName("agent_id")
    val agentId: String?,

    @SerializedName("iata_code")
    val iataCode: String?,

    @SerializedName("office_id")
    val officeId: String?,

    @SerializedName("office_city")
    val officeCity: String?,

    @SerializedName("one_or_ret")
    val oneOrRet: String?,

    @SerializedName("airline_name")
    val airlineName: String?

)
