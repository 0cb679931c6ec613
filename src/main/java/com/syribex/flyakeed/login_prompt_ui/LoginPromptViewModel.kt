/*
 * Turns login-prompt events into an OTP send request and reports its progress to the screen.
 * onEvent routes each event to sendOtp, which collects the use case's Resource flow inside
 * viewModelScope. Loading and failure states go out as one-off UiEvent values on a shared flow. A
 * successful payload is held in LiveData, so an observer that subscribes later still sees the
 * latest value. HTTP failures have their body parsed as VerifyOtpError to pick between a
 * locked-account message and a generic one.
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
import com.syribex.flyakeed.login_prompt_domain.model.domain.login_send_otp.SendOtpForLoginData
import com.syribex.flyakeed.login_prompt_domain.model.domain.login_verify_otp.VerifyOtpError
import com.syribex.flyakeed.login_prompt_ui.util.Logger
import com.syribex.flyakeed.login_prompt_use_cases.SendOtpForLogin

import javax.inject.Inject

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class LoginPromptViewModel @Inject constructor(
    private val sendOtpForLogin: SendOtpForLogin
) : ViewModel() {

    /**
     * Created with no replay and no buffer, so emit suspends until every current collector has
     * taken the event, and an event emitted while nobody collects is dropped rather than delivered
     * later.
     */
    private val _uiEventFlow = MutableSharedFlow<UiEvent>()
    val uiEventFlow = _uiEventFlow.asSharedFlow()

    /**
     * Holds only the latest successful send result; it is written on success and never cleared in
     * this class.
     */
    private val _sendOtpLiveData = MutableLiveData<SendOtpForLoginData>()
    val sendOtpLiveData: LiveData<SendOtpForLoginData> = _sendOtpLiveData

    /**
     * Single entry point for screen actions; each branch maps one event's fields straight onto a
     * private handler.
     */
    fun onEvent(event: LoginPromptEvents) {
        when(event) {
            is LoginPromptEvents.SendOtpForLogin -> {
                sendOtp(
                    lang = event.lang,
                    countryCode = event.countryCode,
                    phoneNumber = event.phoneNumber,
                    otpLength = event.otpLength
                )
            }
        }
    }

    private fun sendOtp(
        lang: String,
        countryCode: String,
        phoneNumber: String,
        otpLength: String
    ) {
        // Each call starts a fresh collection through launchIn, so two quick sends run side by
        // side and both feed the same flow and LiveData; all of them are cancelled when the
        // ViewModel is cleared.
        sendOtpForLogin.execute(
            lang,
            countryCode,
            phoneNumber,
            otpLength
        ).onEach { result ->
            when(result) {
                is Resource.Loading -> {
                    Logger.print(message = "Loading")
                    _uiEventFlow.emit(UiEvent.ShowOtpLoading)
                }

                is Resource.Error -> {
                    Logger.print(message = "Error: ${result.message} \n ${result.throwable}")
                    // Hide is emitted before any error event, so a collector that handles events
                    // in order clears the loading state first.
                    _uiEventFlow.emit(UiEvent.HideOtpLoading)

                    when(result.errorType) {
                        is ErrorType.HttpError -> {
                            try {
                                // If the error body is null, fromJson returns null and reading
                                // account_locked throws, which the generic catch below turns into
                                // the request error message.
                                val gson = Gson()
                                val errorResponse = gson.fromJson(
                                    result.errorResponseBody?.string(),
                                    VerifyOtpError::class.java
                                )

                                val accountLocked = errorResponse.account_locked

                                // Only 1 shows the locked message; any other value shows the
                                // generic request error.
                                when (accountLocked) {
                                    1 -> {
                                        _uiEventFlow.emit(
                                            UiEvent.ShowError(
                                                message = UiText.StringResource(
                                                    R.string.this_account_is_locked_please_use_different_account
                                                )
                                            )
                                        )
                                    }

                                    else -> {
                                        _uiEventFlow.emit(
                                            UiEvent.ShowError(
                                                message = UiText.StringResource(
                                                    R.string.unable_to_process_request
                                                )
                                            )
                                        )
                                    }
                                }

                            } catch (jse: JsonSyntaxException) {
                                // Malformed JSON gets the same generic message as a response whose
                                // lock flag is not 1.
                                _uiEventFlow.emit(
                                    UiEvent.ShowError(
                                        message = UiText.StringResource(
                                            R.string.unable_to_process_request
                                        )
                                    )
                                )
                            } catch (e: Exception) {
                                _uiEventFlow.emit(
                                    UiEvent.ShowError(
                                        message = UiText.StringResource(
                                            R.string.unable_to_process_request
                                        )
                                    )
                                )
                            }

                        }

                        else -> {
                            // Non-HTTP errors show the message carried by the Resource itself
                            // instead of a fixed string resource.
                            _uiEventFlow.emit(
                                UiEvent.ShowError(
                                    message = UiText.DynamicString(
                                        value = result.message ?: ""
                                    )
                                )
                            )
                        }
                    }
                }

                is Resource.Success -> {
                    Logger.print(message = "Success: ${result.data}")
                    _uiEventFlow.emit(UiEvent.HideOtpLoading)

                    // Setting the LiveData value directly works here because onEach runs in
                    // viewModelScope's main-thread context.
                    _sendOtpLiveData.value = result.data!!
                }
            }
        }.launchIn(viewModelScope)
    }

    /**
     * One-off signals for the screen: the two loading objects bracket each request, and ShowError
     * carries a UiText, either a string resource or a dynamic string.
     */
    sealed class UiEvent {
        object ShowOtpLoading: UiEvent()
        object HideOtpLoading: UiEvent()
        data class ShowError(val message: UiText): UiEvent()
    }
}
