/*
 * Exposes two server calls for the hotel booking summary screen as LiveData: a cancellation policy
 * lookup and a corporate hotel booking. Each public method passes its arguments by name to the
 * repository and collects the returned flow in viewModelScope. Each emitted Resource becomes a new
 * state object that is posted to the matching LiveData. The two operations each have their own Job
 * and their own state holder, so they can run side by side without overwriting each other's state.
 */
package com.syribex.flyakeed.ui.hotel_booking_summary

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.syribex.flyakeed.core.Resource
import com.syribex.flyakeed.data.repositories.HotelBookingSummaryRepository
import com.syribex.flyakeed.utils.Logging

import javax.inject.Inject

import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * The repository is the only collaborator; all mutable state lives in the two LiveData holders and
 * the two Job fields below.
 */
class HotelBookingSummaryViewModel @Inject constructor(
    private val repository: HotelBookingSummaryRepository
) : ViewModel() {

    private val TAG = "HotelBookSummaryVM"

    /**
     * Handle of the collection started by the most recent getCancellationPolicy call; it stays
     * null until the first call.
     */
    private var cancellationPolicyJob: Job? = null

    /**
     * Starts with a default state so observers get a value before any request. Only this class
     * writes it; the public property exposes it as read-only LiveData.
     */
    private val _cancellationPolicyState =
        MutableLiveData(HotelBookSummaryCancellationPolicyState())
    val cancellationPolicyState : LiveData<HotelBookSummaryCancellationPolicyState> = _cancellationPolicyState

    /**
     * Every argument except code defaults to null and is forwarded unchanged. The call returns at
     * once, and results arrive later through cancellationPolicyState.
     */
    fun getCancellationPolicy(
        code: String?,
        city_name: String? = null,
        country_name: String? = null,
        corp_id: String? = null,
        purpose_of_travel_id: String? = null,
        request_date: String? = null,
        checkin: String? = null,
        checkout: String? = null,
        room_price:String?=null,
        guestId: List<String>? = null) {
        // Only the latest request is kept; an earlier one still running is dropped.
        cancellationPolicyJob?.cancel()

        // launchIn returns the Job without waiting for the flow, so storing it lets the next call
        // cancel this collection. Because it runs in viewModelScope, it also stops when the
        // ViewModel is cleared.
        cancellationPolicyJob = repository
            .getCancellationPolicy(
                code = code,
                city_name = city_name,
                country_name = country_name,
                corp_id = corp_id,
                purpose_of_travel_id=purpose_of_travel_id,
                request_date = request_date,
                checkin = checkin,
                checkout = checkout,
                room_price = room_price ,
                guestId = guestId
            )
            .onEach {
                // Each branch builds a whole new state with one field set and the rest at their
                // defaults. A loading state is therefore fully replaced once data or an error
                // arrives, rather than merged with it.
                when (it) {
                    is Resource.Success -> {
                        _cancellationPolicyState.value = HotelBookSummaryCancellationPolicyState(data = it.data)
                        Logging.d(TAG, "getCancellationPolicy: Success: ${it.data?.data}")
                    }
                    is Resource.Error -> {
                        _cancellationPolicyState.value = HotelBookSummaryCancellationPolicyState(errorType = it.errorType)
                        Logging.d(TAG, "getCancellationPolicy: Error: ${it.message}")
                    }
                    is Resource.Loading -> {
                        Logging.d(TAG, "getCancellationPolicy: Loading")
                        _cancellationPolicyState.value = HotelBookSummaryCancellationPolicyState(isLoading = true)
                    }
                }


            }.launchIn(viewModelScope)

    }

    /**
     * Works the same way as the cancellation policy state but is a separate holder, so booking
     * updates never touch the policy state.
     */
    private val _bookHotelState =
        MutableLiveData(HotelBookingSummaryBookHotelState())
    val bookHotelState: LiveData<HotelBookingSummaryBookHotelState> = _bookHotelState
    private  var bookingJob: Job ?=null
    /**
     * Unlike getCancellationPolicy, this method has no default arguments and takes guestid and
     * mobile_number as non-null, so callers must supply every field.
     */
    fun bookHotelCorporate( booking_interface: String?,
                            first_name: String?,
                            last_name: String?,
                            code: String?,
                            guestid: List<String>,
                            payment_method: String?,
                            supplierid: String?,
                            cityName: String?,
                            cityId: String?,
                            countryName: String?,
                            employee_note: String?,
                            corp_id: String?,
                            purpose_of_travel_id: String?,
                            purpose_of_travel_name: String?,
                            mobile_number: String
                            ){
        // Cancelling the earlier collection means only the latest booking call's emissions reach
        // bookHotelState.
        bookingJob?.cancel()
        bookingJob = repository
            .bookHotelCorporate(
                booking_interface = booking_interface ,
                first_name=first_name ,
                last_name=last_name ,
                code=code,
                guestid= guestid,
                payment_method = payment_method,
                supplierid= supplierid ,
                cityName=cityName,
                cityId=cityId,
                countryName=countryName,
                employee_note=employee_note,
                corp_id=corp_id ,
                purpose_of_travel_id=purpose_of_travel_id,
                purpose_of_travel_name=purpose_of_travel_name,
                mobile_number =mobile_number  )
            .onEach {
                when (it) {
                    is Resource.Success -> {
                        _bookHotelState.value = HotelBookingSummaryBookHotelState(data = it.data)
                        Logging.d(TAG, "bookHotelCorporate: Success: ${it.data?.data}")
                    }
                    is Resource.Error -> {
                        _bookHotelState.value = HotelBookingSummaryBookHotelState(errorType = it.errorType)
                        Logging.d(TAG, "bookHotelCorporate: Error: ${it.message}")
                    }
                    is Resource.Loading -> {
                        Logging.d(TAG, "bookHotelCorporate: Loading")
                        _bookHotelState.value = HotelBookingSummaryBookHotelState(isLoading = true)
                    }
                }


            }.launchIn(viewModelScope)

    }

}
