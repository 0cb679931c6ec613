/*
 * Keeps one saved country search as the uid 0 row of country_search, which can be written, cleared
 * and read back.
 */
package com.syribex.flyakeed.data.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.syribex.flyakeed.data.entities.CountrySearchData

@Dao
interface CountrySearchDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE, entity = CountrySearchData::class)
    suspend fun saveCountrySearchData(countrySearchData: CountrySearchData)

    /**
     * Clears only the uid 0 row, leaving any other rows in place.
     */
    @Query("DELETE FROM country_search WHERE uid = 0")
    suspend fun deleteCountrySearchData()

    /**
     * Finds nothing after deleteCountrySearchData until saveCountrySearchData writes a uid 0 row
     * again.
     */
    @Query("SELECT * from country_search where uid  = 0 ")
    suspend fun getCountrySearchData(): CountrySearchData

}
