/*
 * Top-level wrapper exposing the hotel history payload under a data field.
 */
package com.syribex.flyakeed.ApiModels.multi_pricer_models.history_response.hotels_history

data class HotelHistoryBookingResponse(
        val data: HotelHistoryData
)
