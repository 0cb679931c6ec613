/*
 * Names the two tabs the history screen can show: flights and hotels.
 */
package com.syribex.flyakeed.ui.history_booking.util

sealed class HotelHistoryTab {
    object FlightsTab : HotelHistoryTab()
    object HotelsTab : HotelHistoryTab()
}
