/*
 * Holds upcoming flight bookings in data and hotel bookings, both empty by default.
 */
package com.syribex.flyakeed.network.responses

import com.syribex.flyakeed.data.entities.UpcomingBookings

class ActiveBookingResponse {
    val data: List<UpcomingBookings> = arrayListOf()
    val hotel_bookings: List<HotelBookingDetails.Information> = arrayListOf()
}
