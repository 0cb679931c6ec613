/*
 * Keeps the current round-trip search form in the my_trip_search table as a single row whose id is
 * 1, and every query on that table targets only that row. A full entity is written once with
 * saveRoundTripSearchData. After that, single columns are changed with the set methods and read
 * back with the get methods, or the whole row is observed as a Flow. One query writes to a
 * separate searching_breakdown_animation table instead.
 */
package com.syribex.flyakeed.data.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.syribex.flyakeed.ApiModels.Tag
import com.syribex.flyakeed.ApiModels.UserProfile
import com.syribex.flyakeed.data.entities.RoundTripSearchEntity
import kotlinx.coroutines.flow.Flow

@Dao
interface RoundTripSearchDao {
    /**
     * REPLACE lets a new save overwrite the row that has the same primary key, so repeated saves
     * do not fail on a key conflict.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun saveRoundTripSearchData(roundTripData: RoundTripSearchEntity)

    /**
     * Room re-emits on every change to my_trip_search. It emits null while no row with id 1
     * exists, for example after deleteRoundTripSearchData.
     */
    @Query("SELECT * FROM my_trip_search WHERE id = 1")
    fun getRoundTripSearchData(): Flow<RoundTripSearchEntity?>

    @Query("DELETE FROM my_trip_search WHERE id = 1")
    suspend fun deleteRoundTripSearchData()

    /**
     * Like every UPDATE here, this changes nothing when the row with id 1 is missing.
     * saveRoundTripSearchData must therefore have stored that row first.
     */
    @Query("UPDATE my_trip_search SET countryTo = :countryTo WHERE id = 1")
    suspend fun setCountryTo(countryTo: String)

    @Query("UPDATE my_trip_search SET countryFrom = :countryFrom WHERE id = 1")
    suspend fun setCountryFrom(countryFrom: String)

    @Query("UPDATE my_trip_search SET departureDateLong = :departureDate WHERE id = 1")
    suspend fun setDepartureDateLong(departureDate: Long)

    @Query("UPDATE my_trip_search SET returnDateLong = :returnDate WHERE id = 1")
    suspend fun setReturnDateLong(returnDate: Long)

    /**
     * Room can bind a UserProfile.CorpAccount parameter only through a type converter registered
     * on the database, and the same holds for the purpose and tag setters.
     */
    @Query("UPDATE my_trip_search SET corpSelected = :corpSelected WHERE id = 1")
    suspend fun setCorpSelected(corpSelected: UserProfile.CorpAccount?)

    @Query("UPDATE my_trip_search SET purposeSelected = :purposeSelected WHERE id = 1")
    suspend fun setPurposeSelected(purposeSelected: UserProfile.PurposeType?)

    @Query("UPDATE my_trip_search SET tagSelected = :tagSelected WHERE id = 1")
    suspend fun setTagSelected(tagSelected: Tag?)

    /**
     * The adult, child and infant counts are kept in separate columns, and each one is written or
     * read on its own.
     */
    @Query("UPDATE my_trip_search SET adultSelected = :value WHERE id = 1")
    suspend fun setAdultSelected(value: Int)

    @Query("UPDATE my_trip_search SET childSelected = :value WHERE id = 1")
    suspend fun setChildSelected(value: Int)

    @Query("UPDATE my_trip_search SET infantSelected = :value WHERE id = 1")
    suspend fun setInfantSelected(value: Int)

    @Query("SELECT corpId FROM my_trip_search WHERE id = 1")
    suspend fun getCorpId():String

    @Query("SELECT isCorporateSearch FROM my_trip_search WHERE id = 1")
    suspend fun getIsCorporateTravel(): Boolean

    @Query("SELECT departureDateLong FROM my_trip_search WHERE id = 1")
    suspend fun getDepartureDateLong(): Long

    @Query("SELECT returnDateLong FROM my_trip_search WHERE id = 1")
    suspend fun getReturnDateLong(): Long

    @Query("SELECT countryTo FROM my_trip_search WHERE id = 1")
    suspend fun getCountryTo(): String

    @Query("SELECT countryFrom FROM my_trip_search WHERE id = 1")
    suspend fun getCountryFrom(): String

    @Query("SELECT adultSelected FROM my_trip_search WHERE id = 1")
    suspend fun getAdults(): Int

    @Query("SELECT childSelected FROM my_trip_search WHERE id = 1")
    suspend fun getChildren(): Int

    @Query("SELECT infantSelected FROM my_trip_search WHERE id = 1")
    suspend fun getInfants(): Int

    @Query("SELECT corpSelected FROM my_trip_search WHERE id = 1")
    suspend fun getCorpSelected(): UserProfile.CorpAccount?

    @Query("SELECT purposeSelected FROM my_trip_search WHERE id = 1")
    suspend fun getPurposeSelected(): UserProfile.PurposeType?

    @Query("UPDATE my_trip_search SET isCorporateSearch = :isCorporateTravel WHERE id = 1")
    suspend fun setCorporateTravel(isCorporateTravel: Boolean)

    /**
     * This UPDATE has no WHERE clause, so it sets breakdownViewHeight on every row of
     * searching_breakdown_animation.
     */
    @Query("UPDATE searching_breakdown_animation SET breakdownViewHeight = :value")
    suspend fun setBreakdownHeightUI(value: Int)

    @Query("UPDATE my_trip_search SET cabinType = :cabinType WHERE id = 1")
    suspend fun setCabinType(cabinType: String)

    @Query("SELECT cabinType FROM my_trip_search WHERE id = 1")
    suspend fun getCabinSelected():String?
}
