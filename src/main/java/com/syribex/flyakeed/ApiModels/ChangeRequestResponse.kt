/*
 * Holds the reply to a flight change request. Its Data pairs the proposed change, with its price
 * difference, status and validity window, with the current flight's route and dates.
 */
package com.syribex.flyakeed.ApiModels

class ChangeRequestResponse {
    var data: Data? = null
    var error: Boolean = false
    var message: String? = null

    inner class Data {
        var change_flight_info: ChangeFlightInfo? = null
        var flight_info: FlightInfo? = null
    }

    inner class FlightInfo {
        var from: String? = null
        var to: String? = null
        var date: String? = null
        var one_or_ret: String? = null
        var ret_date: String? = null
    }

    inner class ChangeFlightInfo {
        var change_request_id: String? = null
        /**
         * These ints start at 0 when the key is absent, while the string fields start as null.
         */
        var ticket_price_diff: Int = 0
        var status: String? = null
        var ask_user: String? = null
        var valid_time: Int = 0
        var valid_type: String? = null
        var expiry_date: String? = null
        var bookingid: String? = null
    }
}
