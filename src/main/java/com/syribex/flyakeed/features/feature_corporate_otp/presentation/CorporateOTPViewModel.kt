/*
 * Drives a corporate one-time-code screen: it checks an entered code for a flight or hotel
 * booking, resends the code by posting the booking again, runs a two-minute countdown, logs out,
 * and wipes local data. Each network call returns a flow of Resource values that is collected in
 * viewModelScope, and each emission is mapped onto the CorporateOTPState LiveData. One-off
 * messages go out through a SharedFlow of UiEvent. A locked account leads to a server logout that
 * sets shouldLogout, and clearCacheDataAndRestart is a separate public call that needs an Activity
 * context.
 */
package com.syribex.flyakeed.features.feature_corporate_otp.presentation

import android.app.Activity
import android.content.Context
import android.content.SharedPreferences
import android.os.CountDownTimer
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.androidadvance.topsnackbar.TSnackbar
import com.google.gson.Gson
import com.syribex.flyakeed.R
import com.syribex.flyakeed.ApiModels.CorporateHotelOTPResponse
import com.syribex.flyakeed.ApiModels.DeviceDetailsResponse
import com.syribex.flyakeed.Classes.FlyAkeedApp
import com.syribex.flyakeed.Realm.RealmLib
import com.syribex.flyakeed.RealmModels.Booking
import com.syribex.flyakeed.RealmModels.ContactInfo
import com.syribex.flyakeed.RealmModels.HistoryBooking
import com.syribex.flyakeed.RealmModels.InBound
import com.syribex.flyakeed.RealmModels.MessageChat
import com.syribex.flyakeed.RealmModels.OutBound
import com.syribex.flyakeed.RealmModels.Passenger
import com.syribex.flyakeed.RealmModels.PassengerBooking
import com.syribex.flyakeed.RealmModels.PointsHistory
import com.syribex.flyakeed.RealmModels.Segment
import com.syribex.flyakeed.RealmModels.Sender
import com.syribex.flyakeed.RealmModels.TransactionData
import com.syribex.flyakeed.RealmModels.WalletTransaction
import com.syribex.flyakeed.core.ErrorType
import com.syribex.flyakeed.core.Resource
import com.syribex.flyakeed.core_ui.UiText
import com.syribex.flyakeed.data.db.AppDatabase
import com.syribex.flyakeed.features.feature_corporate_otp.data.remote.CorporateOTPDto
import com.syribex.flyakeed.features.feature_corporate_otp.domain.repository.CorporateOTPRepository
import com.syribex.flyakeed.features.feature_corporate_otp.domain.use_case.CorporateOTPUseCases
import com.syribex.flyakeed.features.feature_corporate_otp.domain.use_case.VerifyOTPFlightUseCase
import com.syribex.flyakeed.ui.hotel_booking_summary.HotelCorporateBookingParams
import com.syribex.flyakeed.utils.Coroutines
import com.syribex.flyakeed.utils.Logging
import com.syribex.flyakeed.utils.PreferencesUtil
import com.syribex.flyakeed.utils.SystemLib
import com.syribex.flyakeed.utils.restartApp
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * Gets its repository, use cases and Room database through constructor injection; the repository
 * serves resend and logout, the use cases serve verification, and the database is used only when
 * clearing data.
 */
class CorporateOTPViewModel @Inject constructor(
    private val repository: CorporateOTPRepository,
    private val corporateOTPUseCases: CorporateOTPUseCases,
    private val db: AppDatabase
) : ViewModel() {
    /**
     * Tag passed to every Logging.d call, so all log lines from this screen can be filtered
     * together.
     */
    private val TAG = "CorporateOTP"
    /**
     * Loading branches replace the whole state with a fresh CorporateOTPState, which drops any
     * earlier error or response; Success and Error branches copy the current value and change only
     * their own fields.
     */
    private val _state = MutableLiveData(CorporateOTPState())
    val state: LiveData<CorporateOTPState> = _state

    /**
     * Created with no replay and no extra buffer, so emit suspends until current collectors take
     * the event, and an event emitted while nothing collects is lost rather than kept for later.
     */
    private val _eventFlow = MutableSharedFlow<UiEvent>()
    val eventFlow: SharedFlow<UiEvent> = _eventFlow.asSharedFlow()

    /**
     * One-shot UI actions, kept apart from state so that a configuration change does not show a
     * snackbar again or clear the field again.
     */
    sealed class UiEvent {
        data class ShowSnackBarSuccess(val message: UiText) : UiEvent()
        data class ShowSnackBarError(val message: UiText) : UiEvent()
        object ClearOtpTextField : UiEvent()
    }

    /**
     * Holds the countdown text and the finished flag separately from the main state, so timer
     * ticks never touch the loading or error fields.
     */
    private val _timerLiveData = MutableLiveData(CorporateOTPTimerState())
    val timerLiveData: LiveData<CorporateOTPTimerState> = _timerLiveData
    /**
     * Built once in init and reused; StartTimer and StopTimer only start or cancel this same
     * instance.
     */
    private var timer: CountDownTimer
    private val gson = Gson()

    init {
        // Counts down 2 × 60 × 1000 = 120,000 ms, with a tick every 1,000 ms.
        timer = object : CountDownTimer(1000 * 60 * 2, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // Formats as mm:ss with zero padding; for example, a tick at 95,000 ms gives 95
                // seconds, which is 1 minute and 35 seconds, so the text is "01:35", and 5,000 ms
                // gives "00:05".
                val seconds = millisUntilFinished / 1000
                val minutesSession = (seconds / 60)
                val secondsSessionTmp = (seconds % 60)
                val secondsSession =
                    if (secondsSessionTmp < 10) "0$secondsSessionTmp" else secondsSessionTmp.toString()
                val remainingTime =
                    if (minutesSession < 10) "0$minutesSession:$secondsSession" else "$minutesSession:$secondsSession"
                // The copy keeps isTimerFinished as it is, so a tick only ever changes the
                // displayed text.
                _timerLiveData.value = timerLiveData.value?.copy(remainingTime = remainingTime)
            }

            override fun onFinish() {
                // Sets only the finished flag and leaves the last tick's text in place.
                _timerLiveData.value =
                    timerLiveData.value?.copy(isTimerFinished = true)
            }
        }
    }

    /**
     * Cancels the countdown so that no onTick or onFinish writes reach the LiveData after the
     * ViewModel is cleared.
     */
    override fun onCleared() {
        timer.cancel()
        super.onCleared()
    }

    /**
     * Single entry point for the screen; every action goes through here, and the locked-account
     * paths also re-enter it to request Logout.
     */
    fun onEvent(event: CorporateOTPEvents) {
        when (event) {
            is CorporateOTPEvents.VerifyCode -> {
                verifyCode(event.session, event.policyCode, event.code, event.type)
            }
            is CorporateOTPEvents.ResendCode -> {
                // When params is present it is changed in place to carry is_resend_otp = 1 before
                // the resend. Null params skip this step and lead to an empty map in
                // resendCodeFlight.
                val params = event.params
                params?.put("is_resend_otp", "1")

                resendCode(params, event.paramsHotel, event.type)
            }
            is CorporateOTPEvents.StartTimer -> {
                // Clears the finished flag before starting, so the UI leaves its finished state at
                // once instead of waiting for the first tick.
                _timerLiveData.value = timerLiveData.value?.copy(isTimerFinished = false)
                timer.start()
            }
            is CorporateOTPEvents.StopTimer -> {
                // Cancelling leaves both remainingTime and isTimerFinished as they were, and
                // onFinish is not called.
                timer.cancel()
            }
            is CorporateOTPEvents.Logout -> {
                logout()
            }
        }
    }

    /**
     * Routes on the literal type string. Any value other than "flight" or "hotel" does nothing,
     * and policyCode is used only for hotels while session is used only for flights.
     */
    private fun verifyCode(session: String?, policyCode: String?, code: String, type: String) {
        if (type == "flight") {
            verifyOtpFlight(session, code, type)
        } else if (type == "hotel") {
            verifyOtpHotel(policyCode, code)
        }
    }

    private fun verifyOtpFlight(session: String?, code: String, type: String) {
        // A null session is sent as an empty string. Each call launches a new collector, so
        // repeated submits run side by side and each writes to the same state.
        corporateOTPUseCases.verifyOTPFlightUseCase.execute(session ?: "", code, type).onEach { response ->
            when (response) {
                is Resource.Loading -> {
                    Logging.d(TAG, "verifyCode: Loading")
                    // A fresh state object marks both loading flags, which also clears any earlier
                    // error and any earlier verification response.
                    _state.value = CorporateOTPState(isLoading = true, isVerificationLoading = true)
                }
                is Resource.Success -> {
                    // The log line dereferences data with !!, so a Success whose data is null
                    // throws here before the state is updated.
                    Logging.d(TAG, "verifyCode: Success: ${response.data!!}")
                    _state.value = state.value?.copy(
                        isLoading = false,
                        isVerificationLoading = false,
                        corporateOtpResponse = response.data
                    )
                }
                is Resource.Error -> {
                    Logging.d(TAG, "verifyCode: Error: ${response.message}")
                    _state.value = state.value?.copy(
                        isLoading = false,
                        isVerificationLoading = false,
                        error = response.message ?: ""
                    )

                    // The checks run in order: the use case's invalid-code error first, then an
                    // HTTP error body, and then any other error as plain text. Only one of these
                    // branches runs for each error.
                    if (response.throwable is VerifyOTPFlightUseCase.InvalidOTPEnteredError) {
                        _eventFlow.emit(
                            UiEvent.ShowSnackBarError(
                                UiText.StringResource(
                                    R.string.invalid_verification_code
                                )
                            )
                        )
                    } else if (response.errorType is ErrorType.HttpError) {
                        // The error body is parsed into CorporateOTPDto inside runCatching, so a
                        // missing or malformed body becomes null and no further snackbar is shown.
                        val corporateOTPDto = runCatching {
                            gson.fromJson(
                                response.errorResponseBody?.string(),
                                CorporateOTPDto::class.java
                            )
                        }.getOrNull()
                        corporateOTPDto?.let {
                            // The incorrect-code check and the locked-account check are
                            // independent, so one body can trigger both. The remaining-attempts
                            // count is passed as text to the string resource.
                            if (it.isOTPIncorrect()) {
                                _eventFlow.emit(
                                    UiEvent.ShowSnackBarError(
                                        UiText.StringResource(
                                            R.string.remaining_attempts,
                                            it.getRemainingAttempts().toString()
                                        )
                                    )
                                )
                                _eventFlow.emit(UiEvent.ClearOtpTextField)
                            }

                            if (it.isAccountLocked()) {
                                _eventFlow.emit(
                                    UiEvent.ShowSnackBarError(
                                        UiText.StringResource(
                                            R.string.this_account_is_locked_please_use_different_account
                                        )
                                    )
                                )
                                // The pause gives the locked-account snackbar time to show before
                                // logout; logout then replaces the whole state and sets
                                // shouldLogout.
                                delay(2000)
                                // Goes through onEvent, which starts the same server logout that
                                // the screen can request directly.
                                onEvent(CorporateOTPEvents.Logout)
                            }
                        }
                    } else {
                        // Fallback for errors that are neither the invalid-code error nor HTTP
                        // errors; a null message shows as an empty string.
                        _eventFlow.emit(
                            UiEvent.ShowSnackBarError(
                                UiText.DynamicString(
                                    response.message ?: ""
                                )
                            )
                        )
                    }
                }
            }
        }.launchIn(viewModelScope)

    }

    private fun verifyOtpHotel(policyCode: String?, code: String) {
        // Unlike the flight call, the code comes before the policy code, and a null policy code is
        // sent as an empty string.
        corporateOTPUseCases.verifyOTPHotelUseCase.execute(code, policyCode ?: "")
            .onEach { response ->
                when (response) {
                    is Resource.Loading -> {
                        Logging.d(TAG, "verifyCode: Loading")
                        // Same reset as the flight path: the whole state is replaced, so a stale
                        // flight or hotel response does not survive a new attempt.
                        _state.value = CorporateOTPState(isLoading = true, isVerificationLoading = true)
                    }
                    is Resource.Success -> {
                        Logging.d(TAG, "verifyCode: Success: ${response.data!!}")
                        _state.value = state.value?.copy(
                            isLoading = false,
                            isVerificationLoading = false,
                            corporateHotelOTPResponse = response.data
                        )
                    }
                    is Resource.Error -> {
                        Logging.d(TAG, "verifyCode: Error: ${response.message}")
                        _state.value = state.value?.copy(
                            isLoading = false,
                            isVerificationLoading = false,
                            error = response.message ?: ""
                        )

                        // The hotel path checks the same flight use-case error class as the flight
                        // path, so only that class gives the generic invalid-code snackbar here.
                        if (response.throwable is VerifyOTPFlightUseCase.InvalidOTPEnteredError) {
                            _eventFlow.emit(
                                UiEvent.ShowSnackBarError(
                                    UiText.StringResource(
                                        R.string.invalid_verification_code
                                    )
                                )
                            )
                        } else if (response.errorType is ErrorType.HttpError) {
                            // The hotel error body is parsed into CorporateHotelOTPResponse, which
                            // wraps its flags in a nested data object, not into CorporateOTPDto.
                            val corporateOTPDto =
                                gson.fromJson(
                                    response.errorResponseBody?.string(),
                                    CorporateHotelOTPResponse::class.java
                                )
                            // Continues only when the parsed body and its nested data are both
                            // present; otherwise the error shows just the state update and no
                            // snackbar.
                            corporateOTPDto?.takeIf { it.data != null }?.let {
                                // Here the flags and the remaining-attempts count are read as
                                // properties of data, where the flight DTO uses methods.
                                if (it.data.isOTPIncorrect) {
                                    _eventFlow.emit(
                                        UiEvent.ShowSnackBarError(
                                            UiText.StringResource(
                                                R.string.remaining_attempts,
                                                it.data.remainingAttempts.toString()
                                            )
                                        )
                                    )
                                    _eventFlow.emit(UiEvent.ClearOtpTextField)
                                }

                                if (it.data.isAccountLocked) {
                                    _eventFlow.emit(
                                        UiEvent.ShowSnackBarError(
                                            UiText.StringResource(
                                                R.string.this_account_is_locked_please_use_different_account
                                            )
                                        )
                                    )
                                    // The pause gives the locked-account snackbar time to show
                                    // before logout; logout then replaces the whole state and sets
                                    // shouldLogout.
                                    delay(2000)
                                    onEvent(CorporateOTPEvents.Logout)
                                }
                            }
                        } else {
                            _eventFlow.emit(
                                UiEvent.ShowSnackBarError(
                                    UiText.DynamicString(
                                        response.message ?: ""
                                    )
                                )
                            )
                        }
                    }
                }
            }.launchIn(viewModelScope)

    }

    /**
     * Mirrors verifyCode: flights resend with the map, hotels with the hotel params, and any other
     * type does nothing.
     */
    private fun resendCode(params: Map<String, String>?, paramsHotel: HotelCorporateBookingParams?, type: String) {
        if (type == "flight") {
            resendCodeFlight(params)
        } else if (type == "hotel") {
            resendCodeHotel(paramsHotel)
        }
    }

    private fun resendCodeFlight(params: Map<String, String>?) {
        // Null params become an empty map, so a resend is still posted with no booking fields.
        val bookingParams = params ?: emptyMap()
        // The language comes from the app instance; when that instance is null an empty string is
        // sent.
        repository.postBookingSuspend(
            bookingParams,
            FlyAkeedApp.instance?.defaultLang.orEmpty()
        ).onEach { response ->
            when (response) {
                is Resource.Loading -> {
                    Logging.d(TAG, "resendCode: Loading")
                    // Replaces the whole state with the resend-loading flags set, which also
                    // clears any earlier verification result or error.
                    _state.value = CorporateOTPState(isLoading = true, isResendCodeLoading = true)
                }
                is Resource.Success -> {
                    Logging.d(TAG, "resendCode: Success")
                    _state.value = state.value?.copy(
                        isLoading = false,
                        isResendCodeLoading = false
                    )

                    val code = response.data?.code
                    // Only a response code of exactly "1108" counts as a sent code. Any other
                    // code, or none at all, just clears the loading flags with no message and no
                    // timer restart.
                    if (!code.isNullOrEmpty()) {
                        if (code == "1108") {
                            _eventFlow.emit(
                                UiEvent.ShowSnackBarSuccess(
                                    UiText.StringResource(
                                        R.string.verification_code_sent
                                    )
                                )
                            )

                            // Goes through onEvent, so the finished flag is cleared before the
                            // same countdown instance starts again.
                            onEvent(CorporateOTPEvents.StartTimer)
                        }
                    }
                }
                is Resource.Error -> {
                    Logging.d(TAG, "resendCode: Error")
                    // Ends resend loading, records the message, and shows that same message, or an
                    // empty string, as an error snackbar.
                    _state.value = state.value?.copy(
                        isLoading = false,
                        isResendCodeLoading = false,
                        error = response.message ?: ""
                    )
                    _eventFlow.emit(UiEvent.ShowSnackBarError(UiText.DynamicString(response.message ?: "")))
                }
            }

        }.launchIn(viewModelScope)
    }

    private fun resendCodeHotel(paramsHotel: HotelCorporateBookingParams?) {
        // Each field is read through a safe call, so a null paramsHotel sends every argument as an
        // empty string.
        val booking_interface = paramsHotel?.booking_interface
        val first_name = paramsHotel?.first_name
        val last_name = paramsHotel?.last_name
        val code = paramsHotel?.code
        val guest_id = paramsHotel?.guestid
        val payment_method = paramsHotel?.payment_method
        val supplierid = paramsHotel?.supplierid
        val cityName = paramsHotel?.cityName
        val cityId = paramsHotel?.cityId
        val countyName = paramsHotel?.countryName
        val employeeNote = paramsHotel?.employee_note
        val corpId = paramsHotel?.corp_id
        val purposeId = paramsHotel?.purpose_of_travel_id
        val purposeName = paramsHotel?.purpose_of_travel_name
        val mobnum = paramsHotel?.mobile_number
        // Arguments are positional strings, so their order must match the repository signature
        // exactly; nothing here checks it.
        repository.bookHotelCorporate(
            booking_interface.orEmpty(),
            first_name.orEmpty(),
            last_name.orEmpty(),
            code.orEmpty(),
            guest_id.orEmpty(),
            payment_method.orEmpty(),
            supplierid.orEmpty(),
            cityName.orEmpty(),
            cityId.orEmpty(),
            countyName.orEmpty(),
            employeeNote.orEmpty(),
            corpId.orEmpty(),
            purposeId.orEmpty(),
            purposeName.orEmpty(),
            mobnum ?: ""
        ).onEach { response ->
            when (response) {
                is Resource.Loading -> {
                    Logging.d(TAG, "resendCode: Loading")
                    _state.value = CorporateOTPState(isLoading = true, isResendCodeLoading = true)
                }
                is Resource.Success -> {
                    Logging.d(TAG, "resendCode: Success")
                    _state.value = state.value?.copy(
                        isLoading = false,
                        isResendCodeLoading = false
                    )

                    // The hotel booking response nests its code one level deeper, under data.data,
                    // than the flight response does.
                    val code = response.data?.data?.code
                    if (!code.isNullOrEmpty()) {
                        // Same rule as the flight resend: only "1108" shows the sent message and
                        // restarts the countdown.
                        if (code == "1108") {
                            _eventFlow.emit(
                                UiEvent.ShowSnackBarSuccess(
                                    UiText.StringResource(
                                        R.string.verification_code_sent
                                    )
                                )
                            )

                            onEvent(CorporateOTPEvents.StartTimer)
                        }
                    }
                }
                is Resource.Error -> {
                    Logging.d(TAG, "resendCode: Error")
                    _state.value = state.value?.copy(
                        isLoading = false,
                        isResendCodeLoading = false,
                        error = response.message ?: ""
                    )
                    _eventFlow.emit(UiEvent.ShowSnackBarError(UiText.DynamicString(response.message ?: "")))
                }
            }

        }.launchIn(viewModelScope)
    }

    private fun logout() {
        // The app instance must already be set, because the non-null assertion throws otherwise. A
        // missing device record sends an empty device id.
        val deviceDetailsResponse: DeviceDetailsResponse? =
            PreferencesUtil.getInstance(FlyAkeedApp.instance!!.applicationContext).deviceDetails
        val deviceId: String? = deviceDetailsResponse?.data?.id

        // Every emission replaces the whole state, so after logout no error, response or loading
        // flag from verification remains.
        repository.logout(deviceId.orEmpty()).onEach { response ->
            when (response) {
                is Resource.Loading -> {
                    Logging.d(TAG, "logout: Loading")
                    _state.value = CorporateOTPState(isLoading = true)
                }
                is Resource.Success -> {
                    Logging.d(TAG, "logout: Success")
                    // Sets shouldLogout, which the screen observes; this method does not clear
                    // local data itself.
                    _state.value = CorporateOTPState(isLoading = false, shouldLogout = true)
                }
                is Resource.Error -> {
                    Logging.d(TAG, "logout: Error")
                    // A failed server logout still reports shouldLogout, so the screen always
                    // goes on to clear local data even when the request did not reach the server.
                    _state.value = CorporateOTPState(isLoading = false, shouldLogout = true)
                }
            }
        }.launchIn(viewModelScope)
    }

    /**
     * Signs the user out on the device: it clears or resets preferences, empties the Room tables
     * and the Realm classes, then restarts through the given context, which must be an Activity.
     */
    fun clearCacheDataAndRestart(
        mContext: Context,
        nDuration: Int,
        loadingSnackbar: TSnackbar?
    ) {
        // A single encrypted-preferences editor is reused throughout. Each apply() persists
        // everything queued since the previous apply, so the removals between applies are saved by
        // the next one.
        val editor: SharedPreferences.Editor =
            PreferencesUtil.getInstance(mContext).encryptedSharedPreferences.edit()
        // Removes the stored user data and marks the user as not logged in; the apply on this call
        // persists both.
        editor.remove(mContext.getString(R.string.PREF_USER_DATA))
        editor.putBoolean(
            mContext.getString(R.string.PREF_IS_LOGGED),
            false
        ).apply()
        // These removals stay queued until the apply on the departure-date reset just below.
        editor.remove(mContext.getString(R.string.PREF_USER_PROFILE))
        editor.remove(mContext.getString(R.string.PREF_NEARBY_AIRPORT_DATE))
        editor.remove(mContext.getString(R.string.PREF_NEARBY_AIRPORT_COUNTRY))
        editor.remove(mContext.getString(R.string.PREF_PASSENGERS_IN_FLIGHT_SEARCH))
        editor.remove(mContext.getString(R.string.PREF_CORP_SELECTED))
        editor.remove(mContext.getString(R.string.PREF_CORP_PURPOSE_SELECTED))
        editor.remove(mContext.getString(R.string.PREF_COUNTRYROUTE_FROM))
        editor.remove(mContext.getString(R.string.PREF_COUNTRYROUTE_TO))
        // Search dates are reset to 0 rather than removed, so readers get 0 instead of their own
        // default value.
        editor.putLong(
            mContext.getString(R.string.PREF_SEARCH_FLIGHT_CALENDAR_DEPARTURE),
            0L
        ).apply()
        editor.putLong(
            mContext.getString(R.string.PREF_SEARCH_FLIGHT_CALENDAR_RETURN),
            0L
        ).apply()
        editor.remove(mContext.getString(R.string.PREF_SEARCH_FLIGHT_TYPE))
        // Passenger counts are reset to one adult, no children and no infants rather than removed.
        editor.putInt(
            mContext.getString(R.string.PREF_SEARCH_FLIGHT_ADULT_COUNT),
            1
        ).apply()
        editor.putInt(
            mContext.getString(R.string.PREF_SEARCH_FLIGHT_CHILD_COUNT),
            0
        ).apply()
        editor.putInt(
            mContext.getString(R.string.PREF_SEARCH_FLIGHT_INFANT_COUNT),
            0
        ).apply()
        // The cabin is stored as "E" and the business flag as false, so a later search starts from
        // these values.
        editor.putString(
            mContext.getString(R.string.PREF_SEARCH_FLIGHT_CABIN),
            "E"
        ).apply()
        editor.putBoolean(
            mContext.getString(R.string.PREF_SEARCH_IS_BUSINESS),
            false
        ).apply()
        // Change-request state is cleared through PreferencesUtil, separately from this editor's
        // queued changes.
        PreferencesUtil.getInstance(mContext).setChangeRequest(false)
        editor.remove(mContext.getString(R.string.PREF_CORP_PURPOSE_SELECTED))
        editor.remove(mContext.getString(R.string.PREF_PASSENGERS_CHANGE_REQUEST))
        // The closing apply persists the last queued removals, including the change-request
        // passengers and booking id.
        editor.remove(mContext.getString(R.string.PREF_BOOKING_ID_CHANGEREQUEST))
            .apply()
        // Each PreferencesUtil.getInstance call here takes the context it is given; the next two
        // use the application context and need the app instance to be non-null.
        PreferencesUtil.getInstance(mContext).removeNearestRoutesList()
        PreferencesUtil.getInstance(FlyAkeedApp.instance!!.applicationContext)
            .setUserLogged(false)
        PreferencesUtil.getInstance(FlyAkeedApp.instance!!.applicationContext)
            .setUserLoggedInCsr(false)
        // Clears the chat menu badge along with the stored data.
        SystemLib.clearAkeedCareMenuBadge()
        // The Realm helper is created on the calling thread, and the transaction below also runs
        // there.
        val realmLib = RealmLib(mContext)

        // The Room deletes are handed to Coroutines.io, while the Realm deletes and the restart
        // below run on the calling thread.
        Coroutines.io {
            /*PROCCESS REQUIRES RUNNING TWO QUERIES, FOR ROOM DATA IT IS DIFFERENT FROM REALM DATA*/

            /*QUERY ONE, FOR ROOM DATA*/
            db.upcomingBookingsDao.deleteAllUpcomingBookings()
            // Each DAO call empties one table, which covers bookings, passengers, memberships,
            // companies, booking detail parts, payment cards and hotel history.
            db.historyBookingsDao.deleteAllHistoryBookings()
            db.hotelBookingsDao.deleteAllHotelBookings()
            db.passengersDao.deleteAllPassengers()
            db.passengersDao.deleteAllMemberships()
            db.passengersDao.deleteAllCompanies()
            db.bookingDetailsDao.deleteAllBookingDetails()
            db.bookingDetailsDao.deleteAllChangeRequestDetails()
            db.bookingDetailsDao.deleteAllCreditCardInBookingDetails()
            db.bookingDetailsDao.deleteAllPaymentDetailsChangeRequest()
            db.bookingDetailsDao.deleteAllEsalPaymentDetails()
            db.bookingDetailsDao.deleteAllCorporateBookingDetails()
            db.bookingDetailsDao.deleteAllCorporatePolicyBookingDetails()
            db.bookingDetailsDao.deleteAllBankTransferDetails()
            db.bookingDetailsDao.deleteAllOutboundFlight()
            db.bookingDetailsDao.deleteAllInboundFlights()
            db.bookingDetailsDao.deleteAllPassengersOfBookingDetails()
            db.bookingDetailsDao.deleteAllAirlinesFromBookingDetails()
            db.creditCardDao.deleteAllPaymentCards()
            db.hotelBookingHistoryDao.deleteAllHotelBookingHistory()
        }

        /*QUERY TWO, FOR REALM DATA*/
        realmLib.realm.executeTransaction { realm ->
            realm.delete(Booking::class.java)
            // All deletes in this block run inside one executeTransaction, so they are committed
            // together.
            realm.delete(ContactInfo::class.java)
            realm.delete(InBound::class.java)
            realm.delete(OutBound::class.java)
            realm.delete(Passenger::class.java)
            realm.delete(PassengerBooking::class.java)
            realm.delete(Segment::class.java)
            realm.delete(MessageChat::class.java)
            realm.delete(Sender::class.java)
            realm.delete(WalletTransaction::class.java)
            realm.delete(HistoryBooking::class.java)
            realm.delete(TransactionData::class.java)
            realm.delete(PointsHistory::class.java)
        }

        // The cast throws if mContext is not an Activity, so callers must pass an Activity
        // context.
        restartApp(mContext as Activity)
    }
}
