package com.syribex.flyakeed.ui.search_flight

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.activity.viewModels
import com.facebook.appevents.AppEventsLogger
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.Gson
import com.syribex.flyakeed.ApiModels.FlexibleDateItem
import com.syribex.flyakeed.ApiModels.FlightList2
import com.syribex.flyakeed.ApiModels.FlightLists
import com.syribex.flyakeed.ApiModels.LoginOtpResponse
import com.syribex.flyakeed.ApiModels.SettingsResponse
import com.syribex.flyakeed.ApiModels.UserProfile
import com.syribex.flyakeed.Classes.FlyAkeedApp
import com.syribex.flyakeed.R
import com.syribex.flyakeed.RealmModels.CountryRoute
import com.syribex.flyakeed.Socketing.AppSockets
import com.syribex.flyakeed.core.Enums
import com.syribex.flyakeed.utils.Logging
import com.syribex.flyakeed.utils.PreferencesUtil
import com.syribex.flyakeed.utils.enums.AppTheme
import dagger.hilt.android.AndroidEntryPoint
import java.util.ArrayList
import java.util.Calendar
import org.json.JSONObject
import retrofit2.Call

@AndroidEntryPoint
class SearchFlightActivity : Hilt_SearchFlightActivity() {

    val TAG = "SearchFlightActivity"

    val REQUEST_DATES = 332
    val PERMISSION_REQUEST_LOCATION = 111
    val REQUEST_COST_CENTER_LIST = 222

    private val viewModel: SearchFlightViewModel by viewModels()

    var nChild = 0
    var nChildSelected = 0
    var nInfant = 0
    var nInfantSelected = 0

    lateinit var extras: Bundle
    var isCanceled = false

    var nCompanyIndexSelected = 0
    /**
     * Read once when the activity object is created. The !! throws if FlyAkeedApp.instance has not
     * been set by then.
     */
    val appColorTheme: AppTheme = FlyAkeedApp.instance!!.appColorTheme

    var flightType = Enums.FLIGHT_TYPE.ROUND_TRIP
    private var strAirlineIataForChangeReq = ""
    private var isFlightSearchDataPrefilled = false
    private var isLocalCacheFlightPrefAreFilled = false

    var isRouteSelectedFromList = false
    var isBusinessDisabled = false
    var isEconomyDisabled = false
    var isFirstClass = false
    var isBusiness = false
    var isEconomy = false
    var isResultAnimationDisplayed = false
    var countryFrom: CountryRoute? = null

    var countryTo: CountryRoute? = null

    var currencySelected = "SAR"

    lateinit var calendarDeparture: Calendar
    lateinit var calendarReturn: Calendar

    private var purposeSelected: UserProfile.PurposeType? = null
    var corpSelected: UserProfile.CorpAccount? = null

    /**
     * A search starts with one adult, while children and infants start at zero.
     */
    var nAdult = 1

    var nAdultSelected = 1

    var nPurposeTypeIndexSelected = 0

    var isRoundtrip = true

    var recommendedDepFlightNo = ""

    var recommendedRetFlightNo = ""

    val gson: Gson = Gson()

    private var getNewFlightList: Call<FlightList2>? = null
    var isAutoFlightSearch = false
    var isRestoreFlightSearch = false
    var isRedirectToFlightsResult = false
    var isRedirectToWaitlistPage = false

    var isLoading = false

    var isChangeRequestSearch = false
    /**
     * These defaults agree with flightType ROUND_TRIP and isRoundtrip = true. Keep the three in
     * step when changing one.
     */
    var tripType = "R"
    private var getOldFlightList: Call<FlightLists>? = null

    var retryCount = 0
    var isValidBusinessTripPassenger = true

    var nBreakdownHeightUI = 0

    private var settingsResponse: SettingsResponse? = null
    private var getSettings: Call<SettingsResponse>? = null

    var hasNoFlightsFound = false
    var loggedUser: LoginOtpResponse.User? = null
    lateinit var firebaseAnalytics: FirebaseAnalytics
    lateinit var facebookAnalytics: AppEventsLogger
    var isFound = false
    var flexibleDateItemsOutbound = ArrayList<FlexibleDateItem>()
    var flexibleDateItemsInbound = ArrayList<FlexibleDateItem>()
    var isWaitlistExpiring = false
    var isWaitlistPriceChanged = false

    /**
     * Colour resources are copied from the app instance at construction, with the same !!
     * requirement as appColorTheme.
     */
    var primaryColorRes = FlyAkeedApp.instance!!.primaryColorRes
    var secondaryColorRes = FlyAkeedApp.instance!!.secondaryColorRes
    var tertiaryColorRes = FlyAkeedApp.instance!!.tertiaryColorRes
    var statusBarColorRes = FlyAkeedApp.instance!!.statusBarColorRes

    var isRoundtripChangeRequest = false

    lateinit var sharedPreferences: SharedPreferences

    // Closes the search when asked to, or handles dynamic link data sent to this screen
    private val broadcastReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val action = intent.action
            Logging.wtf("SEARCH FLIGHT RECEIVES", action)
            // Closing from the routes flow and closing from a dynamic link are handled the same
            // way.
            if (action == getString(R.string.RECEIVER_FINISH_SEARCH_ROUTES) || action == getString(
                    R.string.RECEIVE_DYNAMIC_LINK_CLOSE_SEARCH
                )
            ) {
                // Only a change-request flow hands the booking back to the caller. A normal search
                // just closes.
                if (PreferencesUtil.getInstance(context).isChangeRequest) {
                    if (intent.extras != null) {
                        val strBookingId = intent.getStringExtra("BOOKING_ID")
                        // A missing or empty BOOKING_ID sets no result, so the caller gets the
                        // default RESULT_CANCELED.
                        if (!TextUtils.isEmpty(strBookingId)) {
                            val it = Intent()
                            it.putExtra("BOOKING_ID", strBookingId)
                            setResult(RESULT_OK, it)
                        }
                    }
                }
                // Both actions close the screen whether or not a booking id was passed back.
                finish()
            } else if (action == getString(R.string.RECEIVE_DYNAMIC_LINK)) {
                if (intent.extras != null) {
                    getDataParamsFromIntent(intent)
                } else if (TextUtils.equals(
                        action,
                        AppSockets.LISTEN_PURPOSE_OF_FLIGHT_ACTION
                    )
                ) {
                    if (PreferencesUtil.getInstance(context).isUserLogged) {
                        val data = intent.getStringExtra("data")
                        val json = JSONObject(data ?: "")
                        // optString gives an empty string when the key is absent, so a payload
                        // without session_id fails the match below.
                        val session_id = json.optString("session_id")
                        val process = json.optString("process")
                        if (!TextUtils.isEmpty(data)) {
                            // Policies are saved only when the payload's session_id matches the
                            // stored session, so messages meant for another session are ignored.
                            if (TextUtils.equals(
                                    PreferencesUtil.getInstance(
                                        context
                                    ).sessionId, session_id
                                )
                            ) {
                                PreferencesUtil.getInstance(context)
                                    .savePoliciesForPurposeOfTravel(data ?: "")
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * One listener instance, so every view that opens the passenger picker can share it.
     */
    private val passengerOnClick = View.OnClickListener { displayPassengerPicker() }

    companion object {
        private const val LOCATION_PERMISSION_REQUEST = 222
        private const val REQUEST_FROM_TO = 999
    }
}
