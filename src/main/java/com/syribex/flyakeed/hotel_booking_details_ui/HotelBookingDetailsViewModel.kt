/*
 * Turns screen requests into a details load and reports its progress to the screen in two ways.
 * onEvent passes fetch requests to getBookingDetails, which collects the use case's stream of
 * Resource states in viewModelScope. Each state emits one-off UiEvents on a shared flow and may
 * update the details held in LiveData. Loading shows the snackbar and shimmer, success hides them
 * and stores the data, and error hides them, shows the last update time if details are held, then
 * shows a message; cancel requests do nothing.
 */
package com.syribex.flyakeed.hotel_booking_details_ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.syribex.flyakeed.core.ErrorType
import com.syribex.flyakeed.core.Resource
import com.syribex.flyakeed.core_ui.UiText
import com.syribex.flyakeed.hotel_booking_details_domain.model.domain.HotelBookingDetails
import com.syribex.flyakeed.hotel_booking_details_ui.util.Logger
import com.syribex.flyakeed.hotel_booking_details_use_cases.GetHotelBookingDetails
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

@HiltViewModel
class HotelBookingDetailsViewModel @Inject constructor(
    private val getBookingDetailsUseCase: GetHotelBookingDetails
) : ViewModel() {

    /**
     * One-off instructions to the screen; the snackbar and shimmer show events are each closed by
     * a hide event in both the success and error branches.
     */
    sealed class UiEvent {
        data class ShowSnackBarLoading(val message: UiText) : UiEvent()
        object HideSnackBarLoading: UiEvent()
        object ShowShimmerLoading: UiEvent()
        object HideShimmerLoading: UiEvent()
        data class ShowSnackBarError(val message: UiText) : UiEvent()
        data class ShowLastTimeUpdatedText(
            val lastUpdated: Long
        ): UiEvent()
    }

    /**
     * Built with no replay, so an event emitted while nothing is collecting is lost; the screen
     * must be collecting before a request is sent.
     */
    private val _uiEventFlow = MutableSharedFlow<UiEvent>()
    val uiEventFlow: SharedFlow<UiEvent> = _uiEventFlow.asSharedFlow()

    /**
     * Keeps the latest details, which the error branch reads for their update time.
     */
    private val _hotelBookingDetailsLiveData = MutableLiveData<HotelBookingDetails>()
    val hotelBookingDetailsLiveData: LiveData<HotelBookingDetails>
        get() = _hotelBookingDetailsLiveData

    fun onEvent(event: HotelBookingDetailsEvents) {
        when(event) {
            is HotelBookingDetailsEvents.GetBookingDetails -> {
                getBookingDetails(event.bookingId)
            }

            is HotelBookingDetailsEvents.CancelBooking -> {
                // Cancelling a booking is not supported
            }
        }
    }

    /**
     * Reads the held value directly, so it is null until some details have been set.
     */
    fun getHotelBookingDetails() : HotelBookingDetails? {
        return hotelBookingDetailsLiveData.value
    }

    /**
     * Each call starts a new collection that runs until the stream ends or the ViewModel is
     * cleared; earlier calls are not cancelled, so repeated requests can interleave updates.
     */
    private fun getBookingDetails (bookingId: String) {
        getBookingDetailsUseCase.execute(bookingId)
            .onEach { resource ->
                when(resource) {
                    is Resource.Loading -> {
                        Logger.print("Loading")
                        _uiEventFlow.emit(
                            UiEvent.ShowSnackBarLoading(
                                UiText.StringResource(R.string.loading_details)
                            )
                        )
                        _uiEventFlow.emit(UiEvent.ShowShimmerLoading)
                        // A loading state may already carry details, which are shown while the
                        // fetch continues; setValue needs the main thread, which viewModelScope's
                        // default dispatcher gives.
                        resource.data?.let {
                            _hotelBookingDetailsLiveData.setValue(it)
                        }
                    }
                    is Resource.Success -> {
                        _uiEventFlow.emit(UiEvent.HideSnackBarLoading)
                        _uiEventFlow.emit(UiEvent.HideShimmerLoading)
                        Logger.print("Success: ${resource.data}")
                        _hotelBookingDetailsLiveData.value = resource.data!!
                    }
                    is Resource.Error -> {
                        Logger.print("Error: ${resource.message} \n ${resource.throwable}")

                        _uiEventFlow.emit(UiEvent.HideSnackBarLoading)
                        _uiEventFlow.emit(UiEvent.HideShimmerLoading)

                        // Only when details were set earlier, by a loading state or a past
                        // success, does the screen get their update time.
                        _hotelBookingDetailsLiveData.value?.let {
                            _uiEventFlow.emit(
                                UiEvent.ShowLastTimeUpdatedText(it.lastUpdated)
                            )
                        }

                        // HTTP errors show a fixed string resource, while any other error shows
                        // the resource's own message.
                        if(resource.errorType is ErrorType.HttpError) {
                            Logger.print("Error ${resource.message} \n ${resource.throwable}\n${resource.errorResponseBody}")
                            _uiEventFlow.emit(
                                UiEvent.ShowSnackBarError(
                                    UiText.StringResource(R.string.unable_to_load_booking_details)
                                )
                            )
                        }
                        else {
                            _uiEventFlow.emit(
                                UiEvent.ShowSnackBarError(
                                    (UiText.DynamicString(
                                        resource.message ?: ""
                                    ))
                                )
                            )
                        }
                    }
                }
            }.launchIn(viewModelScope)
    }
}
