/*
 * Holds the state for the booking history screen: a paged list of past bookings kept for the
 * ViewModel's lifetime, and a state object with flight and hotel history lists, one loading flag,
 * error types and the selected tab. The UI sends HistoryBookingEvents to onEvent, which either
 * switches the current tab or starts a repository flow. Each Resource that flow emits is merged
 * into the state by copying it. Each kind of load keeps its own Job, so a new request cancels the
 * earlier one of the same kind, while a flight load and a hotel load can run at the same time.
 */
package com.syribex.flyakeed.ui.history_booking

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn

import com.syribex.flyakeed.ApiModels.multi_pricer_models.history_response.hotels_history.HotelBookingHistory
import com.syribex.flyakeed.core.Resource
import com.syribex.flyakeed.data.entities.HistoryBookings
import com.syribex.flyakeed.data.repositories.HistoryBookingsRepository
import com.syribex.flyakeed.ui.history_booking.util.HistoryBookingEvents
import com.syribex.flyakeed.ui.history_booking.util.HistoryBookingsState
import com.syribex.flyakeed.ui.history_booking.util.HotelHistoryTab
import com.syribex.flyakeed.ui.upcomings.Booking
import com.syribex.flyakeed.utils.Logging

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

@HiltViewModel
class HistoryBookingsViewModel @Inject constructor(
    private val repository: HistoryBookingsRepository,

    ) : ViewModel() {
    private val TAG = "HistoryBookings"
    /**
     * cachedIn ties the paging cache to viewModelScope, so the loaded pages are kept across
     * configuration changes and observers that subscribe again do not start a new load.
     */
    val historyBookings: LiveData<PagingData<Booking>> = repository.getAllHistoryBookings().cachedIn(viewModelScope)
    /**
     * Starts from a default HistoryBookingsState, so state.value is not null when onEvent first
     * reads it.
     */
    private val _state = MutableLiveData(HistoryBookingsState())
    val state: LiveData<HistoryBookingsState> = _state

    /**
     * Holds the running flight collection so the next flight request can cancel it, which stops
     * emissions from an older query from overwriting newer results.
     */
    private var getFlightBookingHistoryJob: Job? = null
    private var getHotelBookingHistoryJob: Job? = null


    fun onEvent(event: HistoryBookingEvents) {
        when (event) {
            is HistoryBookingEvents.LoadFlightHistory -> {
                getFlightBookingHistory(event.offset, event.limit, event.sort, event.filter)

            }

            is HistoryBookingEvents.LoadHotelHistory -> {
                getHotelBookingHistory(
                    event.tokenAuth ?: "",
                    event.offset,
                    event.limit,
                    event.sort,
                    event.filter
                )
            }

            is HistoryBookingEvents.LoadFilter -> {

            }

            is HistoryBookingEvents.SwitchToFlightsTab -> {
                // Returns early when the tab is already selected, so observers get no extra
                // emission with the same state.
                if (state.value!!.currentTab is HotelHistoryTab.FlightsTab) return

                _state.value = state.value?.copy(
                    currentTab = HotelHistoryTab.FlightsTab
                )
            }

            is HistoryBookingEvents.SwitchToHotelsTab -> {
                if (state.value!!.currentTab is HotelHistoryTab.HotelsTab) return

                _state.value = state.value?.copy(
                    currentTab = HotelHistoryTab.HotelsTab
                )
            }
        }
    }

    private fun getFlightBookingHistory(offset: String, limit: String, sort: String, filter: String) {
        // Cancels the earlier flight request before starting a new one, so only the latest offset,
        // limit, sort and filter results reach the state.
        getFlightBookingHistoryJob?.cancel()
        getFlightBookingHistoryJob = repository.getFlightBookingHistory(
            offset = offset,
            limit = limit,
            sort = sort,
            filter = filter
        ).onEach { result ->
            when (result) {
                is Resource.Loading -> {
                    // While a load is in progress, the list is replaced with the data the Loading
                    // result carries.
                    _state.value = state.value?.copy(
                        flightsHistoryList = result.data!!,
                        isLoading = true
                    )
                    Logging.d(TAG, "getFlightBookingHistory: Loading")
                }

                is Resource.Success -> {
                    // Each update copies the latest state, so hotel data and the selected tab are
                    // kept. isLoading is a single flag shared by flight and hotel loads, so
                    // whichever load emits last sets it.
                    _state.value = state.value?.copy(
                        isLoading = false,
                        flightsHistoryList = result.data!!
                    )

                    Logging.d(TAG, "getFlightBookingHistory: Success: ${result.data!!}")
                }

                is Resource.Error -> {
                    // On error only the loading flag and the flight error type change, so the
                    // previously shown flight list stays in place.
                    _state.value = state.value?.copy(
                        isLoading = false,
                        flightErrorType = result.errorType
                    )
                    Logging.d(TAG, "getFlightBookingHistory: Error: ${result.message}")
                }
            }

        }.launchIn(viewModelScope)
    }

    private fun getHotelBookingHistory(
        tokenAuth: String,
        offset: String,
        limit: String,
        sort: String,
        filter: String
    ) {
        // Cancels the earlier hotel request independently of the flight job, so switching tabs
        // does not stop the other kind of load.
        getHotelBookingHistoryJob?.cancel()

        getHotelBookingHistoryJob = repository.getHotelBookingHistory(
            offset = offset,
            limit = limit,
            sort = sort,
            filter = filter
        ).onEach { result ->
            when (result) {
                is Resource.Loading -> {
                    _state.value = state.value?.copy(
                        hotelsHistoryList = result.data!!,
                        isLoading = true
                    )
                    Logging.d(TAG, "getHotelBookingHistory: Loading")
                }

                is Resource.Success -> {
                    _state.value = state.value?.copy(
                        isLoading = false,
                        hotelsHistoryList = result.data!!
                    )
                    Logging.d(TAG, "getHotelBookingHistory: Success: ${result.data!!}")
                }

                is Resource.Error -> {
                    // Sets only hotelErrorType, so a hotel failure leaves flightErrorType and both
                    // lists unchanged.
                    _state.value = state.value?.copy(
                        isLoading = false,
                        hotelErrorType = result.errorType
                    )
                    Logging.d(TAG, "getHotelBookingHistory: Error: ${result.message}")

                }
            }
        }.launchIn(viewModelScope)

    }
}
