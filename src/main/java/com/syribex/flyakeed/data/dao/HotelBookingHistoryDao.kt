/*
 * Keeps hotel booking history records in hotel_bookings_history, replacing the whole set
 * atomically on refresh and returning it as a one-shot list.
 */
package com.syribex.flyakeed.data.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.syribex.flyakeed.ApiModels.multi_pricer_models.history_response.hotels_history.HotelBookingHistory

@Dao
interface HotelBookingHistoryDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun saveHotelBookingHistory(hotelHistory: List<HotelBookingHistory>)

    @Query("DELETE FROM hotel_bookings_history")
    suspend fun deleteAllHotelBookingHistory()

    /**
     * Delete and insert share one transaction, so if saving fails the previous rows are restored
     * rather than lost.
     */
    @Transaction
    suspend fun deleteAndInsertHistoryBookings(bookings: List<HotelBookingHistory>) {
        deleteAllHotelBookingHistory()
        saveHotelBookingHistory(bookings)
    }

    /**
     * Suspends for a single read with no ORDER BY, so row order is whatever SQLite returns.
     */
    @Query("SELECT * from hotel_bookings_history")
    suspend fun getHotelBookingHistory(): List<HotelBookingHistory>

}
