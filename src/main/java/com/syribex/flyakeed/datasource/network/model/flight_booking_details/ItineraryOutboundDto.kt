/*
 * Holds one outbound itinerary entry as Gson reads it from a flight booking details JSON response.
 * Each snake_case key is bound to a camelCase property through @SerializedName. Every property is
 * nullable, so a key missing from the payload leaves null instead of failing the parse, and
 * callers must null-check before use.
 */
package com.syribex.flyakeed.datasource.network.model.flight_booking_details

import com.google.gson.annotations.SerializedName

/**
 * Times, prices, stops and duration arrive as strings and stay unparsed. Only flightCount is read
 * as Int, so a non-numeric value under flight_count makes Gson throw. The JSON key class maps to
 * classX because class is a Kotlin keyword. The baggages and fare_rules lists, and their elements,
 * may each be null. As a data class, instances compare by all field values.
 */
data class ItineraryOutboundDto(
    @SerializedName("date")
    val date: String?,
    @SerializedName("departure")
    val departure: String?,
    @SerializedName("arrival")
    val arrival: String?,
    @SerializedName("departure_time")
    val departureTime: String?,
    @SerializedName("arrival_time")
    val arrivalTime: String?,
    @SerializedName("airline")
    val airline: String?,
    @SerializedName("flight_no")
    val flightNo: String?,
    @SerializedName("terminal")
    val terminal: String?,
    @SerializedName("terminal_to")
    val terminalTo: String?,
    @SerializedName("stops")
    val stops: String?,
    @SerializedName("duration")
    val duration: String?,
    @SerializedName("baggages")
    val baggages: List<BaggageDto?>?,
    @SerializedName("cabin")
    val cabin: String?,
    @SerializedName("status")
    val status: String?,
    @SerializedName("price")
    val price: String?,
    @SerializedName("currency")
    val currency: String?,
    @SerializedName("group")
    val group: String?,
    @SerializedName("class")
    val classX: String?,
    @SerializedName("fare_basis")
    val fareBasis: String?,
    @SerializedName("fare_rules")
    val fareRules: List<String?>?,
    @SerializedName("layover")
    val layover: String?,
    @SerializedName("pref_id")
    val prefId: String?,
    @SerializedName("operating_code")
    val operatingCode: String?,
    @SerializedName("arrival_date")
    val arrivalDate: String?,
    @SerializedName("flight_count")
    val flightCount: Int?,
    @SerializedName("airline_br")
    val airlineBr: String?,
    @SerializedName("destination")
    val destination: String?,
    @SerializedName("origin")
    val origin: String?,
    @SerializedName("change_request_detail_id")
    val changeRequestDetailId: String?,
    @SerializedName("change_request_id")
    val changeRequestId: String?,
    @SerializedName("date_created")
    val dateCreated: String?,
    @SerializedName("date_updated")
    val dateUpdated: String?,
    @SerializedName("destination_city")
    val destinationCity: String?,
    @SerializedName("origin_city")
    val originCity: String?,
    @SerializedName("flight_number")
    val flightNumber: String?,
    @SerializedName("departure_date")
    val departureDate: String?
)
