/*
 * Answers whether a flight booking's details are present in the local database cache.
 */
package com.syribex.flyakeed.flight_booking_details_use_cases

import com.syribex.flyakeed.datasource.cache.AkeedDatabase

class CheckFlightBookingDetailsExistence(private val cache: AkeedDatabase) {
    suspend fun execute(bookingId: Int): Boolean {
        val cacheResult = cache.flightBookingDetailsDao.getFlightBookingDetails(bookingId)
        // A missing row yields false without any network call.
        return cacheResult?.toFlightBookingDetails() != null
    }
}
