/*
 * Holds the flight search screen's state as LiveData and stores country search data.
 * getUserProfile collects the repository's Resource flow in viewModelScope and turns each Loading,
 * Success or Error into a copy of the one SearchFlightState in _state. Country search data is
 * written through the database's DAO in a viewModelScope coroutine and read back on the IO
 * dispatcher by a suspend call.
 */
package com.syribex.flyakeed.ui.search_flight

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.syribex.flyakeed.ApiModels.UserProfile
import com.syribex.flyakeed.core.Resource
import com.syribex.flyakeed.data.dao.CountrySearchDao
import com.syribex.flyakeed.data.db.AppDatabase
import com.syribex.flyakeed.data.entities.CountrySearchData
import com.syribex.flyakeed.data.repositories.SearchFlightRepository

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class SearchFlightViewModel @Inject constructor(private val repository: SearchFlightRepository, private val db: AppDatabase) :
    ViewModel() {
    private val dao: CountrySearchDao
    /**
     * Starts from the default state so the copy calls in getUserProfile always have a value to
     * copy from.
     */
    private val _state: MutableLiveData<SearchFlightState> = MutableLiveData(SearchFlightState())
    /**
     * Observers get this read-only view, and only this class writes to _state.
     */
    val state: LiveData<SearchFlightState> = _state

    init {
        dao = db.countrySearchDao
    }

    fun getUserProfile(lang: String) {
        repository.getUserProfile("", lang)
            .onEach { resource ->
                when (resource) {
                    is Resource.Loading -> {
                        _state.value = _state.value?.copy(isLoading = true, userProfile = _state.value!!.userProfile)
                    }
                    is Resource.Success -> {
                        // Success clears the loading flag, sets the profile from the resource data
                        // and leaves error unchanged.
                        _state.value =
                            _state.value?.copy(
                                isLoading = false,
                                userProfile = resource.data as UserProfile?
                            )
                    }
                    is Resource.Error -> {
                        // Error clears the loading flag and keeps the last profile. A null message
                        // becomes an empty string.
                        _state.value =
                            _state.value?.copy(
                                isLoading = false,
                                error = resource.message ?: ""
                            )
                    }
                }
            }.launchIn(viewModelScope)
    }
    fun saveCountrySearchData(countrySearchData: CountrySearchData) {
        // Tied to viewModelScope, so the write is cancelled if the ViewModel is cleared first.
        viewModelScope.launch {
            dao.saveCountrySearchData(countrySearchData)
        }
    }
    /**
     * Must be called from a coroutine. The read runs on Dispatchers.IO and returns the DAO's
     * result.
     */
    suspend fun getCountrySearchData() : CountrySearchData =
        withContext(Dispatchers.IO) {
            dao.getCountrySearchData()
        }
}
