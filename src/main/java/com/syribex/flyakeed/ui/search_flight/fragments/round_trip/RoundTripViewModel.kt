/*
 * Holds the round-trip flight search form, backed by a database DAO. At creation a collector
 * starts on the DAO's stored search flow and copies each non-null emission into _state. Most
 * setters only write a field through the DAO in a coroutine and leave the visible state to that
 * collector. Purpose and tag never reach the DAO: they live only in _state and are carried over
 * onto each emission. The search-click flag is kept in a separate LiveData that searchFlight and
 * revertSearch toggle.
 */
package com.syribex.flyakeed.ui.search_flight.fragments.round_trip

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.syribex.flyakeed.ApiModels.Tag
import com.syribex.flyakeed.ApiModels.UserProfile
import com.syribex.flyakeed.core.Enums
import com.syribex.flyakeed.data.dao.RoundTripSearchDao
import com.syribex.flyakeed.data.db.AppDatabase
import com.syribex.flyakeed.data.entities.RoundTripSearchEntity
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

class RoundTripViewModel @Inject constructor(private val db: AppDatabase) : ViewModel() {

    /**
     * Handle to the DAO collector, cancelled before a new one is launched so at most one collector
     * writes to _state.
     */
    private var cachedJob: Job? = null

    private val roundTripSearchDao: RoundTripSearchDao = db.roundTripSearchDao

    /**
     * Starts with a default entity rather than null, which the getters below that use !! depend
     * on.
     */
    private val _state = MutableLiveData(RoundTripSearchEntity())
    val state: LiveData<RoundTripSearchEntity> = _state

    private val _flightSearchState = MutableLiveData(FlightSearchState())
    val flightSearchState: LiveData<FlightSearchState> = _flightSearchState


    init {
        getCachedSearch()
    }



    fun searchFlight() {
        // LiveData gives its latest value to new observers, so isSearchClicked stays true until
        // revertSearch clears it.
        _flightSearchState.value = flightSearchState.value?.copy(
            isSearchClicked = true
        )
    }


    /**
     * Clears the flag set by searchFlight so an observer that receives the retained value does not
     * start the search again.
     */
    fun revertSearch() {
        _flightSearchState.value = flightSearchState.value?.copy(
            isSearchClicked = false
        )
    }

    /**
     * An emission of null inserts a default RoundTripSearchEntity and leaves _state unchanged, so
     * state keeps its previous value until a non-null row arrives.
     */
    private fun getCachedSearch() {
        cachedJob?.cancel()

        cachedJob = roundTripSearchDao.getRoundTripSearchData()
            .onEach { data ->
                if (data != null) {
                    // Keep the in-memory purpose and tag selections when applying the cached search
                    _state.value = data.copy(
                        purposeSelected = state.value?.purposeSelected,
                        tagSelected = state.value?.tagSelected
                    )
                } else {
                    db.roundTripSearchDao.saveRoundTripSearchData(
                        RoundTripSearchEntity()
                    )
                }
            }
            .launchIn(viewModelScope)
    }


    /**
     * Falls back to an empty string when state has no value; the passenger getters below use !!
     * instead.
     */
    val countryFrom: String
        get() = state.value?.countryFrom ?: ""

    val countryTo: String
        get() = state.value?.countryTo ?: ""

    val adultSelected: Int
        get() = state.value!!.adults

    val childSelected: Int
        get() = state.value!!.children

    val infantSelected: Int
        get() = state.value!!.infants

    /**
     * Parses the stored enum name saved by setCabinType, so "BUSINESS" gives "B". valueOf throws
     * IllegalArgumentException for a name that is not a CABINS constant. Any other constant maps
     * to "".
     */
    val cabinSelected: String
        get() = when (Enums.CABINS.valueOf(state.value!!.cabinSelected)) {
            Enums.CABINS.ECONOMY -> "E"
            Enums.CABINS.BUSINESS -> "B"
            Enums.CABINS.FIRST_CLASS -> "F"
            else -> ""
        }


    val isCorporateTravel: Boolean
        get() = state.value!!.isCorporateTravel

    val corpSelected: UserProfile.CorpAccount?
        get() = state.value!!.corpSelected

    val purposeSelected: UserProfile.PurposeType?
        get() = state.value!!.purposeSelected

    val tagSelected: Tag?
        get() = state.value!!.tagSelected

    val breakdownHeightUI: Int
        get() = state.value!!.nBreakdownHeightUI




    /**
     * Like the other DAO setters, this does not touch _state; the change reaches state only
     * through the getCachedSearch collector.
     */
    fun setCountryFrom(countryFrom: String) {
        viewModelScope.launch {
            roundTripSearchDao.setCountryFrom(countryFrom)
        }
    }

    fun setCountryTo(countryTo: String) {
        viewModelScope.launch {
            roundTripSearchDao.setCountryTo(countryTo)
        }
    }

    fun setDepartureDateLong(departureDate: Long) {
        viewModelScope.launch {
            roundTripSearchDao.setDepartureDateLong(departureDate)
        }
    }

    fun setReturnDateLong(returnDate: Long) {
        viewModelScope.launch {
            roundTripSearchDao.setReturnDateLong(returnDate)
        }
    }


    fun setAdultSelected(adultSelected: Int) {
        viewModelScope.launch {
            roundTripSearchDao.setAdultSelected(adultSelected)
        }
    }


    fun setChildSelected(childSelected: Int) {
        viewModelScope.launch {
            roundTripSearchDao.setChildSelected(childSelected)
        }
    }

    fun setInfantSelected(infantSelected: Int) {
        viewModelScope.launch {
            roundTripSearchDao.setInfantSelected(infantSelected)
        }
    }


    /**
     * Stores the constant's name, which cabinSelected later turns back into a constant with
     * valueOf.
     */
    fun setCabinType(cabinType: Enums.CABINS) {
        viewModelScope.launch {
            roundTripSearchDao.setCabinType(cabinType.name)
        }
    }

    fun setCorporateTravel(isCorporateTravel: Boolean) {
        viewModelScope.launch {
            roundTripSearchDao.setCorporateTravel(isCorporateTravel)
        }
    }

    fun setCorpSelected(corpSelected: UserProfile.CorpAccount) {
        viewModelScope.launch {
            roundTripSearchDao.setCorpSelected(corpSelected)
        }
    }

    /**
     * Updated in memory only; getCachedSearch copies this value onto every DAO emission so it is
     * not lost.
     */
    fun setPurposeSelected(purposeSelected: UserProfile.PurposeType?) {
        _state.value = state.value?.copy(
            purposeSelected = purposeSelected
        )
    }

    /**
     * Held in memory the same way as purposeSelected and kept across DAO emissions.
     */
    fun setTagSelected(tag: Tag?) {
        _state.value = state.value?.copy(
            tagSelected = tag
        )
    }

    fun setBreakdownHeightUI(breakdownHeightUI: Int) {
        viewModelScope.launch {
            roundTripSearchDao.setBreakdownHeightUI(breakdownHeightUI)
        }
    }
}
