/*
 * Holds the parsed reply of a ticket-details request as mutable, nullable fields whose names are
 * the JSON keys read through Gson, so renaming a property changes which key it binds to. The top
 * level carries an error flag, a code and messages beside Data, which nests the booking summary,
 * an itinerary split into inbound and outbound segment lists, and the passenger list.
 */
package com.syribex.flyakeed.network.responses

import com.google.gson.annotations.SerializedName
import com.syribex.flyakeed.ApiModels.Passenger

class TicketDetailsResponse {
    var error = false
    var code: String? = null
    var message: String? = null
    var data: Data? = null
    var error_message: String? = null

    inner class Data {
        var booking_details: BookingDetails? = null
        var itinerary: Itinerary? = null
        var passenger: List<Passenger>? = null
    }

    inner class BookingDetails {
        var bookingid: String? = null
        var airline: String? = null
        var confirmed_date: String? = null
        var one_or_ret: String? = null
        var airline_br: String? = null
        var office_city: String? = null
        var airline_name: String? = null
        var date: String? = null
        var from: String? = null
        var to: String? = null
        var iata_code: String? = null
        var agent_id: String? = null
        var office_id: String? = null
    }

    inner class Itinerary {
        var inbound: List<Inbound>? = null
        var outbound: List<Outbound>? = null
    }

    inner class Outbound {
        var airport: String? = null
        var airport_name: String? = null
        var arrival_time: String? = null
        var date: String? = null
        var departure_time: String? = null
        var flight_no: String? = null
        var st: String? = null
        var terminal: String? = null
        var type: String? = null
        var baggages: String? = null
        /**
         * class is a Kotlin keyword, so the property gets a leading underscore and SerializedName
         * binds it to the JSON key class; typed Any, it accepts whatever JSON value arrives.
         */
        @SerializedName("class")
        var _class: Any? = null
        var fare_basis: Any? = null
        var fare_rules: String? = null
    }

    /**
     * Has the same fields as Outbound but is a separate type, so a change to one segment shape
     * must be copied to the other.
     */
    inner class Inbound {
        var airport: String? = null
        var airport_name: String? = null
        var arrival_time: String? = null
        var date: String? = null
        var departure_time: String? = null
        var flight_no: String? = null
        var st: String? = null
        var terminal: String? = null
        var type: String? = null
        var baggages: String? = null
        @SerializedName("class")
        var _class: Any? = null
        var fare_basis: Any? = null
        var fare_rules: String? = null
    }
}
