/*
 * Holds hotel bookings in hotel_bookings. A refreshed list replaces the table in one transaction,
 * and two LiveData queries expose it sorted by check-in date in either direction.
 */
package com.syribex.flyakeed.data.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.syribex.flyakeed.data.entities.HotelBookings

// Hotel Bookings DAO
@Dao
interface HotelBookingsDao {

    /**
     * On a key conflict the incoming booking replaces the stored one.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun saveHotelBookings(bookings: List<HotelBookings>)

    @Query("DELETE FROM hotel_bookings")
    suspend fun deleteAllHotelBookings()

    /**
     * Clears and refills hotel_bookings in one transaction; both steps commit or roll back
     * together. A failed insert therefore keeps the old bookings, and observers are not shown an
     * empty table.
     */
    @Transaction
    suspend fun deleteAndInsertHistoryBookings(bookings: List<HotelBookings>) {
        deleteAllHotelBookings()
        saveHotelBookings(bookings)
    }

    //Descending sort by check-in date
    @Query("SELECT * from hotel_bookings order by checkinDate desc")
    fun getHotelBookings(): LiveData<List<HotelBookings>>

    // SQL query to sort data into ascending order
    @Query("SELECT * from hotel_bookings order by checkinDate")
    fun sortByCheckInDate(): LiveData<List<HotelBookings>>

}
