/*
 * Turns booking-screen events into use-case calls and sends their results to the screen in two
 * ways: one-time UiEvents through a SharedFlow, and lasting state through LiveData. onEvent sends
 * each event to a private handler. Each handler collects a Flow of Resource in viewModelScope and
 * maps Loading, Error and Success to snackbar or dialog events and LiveData writes. The
 * booking-details LiveData is shared state: the error branch of the details fetch reads it back to
 * report when the data was last updated, and getFlightBookingDetails() exposes it directly.
 */
package com.syribex.flyakeed.flight_booking_details_ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.syribex.flyakeed.core.ErrorType
import com.syribex.flyakeed.core.Resource
import com.syribex.flyakeed.core_ui.UiText
import com.syribex.flyakeed.flight_booking_details_domain.model.domain.flight_booking_details.FlightBookingDetails
import com.syribex.flyakeed.flight_booking_details_domain.model.domain.ticket_information.TicketInformation
import com.syribex.flyakeed.flight_booking_details_ui.util.Logger
import com.syribex.flyakeed.flight_booking_details_use_cases.CancelCorporateBookingRequest
import com.syribex.flyakeed.flight_booking_details_use_cases.CancelPaidBooking
import com.syribex.flyakeed.flight_booking_details_use_cases.GetFlightBookingDetails
import com.syribex.flyakeed.flight_booking_details_use_cases.GetTicketInformation
import com.syribex.flyakeed.upload_attachment_domain.model.AttachmentDownloadData
import com.syribex.flyakeed.upload_attachment_domain.model.CorpBookingAttachment
import com.syribex.flyakeed.upload_attachment_use_case.DownloadAttachment
import com.syribex.flyakeed.upload_attachment_use_case.GetAttachments
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * Each injected use case is reached only through onEvent's private handlers. Each call to one
 * returns a Flow that the handler collects until the ViewModel is cleared.
 */
class FlightBookingDetailsViewModel @Inject constructor(
    private val getFlightBookingDetails: GetFlightBookingDetails,
    private val cancelPaidBooking: CancelPaidBooking,
    private val getTicketInformation: GetTicketInformation,
    private val cancelCorporateBookingRequest: CancelCorporateBookingRequest,
    private val getAttachments: GetAttachments,
    private val downloadAttachment: DownloadAttachment,


    ) : ViewModel() {


    /**
     * Created with default arguments, so there is no replay and no buffer. emit suspends the
     * collecting onEach until every current subscriber has taken the event. Events emitted while
     * nothing subscribes are dropped and are not delivered to a later collector.
     */
    private val _uiEventFlow = MutableSharedFlow<UiEvent>()
    val uiEventFlow: SharedFlow<UiEvent> = _uiEventFlow.asSharedFlow()

    /**
     * Holds the latest booking details from either Loading or Success. The Error branch and
     * getFlightBookingDetails() read this value back.
     */
    private val _flightBookingDetailsLiveData = MutableLiveData<FlightBookingDetails>()
    val flightBookingDetailsLiveData: LiveData<FlightBookingDetails> =
        _flightBookingDetailsLiveData

    /**
     * Kept apart from the details LiveData, so a cancellation result never overwrites the details
     * already shown.
     */
    private val _cancelPaidBookingLiveData = MutableLiveData<FlightBookingDetails>()
    val cancelPaidBookingLiveData: LiveData<FlightBookingDetails> = _cancelPaidBookingLiveData

    private val _ticketInformationLiveData = MutableLiveData<TicketInformation>()
    val ticketInformationLiveData: LiveData<TicketInformation> = _ticketInformationLiveData

    /**
     * Starts as an empty list, so observers get a non-null list before any fetch. A failed fetch
     * leaves it unchanged.
     */
    private val _corpAttachmentsLiveData =
        MutableLiveData<List<CorpBookingAttachment>>(emptyList())
    val corpAttachmentsLiveData: LiveData<List<CorpBookingAttachment>> =
        _corpAttachmentsLiveData

    /**
     * Has no initial value, so observers see nothing until a download succeeds.
     * clearAttachmentDownloadLiveData resets it to null.
     */
    private val _attachmentDownloadDataLiveData =
        MutableLiveData<AttachmentDownloadData>()
    val attachmentDownloadDataLiveData: LiveData<AttachmentDownloadData> =
        _attachmentDownloadDataLiveData


    /**
     * Each call starts a new, independent collection in viewModelScope, and nothing cancels an
     * earlier one. If the same event fires twice, two flows run and their emissions can interleave
     * on the same LiveData and event flow.
     */
    fun onEvent(event: FlightBookingDetailsEvents) {
        Logger.print("onEvent() -> $event")
        when (event) {


            is FlightBookingDetailsEvents.GetFlightBookingDetails -> {

                getBookingDetails(
                    event.bookingId,
                    event.hotelVersion
                )
            }

            is FlightBookingDetailsEvents.CancelPaidBooking -> {
                cancelPaidBooking(event.bookingId)
            }

            is FlightBookingDetailsEvents.GetTicketInformation -> {
                getTicketInformation(
                    event.language,
                    event.bookingId
                )
            }

            is FlightBookingDetailsEvents.CancelCorporateBookingRequest -> {
                cancelCorporateBookingRequest(event.bookingId)
            }

            is FlightBookingDetailsEvents.GetAttachments -> {
                getAttachments(event.tokenAuth, event.bookingId)
            }

            is FlightBookingDetailsEvents.GetAttachmentDownloadData -> {
                getAttachmentDownloadData(
                    event.tokenAuth,
                    event.bookingId,
                    event.s3Reference
                )
            }

        }
    }

    /**
     * Loading shows a snackbar, and may also publish data. Error hides the snackbar, shows a
     * last-updated time if any details are held, then shows the error. Success hides the snackbar
     * and replaces the details.
     */
    private fun getBookingDetails(
        bookingId: String,
        hotelVersion: String
    ) {
        getFlightBookingDetails.execute(
            bookingId,
            hotelVersion
        ).onEach { result ->
            when (result) {
                is Resource.Loading -> {
                    Logger.print("Loading")

                    _uiEventFlow.emit(
                        UiEvent.ShowSnackBarLoading(
                            UiText.StringResource(R.string.loading_details)
                        )
                    )


                    // A Loading result that carries data is published at once, so the screen can
                    // fill in while the loading snackbar is still visible.
                    result.data?.let {
                        _flightBookingDetailsLiveData.value = it
                    }

                }
                is Resource.Error -> {
                    Logger.print("Error: ${result.message} \n ${result.throwable}")

                    _uiEventFlow.emit(
                        UiEvent.HideSnackBarLoading
                    )

                    // The timestamp is sent only when an earlier Loading or Success has stored
                    // details. This tells the user the data on screen may be out of date. The !!
                    // below relies on this null check.
                    if (_flightBookingDetailsLiveData.value != null)
                        _uiEventFlow.emit(
                            UiEvent.ShowLastTimeUpdatedText(
                                lastUpdated = _flightBookingDetailsLiveData.value!!.lastUpdated
                            )
                        )


                    // HTTP errors show a fixed string resource. Any other error type shows
                    // result.message, and a null message becomes an empty DynamicString.
                    if (result.errorType is ErrorType.HttpError) {
                        Logger.print("Error ${result.message} \n ${result.throwable}\n${result.errorResponseBody}")
                        _uiEventFlow.emit(
                            UiEvent.ShowSnackBarError(
                                UiText.StringResource(R.string.unable_to_load_booking_details)
                            )
                        )
                    } else {
                        _uiEventFlow.emit(
                            UiEvent.ShowSnackBarError(
                                UiText.DynamicString(result.message ?: "")
                            )
                        )
                    }

                }
                is Resource.Success -> {

                    _uiEventFlow.emit(
                        UiEvent.HideSnackBarLoading
                    )

                    // The !! throws if a Success arrives with null data. That exception would end
                    // this collection inside viewModelScope.
                    _flightBookingDetailsLiveData.value = result.data!!

                    Logger.print("Success: ${result.data}")

                }
            }
        }.launchIn(viewModelScope)
    }

    /**
     * Same Loading, Error and Success mapping as the details fetch, but without the last-updated
     * step. Success shows a confirmation message and writes to the separate cancellation LiveData.
     */
    private fun cancelPaidBooking(bookingId: String) {
        cancelPaidBooking.execute(bookingId)
            .onEach { result ->
                when (result) {
                    is Resource.Loading -> {

                        _uiEventFlow.emit(
                            UiEvent.ShowSnackBarLoading(
                                UiText.StringResource(R.string.please_wait)
                            )
                        )


                    }
                    is Resource.Error -> {

                        _uiEventFlow.emit(
                            UiEvent.HideSnackBarLoading
                        )

                        _uiEventFlow.emit(
                            UiEvent.ShowSnackBarError(
                                UiText.DynamicString(result.message ?: "")
                            )
                        )


                    }
                    is Resource.Success -> {

                        _uiEventFlow.emit(
                            UiEvent.HideSnackBarLoading
                        )


                        _uiEventFlow.emit(
                            UiEvent.ShowSnackBarSuccess(
                                UiText.StringResource(R.string.your_request_to_cancel_msg)
                            )
                        )

                        // The same !! rule applies: a Success with null data throws here, after
                        // the success snackbar has already been emitted.
                        _cancelPaidBookingLiveData.value = result.data!!

                    }
                }
            }.launchIn(viewModelScope)
    }


    /**
     * Loading and Error are ignored. A failure emits no UI event and leaves the previous ticket
     * information in place.
     */
    private fun getTicketInformation(
        language: String,
        bookingId: String
    ) {
        getTicketInformation.execute(language, bookingId)
            .onEach { result ->
                when (result) {
                    is Resource.Loading -> {


                    }

                    is Resource.Error -> {


                    }
                    is Resource.Success -> {
                        _ticketInformationLiveData.value = result.data!!
                    }
                }
            }.launchIn(viewModelScope)
    }

    /**
     * Uses a loading dialog instead of a snackbar. Both Success and Error hide the dialog before
     * emitting their next event, so the dialog never stays open after a result arrives.
     */
    private fun cancelCorporateBookingRequest(bookingId: String) {
        cancelCorporateBookingRequest.execute(bookingId)
            .onEach { result ->
                when (result) {
                    is Resource.Loading -> {
                        Logger.print("Loading")

                        _uiEventFlow.emit(
                            UiEvent.ShowCorporateCancellationLoadingDialog
                        )


                    }
                    is Resource.Success -> {
                        Logger.print("Success")

                        _uiEventFlow.emit(
                            UiEvent.HideCorporateCancellationLoadingDialog
                        )

                        _uiEventFlow.emit(
                            UiEvent.ShowCorporateCancellationSuccessDialog
                        )


                    }
                    is Resource.Error -> {
                        Logger.print("Error: ${result.message} \n ${result.throwable}")

                        _uiEventFlow.emit(
                            UiEvent.HideCorporateCancellationLoadingDialog
                        )

                        _uiEventFlow.emit(
                            UiEvent.ShowSnackBarError(
                                UiText.DynamicString(result.message ?: "")
                            )
                        )
                    }
                }
            }.launchIn(viewModelScope)
    }


    /**
     * Reads the current value synchronously. It returns null until a Loading with data or a
     * Success has stored details.
     */
    fun getFlightBookingDetails(): FlightBookingDetails? {
        return _flightBookingDetailsLiveData.value
    }

    /**
     * Returns null until a ticket-information Success has arrived, and keeps the old value after a
     * later failure.
     */
    fun getTicketInformation(): TicketInformation? {
        return _ticketInformationLiveData.value
    }

    /**
     * Errors are ignored, so the list keeps its previous value, which is empty at first. Success
     * stores result.data without !!, so a null list can replace the empty one.
     */
    private fun getAttachments(tokenAuth: String, bookingId: String) {
        getAttachments.execute(
            tokenAuth,
            bookingId
        ).onEach { result ->
            when (result) {
                is Resource.Loading -> {

                }

                is Resource.Error -> {


                }
                is Resource.Success -> {
                    _corpAttachmentsLiveData.value = result.data
                }
            }
        }.launchIn(viewModelScope)
    }

    /**
     * Same snackbar pattern as the other handlers. The loading text is a DynamicString rather than
     * a string resource, and the result goes to the download LiveData.
     */
    private fun getAttachmentDownloadData(
        tokenAuth: String,
        bookingId: String,
        s3Reference: String
    ) {
        downloadAttachment.execute(tokenAuth, bookingId, s3Reference)
            .onEach { result ->
                when (result) {
                    is Resource.Loading -> {
                        Logger.print("GetAttachmentDownloadData Loading")

                        _uiEventFlow.emit(
                            UiEvent.ShowSnackBarLoading(
                                UiText.DynamicString("Downloading file")
                            )
                        )

                    }

                    is Resource.Error -> {
                        Logger.print("GetAttachmentDownloadData Error")


                        _uiEventFlow.emit(
                            UiEvent.HideSnackBarLoading
                        )

                        _uiEventFlow.emit(
                            UiEvent.ShowSnackBarError(
                                UiText.DynamicString(result.message ?: "")
                            )
                        )


                    }
                    is Resource.Success -> {
                        Logger.print("GetAttachmentDownloadData Success")


                        // Like the other handlers, Success hides the loading snackbar first.
                        _uiEventFlow.emit(
                            UiEvent.HideSnackBarLoading
                        )

                        // There is no !! here, so a Success with null data stores null rather than
                        // throwing.
                        _attachmentDownloadDataLiveData.value = result.data


                    }
                }
            }.launchIn(viewModelScope)
    }

    /**
     * Observers are notified of this null like any other value, so they must skip it when they
     * react to new download data.
     */
    fun clearAttachmentDownloadLiveData() {
        _attachmentDownloadDataLiveData.value = null
    }


    /**
     * One-time instructions to the screen, delivered through uiEventFlow. Each Show event that a
     * handler emits is later matched by its Hide event in that handler's result branches.
     * ShowLastTimeUpdatedText carries the lastUpdated value read from the stored booking details.
     */
    sealed class UiEvent {
        data class ShowSnackBarLoading(val message: UiText) : UiEvent()
        object HideSnackBarLoading : UiEvent()
        object ShowShimmerLoading : UiEvent()
        object HideShimmerLoading : UiEvent()
        data class ShowSnackBarError(val message: UiText) : UiEvent()
        data class ShowLastTimeUpdatedText(val lastUpdated: Long) : UiEvent()
        data class ShowSnackBarSuccess(val message: UiText) : UiEvent()
        object ShowCorporateCancellationSuccessDialog : UiEvent()
        object ShowCorporateCancellationLoadingDialog : UiEvent()
        object HideCorporateCancellationLoadingDialog : UiEvent()

    }


}
