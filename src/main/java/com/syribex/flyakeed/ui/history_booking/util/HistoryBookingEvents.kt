/*
 * Defines the closed set of actions for the booking history screen: two load requests carrying
 * paging, sort and filter values, plus tab switches and a filter load without data.
 */
package com.syribex.flyakeed.ui.history_booking.util

sealed class HistoryBookingEvents {
    /**
     * Offset, limit, sort and filter are all strings, and only tokenAuth may be null.
     */
    data class LoadHotelHistory(
        val tokenAuth: String?,
        val offset: String,
        val limit: String,
        val sort: String,
        val filter :String
    ) : HistoryBookingEvents()

    data class LoadFlightHistory(
        val tokenAuth: String?,
        val offset: String,
        val limit: String,
        val sort: String,
        val filter :String
    ) : HistoryBookingEvents()

    object SwitchToFlightsTab : HistoryBookingEvents()
    object SwitchToHotelsTab : HistoryBookingEvents()
    object LoadFilter :HistoryBookingEvents()
}
