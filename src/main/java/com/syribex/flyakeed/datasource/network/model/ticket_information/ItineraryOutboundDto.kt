/*
 * Mirrors the inbound entry field for field for the outbound itinerary. Gson reads every value as
 * an unparsed nullable string from the same JSON key names.
 */
package com.syribex.flyakeed.datasource.network.model.ticket_information

import com.google.gson.annotations.SerializedName

/**
 * This is a separate type with identical fields, so it cannot be passed where ItineraryInboundDto
 * is expected, and converting between them means copying each property. As a data class, its
 * equality compares all fourteen values.
 */
data class ItineraryOutboundDto(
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
