/*
 * Holds a reply made of an error flag and the updated passenger's id.
 */
package com.syribex.flyakeed.network.responses

class UpdatePassengerResponse {
    var error: Boolean = false
    var data: Data? = null

    class Data {
        var passengerid: String? = null
    }
}
