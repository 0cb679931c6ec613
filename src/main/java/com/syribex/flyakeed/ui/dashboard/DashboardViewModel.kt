/*
 * Ties the dashboard screen to session, banner and logout work. A listener on the app-wide socket
 * compares each device-login event with the stored user and, on a mismatch, asks for a logout
 * dialog whose action runs logout(). Banner loads, logout results and the dialog reach the UI as
 * one-shot UiEvent values, while lasting results such as errors and the logout outcome go into the
 * DashboardState LiveData. clearCacheDataAndRestart wipes preferences, the local tables and Realm,
 * then restarts from the Activity it was given. onCleared must remove the socket listener that
 * init adds.
 */
package com.syribex.flyakeed.ui.dashboard

import android.app.Activity
import android.content.Context
import android.content.SharedPreferences

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.androidadvance.topsnackbar.TSnackbar
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.syribex.flyakeed.R
import com.syribex.flyakeed.ApiModels.DeviceSession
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
import com.syribex.flyakeed.Socketing.AppSockets
import com.syribex.flyakeed.core.Resource
import com.syribex.flyakeed.core_ui.UiText
import com.syribex.flyakeed.data.entities.ChatStatusEntity
import com.syribex.flyakeed.data.repositories.DashboardRepository
import com.syribex.flyakeed.data.db.AppDatabase
import com.syribex.flyakeed.features.feature_dynamic_pop_up.domain.model.Banner
import com.syribex.flyakeed.features.feature_dynamic_pop_up.domain.use_case.GetBannerUseCase
import com.syribex.flyakeed.utils.Coroutines
import com.syribex.flyakeed.utils.Logging
import com.syribex.flyakeed.utils.PreferencesUtil
import com.syribex.flyakeed.utils.SystemLib
import com.syribex.flyakeed.utils.restartApp

import dagger.hilt.android.lifecycle.HiltViewModel

import io.socket.emitter.Emitter

import javax.inject.Inject

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

/**
 * Gets the repository and database from Hilt and starts socket listening and the banner load as
 * soon as it is constructed.
 */
@HiltViewModel
class DashboardViewModel @Inject constructor(
    private val repository: DashboardRepository,
    private val db : AppDatabase
) : ViewModel() {

    /**
     * Built by hand from the injected repository, so it shares that repository's data sources.
     */
    private val getBannerUseCase = GetBannerUseCase(repository)
    private val TAG = "DashboardViewModel"
    private val gson = Gson()

    /**
     * Starts from a default DashboardState; later updates either copy it (error) or replace it
     * whole (logout).
     */
    private val _state = MutableLiveData(DashboardState())
    val state: LiveData<DashboardState> = _state

    /**
     * One-shot events for the UI; unlike state, they are not re-delivered after a configuration
     * change.
     */
    sealed class UiEvent{
        data class ShowSnackBarLoading(val message : UiText) : UiEvent()
        data class ShowGenericDialog(val title : UiText, val message : UiText, val action: () -> Unit) : UiEvent()
        object HideSnackBarLoading : UiEvent()
        data class ShowDynamicPopUp(val banner: Banner) : UiEvent()
    }
    /**
     * With the default of no replay and no buffer, emit waits for active collectors and drops the
     * event when none are subscribed.
     */
    private val _uiEventFlow = MutableSharedFlow<UiEvent>()
    val uiEventFlow = _uiEventFlow.asSharedFlow()

    /**
     * The dialog's action calls logout(), so confirming it starts the server logout flow.
     */
    fun showLogoutDialog(){
        viewModelScope.launch {
            _uiEventFlow.emit(
                UiEvent.ShowGenericDialog(
                    title = UiText.StringResource(R.string.you_have_been_logged_out),
                    message = UiText.StringResource(R.string.another_device_was_used_to_log_in),
                    action = { logout() }
                )
            )
        }
    }

    /** The listener that init puts on the app-wide socket; onCleared takes it off again. */
    private var deviceLoginSessionsListener: Emitter.Listener? = null

    /**
     * The listener is kept in deviceLoginSessionsListener so that onCleared removes this exact
     * instance.
     */
    init {
        val appInstance = FlyAkeedApp.instance
        // A login of the same user on another Android device (different token) ends this session
        appInstance!!.akeedCareSocket.mSocket?.on(
            AppSockets.DEVICE_LOGIN_SESSIONS,
            Emitter.Listener { os ->
            val message = os.getOrNull(0)
            // Only the first socket argument is read; an event with no arguments is ignored.
            if (message != null) {
                Logging.d(TAG, message.toString())
                try {
                    val deviceSession =
                        gson.fromJson(message.toString(), DeviceSession::class.java)
                    // With no stored user the right side is null, so the event counts as the same
                    // user only when its userid is also null.
                    val isUserSame =
                        deviceSession.userid == PreferencesUtil.getInstance(FlyAkeedApp.instance!!.applicationContext).loggedUser?.userid
                    if (isUserSame) {
                        Logging.d(TAG, "is userid the same: $isUserSame")
                        // Example: userid matches, platforms.android is 1 and the event token "B"
                        // differs from the stored "A", so this device logs out. An equal token
                        // means the event is this device's own login and is ignored.
                        val shouldLogout =
                            deviceSession.platforms.android == 1 &&
                                    deviceSession.token != (PreferencesUtil.getInstance(FlyAkeedApp.instance!!.applicationContext).loggedUser?.token)
                        if (shouldLogout) {
                            Logging.d(TAG, "Should Logout")
                            // The listener runs on the socket's thread; launching in
                            // viewModelScope moves the work onto the view model's scope.
                            // setSessionStatus(1) runs right after the dialog's coroutine is
                            // launched and does not wait for the user.
                            viewModelScope.launch {
                                showLogoutDialog()
                                PreferencesUtil.getInstance(FlyAkeedApp.instance!!.applicationContext)
                                    .setSessionStatus(1)
                            }
                        }
                    }
                } catch (e: JsonSyntaxException) {
                    // Only malformed JSON is caught here; any other exception thrown while
                    // handling the event is not.
                    e.printStackTrace()
                }
            }
        }.also { deviceLoginSessionsListener = it })

        getLatestContent()
    }

    override fun onCleared() {
        // off with the listener instance removes only this view model's handler and leaves others
        // on the same event.
        FlyAkeedApp.instance!!.akeedCareSocket.mSocket?.off(AppSockets.DEVICE_LOGIN_SESSIONS, deviceLoginSessionsListener)
    }

    /**
     * Only an error changes state, and a null error message is stored as an empty string; loading
     * and success are only logged.
     */
    fun getDeviceSession(os: String) {
        repository.getDeviceSession(os)
            .onEach { result ->
                when (result) {
                    is Resource.Error -> {
                        _state.value = state.value?.copy(
                            error = result.message ?: ""
                        )
                        Logging.d(TAG, "getDeviceSession: Error ${result.message}")
                    }

                    is Resource.Loading -> {
                        Logging.d(TAG, "getDeviceSession: Loading")
                    }

                    is Resource.Success -> {
                        Logging.d(TAG, "getDeviceSession: Success")

                    }
                }
            }.launchIn(viewModelScope)
    }

    /**
     * Loading that carries cached data and Success both reach handleBannerData, so one run can
     * pass a banner in twice.
     */
    private fun getLatestContent(){
        getBannerUseCase.execute()
            .onEach { resource ->
                when (resource) {
                    is Resource.Loading -> {
                        Logging.d(TAG, "getLatestContent(): Loading ${resource.data}")
                        resource.data?.let { handleBannerData(it) }
                    }
                    is Resource.Error -> {
                        Logging.d(TAG, "getLatestContent(): Error ${resource.message}")
                    }
                    is Resource.Success -> {
                        Logging.d(TAG, "getLatestContent(): Success: ${resource.data}")
                        resource.data?.let { handleBannerData(it) }
                    }
                }
            }.launchIn(viewModelScope)
    }
    /**
     * Show-once banners appear only if not yet marked as shown and with a non-empty image URL;
     * other banners appear every time their URL is non-empty. The emit comes before the insert, so
     * the shown flag is stored only after emit returns.
     */
    private suspend fun handleBannerData(bannerData : Banner){
        if(bannerData.shouldShowOnlyOnce()){
            if(!bannerData.hasBeenShownToUser && bannerData.imageUrl.isNotEmpty()){

                _uiEventFlow.emit(
                    UiEvent.ShowDynamicPopUp(bannerData)
                )
                // Saving a copy with hasBeenShownToUser set keeps later loads from this stored row
                // from showing it again.
                db.bannerDao.insert(
                    bannerData.copy(
                        hasBeenShownToUser = true
                    )
                )
            }
        }else{
            if(bannerData.imageUrl.isNotEmpty()){
                _uiEventFlow.emit(
                    UiEvent.ShowDynamicPopUp(bannerData)
                )
            }
        }
    }


     /**
      * The device id comes from the stored device details; if there are none, an empty string is
      * sent.
      */
     fun logout() {

        val deviceUuid: String? = PreferencesUtil.getInstance( FlyAkeedApp.instance!!.applicationContext).getDeviceDetails()?.data?.id
        repository.logout(deviceUuid ?: "")
            .onEach { result ->
                when (result) {
                    is Resource.Error -> {
                        Logging.d(TAG, "logout: Error")
                        _uiEventFlow.emit(UiEvent.HideSnackBarLoading)
                        // Error and Success both set isLogOutResponseSuccess, so the UI goes ahead
                        // with logout even when the server call failed; the whole state is
                        // replaced, which clears any earlier error.
                        _state.value = DashboardState(isLogOutResponseSuccess = true)
                    }
                    is Resource.Loading -> {
                        Logging.d(TAG, "logout: Loading")
                        _uiEventFlow.emit(
                            UiEvent.ShowSnackBarLoading(UiText.StringResource(R.string.please_wait))
                        )
                    }
                    is Resource.Success -> {
                        Logging.d(TAG, "logout: Success")
                        _uiEventFlow.emit(UiEvent.HideSnackBarLoading)
                        _state.value = DashboardState(isLogOutResponseSuccess = true)
                    }
                }
            }.launchIn(viewModelScope)
    }

     /**
      * mContext must be an Activity, because the restart at the end casts it.
      */
     fun clearCacheDataAndRestart(mContext: Context, nDuration: Int, loadingSnackbar: TSnackbar?) {
        //logout function
        var pref = PreferencesUtil.getInstance(mContext).encryptedSharedPreferences
        // One editor is used throughout; each apply() writes the edits made so far, and the final
        // apply() writes the rest.
        val editor: SharedPreferences.Editor = pref.edit()
        editor.remove(mContext.getString(R.string.PREF_USER_DATA))
        editor.putBoolean(mContext.getString(R.string.PREF_IS_LOGGED), false).apply();
        editor.remove(mContext.getString(R.string.PREF_USER_PROFILE))

        //nearby airport search data parameters
        editor.remove(mContext.getString(R.string.PREF_NEARBY_AIRPORT_DATE))
        editor.remove(mContext.getString(R.string.PREF_NEARBY_AIRPORT_COUNTRY))

        //flight search data parameters
        editor.remove(mContext.getString(R.string.PREF_PASSENGERS_IN_FLIGHT_SEARCH))
        editor.remove(mContext.getString(R.string.PREF_CORP_SELECTED))
        editor.remove(mContext.getString(R.string.PREF_CORP_PURPOSE_SELECTED))
        editor.remove(mContext.getString(R.string.PREF_COUNTRYROUTE_FROM))
        editor.remove(mContext.getString(R.string.PREF_COUNTRYROUTE_TO))
        editor.putLong(mContext.getString(R.string.PREF_SEARCH_FLIGHT_CALENDAR_DEPARTURE), 0).apply();
        editor.putLong(mContext.getString(R.string.PREF_SEARCH_FLIGHT_CALENDAR_RETURN), 0).apply();
        editor.remove(mContext.getString(R.string.PREF_SEARCH_FLIGHT_TYPE))
        // Resets the flight search to its defaults: 1 adult, 0 children, 0 infants, cabin "E",
        // business off and both calendar dates 0.
        editor.putInt(mContext.getString(R.string.PREF_SEARCH_FLIGHT_ADULT_COUNT), 1).apply();
        editor.putInt(mContext.getString(R.string.PREF_SEARCH_FLIGHT_CHILD_COUNT), 0).apply();
        editor.putInt(mContext.getString(R.string.PREF_SEARCH_FLIGHT_INFANT_COUNT), 0).apply();
        editor.putString(mContext.getString(R.string.PREF_SEARCH_FLIGHT_CABIN), "E").apply();
        editor.putBoolean(mContext.getString(R.string.PREF_SEARCH_IS_BUSINESS), false).apply();

        // request change
        PreferencesUtil.getInstance(mContext).setChangeRequest(false)
        editor.remove(mContext.getString(R.string.PREF_CORP_PURPOSE_SELECTED))
        editor.remove(mContext.getString(R.string.PREF_PASSENGERS_CHANGE_REQUEST))
        editor.remove(mContext.getString(R.string.PREF_BOOKING_ID_CHANGEREQUEST))
        editor.apply()

        PreferencesUtil.getInstance(mContext).removeNearestRoutesList()

        PreferencesUtil.getInstance(mContext).setUserLogged(false)
        PreferencesUtil.getInstance(mContext).setUserLoggedInCsr(false)
        //hidde akeedcare menu badge
        SystemLib.clearAkeedCareMenuBadge()

        //realm clear
        val realmLib = RealmLib(mContext);

        // The table deletes are passed to Coroutines.io, while the Realm transaction below runs on
        // the calling thread.
        Coroutines.io {
            //clear sqlite database
            db.upcomingBookingsDao.deleteAllUpcomingBookings()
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
            //clear Realm database
        }
        // executeTransaction runs these deletes synchronously in one transaction, so on failure
        // none of them are kept.
        realmLib.realm.executeTransaction { realm ->
            realm.delete(Booking::class.java)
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

        // Throws ClassCastException if mContext is not an Activity.
        restartApp(mContext as Activity)
    }

    /**
     * Stores the server's chat-disabled flag in the single chat status row.
     */
    fun setChatStatus(status: Int) {
        // Each call upserts a new entity that sets only is_chat_send_message_disable, so which row
        // it replaces depends on the entity's default key.
        viewModelScope.launch {
            db.chatStatusDao.upsertChatStatus(
                ChatStatusEntity(is_chat_send_message_disable = status)
            )
        }
    }
}
