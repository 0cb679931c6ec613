/*
 * Holds a flight-list error reply: an error flag, a code and a message, each nullable.
 */
package com.syribex.flyakeed.ApiModels

class ErrorFlightLists {
    var error: Boolean? = false
    var code: String? = null
    var error_message: String? = null
}
