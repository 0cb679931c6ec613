/*
 * Room data access for three tables: passenger, passenger_membership and passenger_companies. Each
 * table has its own insert, lookup and clear queries. Memberships and companies are looked up by a
 * passengerId column. The deleteAndSave helpers chain a clear with an insert so that a table ends
 * up holding just the list passed in.
 */
package com.syribex.flyakeed.data.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.syribex.flyakeed.data.entities.Company
import com.syribex.flyakeed.data.entities.PassengerMembership
import com.syribex.flyakeed.data.entities.Passengers

@Dao
interface PassengersDao {
    /**
     * With REPLACE, a passenger whose primary key is already stored has its row overwritten rather
     * than making the insert fail.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun savePassengers(bookings: List<Passengers>)

    /**
     * Returns null when no passenger row has the given passenger_id.
     */
    @Query("SELECT * FROM passenger WHERE passenger_id = :passenger_id")
    suspend fun getPassengerById(passenger_id: String): Passengers?

    @Query("DELETE FROM passenger")
    suspend fun deleteAllPassengers()

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun savePassengersMembership(memberships: List<PassengerMembership>)

    @Query("SELECT * FROM passenger_membership WHERE passengerId = :passenger_id")
    suspend fun getSavedPassengerMemberships(passenger_id: String): List<PassengerMembership>

    @Query("DELETE FROM passenger_membership")
    suspend fun deleteAllMemberships()

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun savePassengerCompanies(companies: List<Company>)

    @Query("SELECT * FROM passenger_companies WHERE passengerId = :passenger_id")
    suspend fun getSavedPassengersCompanies(passenger_id: String): List<Company>

    @Query("DELETE FROM passenger_companies")
    suspend fun deleteAllCompanies()

    @Query("DELETE FROM passenger WHERE passenger_id = :passenger_id")
    suspend fun deletePassenger(passenger_id: String)

    /**
     * The clear runs before the insert, so the table ends up holding only the given memberships;
     * with an empty list it ends up empty. Swapping the two calls would wipe the rows just
     * inserted.
     */
    suspend fun deleteAndSaveAllMemberships(memberships: List<PassengerMembership>){
        deleteAllMemberships()
        savePassengersMembership(memberships)
    }

    suspend fun deleteAndSaveAllCompanies(companies: List<Company>){
        deleteAllCompanies()
        savePassengerCompanies(companies)
    }

    suspend fun deleteAndSaveAllPassengers(passengers: List<Passengers>){
        deleteAllPassengers()
        savePassengers(passengers)
    }

    /**
     * Rows come back sorted by passenger_id in descending order.
     */
    @Query("SELECT * FROM passenger ORDER BY passenger_id DESC")
    suspend fun getAllPassengers():List<Passengers>
}
