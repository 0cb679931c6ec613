/*
 * Stores the multi-city flight search form as one row, uid 0, in multi_city_search, and lets each
 * field be read or changed on its own. saveMultiCitySearchData creates the row. Every setter is an
 * UPDATE limited to uid 0, so it changes nothing until that row exists and must run after the
 * save.
 */
package com.syribex.flyakeed.data.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.syribex.flyakeed.ApiModels.UserProfile
import com.syribex.flyakeed.data.entities.multi_city.FlightLeg
import com.syribex.flyakeed.data.entities.multi_city.MultiCitySearchEntity
import kotlinx.coroutines.flow.Flow

@Dao
interface MultiCitySearchDao {

    /**
     * Writing an entity with uid 0 replaces the stored form entirely, including fields set earlier
     * through the single-column setters.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE, entity = MultiCitySearchEntity::class)
    suspend fun saveMultiCitySearchData(oneWayData: MultiCitySearchEntity)

    @Query("DELETE FROM multi_city_search WHERE uid = 0")
    suspend fun deleteMultiCitySearchData()

    /**
     * Emits null while no uid 0 row exists, then a new value each time multi_city_search is
     * written.
     */
    @Query("SELECT * from multi_city_search where uid  = 0 ")
    fun getMultiCitySearchData(): Flow<MultiCitySearchEntity?>

    /**
     * Reads the same row as the Flow above, but only once. The return type is non-null, so callers
     * expect saveMultiCitySearchData to have run.
     */
    @Query("SELECT * from multi_city_search where uid  = 0 ")
    suspend fun getMultiCitySearchDataNonFlow(): MultiCitySearchEntity

    @Query("SELECT * from multi_city_search where uid  = 0 ")
    suspend fun getMultiCitySearch(): MultiCitySearchEntity

    @Query("SELECT adults from multi_city_search where uid  = 0 ")
    suspend fun getAdults(): Int

    @Query("UPDATE multi_city_search SET breakdownHeightUI = :value where uid = 0")
    suspend fun setBreakdownHeightUI(value: Int)

    /**
     * For example, setAdultSelected(2) followed by getAdults() yields 2, provided the uid 0 row
     * was saved first; otherwise the UPDATE matches no row.
     */
    @Query("UPDATE multi_city_search SET adults = :value where uid = 0")
    suspend fun setAdultSelected(value: Int)

    @Query("SELECT child from multi_city_search where uid  = 0 ")
    suspend fun getChildren(): Int

    @Query("UPDATE multi_city_search SET child = :value where uid = 0 ")
    suspend fun setChildSelected(value: Int)

    @Query("SELECT infants from multi_city_search where uid  = 0 ")
    suspend fun getInfants(): Int

    @Query("UPDATE multi_city_search SET infants = :value where uid = 0")
    suspend fun setInfantSelected(value: Int)

    @Query("SELECT cabinType from multi_city_search where uid  = 0 ")
    suspend fun getCabinSelected(): String

    @Query("UPDATE multi_city_search SET cabinType =:cabinType where uid = 0")
    suspend fun  setCabinType(cabinType: String)

    /**
     * Typed as nullable, so callers must handle a row with no purpose type set.
     */
    @Query("SELECT purposeType from multi_city_search where uid  = 0 ")
    suspend fun getPurposeSelected(): UserProfile.PurposeType?

    @Query("SELECT corpId  from multi_city_search where uid  = 0 ")
    suspend fun getCorpId(): String?

    @Query("SELECT corpSelectedAccount from multi_city_search where uid  = 0 ")
    suspend fun getCorpSelected(): UserProfile.CorpAccount?

    @Query("UPDATE multi_city_search SET isCorporateTravel =:isCorporateTravel where uid  = 0 ")
    suspend fun setCorporateTravel(isCorporateTravel: Boolean)

    @Query("SELECT isCorporateTravel from multi_city_search where uid  = 0 ")
    suspend fun getIsCorporateTravel(): Boolean

    @Query("UPDATE multi_city_search SET purposeType =:purposeSelected where uid = 0")
    suspend fun setPurposeSelected(purposeSelected: UserProfile.PurposeType)

    @Query("UPDATE multi_city_search SET corpSelectedAccount =:corpSelected where uid  = 0 ")
    suspend fun setCorpSelected(corpSelected: UserProfile.CorpAccount)

    /**
     * Overwrites the whole leg list in one column, so to change a single leg callers pass the full
     * updated list.
     */
    @Query("UPDATE multi_city_search SET flightLegList =:flightLeList where uid  = 0 ")
    suspend fun setFlightLegList(flightLeList: List<FlightLeg>)

}
