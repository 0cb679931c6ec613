/*
 * Holds one immutable snapshot of the booking history screen, with separate flight and hotel lists
 * and errors, one shared loading flag and the selected tab.
 */
package com.syribex.flyakeed.ui.history_booking.util

import com.syribex.flyakeed.ApiModels.multi_pricer_models.history_response.hotels_history.HotelBookingHistory
import com.syribex.flyakeed.core.ErrorType
import com.syribex.flyakeed.data.entities.HistoryBookings

/**
 * The defaults give the starting state: empty lists, not loading, no errors, and the flights tab
 * selected.
 */
data class HistoryBookingsState(
    val flightsHistoryList: List<HistoryBookings> = emptyList(),
    val hotelsHistoryList: List<HotelBookingHistory> = emptyList(),
    val isLoading: Boolean = false,
    val flightErrorType: ErrorType? = null,
    val hotelErrorType: ErrorType? = null,
    val currentTab: HotelHistoryTab = HotelHistoryTab.FlightsTab
)
