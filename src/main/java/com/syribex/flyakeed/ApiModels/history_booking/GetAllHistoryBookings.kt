/*
 * Groups the history entries and hotel bookings returned together, both reusing data-layer entity
 * types.
 */
package com.syribex.flyakeed.ApiModels.history_booking

import com.syribex.flyakeed.data.entities.HotelBookings
import com.syribex.flyakeed.data.entities.UpcomingBookings

data class GetAllHistoryBookings(var history : List<UpcomingBookings>,
                                 var hotel_bookings: List<HotelBookings>)
