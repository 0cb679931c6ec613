/*
 * Runs the login one-time-code dialog: the screen sends VerificationCodeEvents to onEvent, which
 * starts either a resend or a verify call through the injected use cases. Each call returns a flow
 * of Resource states, collected in viewModelScope and turned into one-shot UiEvent values on
 * uiEventFlow. Only a successful verification carries data out, through verifyOtpLiveData. Every
 * onEvent call starts its own collection, so repeated events run side by side.
 */
package com.syribex.flyakeed.login_prompt_ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.syribex.flyakeed.core.ErrorType
import com.syribex.flyakeed.core.Resource
import com.syribex.flyakeed.core_ui.UiText
import com.syribex.flyakeed.login_prompt_domain.model.domain.login_verify_otp.LoginVerifyOtp
import com.syribex.flyakeed.login_prompt_domain.model.domain.login_verify_otp.VerifyOtpError
import com.syribex.flyakeed.login_prompt_ui.util.Logger
import com.syribex.flyakeed.login_prompt_use_cases.SendOtpForLogin
import com.syribex.flyakeed.login_prompt_use_cases.VerifyOtpForLogin

import javax.inject.Inject

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class VerificationCodeDialogViewModel @Inject constructor(
    private val sendOtpForLogin: SendOtpForLogin,
    private val verifyOtpForLogin: VerifyOtpForLogin,
): ViewModel() {

    /**
     * Has no replay, so an event emitted while nothing collects is dropped, not delivered later;
     * the screen must collect before calling onEvent.
     */
    private val _uiEventFlow = MutableSharedFlow<UiEvent>()
    val uiEventFlow: SharedFlow<UiEvent> = _uiEventFlow.asSharedFlow()


    /**
     * Holds the last successful verification; as LiveData it is redelivered to an observer that
     * subscribes again after a configuration change.
     */
    private val _verifyOtpLiveData =
        MutableLiveData<LoginVerifyOtp>()
    val verifyOtpLiveData: LiveData<LoginVerifyOtp>
        get() = _verifyOtpLiveData

    fun onEvent(event: VerificationCodeEvents){
        if (event is VerificationCodeEvents.ResendOtpForLogin){
            sendOtp(event.lang, event.countryCode, event.phoneNumber, event.otpLength)
        } else if (event is VerificationCodeEvents.VerifyOtpForLogin){
            verifyOtp(event.countryCode, event.phoneNumber, event.otp)
        }
    }

    private fun verifyOtp(countryCode: String, phoneNumber: String, otp: String) {
        verifyOtpForLogin.execute(countryCode, phoneNumber, otp).onEach{
            when(it){
                is Resource.Loading -> {
                    Logger.print("Loading")
                    _uiEventFlow.emit(UiEvent.ShowVerifyOtpLoading)
                }
                is Resource.Error -> {
                    Logger.print("Error: ${it.message} \n ${it.throwable}" )
                    _uiEventFlow.emit(UiEvent.HideVerifyOtpLoading)
                    // Only HTTP errors have a body to parse; any other error shows its raw
                    // message, or an empty string when there is none.
                    if (it.errorType is ErrorType.HttpError){
                        try {
                            val gson = Gson()
                            // Any exception while reading or parsing the body, including a missing
                            // body, ends in the generic unable_to_process_request message.
                            val verifyError = gson.fromJson(it.errorResponseBody?.string(), VerifyOtpError::class.java)
                            if (!verifyError.error_message.isNullOrEmpty()){
                                // Remaining attempts are 5 minus the reported count, and a missing
                                // count counts as 0: otp_attempt 2 shows 3, and an absent value
                                // shows 5.
                                val attempts = 5 - (verifyError.otp_attempt ?: 0)
                                _uiEventFlow.emit(UiEvent.ShowError(UiText.StringResource(R.string.remaining_attempts, attempts.toString())))
                                _uiEventFlow.emit(UiEvent.ClearOtpTextField)
                            }

                            // Checked apart from the message above, so one locked response can
                            // show both errors in turn.
                            if (verifyError.account_locked == 1){
                                _uiEventFlow.emit(UiEvent.ShowError(UiText.StringResource(R.string.this_account_is_locked_please_use_different_account)))
                                // Pauses this collector for two seconds so the locked message
                                // stays visible before the dialog closes; later states from the
                                // same flow wait until then.
                                delay(2000L)
                                _uiEventFlow.emit(UiEvent.Dismiss)
                            }
                        } catch (e: JsonSyntaxException){
                            _uiEventFlow.emit(UiEvent.ShowError(UiText.StringResource(R.string.unable_to_process_request)))
                        } catch (e: Exception){
                            _uiEventFlow.emit(UiEvent.ShowError(UiText.StringResource(R.string.unable_to_process_request)))
                        }
                    } else {
                        _uiEventFlow.emit(UiEvent.ShowError(UiText.DynamicString(it.message ?: "")))
                    }
                }
                is Resource.Success -> {
                    Logger.print("Success: ${it.data}")
                    _uiEventFlow.emit(UiEvent.HideVerifyOtpLoading)
                    // Setting value directly works because viewModelScope runs on the main
                    // dispatcher.
                    _verifyOtpLiveData.value = it.data!!
                }
            }
        }.launchIn(viewModelScope)
    }

    /**
     * Resend only drives its own loading indicator; a failure is logged and shows the user no
     * error.
     */
    private fun sendOtp(lang: String, countryCode: String, phoneNumber: String, otpLength: String) {
        sendOtpForLogin.execute(lang, countryCode, phoneNumber, otpLength).onEach{
            when(it){
                is Resource.Loading -> {
                    Logger.print("Loading")
                    _uiEventFlow.emit(UiEvent.ShowResendLoading)
                }
                is Resource.Error -> {
                    Logger.print("Error: ${it.message} \n ${it.throwable}" )
                    _uiEventFlow.emit(UiEvent.HideResendLoading)
                }
                is Resource.Success -> {
                    Logger.print("Success: ${it.data}")
                    _uiEventFlow.emit(UiEvent.HideResendLoading)
                }
            }
        }.launchIn(viewModelScope)
    }

    /**
     * One-shot commands for the dialog; verify and resend each have their own show and hide pair,
     * so each indicator is driven separately.
     */
    sealed class UiEvent{
        object ShowVerifyOtpLoading: UiEvent()
        object HideVerifyOtpLoading: UiEvent()
        object ClearOtpTextField: UiEvent()
        data class ShowError(val message: UiText): UiEvent()
        object ShowResendLoading: UiEvent()
        object HideResendLoading: UiEvent()
        object Dismiss: UiEvent()
    }
}
