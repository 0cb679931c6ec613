/*
 * Caches past bookings in bookings_history. A fresh list replaces the old one in a single
 * transaction, and the table is read back as sorted LiveData, as a plain list, or as one booking
 * by ID.
 */
package com.syribex.flyakeed.data.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.syribex.flyakeed.data.entities.HistoryBookings

// History Bookings DAO
@Dao
interface HistoryBookingsDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun saveHistoryBookings(bookings: List<HistoryBookings>)

    @Query("DELETE FROM bookings_history")
    suspend fun deleteAllHistoryBookings()

    /**
     * Delete and insert run in one transaction, so a failed insert rolls the delete back.
     * Observers of getHistoryBookings are notified once it ends rather than seeing an empty table
     * in between.
     */
    @Transaction
    suspend fun deleteAndInsertHistoryBookings(bookings: List<HistoryBookings>) {
        deleteAllHistoryBookings()
        saveHistoryBookings(bookings)
    }

    /**
     * Sorts by journeyStartDateTime descending, so the latest-starting journey comes first.
     */
    @Query("SELECT * from bookings_history order by  journeyStartDateTime desc")
    fun getHistoryBookings(): LiveData<List<HistoryBookings>>

    /**
     * Returns null when no booking has the given ID, and also for a null ID, which matches no row.
     */
    @Query("SELECT * FROM bookings_history WHERE bookingId = :booking_id")
    suspend fun getHistoryBookingByBookingId(booking_id: String?): HistoryBookings?

    @Query("SELECT * FROM bookings_history ")
    suspend fun getHistoryBookingsList(): List<HistoryBookings>

}
