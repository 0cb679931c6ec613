package com.syribex.flyakeed.Activities

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.text.TextUtils
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.viewpager.widget.ViewPager

import com.androidadvance.topsnackbar.TSnackbar
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.syribex.flyakeed.Adapters.FlexibleDatePagerAdapter
import com.syribex.flyakeed.Adapters.ReturnListAdapter
import com.syribex.flyakeed.ApiModels.AnchoredSearchNewResponse
import com.syribex.flyakeed.ApiModels.AnchoredSearchOldResponse
import com.syribex.flyakeed.ApiModels.FlexibleDateItem
import com.syribex.flyakeed.ApiModels.FlightList2
import com.syribex.flyakeed.ApiModels.FlightLists
import com.syribex.flyakeed.ApiModels.InBound
import com.syribex.flyakeed.ApiModels.LoginOtpResponse
import com.syribex.flyakeed.ApiModels.Outbound
import com.syribex.flyakeed.ApiModels.PurposeFlightResponse
import com.syribex.flyakeed.ApiModels.SettingsResponse
import com.syribex.flyakeed.Classes.FlyAkeedApp
import com.syribex.flyakeed.Classes.LocaleManager
import com.syribex.flyakeed.Classes.WrapContentLinearLayoutManager
import com.syribex.flyakeed.Fragments.FlexibleDatesFragment
import com.syribex.flyakeed.R
import com.syribex.flyakeed.RealmModels.CountryRoute
import com.syribex.flyakeed.Socketing.AppSockets
import com.syribex.flyakeed.utils.PreferencesUtil
import java.util.ArrayList
import java.util.Calendar
import java.util.LinkedHashMap
import java.util.Locale

import okhttp3.ResponseBody

import org.greenrobot.eventbus.EventBus
import org.json.JSONException
import org.json.JSONObject

import retrofit2.Call

/**
 * Lists return flights and receives callbacks from the flexible-dates pager fragment.
 */
class InboundFlightsActivity : AppCompatActivity(), FlexibleDatesFragment.OnFragmentInteractionListener {

    var isUnavailable = false
    var isFiltered = false
    var isChangeArrival = false
    var isLoadingPolicies = false
    var isChangeRequest = false

    /**
     * Replaced in onCreate by localClassName, which is the name relative to the app package.
     */
    private var TAG = InboundFlightsActivity::class.java.simpleName
    private var loggedUser: LoginOtpResponse.User? = null
    var appSetings: SettingsResponse? = null
    private var smoothScroller: LinearSmoothScroller? = null
    var listAdapter: ReturnListAdapter? = null
    private lateinit var mLayoutManager: WrapContentLinearLayoutManager
    lateinit var firebaseAnalytics: FirebaseAnalytics
    var adapterViewPager: FlexibleDatePagerAdapter? = null

    private var gson = Gson()
    private var calendarDeparture = Calendar.getInstance(Locale.ENGLISH)
    private var calendarReturn = Calendar.getInstance(Locale.ENGLISH)
    private var isAirlinesChanged = false
    private var isDurationEdited = false
    private var isStopsChanged = false
    private var isPriceRangeEdited = false
    private var isDayChanged = false
    private var isStatusChanged = false
    private var isSortChanged = false
    private var nSortSelected = 0
    private var nAvailable = 0
    private var nCheapest = 0
    private var nPromo = 0
    private var isShowFlexibleDates = false
    private var hasAllAirports = false
    private var hasNonStop = false
    private var hasOneStop = false
    private var hasTwoOrMoreStops = false
    var selectedRender: Outbound? = null

    private var nNonDirectTotalFlights = 0
    /**
     * Evaluated when the activity object is constructed, before onCreate. A null app instance
     * throws here.
     */
    private var primaryColorRes = FlyAkeedApp.getInstance()!!.primaryColorRes
    private var secondaryColorRes = FlyAkeedApp.getInstance()!!.secondaryColorRes
    private var tertiaryColorRes = FlyAkeedApp.getInstance()!!.tertiaryColorRes
    private var statusBarColorRes = FlyAkeedApp.getInstance()!!.statusBarColorRes
    private var countryFrom: CountryRoute? = null
    private var countryTo: CountryRoute? = null

    /**
     * Finishes this screen on the finish broadcast. It reloads purpose-of-travel policies only for
     * a logged-in user whose session matches the payload.
     */
    internal var broadcastReceiver: BroadcastReceiver? = object : BroadcastReceiver() {
        override fun onReceive(arg0: Context, intent: Intent) {
            val action = intent.action
            if (action == getString(R.string.RECEIVER_FINISH_INBOUND)) {
                finish()
            } else if (TextUtils.equals(action, AppSockets.LISTEN_PURPOSE_OF_FLIGHT_ACTION)
                    && PreferencesUtil.getInstance(arg0).isUserLogged) {
                val sessionId = PreferencesUtil.getInstance(arg0).sessionId
                val strData = intent.getStringExtra("data")
                try {
                    val jData = JSONObject(strData!!)
                    val strSession = jData.getString("session_id")
                    // getString throws JSONException when session_id or process is missing, and
                    // the catch below drops that payload.
                    val strProcess = jData.getString("process")
                    // only reload policies meant for the current session
                    if (TextUtils.equals(strSession, sessionId)) {
                        getPurposeOfTravelPolicies(strSession, strProcess)
                    }
                } catch (e: JSONException) {
                    // malformed payloads are ignored
                }
            }
        }
    }

    private var inBoundArrayList = arrayListOf<InBound>()
    var snackBarLoading: TSnackbar? = null
    var newAnchoredInBoundFlightsResponse: AnchoredSearchNewResponse? = null
    var oldAnchoredInBoundFlightsResponse: AnchoredSearchOldResponse? = null
    private var getAnchoredSearchNew: Call<AnchoredSearchNewResponse>? = null
    private var getAnchoredSearchOld: Call<AnchoredSearchOldResponse>? = null

    var getCalendarPrices: Call<ResponseBody>? = null
    var getNewFlightList: Call<FlightList2>? = null
    var getOldFlightList: Call<FlightLists>? = null

    private var inboundDirectFlights = arrayListOf<InBound>()
    private var inboundNonDirectFlights = arrayListOf<InBound>()

    private var flexibleDateArrayList = arrayListOf<FlexibleDateItem>()
    private var inboundPolicyList = arrayListOf<PurposeFlightResponse.Inbound>()

    private var fromCityName = ""

    private var hmAirlines = LinkedHashMap<String, String>()
    private var cheapestList = arrayListOf<InBound>()
    private var availableList = arrayListOf<InBound>()
    private var unavailableList = arrayListOf<InBound>()
    private var promoList = arrayListOf<InBound>()
    private var strSelectedAirlinesFilter = ""
    private var nDefaultMinPrice = 0.0
    private var nDefaultMaxPrice = 0.0
    private var nSelectedMinPrice = 0.0
    private var nSelectedMaxPrice = 0.0
    private var strDefaultMinDuration = ""
    private var strDefaultMaxDuration = ""
    private var strSelectedMinDuration = ""
    private var strSelectedMaxDuration = ""

    private var nDawnFlights = 0
    private var nMorningFlights = 0
    private var nAfternoonFlights = 0
    private var nEveningFlights = 0
    private var isDawn = false
    private var isMorning = false
    private var isAfternoon = false
    private var isEvening = false
    var cheapestInboundPrice = 0.0
    private var strSelectedReturnDate = ""
    private var isWaiting = false
    private var isAvailable = false
    private var isCheapest = false
    private var isPromo = false
    private var nWaiting = 0
    private var strAirlineIataForChangeRequest = ""
    private var strRetFlightNoRecommend = ""
    private var strDepFlightNoRecommend = ""
    lateinit var btnFilterReturn: ImageButton
    lateinit var tvwFlexibleDateLabel: TextView
    lateinit var viewPageFlexiDate: ViewPager
    private var nLoadingUIHeight = 0
    private var nFlexibleDateUIHeight = 0

    companion object {
        /**
         * Request codes must differ so each result can be routed to its own handler.
         */
        private const val REQUEST_FILTER = 332
        const val REQUEST_RETURN_FAIR_FAMILY = 334
    }

    override fun attachBaseContext(base: Context) {
        // Wraps the base context before any resources load, so strings and layouts follow the
        // locale chosen in LocaleManager.
        super.attachBaseContext(LocaleManager.setLocale(base))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_inbound_flights)
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbarInbound))

        setAppTheme()

        TAG = localClassName

        // The bus holds a reference to this activity until it is unregistered, so registration
        // needs a matching unregister.
        EventBus.getDefault().register(this)

        firebaseAnalytics = FirebaseAnalytics.getInstance(this)

        btnFilterReturn = findViewById(R.id.btnFilterInbound)
        tvwFlexibleDateLabel = findViewById(R.id.tvwFlexiDateLabel)
        viewPageFlexiDate = findViewById(R.id.vpFlexibleDates)

        appSetings = PreferencesUtil.getInstance(this).settings

        if (PreferencesUtil.getInstance(this).isUserLogged) {
            loggedUser = PreferencesUtil.getInstance(this).loggedUser
        }

        // Without extras every flag stays false and every string stays empty.
        intent.extras?.let { bundle ->
            isUnavailable = bundle.getBoolean("IS_UNAVAILABLE", false)
            isChangeArrival = bundle.getBoolean("IS_CHANGE_ARR", false)
            isLoadingPolicies = bundle.getBoolean("IS_LOADING_POLICIES", false)
            isChangeRequest = bundle.getBoolean("IS_CHANGE_REQUEST", false)
            strAirlineIataForChangeRequest = bundle.getString("CHANGE_REQ_AIRLINE", "")
            strRetFlightNoRecommend = bundle.getString("RET_FLIGHT_NO", "")
            strDepFlightNoRecommend = bundle.getString("DEP_FLIGHT_NO", "")

            val strPolicyArray = bundle.getString("INBOUND_POLICY_ARRAY", "")
            // The policies arrive as a JSON array string. When it is absent or empty, the list
            // stays empty.
            if (!TextUtils.isEmpty(strPolicyArray)) {
                val policyArrayType = object : TypeToken<ArrayList<PurposeFlightResponse.Inbound?>?>() {}.type
                inboundPolicyList = gson.fromJson(strPolicyArray, policyArrayType)
            }

            val animTransitionName = bundle.getString("ANIM_TRANSITION_NAME", "")

            // Must equal the shared-element name used by the launching screen, or the transition
            // has nothing to match.
            findViewById<ImageView>(R.id.imgPlaneDeparture).transitionName = animTransitionName
        }

        countryFrom = PreferencesUtil.getInstance(this).countryRouteFrom
        countryTo = PreferencesUtil.getInstance(this).countryRouteTo
        // True when at least one of the two routes has is_sub exactly "0". A null route counts as
        // not "0". For example, from "1" and to "0" gives true, while "1" and "1" gives false.
        hasAllAirports = !(countryFrom?.`realmGet$is_sub`() != "0" && countryTo?.`realmGet$is_sub`() != "0")

        val filter = IntentFilter()
        filter.addAction(getString(R.string.RECEIVER_FINISH_INBOUND))

        // Not exported, so other apps can't deliver to this receiver. The filter holds only the
        // finish action.
        ContextCompat.registerReceiver(this, broadcastReceiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED)

        // Runs last, so it sees the flags, policies and routes read from the extras and
        // preferences above.
        reallyCreate()
    }
}
