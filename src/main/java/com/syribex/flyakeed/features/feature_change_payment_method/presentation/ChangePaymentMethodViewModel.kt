/*
 * Runs the change-payment-method screen: the UI sends ChangePaymentMethodEvents to onEvent, which
 * starts one use-case Flow of Resource values per request and collects it in viewModelScope. Each
 * Loading, Success or Error value becomes one-shot UiEvents on a SharedFlow for snackbars and
 * dialogs, plus a new value in one of several LiveData fields the screen observes. The selected
 * PaymentMethod is plain LiveData state, starting as CreditCard and changed through
 * setPaymentMethod. Requests that show a loading snackbar on Loading emit HideSnackBarLoading on
 * both Success and Error, so the UI can close the indicator on either outcome.
 */
package com.syribex.flyakeed.features.feature_change_payment_method.presentation

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.google.gson.JsonSyntaxException
import com.syribex.flyakeed.ApiModels.Banks
import com.syribex.flyakeed.ApiModels.BookingResponse
import com.syribex.flyakeed.ApiModels.UserProfile
import com.syribex.flyakeed.R
import com.syribex.flyakeed.core.ErrorType
import com.syribex.flyakeed.core.Resource
import com.syribex.flyakeed.core_ui.UiText
import com.syribex.flyakeed.features.feature_change_payment_method.data.remote.model.GetAvailablePaymentMethodsResponse
import com.syribex.flyakeed.features.feature_change_payment_method.domain.model.ChangePaymentErrorTypes
import com.syribex.flyakeed.features.feature_change_payment_method.domain.model.ChangePaymentMethodData
import com.syribex.flyakeed.features.feature_change_payment_method.domain.model.ChangeRequestPaymentData
import com.syribex.flyakeed.features.feature_change_payment_method.domain.model.PaymentMethod
import com.syribex.flyakeed.features.feature_change_payment_method.domain.use_case.ChangePaymentMethodUseCases

import javax.inject.Inject

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

import org.json.JSONException
import org.json.JSONObject

/**
 * Receives all use cases through constructor injection. Every Flow is launched in viewModelScope,
 * so collection is cancelled when the ViewModel is cleared.
 */
class ChangePaymentMethodViewModel @Inject constructor(
    private val useCases: ChangePaymentMethodUseCases
): ViewModel() {

    private val TAG = ChangePaymentMethodViewModel::class.java.simpleName

    // UiEvents
    sealed class UiEvent {
        data class ShowSnackBarLoading(val message: UiText): UiEvent()
        data class ShowSnackBarError(val message: UiText): UiEvent()
        data class ShowGenericDialog(val title: UiText, val message: UiText): UiEvent()
        /**
         * Closes a snackbar opened by ShowSnackBarLoading. Success and error branches emit it, and
         * checkAvailablePaymentMethods emits it too even though it never shows one.
         */
        object HideSnackBarLoading: UiEvent()
        /**
         * Shown and hidden only by getTicketDetails, which uses this dialog pair instead of the
         * loading snackbar.
         */
        object DisplayProgressIssuingTicketDialog : UiEvent()
        object HideProgressIssuingTicketDialog : UiEvent()
        object DisplayTicketFailedDialog : UiEvent()
    }

    /**
     * The SharedFlow has no replay and no buffer. An event emitted while no collector is active is
     * lost, and while one is active emit suspends until that collector has taken the event.
     */
    private val _uiEventFlow = MutableSharedFlow<UiEvent>()
    val uiEventFlow: SharedFlow<UiEvent> = _uiEventFlow.asSharedFlow()

    /**
     * Seeded with CreditCard, and setPaymentMethod only accepts non-null values, so the value is
     * never null here.
     */
    private val _paymentMethodState = MutableLiveData<PaymentMethod>(PaymentMethod.CreditCard)
    val paymentMethodState: LiveData<PaymentMethod> = _paymentMethodState

    /**
     * Starts as null until the first successful check, so observers get null before any result
     * arrives. The banks, profile and ticket-details LiveData below work the same way.
     */
    private val _checkAvailablePaymentMethodsLiveData = MutableLiveData<GetAvailablePaymentMethodsResponse>(null)
    val checkAvailablePaymentMethodsLiveData: LiveData<GetAvailablePaymentMethodsResponse> = _checkAvailablePaymentMethodsLiveData

    private val _getBanksLiveData = MutableLiveData<Banks>(null)
    val getBanksLiveData: LiveData<Banks> = _getBanksLiveData

    private val _getUserProfileLiveData = MutableLiveData<UserProfile>(null)
    val getUserProfileLiveData: LiveData<UserProfile> = _getUserProfileLiveData

    /**
     * Starts from a default ChangePaymentMethodData. Success stores a new instance holding only
     * the response, and non-unknown errors store the use case's data unchanged, so observers read
     * its error type to tell the two apart.
     */
    private val _changePaymentLiveData = MutableLiveData<ChangePaymentMethodData>(ChangePaymentMethodData())
    val changePaymentLiveData: LiveData<ChangePaymentMethodData> = _changePaymentLiveData

    private val _changeRequestPaymentLivedata = MutableLiveData<ChangeRequestPaymentData>(ChangeRequestPaymentData())
    val changeRequestPaymentLivedata: LiveData<ChangeRequestPaymentData> = _changeRequestPaymentLivedata

    private val _getTicketDetailsLiveData = MutableLiveData<BookingResponse>(null)
    val getTicketDetailsLiveData: LiveData<BookingResponse> = _getTicketDetailsLiveData


    /**
     * The single entry point for the UI. Each event starts a new, independent collection; two
     * identical events run two requests in parallel and both write the same LiveData.
     */
    fun onEvent(event: ChangePaymentMethodEvents) {
        when (event) {
            is ChangePaymentMethodEvents.ChangePayment -> changePayment(params = event.params)
            is ChangePaymentMethodEvents.ChangeRequestPayment -> changeRequestPayment(params = event.params)
            is ChangePaymentMethodEvents.CheckAvailablePaymentMethods -> checkAvailablePaymentMethods(changeRequestID = event.changeRequestID)
            is ChangePaymentMethodEvents.GetUserProfile -> getUserInformation(lang = event.lang)
            is ChangePaymentMethodEvents.GetBanks -> getBanks(event.lang)
            is ChangePaymentMethodEvents.GetTicketDetails -> getTicketDetails(event.sessionId, event.bookingId, event.paymentGateway)
        }
    }

    fun setPaymentMethod(paymentMethod: PaymentMethod) {
        _paymentMethodState.value = paymentMethod
    }

    /**
     * The non-null assertion relies on the seeded value and the non-null setter above.
     */
    fun getPaymentMethodSelected(): PaymentMethod {
        return paymentMethodState.value!!
    }

    /**
     * Loading shows a "processing payment" snackbar. Success hides it and publishes the response.
     * Error hides it and then either shows a snackbar or hands the error data to observers.
     */
    private fun changePayment(params: Map<String, String>) {
        useCases.changePaymentUseCase
            .execute(params)
            .onEach { result ->
                when (result) {
                    is Resource.Success -> {

                        _uiEventFlow.emit(UiEvent.HideSnackBarLoading)

                        // Only the response is copied into a fresh ChangePaymentMethodData, so its
                        // other fields keep their defaults.
                        val data = result.data!!.response

                        _changePaymentLiveData.value = ChangePaymentMethodData(response = data)
                    }
                    is Resource.Loading -> {
                        _uiEventFlow.emit(UiEvent.ShowSnackBarLoading(message = UiText.StringResource(R.string.processing_payment)))
                    }
                    is Resource.Error -> {

                        _uiEventFlow.emit(UiEvent.HideSnackBarLoading)

                        // An unknown error type carries its own message, which is shown as a
                        // snackbar. Every other error type is passed to observers through the
                        // LiveData.
                        when (result.data!!.changePaymentErrorTypes) {

                            is ChangePaymentErrorTypes.ERROR_TYPE_UNKNOWN -> {
                                // The explicit cast is needed because the when subject is a
                                // property chain rather than a bound variable, so Kotlin does not
                                // smart-cast it inside the branch.
                                val message = (result.data?.changePaymentErrorTypes as ChangePaymentErrorTypes.ERROR_TYPE_UNKNOWN).errorMessage
                                _uiEventFlow.emit(UiEvent.ShowSnackBarError(message = message))
                            }
                            else -> _changePaymentLiveData.value = result.data
                        }

                    }
                }
            }
            .launchIn(viewModelScope)
    }

    /**
     * Same Loading, Success and Error handling as changePayment, including the same snackbar text.
     * The results go to the change-request LiveData and its ChangeRequestPaymentData type.
     */
    private fun changeRequestPayment(params: Map<String, String>) {
        useCases.changeRequestPaymentUseCase
            .execute(params)
            .onEach { result ->
                when (result) {
                    is Resource.Success -> {

                        _uiEventFlow.emit(UiEvent.HideSnackBarLoading)

                        val data = result.data!!.response

                        _changeRequestPaymentLivedata.value = ChangeRequestPaymentData(response = data)
                    }
                    is Resource.Loading -> {
                        _uiEventFlow.emit(UiEvent.ShowSnackBarLoading(message = UiText.StringResource(R.string.processing_payment)))
                    }
                    is Resource.Error -> {

                        _uiEventFlow.emit(UiEvent.HideSnackBarLoading)

                        when (result.data!!.changePaymentErrorTypes) {

                            is ChangePaymentErrorTypes.ERROR_TYPE_UNKNOWN -> {
                                val message = (result.data?.changePaymentErrorTypes as ChangePaymentErrorTypes.ERROR_TYPE_UNKNOWN).errorMessage
                                _uiEventFlow.emit(UiEvent.ShowSnackBarError(message = message))
                            }
                            else -> _changeRequestPaymentLivedata.value = result.data
                        }

                    }
                }
            }
            .launchIn(viewModelScope)
    }

    /**
     * Loading shows a "please wait" snackbar. On failure the user sees a fixed "unable to process
     * request" message, and nothing from the error itself is shown.
     */
    private fun getUserInformation(lang: String) {
        useCases.getUserInformationUseCase
            .execute("", lang)
            .onEach { result ->
                when (result) {
                    is Resource.Success -> {
                        _uiEventFlow.emit(UiEvent.HideSnackBarLoading)
                        _getUserProfileLiveData.value = result.data
                    }
                    is Resource.Loading -> {
                        _uiEventFlow.emit(
                            UiEvent.ShowSnackBarLoading(
                                message = UiText.StringResource(
                                    R.string.loading_please_wait
                                )
                            )
                        )
                    }
                    is Resource.Error -> {
                        _uiEventFlow.emit(UiEvent.HideSnackBarLoading)
                        _uiEventFlow.emit(UiEvent.ShowSnackBarError(message = UiText.StringResource(R.string.unable_to_process_request)))
                    }
                }
            }
            .launchIn(viewModelScope)
    }

    /**
     * No loading indicator is shown or hidden here. Only a failure reaches the user, as a
     * snackbar, and a success just updates the banks LiveData.
     */
    private fun getBanks(lang: String) {
        useCases.getBanksUseCase
            .execute(lang)
            .onEach { result ->
                when (result) {
                    is Resource.Success -> {
                        _getBanksLiveData.value = result.data
                    }
                    is Resource.Loading -> {}
                    is Resource.Error -> {
                        _uiEventFlow.emit(UiEvent.ShowSnackBarError(message = UiText.StringResource(R.string.unable_to_process_request)))
                    }
                }
            }
            .launchIn(viewModelScope)
    }

    /**
     * Ticket issuing uses the progress dialog. On error it emits the hide event before the
     * failed-ticket dialog event, so the two dialogs are never requested at the same time.
     */
    private fun getTicketDetails(sessionId: String, bookingId: String, paymentGateway: String) {
        useCases.postTicketingUseCase
            .execute(
                session_id = sessionId,
                booking_id = bookingId,
                paymentGateway = paymentGateway
            )
            .onEach {result ->
                when (result) {
                    is Resource.Success -> {
                        _uiEventFlow.emit(UiEvent.HideProgressIssuingTicketDialog)
                        _getTicketDetailsLiveData.value = result.data
                    }

                    is Resource.Loading -> {
                        _uiEventFlow.emit(UiEvent.DisplayProgressIssuingTicketDialog)
                    }
                    is Resource.Error -> {
                        _uiEventFlow.emit(UiEvent.HideProgressIssuingTicketDialog)
                        _uiEventFlow.emit(UiEvent.DisplayTicketFailedDialog)
                    }
                }
            }
            .launchIn(viewModelScope)
    }

    /**
     * Loading shows nothing. Errors are sorted by errorType: HTTP errors are shown from the
     * server's body, IO errors as an unstable-connection dialog, and anything else as a generic
     * dialog.
     */
    private fun checkAvailablePaymentMethods(changeRequestID: String) {
        useCases.checkAvailablePaymentMethodsUseCase
            .execute(changeRequestID = changeRequestID)
            .onEach { result ->
                when(result) {
                    is Resource.Success -> {
                        _uiEventFlow.emit(UiEvent.HideSnackBarLoading)
                        _checkAvailablePaymentMethodsLiveData.value = result.data
                    }
                    is Resource.Loading -> {}
                    is Resource.Error -> {
                        _uiEventFlow.emit(UiEvent.HideSnackBarLoading)
                        // Only HTTP errors carry a body worth parsing.
                        if (result.errorType is ErrorType.HttpError) {
                            val errorResponseBody = result.errorResponseBody
                            // If the body is null, messageAndCode stays null and no dialog is
                            // shown for this HTTP error.
                            val messageAndCode = errorResponseBody?.string()?.let {
                                val errorTitle = UiText.StringResource(R.string.unable_to_process_request)
                                try {
                                    // The body is read as a JSON object with string fields
                                    // "error_message" and "code". A missing field makes getString
                                    // throw JSONException, which falls through to the fixed
                                    // fallback message with an empty code.
                                    val jsonObject = JSONObject(it)
                                    val errorMessageString = jsonObject.getString("error_message")
                                    val errorCode = jsonObject.getString("code")
                                    UiText.DynamicString(errorMessageString) to errorCode
                                } catch (e: JsonSyntaxException) {
                                    // Syntax error in the JSON data
                                    UiText.DynamicString("Something went wrong (5100)") to ""
                                } catch (e: JSONException) {
                                    // JSON structure or element not found
                                    UiText.DynamicString("Something went wrong (5104)") to ""
                                } catch (e: Exception) {
                                    // Handle other possible exceptions
                                    errorTitle to ""
                                }
                            }
                            // Nothing is shown when the error body is missing
                            if (messageAndCode != null) {
                                // Example: the body {"error_message":"Seat
                                // unavailable","code":"42"} gives the title "Error code: 42" and
                                // the message "Seat unavailable". When parsing failed, the code is
                                // empty and the title reads "Error code: " followed by nothing.
                                _uiEventFlow.emit(UiEvent.ShowGenericDialog(
                                    title = UiText.DynamicString("Error code: ${messageAndCode.second}"),
                                    message = messageAndCode.first)
                                )
                            }
                        }
                        else if (result.errorType is ErrorType.IOError)
                            // IO errors, such as a dropped connection, get the unstable-connection
                            // message under the generic "something went wrong" title.
                            _uiEventFlow.emit(UiEvent.ShowGenericDialog(title = UiText.StringResource(R.string.something_went_wrong), message = UiText.StringResource(R.string.unstable_conn)))
                        else
                            _uiEventFlow.emit(UiEvent.ShowGenericDialog(title = UiText.StringResource(R.string.something_went_wrong), message = UiText.StringResource(R.string.unable_to_process_request)))
                    }
                }
            }
            .launchIn(viewModelScope)
    }
}
