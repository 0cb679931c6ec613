/*
 * Immutable UI state for the hotel-booking request; the defaults mean not loading, no booking
 * response and no error.
 */
package com.syribex.flyakeed.ui.hotel_booking_summary

import com.syribex.flyakeed.HotelsApiModels.BookingHotelResponse
import com.syribex.flyakeed.core.ErrorType

data class HotelBookingSummaryBookHotelState(val isLoading: Boolean = false,
                                             val data: BookingHotelResponse? = null,
                                             val errorType: ErrorType? = null)
