/*
 * Wraps the combined booking history payload under a single top-level data field.
 */
package com.syribex.flyakeed.ApiModels.history_booking

data class AllHistoryBookingsResponse(val data : GetAllHistoryBookings)
