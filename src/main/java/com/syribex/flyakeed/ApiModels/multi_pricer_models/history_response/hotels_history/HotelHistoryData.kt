/*
 * The booking list is nullable, so callers must handle its absence.
 */
package com.syribex.flyakeed.ApiModels.multi_pricer_models.history_response.hotels_history

data class HotelHistoryData(
        val hotel_bookings: List<HotelBookingHistory>?
)
