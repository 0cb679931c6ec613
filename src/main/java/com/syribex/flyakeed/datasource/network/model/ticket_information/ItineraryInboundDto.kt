/*
 * Holds one inbound itinerary entry as Gson reads it from a ticket-information JSON response.
 * Every value, including dates and times, stays a raw nullable string with no parsing.
 */
package com.syribex.flyakeed.datasource.network.model.ticket_information

import com.google.gson.annotations.SerializedName

/**
 * Each property is filled from the JSON key named in its annotation, and a missing key leaves it
 * null. The key class is a Kotlin keyword, so it lands in classX.
 */
data class ItineraryInboundDto(
    @SerializedName("airport") val airport: String?,
    @SerializedName("airport_name") val airportName: String?,
    @SerializedName("terminal") val terminal: String?,
    @SerializedName("flight_no") val flightNo: String?,
    @SerializedName("class") val classX: String?,
    @SerializedName("date") val date: String?,
    @SerializedName("departure_time") val departureTime: String?,
    @SerializedName("fare_basis") val fareBasis: String?,
    @SerializedName("baggages") val baggages: String?,
    @SerializedName("baggage_rule") val baggageRule: String?,
    @SerializedName("fare_rules") val fareRules: String?,
    @SerializedName("st") val st: String?,
    @SerializedName("type") val type: String?,
    @SerializedName("arrival_time") val arrivalTime: String?
)
