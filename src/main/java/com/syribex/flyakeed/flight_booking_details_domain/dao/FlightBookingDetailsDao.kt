/*
 * Declares suspending calls to store a booking details entity and read one back by integer id,
 * possibly null.
 */
package com.syribex.flyakeed.flight_booking_details_domain.dao

import com.syribex.flyakeed.flight_booking_details_domain.model.entity.FlightBookingDetailsEntity

interface FlightBookingDetailsDao {

    suspend fun getFlightBookingDetails(id: Int): FlightBookingDetailsEntity?

    suspend fun insertFlightBookingDetails(value: FlightBookingDetailsEntity)

}
