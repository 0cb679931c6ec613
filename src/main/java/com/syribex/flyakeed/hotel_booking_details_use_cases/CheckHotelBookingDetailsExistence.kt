/*
 * Reports whether a booking's details are already cached, by reading that booking's row and
 * converting it to the domain model.
 */
package com.syribex.flyakeed.hotel_booking_details_use_cases

import com.syribex.flyakeed.datasource.cache.AkeedDatabase

class CheckHotelBookingDetailsExistence(
        private val cache: AkeedDatabase,
) {
    suspend fun execute(bookingId: Int): Boolean {
        return cache.getHotelBookingDetailsDao().getHotelInformationDetails(bookingId)?.toHotelBookingDetails() != null
    }
}
