/*
 * Room access to cached upcoming bookings: a list is written, a single booking is fetched by id,
 * and the table is observed as LiveData.
 */
package com.syribex.flyakeed.data.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.syribex.flyakeed.data.entities.UpcomingBookings

@Dao
interface UpcomingBookingsDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun saveUpcomingBookings(bookings: List<UpcomingBookings>)

    @Query("SELECT * FROM upcoming_bookings WHERE id = :booking_id")
    suspend fun getUpcomingBookingByBookingId(booking_id: String?): UpcomingBookings

    @Query("DELETE FROM upcoming_bookings")
    suspend fun deleteAllUpcomingBookings()

    @Transaction
    suspend fun deleteAndInsertUpcomingBookings(bookings: List<UpcomingBookings>) {
        deleteAllUpcomingBookings()
        saveUpcomingBookings(bookings)
    }

    /**
     * With sort set to 'asc', the first CASE gives each row's flightDate and the second gives NULL
     * for all rows, so rows go oldest first. With 'desc' the roles swap, and rows go newest first.
     * Any other value leaves both keys NULL, so no order is applied.
     */
    @Query("SELECT * FROM upcoming_bookings ORDER BY CASE WHEN :sort = 'asc' THEN flightDate END ASC, CASE WHEN :sort = 'desc' THEN flightDate END DESC")
    fun sortAndFilterUpcomingBookings(sort: String, filterByStatus:String): LiveData<List<UpcomingBookings>>

    @Query("SELECT * FROM upcoming_bookings")
    fun getUpcomingBookings(): LiveData<List<UpcomingBookings>>
}
