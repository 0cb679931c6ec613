/*
 * Result of adding passengers: error flag, optional code and message, and the returned passengers.
 */
package com.syribex.flyakeed.network.responses

import com.syribex.flyakeed.data.entities.Passengers

class AddPassengerResponse {
    var error: Boolean = false
    var code: String? = null
    var error_message: String? = null
    var data: List<Passengers> = arrayListOf()
}
