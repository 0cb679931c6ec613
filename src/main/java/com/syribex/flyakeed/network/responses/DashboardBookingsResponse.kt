/*
 * Dashboard payload with error flag, code and message, plus upcoming and past bookings, favorites,
 * passengers and hotel bookings.
 */
package com.syribex.flyakeed.network.responses

import com.syribex.flyakeed.ApiModels.Passenger
import com.syribex.flyakeed.data.entities.HistoryBookings
import com.syribex.flyakeed.data.entities.UpcomingBookings

class DashboardBookingsResponse {
    var error: Boolean = false
    var code: String = ""
    var message: String = ""
    var upcoming: ArrayList<UpcomingBookings> = arrayListOf()
    var history: ArrayList<HistoryBookings> = arrayListOf()
    /**
     * Favorite items are untyped, so Gson leaves them as generic maps, lists or primitives.
     */
    var favorite: ArrayList<Any> = arrayListOf()
    var passengers: ArrayList<Passenger> = arrayListOf()
    var hotel_bookings: ArrayList<HotelBookingDetails.Information> = arrayListOf()
}
