/*
 * Gives the country search screen read and write access to saved search state: its own country
 * search record, the round-trip and one-way country fields, and the multi-city leg list. All of it
 * comes through DAOs of one injected AppDatabase. Reads are suspend functions that run the DAO
 * call on Dispatchers.IO and return its value. Writes are launched in viewModelScope and return at
 * once. Nothing orders a write against a later read, so a read made right after a setter may not
 * see the new value.
 */
package com.syribex.flyakeed.ui.country_search

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.syribex.flyakeed.data.dao.CountrySearchDao
import com.syribex.flyakeed.data.dao.MultiCitySearchDao
import com.syribex.flyakeed.data.dao.OneWaySearchDao
import com.syribex.flyakeed.data.dao.RoundTripSearchDao
import com.syribex.flyakeed.data.db.AppDatabase
import com.syribex.flyakeed.data.entities.CountrySearchData
import com.syribex.flyakeed.data.entities.multi_city.FlightLeg
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class CountrySearchViewModel @Inject constructor(private val db: AppDatabase) : ViewModel() {

    /**
     * Each DAO is read from db once, at construction; these four references are the only state the
     * class keeps.
     */
    private val countrySearchDao: CountrySearchDao = db.countrySearchDao
    private val roundTripSearchDao: RoundTripSearchDao = db.roundTripSearchDao
    private val oneWaySearchDao: OneWaySearchDao = db.oneWaySearchDao
    private val multiCitySearchDao: MultiCitySearchDao = db.multiCitySearchDao

    /**
     * Fire-and-forget: the caller gets no result or error, and the write is cancelled if the
     * ViewModel is cleared first.
     */
    fun saveCountrySearchData(countrySearchData: CountrySearchData) {
        viewModelScope.launch {
            countrySearchDao.saveCountrySearchData(countrySearchData)
        }
    }

    suspend fun getCountrySearchData(): CountrySearchData {
        return withContext(Dispatchers.IO) {
            countrySearchDao.getCountrySearchData()
        }
    }

    /**
     * Round-trip and one-way getters and setters come in matching from/to pairs, each backed by
     * its own DAO.
     */
    suspend fun getCountryFromRoundTrip(): String {
        return withContext(Dispatchers.IO) {
            roundTripSearchDao.getCountryFrom()
        }
    }

    suspend fun getCountryToRoundTrip(): String {
        return withContext(Dispatchers.IO) {
            roundTripSearchDao.getCountryTo()
        }
    }

    fun setCountryFromRoundTrip(countryFrom: String) {
        viewModelScope.launch {
            roundTripSearchDao.setCountryFrom(countryFrom)
        }
    }

    fun setCountryToRoundTrip(countryTo: String) {
        viewModelScope.launch {
            roundTripSearchDao.setCountryTo(countryTo)
        }
    }

    suspend fun getCountryFromOneWay(): String {
        return withContext(Dispatchers.IO) {
            oneWaySearchDao.getCountryFrom()
        }
    }

    suspend fun getCountryToOneWay(): String {
        return withContext(Dispatchers.IO) {
            oneWaySearchDao.getCountryTo()
        }
    }

    fun setCountryFromOneWay(countryFrom: String) {
        viewModelScope.launch {
            oneWaySearchDao.setCountryFrom(countryFrom)
        }
    }

    fun setCountryToOneWay(countryTo: String) {
        viewModelScope.launch {
            oneWaySearchDao.setCountryTo(countryTo)
        }
    }

    /**
     * Loads the whole multi-city record and returns only its flightLegList field.
     */
    suspend fun getFlightLegList(): List<FlightLeg> {
        return withContext(Dispatchers.IO) {
            multiCitySearchDao.getMultiCitySearch().flightLegList
        }
    }

    /**
     * Hands the full list to the DAO in one call rather than leg by leg.
     */
    fun setFlightLegList(flightLegList: List<FlightLeg>) {
        viewModelScope.launch {
            multiCitySearchDao.setFlightLegList(flightLegList)
        }
    }
}
