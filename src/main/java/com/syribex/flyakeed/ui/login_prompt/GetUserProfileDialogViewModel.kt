/*
 * Runs the verification-code and profile requests for a login dialog, turning each screen event
 * into a use-case flow and reporting back through two channels. Lasting results go into a LiveData
 * state, and one-shot screen actions go into a shared flow. onEvent sends each event to a private
 * method, which collects that use case's Resource stream in viewModelScope and maps Loading, Error
 * and Success to snackbar events or copies of the state. Each call starts its own collection, so
 * repeated events run at the same time and write to the same state. Some Loading branches reset
 * the whole state and others clear one field, so the order of calls decides which results remain.
 */
package com.syribex.flyakeed.ui.login_prompt

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.syribex.flyakeed.R
import com.syribex.flyakeed.ApiModels.LoginOtpResponse
import com.syribex.flyakeed.core.ErrorType
import com.syribex.flyakeed.core.Resource
import com.syribex.flyakeed.core_ui.UiText
import com.syribex.flyakeed.features.feature_login_otp.domain.use_case.VerificationCodeUseCases
import com.syribex.flyakeed.features.feature_login_otp.presentation.VerificationCodeEvents
import com.syribex.flyakeed.features.feature_login_otp.presentation.VerificationCodeState
import com.syribex.flyakeed.utils.InvalidOTPEnteredError
import com.syribex.flyakeed.utils.Logging
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * The use cases come in through constructor injection, and every request method below reaches its
 * network call only through this bundle.
 */
class GetUserProfileDialogViewModel @Inject constructor(
    private val useCases: VerificationCodeUseCases
) : ViewModel() {

    /**
     * Log tag passed to every Logging.d call in the branches below.
     */
    private val TAG = "VerificationCodeViewModel"

    /**
     * Starts as a default VerificationCodeState and is only ever set to a non-null value here.
     * That is why the later state.value?.copy calls keep the other fields rather than yielding
     * null. Writes happen inside viewModelScope collectors, which run on the main dispatcher as
     * LiveData.setValue requires.
     */
    private val _state = MutableLiveData(VerificationCodeState())
    val state: LiveData<VerificationCodeState> = _state


    /**
     * Has no replay and no buffer, so emit suspends until current collectors take the event. An
     * event emitted while nothing collects is lost rather than queued.
     */
    private val _uiEventFlow = MutableSharedFlow<UiEvent>()
    val uiEventFlow = _uiEventFlow.asSharedFlow()

    /**
     * One-shot instructions for the screen. Unlike the state, they are not kept for later
     * observers.
     */
    sealed class UiEvent {
        data class ShowSnackBarSuccess(val message: UiText) : UiEvent()
        data class ShowSnackBarError(val message: UiText) : UiEvent()
        data class ShowSnackBarLoading(val message: UiText) : UiEvent()
        object HideSnackBarLoading : UiEvent()
        object ClearOtpTextField : UiEvent()
        // Sent by getDeviceId after a success and also after an HTTP error.
        object GetDeviceIdFunction : UiEvent()
        object Finish : UiEvent()
    }


    /**
     * Only routes events. Each branch returns at once, while the requested work continues in its
     * own coroutine.
     */
    fun onEvent(event: VerificationCodeEvents) {
        when (event) {
            is VerificationCodeEvents.SendVerificationCode -> {
                sendVerificationCode(event.lang, event.params)
            }

            is VerificationCodeEvents.VerifyLoginOtp -> {
                verifyLoginOtp(event.params)
            }

            is VerificationCodeEvents.UpdatePhoneNumber -> {
                updatePhoneNumber(event.tokenAuth, event.params)
            }

            is VerificationCodeEvents.GetUserProfile -> {
                getUserProfile(event.tokenAuth, event.lang)
            }

            is VerificationCodeEvents.GetUserNotifications -> {
                getUserNotifications(
                    event.tokenAuth
                )
            }

            is VerificationCodeEvents.GetDeviceId -> {
                getDeviceId(event.device_key)
            }

            // These do nothing in this class, so the StartTimer sent after a successful code send
            // changes no state here.
            VerificationCodeEvents.StartTimer -> {}
            VerificationCodeEvents.StopTimer -> {}
        }
    }

    private fun verifyLoginOtp(params: Map<String, String>) {
        // Each call builds a new flow and launches it, and an earlier verification still in flight
        // is not cancelled.
        useCases.verifyLoginOtpUseCase.execute(params).onEach { result ->
            if (result is Resource.Loading) {
                Logging.d(TAG, "verifyLoginOtp: Loading")
                _uiEventFlow.emit(UiEvent.ShowSnackBarLoading(UiText.StringResource(R.string.confirming_vcode)))
                // return@onEach leaves only the handling of this one emission, and the flow keeps
                // being collected.
                return@onEach
            }

            if (result is Resource.Error) {
                Logging.d(TAG, "verifyLoginOtp: Error ${result.message}")
                _uiEventFlow.emit(UiEvent.HideSnackBarLoading)

                // This check runs before the errorType check, so an invalid-OTP error shows its
                // own message even if it also counts as an HTTP error.
                if (result.throwable is InvalidOTPEnteredError) {
                    _uiEventFlow.emit(UiEvent.ShowSnackBarError(UiText.StringResource(R.string.invalid_verification_code)))
                    return@onEach
                }

                if (result.errorType is ErrorType.HttpError) {
                    try {
                        val gson = Gson()
                        // The HTTP error body is parsed as JSON into the error model. Malformed
                        // content ends in one of the catch blocks below.
                        val errorResponse: LoginOtpResponse.ErrorResponse = gson.fromJson(
                            result.errorResponseBody?.string(),
                            LoginOtpResponse.ErrorResponse::class.java
                        )
                        errorResponse.let {
                            // The message text comes from the attempt count, not from
                            // error_message, which only decides whether to show it. For example,
                            // otp_attempt 2 gives 5 - 2 = 3 remaining attempts. After the message,
                            // the field is cleared for a new entry.
                            if (!it.error_message.isNullOrEmpty()) {
                                _uiEventFlow.emit(
                                    UiEvent.ShowSnackBarError(
                                        UiText.StringResource(
                                            R.string.remaining_attempts, (5 - it.otp_attempt).toString()
                                        )
                                    )
                                )
                                _uiEventFlow.emit(UiEvent.ClearOtpTextField)
                            }
                            // Can fire on the same response as the remaining-attempts message, and
                            // in that case it follows it.
                            if (it.account_locked == 1) {
                                _uiEventFlow.emit(
                                    UiEvent.ShowSnackBarError(
                                        UiText.StringResource(
                                            R.string.this_account_is_locked_please_use_different_account
                                        )
                                    )
                                )
                                // Pauses only this collector so the lock message can be read
                                // before Finish. If viewModelScope is cancelled during the wait,
                                // Finish is never emitted.
                                delay(2000)
                                _uiEventFlow.emit(UiEvent.Finish)
                            }
                        }
                    } catch (e: JsonSyntaxException) {
                        _uiEventFlow.emit(UiEvent.ShowSnackBarError(UiText.StringResource(R.string.unable_to_process_request)))
                        // Handle JsonSyntaxException (invalid JSON format)
                    } catch (e: Exception) {
                        _uiEventFlow.emit(UiEvent.ShowSnackBarError(UiText.StringResource(R.string.unable_to_process_request)))
                        // Handle other exceptions
                    }

                    // HTTP errors never reach the generic message below, whether or not the body
                    // parsed.
                    return@onEach
                }

                // Non-HTTP errors show the message carried by the Resource, or empty text when it
                // is null.
                _uiEventFlow.emit(UiEvent.ShowSnackBarError(UiText.DynamicString(result.message ?: "")))
                return@onEach
            }

            if (result is Resource.Success) {
                Logging.d(TAG, "verifyLoginOtp: Success")
                _uiEventFlow.emit(UiEvent.HideSnackBarLoading)
                // Stores the response for observers and keeps every other field of the current
                // state.
                _state.value = state.value?.copy(
                    verifyLoginOtpResponse = result.data
                )
                return@onEach
            }
        }.launchIn(viewModelScope)
    }

    private fun sendVerificationCode(lang: String?, params: Map<String, String>) {
        useCases.sendVerificationCodeUseCase.execute(lang, params).onEach { result ->
            if (result is Resource.Loading) {
                Logging.d(TAG, "sendVerificationCode: Loading")
                // Replaces the whole state, so responses kept from earlier requests are dropped
                // when a new code is sent.
                _state.value = VerificationCodeState()
                _uiEventFlow.emit(UiEvent.ShowSnackBarLoading(UiText.StringResource(R.string.resending_verification_code)))
                return@onEach
            }

            if (result is Resource.Error) {
                Logging.d(TAG, "sendVerificationCode: Error ${result.message}")
                _uiEventFlow.emit(UiEvent.HideSnackBarLoading)
                // Unlike verifyLoginOtp, the error body is not read here, and every HTTP failure
                // shows the same fixed text.
                if (result.errorType is ErrorType.HttpError) {
                    _uiEventFlow.emit(UiEvent.ShowSnackBarError(UiText.StringResource(R.string.unable_to_process_request)))
                    return@onEach
                }
                _uiEventFlow.emit(UiEvent.ShowSnackBarError(UiText.DynamicString(result.message ?: "")))
                return@onEach
            }

            if (result is Resource.Success) {
                Logging.d(TAG, "sendVerificationCode: Success")
                _uiEventFlow.emit(UiEvent.HideSnackBarLoading)
                _uiEventFlow.emit(UiEvent.ShowSnackBarSuccess(UiText.StringResource(R.string.verification_code_sent)))

                onEvent(VerificationCodeEvents.StartTimer)
                return@onEach
            }
        }.launchIn(viewModelScope)
    }

    private fun updatePhoneNumber(tokenAuth: String?, params: Map<String, String>) {
        // tokenAuth is not passed on, so only params reach the use case.
        useCases.updatePhoneNumberUseCase.execute(params).onEach { result ->
            if (result is Resource.Loading) {
                Logging.d(TAG, "updatePhoneNumber: Loading")
                // Reuses the same loading text as OTP verification.
                _uiEventFlow.emit(UiEvent.ShowSnackBarLoading(UiText.StringResource(R.string.confirming_vcode)))
                return@onEach
            }

            if (result is Resource.Error) {
                Logging.d(TAG, "updatePhoneNumber: Error ${result.message}")
                _uiEventFlow.emit(UiEvent.HideSnackBarLoading)
                if (result.errorType is ErrorType.HttpError) {
                    _uiEventFlow.emit(UiEvent.ShowSnackBarError(UiText.StringResource(R.string.unable_to_verify)))
                    return@onEach
                }

                _uiEventFlow.emit(UiEvent.ShowSnackBarError(UiText.DynamicString(result.message ?: "")))
                return@onEach
            }

            if (result is Resource.Success) {
                Logging.d(TAG, "updatePhoneNumber: Success")
                // The success branch only updates the state and emits no snackbar event.
                _state.value = state.value?.copy(
                    updatePhoneNumberResponse = result.data
                )
                return@onEach
            }
        }.launchIn(viewModelScope)
    }

    private fun getUserProfile(tokenAuth: String, lang: String?) {
        useCases.getUserProfileUseCase.execute(tokenAuth, lang).onEach { result ->
            if (result is Resource.Loading) {
                Logging.d(TAG, "getUserProfile: Loading")
                // Like sendVerificationCode, this clears all earlier results before the profile
                // loads.
                _state.value = VerificationCodeState()
                _uiEventFlow.emit(UiEvent.ShowSnackBarLoading(UiText.StringResource(R.string.loading_user_profile)))
                return@onEach
            }

            if (result is Resource.Error) {
                Logging.d(TAG, "getUserProfile: Error ${result.message}")
                _uiEventFlow.emit(UiEvent.HideSnackBarLoading)
                // Both branches fall through to a single return instead of returning early.
                if (result.errorType is ErrorType.HttpError) {
                    _uiEventFlow.emit(UiEvent.ShowSnackBarError(UiText.StringResource(R.string.unable_to_get_user_profile)))
                } else {
                    _uiEventFlow.emit(UiEvent.ShowSnackBarError(UiText.DynamicString(result.message ?: "")))
                }

                return@onEach
            }

            if (result is Resource.Success) {
                Logging.d(TAG, "getUserProfile: Success")
                _state.value = state.value?.copy(
                    userProfileResponse = result.data
                )
                return@onEach
            }
        }.launchIn(viewModelScope)
    }

    private fun getUserNotifications(tokenAuth: String?) {
        // The use case is called with no arguments, so the tokenAuth received is not used.
        useCases.getUserNotifications.execute().onEach { result ->
            if (result is Resource.Loading) {
                Logging.d(TAG, "getUserNotifications: Loading")
                // Loading clears only the stored profile response and leaves the other fields as
                // they are.
                _state.value = state.value?.copy(
                    userProfileResponse = null
                )
                return@onEach
            }

            if (result is Resource.Error) {
                Logging.d(TAG, "getUserNotifications: Error ${result.throwable}")
                _uiEventFlow.emit(UiEvent.HideSnackBarLoading)
                _uiEventFlow.emit(UiEvent.ShowSnackBarError(UiText.DynamicString(result.message ?: "")))
                return@onEach
            }

            if (result is Resource.Success) {
                Logging.d(TAG, "getUserNotifications: Success")
                _state.value = state.value?.copy(
                    userNotifications = result.data
                )
                return@onEach
            }
        }.launchIn(viewModelScope)
    }

    private fun getDeviceId(device_key: String?) {
        useCases.getDeviceIdUseCase.execute(device_key).onEach { result ->
            if (result is Resource.Loading) {
                Logging.d(TAG, "getDeviceId: Loading")
                // Loading clears only the stored notifications.
                _state.value = state.value?.copy(
                    userNotifications = null
                )
                return@onEach
            }

            if (result is Resource.Error) {
                Logging.d(TAG, "getDeviceId: Error ${result.throwable}")
                _uiEventFlow.emit(UiEvent.HideSnackBarLoading)
                // An HTTP failure emits the same event as success, so the screen gets
                // GetDeviceIdFunction in both cases. Only other errors show a message.
                if (result.errorType is ErrorType.HttpError) {
                    _uiEventFlow.emit(UiEvent.GetDeviceIdFunction)
                } else {
                    _uiEventFlow.emit(UiEvent.ShowSnackBarError(UiText.DynamicString(result.message ?: "")))
                }
                
                return@onEach
            }

            if (result is Resource.Success) {
                Logging.d(TAG, "getDeviceId: Success")
                // The success data is not stored in state, and only the event reaches the screen.
                _uiEventFlow.emit(UiEvent.GetDeviceIdFunction)
                return@onEach
            }
        }.launchIn(viewModelScope)
    }

}
