/*
 * Bus event telling listeners whether the flight search is round trip.
 */
package com.syribex.flyakeed.Bus

class SearchFlightEvent {
    var isRoundTrip: Boolean = false
}
