/*
 * Keeps the one-way flight search form as the single uid 0 row of one_way_search, with per-field
 * getters and setters for passenger counts, cabin, purpose, corporate account, countries and
 * dates. saveOneWaySearchData creates or replaces the row. Each setter is an UPDATE on uid 0 and
 * changes no row if it is missing, so the save must come first.
 */
package com.syribex.flyakeed.data.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.syribex.flyakeed.ApiModels.UserProfile
import com.syribex.flyakeed.data.entities.OneWaySearchEntity
import kotlinx.coroutines.flow.Flow

@Dao
interface OneWaySearchDao {

    /**
     * Replaces the uid 0 row wholesale when the entity carries uid 0, discarding earlier per-field
     * updates.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE, entity = OneWaySearchEntity::class)
    suspend fun saveOneWaySearchData(oneWayData: OneWaySearchEntity)

    /**
     * After this the Flow emits null, and the setters below match no row until the form is saved
     * again.
     */
    @Query("DELETE FROM one_way_search WHERE uid = 0")
    suspend fun deleteOneWaySearchData()

    @Query("SELECT * from one_way_search where uid  = 0 ")
    fun getOneWaySearchData(): Flow<OneWaySearchEntity?>

    /**
     * Passenger counts live in three columns, adults, child and infants, each read and written
     * separately with no check across them.
     */
    @Query("SELECT adults from one_way_search where uid  = 0 ")
    suspend fun getAdults(): Int

    @Query("UPDATE one_way_search SET breakdownHeightUI = :value where uid = 0")
    suspend fun setBreakdownHeightUI(value: Int)

    @Query("UPDATE one_way_search SET adults = :value where uid = 0")
    suspend fun setAdultSelected(value: Int)

    @Query("SELECT child from one_way_search where uid  = 0 ")
    suspend fun getChildren(): Int

    @Query("UPDATE one_way_search SET child = :value where uid = 0 ")
    suspend fun setChildSelected(value: Int)

    @Query("SELECT infants from one_way_search where uid  = 0 ")
    suspend fun getInfants(): Int

    @Query("UPDATE one_way_search SET infants = :value where uid = 0")
    suspend fun setInfantSelected(value: Int)

    @Query("SELECT cabinType from one_way_search where uid  = 0 ")
    suspend fun getCabinSelected(): String

    @Query("UPDATE one_way_search SET cabinType =:cabinType where uid = 0")
    suspend fun  setCabinType(cabinType: String)

    @Query("SELECT purposeType from one_way_search where uid  = 0 ")
    suspend fun getPurposeSelected(): UserProfile.PurposeType?

    @Query("SELECT corpId  from one_way_search where uid  = 0 ")
    suspend fun getCorpId(): String?

    @Query("SELECT corpSelectedAccount from one_way_search where uid  = 0 ")
    suspend fun getCorpSelected(): UserProfile.CorpAccount?

    @Query("UPDATE one_way_search SET isCorporateTravel =:isCorporateTravel where uid  = 0 ")
    suspend fun setCorporateTravel(isCorporateTravel: Boolean)

    @Query("SELECT isCorporateTravel from one_way_search where uid  = 0 ")
    suspend fun getIsCorporateTravel(): Boolean

    @Query("UPDATE one_way_search SET purposeType = :purposeSelected where uid = 0")
     suspend fun setPurposeSelected(purposeSelected: UserProfile.PurposeType)

    @Query("UPDATE one_way_search SET corpSelectedAccount =:corpSelected where uid  = 0 ")
    suspend fun setCorpSelected(corpSelected: UserProfile.CorpAccount)

    /**
     * Countries are stored as plain strings. Setting countryFrom leaves countryTo untouched, so a
     * swap needs both setters.
     */
    @Query("UPDATE one_way_search SET countryFrom =:countryFrom where uid  = 0 ")
    suspend fun setCountryFrom(countryFrom: String)

    @Query("SELECT countryFrom from one_way_search where uid  = 0 ")
    suspend fun getCountryFrom(): String

    @Query("UPDATE one_way_search SET countryTo =:countryTo where uid  = 0 ")
    suspend fun setCountryTo(countryTo: String)

    @Query("SELECT countryTo from one_way_search where uid  = 0 ")
    suspend fun getCountryTo(): String

    /**
     * Dates are stored as Long values in returnDate and departureDate, and each is set and read on
     * its own.
     */
    @Query("UPDATE one_way_search SET returnDate =:returnDate where uid  = 0 ")
    suspend fun setReturnDateLong(returnDate: Long)

    @Query("SELECT returnDate from one_way_search where uid  = 0 ")
    suspend fun getReturnDateLong(): Long

    @Query("UPDATE one_way_search SET departureDate =:departureDate where uid  = 0 ")
    suspend fun setDepartureDateLong(departureDate: Long)

    @Query("SELECT departureDate from one_way_search where uid  = 0 ")
    suspend fun getDepartureDateLong(): Long


}
