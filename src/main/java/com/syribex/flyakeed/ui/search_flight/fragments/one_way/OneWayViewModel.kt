/*
 * Holds the one-way flight search form and keeps most of its fields in a database row. Each setter
 * writes one column through the DAO inside viewModelScope. The DAO flow is collected from init,
 * and each row it emits is copied into state. Getters therefore see a change only once the row
 * comes back. Purpose and tag are set directly on state and are carried over each new emission.
 * flightSearchState only records whether search was pressed.
 */
package com.syribex.flyakeed.ui.search_flight.fragments.one_way

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.syribex.flyakeed.ApiModels.Tag
import com.syribex.flyakeed.ApiModels.UserProfile
import com.syribex.flyakeed.core.Enums
import com.syribex.flyakeed.data.dao.OneWaySearchDao
import com.syribex.flyakeed.data.db.AppDatabase
import com.syribex.flyakeed.data.entities.OneWaySearchEntity
import com.syribex.flyakeed.ui.search_flight.fragments.round_trip.FlightSearchState

import javax.inject.Inject

import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

class OneWayViewModel @Inject constructor(
    private val db: AppDatabase
) : ViewModel() {

    /**
     * Kept so that a repeat call to getCachedSearch cancels the earlier collection instead of
     * running two side by side.
     */
    private var cachedJob: Job? = null
    private val dao: OneWaySearchDao = db.oneWaySearchDao

    /**
     * Starts non-null and is only ever replaced with copies of non-null entities, which the !!
     * getters below depend on.
     */
    private val _state = MutableLiveData(OneWaySearchEntity())
    val state: LiveData<OneWaySearchEntity>
        get() = _state

    private val _flightSearchState = MutableLiveData(FlightSearchState())
    val flightSearchState: LiveData<FlightSearchState>
        get() = _flightSearchState

    init {
        this.getCachedSearch()
    }

    fun searchFlight() {
        // copy on a null value would give null and leave the flag unset, but this LiveData starts
        // non-null.
        _flightSearchState.apply {
            value = value?.copy(isSearchClicked = true)
        }
    }

    fun revertSearch() {
        _flightSearchState.apply {
            value = value?.copy(isSearchClicked = false)
        }
    }

    /**
     * Collected on viewModelScope, whose main dispatcher allows LiveData.value to be assigned
     * directly inside onEach.
     */
    private fun getCachedSearch() {
        cachedJob?.cancel()
        cachedJob = dao.getOneWaySearchData()
            .onEach { entity ->

                entity?.let {

                    // Purpose and tag live only in memory, so keep the current ones
                    this._state.value = it.copy(
                        purposeSelected = this.state.value?.purposeSelected,
                        tagSelected = this.state.value?.tagSelected
                    )

                } ?: run {
                    // When no row is stored yet, a default entity is saved so that a row exists
                    // for the setters' column writes.
                    db.oneWaySearchDao.saveOneWaySearchData(OneWaySearchEntity())
                }

            }.launchIn(viewModelScope)
    }

    fun setCountryFrom(countryFrom: String) {
        // Like every DAO setter here, this leaves _state alone. The new value reaches state only
        // when the flow emits the changed row, so reading countryFrom right afterwards can still
        // return the old value.
        viewModelScope.launch {
            dao.setCountryFrom(countryFrom)
        }
    }

    fun setCountryTo(countryTo: String) {
        viewModelScope.launch {
            dao.setCountryTo(countryTo)
        }
    }

    fun setDepartureDateLong(departureDate: Long) {
        viewModelScope.launch {
            dao.setDepartureDateLong(departureDate)
        }
    }

    fun setReturnDateLong(returnDate: Long) {
        viewModelScope.launch {
            dao.setReturnDateLong(returnDate)
        }
    }

    fun setAdultSelected(value: Int) {
        viewModelScope.launch {
            dao.setAdultSelected(value)
        }
    }

    fun setChildSelected(value: Int) {
        viewModelScope.launch {
            dao.setChildSelected(value)
        }
    }

    fun setInfantSelected(value: Int) {
        viewModelScope.launch {
            dao.setInfantSelected(value)
        }
    }

    fun setCabinType(cabinType: Enums.CABINS) {
        viewModelScope.launch {
            // Stores the constant's name, which cabinSelected later parses back with valueOf.
            dao.setCabinType(cabinType.name)
        }
    }

    fun setCorporateTravel(isCorporateTravel: Boolean) {
        viewModelScope.launch {
            dao.setCorporateTravel(isCorporateTravel)
        }
    }

    fun setCorpSelected(corpSelected: UserProfile.CorpAccount) {
        viewModelScope.launch {
            dao.setCorpSelected(corpSelected)
        }
    }

    fun setPurposeSelected(purposeSelected: UserProfile.PurposeType?) {
        // Kept only in memory, and getCachedSearch copies it onto each newly emitted row.
        _state.value = state.value?.copy(purposeSelected = purposeSelected)
    }

    fun setTagSelected(tag: Tag?) {
        _state.value = state.value?.copy(tagSelected = tag)
    }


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
     * Goes through the DAO like the form fields, so breakdownHeightUI changes only after the next
     * emitted row.
     */
    fun setBreakdownHeightUI(value: Int) {
        viewModelScope.launch {
            dao.setBreakdownHeightUI(value)
        }
    }
}
