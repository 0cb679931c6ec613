/*
 * Same shape as the new response, but its flights use FlightLists instead.
 */
package com.syribex.flyakeed.ApiModels

class AnchoredSearchOldResponse {
    var data: Data? = null
    var error: Boolean = false

    inner class Data {
        var flights: FlightLists.Flights? = null
        var duplicates_count: Int? = 0
    }
}
