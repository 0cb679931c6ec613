/*
 * Room DAO that saves hotel booking details and reads them back by bookingId, called from
 * coroutines.
 */
package com.syribex.flyakeed.hotel_booking_details_domain.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.syribex.flyakeed.hotel_booking_details_domain.model.entity.HotelBookingDetailsEntity

@Dao
interface HotelBookingDetailsDao {
    /**
     * A row with the same primary key is overwritten, not rejected.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertHotelInformationDetails(hotelBookingDetailsEntity: HotelBookingDetailsEntity)

    /**
     * Returns null when no row has this bookingId.
     */
    @Query("SELECT * from hotelInformationDetails WHERE bookingId = :bookingId LIMIT 1")
    suspend fun getHotelInformationDetails(bookingId: Int): HotelBookingDetailsEntity?
}
