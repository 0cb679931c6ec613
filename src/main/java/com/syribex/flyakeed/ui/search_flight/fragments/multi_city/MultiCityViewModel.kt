/*
 * Holds the form state for a multi-city flight search and mirrors one stored search record from
 * the database into LiveData. At construction it starts collecting the DAO's stream, and every
 * emission replaces the in-memory state. Most setters only write to the DAO in a coroutine, so the
 * getters show a new value only after the stream emits again. Purpose and tag are the exception:
 * they live only in memory and are written straight into the LiveData.
 */
package com.syribex.flyakeed.ui.search_flight.fragments.multi_city

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.syribex.flyakeed.ApiModels.Tag
import com.syribex.flyakeed.ApiModels.UserProfile
import com.syribex.flyakeed.core.Enums
import com.syribex.flyakeed.data.db.AppDatabase
import com.syribex.flyakeed.data.entities.multi_city.FlightLeg
import com.syribex.flyakeed.data.entities.multi_city.MultiCitySearchEntity
import com.syribex.flyakeed.ui.search_flight.fragments.round_trip.FlightSearchState

import javax.inject.Inject

import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

class MultiCityViewModel @Inject constructor(private val db: AppDatabase) : ViewModel() {

        private val dao = db.multiCitySearchDao

        private val _state = MutableLiveData(MultiCitySearchEntity())
        val state: LiveData<MultiCitySearchEntity> = _state

        /**
         * Only the isSearchClicked flag is changed here, by searchFlight and revertSearch, so
         * observers can react to a search request and then clear it.
         */
        private val _flightSearchState = MutableLiveData(FlightSearchState())
        val flightSearchState: LiveData<FlightSearchState> = _flightSearchState

        fun searchFlight() {
            _flightSearchState.value = flightSearchState.value?.copy(isSearchClicked = true)
        }

        fun revertSearch() {
            _flightSearchState.value = flightSearchState.value?.copy(isSearchClicked = false)
        }

        private var cachedJob: Job? = null

        init {
            getCachedSearch()
        }

        private fun getCachedSearch() {
            // Cancelling the previous collection keeps a single collector writing _state, so two
            // jobs cannot race to overwrite it.
            cachedJob?.cancel()
            cachedJob = dao.getMultiCitySearchData()
                .onEach { cachedSearch ->
                    // Purpose and tag are only kept in memory, so carry the current ones over
                    cachedSearch?.let {
                        // If the DAO emits null, a default entity is saved instead and _state
                        // keeps its previous value until a record arrives.
                        _state.value = cachedSearch.copy(purposeSelected = state.value?.purposeSelected, tagSelected = state.value?.tagSelected)
                    } ?: db.multiCitySearchDao.saveMultiCitySearchData(MultiCitySearchEntity())
                }
                .launchIn(viewModelScope)
        }

        /**
         * These getters use !!, which relies on _state never being set to null; it starts from a
         * default entity and is replaced only with non-null records.
         */
        val flightLegList get() = state.value!!.flightLegList
        fun setFlightList(flightLegList: List<FlightLeg>) {
            viewModelScope.launch {
                dao.setFlightLegList(flightLegList)
            }
        }


        val adultSelected get() = state.value!!.adults
        val childSelected get() = state.value!!.children
        val infantSelected get() = state.value!!.infants

        /**
         * Like the other DAO-backed setters, this launches a write and returns at once, so reading
         * adultSelected immediately afterwards can still give the old count.
         */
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

        /**
         * valueOf throws IllegalArgumentException when the stored name matches no CABINS constant.
         * Stored "FIRST_CLASS" gives "F", and any constant without a branch gives "".
         */
        val cabinSelected get() = when (Enums.CABINS.valueOf(state.value!!.cabinSelected)) {
                Enums.CABINS.ECONOMY -> "E"
                Enums.CABINS.BUSINESS -> "B"
                Enums.CABINS.FIRST_CLASS -> "F"
                else -> ""
            }

        fun setCabinType(cabinType: Enums.CABINS) {
            viewModelScope.launch {
                dao.setCabinType(cabinType.name)
            }
        }

        fun setCorporateTravel(isCorporateTravel: Boolean) {
            viewModelScope.launch {
                dao.setCorporateTravel(isCorporateTravel)
            }
        }
        fun isCorporateTravel() = state.value!!.isCorporateTravel

        fun setCorpSelected(corpSelected: UserProfile.CorpAccount) {
            viewModelScope.launch {
                dao.setCorpSelected(corpSelected)
            }
        }
        val corpSelected get() = state.value!!.corpSelected


        /**
         * Purpose and tag bypass the DAO. They survive later database emissions only because the
         * copy in getCachedSearch carries them forward.
         */
        fun setPurposeSelected(purposeSelected: UserProfile.PurposeType?) {
            _state.value = state.value?.copy(purposeSelected = purposeSelected)
        }

        val purposeSelected get() = state.value!!.purposeSelected

        fun setTagSelected(tag: Tag?) {
            _state.value = state.value?.copy(tagSelected = tag)
        }
        val tagSelected get() = state.value!!.tagSelected

        val breakdownHeightUI get() = state.value!!.nBreakdownHeightUI
        fun setBreakdownHeightUI(value: Int) {
            viewModelScope.launch {
                dao.setBreakdownHeightUI(value)
            }
        }

    }
