/*
 * Immutable search state; as a data class it compares by value and is updated through copy.
 */
package com.syribex.flyakeed.ui.search_flight.fragments.round_trip

data class FlightSearchState(
    val isSearchClicked: Boolean = false
)
