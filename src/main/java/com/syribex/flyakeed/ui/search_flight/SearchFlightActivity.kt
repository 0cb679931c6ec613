package com.syribex.flyakeed.ui.search_flight

import android.Manifest
import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.app.NotificationManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.IntentFilter
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.graphics.drawable.ColorDrawable
import android.location.Location
import android.location.LocationManager
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.Bundle
import android.os.Handler
import android.provider.Settings
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewTreeObserver
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.NumberPicker
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.ScrollView
import android.widget.Switch
import android.widget.TextView
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.cardview.widget.CardView
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.airbnb.lottie.LottieAnimationView
import com.daimajia.androidanimations.library.Techniques
import com.daimajia.androidanimations.library.YoYo
import com.facebook.appevents.AppEventsConstants
import com.facebook.appevents.AppEventsLogger
import com.google.android.material.snackbar.Snackbar
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.FirebaseAnalytics.Param
import com.google.gson.Gson
import com.minibugdev.drawablebadge.BadgePosition
import com.minibugdev.drawablebadge.DrawableBadge
import com.squareup.picasso.Picasso
import com.syribex.flyakeed.Activities.AkeedCareActivity
import com.syribex.flyakeed.Activities.CalendarPickerActivity
import com.syribex.flyakeed.Activities.CostCenterListActivity
import com.syribex.flyakeed.Activities.CovidAlertActivity
import com.syribex.flyakeed.Activities.QuickPreferenceActivity
import com.syribex.flyakeed.ApiModels.AirlineResponse
import com.syribex.flyakeed.ApiModels.ErrorFlightLists
import com.syribex.flyakeed.ApiModels.FlexibleDateItem
import com.syribex.flyakeed.ApiModels.FlightList2
import com.syribex.flyakeed.ApiModels.FlightLists
import com.syribex.flyakeed.ApiModels.InBound
import com.syribex.flyakeed.ApiModels.LoginOtpResponse
import com.syribex.flyakeed.ApiModels.NearestAirportsResponse
import com.syribex.flyakeed.ApiModels.Outbound
import com.syribex.flyakeed.ApiModels.SettingsResponse
import com.syribex.flyakeed.ApiModels.UserProfile
import com.syribex.flyakeed.Bus.AkeedCareEvent
import com.syribex.flyakeed.Classes.FirebaseScreenNames
import com.syribex.flyakeed.Classes.FlyAkeedApp
import com.syribex.flyakeed.Classes.LocaleManager
import com.syribex.flyakeed.Comparators.JSONComparator
import com.syribex.flyakeed.Libraries.ApiLibrary
import com.syribex.flyakeed.Models.AirlineDetails
import com.syribex.flyakeed.R
import com.syribex.flyakeed.Realm.RealmLib
import com.syribex.flyakeed.RealmModels.CountryRoute
import com.syribex.flyakeed.Socketing.AppSockets
import com.syribex.flyakeed.core.Enums
import com.syribex.flyakeed.core.Enums.FLIGHT_TYPE
import com.syribex.flyakeed.core.Environments
import com.syribex.flyakeed.data.entities.CountrySearchData
import com.syribex.flyakeed.data.entities.CreditCards
import com.syribex.flyakeed.databinding.ActivitySearchFlightBinding
import com.syribex.flyakeed.ui.country_search.CountrySearchActivity
import com.syribex.flyakeed.ui.outbound_flights.OutboundFlightsActivity
import com.syribex.flyakeed.utils.LoadRoutesUtil
import com.syribex.flyakeed.utils.Logging
import com.syribex.flyakeed.utils.PreferencesUtil
import com.syribex.flyakeed.utils.SystemLib
import com.syribex.flyakeed.utils.enums.AppTheme
import com.syribex.flyakeed.utils.enums.FlightType
import com.syribex.flyakeed.utils.getFlightTypeValue
import com.syribex.flyakeed.utils.setBackgroundTint
import com.syribex.flyakeed.utils.setImageTint
import com.syribex.flyakeed.utils.setTextColorRes
import dagger.hilt.android.AndroidEntryPoint
import io.socket.client.Ack
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Collections
import java.util.Date
import java.util.HashMap
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import okhttp3.ResponseBody
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONException
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Hilt generates Hilt_SearchFlightActivity as the base class, and that base performs the injection
 * that lets the viewModels() delegate below build a SearchFlightViewModel with its dependencies;
 * the activity must keep extending it for the view model to be created.
 */
@AndroidEntryPoint
class SearchFlightActivity : Hilt_SearchFlightActivity() {
    val TAG = "SearchFlightActivity"

    /**
     * Request code for CalendarPickerActivity. Both the departure card and the return card use it,
     * and onActivityResult reads DEPARTURE_DATE, RETURN_DATE and IS_RETURN_DATE_ADDED back under
     * it, whichever card was tapped.
     */
    val REQUEST_DATES = 332
    /**
     * Request code passed to requestPermissions for coarse location; onRequestPermissionsResult
     * only reacts to this code, so a different code here would leave the nearby-airport follow-up
     * unhandled.
     */
    val PERMISSION_REQUEST_LOCATION = 111
    /**
     * Request code for CostCenterListActivity, whose result carries the chosen purpose of travel
     * as JSON under COST_CENTER_SELECTED.
     */
    val REQUEST_COST_CENTER_LIST = 222

    /**
     * Holds the origin and destination as CountrySearchData while CountrySearchActivity is open;
     * onCreate without extras and the REQUEST_FROM_TO result both read the route back from here
     * rather than from intent extras.
     */
    private val viewModel: SearchFlightViewModel by viewModels()

    /**
     * Passenger counts actually sent with the search and stored by storeFlightSearch. The picker
     * dialog limits children to 0..8 and infants to 0..4, and validatePassengers caps the total at
     * nine with no more infants than adults.
     */
    var nChild = 0
    var nChildSelected = 0
    var nInfant = 0
    var nInfantSelected = 0

    lateinit var extras: Bundle
    /**
     * Set by onBackPressed while a search is loading. The failure callbacks then stay quiet
     * instead of showing errors and triggering the waitlist notification, and the calendar-price
     * failure only hides the overlay.
     */
    var isCanceled = false

    var nCompanyIndexSelected = 0
    /**
     * Theme read once when the activity object is built. updateCabinColor, populateFlightRoute and
     * setAppTheme branch on it, so a theme change only shows after the activity is recreated.
     */
    val appColorTheme: AppTheme = FlyAkeedApp.instance!!.appColorTheme

    /**
     * Source of truth for the trip toggle. The two toggle listeners only act when it differs from
     * the type being asked for, and it decides whether a return date is sent, validated and
     * displayed.
     */
    var flightType = Enums.FLIGHT_TYPE.ROUND_TRIP
    /**
     * Airline code taken from a change request. It is sent as the airline filter only in
     * change-request searches and is always forwarded to the results screen as CHANGE_REQ_AIRLINE.
     */
    private var strAirlineIataForChangeReq = ""
    /**
     * Guards getDataParamsFromIntent so one set of extras is applied once; onNewIntent clears it
     * so a newer intent can prefill the form again.
     */
    private var isFlightSearchDataPrefilled = false
    /**
     * Makes setCachedSearchPreference run at most once per activity instance, even though it is
     * reachable from several paths.
     */
    private var isLocalCacheFlightPrefAreFilled = false

    /**
     * Set once a route comes back from CountrySearchActivity; onStart then stops prompting for or
     * applying nearest-airport suggestions that would overwrite the user's pick.
     */
    var isRouteSelectedFromList = false
    /**
     * Set only from a change request's cabin. When true, updateCabinColor greys out and disables
     * the matching cheaper cabin after painting the selection colours.
     */
    var isBusinessDisabled = false
    var isEconomyDisabled = false
    /**
     * Cabin flags. The three cabin listeners keep exactly one of them true, the change-request
     * path sets them directly, and getCabinSelected turns them into the E, B or F code sent to the
     * API.
     */
    var isFirstClass = false
    var isBusiness = false
    var isEconomy = false
    /**
     * Stops the end-of-animation handler from acting twice for one search; searchFlights clears it
     * before each new search.
     */
    var isResultAnimationDisplayed = false
    /**
     * Selected origin. Null blocks the search with the invalid-origin message. An is_sub value of
     * "0" marks a city-level entry, which shows the all-airports label and turns on city_search in
     * the request.
     */
    var countryFrom: CountryRoute? = null

    /**
     * Selected destination, with the same null and is_sub rules as the origin.
     */
    var countryTo: CountryRoute? = null

    /**
     * Fallback currency code. It is sent when a logged user's profile currency is an empty string,
     * and it is the currency reported in the analytics events.
     */
    var currencySelected = "SAR"

    /**
     * Created in onCreate with the return seven days after today; the date-picker result replaces
     * both objects rather than updating them in place.
     */
    lateinit var calendarDeparture: Calendar
    lateinit var calendarReturn: Calendar

    /**
     * Purpose of travel for business trips. setCorporateSelectedDetails resets it to the company's
     * first purpose, and the cost-center result, the purpose dialog or a matching cached purpose
     * can replace it.
     */
    private var purposeSelected: UserProfile.PurposeType? = null
    /**
     * Company used for business-trip searches and cached with the purpose;
     * displayBusinessTripOtpion defaults it to the user's first corporate account when none is
     * chosen.
     */
    var corpSelected: UserProfile.CorpAccount? = null

    var nAdult = 1

    var nAdultSelected = 1

    var nPurposeTypeIndexSelected = 0

    /**
     * Mirrors flightType for the animated toggle guards, for appending unavailable inbounds, for
     * ret_date in the waitlist payload and for the return flight number; it changes only inside
     * the toggle listeners.
     */
    var isRoundtrip = true

    /**
     * Flight numbers from a waitlist notification, forwarded to the results screen as
     * DEP_FLIGHT_NO and, for round trips, RET_FLIGHT_NO.
     */
    var recommendedDepFlightNo = ""

    var recommendedRetFlightNo = ""

    val gson: Gson = Gson()

    /**
     * Kept in a field so onBackPressed can cancel the flight list request once it has been sent.
     */
    private var getNewFlightList: Call<FlightList2>? = null
    /**
     * From IS_AUTO_SEARCH: the search starts right after the extras prefill the form. It also
     * stops onStart from prompting for nearby airports and stops a permission grant from starting
     * the lookup.
     */
    var isAutoFlightSearch = false
    /**
     * From RESTORE_FLIGHT_SEARCH. It makes onCreate reload the last stored form, and
     * setDateDepartureAndReturn then skips exactly one redraw so the restored label text survives.
     */
    var isRestoreFlightSearch = false
    var isRedirectToFlightsResult = false
    /**
     * From IS_REDIRECT_WAITLIST; together with the other link flags it makes
     * prefillFlightSearchData apply the bundle instead of the cache.
     */
    var isRedirectToWaitlistPage = false

    /**
     * True while the searching overlay is shown; onBackPressed cancels the requests instead of
     * leaving the screen while it is set.
     */
    var isLoading = false

    /**
     * Change-request mode from IS_CHANGE_REQUEST. It hides the normal route form, adds the airline
     * filter to the request, skips the nearby-airport logic and is passed on to the results
     * screen.
     */
    var isChangeRequestSearch = false
    /**
     * API trip type, R or O, kept in step with flightType by the toggle listeners and sent as
     * trip_type; restoreFlightSearch reads it back from preferences.
     */
    var tripType = "R"
    private var getOldFlightList: Call<FlightLists>? = null

    /**
     * Number of retries of the nearby-airports call so far; it is reset before each fresh lookup
     * and after giving up.
     */
    var retryCount = 0
    /**
     * When false, the business-trip switch is forced off and disabled and the cached business
     * settings are not restored.
     */
    var isValidBusinessTripPassenger = true

    /**
     * Full height of the business-trip selections panel, measured once in onResume before the
     * panel is collapsed to 0; the show and hide animations run between 0 and this value.
     */
    var nBreakdownHeightUI = 0

    /**
     * Last dynamic settings body, also stored as JSON under PREF_DYNAMIC_SETTINGS before each
     * flight search is sent.
     */
    private var settingsResponse: SettingsResponse? = null
    private var getSettings: Call<SettingsResponse>? = null

    /**
     * Set when the flight API answers with one of the no-flights codes. The looping animation then
     * switches to the waitlist animation and ends with the no-options message, and
     * goToWaitlistPreferencePage forwards the flag as NO_FLIGHTS_FOUND.
     */
    var hasNoFlightsFound = false
    var loggedUser: LoginOtpResponse.User? = null
    lateinit var firebaseAnalytics: FirebaseAnalytics
    lateinit var facebookAnalytics: AppEventsLogger
    /**
     * Set when the calendar-price call finishes, whether it succeeded or not; the next repeat of
     * the looping search animation then switches to the found animation, whose end opens the
     * results.
     */
    var isFound = false
    /**
     * Per-date price cells filled by getFlexibleDateCalendar and saved to preferences as JSON just
     * before the results screen is started.
     */
    var flexibleDateItemsOutbound = ArrayList<FlexibleDateItem>()
    var flexibleDateItemsInbound = ArrayList<FlexibleDateItem>()
    /**
     * Waitlist notification flags. Either one makes prefillFlightSearchData read the recommended
     * flight numbers, and both are cleared right after the results screen is started.
     */
    var isWaitlistExpiring = false
    var isWaitlistPriceChanged = false

    /**
     * Colour resource ids read from the app singleton when the activity is built; setAppTheme uses
     * them for the action bar, status bar, background and icon tints.
     */
    var primaryColorRes = FlyAkeedApp.instance!!.primaryColorRes
    var secondaryColorRes = FlyAkeedApp.instance!!.secondaryColorRes
    var tertiaryColorRes = FlyAkeedApp.instance!!.tertiaryColorRes
    var statusBarColorRes = FlyAkeedApp.instance!!.statusBarColorRes

    /**
     * From CHANGE_REQ_FLIGHTTYPE. False shows the one-way icon on the summary card, makes
     * onEnterAnimationComplete switch the toggle to one way and leaves round-trip inbound handling
     * to isRoundtrip.
     */
    var isRoundtripChangeRequest = false

    /**
     * Encrypted preferences, assigned in onCreate; the nearest-airport ask-once flag and the
     * cached trip type and business flag are read from here.
     */
    lateinit var sharedPreferences: SharedPreferences

    // Closes the search when asked to, or handles dynamic link data sent to this screen
    private val broadcastReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        // Runs for the four actions registered in onCreate. The two close actions end the screen,
        // first returning BOOKING_ID as RESULT_OK when change-request mode is stored; the
        // dynamic-link action prefills the form from this broadcast's extras; the
        // purpose-of-flight action stores the socket payload for a logged user.
        override fun onReceive(context: Context, intent: Intent) {
            val action = intent.action
            Logging.wtf("SEARCH FLIGHT RECEIVES", action)
            if (action == getString(R.string.RECEIVER_FINISH_SEARCH_ROUTES) || action == getString(
                    R.string.RECEIVE_DYNAMIC_LINK_CLOSE_SEARCH
                )
            ) {
                // A result is set only in change-request mode and only with a non-empty BOOKING_ID
                // extra; otherwise the screen closes with the default result.
                if (PreferencesUtil.getInstance(context).isChangeRequest) {
                    if (intent.extras != null) {
                        val strBookingId = intent.getStringExtra("BOOKING_ID")
                        if (!TextUtils.isEmpty(strBookingId)) {
                            val it = Intent()
                            it.putExtra("BOOKING_ID", strBookingId)
                            setResult(RESULT_OK, it)
                        }
                    }
                }
                finish()
            } else if (action == getString(R.string.RECEIVE_DYNAMIC_LINK)) {
                if (intent.extras != null) {
                    // Uses the broadcast's intent, not the activity's launch intent, and
                    // getDataParamsFromIntent still ignores it when the form was already prefilled
                    // and no new intent has arrived.
                    getDataParamsFromIntent(intent)
                }
            } else if (TextUtils.equals(
                        action,
                        AppSockets.LISTEN_PURPOSE_OF_FLIGHT_ACTION
                    )
                ) {
                    if (PreferencesUtil.getInstance(context).isUserLogged) {
                        val data = intent.getStringExtra("data")
                        val json = JSONObject(data ?: "")
                        val session_id = json.optString("session_id")
                        if (!TextUtils.isEmpty(data)) {
                            // Policies are saved only when the session_id inside the payload
                            // equals the stored session id, so a payload tagged with another
                            // search session is dropped.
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

    /**
     * One listener shared by the adult, child and infant rows, so tapping any of them opens the
     * same three-picker dialog.
     */
    private val passengerOnClick = View.OnClickListener { displayPassengerPicker() }

    companion object {

        private const val LOCATION_PERMISSION_REQUEST = 222
        /**
         * Request code for CountrySearchActivity; its result is read from the view model, not from
         * the returned intent.
         */
        private const val REQUEST_FROM_TO = 999
    }

    private lateinit var binding: ActivitySearchFlightBinding

    /**
     * Applies search extras once per intent: it reads IS_AUTO_SEARCH, prefills the form, cancels
     * the notification named by NOTIF_ID when that id is positive, broadcasts the four
     * RECEIVER_FINISH_* actions and then either starts the search at once or just marks a waitlist
     * redirect as prefilled. Example: extras with IS_AUTO_SEARCH true and NOTIF_ID 7 clear
     * notification 7 and call searchFlights on the prefilled route; NOTIF_ID 0 or absent cancels
     * nothing.
     */
    private fun getDataParamsFromIntent(intent: Intent) {
            val extras = intent.extras
            extras?.let {
                if (!isFlightSearchDataPrefilled) {
                    isAutoFlightSearch = it.getBoolean("IS_AUTO_SEARCH", false)
                    prefillFlightSearchData(it)
                    val notificationId = it.getInt("NOTIF_ID",0)
                    if(notificationId>0) {
                        val notificationManager =
                            getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                        notificationManager.cancel(notificationId)
                    }
                    sendBroadcast(Intent(getString(R.string.RECEIVER_FINISH_OUTBOUND)))
                    sendBroadcast(Intent(getString(R.string.RECEIVER_FINISH_INBOUND)))
                    sendBroadcast(Intent(getString(R.string.RECEIVER_FINISH_SELECT_PASSENGERS)))
                    sendBroadcast(Intent(getString(R.string.RECEIVER_FINISH_BOOK_CONFIRM)))
                    // searchFlights runs its own validation on the prefilled form, so an
                    // incomplete link ends with the matching error snackbar instead of a request.
                    if(isAutoFlightSearch){
                        searchFlights()
                    }else if(isRedirectToWaitlistPage){
                        isFlightSearchDataPrefilled=true
                    }
                }
            }
    }

    /**
     * Maps the cabin flags to the API code; the first true flag in the order economy, business,
     * first wins, and an empty string means no cabin, which validateCabins rejects.
     */
    private fun getCabinSelected(): String {
        return if(isEconomy){
            "E"
        }else if(isBusiness){
            "B"
        }else if(isFirstClass){
            "F"
        }else{
            ""
        }
    }

    /**
     * Wraps the base context with the app's chosen locale before any resources load, so strings
     * and layouts resolve in that language from the first frame.
     */
    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(LocaleManager.setLocale(base))
    }

    /**
     * Builds the form: theme colours, default dates of today and a week later, a route from extras
     * or from the view model, all click listeners, the default economy cabin and the dynamic-link
     * receiver, and finally change-request mode when asked. Launch extras other than the route are
     * applied later in onEnterAnimationComplete, not here.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_search_flight)

        Logging.wtf(TAG, "onCreate")

        // Paired with finish(), which plays the reverse slide down to the bottom.
        overridePendingTransition(R.anim.slide_from_bottom, R.anim.no_slide)

        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)

        firebaseAnalytics = FirebaseAnalytics.getInstance(this@SearchFlightActivity)
        facebookAnalytics = AppEventsLogger.newLogger(this@SearchFlightActivity)

        EventBus.getDefault().register(this)

        // setSupportActionBar has to run before setAppTheme, which dereferences supportActionBar
        // with !! for non-base themes.
        setSupportActionBar(findViewById(R.id.toolbar))
        supportActionBar?.setDisplayShowCustomEnabled(true)
        supportActionBar?.setDisplayShowTitleEnabled(false)

        setAppTheme()

        calendarDeparture = Calendar.getInstance(Locale.ENGLISH)
        calendarReturn = Calendar.getInstance(Locale.ENGLISH)

        loggedUser = PreferencesUtil.getInstance(this).loggedUser

        // Default return is seven days after now, the same offset used by the one-way reset and
        // the change-request default.
        calendarReturn.add(Calendar.DAY_OF_MONTH, 7)

        // In Arabic the two month labels are set to 12sp.
        if (FlyAkeedApp.getInstance()?.defaultLang == "ar") {
            (findViewById<View>(R.id.tvwMonthDeparture) as TextView).textSize = 12f
            (findViewById<View>(R.id.tvwMonthReturn) as TextView).textSize = 12f
        }

        val extras = intent.extras

        // Cleared before the extras are read so a change-request flag stored by an earlier visit
        // does not carry into a normal search.
        PreferencesUtil.getInstance(this).setChangeRequest(false)

        // check if covid alerts is enabled
        if (PreferencesUtil.getInstance(this).enableCovidAlerts) {
            val intent = Intent(this@SearchFlightActivity, CovidAlertActivity::class.java)
            this@SearchFlightActivity.startActivity(intent)
        }

        if (extras != null) {
            isChangeRequestSearch = extras.getBoolean("IS_CHANGE_REQUEST", false)
            PreferencesUtil.getInstance(this).setChangeRequest(isChangeRequestSearch)

            // FROM and TO are CountryRoute JSON strings rather than airport codes, because
            // populateFlightRoute parses them with Gson.
            val from: String = extras.getString("FROM", "")
            val to: String = extras.getString("TO", "")

            isRestoreFlightSearch = extras.getBoolean("RESTORE_FLIGHT_SEARCH", false)

            if (from.isNotEmpty() && to.isNotEmpty()) {
                populateFlightRoute(from, to, false)
            }
        } else {
            // Without extras the route saved in the view model before a country search is put
            // back; the coroutine runs on the main dispatcher because populateFlightRoute updates
            // views.
            lifecycleScope.launch(Dispatchers.Main) {
                viewModel.getCountrySearchData()?.let { countrySearch ->
                    val from: String = countrySearch.countryFrom ?: ""
                    val to: String = countrySearch.countryTo ?: ""

                    if (from.isNotEmpty() && to.isNotEmpty()) {
                        populateFlightRoute(countrySearch.countryFrom ?: "", countrySearch.countryTo ?: "", false)
                    }
                }
            }
        }

        sharedPreferences = PreferencesUtil.getInstance(this).encryptedSharedPreferences

        (findViewById<View>(R.id.btnCloseFlightSelection) as Button).setOnClickListener {
            onBackPressed()
        }

        (findViewById<View>(R.id.btnBackSearchFlights) as ImageButton).setOnClickListener { onBackPressed() }

        (findViewById<View>(R.id.btnChatSupport) as ImageButton).setOnClickListener {
            (findViewById<View>(R.id.btnChatSupport) as ImageButton).setImageDrawable(ContextCompat.getDrawable(
                this@SearchFlightActivity, R.drawable.ic_support_white))
            // The icon is reset to its plain drawable first, which drops the badge; onResume draws
            // the stored count again when the screen returns.
            startActivity(Intent(this@SearchFlightActivity, AkeedCareActivity::class.java))
        }

        (findViewById<View>(R.id.relFrom) as RelativeLayout).setOnClickListener {
            // Mode 1 opens the country search for the origin, mode 2 for the destination.
            displaySearchCountries(1)
        }

        (findViewById<View>(R.id.relTo) as RelativeLayout).setOnClickListener {
            displaySearchCountries(2)
        }

        (findViewById<View>(R.id.tvwAdultQty) as TextView).text = nAdult.toString()

        (findViewById<View>(R.id.btnRoundTrip) as RelativeLayout).setOnClickListener {
            // Acts only when switching from one way. roundTripOnClicked runs while isRoundtrip is
            // still false; if isRoundtrip were set first, its guard would skip the slide
            // animation.
            if (flightType == Enums.FLIGHT_TYPE.ONE_WAY) {
                roundTripOnClicked()

                flightType = Enums.FLIGHT_TYPE.ROUND_TRIP
                tripType = "R"

                setDateDepartureAndReturn()

                // show return card
                val cardDeparture: CardView = (findViewById<View>(R.id.cardDeparture) as CardView)
                val cardReturn: CardView = (findViewById<View>(R.id.cardReturn) as CardView)
                changeFlightCardView("ROUND_TRIP", cardDeparture, cardReturn)
                isRoundtrip = true
                PreferencesUtil.getInstance(this@SearchFlightActivity).setRoundTrip(true)
            }
        }

        (findViewById<View>(R.id.btnOneWay) as RelativeLayout).setOnClickListener {
            if (flightType == Enums.FLIGHT_TYPE.ROUND_TRIP) {
                oneWayOnClicked()

                flightType = Enums.FLIGHT_TYPE.ONE_WAY
                tripType = "O"

                // Switching to one way resets the hidden return date to seven days after
                // departure; for example a departure on the 10th gives a return on the 17th, so a
                // later switch back shows a valid pair.
                calendarReturn.time = calendarDeparture.time
                calendarReturn.add(Calendar.DAY_OF_MONTH, 7)
                setDateDepartureAndReturn()

                // show only departure card
                val cardDeparture = (findViewById<View>(R.id.cardDeparture) as CardView)
                val cardReturn = (findViewById<View>(R.id.cardReturn) as CardView)
                changeFlightCardView("ONE_WAY", cardDeparture, cardReturn)
                isRoundtrip = false
                PreferencesUtil.getInstance(this@SearchFlightActivity).setRoundTrip(false)
            }
        }

        (findViewById<View>(R.id.btnSwitchRoutes) as ImageButton).setOnClickListener {
            if (countryFrom != null && countryTo != null) {
                // Swaps by serialising each side and parsing it into the other, so both fields get
                // new objects; true plays the slide-out and slide-in animation instead of updating
                // the labels at once.
                populateFlightRoute(gson.toJson(countryTo), gson.toJson(countryFrom), true)
            }
        }

        (findViewById<View>(R.id.relDepart) as RelativeLayout).setOnClickListener {
            // Disabled at once so a double tap cannot start two pickers; onResume re-enables the
            // row when the screen comes back.
            it.isEnabled = false

            // Date picking is refused while the device clock is not set automatically; the
            // non-cancelable dialog links to the system date settings.
            if (!SystemLib.isTimeAutomatic(this@SearchFlightActivity)) {
                SystemLib.displayMessage(this@SearchFlightActivity, "", getString(R.string.auto_date_time_not_set), getString(R.string.go_to_settings), { dialog, which ->
                    dialog.dismiss()
                    startActivity(Intent(Settings.ACTION_DATE_SETTINGS))
                }, false)

                return@setOnClickListener
            }

            val intent = Intent(this@SearchFlightActivity, CalendarPickerActivity::class.java)
            intent.putExtra("IS_ROUNDTRIP", flightType == Enums.FLIGHT_TYPE.ROUND_TRIP)

            // The calendars travel as Gson JSON of the Calendar objects, together with the route
            // codes, passengers and cabin; an unset origin or destination is sent as an empty
            // string.
            val departure = gson.toJson(calendarDeparture)
            val returnDate = gson.toJson(calendarReturn)
            intent.putExtra("DEPARTURE", departure)
            intent.putExtra("RETURN", returnDate)
            intent.putExtra("FROM", if (countryFrom != null) countryFrom?.code else "")
            intent.putExtra("TO", if (countryTo != null) countryTo?.code else "")

            intent.putExtra("TRIP_TYPE", tripType)
            intent.putExtra("ADULT", nAdult)
            intent.putExtra("CHILD", nChild)
            intent.putExtra("INFANT", nInfant)
            intent.putExtra("CABIN", getCabinSelected())
            // ORIGIN_TYPE tells the picker which card was tapped; the return card sends RETURN.
            intent.putExtra("ORIGIN_TYPE", "DEPARTURE")

            startActivityForResult(intent, REQUEST_DATES)
        }

        (findViewById<View>(R.id.relReturn) as RelativeLayout).setOnClickListener {
            it.isEnabled = false

            if (!SystemLib.isTimeAutomatic(this@SearchFlightActivity)) {
                SystemLib.displayMessage(this@SearchFlightActivity, "", getString(R.string.auto_date_time_not_set), getString(R.string.go_to_settings), { dialog, which ->
                    dialog.dismiss()
                    startActivity(Intent(Settings.ACTION_DATE_SETTINGS))
                }, false)

                return@setOnClickListener
            }

            // Only round trips open the picker from the return card. In one way the card is
            // hidden, and any tap just disables the row until onResume.
            if (flightType == Enums.FLIGHT_TYPE.ROUND_TRIP) {
                val intent = Intent(this@SearchFlightActivity, CalendarPickerActivity::class.java)
                intent.putExtra("IS_ROUNDTRIP", true)

                val departure = gson.toJson(calendarDeparture)
                val returnDate = gson.toJson(calendarReturn)
                intent.putExtra("DEPARTURE", departure)
                intent.putExtra("RETURN", returnDate)
                intent.putExtra("FROM", if (countryFrom != null) countryFrom?.code else "")
                intent.putExtra("TO", if (countryTo != null) countryTo?.code else "")

                intent.putExtra("TRIP_TYPE", tripType)
                intent.putExtra("ADULT", nAdult)
                intent.putExtra("CHILD", nChild)
                intent.putExtra("INFANT", nInfant)
                intent.putExtra("CABIN", getCabinSelected())
                intent.putExtra("ORIGIN_TYPE", "RETURN")

                startActivityForResult(intent, REQUEST_DATES)
            }
        }

        (findViewById<View>(R.id.relEconomy) as RelativeLayout).setOnClickListener {
            // Tapping the selected cabin would leave none selected, so the listener turns it back
            // on; the other two are always cleared. Example: economy is selected and tapped again,
            // isEconomy flips to false, all three are false, so isEconomy returns to true.
            isEconomy = !isEconomy

            if (!isBusiness && !isFirstClass && !isEconomy) {
                isEconomy = true
            }

            isBusiness = false
            isFirstClass = false

            updateCabinColor()
        }

        (findViewById<View>(R.id.relBusiness) as RelativeLayout).setOnClickListener {
            // Same rule as economy: after the tap business is true and economy and first class are
            // false.
            isBusiness = !isBusiness
            if (!isBusiness && !isFirstClass && !isEconomy) {
                isBusiness = true
            }
            isEconomy = false
            isFirstClass = false
            updateCabinColor()
        }

        (findViewById<View>(R.id.relFirstClass) as RelativeLayout).setOnClickListener {
            isFirstClass = !isFirstClass
            if (!isBusiness && !isFirstClass && !isEconomy) {
                isFirstClass = true
            }
            isEconomy = false
            isBusiness = false
            updateCabinColor()
        }

        (findViewById<View>(R.id.btnSearch) as Button).setOnClickListener { searchFlights() }
        (findViewById<View>(R.id.btnSearchFlightsChangeReq) as Button).setOnClickListener { searchFlights() }
        (findViewById<View>(R.id.btnWaitlist) as Button).setOnClickListener { goToWaitlistPreferencePage() }

        (findViewById<View>(R.id.relAdult) as RelativeLayout).setOnClickListener(passengerOnClick)
        (findViewById<View>(R.id.relChild) as RelativeLayout).setOnClickListener(passengerOnClick)
        (findViewById<View>(R.id.relInfant) as RelativeLayout).setOnClickListener(passengerOnClick)

        (findViewById<View>(R.id.relEconomy) as RelativeLayout).callOnClick()

        // Business-trip mode starts off on every launch; setCachedSearchPreference may switch it
        // back on from the cache.
        PreferencesUtil.getInstance(this).setBusinessTripFlight(false)
        (findViewById<View>(R.id.switchBusinessTrip) as Switch).setOnCheckedChangeListener { buttonView, isChecked ->
            if (isValidBusinessTripPassenger) {
                PreferencesUtil.getInstance(this).setBusinessTripFlight(isChecked)
                showOrHideCompanyAndPurpose(isChecked)
            } else {
                PreferencesUtil.getInstance(this).setBusinessTripFlight(false)
                showOrHideCompanyAndPurpose(false)
            }
        }

        (findViewById<View>(R.id.relBusinessTrip) as RelativeLayout).setOnClickListener {
            // Tapping the row flips the switch, which runs the checked-change listener above;
            // nothing happens when business trips are not allowed.
            if (isValidBusinessTripPassenger) {
                val switchBusinessTrip = (findViewById<View>(R.id.switchBusinessTrip) as Switch)
                switchBusinessTrip.isChecked = !switchBusinessTrip.isChecked
            }
        }

        // restoreFlightSearch fills the date labels from stored text. If it switches to one way,
        // that toggle's redraw consumes the skip flag; otherwise the setDateDepartureAndReturn
        // call near the end of onCreate consumes it, so the stored labels stay visible either way.
        if (isRestoreFlightSearch) {
            restoreFlightSearch()
        }

        // A stored nearby-airport country code, when present, replaces any origin set above with
        // the entry looked up in SystemLib.hmCountries and saves it as the cached origin.
        val countryNearbyAirport = PreferencesUtil.getInstance(this).encryptedSharedPreferences.getString(getString(R.string.PREF_NEARBY_AIRPORT_COUNTRY), "")
        if (countryNearbyAirport != "") {
            countryFrom = SystemLib.hmCountries[countryNearbyAirport]
            PreferencesUtil.getInstance(this).setCountryRouteFrom(countryFrom)
            (findViewById<View>(R.id.tvwFrom) as TextView).text = countryFrom?.code
            (findViewById<View>(R.id.tvwAirlineFrom) as TextView).text = countryFrom?.address
            (findViewById<View>(R.id.tvwFrom) as TextView).setTextColor(ContextCompat.getColor(this@SearchFlightActivity, R.color.colorPrimary))
            (findViewById<View>(R.id.tvwAirlineFrom) as TextView).setTextColor(ContextCompat.getColor(this@SearchFlightActivity, R.color.secondary_text))
        }

        // show both cards; departure & return
        var cardDeparture = (findViewById<View>(R.id.cardDeparture) as CardView)
        var cardReturn = (findViewById<View>(R.id.cardReturn) as CardView)
        // In onCreate the dates row has not been measured yet, so the INITIAL width animation runs
        // from 0 to 0 and in effect only shows the return card and slides it in.
        changeFlightCardView("INITIAL", cardDeparture, cardReturn)

        val intentFilter = IntentFilter()
        intentFilter.addAction(getString(R.string.RECEIVER_FINISH_SEARCH_ROUTES))
        intentFilter.addAction(getString(R.string.RECEIVE_DYNAMIC_LINK))
        intentFilter.addAction(getString(R.string.RECEIVE_DYNAMIC_LINK_CLOSE_SEARCH))
        intentFilter.addAction(AppSockets.LISTEN_PURPOSE_OF_FLIGHT_ACTION)

        // RECEIVER_NOT_EXPORTED keeps other apps from reaching this receiver; onDestroy
        // unregisters it.
        ContextCompat.registerReceiver(this@SearchFlightActivity, broadcastReceiver, intentFilter, ContextCompat.RECEIVER_NOT_EXPORTED)

        // The stored trip flag starts as round trip, matching the initial flightType.
        PreferencesUtil.getInstance(this).setRoundTrip(true)

        displayBusinessTripOtpion()
        setDateDepartureAndReturn()

        // Change-request mode swaps the route card, trip buttons, passenger card and business-trip
        // card for a read-only route summary with its own search button, and retitles the screen.
        if (isChangeRequestSearch) {
            if (extras != null) {
                val lnrLayoutSearch: CardView  = (findViewById<View>(R.id.cardFlightRoute) as CardView)
                val rlSearch: RelativeLayout = (findViewById<View>(R.id.lnrButtons) as RelativeLayout)
                val btnSearch: LinearLayout = (findViewById<View>(R.id.lnrSearchButtons) as LinearLayout)
                val businessTripCardview: CardView = (findViewById<View>(R.id.cardBusinessTrip) as CardView)
                val passengerCardview: CardView = (findViewById<View>(R.id.cardPassengersNumber) as CardView)
                val flightRouteChangeRequest: CardView = (findViewById<View>(R.id.cardFlightrouteChangeRequest) as CardView)
                val btnSearchChangeRequest: Button = (findViewById<View>(R.id.btnSearchFlightsChangeReq) as Button)

                lnrLayoutSearch.visibility = View.GONE
                rlSearch.visibility = View.GONE
                btnSearch.visibility = View.GONE
                businessTripCardview.visibility = View.GONE
                passengerCardview.visibility = View.GONE
                flightRouteChangeRequest.visibility = View.VISIBLE
                btnSearchChangeRequest.visibility = View.VISIBLE

                (findViewById<View>(R.id.tvwTitleMain) as TextView).text = getString(R.string.change_booking)

                val fromChangeReq: String = extras.getString("CHANGE_REQ_FROM", "")
                val toChangeReq: String = extras.getString("CHANGE_REQ_TO", "")
                isRoundtripChangeRequest = extras.getBoolean("CHANGE_REQ_FLIGHTTYPE", false)
                // CHANGE_REQ_CLASS defaults to E, and the text false is treated like an absent
                // class, leaving economy selected.
                val retTicketClassChangeReq: String = extras.getString("CHANGE_REQ_CLASS", "E")
                val dateFromChangeReq: String = extras.getString("CHANGE_REQ_DEPDATE", "")
                val dateToChangeReq: String = extras.getString("CHANGE_REQ_RETDATE", "")
                strAirlineIataForChangeReq = extras.getString("CHANGE_REQ_AIRLINE", "")

                (findViewById<View>(R.id.tvwCityFromChangeReq) as TextView).text = extras.getString("CHANGE_REQ_FROM_CITY", "")
                (findViewById<View>(R.id.tvwCityToChangeReq) as TextView).text = extras.getString("CHANGE_REQ_TO_CITY", "")
                (findViewById<View>(R.id.tvwRouteFromChangeReq) as TextView).text = fromChangeReq
                (findViewById<View>(R.id.tvwRouteToChangeReq) as TextView).text = toChangeReq

                // Origin and destination are matched by exact code in the loaded routes list; an
                // unknown code leaves that field as it was.
                val countryOriginChangeReq: CountryRoute? = LoadRoutesUtil.getInstance(this@SearchFlightActivity).allRoutesList.find { TextUtils.equals(fromChangeReq, it.code) }
                val countryDestinationChangeReq: CountryRoute? = LoadRoutesUtil.getInstance(this@SearchFlightActivity).allRoutesList.find { TextUtils.equals(toChangeReq, it.code) }

                if (countryOriginChangeReq != null) {
                    countryFrom = countryOriginChangeReq
                    (findViewById<View>(R.id.tvwCityFullFrom) as TextView).text = SystemLib.toTitleCase(countryOriginChangeReq.address)
                }

                if (countryDestinationChangeReq != null) {
                    (findViewById<View>(R.id.tvwCityFullTo) as TextView).text = countryDestinationChangeReq.address
                    countryTo = countryDestinationChangeReq
                }

                if (!isRoundtripChangeRequest) {
                    (findViewById<View>(R.id.imgFlightTypeChangeRequest) as ImageView).setImageDrawable(ContextCompat.getDrawable(this@SearchFlightActivity, R.mipmap.ic_oneway))
                }

                // Counts come from the booking because the passenger card is hidden in this mode.
                nAdult = extras.getInt("CHANGE_REQ_ADULT", 1)
                nChild = extras.getInt("CHANGE_REQ_CHILD", 0)
                nInfant = extras.getInt("CHANGE_REQ_INFANTS", 0)

                // Builds the summary with singular or plural labels and leaves out zero children
                // or infants; for example 2 adults, 1 child and 0 infants give "2 " plus the
                // adults text, then ", 1 " plus the child text.
                var strShow: String = if (nAdult > 1) "$nAdult ${getString(R.string.adults)}" else "$nAdult ${getString(R.string.adult)}"
                if (nChild > 1) {
                    strShow = "$strShow, $nChild ${getString(R.string.children)}"
                } else if (nChild == 1) {
                    strShow = "$strShow, $nChild ${getString(R.string.child)}"
                }

                if (nInfant > 1) {
                    strShow = "$strShow, $nInfant ${getString(R.string.infants)}"
                } else if (nInfant == 1) {
                    strShow = "$strShow, $nInfant ${getString(R.string.infant)}"
                }
                (findViewById<View>(R.id.tvwSelectedPassengerCount) as TextView).text = strShow

                isEconomy = true
                isBusiness = false
                isFirstClass = false
                // BUSINESS disables economy and FIRST_CLASS disables economy and business, so only
                // the booked cabin or a higher one stays selectable; any other cabin keeps economy
                // with nothing disabled.
                if (retTicketClassChangeReq.isNotEmpty() && !TextUtils.equals(retTicketClassChangeReq, "false")) {
                    // get cabin for change request
                    when(val cabin: Enums.CABINS? = SystemLib.getCabin(retTicketClassChangeReq)) {
                        Enums.CABINS.BUSINESS -> {
                            isEconomy = false
                            isBusiness = true
                            isFirstClass = false

                            isEconomyDisabled = true
                            isBusinessDisabled = false
                        }
                        Enums.CABINS.FIRST_CLASS -> {
                            isEconomy = false
                            isBusiness = false
                            isFirstClass = true

                            isEconomyDisabled = true
                            isBusinessDisabled = true
                        }
                        else -> {}
                    }

                    updateCabinColor()
                }

                // Dates are yyyy-MM-dd and parse throws on other text. The booked departure
                // replaces today only when it is later than now; a past date, or today's date
                // parsed at midnight, keeps the current departure.
                if (!TextUtils.isEmpty(dateFromChangeReq)) {
                    val sdfChangeReq = SimpleDateFormat("yyyy-MM-dd")
                    val strDateDeparture: Date = Date()
                    val strToday = Date()
                    strDateDeparture.time = sdfChangeReq.parse(dateFromChangeReq).time

                    if (strDateDeparture.after(strToday) || strDateDeparture == strToday) {
                        calendarDeparture.timeInMillis = strDateDeparture.time
                    }
                }

                // default to 7 days later
                calendarReturn.timeInMillis = calendarDeparture.timeInMillis
                with(calendarReturn) {
                    add(Calendar.DATE, 7)
                }

                // The booked return is used only when it is strictly after the departure chosen
                // above; otherwise the seven-day default stays.
                if (!TextUtils.isEmpty(dateToChangeReq) && isRoundtrip) {
                    val sdfChangeReq = SimpleDateFormat("yyyy-MM-dd")
                    val strDateReturn: Date = Date()
                    strDateReturn.time = sdfChangeReq.parse(dateToChangeReq).time

                    if (strDateReturn.after(calendarDeparture.time)) {
                        calendarReturn.timeInMillis = strDateReturn.time
                    }
                }

                setDateDepartureAndReturn()
            }
        }

    }

    /**
     * A new intent for the running screen clears the prefilled flag first, so its extras are
     * applied even after an earlier prefill.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        Logging.e(TAG, "onNewIntent")
        if (intent != null) {
            isFlightSearchDataPrefilled = false
            getDataParamsFromIntent(intent)
        }
    }

        /**
         * Validates the form, fills the searching overlay's summary, stores the search and hands
         * off to getAllFlightLists. Each failed check shows one message and stops, in this order:
         * clock, return before departure, origin, destination, passengers, cabin, then
         * connectivity. Stored fare choices are cleared first so the new search starts without a
         * selection left from a previous one.
         */
        private fun searchFlights() {
        PreferencesUtil.getInstance(this).setFairFamily(false)
        PreferencesUtil.getInstance(this).setSelectedDepartureFareOption(null)
        PreferencesUtil.getInstance(this).setSelectedReturnFareOption(null)
        PreferencesUtil.getInstance(this).setFlightTicketType(flightType)

        if (!SystemLib.isTimeAutomatic(this)) {
            SystemLib.displayMessage(
                this,
                "",
                getString(R.string.auto_date_time_not_set),
                getString(R.string.go_to_settings),
                { dialog, _ ->
                    dialog.dismiss()
                    startActivity(Intent(Settings.ACTION_DATE_SETTINGS))
                },
                false
            )
            return
        }

        val departureDate = calendarDeparture.time
        val returnDate = calendarReturn.time
        // Only round trips compare dates; a one-way search ignores the hidden return.
        if (flightType == Enums.FLIGHT_TYPE.ROUND_TRIP &&
            returnDate.before(departureDate)) {
            SystemLib.showSnackBarError(
                findViewById(R.id.activity_search_flight),
                getString(R.string.invalid_return_date),
                Snackbar.LENGTH_LONG
            )
            return
        } else if (countryFrom == null) {
            SystemLib.showSnackBarError(
                findViewById(R.id.activity_search_flight),
                getString(R.string.invalid_country_from),
                Snackbar.LENGTH_LONG
            )
            return
        } else if (countryTo == null) {
            SystemLib.showSnackBarError(
                findViewById(R.id.activity_search_flight),
                getString(R.string.invalid_country_to),
                Snackbar.LENGTH_LONG
            )
            return
        }

        // validatePassengers shows its own messages, so nothing is added here.
        if (!validatePassengers(nAdult, nChild, nInfant))
            return

        if (!validateCabins())
            return

        // Clears the result flags from any earlier search before the animation listener can read
        // them.
        isFound = false
        hasNoFlightsFound = false
        isResultAnimationDisplayed = false

        findViewById<TextView>(R.id.tvwSearchingFlightsLabel).text = getString(R.string.searching_flights)

        if (flightType == Enums.FLIGHT_TYPE.ROUND_TRIP)
            findViewById<ImageView>(R.id.imgPlaneDepart).setImageDrawable(ContextCompat.getDrawable(this@SearchFlightActivity, R.drawable.ic_roundtrip_gray))
        else
            findViewById<ImageView>(R.id.imgPlaneDepart).setImageDrawable(ContextCompat.getDrawable(this@SearchFlightActivity, R.mipmap.ic_oneway))

        if (FlyAkeedApp.getInstance()?.isEnglish == true) {
            if (flightType == Enums.FLIGHT_TYPE.ROUND_TRIP) {
                findViewById<TextView>(R.id.tvwFlightDates).text =
                    SystemLib.dateFormatter6_en.format(calendarDeparture.time) +
                            " - " + SystemLib.dateFormatter6_en.format(calendarReturn.time)
            } else {
                findViewById<TextView>(R.id.tvwFlightDates).text =
                    SystemLib.dateFormatter6_en.format(calendarDeparture.time).toString()
            }
        } else {
            if (flightType == Enums.FLIGHT_TYPE.ROUND_TRIP) {
                findViewById<TextView>(R.id.tvwFlightDates).text =
                    SystemLib.dateFormatter6Ar(calendarDeparture.time) +
                            " - " + SystemLib.dateFormatter6Ar(calendarReturn.time)
            } else {
                findViewById<TextView>(R.id.tvwFlightDates).text =
                    SystemLib.dateFormatter6Ar(calendarDeparture.time).toString()
            }
        }

        findViewById<TextView>(R.id.tvwCityFrom).text = countryFrom?.code
        // City-level entries show the all-airports text instead of an address on the overlay
        // summary.
        if (countryFrom?.is_sub == "0") {
            findViewById<TextView>(R.id.tvwCityFullFrom).text = getString(R.string.all_airports)
        } else {
            findViewById<TextView>(R.id.tvwCityFullFrom).text = SystemLib.toTitleCase(countryFrom?.address)
        }

        findViewById<TextView>(R.id.tvwCityTo).text = countryTo?.code
        if (countryTo?.is_sub == "0") {
            findViewById<TextView>(R.id.tvwCityFullTo).text = getString(R.string.all_airports)
        } else {
            findViewById<TextView>(R.id.tvwCityFullTo).text = SystemLib.toTitleCase(countryTo?.address)
        }

        // Stored before the connectivity check, so the form is remembered even when the search
        // cannot start; the calendar-price call and the waitlist payload read passengers and cabin
        // back from these stored values.
        storeFlightSearch()

        if (!checkInternet()) {
            SystemLib.showSnackBarError(
                findViewById(R.id.activity_search_flight),
                getString(R.string.unstable_conn), Snackbar.LENGTH_SHORT
            )
            return
        }

        // With the switch on, the company and purpose are cached for the next visit; with it off,
        // the cached policies and selections are removed.
        if (findViewById<Switch>(R.id.switchBusinessTrip).isChecked)
            PreferencesUtil.getInstance(this).saveCacheCompanyAndPurposeSelected(corpSelected, purposeSelected)
        else {
            PreferencesUtil.getInstance(this).deletePoliciesForPurposeOfTravel()
            PreferencesUtil.getInstance(this).deleteCachedCompanyAndPurposeSelected()
        }

        logFirebaseSearchFlight(false)
        getAllFlightLists()
    }

    /**
     * Runs the same clock, date and route checks as searchFlights, but checks connectivity before
     * passengers and cabin, sends no flight request and opens QuickPreferenceActivity with
     * NO_FLIGHTS_FOUND taken from the last search. Cached company data is written here when the
     * switch is on and never deleted.
     */
    private fun goToWaitlistPreferencePage() {
        if (!SystemLib.isTimeAutomatic(this)) {
            SystemLib.displayMessage(
                this,
                "",
                getString(R.string.auto_date_time_not_set),
                getString(R.string.go_to_settings),
                { dialog, _ ->
                    dialog.dismiss()
                    startActivity(Intent(Settings.ACTION_DATE_SETTINGS))
                },
                false
            )
            return
        }

        val departureDate = calendarDeparture.time
        val returnDate = calendarReturn.time
        if (flightType == Enums.FLIGHT_TYPE.ROUND_TRIP &&
            returnDate.before(departureDate)) {
            SystemLib.showSnackBarError(
                    findViewById(R.id.activity_search_flight),
                    getString(R.string.invalid_return_date),
                    Snackbar.LENGTH_LONG
            )
            return
        } else if (countryFrom == null) {
            SystemLib.showSnackBarError(
                findViewById(R.id.activity_search_flight),
                getString(R.string.invalid_country_from),
                Snackbar.LENGTH_LONG
            )
            return
        } else if (countryTo == null) {
            SystemLib.showSnackBarError(
                findViewById(R.id.activity_search_flight),
                getString(R.string.invalid_country_to),
                Snackbar.LENGTH_LONG
            )
            return
        }

        if (!checkInternet()) {
            SystemLib.showSnackBarError(
                findViewById(R.id.activity_search_flight),
                getString(R.string.unstable_conn), Snackbar.LENGTH_SHORT
            )
            return
        }

        if (!validatePassengers(nAdult, nChild, nInfant))
            return

        if (!validateCabins())
            return

        storeFlightSearch()
        logFirebaseSearchFlight(true)
        if (findViewById<Switch>(R.id.switchBusinessTrip).isChecked)
            PreferencesUtil.getInstance(this).saveCacheCompanyAndPurposeSelected(corpSelected, purposeSelected)

        startActivity(
            Intent(
                this@SearchFlightActivity,
                QuickPreferenceActivity::class.java
            ).apply {
                putExtra("NO_FLIGHTS_FOUND", hasNoFlightsFound)
            }
        )
    }

    /**
     * Restores the last stored search once per activity: route, dates, trip type, passengers,
     * cabin and, for a logged user, the business-trip company and purpose. It clicks the same
     * toggles a user would, so their side effects, such as the one-way return reset, apply.
     */
    private fun setCachedSearchPreference() {
        if (isLocalCacheFlightPrefAreFilled) return

        if (PreferencesUtil.getInstance(this).countryRouteFrom != null &&
            PreferencesUtil.getInstance(this).countryRouteTo != null) {
            populateFlightRoute(
                gson.toJson(PreferencesUtil.getInstance(this).countryRouteFrom),
                gson.toJson(PreferencesUtil.getInstance(this).countryRouteTo),
                false
            )
        }

        // Stored dates are used only when both exist and are positive.
        val departureDateMillis = PreferencesUtil.getInstance(this).departureDate?.timeInMillis
        val returnDateMillis = PreferencesUtil.getInstance(this).returnDate?.timeInMillis

        if (departureDateMillis != null && returnDateMillis != null &&
            departureDateMillis > 0 && returnDateMillis > 0) {
            val cDepartureBefore = Calendar.getInstance(Locale.ENGLISH)

            val cDeparture: Calendar = Calendar.getInstance(Locale.ENGLISH)
            val cReturn: Calendar = Calendar.getInstance(Locale.ENGLISH)

            cDeparture.timeInMillis = PreferencesUtil.getInstance(this).departureDate?.timeInMillis ?: cDeparture.timeInMillis
            cReturn.timeInMillis = PreferencesUtil.getInstance(this).returnDate?.timeInMillis ?: cReturn.timeInMillis
            // A cached departure is used only if it is neither before the current departure nor
            // before now. Example: the current departure is today; a cached departure three days
            // ago keeps today, a cached one next week replaces it.
            if (!cDeparture.before(calendarDeparture) && !cDeparture.before(cDepartureBefore))
                calendarDeparture.timeInMillis = cDeparture.timeInMillis
            // The return is checked against now and against the departure just chosen, so a return
            // before departure is never restored.
            if (!cReturn.before(cDepartureBefore) && !cReturn.before(calendarDeparture))
                calendarReturn.timeInMillis = PreferencesUtil.getInstance(this).returnDate?.timeInMillis ?: 0L
            setDateDepartureAndReturn()
        }

        // Trip type is restored after the dates, so clicking one way here resets the return to
        // departure plus seven days.
        val radioTrip = sharedPreferences.getString(getString(R.string.PREF_SEARCH_FLIGHT_TYPE), "R")
        if (!TextUtils.isEmpty(radioTrip) && radioTrip.equals("O", ignoreCase = false)) {
            findViewById<RelativeLayout>(R.id.btnOneWay).callOnClick()
        }

        nAdult = PreferencesUtil.getInstance(this).numOfAdults
        nChild = PreferencesUtil.getInstance(this).numOfChildren
        nInfant = PreferencesUtil.getInstance(this).numOfInfants

        findViewById<TextView>(R.id.tvwAdultQty).text = nAdult.toString()
        findViewById<TextView>(R.id.tvwChildQty).text = nChild.toString()
        findViewById<TextView>(R.id.tvwInfantQty).text = nInfant.toString()

        val cabinClassValue = PreferencesUtil.getInstance(this).selectedCabins
        if (!TextUtils.isEmpty(cabinClassValue)) {
            // Unknown codes fall back to economy; an empty value leaves the current cabin
            // untouched.
            when (cabinClassValue?.uppercase(Locale.ENGLISH)) {
                "B" -> findViewById<RelativeLayout>(R.id.relBusiness).callOnClick()
                "F" -> findViewById<RelativeLayout>(R.id.relFirstClass).callOnClick()
                else -> findViewById<RelativeLayout>(R.id.relEconomy).callOnClick()
            }
        }

        // Business-trip state comes back only for a logged user who had the switch on at the last
        // stored search.
        if (isValidBusinessTripPassenger) {
            val isBusiness = sharedPreferences.getBoolean(getString(R.string.PREF_SEARCH_IS_BUSINESS), false)
            if (PreferencesUtil.getInstance(this).isUserLogged && isBusiness) {
                // Set Business Default ON
                if (!findViewById<Switch>(R.id.switchBusinessTrip).isChecked) {
                    findViewById<Switch>(R.id.switchBusinessTrip).isChecked = true
                    PreferencesUtil.getInstance(this).setBusinessTripFlight(true)
                    showOrHideCompanyAndPurpose(true)
                }

                // setCorporateSelectedDetails picks the company's first purpose; the cached
                // purpose then replaces it only when the cached company still offers a purpose
                // with the same id.
                val companySelected = PreferencesUtil.getInstance(this).cacheCompanySelected
                val purposeSelected = PreferencesUtil.getInstance(this).cachePurposeOfFlightSelected
                if (companySelected != null) {
                    this.corpSelected = companySelected
                    setCorporateSelectedDetails(companySelected)

                    if (purposeSelected != null) {
                        // Only take the cached purpose if the selected company still offers it
                        val purposeType = this.corpSelected?.business_purpose_type?.find { it._id.equals(purposeSelected._id) }
                        if (purposeType != null) {
                            this.purposeSelected = purposeType
                            findViewById<TextView>(R.id.tvwPurposeSelected).text = this.purposeSelected?.name
                        }
                    }
                }
            }
        } else disableBusinessTypeSwitch()

        isLocalCacheFlightPrefAreFilled = true
    }

    /**
     * Displays login-state dependent UI options
     * */
    private fun displayBusinessTripOtpion() {
        // The business-trip card stays hidden for guests and for users without corporate accounts.
        // Otherwise it shows the current company, or the first one, and adds the picker arrow and
        // selection dialog only when there is more than one account.
        if (PreferencesUtil.getInstance(this).isUserLogged && loggedUser != null) {
            if (loggedUser?.userProfile?.data?.corp_accounts != null && loggedUser?.userProfile?.data?.corp_accounts!!.isNotEmpty()) {
                if (corpSelected == null)
                    corpSelected = loggedUser?.userProfile?.data?.corp_accounts?.get(0)

                findViewById<CardView>(R.id.cardBusinessTrip).visibility = View.VISIBLE
                findViewById<ImageView>(R.id.imgCorpArrow).visibility = View.INVISIBLE

                setCorporateSelectedDetails(corpSelected)

                //Tap on the row to change business trip
                if ((loggedUser?.userProfile?.data?.corp_accounts?.size ?: 0) > 1) {
                    findViewById<ImageView>(R.id.imgCorpArrow).visibility = View.VISIBLE
                    findViewById<RelativeLayout>(R.id.relCompanySelection).setOnClickListener {
                        val corpAccounts = loggedUser?.userProfile?.data?.corp_accounts
                        displayCorporateSelectionDialog(corpAccounts)
                    }
                }
            }
        }
    }

    /**
     * Get user profile
     *
     * @param isUpdateCostCenters    refresh the selected company and show the purpose of travel dialog
     */
    private fun getUserProfile(isUpdateCostCenters: Boolean) {
        // Refreshes the profile in the background: it marks the default credit card, stores the
        // matching currency JSON, saves the user and reloads loggedUser from preferences. With
        // isUpdateCostCenters and a selected company, it swaps in the fresh copy of that company
        // by corp_id and opens the purpose-of-travel dialog. Failures are only logged.
        val call = FlyAkeedApp.getInstance()?.api?.getUserProfile(FlyAkeedApp.getInstance()!!.defaultLang)

        call?.enqueue(object : Callback<UserProfile> {
            override fun onResponse(call: Call<UserProfile>, response: Response<UserProfile>) {
                // A missing body ends the callback with no change, which includes error responses.
                val userProfile = response.body() ?: return

                if (response.isSuccessful) {
                    // Stops at the first card whose id equals default_cc; with no match
                    // defaultCreditCard is left unset.
                    for (cards: CreditCards in userProfile.data.cc_list) {
                        if (userProfile.data.default_cc != null && userProfile.data.default_cc == cards.credit_cardid) {
                            userProfile.data.defaultCreditCard = cards
                            break
                        }
                    }

                    if (PreferencesUtil.getInstance(this@SearchFlightActivity).isUserLogged) {
                        loggedUser?.userProfile = userProfile

                        val editor = PreferencesUtil.getInstance(this@SearchFlightActivity).encryptedSharedPreferences.edit()
                        // The profile currency is uppercased before comparing; only the first
                        // match is saved, and no match leaves the stored currency unchanged.
                        for (itCurrency: Int in 0 until SystemLib.lstCurrencies.size) {
                            val currentCurrencyItem = SystemLib.lstCurrencies[itCurrency]

                            if (currentCurrencyItem != null && currentCurrencyItem.code == userProfile.data.currency.uppercase(Locale.ENGLISH)) {
                                if (null != editor)
                                    editor.putString(
                                        getString(R.string.PREF_CURRENCY_JSON),
                                        Gson().toJson(currentCurrencyItem)
                                    )?.apply()
                                break
                            }
                        }
                        FlyAkeedApp.getInstance()?.saveLoggedUser(loggedUser)
                        // Reread from preferences so loggedUser holds exactly what saveLoggedUser
                        // stored.
                        loggedUser = PreferencesUtil.getInstance(this@SearchFlightActivity).loggedUser

                        //Update corporate selections
                        if (isUpdateCostCenters && corpSelected != null) {
                            // When the refreshed profile no longer has the selected corp_id, the
                            // old company object is kept and its purposes are offered.
                            if (userProfile.data.corp_accounts != null && userProfile.data.corp_accounts.isNotEmpty()) {
                                userProfile.data.corp_accounts
                                    .firstOrNull { it.corp_id == corpSelected?.corp_id }?.let {
                                        corpSelected = it
                                    }
                            }
                            displayCorporatePurposeOfTravelDialog(corpSelected?.business_purpose_type)
                        }
                    }
                }
            }

            override fun onFailure(call: Call<UserProfile>, t: Throwable) {
                val errorMsg = SystemLib.generateFailureErrorMessage(
                    t,
                    getString(R.string.unstable_conn),
                    getString(R.string.unable_to_process_request),
                    "MoreFragment"
                )
                Logging.e("UserProfile", errorMsg)
            }
        })
    }

    /**
     * Set company and purpose of travel info from [companySelected]
     *
     * @param companySelected company info to display
     */
    private fun setCorporateSelectedDetails(companySelected: UserProfile.CorpAccount?) {
        // Shows the company name and logo, hiding the logo when its text is empty, and resets the
        // purpose to the company's first one. The purpose row's listener is cleared first, so a
        // single-purpose company does not keep a previous company's picker; it is set again only
        // with two or more purposes. A company with no purposes leaves the purpose row and
        // purposeSelected as they were.
        if (companySelected == null)
            return

        findViewById<TextView>(R.id.tvwCompanySelected).text = companySelected.commercial_name

        if (!TextUtils.isEmpty(companySelected.logo)) {
            findViewById<ImageView>(R.id.imgCorporateLogo).visibility = View.VISIBLE
            Picasso.get().load(companySelected.logo).into(findViewById<ImageView>(R.id.imgCorporateLogo))
        } else
            findViewById<ImageView>(R.id.imgCorporateLogo).visibility = View.GONE

        if (companySelected.business_purpose_type != null && companySelected.business_purpose_type.isNotEmpty()) {
            purposeSelected = companySelected.business_purpose_type[0]
            findViewById<TextView>(R.id.tvwPurposeSelected).text = purposeSelected?.name
            findViewById<RelativeLayout>(R.id.relPurposeOfTravel).visibility = View.VISIBLE
            findViewById<RelativeLayout>(R.id.relPurposeOfTravel).setOnClickListener(null)

            if (companySelected.business_purpose_type.size == 1) {
                findViewById<ImageView>(R.id.imgPurposeArrow).visibility = View.GONE
            } else if (companySelected.business_purpose_type.size > 1) {
                findViewById<ImageView>(R.id.imgPurposeArrow).visibility = View.VISIBLE
                findViewById<RelativeLayout>(R.id.relPurposeOfTravel).setOnClickListener {
                    val openCostCenterListActivity = Intent(this, CostCenterListActivity::class.java)
                    openCostCenterListActivity.putExtra("CORP_SELECTED_ID", companySelected.corp_id)

                    purposeSelected?.let {
                        openCostCenterListActivity.putExtra("PURPOSE_SELECTED_ID", it._id)
                    }

                    startActivityForResult(openCostCenterListActivity, REQUEST_COST_CENTER_LIST)
                }
            }
        }
    }

    /**
     * Show or hide the company and purpose UI selections
     *
     * @param isShow boolean flag to show or hide. True means show
     */
    private fun showOrHideCompanyAndPurpose(isShow: Boolean) {
        // Animates the panel height over 300 ms between 0 and nBreakdownHeightUI; before onResume
        // has measured the panel that value is 0 and the animation changes nothing.
        if (isShow) {
            val va = ValueAnimator.ofInt(0, nBreakdownHeightUI)
            va.addUpdateListener { animation ->
                val heightUpdate = animation!!.animatedValue as Int
                val layoutParams = findViewById<LinearLayout>(R.id.relBusinessTripSelections).layoutParams
                layoutParams.height = heightUpdate
                findViewById<LinearLayout>(R.id.relBusinessTripSelections).layoutParams = layoutParams
                findViewById<LinearLayout>(R.id.relBusinessTripSelections).requestLayout()
            }

            va.duration = 300
            va.start()
        } else {
            val va = ValueAnimator.ofInt(nBreakdownHeightUI, 0)
            va.addUpdateListener { animation ->

                val heightUpdate = animation!!.animatedValue as Int
                val layoutParams = findViewById<LinearLayout>(R.id.relBusinessTripSelections).layoutParams
                layoutParams.height = heightUpdate
                findViewById<LinearLayout>(R.id.relBusinessTripSelections).layoutParams = layoutParams
                findViewById<LinearLayout>(R.id.relBusinessTripSelections).requestLayout()

            }

            va.duration = 300
            va.start()
        }
    }

    // Pre-fills the search form from link or redirect extras; otherwise falls back to the cached search.
    @SuppressLint("SetTextI18n")
    private fun prefillFlightSearchData(extrasLink: Bundle) {

        // Waitlist and redirect flags go into fields first because they decide below whether the
        // bundle is applied, and later decide what the results screen receives.
        val isFromDynamicLink = extrasLink.getBoolean("IS_FROM_DYNAMIC_LINK", false)
        isRedirectToWaitlistPage = extrasLink.getBoolean("IS_REDIRECT_WAITLIST", false)
        isWaitlistExpiring = extrasLink.getBoolean("IS_WAITLIST_EXPIRING", false)
        isWaitlistPriceChanged = extrasLink.getBoolean("IS_WAITLIST_PRICE_CHANGED", false)
        // Read from the activity's current intent, not from extrasLink, so during a dynamic-link
        // broadcast it still reflects the launch intent.
        isRedirectToFlightsResult = intent?.getBooleanExtra("IS_REDIRECT_TO_FLIGHTS", false) ?: false

        // Any of these flags means the bundle describes a full search; without them the last
        // cached search is used instead.
        if (isFromDynamicLink || isRedirectToWaitlistPage || isWaitlistExpiring || isWaitlistPriceChanged || isRedirectToFlightsResult) {

            var codeFrom = extrasLink.getString("ROUTE_FROM")
            var codeTo = extrasLink.getString("ROUTE_TO")
            val flightTypeStr = extrasLink.getString("FLIGHT_TYPE", "R")
            val departureDate = extrasLink.getString("DEPARTURE_DATE")
            val returnDate = extrasLink.getString("RETURN_DATE")
            val cabin = extrasLink.getString("CABIN", "E")

            // Counts arrive as text and become 0 when absent; toInt throws on non-numeric text.
            nAdult = extrasLink.getString("ADULT", "0").toInt()
            nChild = extrasLink.getString("CHILD", "0").toInt()
            nInfant = extrasLink.getString("INFANT", "0").toInt()

            if (isWaitlistExpiring || isWaitlistPriceChanged) {
                recommendedDepFlightNo = extrasLink.getString("FLIGHT_NO", "")
                recommendedRetFlightNo = extrasLink.getString("RET_FLIGHT_NO", "")
            }

            val dateFormat = SimpleDateFormat("yyyy-MM-dd")
            val dateDep = Date()
            val dateRet = Date()
            // Dates are yyyy-MM-dd; a missing DEPARTURE_DATE keeps the current time, and the
            // departure is saved to preferences at once.
            if (!departureDate.isNullOrEmpty()) dateDep.time = dateFormat.parse(departureDate)?.time ?: 0L
            calendarDeparture.timeInMillis = dateDep.time

            PreferencesUtil.getInstance(this).saveDepartureDateInMillis(dateDep.time)

            // FLIGHT_TYPE o in any case means one way, and switching to one way also moves the
            // return to departure plus seven days; any other value means round trip with
            // RETURN_DATE parsed after the toggle.
            if (TextUtils.equals(flightTypeStr.lowercase(Locale.ENGLISH), "o")) {
                if (flightType == FLIGHT_TYPE.ROUND_TRIP) {
                    findViewById<RelativeLayout>(R.id.btnOneWay).callOnClick()
                }
            } else {
                // When switching from one way to round trip here, the toggle runs first and
                // RETURN_DATE is then parsed and stored.
                if (flightType == FLIGHT_TYPE.ONE_WAY) {
                    findViewById<RelativeLayout>(R.id.btnRoundTrip).callOnClick()
                }
                if (!returnDate.isNullOrEmpty()) dateRet.time = dateFormat.parse(returnDate)?.time ?: 0L
                calendarReturn.timeInMillis = dateRet.time

                PreferencesUtil.getInstance(this).saveReturnDateInMillis(dateRet.time)

            }

            setDateDepartureAndReturn()

            // Cabin codes E, B and F are accepted in any case; anything else falls back to
            // economy.
            when (cabin.uppercase(Locale.ENGLISH)) {
                "E" -> findViewById<RelativeLayout>(R.id.relEconomy).callOnClick()
                "B" -> findViewById<RelativeLayout>(R.id.relBusiness).callOnClick()
                "F" -> findViewById<RelativeLayout>(R.id.relFirstClass).callOnClick()

                else -> findViewById<RelativeLayout>(R.id.relEconomy).callOnClick()
            }

            findViewById<TextView>(R.id.tvwAdultQty).text = nAdult.toString()
            findViewById<TextView>(R.id.tvwChildQty).text = nChild.toString()
            findViewById<TextView>(R.id.tvwInfantQty).text = nInfant.toString()

            //from
            countryFrom = LoadRoutesUtil.getInstance(this).allRoutesList.find { topLevelCountry ->
                topLevelCountry.code.uppercase(Locale.ENGLISH) == codeFrom?.uppercase(Locale.ENGLISH) &&
                        topLevelCountry.is_sub == "0"
            }

            // The city-level lookup above is tried first; without a match, an airport-level entry
            // whose trimmed code matches is used, and as a last resort a CountryRoute is built
            // from Realm below.
            if (countryFrom == null) {
                countryFrom = LoadRoutesUtil.getInstance(this).allRoutesList.find { topLevelCountry ->
                    topLevelCountry.code.uppercase(Locale.ENGLISH).trim().toString() ==
                            codeFrom?.uppercase(Locale.ENGLISH) && topLevelCountry.is_sub == "1"
                }
            }
            //from

            //to
            countryTo = LoadRoutesUtil.getInstance(this).allRoutesList.find { topLevelCountry ->
                topLevelCountry.code.uppercase(Locale.ENGLISH) == codeTo?.uppercase(Locale.ENGLISH) &&
                        topLevelCountry.is_sub == "0"
            }

            if (countryTo == null) {
                countryTo = LoadRoutesUtil.getInstance(this).allRoutesList.find { topLevelCountry ->
                    topLevelCountry.code.uppercase(Locale.ENGLISH).trim().toString() ==
                            codeTo?.uppercase(Locale.ENGLISH) && topLevelCountry.is_sub == "1"
                }
            }
            //to

            val mRealmLib = RealmLib(this)

            // The Realm fallback always assigns an object, so the origin is never null after this;
            // its fields stay null when Realm has no country for the code.
            if (countryFrom == null) {
                val country = mRealmLib.getCountryByCode(codeFrom)

                val countryRoute = CountryRoute()
                countryRoute.state = country?.state
                countryRoute.is_arabic = country?.is_arabic
                countryRoute.lat = country?.lat
                countryRoute.lon = country?.lon
                countryRoute.code = country?.code
                countryRoute.name = country?.name
                countryRoute.name_ar = country?.name_ar
                countryRoute.country = country?.country
                countryRoute.country_ar = country?.country_ar
                countryRoute.address = country?.address
                countryRoute.address_ar = country?.address_ar
                countryRoute.sectionLetter = country?.sectionLetter
                countryRoute.sectionIndex = country?.sectionIndex

                countryFrom = countryRoute
            }

            if (countryTo == null) {
                val country = mRealmLib.getCountryByCode(codeTo)

                val countryRoute = CountryRoute()
                countryRoute.state = country?.state
                countryRoute.is_arabic = country?.is_arabic
                countryRoute.lat = country?.lat
                countryRoute.lon = country?.lon
                countryRoute.code = country?.code
                countryRoute.name = country?.name
                countryRoute.name_ar = country?.name_ar
                countryRoute.country = country?.country
                countryRoute.country_ar = country?.country_ar
                countryRoute.address = country?.address
                countryRoute.address_ar = country?.address_ar
                countryRoute.sectionLetter = country?.sectionLetter
                countryRoute.sectionIndex = country?.sectionIndex

                countryTo = countryRoute
            }

            // The Realm instance is opened only for these two lookups and closed before the views
            // are updated.
            mRealmLib.close()

            // The summary uses the local dateDep and dateRet; in one way dateRet is never parsed,
            // but it is not shown either.
            if (FlyAkeedApp.getInstance()?.isEnglish == true) {
                if (flightType == FLIGHT_TYPE.ROUND_TRIP) {
                    findViewById<TextView>(R.id.tvwFlightDates).text =
                        SystemLib.dateFormatter6_en.format(dateDep) + " - " + SystemLib.dateFormatter6_en.format(
                            dateRet
                        )
                } else {
                    findViewById<TextView>(R.id.tvwFlightDates).text =
                        SystemLib.dateFormatter6_en.format(dateDep).toString()
                }
            } else {
                if (flightType == FLIGHT_TYPE.ROUND_TRIP) {
                    findViewById<TextView>(R.id.tvwFlightDates).text =
                        SystemLib.dateFormatter6Ar(dateDep) + " - " + SystemLib.dateFormatter6Ar(
                            dateRet
                        )
                } else {
                    findViewById<TextView>(R.id.tvwFlightDates).text =
                        SystemLib.dateFormatter6Ar(dateDep).toString()
                }
            }

            // Both ends are saved to preferences so a later cached restore reproduces the linked
            // route.
            if (countryFrom != null) {
                findViewById<TextView>(R.id.tvwFrom).text = countryFrom?.code
                findViewById<TextView>(R.id.tvwAirlineFrom).text = countryFrom?.getAddress()
                findViewById<TextView>(R.id.tvwAirlineFrom).setTextColor(
                    ContextCompat.getColor(
                        applicationContext,
                        R.color.secondary_text
                    )
                )
                findViewById<TextView>(R.id.tvwFrom).setTextColor(
                    ContextCompat.getColor(
                        applicationContext,
                        R.color.colorPrimaryDark
                    )
                )
                findViewById<TextView>(R.id.tvwCityFrom).text = countryFrom?.code
                findViewById<TextView>(R.id.tvwCityFullFrom).text =
                    SystemLib.toTitleCase(countryFrom?.getAddress())

                PreferencesUtil.getInstance(this).setCountryRouteFrom(countryFrom)
            }

            if (countryTo != null) {
                findViewById<TextView>(R.id.tvwTo).text = countryTo?.code
                findViewById<TextView>(R.id.tvwAirlineTo).text = countryTo?.getAddress()
                findViewById<TextView>(R.id.tvwAirlineTo).setTextColor(
                    ContextCompat.getColor(
                        applicationContext,
                        R.color.secondary_text
                    )
                )
                findViewById<TextView>(R.id.tvwTo).setTextColor(
                    ContextCompat.getColor(
                        applicationContext,
                        R.color.colorPrimaryDark
                    )
                )
                findViewById<TextView>(R.id.tvwCityTo).text = countryTo?.code
                findViewById<TextView>(R.id.tvwCityFullTo).text =
                    SystemLib.toTitleCase(countryTo?.getAddress())

                PreferencesUtil.getInstance(this).setCountryRouteTo(countryTo)
            }

            if (flightType == FLIGHT_TYPE.ROUND_TRIP) {
                findViewById<ImageView>(R.id.imgPlaneDepart).setImageDrawable(
                    ContextCompat.getDrawable(
                        this,
                        R.drawable.ic_roundtrip_gray
                    )
                )
            } else {
                findViewById<ImageView>(R.id.imgPlaneDepart).setImageDrawable(
                    ContextCompat.getDrawable(
                        this,
                        R.mipmap.ic_oneway
                    )
                )
            }

            // Marks the bundle as applied; getDataParamsFromIntent skips further calls until
            // onNewIntent clears the flag.
            isFlightSearchDataPrefilled = true
            return
        }

        // No link or redirect flag: the last stored search is restored instead.
        setCachedSearchPreference()
    }

    /**
     * Logs a Firebase SEARCH event for the current form: departure, return only for round trips,
     * route codes, total passengers, cabin code, trip label and currency; the waitlist path adds
     * ITEM_CATEGORY Waitlist.
     */
    private fun logFirebaseSearchFlight(isWaitlist: Boolean) {
        var calDeparture = calendarDeparture.time
        var calReturn = calendarReturn.time
        val bundle = Bundle()
        bundle.putString(FirebaseAnalytics.Param.START_DATE, SystemLib.apiDateFormatter.format(calDeparture))
        if (flightType == Enums.FLIGHT_TYPE.ROUND_TRIP) bundle.putString(FirebaseAnalytics.Param.END_DATE, SystemLib.apiDateFormatter.format(calReturn))
        bundle.putString(Param.ORIGIN, countryFrom?.code)
        bundle.putString(Param.DESTINATION, countryTo?.code)
        bundle.putInt(Param.NUMBER_OF_PASSENGERS, nAdult + nChild + nInfant)
        bundle.putString(Param.TRAVEL_CLASS, getCabinSelected())
        if (isWaitlist) bundle.putString(Param.ITEM_CATEGORY, "Waitlist")
        bundle.putString(Param.SEARCH_TERM, if (flightType == Enums.FLIGHT_TYPE.ROUND_TRIP) "Roundtrip" else "Oneway")
        bundle.putString(FirebaseAnalytics.Param.CURRENCY, currencySelected)

        firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SEARCH, bundle)

    }

    /**
     * Unregisters the dynamic-link receiver registered in onCreate.
     */
    override fun onDestroy() {
        super.onDestroy()
        Logging.wtf(TAG, "onDestroy")
        if (broadcastReceiver != null) unregisterReceiver(broadcastReceiver)
    }

    /**
     * EventBus is unregistered whenever the screen stops, so badge events are only handled between
     * onStart and onStop.
     */
    override fun onStop() {
        super.onStop()

        EventBus.getDefault().unregister(this)
    }

    /**
     * Runs on every return to the screen. onCreate already registered EventBus before the first
     * onStart and EventBus throws on a second registration, hence the check. It then starts the
     * socket, re-arms the animation listener, hides the overlay, suggests an origin unless the
     * user picked a route, and refreshes the profile for a logged user.
     */
    override fun onStart() {
        super.onStart()
        Logging.e(TAG, "onStart")
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this)
       FlyAkeedApp.getInstance()?.akeedCareSocket?.attempStartSocket()

        // Hiding the overlay on every return means coming back from the results screen shows the
        // form, not the last search animation.
        setUpLottieLoading()
        showLoading(false)

        if (!isRouteSelectedFromList) {
            // No saved nearby airports: ask once to look them up, except for auto and
            // change-request searches. Otherwise, when neither the field nor preferences hold an
            // origin, the first saved nearby airport becomes the origin unless it is the
            // current-location entry.
            if (PreferencesUtil.getInstance(this).savedNearestRoutesList?.size == 0) {
                if (!isAutoFlightSearch && !isChangeRequestSearch) askToGetNearestAirports()
            } else if (countryFrom == null && PreferencesUtil.getInstance(this).getCountryRouteFrom() == null && !isChangeRequestSearch) {
                countryFrom = PreferencesUtil.getInstance(this).savedNearestRoutesList?.first()
                if (countryFrom != null && !countryFrom!!.isCurrentLocationButton) {
                    findViewById<TextView>(R.id.tvwFrom).text = countryFrom!!.code
                    findViewById<TextView>(R.id.tvwAirlineFrom).text = countryFrom!!.address
                    findViewById<TextView>(R.id.tvwAirlineFrom).setTextColor(ContextCompat.getColor(applicationContext, R.color.secondary_text))
                    findViewById<TextView>(R.id.tvwFrom).setTextColor(ContextCompat.getColor(applicationContext, R.color.colorPrimaryDark))

                    PreferencesUtil.getInstance(this).setCountryRouteFrom(countryFrom)
                }
            }
        }

        loggedUser = PreferencesUtil.getInstance(this).loggedUser
        if (PreferencesUtil.getInstance(this).isUserLogged && loggedUser != null) {
            getUserProfile(false)
        }
    }

    /**
     * Re-enables the date rows disabled on tap, reports the screen name, measures the
     * business-trip panel once and redraws the support badge from the stored count.
     */
    override fun onResume() {
        super.onResume()
        findViewById<RelativeLayout>(R.id.relDepart).isEnabled = true
        findViewById<RelativeLayout>(R.id.relReturn).isEnabled = true
        firebaseAnalytics.setCurrentScreen(this, FirebaseScreenNames.flight_search.name, null)
        val vto: ViewTreeObserver = findViewById<LinearLayout>(R.id.relBusinessTripSelections).viewTreeObserver
        if (nBreakdownHeightUI == 0) {
            // On the first layout pass the panel's natural height is stored, the panel is
            // collapsed to 0 and the listener removes itself, so later layouts cannot overwrite
            // the measured height.
            vto.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    nBreakdownHeightUI = findViewById<LinearLayout>(R.id.relBusinessTripSelections).height
                    findViewById<LinearLayout>(R.id.relBusinessTripSelections).layoutParams.height = 0
                    findViewById<LinearLayout>(R.id.relBusinessTripSelections).requestLayout()
                    findViewById<LinearLayout>(R.id.relBusinessTripSelections).viewTreeObserver.removeOnGlobalLayoutListener(this)
                }
            })
        }
        setAkeedCareBadge(PreferencesUtil.getInstance(this).akeedCareBadgeCount)

    }

    /**
     * Plays the slide-down exit that matches the slide-up entry in onCreate.
     */
    override fun finish() {
        super.finish()
        overridePendingTransition(R.anim.no_slide, R.anim.slide_to_bottom)
    }

    /**
     * Paints selected cabins highlighted and the others plain, using fixed colours for the base
     * theme and the app singleton's theme colours otherwise. Disabled cabins are handled last so
     * their grey background and disabled state win over the selection colours.
     */
    private fun updateCabinColor() {
        if (appColorTheme == AppTheme.FLYAKEED) {
            if (isEconomy) {
                findViewById<RelativeLayout>(R.id.relEconomy).setBackgroundColor(ContextCompat.getColor(applicationContext, R.color.colorPrimary))
                findViewById<TextView>(R.id.tvwEconomyLabel).setTextColor(ContextCompat.getColor(applicationContext, R.color.white))
            } else {
                findViewById<RelativeLayout>(R.id.relEconomy).setBackgroundColor(ContextCompat.getColor(applicationContext, R.color.white))
                findViewById<TextView>(R.id.tvwEconomyLabel).setTextColor(ContextCompat.getColor(applicationContext, R.color.primary_text))
            }
            if (isBusiness) {
                findViewById<RelativeLayout>(R.id.relBusiness).setBackgroundColor(ContextCompat.getColor(applicationContext, R.color.colorPrimary))
                findViewById<TextView>(R.id.tvwBusinessLabel).setTextColor(ContextCompat.getColor(applicationContext, R.color.white))
            } else {
                findViewById<RelativeLayout>(R.id.relBusiness).setBackgroundColor(ContextCompat.getColor(applicationContext, R.color.white))
                findViewById<TextView>(R.id.tvwBusinessLabel).setTextColor(ContextCompat.getColor(applicationContext, R.color.primary_text))
            }
            if (isFirstClass) {
                findViewById<RelativeLayout>(R.id.relFirstClass).setBackgroundColor(ContextCompat.getColor(applicationContext, R.color.colorPrimary))
                findViewById<TextView>(R.id.tvwFirstClassLabel).setTextColor(ContextCompat.getColor(applicationContext, R.color.white))
            } else {
                findViewById<RelativeLayout>(R.id.relFirstClass).setBackgroundColor(ContextCompat.getColor(applicationContext, R.color.white))
                findViewById<TextView>(R.id.tvwFirstClassLabel).setTextColor(ContextCompat.getColor(applicationContext, R.color.primary_text))
            }

            if (isEconomyDisabled) {
                findViewById<RelativeLayout>(R.id.relEconomy).isEnabled = false
                findViewById<RelativeLayout>(R.id.relEconomy).setBackgroundColor(ContextCompat.getColor(applicationContext, R.color.secondary_text))
            }
            if (isBusinessDisabled) {
                findViewById<RelativeLayout>(R.id.relBusiness).isEnabled = false
                findViewById<RelativeLayout>(R.id.relBusiness).setBackgroundColor(ContextCompat.getColor(applicationContext, R.color.secondary_text))
            }
        } else {
            if (isEconomy) {
                findViewById<RelativeLayout>(R.id.relEconomy).setBackgroundColor(ContextCompat.getColor(applicationContext, FlyAkeedApp.getInstance()!!.sixthColor))
                findViewById<TextView>(R.id.tvwEconomyLabel).setTextColor(ContextCompat.getColor(applicationContext, FlyAkeedApp.getInstance()!!.eighthColor))
            } else {
                findViewById<RelativeLayout>(R.id.relEconomy).setBackgroundColor(ContextCompat.getColor(applicationContext, FlyAkeedApp.getInstance()!!.fifthColor))
                findViewById<TextView>(R.id.tvwEconomyLabel).setTextColor(ContextCompat.getColor(applicationContext, FlyAkeedApp.getInstance()!!.thirtheenthColor))
            }
            if (isBusiness) {
                findViewById<RelativeLayout>(R.id.relBusiness).setBackgroundColor(ContextCompat.getColor(applicationContext, FlyAkeedApp.getInstance()!!.sixthColor))
                findViewById<TextView>(R.id.tvwBusinessLabel).setTextColor(ContextCompat.getColor(applicationContext, FlyAkeedApp.getInstance()!!.eighthColor))
            } else {
                findViewById<RelativeLayout>(R.id.relBusiness).setBackgroundColor(ContextCompat.getColor(applicationContext, FlyAkeedApp.getInstance()!!.fifthColor))
                findViewById<TextView>(R.id.tvwBusinessLabel).setTextColor(ContextCompat.getColor(applicationContext, FlyAkeedApp.getInstance()!!.thirtheenthColor))
            }
            if (isFirstClass) {
                findViewById<RelativeLayout>(R.id.relFirstClass).setBackgroundColor(ContextCompat.getColor(applicationContext, FlyAkeedApp.getInstance()!!.sixthColor))
                findViewById<TextView>(R.id.tvwFirstClassLabel).setTextColor(ContextCompat.getColor(applicationContext, FlyAkeedApp.getInstance()!!.eighthColor))
            } else {
                findViewById<RelativeLayout>(R.id.relFirstClass).setBackgroundColor(ContextCompat.getColor(applicationContext, FlyAkeedApp.getInstance()!!.fifthColor))
                findViewById<TextView>(R.id.tvwFirstClassLabel).setTextColor(ContextCompat.getColor(applicationContext, FlyAkeedApp.getInstance()!!.thirtheenthColor))
            }

            if (isEconomyDisabled) {
                findViewById<RelativeLayout>(R.id.relEconomy).isEnabled = false
                findViewById<RelativeLayout>(R.id.relEconomy).setBackgroundColor(ContextCompat.getColor(applicationContext, R.color.secondary_text))
            }
            if (isBusinessDisabled) {
                findViewById<RelativeLayout>(R.id.relBusiness).isEnabled = false
                findViewById<RelativeLayout>(R.id.relBusiness).setBackgroundColor(ContextCompat.getColor(applicationContext, R.color.secondary_text))
            }
        }
    }

    // Replaces the looping search animation with the result animation, then opens the results or reports that nothing was found.
    private fun setUpLottieLoading() {

        // Listeners are removed first because onStart calls this every time; otherwise each return
        // would add another listener and run the result logic once more per search.
        findViewById<LottieAnimationView>(R.id.lottieLoading).removeAllAnimatorListeners()
        findViewById<LottieAnimationView>(R.id.lottieLoading).addAnimatorListener(object : AnimatorListenerAdapter() {
            // The search animation loops forever and the flags are checked at each loop boundary.
            // isFound swaps in the found animation, played once; hasNoFlightsFound swaps in the
            // waitlist animation and the no-flights label. With neither flag set, the loop just
            // continues.
            override fun onAnimationRepeat(animation: Animator) {

                if (isFound) {

                    findViewById<LottieAnimationView>(R.id.lottieLoading).setAnimation("searching_flights_found.json")
                    if (FlyAkeedApp.getInstance()!!.appColorTheme != AppTheme.FLYAKEED) {
                        findViewById<LottieAnimationView>(R.id.lottieLoading).setAnimation("searching_flights_found_dark_mode.json")

                    }

                    findViewById<LottieAnimationView>(R.id.lottieLoading).repeatCount = 0
                    findViewById<LottieAnimationView>(R.id.lottieLoading).playAnimation()

                }else  if (hasNoFlightsFound) {

                    findViewById<LottieAnimationView>(R.id.lottieLoading).setAnimation("search_results_seats_waitlist.json")

                    findViewById<LottieAnimationView>(R.id.lottieLoading).repeatCount = 0
                    findViewById<LottieAnimationView>(R.id.lottieLoading).playAnimation()

                    findViewById<TextView>(R.id.tvwSearchingFlightsLabel).text = getString(R.string.no_flights_found_)

                    YoYo.with(Techniques.Pulse)
                        .duration(500)
                        .playOn(findViewById<TextView>(R.id.tvwSearchingFlightsLabel))

                }
            }

            // Reached after the single play of a result animation. isResultAnimationDisplayed lets
            // the handler act once per search; after one second it either opens the outbound
            // results, saving the flexible-date lists first, or hides the overlay and shows the
            // no-options message.
            override fun onAnimationEnd(animation: Animator) {

                if (isFound) {

                    if (!isResultAnimationDisplayed) {

                        isResultAnimationDisplayed = true
                        animation.cancel()

                        Handler().postDelayed( {

                            val intent = Intent(this@SearchFlightActivity, OutboundFlightsActivity::class.java)
                            intent.putExtra("IS_CHANGE_REQUEST", isChangeRequestSearch)
                            intent.putExtra("CHANGE_REQ_AIRLINE", strAirlineIataForChangeReq)

                            if (isWaitlistExpiring || isWaitlistPriceChanged) {
                                intent.putExtra("DEP_FLIGHT_NO", recommendedDepFlightNo)

                                // The return flight number is added only for round trips.
                                if (isRoundtrip) {
                                    intent.putExtra("RET_FLIGHT_NO", recommendedRetFlightNo)
                                }
                            }

                            PreferencesUtil.getInstance(this@SearchFlightActivity).saveFlexibleDatesOutbound(gson.toJson(flexibleDateItemsOutbound))
                            PreferencesUtil.getInstance(this@SearchFlightActivity).saveFlexibleDatesInbound(gson.toJson(flexibleDateItemsInbound))

                            startActivity(intent)

                            // Cleared so a later search from this screen does not forward stale
                            // recommended flight numbers.
                            isWaitlistExpiring = false
                            isWaitlistPriceChanged = false

                        }, 1000)

                    }
                } else  if (hasNoFlightsFound) {

                    if (!isResultAnimationDisplayed) {

                        isResultAnimationDisplayed = true
                        animation.cancel()

                        Handler().postDelayed( {

                            showLoading(false)

                            SystemLib.showSnackBarError(
                                findViewById(R.id.activity_search_flight),
                                getString(R.string.no_available_flight_options_were_found),
                                Snackbar.LENGTH_LONG)

                        }, 1000)

                    }
                }
            }
        })

    }

    /**
     * Returns whether both ends are chosen and shows the select-routes message when not.
     */
    private fun validateRoute(): Boolean {
        val isValidated = countryFrom != null && countryTo != null
        if (!isValidated) {
            SystemLib.showSnackBarError(
                findViewById(R.id.activity_search_flight),
                getString(R.string.select_routes_first),
                Snackbar.LENGTH_SHORT)
        }

        return isValidated
    }

    /**
     * Returns false with a message when no cabin flag is set; the cabin listeners normally keep
     * one set, so this mainly guards direct flag changes.
     */
    private fun validateCabins(): Boolean {

        val isValidated = (isEconomy || isBusiness || isFirstClass)
        if (!isValidated) {
            SystemLib.showSnackBarError(
                findViewById(R.id.activity_search_flight),
                getString(R.string.please_select_cabins),
                Snackbar.LENGTH_SHORT)
        }
        return isValidated
    }

    /**
     * Saves the current route as JSON in the view model before opening the country search, so both
     * ends survive that screen; an unset end is saved as an empty string. MODE 1 edits the origin,
     * 2 the destination.
     */
    private fun displaySearchCountries(mode: Int) {

        val intent = Intent(this, CountrySearchActivity::class.java)

        val gson = Gson()
        val countryDataFrom = if (countryFrom != null) gson.toJson(countryFrom) else ""
        val countryDataTo = if (countryTo != null) gson.toJson(countryTo) else ""

        val dataObj = CountrySearchData(
            countryFrom = countryDataFrom,
            countryTo = countryDataTo
        )

        viewModel.saveCountrySearchData(dataObj)

        intent.putExtra("MODE", mode)
        startActivityForResult(intent, REQUEST_FROM_TO)
    }

    /**
     * Switches between the form and the searching overlay and records the state in isLoading.
     * Showing starts the search animation, the dark variant for non-base themes, on an endless
     * loop and swaps the close button for the back button; hiding cancels the animation and
     * restores the form buttons.
     */
    fun showLoading(isShow: Boolean) {

        isLoading = isShow
        if (isShow) {
            findViewById<LottieAnimationView>(R.id.lottieLoading).setAnimation("searching_flights.json")
            if (FlyAkeedApp.getInstance()!!.appColorTheme != AppTheme.FLYAKEED) {
                findViewById<LottieAnimationView>(R.id.lottieLoading).setAnimation("searching_flights_dark_mode.json")

            }

            // -1 is Lottie's infinite repeat; setUpLottieLoading ends the loop by setting
            // repeatCount to 0 on the result animation.
            findViewById<LottieAnimationView>(R.id.lottieLoading).repeatCount = -1
            findViewById<LottieAnimationView>(R.id.lottieLoading).playAnimation()

            findViewById<Button>(R.id.btnSearch).visibility = View.GONE
            YoYo.with(Techniques.FadeIn)
                .duration(500)
                .playOn(findViewById<RelativeLayout>(R.id.relSearching))
            findViewById<RelativeLayout>(R.id.relSearching).visibility = View.VISIBLE
            findViewById<ImageButton>(R.id.btnChatSupport).visibility = View.GONE
            findViewById<ImageButton>(R.id.btnBackSearchFlights).visibility = View.VISIBLE
            findViewById<Button>(R.id.btnCloseFlightSelection).visibility = View.GONE

        } else {

            findViewById<LottieAnimationView>(R.id.lottieLoading).cancelAnimation()
            findViewById<Button>(R.id.btnSearch).visibility = View.VISIBLE
            findViewById<ImageButton>(R.id.btnChatSupport).visibility = View.VISIBLE
            YoYo.with(Techniques.FadeOut)
                .duration(500)
                .playOn(findViewById<RelativeLayout>(R.id.relSearching))
            findViewById<RelativeLayout>(R.id.relSearching).visibility = View.GONE
            findViewById<ImageButton>(R.id.btnBackSearchFlights).visibility = View.GONE
            findViewById<Button>(R.id.btnCloseFlightSelection).visibility = View.VISIBLE
        }
    }

    /**
     * Slides the highlighted trip pill back to the round-trip slot over 300 ms, starting from the
     * negative offset in right-to-left layouts. It does nothing when isRoundtrip is already true,
     * so callers must update isRoundtrip after calling it.
     */
    fun roundTripOnClicked () {

        if (isRoundtrip) {

            return
        }

        var animator : ObjectAnimator = ObjectAnimator.ofFloat(findViewById<RelativeLayout>(R.id.btnTripAnimated), "translationX",findViewById<RelativeLayout>(R.id.btnRoundTrip).width.toFloat(), 0f)

        if (FlyAkeedApp.getInstance() != null && !FlyAkeedApp.getInstance()!!.isEnglish){
            animator = ObjectAnimator.ofFloat(findViewById<RelativeLayout>(R.id.btnTripAnimated), "translationX", -(findViewById<RelativeLayout>(R.id.btnRoundTrip).width.toFloat()), 0f)
        }

        animator.duration = 300
        animator.start()
        findViewById<TextView>(R.id.tvwTripLabelAnimated).text = getString(R.string.roundtrip)
        findViewById<ImageView>(R.id.imgTripAnimated).setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_roundtrip2_white))
    }

    /**
     * Mirror of roundTripOnClicked: slides the pill by the round-trip button's width, negative in
     * right-to-left layouts, and does nothing when isRoundtrip is already false.
     */
    fun oneWayOnClicked() {

        if (!isRoundtrip) {

            return
        }

        var animator = ObjectAnimator.ofFloat(findViewById<RelativeLayout>(R.id.btnTripAnimated), "translationX", 0f, findViewById<RelativeLayout>(R.id.btnRoundTrip).width.toFloat())

        if (FlyAkeedApp.getInstance() != null && !FlyAkeedApp.getInstance()!!.isEnglish){
            animator = ObjectAnimator.ofFloat(findViewById<RelativeLayout>(R.id.btnTripAnimated), "translationX", 0f, -( findViewById<RelativeLayout>(R.id.btnRoundTrip).width.toFloat()))
        }

        animator.duration = 300
        animator.start()
        findViewById<TextView>(R.id.tvwTripLabelAnimated).text = getString(R.string.one_way)
        findViewById<ImageView>(R.id.imgTripAnimated).setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_oneway2_white))
    }

    /**
     * Extras are applied here, after the entry animation, rather than in onCreate. Logged users
     * with extras get them applied; guests and launches without extras get the cached search. In
     * change-request mode the form is already filled, and only a one-way booking switches the
     * toggle.
     */
    override fun onEnterAnimationComplete() {
        super.onEnterAnimationComplete()

        Logging.e(TAG, "onEnterAnimationComplete")

        if (!isChangeRequestSearch) {

            if (intent != null) {

                if (intent.extras != null) {

                    if (PreferencesUtil.getInstance(this@SearchFlightActivity).isUserLogged) {
                        val intent = intent
                        getDataParamsFromIntent(intent)
                    } else {

                        setCachedSearchPreference()
                    }

                } else {

                    setCachedSearchPreference()
                }
            } else {

                setCachedSearchPreference()
            }

        } else {

            if (!isRoundtripChangeRequest) {

                findViewById<RelativeLayout>(R.id.btnOneWay).callOnClick()
            }
        }

    }

    /**
     * Opens a non-cancelable dialog with three number pickers. Done validates the picked values
     * and only then copies them into nAdult, nChild, nInfant and the quantity labels; an invalid
     * pick keeps the old counts. The dialog closes in both cases.
     */
    private fun displayPassengerPicker() {

        val layoutInflaterAndroid = LayoutInflater.from(this)
        val dialogView =
            layoutInflaterAndroid.inflate(R.layout.dialog_passenger_select_layout, null, false)

        // Keeps the picker digits in Western numerals when the app runs in Arabic
        if (FlyAkeedApp.getInstance()?.defaultLang.equals("ar")) {
            val locale = Locale("en")
            // Locale.setDefault changes the default for the whole process and is not put back when
            // the dialog closes.
            Locale.setDefault(locale)
        }

        val npAdult = dialogView.findViewById<NumberPicker>(R.id.npAdult)
        val npChild = dialogView.findViewById<NumberPicker>(R.id.npChild)
        val npInfant = dialogView.findViewById<NumberPicker>(R.id.npInfant)

        val tvwAdult = dialogView.findViewById<TextView>(R.id.tvwAdult)
        val tvwChild = dialogView.findViewById<TextView>(R.id.tvwChild)
        val tvwInfant = dialogView.findViewById<TextView>(R.id.tvwInfant)

        if (FlyAkeedApp.getInstance()!!.appColorTheme != AppTheme.FLYAKEED) {
            tvwAdult.setTextColorRes(FlyAkeedApp.getInstance()!!.primaryColorRes)
            tvwChild.setTextColorRes(FlyAkeedApp.getInstance()!!.primaryColorRes)
            tvwInfant.setTextColorRes(FlyAkeedApp.getInstance()!!.primaryColorRes)
        }

        // Blocks focus on the pickers' text fields so values change only by scrolling, not by
        // typing.
        npAdult.descendantFocusability = NumberPicker.FOCUS_BLOCK_DESCENDANTS
        npChild.descendantFocusability = NumberPicker.FOCUS_BLOCK_DESCENDANTS
        npInfant.descendantFocusability = NumberPicker.FOCUS_BLOCK_DESCENDANTS

        // Ranges: adults 1 to 9, children 0 to 8, infants 0 to 4; with wrapping, scrolling past 9
        // adults comes back to 1.
        npAdult.minValue = 1
        npAdult.maxValue = 9
        npChild.minValue = 0
        npChild.maxValue = 8
        npInfant.minValue = 0
        npInfant.maxValue = 4
        npAdult.value = nAdult
        npChild.value = nChild
        npInfant.value = nInfant
        npAdult.wrapSelectorWheel = true
        npChild.wrapSelectorWheel = true
        npInfant.wrapSelectorWheel = true

        npAdult.setOnValueChangedListener { picker, oldVal, newVal -> nAdultSelected = newVal }
        npChild.setOnValueChangedListener { picker, oldVal, newVal -> nChildSelected = newVal }
        npInfant.setOnValueChangedListener { picker, oldVal, newVal -> nInfantSelected = newVal }

        val builder = AlertDialog.Builder(this)
        builder.setView(dialogView)
        builder.setCancelable(false)
        builder.setPositiveButton(
            getString(R.string.done),
            DialogInterface.OnClickListener { dialog, which ->
                dialog.dismiss()

                // Example: 5 adults, 4 children and 1 infant total 10 and are rejected; 2 adults
                // with 3 infants are rejected because infants exceed adults.
                val isValidated = validatePassengers(npAdult.value, npChild.value, npInfant.value)
                if (isValidated) {

                    nAdult = npAdult.value
                    nChild = npChild.value
                    nInfant = npInfant.value

                    findViewById<TextView>(R.id.tvwAdultQty).text = "${nAdult.toString()}"
                    findViewById<TextView>(R.id.tvwChildQty).text = "${nChild.toString()}"
                    findViewById<TextView>(R.id.tvwInfantQty).text = "${nInfant.toString()}"

                    // The switch is re-enabled only while business trips are allowed; otherwise
                    // disableBusinessTypeSwitch turns it off.
                    if (isValidBusinessTripPassenger) {
                        findViewById<Switch>(R.id.switchBusinessTrip).isEnabled = true

                   } else {

                        disableBusinessTypeSwitch()
                    }

                }
            })
        builder.setNegativeButton(getString(R.string.cancel),
            DialogInterface.OnClickListener { dialog, which -> dialog.dismiss() })

        builder.create().show()
    }

    /**
     * Unchecks before disabling; unchecking fires the switch listener, which stores false and
     * collapses the panel.
     */
    private fun disableBusinessTypeSwitch () {

        if (findViewById<Switch>(R.id.switchBusinessTrip).isChecked) {

            findViewById<Switch>(R.id.switchBusinessTrip).isChecked = false
        }
        findViewById<Switch>(R.id.switchBusinessTrip).isEnabled = false
    }

    /**
     * Both rules are checked independently so both messages can appear: at most nine passengers in
     * total, and no more infants than adults.
     */
    private fun validatePassengers(adult: Int, child: Int, infant: Int ): Boolean {

        var isValidated = true

        if ((adult + child + infant) > 9) {

            SystemLib.displayMessageMoreThanNinePassengers(this)
            isValidated = false
        }

        if (infant > adult) {

            SystemLib.showSnackBarError(
                findViewById(R.id.activity_search_flight),
                getString(R.string.infant_invalid_error),
                Snackbar.LENGTH_SHORT)

            isValidated = false
        }

        return isValidated
    }

    /* UPDATING UI VIEWS */
    fun setDateDepartureAndReturn() {
        // Skips exactly one redraw after a restore, because restoreFlightSearch already put the
        // stored label text in place; the flag is then cleared so later calls redraw from the
        // calendars.
        if (isRestoreFlightSearch) {
            isRestoreFlightSearch = false
        } else {
            val dayOfMonthDeparture =
                calendarDeparture[Calendar.DAY_OF_MONTH].toString()
            val monthNameDeparture = SystemLib.getMonthNameShort(
                calendarDeparture
            )
            val dayNameDeparture =
                SystemLib.getDayName(calendarDeparture) // Thursday
            val yearDeparture =
                SystemLib.getYear(calendarDeparture) // Get year
            val dayOfMonthReturn = calendarReturn[Calendar.DAY_OF_MONTH].toString()
            val monthNameReturn = SystemLib.getMonthNameShort(calendarReturn)
            val dayNameReturn = SystemLib.getDayName(calendarReturn) // Thursday
            val yearReturn =
                SystemLib.getYear(calendarReturn) // Get year
            findViewById<TextView>(R.id.tvwDayDeparture).setText(dayOfMonthDeparture)
            // The year text needs at least four characters; substring(2, 4) keeps its last two
            // digits after an apostrophe. The view named tvwYearDeparture receives the day name.
            val strMonthWithYearDepart: String =
                monthNameDeparture + " '" + yearDeparture.substring(
                    2,
                    4
                )
            findViewById<TextView>(R.id.tvwMonthDeparture).text = strMonthWithYearDepart
            findViewById<TextView>(R.id.tvwYearDeparture).text = dayNameDeparture
            findViewById<TextView>(R.id.tvwDayReturn).setText(dayOfMonthReturn)
            val strMonthWithYearJun: String =
                monthNameReturn + " '" + yearReturn.substring(2, 4)
            findViewById<TextView>(R.id.tvwMonthReturn).text = strMonthWithYearJun
            findViewById<TextView>(R.id.tvwYearReturn).text = dayNameReturn
        }
    }

    /**
     * Shows the overlay, builds the search parameters, then chains two calls: dynamic settings
     * first, and the flight list post only after a successful settings response. The flight
     * callback reshapes the result, stores it with setGdsFlightList and starts
     * getFlexibleDateCalendar, whose completion lets the animation open the results.
     */
    private fun getAllFlightLists() {
        showLoading(true)

        FlyAkeedApp.instance?.isInBookingProcessPages = true

        val params = HashMap<String, String?>()
        params["from"] = countryFrom?.code ?: ""
        params["to"] = countryTo?.code ?: ""
        val strDatedeparture = SystemLib.apiDateFormatter.format(
            calendarDeparture.time
        )
        params["date"] = strDatedeparture
        params["trip_type"] = tripType
        params["adult"] = "$nAdult"
        params["child"] = "$nChild"
        params["infant"] = "$nInfant"
        // city_search is 1 when either end is a city-level entry. Example: origin is_sub "1" with
        // destination "0" gives 1; both "1" give 0.
        params["city_search"] =
            if (countryFrom?.is_sub == "0") "1" else if (countryTo?.is_sub == "0") "1" else "0"
        if (tripType == "R") {
            params["ret_date"] = SystemLib.apiDateFormatter.format(
                calendarReturn.time
            )
        }
        params["cabin[]"] = getCabinSelected()
        //pass preferred currency in every flight search
        val currency: String =
            if (PreferencesUtil.getInstance(this).isUserLogged) {
                // Logged users search in their profile currency and guests in SAR; an empty
                // profile currency falls back to currencySelected.
                loggedUser?.userProfile?.data?.currency ?: "SAR"
            } else {
                "SAR"
            }
        params["currency"] = currency.ifEmpty { currencySelected }
        if (isChangeRequestSearch && !TextUtils.isEmpty(strAirlineIataForChangeReq)) {
            params["airline"] = strAirlineIataForChangeReq
        }
        // Corporate ids go out only for a logged user with the switch on; missing values are sent
        // as empty strings.
        if (PreferencesUtil.getInstance(this).isUserLogged && findViewById<Switch>(R.id.switchBusinessTrip).isChecked) {
            params["corp_id"] = corpSelected?.corp_id ?: ""
            params["business_purpose_type"] = purposeSelected?.purposeType ?: ""
            PreferencesUtil.getInstance(this)
                    .saveCacheCompanyAndPurposeSelected(corpSelected, purposeSelected)
        }

        // Results of the previous search are removed from preferences before the new request is
        // sent.
        PreferencesUtil.getInstance(this).removeGdsFlights()

        val gdsFlightsCallback: Callback<FlightList2> =
                object : Callback<FlightList2> {
                    override fun onResponse(
                            call: Call<FlightList2>,
                            response: Response<FlightList2>,
                    ) {
                        val body = response.body()

                        // A successful HTTP response can still carry a no-flights code inside its
                        // body, so the code is checked before anything is stored.
                        if (response.isSuccessful && body != null) {

                            if (!TextUtils.isEmpty(body.sessionID)) {
                                val sessionID = body.sessionID ?: ""

                                PreferencesUtil.getInstance(this@SearchFlightActivity)
                                        .saveSessionId(sessionID)
                                loadPassengers(sessionID)
                            }

                            // The body is turned back into JSON to read "data" and "code".
                            // optJSONObject gives null if "data" is absent. optString gives "" for a
                            // missing code, which matches none of the cases below.
                            val stringResponse: String = Gson().toJson(body)
                            val respJSONObject = JSONObject(stringResponse)
                            val responseJSONObject = respJSONObject.optJSONObject("data")
                            val errorCode: String? = respJSONObject.optString("code")

                            // These codes mean no flights: the overlay stays up and the animation
                            // listener shows the waitlist result on its next loop. isFound is not
                            // set, so the results screen does not open and nothing is stored.
                            when (errorCode) {
                                "620",
                                "FA01",
                                "FA_ERR_01",
                                -> {
                                    hasNoFlightsFound = true
                                    FlyAkeedApp.instance?.isInBookingProcessPages = false
                                    return
                                }
                            }

                            PreferencesUtil.getInstance(this@SearchFlightActivity)
                                    .setFlightTypeSelected(
                                            body.data
                                                    ?.flight_type
                                                    ?.getFlightTypeValue()
                                                    ?: FlightType.NONE
                                    )

                            // Airline names in the response are cached through
                            // getAirlineDetailsLocal before the lists are reshaped.
                            val airlineJSONObject: JSONObject? = responseJSONObject?.optJSONObject("airlines")
                            getAirlineDetailsLocal(airlines = airlineJSONObject)

                            val alternateFlightInbounds = arrayListOf<InBound>()

                            // allAvailableInbounds is rebuilt from scratch for every search.
                            body.data?.allAvailableInbounds?.clear()

                            // For round trips, unavailable inbounds are collected to be appended
                            // to each available outbound, and the inbounds referenced by
                            // inBoundIndexKeys are copied into allAvailableInbounds.
                            if (isRoundtrip || isRoundtripChangeRequest) {
                                //region add all Inbounds found in List of Unavailable Flights to the
                                // alternate flight list
                                alternateFlightInbounds.addAll(
                                        body.data?.unavailable_flights?.inBound ?: ArrayList()
                                )

                                // check for unavailable flights in inbound index keys
                                if (!body.data?.flights?.inBoundIndexKeys.isNullOrEmpty()) {

                                    for (index3 in
                                            body.data?.flights?.inBoundIndexKeys ?: ArrayList()) {

                                        // renderIndex falls back to 0 and is bounds-checked
                                        // against render, so an index past the list is skipped
                                        // instead of throwing.
                                        val renderIndex = index3.indexes?.renderIndex ?: 0

                                        if ((body.data?.flights?.render?.size ?: 0) > renderIndex) {
                                            val ob = body.data?.flights?.render?.get(
                                                index3.indexes?.renderIndex ?: 0
                                            )

                                            if (ob?.inBounds.isNullOrEmpty()) continue

                                            val unAvailableInbound =
                                                    ob?.inBounds?.firstOrNull { it.inBoundID == index3.inBoundID }

                                            if (unAvailableInbound != null) {
                                                body.data?.allAvailableInbounds?.add(
                                                    unAvailableInbound
                                                )
                                            }
                                        }
                                    }
                                }
                            }

                            // Starts from the server's cheapest price; only a promo price can
                            // lower it below that value.
                            var cheapestPrice: Double = body.data?.flights?.cheapestPrice ?: 0.0

                            if (!body.data?.flights?.render.isNullOrEmpty()) {

                                body.data?.flights?.render?.forEach { ob: Outbound ->

                                    if (ob.isAvailable_2) {

                                        // computedPrice is the base price, reduced by the first
                                        // promotion's discount when the outbound has one, and
                                        // oldPrice keeps the undiscounted value. Example: price
                                        // 500.0 with a 50.0 discount gives computedPrice 450.0 and
                                        // oldPrice 500.0, and cheapestPrice drops to 450.0 if it
                                        // was higher.
                                        ob.computedPrice = ob.getPrice_2()
                                        if (ob.hasPromo()) {
                                            if (!ob.flights_promotion_info.isNullOrEmpty()) {
                                                val promoId =
                                                        ob.flights_promotion_info?.first()

                                                ob.oldPrice = ob.computedPrice
                                                ob.computedPrice =
                                                        ob.getPrice_2() - (promoId?.getComputedDiscount()
                                                                ?: 0.0)

                                                if (cheapestPrice > ob.computedPrice)
                                                    cheapestPrice = ob.computedPrice
                                            }
                                        }

                                        // Every available outbound gets the collected unavailable
                                        // inbounds appended; for one way the list is empty and
                                        // nothing changes.
                                        ob.inBounds?.addAll(alternateFlightInbounds)

                                    }
                                }

                                body.data?.flights?.cheapest_price = cheapestPrice.toString()

                                // Every outbound whose price equals cheapestPrice exactly is
                                // flagged, so ties are all flagged.
                                body.data?.flights?.render?.filter { it.computedPrice == cheapestPrice }
                                        ?.forEach { ob -> ob.isCheapest = true }

                                // Each unavailable outbound in render is replaced at its own index
                                // by the matching entry from unavailable_flights, priced just
                                // above the cheapest (450.0 gives 450.1) and with no inbounds.
                                // This runs after the cheapest flag, so replacements are never
                                // flagged; without a matching entry the original stays. filter
                                // returns a new list, so writing into render while iterating is
                                // allowed.
                                body.data?.flights?.render?.filter { !it.isAvailable_2 }
                                        ?.forEach { outbound: Outbound ->
                                            val renderList =
                                                    body.data?.flights?.render ?: ArrayList()
                                            var outBoundIndex =
                                                    renderList.indexOfFirst { ((it.outBoundID == outbound.outBoundID)) }

                                            if (body.data?.unavailable_flights != null) {
                                                val unAvailableObj =
                                                        body.data?.unavailable_flights?.outBound
                                                                ?.firstOrNull { ((it.outBoundID == outbound.outBoundID)) }

                                                unAvailableObj?.let { ob: Outbound ->
                                                    ob.computedPrice = cheapestPrice + 0.1
                                                    ob.inBounds =
                                                            arrayListOf<InBound>()
                                                    body.data?.flights?.render?.set(
                                                            outBoundIndex,
                                                            ob
                                                    )
                                                }
                                            }
                                        }
                            }

                            // Written again here so cheapest_price is set even when render is
                            // empty and the block above was skipped.
                            body.data?.flights?.cheapest_price = cheapestPrice.toString()

                            PreferencesUtil.getInstance(this@SearchFlightActivity)
                                    .setRoundTrip(flightType == Enums.FLIGHT_TYPE.ROUND_TRIP)
                            PreferencesUtil.getInstance(this@SearchFlightActivity)
                                    .setGdsFlightList(body)
                            // isDomesticFlight()?.not() == false is true only when the data
                            // reports a domestic flight; missing data gives false.
                            PreferencesUtil.getInstance(this@SearchFlightActivity)
                                    .setSelectedFlightIsDomestic(
                                            body.data?.isDomesticFlight()?.not() == false
                                    )
                            // Starts the calendar-price call; its completion sets isFound, which
                            // lets the looping animation move on to the results.
                            getFlexibleDateCalendar()
                            logFirebaseViewItemListOutbound(
                                body.data?.flights?.render?.size ?: 0
                            )
                        } else {
                            FlyAkeedApp.instance?.isInBookingProcessPages = false

                            val unableToFindFlights =
                                getString(R.string.no_flights_found)
                            var errorMessage: String

                            try {
                                // The error body can be read once; it is parsed as
                                // ErrorFlightLists, and any failure falls back to the generic
                                // no-flights text.
                                val headerResponse: ErrorFlightLists? = Gson().fromJson(
                                    response.errorBody()?.string(),
                                    ErrorFlightLists::class.java
                                )

                                errorMessage = headerResponse?.error_message ?: unableToFindFlights

                                if (!TextUtils.isEmpty(headerResponse?.code)) {
                                    when (headerResponse?.code) {
                                        "620",
                                        "FA01",
                                        "FA_ERR_01",
                                        -> {
                                            // Same no-flights codes as the success path: the
                                            // waitlist animation takes over and no snackbar is
                                            // shown here.
                                            hasNoFlightsFound = true
                                            return
                                        }
                                    }
                                }
                            } catch (e: Exception) {
                                e.printStackTrace()
                                errorMessage = unableToFindFlights
                            }

                            // Any other error asks the socket to send a flights-available waitlist
                            // notification for this search.
                            sendTriggerForPushNotifWaitlist(Enums.PushNotifications.FA_FLIGHTS_AVAILABLE.toString())

                            errorMessage = errorMessage.ifEmpty { getString(R.string.no_flights_found) }
                            // Known provider texts are replaced with app strings: a no-itinerary
                            // message becomes no flights found, and any text containing
                            // OVERLAPPING becomes the invalid-routes message.
                            if (errorMessage.uppercase(Locale.ENGLISH)
                                            .contains("NO ITINERARY FOUND FOR REQUESTED SEGMENT 1")
                            )
                                errorMessage = getString(R.string.no_flights_found)

                            if (errorMessage.uppercase(Locale.ENGLISH).contains("OVERLAPPING"))
                                errorMessage = getString(R.string.routes_are_invalid)

                            showLoading(false)
                            SystemLib.showSnackBarError(
                                findViewById<RelativeLayout>(R.id.activity_search_flight),
                                errorMessage,
                                Snackbar.LENGTH_SHORT
                            )
                        }
                    }

                    // A call cancelled by back hides the overlay without a message or waitlist
                    // trigger; other failures show the generated error text.
                    override fun onFailure(call: Call<FlightList2>, t: Throwable) {
                        showLoading(false)
                        Logging.e(TAG, "onFailure: $t")
                        t.printStackTrace()
                        FlyAkeedApp.instance?.isInBookingProcessPages = false
                        if (!isCanceled) {
                            sendTriggerForPushNotifWaitlist(
                                Enums.PushNotifications.FA_FLIGHTS_AVAILABLE
                                    .toString()
                            )
                            val err = SystemLib.generateFailureErrorMessage(
                                t,
                                getString(R.string.unstable_conn),
                                getString(R.string.unable_to_process_request),
                                TAG
                            )
                            SystemLib.showSnackBarError(
                                findViewById<RelativeLayout>(R.id.activity_search_flight),
                                err,
                                Snackbar.LENGTH_LONG
                            )
                        }
                    }
                }

        // Stored in a field so onBackPressed can cancel it.
        getSettings = FlyAkeedApp.instance?.api?.getDynamicSettings()
        getSettings?.enqueue(
            object : Callback<SettingsResponse> {
                override fun onResponse(
                        call: Call<SettingsResponse>,
                        response: Response<SettingsResponse>,
                ) {
                    // The settings body is saved as JSON under PREF_DYNAMIC_SETTINGS, then the
                    // flight search is sent with the parameters built above.
                    settingsResponse = response.body()
                    if (response.isSuccessful) {
                        val g = Gson()
                        val editor: SharedPreferences.Editor =
                                PreferencesUtil.getInstance(this@SearchFlightActivity)
                                        .encryptedSharedPreferences
                                        .edit()
                        editor.putString(
                                getString(R.string.PREF_DYNAMIC_SETTINGS),
                                g.toJson(settingsResponse)
                        ).apply()

                        // The parameter map is copied and cast to the Any-valued map that
                        // postFlightLists takes.
                        getNewFlightList =
                                FlyAkeedApp.instance?.api?.postFlightLists(params.toMutableMap() as MutableMap<String, Any>)
                        getNewFlightList?.enqueue(gdsFlightsCallback)
                    } else {
                        // A settings error stops the search: no flight request is sent, the
                        // waitlist trigger fires and the overlay closes with the server's message
                        // or the settings error text.
                        sendTriggerForPushNotifWaitlist(Enums.PushNotifications.FA_FLIGHTS_AVAILABLE.toString())
                        var errMsg = getString(R.string.unable_to_load_settings)
                        try {
                            val error: String? = response.errorBody()?.string()
                            // The raw error body is logged only in the Dev environment.
                            if (ApiLibrary.flyAkeedEnvironment == Environments.Dev) {
                                Logging.e("getSettings", error ?: "")
                            }
                            val errorResponse: ErrorFlightLists? = Gson().fromJson(error, ErrorFlightLists::class.java)
                            errMsg =
                                errorResponse?.error_message ?: getString(
                                    R.string.unable_to_load_settings
                                )

                        } catch (e: Exception) {
                            e.printStackTrace()
                        }

                        SystemLib.showSnackBar(
                            findViewById<RelativeLayout>(R.id.activity_search_flight),
                            errMsg,
                            Snackbar.LENGTH_SHORT
                        )
                        showLoading(false)
                        FlyAkeedApp.instance?.isInBookingProcessPages = false
                    }
                }

                override fun onFailure(call: Call<SettingsResponse>, t: Throwable) {
                    Logging.e("getSettings", getString(R.string.unable_to_load_settings))
                    showLoading(false)
                    FlyAkeedApp.instance?.isInBookingProcessPages = false
                    if (!isCanceled) {
                        sendTriggerForPushNotifWaitlist(Enums.PushNotifications.FA_FLIGHTS_AVAILABLE.toString())
                        SystemLib.showSnackBar(
                            findViewById<RelativeLayout>(R.id.activity_search_flight),
                            getString(R.string.unable_to_load_settings),
                            Snackbar.LENGTH_SHORT
                        )
                    }
                }
            })
    }

    /**
     * Builds a JSON message with the user id, the notification type and the search (route, trip
     * type, currency, counts, cabin, dates) as a nested JSON string, and emits it on the socket.
     * Nothing is sent when the socket is missing or not connected. Counts and cabin come from
     * preferences, as last stored by storeFlightSearch.
     */
    private fun sendTriggerForPushNotifWaitlist(strNotifType: String) {
        try {
            val obj = JSONObject()
            obj.put("userid", loggedUser?.userid ?: "")
            obj.put("type", strNotifType)

            val objSearch = JSONObject()
            objSearch.put("from", countryFrom?.code ?: "")
            objSearch.put("to", countryTo?.code ?: "")
            objSearch.put("trip_type", if (flightType == Enums.FLIGHT_TYPE.ROUND_TRIP) "R" else "O")
            objSearch.put("currency", PreferencesUtil.getInstance(this).defaultCurrency?.code ?: "SAR")
            objSearch.put("adult", PreferencesUtil.getInstance(this).numOfAdults.toString())
            objSearch.put("child", PreferencesUtil.getInstance(this).numOfChildren.toString())
            objSearch.put("infant", PreferencesUtil.getInstance(this).numOfInfants.toString())
            objSearch.put("cabin", PreferencesUtil.getInstance(this).selectedCabins ?: "")
            objSearch.put("date", SystemLib.apiDateFormatter.format(calendarDeparture.time))
            // ret_date follows isRoundtrip while trip_type above follows flightType; the toggle
            // listeners keep both in step.
            if (isRoundtrip) {
                objSearch.put("ret_date", SystemLib.apiDateFormatter.format(calendarReturn.time))
            }
            obj.put("payload", objSearch.toString())

            if (FlyAkeedApp.instance?.akeedCareSocket != null &&
                FlyAkeedApp.instance?.akeedCareSocket?.mSocket != null &&
                FlyAkeedApp.instance?.akeedCareSocket?.mSocket?.connected() == true
            ) {
                // The acknowledgement's first argument is only logged; no retry or user feedback
                // depends on it.
                FlyAkeedApp.instance?.akeedCareSocket?.mSocket?.emit(
                    AppSockets.EMIT_WAITLIST_PUSH_NOTIF,
                    obj,
                    Ack { args ->
                        val result = args[0].toString()
                        Logging.wtf("Emit $strNotifType", "sent message: $result")
                    }
                )
            }
        } catch (e: JSONException) {
            Logging.e(AppSockets.CHAT_SEND_EMIT_KEY, "", e)
        }
    }

    private fun loadPassengers(strSessionId: String) {
        val strDeparture = SystemLib.apiDateFormatter.format(calendarDeparture.time)
        var strReturn: String? = null
        if (flightType == Enums.FLIGHT_TYPE.ROUND_TRIP) {
            strReturn = SystemLib.apiDateFormatter.format(calendarReturn.time)
        }
    }

    /**
     * Logs the result count twice: a Firebase SEARCH event with ITEM_CATEGORY Available and the
     * session id as transaction id, and a Facebook searched event whose search string reads like
     * "start - end, FROM - TO, 3 Passengers, E, Roundtrip".
     */
    private fun logFirebaseViewItemListOutbound(numOfRenders: Int) {
        val goDate = calendarDeparture.time
        val backDate = calendarReturn.time

        val strGoDate = SystemLib.apiDateFormatter.format(goDate)
        val strBackDate = SystemLib.apiDateFormatter.format(backDate)
        val strTripType = if (flightType == Enums.FLIGHT_TYPE.ROUND_TRIP) "Roundtrip" else "Oneway"
        var strDateRange: String = strGoDate
        if (flightType == Enums.FLIGHT_TYPE.ROUND_TRIP) {
            strDateRange = "$strGoDate - $strBackDate"
        }

        // Firebase Analytics
        val analytics = Bundle()
        analytics.putString(FirebaseAnalytics.Param.START_DATE, strGoDate)
        if (flightType == Enums.FLIGHT_TYPE.ROUND_TRIP) {
            analytics.putString(FirebaseAnalytics.Param.END_DATE, strBackDate)
        }
        analytics.putString(FirebaseAnalytics.Param.ORIGIN, countryFrom?.code)
        analytics.putString(FirebaseAnalytics.Param.DESTINATION, countryTo?.code)
        analytics.putInt(
            FirebaseAnalytics.Param.NUMBER_OF_PASSENGERS,
            (nAdult + nChild + nInfant)
        )
        analytics.putString(FirebaseAnalytics.Param.TRAVEL_CLASS, getCabinSelected())
        analytics.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, "Available")
        analytics.putString(FirebaseAnalytics.Param.SEARCH_TERM, strTripType)
        analytics.putString(FirebaseAnalytics.Param.CURRENCY, currencySelected)
        analytics.putString("content", "outbound_result: $numOfRenders")

        //add transaction_id
        analytics.putString(
            com.google.firebase.analytics.FirebaseAnalytics.Param.TRANSACTION_ID,
            PreferencesUtil.getInstance(this).sessionId ?: ""
        )

        firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SEARCH, analytics)

        // Facebook Analytics
        val strInfo = "$strDateRange, ${countryFrom?.code} - ${countryTo?.code}" +
                ", ${PreferencesUtil.getInstance(this).numOfPassengers} Passengers" +
                ", ${PreferencesUtil.getInstance(this).selectedCabins}" +
                ", $strTripType"
        val parameters = Bundle()
        parameters.putString(AppEventsConstants.EVENT_PARAM_CONTENT_TYPE, "Available")
        parameters.putString(
            AppEventsConstants.EVENT_PARAM_CONTENT_ID,
            PreferencesUtil.getInstance(this).sessionId
        )
        parameters.putString(AppEventsConstants.EVENT_PARAM_SEARCH_STRING, strInfo)
        parameters.putString(AppEventsConstants.EVENT_PARAM_CURRENCY, currencySelected)
        parameters.putString(AppEventsConstants.EVENT_PARAM_SUCCESS, "flight results: $numOfRenders")
        facebookAnalytics.logEvent(AppEventsConstants.EVENT_NAME_SEARCHED, parameters)
    }

    /**
     * Fetches prices around the searched dates; route and trip type come from the fields,
     * passengers, cabin and currency from preferences. data.outbound and data.inbound are objects
     * keyed by date; keys are sorted with JSONComparator and each becomes a FlexibleDateItem, or
     * an unavailable placeholder when its value is not an object. isFound is set at the end of
     * every response, success or error, so the results screen opens either way.
     */
    private fun getFlexibleDateCalendar() {
        val params = HashMap<String, String>()
        params["from"] = countryFrom?.code ?: ""
        params["to"] = countryTo?.code ?: ""
        params["trip_type"] = if (flightType == Enums.FLIGHT_TYPE.ROUND_TRIP) "R" else "O"
        params["adult"] = PreferencesUtil.getInstance(this).numOfAdults.toString()
        params["child"] = PreferencesUtil.getInstance(this).numOfChildren.toString()
        params["infant"] = PreferencesUtil.getInstance(this).numOfInfants.toString()
        params["cabin[]"] = PreferencesUtil.getInstance(this).selectedCabins ?: ""
        params["currency"] = PreferencesUtil.getInstance(this).defaultCurrency?.code ?: "SAR"
        var strSelectedDate = SystemLib.apiDateFormatter.format(calendarDeparture.time)
        params["date"] = strSelectedDate
        if (flightType == Enums.FLIGHT_TYPE.ROUND_TRIP) {
            strSelectedDate = SystemLib.apiDateFormatter.format(calendarReturn.time)
            params["ret_date"] = strSelectedDate
        }

        var call: Call<ResponseBody>? = null
        if (FlyAkeedApp.instance?.api != null) {
            call = FlyAkeedApp.instance?.api?.getCalendarPrices(params.toMutableMap())
        }
        call?.enqueue(object : Callback<ResponseBody> {
            override fun onResponse(
                call: Call<ResponseBody>,
                response: Response<ResponseBody>
            ) {
                if (response.isSuccessful && response.body() != null) {
                    try {
                        val strResponse = response.body()?.string()
                        // error false means prices are present; otherwise the server text is shown
                        // as "message (code)".
                        val obj = JSONObject(strResponse!!)
                        if (!obj.getBoolean("error")) {
                            val objData = obj.getJSONObject("data")
                            val objOutbound2 = objData.getJSONObject("outbound")
                            val objInbound2 = objData.getJSONObject("inbound")
                            val arrOutbounds = objOutbound2.names()
                            val arrInbounds = objInbound2.names()
                            val arrDates = ArrayList<String>()
                            var i = 0
                            var key: String
                            while (i < arrOutbounds.length()) {
                                key = arrOutbounds.getString(i)
                                arrDates.add(key)
                                i++
                            }
                            // The lists are cleared only after parsing reaches this point, so a
                            // response that throws earlier keeps the previous cells.
                            Collections.sort(arrDates, JSONComparator())

                            flexibleDateItemsOutbound.clear()
                            flexibleDateItemsInbound.clear()
                            for (j in arrDates.indices) {
                                key = arrDates[j]
                                val objOutbound = objOutbound2.optJSONObject(key)
                                val item: FlexibleDateItem
                                if (objOutbound != null) {
                                    item =
                                        gson.fromJson(objOutbound.toString(), FlexibleDateItem::class.java)
                                    item.depDateKey = key
                                    flexibleDateItemsOutbound.add(item)
                                } else {
                                    // Placeholder cell: SAR, the searched departure in the cell
                                    // date format, time 0, not available and no outbound id.
                                    item = FlexibleDateItem()
                                    item.currency = "SAR"
                                    item.depDate =
                                        SystemLib.calendarCellDateFormatter.format(calendarDeparture.time)
                                    item.depTime = "0"
                                    item.isAvailable = 0
                                    item.isRoundTrip = flightType == Enums.FLIGHT_TYPE.ROUND_TRIP
                                    item.outBoundID = ""
                                    flexibleDateItemsOutbound.add(item)
                                }
                            }

                            // Inbound cells are built only for round trips; in one way the inbound
                            // list stays empty.
                            if (flightType == Enums.FLIGHT_TYPE.ROUND_TRIP) {
                                arrDates.clear()
                                i = 0
                                while (i < arrInbounds.length()) {
                                    key = arrInbounds.getString(i)
                                    arrDates.add(key)
                                    i++
                                }
                                Collections.sort(arrDates, JSONComparator())
                                for (j in arrDates.indices) {
                                    key = arrDates[j]
                                    val objInbound = objInbound2.optJSONObject(key)
                                    val item: FlexibleDateItem
                                    if (objInbound != null) {
                                        item =
                                            gson.fromJson(objInbound.toString(), FlexibleDateItem::class.java)
                                        item.depDateKey = key
                                        flexibleDateItemsInbound.add(item)
                                    } else {
                                        item = FlexibleDateItem()
                                        item.currency = "SAR"
                                        item.depDate =
                                            SystemLib.calendarCellDateFormatter.format(calendarReturn.time)
                                        item.depTime = "0"
                                        item.isAvailable = 0
                                        item.isRoundTrip = flightType == Enums.FLIGHT_TYPE.ROUND_TRIP
                                        item.outBoundID = ""
                                        flexibleDateItemsInbound.add(item)
                                    }
                                }
                            }
                        } else {
                            val strErrorMessage =
                                obj.getString("error_message") + " (" + obj.getString("code") + ")"
                            SystemLib.showSnackBarError(
                                findViewById<RelativeLayout>(R.id.activity_search_flight),
                                strErrorMessage,
                                Snackbar.LENGTH_LONG
                            )
                        }
                    } catch (e: Exception) {
                        Logging.e(TAG, "onResponse: ", e)
                        e.printStackTrace()
                        SystemLib.showSnackBarError(
                            findViewById<RelativeLayout>(R.id.activity_search_flight),
                            getString(R.string.something_went_wrong),
                            Snackbar.LENGTH_LONG
                        )
                    }
                } else {
                    var strMessage: String
                    try {
                        val errorBody = response.errorBody()
                        strMessage = SystemLib.generateErrorMessage(
                            errorBody?.string(),
                            getString(R.string.unable_to_load_list),
                            getString(R.string.unable_to_process_request),
                            TAG
                        )
                    } catch (e: IOException) {
                        e.printStackTrace()
                        strMessage = getString(R.string.unstable_conn)
                    }
                }
                isFound = true
            }

            // When cancelled the overlay is hidden; otherwise isFound is still set, so the results
            // screen opens after the error message.
            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                if (isCanceled) showLoading(false) else isFound = true
                if (!isCanceled) {
                    val strMessage = SystemLib.generateFailureErrorMessage(
                        t,
                        getString(R.string.unstable_conn),
                        getString(R.string.unable_to_process_request),
                        TAG
                    )
                    SystemLib.showSnackBarError(
                        findViewById<RelativeLayout>(R.id.activity_search_flight),
                        strMessage,
                        Snackbar.LENGTH_LONG
                    )
                }
            }
        })
    }

    /**
     * Get details of airlines.. calling an API to download details
     *
     * @param airlines JSONObject
     */
    private fun getAirlineDetails(airlines: JSONObject, from: String, to: String) {
        // Downloads airline names for the route in the app language into
        // SystemLib.airlineDetailsHashMap and then loads their icons; an empty list, missing data,
        // an error response or a failure falls back to the names in the airlines JSON.
        var call: Call<AirlineResponse>? = null
        if (FlyAkeedApp.instance?.api != null) {
            call = FlyAkeedApp.instance?.api?.getAirlines(
                FlyAkeedApp.instance!!.defaultLang, from, to
            )
        }
        call?.enqueue(object : Callback<AirlineResponse> {
            override fun onResponse(
                call: Call<AirlineResponse>,
                response: Response<AirlineResponse>
            ) {
                val airlineResponse = response.body()
                if (response.isSuccessful && airlineResponse != null) {
                    if (airlineResponse.data != null) {
                        if (airlineResponse.data.size == 0) {
                            getAirlineDetailsLocal(airlines)
                        } else {
                            for (airline in airlineResponse.data) {
                                val details = AirlineDetails()
                                details.en = airline.name
                                details.ar = airline.name_ar
                                details.marketCode = airline.code
                                details.isArabic = airline.isArabic

                                SystemLib.airlineDetailsHashMap.put(airline.code, details)
                            }

                            SystemLib.loadAirlineIcons(
                                SystemLib.airlineDetailsHashMap,
                                this@SearchFlightActivity
                            )
                        }
                    } else {
                        getAirlineDetailsLocal(airlines)
                    }
                } else {
                    getAirlineDetailsLocal(airlines)
                }
            }

            override fun onFailure(call: Call<AirlineResponse>, t: Throwable) {
                Logging.e(TAG, "onFailure: ", t)
                getAirlineDetailsLocal(airlines)
            }
        })
    }

    /**
     * Stores the airline names from the json object in SystemLib.airlineDetailsHashMap
     * and loads their icons
     */
    fun getAirlineDetailsLocal(airlines: JSONObject?) {
        // Each key is an airline code whose value holds en and ar names; entries go into
        // SystemLib.airlineDetailsHashMap, replacing existing codes. A JSON error ends the loop:
        // entries already added stay, but icons are not loaded.
        if (airlines == null) return
        try {
            val keys = airlines.names()
            if (keys != null) {
                for (i in 0..keys.length() - 1) {
                    val airlineCode: String = keys.getString(i)
                    val airlineDetails = airlines.getJSONObject(airlineCode)
                    val airlineNameEn = airlineDetails.getString("en")
                    val airlineNameAr = airlineDetails.getString("ar")
                    val airlineDetail = AirlineDetails()
                    airlineDetail.en = airlineNameEn
                    airlineDetail.ar = airlineNameAr
                    airlineDetail.marketCode = airlineCode
                    SystemLib.airlineDetailsHashMap.put(airlineCode, airlineDetail)
                }
                SystemLib.loadAirlineIcons(SystemLib.airlineDetailsHashMap, this)
            }
        } catch (e: JSONException) {
            e.printStackTrace()
            Logging.e(TAG, "onResponse: ", e)
        }

    }

    /**
     * Handles three results: a route from the country search, read back from the view model and
     * applied only when both ends are present; dates from the picker; and a purpose from the
     * cost-center list. Anything else goes to the superclass.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when {
            requestCode == REQUEST_FROM_TO && resultCode == RESULT_OK -> {
                lifecycleScope.launch(Dispatchers.Main) {
                    val searchResult = viewModel.getCountrySearchData()
                    val countryFromJson = searchResult?.countryFrom ?: ""
                    val countryToJson = searchResult?.countryTo ?: ""
                    if (countryFromJson.isNotEmpty() && countryToJson.isNotEmpty()) {
                        isRouteSelectedFromList = true
                        populateFlightRoute(
                            countryFromJson,
                            countryToJson,
                            false
                        )
                    }
                }
            }
            requestCode == REQUEST_DATES && resultCode == RESULT_OK -> {
                // Fresh calendars replace the old ones; missing extras give 0 ms, and with no data
                // intent both stay at now.
                calendarDeparture = Calendar.getInstance(Locale.ENGLISH)
                calendarReturn = Calendar.getInstance(Locale.ENGLISH)
                if (data != null) {
                    val date1 = data.getLongExtra("DEPARTURE_DATE", 0)
                    val date2 = data.getLongExtra("RETURN_DATE", 0)
                    calendarDeparture.timeInMillis = date1
                    calendarReturn.timeInMillis = date2
                    // Picking a return in one-way mode switches the toggle to round trip; that
                    // click does not touch the calendars set here.
                    val isRoundTrip = data.getBooleanExtra("IS_RETURN_DATE_ADDED", false)
                    if (isRoundTrip) {
                        findViewById<RelativeLayout>(R.id.btnRoundTrip).callOnClick()
                    }
                }
                setDateDepartureAndReturn()
            }
            requestCode == REQUEST_COST_CENTER_LIST && resultCode == RESULT_OK -> {
                if (data != null) {
                    val costCenter = data.getStringExtra("COST_CENTER_SELECTED")
                    if (!TextUtils.isEmpty(costCenter)) {
                        purposeSelected = gson.fromJson(costCenter, UserProfile.PurposeType::class.java)
                        findViewById<TextView>(R.id.tvwPurposeSelected).text = purposeSelected?.name
                    }
                }
            }

            else -> {
                super.onActivityResult(requestCode, resultCode, data)
            }
        }
    }

    /**
     * Parses both ends from CountryRoute JSON and shows their codes and addresses; an empty string
     * parses to null and leaves that side's labels untouched. With isSwitchRoutes each label
     * slides out, is updated when the slide ends and slides back in, with directions reversed in
     * right-to-left layouts.
     */
    private fun populateFlightRoute(
        countryFromJson: String,
        countryToJson: String,
        isSwitchRoutes: Boolean
    ) {
        countryFrom = gson.fromJson(countryFromJson, CountryRoute::class.java)
        countryTo = gson.fromJson(countryToJson, CountryRoute::class.java)

        if (isSwitchRoutes) {

            val textFrom: View? = findViewById<TextView>(R.id.tvwFrom)
            val textTo: View? = findViewById<TextView>(R.id.tvwTo)

            var techFirstFrom = Techniques.SlideOutRight
            var techFirstTo = Techniques.SlideOutLeft

            val techSecondFrom = Techniques.SlideInRight
            val techSecondTo = Techniques.SlideInLeft

            val fromAirportTv = findViewById<TextView>(R.id.tvwAirlineFrom)
            val toAirportTv = findViewById<TextView>(R.id.tvwAirlineTo)

            //Logic to handle arabic layout
            //The from and to directions are swapped
            val app = FlyAkeedApp.getInstance()
            val finalTechniquesFromIn: Techniques;
            val finalTechniquesToIn: Techniques;
            if (app != null && !app!!.isEnglish) {
                techFirstFrom = Techniques.SlideOutLeft
                techFirstTo = Techniques.SlideOutRight
                finalTechniquesFromIn = techSecondTo
                finalTechniquesToIn = techSecondFrom
            } else {
                finalTechniquesFromIn = techSecondFrom
                finalTechniquesToIn = techSecondTo
            }
            YoYo.with(techFirstFrom)
                .duration(300)
                .withListener(object : Animator.AnimatorListener {
                    override fun onAnimationEnd(animation: Animator) {
                        if (countryFrom != null) {
                            val view = findViewById<TextView>(R.id.tvwFrom)
                            view.text = countryFrom?.code

                            // City-level entries show the all-airports text instead of an address.
                            if (countryFrom?.is_sub.equals("0")) {
                                //For All airports
                                fromAirportTv.text = getString(R.string.all_airports)
                            } else {
                                fromAirportTv.text = countryFrom?.address

                            }
                            fromAirportTv.setTextColor(
                                ContextCompat.getColor(
                                    applicationContext, R.color.secondary_text
                                )
                            )

                            if (appColorTheme != AppTheme.FLYAKEED) {
                                val app = FlyAkeedApp.getInstance()
                                view.setTextColor(
                                    ContextCompat.getColor(
                                        applicationContext,
                                        app!!.eighthColor
                                    )
                                )
                            } else {
                                view.setTextColor(
                                    ContextCompat.getColor(
                                        applicationContext, R.color.colorPrimaryDark
                                    )
                                )
                            }
                        }

                        YoYo.with(finalTechniquesFromIn)
                            .duration(300)
                            .playOn(textFrom)

                    }

                    override fun onAnimationCancel(animation: Animator) {

                    }

                    override fun onAnimationRepeat(animation: Animator) {
                    }

                    override fun onAnimationStart(animation: Animator) {
                    }

                }).playOn(textFrom)

            YoYo.with(techFirstTo)
                .duration(300)
                .withListener(object : Animator.AnimatorListener {
                    override fun onAnimationEnd(p0: Animator) {
                        if (countryTo != null) {
                            val view = findViewById<TextView>(R.id.tvwTo)
                            view.text = countryTo?.code

                            if (countryTo?.is_sub.equals("0")) {
                                //For all airports selected
                                toAirportTv.text = getString(R.string.all_airports)

                            } else {
                                toAirportTv.text = countryTo?.address
                            }
                            toAirportTv.setTextColor(
                                ContextCompat.getColor(
                                    applicationContext, R.color.secondary_text
                                )
                            )

                            if (appColorTheme != AppTheme.FLYAKEED) {
                                val app = FlyAkeedApp.getInstance()
                                view.setTextColor(
                                    ContextCompat.getColor(
                                        applicationContext,
                                        app!!.eighthColor
                                    )
                                )
                            } else {
                                view.setTextColor(
                                    ContextCompat.getColor(
                                        applicationContext, R.color.colorPrimaryDark
                                    )
                                )
                            }
                        }

                        YoYo.with(finalTechniquesToIn)
                            .duration(300)
                            .playOn(textTo)

                    }

                    override fun onAnimationCancel(p0: Animator) {

                    }

                    override fun onAnimationRepeat(p0: Animator) {

                    }

                    override fun onAnimationStart(p0: Animator) {

                    }
                }).playOn(textTo)

        } else {
            if (countryFrom != null) {
                val view = findViewById<TextView>(R.id.tvwFrom)
                view.text = countryFrom?.code

                if (countryFrom?.is_sub.equals("0")) {
                    //For All airports
                    val fromAirportTv = findViewById<TextView>(R.id.tvwAirlineFrom)
                    fromAirportTv.text = getString(R.string.all_airports)
                } else {
                    findViewById<TextView>(R.id.tvwAirlineFrom).text = countryFrom?.address

                }
                findViewById<TextView>(R.id.tvwAirlineFrom).setTextColor(
                    ContextCompat.getColor(
                        applicationContext, R.color.secondary_text
                    )
                )

                if (appColorTheme != AppTheme.FLYAKEED) {
                    val app = FlyAkeedApp.getInstance()
                    view.setTextColor(
                        ContextCompat.getColor(
                            applicationContext,
                            app!!.eighthColor
                        )
                    )
                } else {
                    view.setTextColor(
                        ContextCompat.getColor(
                            applicationContext, R.color.colorPrimaryDark
                        )
                    )
                }

            }

            if (countryTo != null) {
                val view = findViewById<TextView>(R.id.tvwTo)
                view.text = countryTo?.code

                if (countryTo?.is_sub.equals("0")) {
                    //For all airports selected
                    val toAirportTv = findViewById<TextView>(R.id.tvwAirlineTo)
                    toAirportTv.text = getString(R.string.all_airports)

                } else {
                    findViewById<TextView>(R.id.tvwAirlineTo).text = countryTo?.address

                }
                findViewById<TextView>(R.id.tvwAirlineTo).setTextColor(
                    ContextCompat.getColor(
                        applicationContext, R.color.secondary_text
                    )
                )

                if (appColorTheme != AppTheme.FLYAKEED) {
                    val app = FlyAkeedApp.getInstance()
                    view.setTextColor(
                        ContextCompat.getColor(
                            applicationContext,
                            app!!.eighthColor
                        )
                    )
                } else {
                    view.setTextColor(
                        ContextCompat.getColor(
                            applicationContext, R.color.colorPrimaryDark
                        )
                    )
                }
            }
        }

    }

    /**
     * Saves the form for later restores: the visible date labels, trip type, dates in millis,
     * passenger counts, route, cabin code and the business-trip switch. PREF_SEARCH_FLIGHT_TYPE is
     * written twice, and the last write, taken from flightType, is the value kept.
     */
    private fun storeFlightSearch() {
        PreferencesUtil.getInstance(this).encryptedSharedPreferences.edit().apply {
            putString(getString(R.string.PREF_SEARCH_FLIGHT_DAY_DEPARTURE), findViewById<TextView>(R.id.tvwDayDeparture).text.toString()).apply()
            putString(getString(R.string.PREF_SEARCH_FLIGHT_MONTH_DEPARTURE), findViewById<TextView>(R.id.tvwMonthDeparture).text.toString()).apply()
            putString(getString(R.string.PREF_SEARCH_FLIGHT_YEAR_DEPARTURE), findViewById<TextView>(R.id.tvwYearDeparture).text.toString()).apply()
            putString(getString(R.string.PREF_SEARCH_FLIGHT_DAY_RETURN), findViewById<TextView>(R.id.tvwDayReturn).text.toString()).apply()
            putString(getString(R.string.PREF_SEARCH_FLIGHT_MONTH_RETURN), findViewById<TextView>(R.id.tvwMonthReturn).text.toString()).apply()
            putString(getString(R.string.PREF_SEARCH_FLIGHT_YEAR_RETURN), findViewById<TextView>(R.id.tvwYearReturn).text.toString()).apply()
            putString(getString(R.string.PREF_SEARCH_FLIGHT_TYPE), tripType).apply()

            PreferencesUtil.getInstance(this@SearchFlightActivity).saveDepartureDateInMillis(calendarDeparture.timeInMillis)
            PreferencesUtil.getInstance(this@SearchFlightActivity).saveReturnDateInMillis(calendarReturn.timeInMillis)
            PreferencesUtil.getInstance(this@SearchFlightActivity).saveNumOfAdults(nAdult)
            PreferencesUtil.getInstance(this@SearchFlightActivity).saveNumOfChildren(nChild)
            PreferencesUtil.getInstance(this@SearchFlightActivity).saveNumOfInfants(nInfant)
            if (countryFrom != null) {
                PreferencesUtil.getInstance(this@SearchFlightActivity).setCountryRouteFrom(countryFrom)
            }

            if (countryTo != null) {
                PreferencesUtil.getInstance(this@SearchFlightActivity).setCountryRouteTo(countryTo)
            }
            PreferencesUtil.getInstance(this@SearchFlightActivity).setSelectedCabins(getCabinSelected())
            putBoolean(getString(R.string.PREF_SEARCH_IS_BUSINESS), findViewById<Switch>(R.id.switchBusinessTrip).isChecked).apply()
            if (flightType == Enums.FLIGHT_TYPE.ONE_WAY)
                putString(getString(R.string.PREF_SEARCH_FLIGHT_TYPE), "O").apply()
            else
                putString(getString(R.string.PREF_SEARCH_FLIGHT_TYPE), "R").apply()
        }
    }

    /**
     * Reverse of storeFlightSearch: date labels come back as stored text, dates from stored millis
     * (0 when absent), then the trip and cabin toggles are clicked so their listeners update
     * state. A stored O switches to one way and resets the return to departure plus seven days.
     */
    private fun restoreFlightSearch() {
        PreferencesUtil.getInstance(this).encryptedSharedPreferences.also { encryptedSharedPreferences ->
            findViewById<TextView>(R.id.tvwDayDeparture).text = encryptedSharedPreferences.getString(getString(R.string.PREF_SEARCH_FLIGHT_DAY_DEPARTURE), "")
            findViewById<TextView>(R.id.tvwMonthDeparture).text = encryptedSharedPreferences.getString(getString(R.string.PREF_SEARCH_FLIGHT_MONTH_DEPARTURE), "")
            findViewById<TextView>(R.id.tvwYearDeparture).text = encryptedSharedPreferences.getString(getString(R.string.PREF_SEARCH_FLIGHT_YEAR_DEPARTURE), "")
            findViewById<TextView>(R.id.tvwDayReturn).text = encryptedSharedPreferences.getString(getString(R.string.PREF_SEARCH_FLIGHT_DAY_RETURN), "")
            findViewById<TextView>(R.id.tvwMonthReturn).text = encryptedSharedPreferences.getString(getString(R.string.PREF_SEARCH_FLIGHT_MONTH_RETURN), "")
            findViewById<TextView>(R.id.tvwYearReturn).text = encryptedSharedPreferences.getString(getString(R.string.PREF_SEARCH_FLIGHT_YEAR_RETURN), "")
            tripType = encryptedSharedPreferences.getString(getString(R.string.PREF_SEARCH_FLIGHT_TYPE), "R") ?: ""
            calendarDeparture.timeInMillis = PreferencesUtil.getInstance(this@SearchFlightActivity).departureDate?.timeInMillis ?: 0
            calendarReturn.timeInMillis = PreferencesUtil.getInstance(this@SearchFlightActivity).returnDate?.timeInMillis ?: 0
        }

        if (tripType == "O") {
            findViewById<RelativeLayout>(R.id.btnOneWay).callOnClick()
        } else
            findViewById<RelativeLayout>(R.id.btnRoundTrip).callOnClick()

        nAdult = PreferencesUtil.getInstance(this).getNumOfAdults()
        nChild = PreferencesUtil.getInstance(this).getNumOfChildren()
        nInfant = PreferencesUtil.getInstance(this).getNumOfInfants()
        findViewById<TextView>(R.id.tvwAdultQty).text = nAdult.toString()
        findViewById<TextView>(R.id.tvwChildQty).text = nChild.toString()
        findViewById<TextView>(R.id.tvwInfantQty).text = nInfant.toString()
        when (PreferencesUtil.getInstance(this).selectedCabins) {
            "B" -> findViewById<RelativeLayout>(R.id.relBusiness).callOnClick()
            "F" -> findViewById<RelativeLayout>(R.id.relFirstClass).callOnClick()
            else -> findViewById<RelativeLayout>(R.id.relEconomy).callOnClick()
        }
    }

    /**
     * The toolbar's up arrow behaves like the back button, including cancelling a running search.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * While loading, back cancels the settings and flight calls already sent and marks the search
     * as cancelled instead of leaving; their failure callbacks then close the overlay. When idle
     * it closes the screen.
     */
    override fun onBackPressed() {
        if (isLoading) {
            if (getSettings != null && getSettings!!.isExecuted)
                getSettings?.cancel()
            if (getNewFlightList != null && getNewFlightList!!.isExecuted)
                getNewFlightList?.cancel()
            if (getOldFlightList != null && getOldFlightList!!.isExecuted)
                getOldFlightList?.cancel()
            isCanceled = true
        } else
            super.onBackPressed()

    }

    /**
     * ROUND_TRIP and INITIAL shrink the departure card's width from the dates row width to 0 while
     * the return card becomes visible and slides in over 280 ms. ONE_WAY slides the return card
     * out over 600 ms, grows the departure card to the row width and hides the return card when
     * the growth ends.
     */
    fun changeFlightCardView(mode: String, cardDeparture: CardView, cardReturn: CardView) {
        when (mode) {
            "ROUND_TRIP", "INITIAL" -> {
                val anim = ValueAnimator.ofInt(findViewById<LinearLayout>(R.id.lnrDates).measuredWidth, 0)
                anim.addUpdateListener { valueAnimator ->
                    val `val` = valueAnimator.animatedValue as Int
                    val layoutParams = cardDeparture.layoutParams
                    layoutParams.width = `val`
                    cardDeparture.layoutParams = layoutParams
                    cardDeparture.requestLayout()
                }
                anim.addListener(object : Animator.AnimatorListener {
                    override fun onAnimationStart(animation: Animator) {
                        cardReturn.visibility = View.VISIBLE
                    }

                    override fun onAnimationEnd(animation: Animator) {}

                    override fun onAnimationCancel(animation: Animator) {}

                    override fun onAnimationRepeat(animation: Animator) {}
                })

                anim.duration = 300
                anim.start()
                // Right-to-left layouts use the negative row width for the slide.
                var animate = ObjectAnimator.ofFloat(cardReturn, "translationX", findViewById<LinearLayout>(R.id.lnrDates).width.toFloat(), 0f)
                // Right-to-left layouts slide the return card in from the other side
                if (FlyAkeedApp.getInstance()?.isEnglish == false)
                    animate = ObjectAnimator.ofFloat(cardReturn, "translationX", -findViewById<LinearLayout>(R.id.lnrDates).width.toFloat(), 0f)
                animate.duration = 280
                animate.start()
            }
            "ONE_WAY" -> {
                var animate1 = ObjectAnimator.ofFloat(cardReturn, "translationX", 0f, findViewById<LinearLayout>(R.id.lnrDates).width.toFloat())
                if (FlyAkeedApp.getInstance()?.isEnglish == false)
                    animate1 = ObjectAnimator.ofFloat(cardReturn, "translationX", 0f, -findViewById<LinearLayout>(R.id.lnrDates).width.toFloat())
                animate1.duration = 600
                animate1.start()
                val anim1 = ValueAnimator.ofInt(0, findViewById<LinearLayout>(R.id.lnrDates).measuredWidth)
                anim1.addUpdateListener { valueAnimator ->
                    val `val` = valueAnimator.animatedValue as Int
                    val layoutParams = cardDeparture.layoutParams
                    layoutParams.width = `val`
                    cardDeparture.layoutParams = layoutParams
                    cardDeparture.requestLayout()
                }
                anim1.addListener(object : Animator.AnimatorListener {
                    override fun onAnimationStart(animation: Animator) {}

                    override fun onAnimationEnd(animation: Animator) {
                        cardReturn.visibility = View.GONE
                    }

                    override fun onAnimationCancel(animation: Animator) {}

                    override fun onAnimationRepeat(animation: Animator) {}
                })
                anim1.duration = 300
                anim1.start()
            }
        }
    }

    /**
     * Asks once whether to look up nearby airports: PREF_ASK_NEAR_AIRPORT is saved as soon as the
     * question is shown, whatever the answer. On yes, a missing permission starts the permission
     * request; with permission, an enabled network provider starts the lookup and a disabled one
     * opens location settings.
     */
    private fun askToGetNearestAirports() {
        val lm = getSystemService(Context.LOCATION_SERVICE) as LocationManager
        val gps_enabled = lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
        if (!sharedPreferences.getBoolean(getString(R.string.PREF_ASK_NEAR_AIRPORT), false) && !isFinishing) {
            SystemLib.displayQuestionMessage(this, getString(R.string.nearest_airports),
                    getString(R.string.would_you_like_get_near_airport),
                    getString(R.string.yes), getString(R.string.no), { _: View? ->
                if (hasLocationPermissionRequest()) {
                    if (gps_enabled)
                        getNearestAirport()
                    else
                        startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
                }
            }, {})
            sharedPreferences.edit().putBoolean(getString(R.string.PREF_ASK_NEAR_AIRPORT), true).apply()
        }
    }

    /**
     * Returns true when coarse location is already granted; otherwise requests it and returns
     * false, leaving the follow-up to onRequestPermissionsResult.
     */
    private fun hasLocationPermissionRequest(): Boolean {
        var hasPermission = true
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION)
                != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, Array(1) { Manifest.permission.ACCESS_COARSE_LOCATION }
                    , PERMISSION_REQUEST_LOCATION)
            hasPermission = false
        }
        return hasPermission
    }

    /**
     * After a grant, starts the lookup when no nearby airports are saved and the search is not
     * automatic, or else uses the first saved one as origin unless it is the current-location
     * entry. A denial shows the settings dialog only when no rationale is to be shown.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        if (requestCode == PERMISSION_REQUEST_LOCATION) {
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                if (PreferencesUtil.getInstance(this).savedNearestRoutesList?.size == 0) {
                    if (!isAutoFlightSearch)
                        getNearestAirport()
                } else {

                    countryFrom = PreferencesUtil.getInstance(this).savedNearestRoutesList?.first()

                    if (countryFrom != null && !countryFrom!!.isCurrentLocationButton) {
                        PreferencesUtil.getInstance(this).setCountryRouteFrom(countryFrom)
                        findViewById<TextView>(R.id.tvwFrom).text = countryFrom?.code
                        findViewById<TextView>(R.id.tvwAirlineFrom).text = countryFrom?.address
                        findViewById<TextView>(R.id.tvwAirlineFrom).setTextColor(ContextCompat.getColor(applicationContext, R.color.secondary_text))
                        findViewById<TextView>(R.id.tvwFrom).setTextColor(ContextCompat.getColor(applicationContext, R.color.colorPrimaryDark))
                    }
                }
            } else if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_DENIED) {
                // Denied with "don't ask again": explain how to enable the permission
                if (!shouldShowRequestPermissionRationale(permissions[0]))
                    displayPermissionDeniedMessageDialog()
            }
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    // Looks up the airports closest to the last known network location and preselects the first one as origin.
    private fun getNearestAirport() {
        // Needs coarse location permission and an enabled network provider, and uses only the last
        // known network location; without such a location it opens location settings. The first
        // airport returned becomes the origin, the whole list is saved for later visits and the
        // ask-once flag is set.
        val manager = getSystemService(LOCATION_SERVICE) as LocationManager
        if (ActivityCompat.checkSelfPermission(
                this,
                Manifest.permission.ACCESS_COARSE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            return
        }
        if (manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
            val location: Location? = manager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER)
            if (location != null) {
                val latitude = location.latitude
                val longitude = location.longitude
                findViewById<ProgressBar>(R.id.pbarNearestAirport).visibility = View.VISIBLE
                retryCount = 0
                val call = FlyAkeedApp.getInstance()?.api?.getNearbyAirports(
                    FlyAkeedApp.getInstance()!!.defaultLang,
                    latitude.toString(),
                    longitude.toString()
                )
                call?.enqueue(object : Callback<NearestAirportsResponse> {
                    override fun onResponse(
                        call: Call<NearestAirportsResponse>,
                        response: Response<NearestAirportsResponse>
                    ) {
                        val nearestAirports = response.body()
                        if (response.isSuccessful && nearestAirports != null) {
                            val nearestRoutes = ArrayList<CountryRoute>()
                            var isFirst = true
                            // The response order is kept; only the first entry is applied to the
                            // form, and the rest are saved for the country search list.
                            for (nearestAirport in nearestAirports.data) {
                                val route = CountryRoute()
                                route.is_arabic = nearestAirport.is_arabic.toInt()
                                route.lat = nearestAirport.lat
                                route.lon = nearestAirport.lon
                                route.code = nearestAirport.code
                                route.city_code = nearestAirport.city_code
                                route.type = nearestAirport.type
                                route.name = nearestAirport.en.name
                                route.address = nearestAirport.en.address
                                route.country = nearestAirport.en.country
                                route.name_ar = nearestAirport.ar.name
                                route.address_ar = nearestAirport.ar.address
                                route.country_ar = nearestAirport.ar.country
                                route.sectionIndex = R.string.nearest_airports
                                route.sectionLetter = getString(R.string.nearest_airports)
                                nearestRoutes.add(route)
                                if (isFirst) {
                                    countryFrom = route
                                    PreferencesUtil.getInstance(this@SearchFlightActivity)
                                        .setCountryRouteFrom(route)
                                    findViewById<TextView>(R.id.tvwFrom).text = countryFrom?.code
                                    findViewById<TextView>(R.id.tvwAirlineFrom).text =
                                        countryFrom?.getAddress()
                                    findViewById<TextView>(R.id.tvwAirlineFrom).setTextColor(
                                        ContextCompat.getColor(applicationContext, R.color.secondary_text)
                                    )
                                    findViewById<TextView>(R.id.tvwFrom).setTextColor(
                                        ContextCompat.getColor(applicationContext, R.color.colorPrimaryDark)
                                    )
                                    isFirst = false
                                }
                            }
                            PreferencesUtil.getInstance(this@SearchFlightActivity)
                                .saveNearestRoutesList(nearestRoutes)
                            sharedPreferences.edit()
                                .putBoolean(getString(R.string.PREF_ASK_NEAR_AIRPORT), true)
                                .apply()
                            findViewById<ProgressBar>(R.id.pbarNearestAirport).visibility = View.GONE
                        } else {
                            val errorMessage = getString(R.string.cant_get_nearby_airports)
                            try {
                                val errorBody = response.errorBody()?.string()
                                if (!TextUtils.isEmpty(errorBody)) {
                                    Logging.e(TAG, errorBody ?: "")
                                }
                            } catch (e: IOException) {
                                e.printStackTrace()
                            }
                            findViewById<ProgressBar>(R.id.pbarNearestAirport).visibility = View.GONE
                            SystemLib.showSnackBarError(
                                findViewById<RelativeLayout>(R.id.activity_search_flight),
                                errorMessage,
                                Snackbar.LENGTH_SHORT
                            )
                        }
                    }

                    override fun onFailure(call: Call<NearestAirportsResponse>, t: Throwable) {
                        val errorMessage = SystemLib.generateFailureErrorMessage(
                            t,
                            getString(R.string.unstable_conn),
                            getString(R.string.unable_to_process_request),
                            TAG
                        )
                        Logging.e(TAG, "onFailure: $errorMessage", t)
                        // Failures are retried by cloning the call: up to three retries, four
                        // attempts in all, before the error is shown and the counter reset.
                        if (retryCount < 3) {
                            call.clone().enqueue(this)
                            retryCount++
                        } else {
                            retryCount = 0
                            findViewById<ProgressBar>(R.id.pbarNearestAirport).visibility = View.GONE
                            SystemLib.showSnackBarError(
                                findViewById<RelativeLayout>(R.id.activity_search_flight),
                                errorMessage,
                                Snackbar.LENGTH_SHORT
                            )
                        }
                    }
                })
            } else {
                startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
            }
        }
    }

    /**
     * Delivered on the main thread by EventBus while the screen is registered, between onStart and
     * onStop; pulses the support button and redraws its badge with the event's count.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAkeedCareBadgeEvent(event: AkeedCareEvent) {
        YoYo.with(Techniques.RubberBand).duration(500L)
            .playOn(findViewById<ImageButton>(R.id.btnChatSupport))
        setAkeedCareBadge(event.badgeCount)
    }

    /**
     * Counts a network as usable when it is available or connecting; no active network means
     * offline.
     */
    private fun checkInternet(): Boolean {
        val cm = getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetwork: NetworkInfo? = cm.activeNetworkInfo
        return activeNetwork != null && (activeNetwork.isAvailable || activeNetwork.isConnectedOrConnecting)
    }

    /**
     * Draws the count as a badge on the support icon; a null count is drawn as 0 and the counter
     * is capped at 99.
     */
    private fun setAkeedCareBadge(nCount: Int?) {
        ContextCompat.getDrawable(this, R.drawable.ic_support_white)?.let { drawable ->
            findViewById<ImageButton>(R.id.btnChatSupport).setImageDrawable(
                DrawableBadge.Builder(this)
                    .drawable(drawable)
                    .badgeColor(R.color.colorTertiaryDark)
                    .badgeSize(R.dimen.badge_size)
                    .badgePosition(BadgePosition.TOP_RIGHT)
                    .textColor(R.color.white)
                    .showBorder(true)
                    .badgeBorderColor(R.color.white)
                    .badgeBorderSize(R.dimen.badge_border_size)
                    .maximumCounter(99)
                    .build().get(nCount ?: 0)
            )
        }
    }

    /**
     * Lists the companies by commercial name with the current one preselected, or the first when
     * none matches. Picking one stores it and reruns setCorporateSelectedDetails, which also
     * resets the purpose to that company's first.
     */
    private fun displayCorporateSelectionDialog(corpAccountArrayList: ArrayList<UserProfile.CorpAccount>?) {
        corpAccountArrayList?.let { corArrayList ->

            val arrayItems = ArrayList<String>()
            var selectedIndex = 0

            for (i in 0 until corArrayList.size) {
                arrayItems.add(corArrayList[i].commercial_name)

                if (corpSelected?.corp_id.equals(corArrayList[i].corp_id))
                    selectedIndex = i

            }

            val adapter = ArrayAdapter<String>(
                this@SearchFlightActivity,
                android.R.layout.simple_list_item_single_choice
            )

            adapter.addAll(arrayItems)

            AlertDialog.Builder(this@SearchFlightActivity).setCancelable(true)
                .setSingleChoiceItems(adapter, selectedIndex) { di: DialogInterface?, which ->
                    di?.dismiss()
                    corpSelected = corArrayList[which]

                    corpSelected?.let {
                        setCorporateSelectedDetails(it)
                    }
                }
                .create()
                .show()
        }
    }

    /**
     * Same pattern for purposes: preselects the current purpose, stores the pick and updates its
     * label; a null or empty list shows nothing.
     */
    private fun displayCorporatePurposeOfTravelDialog(purposeTypeList: ArrayList<UserProfile.PurposeType>?) {
        purposeTypeList?.let { corPurposeList ->
            if (corPurposeList.isNotEmpty()) {
                val arrayItems = ArrayList<String>()
                var selectedIndex = 0
                for (i in corPurposeList.indices) {
                    arrayItems.add(corPurposeList[i].name)

                    if (purposeSelected?._id.equals(corPurposeList[i]._id))
                        selectedIndex = i
                }

                val adapter = ArrayAdapter<String>(
                    this@SearchFlightActivity,
                    android.R.layout.simple_list_item_single_choice
                )

                adapter.addAll(arrayItems)

                AlertDialog.Builder(this@SearchFlightActivity).setCancelable(true)
                    .setSingleChoiceItems(adapter, selectedIndex) { di: DialogInterface?, which ->
                        di?.dismiss()
                        purposeSelected = corPurposeList[which]
                        findViewById<TextView>(R.id.tvwPurposeSelected).text = purposeSelected?.name
                    }
                    .create()
                    .show()
            }
        }
    }

    /**
     * Explains that location was denied; the positive button reads Close and the negative button
     * reads Go to settings, which opens app settings through the app singleton.
     */
    fun displayPermissionDeniedMessageDialog() {
        val inflater = LayoutInflater.from(this@SearchFlightActivity)
        val view: View = inflater.inflate(R.layout.dialog_alert_layout, null)

        val tvwTitle: TextView = view.findViewById(R.id.tvwTitle)
        val tvwMessage: TextView = view.findViewById(R.id.tvwMessage)
        val btnNegative: Button = view.findViewById(R.id.btnNegative)
        val btnPositive: Button = view.findViewById(R.id.btnPositive)

        //Setting up details
        tvwTitle.text = getString(R.string.permission_denied)
        tvwMessage.text = getString(R.string.deny_loc_permission_msg)

        btnPositive.text = getString(R.string.close)
        btnNegative.text = getString(R.string.go_to_settings)

        val builder = AlertDialog.Builder(this@SearchFlightActivity)
        builder.setView(view)
        builder.setCancelable(true)

        val dialog = builder.show()

        btnNegative.setOnClickListener {
            dialog.dismiss()
            FlyAkeedApp.getInstance()?.goToAppSettings()
        }
        btnPositive.setOnClickListener {
            dialog.dismiss()
        }
    }

    // Recolours the screen's views, action bar and status bar when a non-default theme is active.
    private fun setAppTheme() {
        // Only non-base themes are recoloured, and the base theme keeps the layout's own colours.
        // This runs in onCreate after setSupportActionBar, which the action-bar call needs.
        if (appColorTheme != AppTheme.FLYAKEED) {
            val scrollView = findViewById<ScrollView>(R.id.scrollView)
            scrollView.setBackgroundResource(FlyAkeedApp.getInstance()!!
                .fourthColor)
            supportActionBar!!.setBackgroundDrawable(ColorDrawable(resources.getColor(primaryColorRes)))
            window.statusBarColor = ContextCompat.getColor(this, statusBarColorRes)
            val viewBackgroundColor = findViewById<View>(R.id.viewBackgroundColor)
            viewBackgroundColor.setBackgroundColor(ContextCompat.getColor(this, primaryColorRes))
            val btnTripAnimated = findViewById<RelativeLayout>(R.id.btnTripAnimated)
            btnTripAnimated.setBackgroundTint(FlyAkeedApp.getInstance()!!
                .sixthColor)
            val btnOneWay = findViewById<RelativeLayout>(R.id.btnOneWay)
            btnOneWay.setBackgroundTint(FlyAkeedApp.getInstance()!!
                .fifthColor)
            val btnRoundTrip = findViewById<RelativeLayout>(R.id.btnRoundTrip)
            btnRoundTrip.setBackgroundTint(FlyAkeedApp.getInstance()!!
                .fifthColor)
            val lnrButtons = findViewById<RelativeLayout>(R.id.lnrButtons)
            lnrButtons.setBackgroundTint(FlyAkeedApp.getInstance()!!
                .fifthColor)
            val relFrom = findViewById<RelativeLayout>(R.id.relFrom)
            relFrom.setBackgroundResource(FlyAkeedApp.getInstance()!!
                .fifthColor)
            val relTo = findViewById<RelativeLayout>(R.id.relTo)
            relTo.setBackgroundResource(FlyAkeedApp.getInstance()!!
                .fifthColor)
            val tvwFromLabel = findViewById<TextView>(R.id.tvwFromLabel)
            tvwFromLabel.setTextColorRes(FlyAkeedApp.getInstance()!!
                .thirtheenthColor)
            val tvwToLabel = findViewById<TextView>(R.id.tvwToLabel)
            tvwToLabel.setTextColorRes(FlyAkeedApp.getInstance()!!
                .thirtheenthColor)
            val imgDeparturePlane = findViewById<ImageView>(R.id.imgDeparturePlane)
            imgDeparturePlane.setImageTint(secondaryColorRes)
            val imgLandPlane = findViewById<ImageView>(R.id.imgLandPlane)
            imgLandPlane.setImageTint(secondaryColorRes)
            val cardDeparture = findViewById<CardView>(R.id.cardDeparture)
            cardDeparture.setBackgroundTint(FlyAkeedApp.getInstance()!!
                .fifthColor)
            val tvwDepartureLabel = findViewById<TextView>(R.id.tvwDepartureLabel)
            tvwDepartureLabel.setTextColorRes(FlyAkeedApp.getInstance()!!
                .eighthColor)
            val tvwDayDeparture = findViewById<TextView>(R.id.tvwDayDeparture)
            tvwDayDeparture.setTextColorRes(FlyAkeedApp.getInstance()!!
                .eighthColor)
            val tvwMonthDeparture = findViewById<TextView>(R.id.tvwMonthDeparture)
            tvwMonthDeparture.setTextColorRes(FlyAkeedApp.getInstance()!!
                .eighthColor)
            val tvwYearDeparture = findViewById<TextView>(R.id.tvwYearDeparture)
            tvwYearDeparture.setTextColorRes(FlyAkeedApp.getInstance()!!
                .eighthColor)
            val imgDeptCal = findViewById<ImageView>(R.id.imgDeptCal)
            imgDeptCal.setImageTint(secondaryColorRes)
            val cardReturn = findViewById<CardView>(R.id.cardReturn)
            cardReturn.setBackgroundTint(FlyAkeedApp.getInstance()!!
                .fifthColor)
            val tvwReturnLabel = findViewById<TextView>(R.id.tvwReturnLabel)
            tvwReturnLabel.setTextColorRes(FlyAkeedApp.getInstance()!!
                .eighthColor)
            val tvwDayReturn = findViewById<TextView>(R.id.tvwDayReturn)
            tvwDayReturn.setTextColorRes(FlyAkeedApp.getInstance()!!
                .eighthColor)
            val tvwMonthReturn = findViewById<TextView>(R.id.tvwMonthReturn)
            tvwMonthReturn.setTextColorRes(FlyAkeedApp.getInstance()!!
                .eighthColor)
            val tvwYearReturn = findViewById<TextView>(R.id.tvwYearReturn)
            tvwYearReturn.setTextColorRes(FlyAkeedApp.getInstance()!!
                .eighthColor)
            val imgRetCal = findViewById<ImageView>(R.id.imgRetCal)
            imgRetCal.setImageTint(secondaryColorRes)
            val cardPassengersNumber = findViewById<CardView>(R.id.cardPassengersNumber)
            cardPassengersNumber.setBackgroundTint(FlyAkeedApp.getInstance()!!
                .fifthColor)
            val tvwAdultLabel = findViewById<TextView>(R.id.tvwAdultLabel)
            tvwAdultLabel.setTextColorRes(FlyAkeedApp.getInstance()!!
                .eighthColor)
            val tvwAdultQty = findViewById<TextView>(R.id.tvwAdultQty)
            tvwAdultQty.setTextColorRes(FlyAkeedApp.getInstance()!!
                .eighthColor)
            val tvwChildLabel = findViewById<TextView>(R.id.tvwChildLabel)
            tvwChildLabel.setTextColorRes(FlyAkeedApp.getInstance()!!
                .eighthColor)
            val tvwChildQty = findViewById<TextView>(R.id.tvwChildQty)
            tvwChildQty.setTextColorRes(FlyAkeedApp.getInstance()!!
                .eighthColor)
            val tvwInfantLabel = findViewById<TextView>(R.id.tvwInfantLabel)
            tvwInfantLabel.setTextColorRes(FlyAkeedApp.getInstance()!!
                .eighthColor)
            val tvwInfantQty = findViewById<TextView>(R.id.tvwInfantQty)
            tvwInfantQty.setTextColorRes(FlyAkeedApp.getInstance()!!
                .eighthColor)
            val verticalLine1 = findViewById<View>(R.id.verticalLine1)
            verticalLine1.setBackgroundTint(FlyAkeedApp.getInstance()!!
                .eighthColor)
            val verticalLine2 = findViewById<View>(R.id.verticalLine2)
            verticalLine2.setBackgroundTint(FlyAkeedApp.getInstance()!!
                .eighthColor)
            val btnSwitchRoutes = findViewById<ImageButton>(R.id.btnSwitchRoutes)
            btnSwitchRoutes.setImageTint(FlyAkeedApp.getInstance()!!
                .eighthColor)
            val btnSwitchRoutes2 = findViewById<ImageButton>(R.id.btnSwitchRoutes)
            btnSwitchRoutes2.setBackgroundResource(FlyAkeedApp.getInstance()!!
                .secondaryColorRes)
            val cardBusinessTrip = findViewById<CardView>(R.id.cardBusinessTrip)
            cardBusinessTrip.setBackgroundTint(FlyAkeedApp.getInstance()!!
                .fifthColor)
            val tvwThisIsBusinessTrip = findViewById<TextView>(R.id.tvwThisIsBusinessTrip)
            tvwThisIsBusinessTrip.setTextColorRes(FlyAkeedApp.getInstance()!!
                .eighthColor)
            val tvwCompanyLabel = findViewById<TextView>(R.id.tvwCompanyLabel)
            tvwCompanyLabel.setTextColorRes(FlyAkeedApp.getInstance()!!
                .eighthColor)
            val tvwPurposeLabel = findViewById<TextView>(R.id.tvwPurposeLabel)
            tvwPurposeLabel.setTextColorRes(
                FlyAkeedApp.getInstance()!!
                    .eighthColor
            )
            val tvwCompanySelected = findViewById<TextView>(R.id.tvwCompanySelected)
            tvwCompanySelected.setTextColorRes(FlyAkeedApp.getInstance()!!
                .thirtheenthColor)
            val tvwPurposeSelected = findViewById<TextView>(R.id.tvwPurposeSelected)
            tvwPurposeSelected.setTextColorRes(FlyAkeedApp.getInstance()!!
                .thirtheenthColor)
            val imgCorpArrow = findViewById<ImageView>(R.id.imgCorpArrow)
            imgCorpArrow.setImageTint(FlyAkeedApp.getInstance()!!
                .eighthColor)
            val imgPurposeArrow = findViewById<ImageView>(R.id.imgPurposeArrow)
            imgPurposeArrow.setImageTint(FlyAkeedApp.getInstance()!!
                .eighthColor)
            val btnSearch = findViewById<Button>(R.id.btnSearch)
            btnSearch.setBackgroundTint(FlyAkeedApp.getInstance()!!
                .ninthColor)
            val btnWaitlist = findViewById<Button>(R.id.btnWaitlist)
            btnWaitlist.setBackgroundTint(FlyAkeedApp.getInstance()!!
                .fifthColor)
            val relSearching = findViewById<RelativeLayout>(R.id.relSearching)
            relSearching.setBackgroundResource(FlyAkeedApp.getInstance()!!
                .fourthColor)
            val tvwSearchingFlightsLabel = findViewById<TextView>(R.id.tvwSearchingFlightsLabel)
            tvwSearchingFlightsLabel.setTextColorRes(FlyAkeedApp.getInstance()!!
                .eighthColor)
            val tvwCityFrom = findViewById<TextView>(R.id.tvwCityFrom)
            tvwCityFrom.setTextColorRes(FlyAkeedApp.getInstance()!!
                .eighthColor)
            val tvwCityTo = findViewById<TextView>(R.id.tvwCityTo)
            tvwCityTo.setTextColorRes(FlyAkeedApp.getInstance()!!
                .eighthColor)
            val tvwFlightDates = findViewById<TextView>(R.id.tvwFlightDates)
            tvwFlightDates.setTextColorRes(FlyAkeedApp.getInstance()!!
                .thirtheenthColor)
        }
    }
}
