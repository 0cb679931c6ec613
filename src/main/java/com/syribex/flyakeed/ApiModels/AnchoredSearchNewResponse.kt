/*
 * Response holder for anchored flight search results, using FlightList2 flights plus a duplicate
 * count.
 */
package com.syribex.flyakeed.ApiModels

class AnchoredSearchNewResponse {
    var data: Data? = null
    var error: Boolean = false

    inner class Data {
        var flights: FlightList2.Flights? = null
        var duplicates_count: Int? = 0
    }
}
