/*
 * Runs the one-time-password login screen by turning each VerificationCodeEvents value into a
 * use-case flow collected in viewModelScope. For each flow, Loading, Error and Success results
 * become one-shot UiEvent commands on a shared flow or fields of VerificationCodeState held in
 * LiveData. A separate two-minute CountDownTimer writes an mm:ss string and a finished flag into
 * timerLiveData. The timer starts after a code is sent successfully or on StartTimer, and it is
 * cancelled on StopTimer or when the ViewModel is cleared. Every result handler updates the shared
 * state with copy, but several Loading branches replace or clear parts of it.
 */
package com.syribex.flyakeed.features.feature_login_otp.presentation

import android.os.CountDownTimer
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
import com.syribex.flyakeed.features.feature_corporate_otp.presentation.CorporateOTPTimerState
import com.syribex.flyakeed.features.feature_login_otp.domain.use_case.VerificationCodeUseCases
import com.syribex.flyakeed.utils.InvalidOTPEnteredError
import com.syribex.flyakeed.utils.Logging
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

@HiltViewModel
class VerificationCodeViewModel @Inject constructor(
    private val useCases: VerificationCodeUseCases
) : ViewModel() {
    private val TAG = "VerificationCodeViewModel"

    /**
     * Each Success branch writes only its own response field with copy, so earlier responses stay
     * unless a Loading branch resets or clears them.
     */
    private val _state = MutableLiveData(VerificationCodeState())
    val state: LiveData<VerificationCodeState> = _state

    /**
     * With the default settings (no replay), an event emitted while nothing is collecting is
     * dropped rather than queued for a later collector.
     */
    private val _uiEventFlow = MutableSharedFlow<UiEvent>()
    val uiEventFlow = _uiEventFlow.asSharedFlow()

    private val _timerLiveData = MutableLiveData(CorporateOTPTimerState())
    val timerLiveData: LiveData<CorporateOTPTimerState> = _timerLiveData

    /**
     * Counts down 120000 ms in 1000 ms steps. The first onTick arrives right after start with
     * about 120000 ms left, giving "02:00".
     */
    private var timer = object : CountDownTimer(120000 , 1000) {
        override fun onTick(millisUntilFinished: Long) {
            // Whole seconds are split into minutes and seconds. For example, 75400 ms becomes 75
            // s, so minute is 1 and second is 15, shown as "01:15" because each part below 10 gets
            // a leading zero.
            val minute = ((millisUntilFinished/1000) / 60)
            val second = ((millisUntilFinished/1000) % 60)
            // Only remainingTime changes here, and isTimerFinished keeps whatever startTimer or
            // onFinish set.
            _timerLiveData.value = timerLiveData.value?.copy(
                remainingTime = (if (minute < 10) "0$minute" else minute.toString())
                        + ":"
                        + (if (second < 10) "0$second" else second.toString())
            )
        }
        // Only the flag is set here, so remainingTime keeps the string written by the last tick.
        override fun onFinish() {
            _timerLiveData.value = timerLiveData.value?.copy(
                isTimerFinished = true
            )
        }
    }

    fun startTimer(){
        // The finished flag is cleared before the countdown starts, so observers see a running
        // timer from the first tick.
        _timerLiveData.value = timerLiveData.value?.copy(
            isTimerFinished = false
        )
        timer.start()
    }

    fun stopTimer(){
        // Cancelling stops further ticks and onFinish, so isTimerFinished is not set to true for
        // this run.
        timer.cancel()
    }

    override fun onCleared() {
        // Cancels the countdown so its callbacks stop writing to LiveData once the ViewModel is
        // being destroyed.
        timer.cancel()
        super.onCleared()
    }


    /**
     * Single entry point for the screen. Each network event starts a new flow collection, and
     * repeating an event runs it alongside earlier ones rather than replacing them.
     */
    fun onEvent(event: VerificationCodeEvents) {
        when (event) {
            is VerificationCodeEvents.VerifyLoginOtp -> verifyLoginOtp(params = event.params)
            is VerificationCodeEvents.SendVerificationCode -> sendVerificationCode(
                lang = event.lang,
                params = event.params
            )
            is VerificationCodeEvents.UpdatePhoneNumber -> updatePhoneNumber(tokenAuth = event.tokenAuth , params = event.params)
            is VerificationCodeEvents.GetUserProfile -> getUserProfile(tokenAuth = event.tokenAuth , lang = event.lang)
            is VerificationCodeEvents.GetUserNotifications -> getUserNotifications(tokenAuth = event.tokenAuth)
            is VerificationCodeEvents.GetDeviceId -> getDeviceId(device_key = event.device_key)

            VerificationCodeEvents.StartTimer -> {
                startTimer()
            }
            VerificationCodeEvents.StopTimer -> {
                stopTimer()
            }
        }
    }


    private fun verifyLoginOtp(
        params: Map<String, String> = mutableMapOf()
    ) {

        // Results are collected in viewModelScope, so the collection is cancelled when the
        // ViewModel is cleared.
        useCases.verifyLoginOtpUseCase.execute(params = params).onEach { result ->
            when (result) {
                is Resource.Loading -> {
                    Logging.d(TAG, "verifyLoginOtp: Loading")
                    _uiEventFlow.emit(
                        value = UiEvent.ShowSnackBarLoading(UiText.StringResource(R.string.confirming_vcode))
                    )
                }

                is Resource.Error -> {
                    Logging.d(TAG, "verifyLoginOtp: Error " + result.message)
                    // The loading snackbar is hidden first, so that whichever error message
                    // follows replaces it.
                    _uiEventFlow.emit(UiEvent.HideSnackBarLoading)
                    // An InvalidOTPEnteredError from the use case gets its own localized message
                    // and skips the error-body parsing below.
                    if (result.throwable is InvalidOTPEnteredError){
                        _uiEventFlow.emit(
                            value = UiEvent.ShowSnackBarError(UiText.StringResource(R.string.invalid_verification_code))
                        )
                    }else{
                        if (result.errorType is ErrorType.HttpError){
                            // The error body carries the server message, the lock flag and the failed attempt count
                            try {
                                // Gson returns null for a null string, so a missing body makes the
                                // following field access throw, and the generic catch then shows
                                // unable_to_process_request.
                                val format = Gson().fromJson(result.errorResponseBody?.string(), LoginOtpResponse.ErrorResponse::class.java)
                                if (!format.error_message.isNullOrEmpty()) {
                                    // Five attempts are allowed in total; for example, otp_attempt
                                    // 3 gives 2 remaining. A null otp_attempt throws here and ends
                                    // in the generic catch.
                                    val availableTries = 5-format.otp_attempt!!
                                    _uiEventFlow.emit(UiEvent.ShowSnackBarError(UiText.StringResource(R.string.remaining_attempts, availableTries.toString() )))
                                    // Clearing the field after the attempts message lets the user
                                    // type a fresh code.
                                    _uiEventFlow.emit(UiEvent.ClearOtpTextField)
                                }
                                // Checked separately from the message branch above, so one
                                // response can produce both the attempts message and the
                                // locked-account message.
                                if (format.account_locked != null && format.account_locked == 1) {
                                    _uiEventFlow.emit(UiEvent.ShowSnackBarError(UiText.StringResource(R.string.this_account_is_locked_please_use_different_account)))
                                    // The two-second pause keeps the lock message visible before
                                    // Finish. Because it runs inside onEach, handling of later
                                    // results waits for it.
                                    delay(2000)
                                    _uiEventFlow.emit(UiEvent.Finish)
                                }
                            } catch (e: JsonSyntaxException) {
                                // Error bodies that are not valid JSON for ErrorResponse end here
                                // with a generic message.
                                _uiEventFlow.emit(
                                    value = UiEvent.ShowSnackBarError(UiText.StringResource(R.string.unable_to_process_request))
                                )
                            } catch (e: Exception) {
                                _uiEventFlow.emit(
                                    value = UiEvent.ShowSnackBarError(UiText.StringResource(R.string.unable_to_process_request))
                                )
                            }
                        }else{
                            // Errors that are not HTTP errors show the use case's own message, or
                            // an empty string when there is none.
                            _uiEventFlow.emit(
                                value = UiEvent.ShowSnackBarError(UiText.DynamicString(result.message ?: ""))
                            )
                        }
                    }


                }

                is Resource.Success -> {
                    Logging.d(TAG, "verifyLoginOtp: Success")
                    _uiEventFlow.emit(
                        value = UiEvent.HideSnackBarLoading
                    )

                    // The verification result is published through state for the screen to act on.
                    _state.value = _state.value?.copy(verifyLoginOtpResponse = result.data)
                }

            }
        }.launchIn(viewModelScope)
    }


    private fun sendVerificationCode(
        lang : String?,
        params: Map<String, String> = mutableMapOf()
    ) {

        useCases.sendVerificationCodeUseCase.execute(lang = lang , params = params).onEach { result ->
            when (result) {
                is Resource.Loading -> {
                    Logging.d(TAG, "sendVerificationCode: Loading")
                    // Starting a resend replaces the whole state with a fresh default, dropping
                    // any earlier verify, profile or notification responses.
                    _state.value =
                        VerificationCodeState()
                    _uiEventFlow.emit(
                        value = UiEvent.ShowSnackBarLoading(UiText.StringResource(R.string.resending_verification_code))
                    )
                }

                is Resource.Error -> {
                    Logging.d(TAG, "sendVerificationCode: Error " + result.message)
                    _uiEventFlow.emit(UiEvent.HideSnackBarLoading)
                    // HTTP failures show a fixed localized message, and the error body is not
                    // read.
                    if (result.errorType is ErrorType.HttpError){
                        _uiEventFlow.emit(
                            value = UiEvent.ShowSnackBarError(UiText.StringResource(R.string.unable_to_process_request))
                        )
                    }else{
                        _uiEventFlow.emit(
                            value = UiEvent.ShowSnackBarError(UiText.DynamicString(result.message ?: ""))
                        )
                    }

                }

                is Resource.Success -> {
                    Logging.d(TAG, "sendVerificationCode: Success")
                    _uiEventFlow.emit(UiEvent.HideSnackBarLoading)
                    _uiEventFlow.emit(
                        value = UiEvent.ShowSnackBarSuccess(UiText.StringResource(R.string.verification_code_sent))
                    )
                    // A successful resend goes back through onEvent to startTimer, which clears
                    // the finished flag and restarts the two-minute countdown.
                    onEvent(VerificationCodeEvents.StartTimer)
                }


            }
        }.launchIn(viewModelScope)
    }


    private fun updatePhoneNumber(tokenAuth: String? , params: Map<String, String> = mutableMapOf()) {

        useCases.updatePhoneNumberUseCase.execute(params = params).onEach { result ->
            when (result) {
                is Resource.Loading -> {
                    Logging.d(TAG, "updatePhoneNumber: Loading")
                    _uiEventFlow.emit(
                        value = UiEvent.ShowSnackBarLoading(UiText.StringResource(R.string.confirming_vcode))
                    )
                }

                is Resource.Success -> {
                    Logging.d(TAG, "updatePhoneNumber: Success")
                    // Only updatePhoneNumberResponse changes, and the other responses already in
                    // state are kept.
                    _state.value = _state.value?.copy(updatePhoneNumberResponse = result.data)
                }

                is Resource.Error -> {
                    Logging.d(TAG, "updatePhoneNumber: Error " + result.message)
                    _uiEventFlow.emit(UiEvent.HideSnackBarLoading)
                    if (result.errorType is ErrorType.HttpError){
                        // HTTP failures map to unable_to_verify, and other errors show the raw
                        // message as in the other handlers.
                        _uiEventFlow.emit(
                            value = UiEvent.ShowSnackBarError(UiText.StringResource(R.string.unable_to_verify))
                        )
                    }else{
                        _uiEventFlow.emit(
                            value = UiEvent.ShowSnackBarError(UiText.DynamicString(result.message ?: ""))
                        )
                    }


                }
            }
        }.launchIn(viewModelScope)
    }

    private fun getUserProfile(tokenAuth: String , lang : String?) {

        useCases.getUserProfileUseCase.execute(tokenAuth = tokenAuth , lang = lang).onEach { result ->
            when (result) {
                is Resource.Loading -> {
                    Logging.d(TAG, "getUserProfile: Loading")
                    // Like a resend, loading a profile resets the entire state to its defaults
                    // before the new response arrives.
                    _state.value =
                        VerificationCodeState()
                    _uiEventFlow.emit(
                        value = UiEvent.ShowSnackBarLoading(UiText.StringResource(R.string.loading_user_profile))
                    )
                }

                is Resource.Success -> {
                    Logging.d(TAG, "getUserProfile: Success")
                    // Stores the profile response in the state that was reset when loading began.
                    _state.value = _state.value?.copy(userProfileResponse = result.data)
                }

                is Resource.Error -> {
                    Logging.d(TAG, "getUserProfile: Error " + result.message)
                    _uiEventFlow.emit(UiEvent.HideSnackBarLoading)
                    if (result.errorType is ErrorType.HttpError){
                        _uiEventFlow.emit(
                            value = UiEvent.ShowSnackBarError(UiText.StringResource(R.string.unable_to_get_user_profile))
                        )
                    }else{
                        _uiEventFlow.emit(
                            value = UiEvent.ShowSnackBarError(UiText.DynamicString(result.message ?: ""))
                        )
                    }
                }
            }
        }.launchIn(viewModelScope)
    }

    private fun getUserNotifications(tokenAuth: String?) {

        useCases.getUserNotifications.execute().onEach { result ->
            when (result) {
                is Resource.Loading -> {
                    Logging.d(TAG, "getUserNotifications: Loading")
                    // While notifications load, userProfileResponse is set to null and the other
                    // fields are kept.
                    _state.value = _state.value?.copy(
                        userProfileResponse = null
                    )
                }

                is Resource.Success -> {
                    Logging.d(TAG, "getUserNotifications: Success")
                    // Stores the notifications result with copy, leaving the other fields as they
                    // are.
                    _state.value = _state.value?.copy(userNotifications = result.data)
                }

                is Resource.Error -> {
                    Logging.d(TAG, "getUserNotifications: Error " + result.throwable)
                    _uiEventFlow.emit(UiEvent.HideSnackBarLoading)
                    // Every error here shows its message, with no separate HTTP case.
                    _uiEventFlow.emit(
                        value = UiEvent.ShowSnackBarError(UiText.DynamicString(result.message ?: ""))
                    )
                }
            }
        }.launchIn(viewModelScope)
    }

    private fun getDeviceId(device_key: String?) {

        useCases.getDeviceIdUseCase.execute(device_key = device_key).onEach { result ->
            when (result) {
                is Resource.Loading -> {
                    Logging.d(TAG, "getDeviceId: Loading")
                    // While the device id call runs, userNotifications is cleared and the rest of
                    // the state is kept.
                    _state.value = _state.value?.copy(
                        userNotifications = null
                    )
                }

                is Resource.Success -> {
                    Logging.d(TAG, "getDeviceId: Success")
                    // Success stores nothing in state and only signals the screen through
                    // GetDeviceIdFunction.
                    _uiEventFlow.emit(UiEvent.GetDeviceIdFunction)

                }

                is Resource.Error -> {
                    Logging.d(TAG, "getDeviceId: Error " + result.throwable)
                    _uiEventFlow.emit(UiEvent.HideSnackBarLoading)

                    // An HTTP error sends the same GetDeviceIdFunction signal as success, and only
                    // other errors show a message.
                    if (result.errorType is ErrorType.HttpError) {
                        _uiEventFlow.emit(UiEvent.GetDeviceIdFunction)
                    }else {
                        _uiEventFlow.emit(
                            value = UiEvent.ShowSnackBarError(UiText.DynamicString(result.message ?: ""))
                        )
                    }
                }
            }
        }.launchIn(viewModelScope)
    }


    /**
     * One-shot commands for the screen. The data classes carry the UiText to display, and the
     * objects are plain signals to hide the loader, clear the code field, finish or continue after
     * the device id call.
     */
    sealed class UiEvent {
        data class ShowSnackBarSuccess(val message: UiText) : UiEvent()
        data class ShowSnackBarError(val message: UiText) : UiEvent()
        data class ShowSnackBarLoading(val message: UiText) : UiEvent()
        object HideSnackBarLoading : UiEvent()
        object GetDeviceIdFunction : UiEvent()
        object ClearOtpTextField : UiEvent()
        object Finish : UiEvent()
    }
}
