/*
 * Shows the return flights that can pair with an outbound flight already chosen, and lets the user
 * filter, sort, switch the return day and go on to booking. onCreate reads intent extras and
 * stored search state, then reallyCreate builds the list through loadDirectAndNonDirectFlights.
 * That method splits the inbounds into direct and non-direct lists, works out counts and price and
 * duration bounds, sorts both lists and hands them to a ReturnListAdapter. Network answers feed
 * the same path: the anchored search can add new flights when the user asks, a flexible-date tap
 * reruns the whole search for another day, and a purpose-of-travel broadcast fetches policies that
 * are written onto each flight. The filter screen returns its choices through onActivityResult,
 * which runs the filtered variant of the split; the counters and lists are shared fields, so each
 * rebuild resets them before it fills them.
 */
package com.syribex.flyakeed.Activities

import android.animation.Animator
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.provider.Settings
import android.text.TextUtils
import android.view.Gravity
import android.view.MenuItem
import android.view.View
import android.view.ViewTreeObserver
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.DecelerateInterpolator
import android.view.animation.RotateAnimation
import android.widget.Button
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.viewpager.widget.ViewPager
import com.androidadvance.topsnackbar.TSnackbar
import com.daimajia.androidanimations.library.Techniques
import com.daimajia.androidanimations.library.YoYo
import com.google.android.material.snackbar.Snackbar
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.simplecityapps.recyclerview_fastscroll.views.FastScrollRecyclerView
import com.syribex.flyakeed.Adapters.FlexibleDatePagerAdapter
import com.syribex.flyakeed.Adapters.ReturnListAdapter
import com.syribex.flyakeed.ApiModels.AnchoredSearchNewResponse
import com.syribex.flyakeed.ApiModels.AnchoredSearchOldResponse
import com.syribex.flyakeed.ApiModels.ApiErrorResponse
import com.syribex.flyakeed.ApiModels.ErrorFlightLists
import com.syribex.flyakeed.ApiModels.FlexibleDateItem
import com.syribex.flyakeed.ApiModels.FlightList2
import com.syribex.flyakeed.ApiModels.FlightLists
import com.syribex.flyakeed.ApiModels.InBound
import com.syribex.flyakeed.ApiModels.LoginOtpResponse
import com.syribex.flyakeed.ApiModels.Outbound
import com.syribex.flyakeed.ApiModels.PurposeFlightResponse
import com.syribex.flyakeed.ApiModels.SettingsResponse
import com.syribex.flyakeed.Bus.AkeedCareEvent
import com.syribex.flyakeed.Classes.FlyAkeedApp
import com.syribex.flyakeed.Classes.LocaleManager
import com.syribex.flyakeed.Classes.WrapContentLinearLayoutManager
import com.syribex.flyakeed.Comparators.FlightDepTimeComparatorInbound
import com.syribex.flyakeed.Comparators.FlightDurationComparatorInbound
import com.syribex.flyakeed.Comparators.FlightPriceComparator2Inbound
import com.syribex.flyakeed.Comparators.JSONComparator
import com.syribex.flyakeed.Fragments.FlexibleDatesFragment
import com.syribex.flyakeed.Libraries.ApiLibrary
import com.syribex.flyakeed.Models.AirlineDetails
import com.syribex.flyakeed.R
import com.syribex.flyakeed.RealmModels.CountryRoute
import com.syribex.flyakeed.Socketing.AppSockets
import com.syribex.flyakeed.core.Environments
import com.syribex.flyakeed.ui.booking_summary.BookingSummaryActivity
import com.syribex.flyakeed.ui.passenger.PassengerSelectionActivity
import com.syribex.flyakeed.utils.Logging
import com.syribex.flyakeed.utils.PreferencesUtil
import com.syribex.flyakeed.utils.SystemLib
import com.syribex.flyakeed.utils.enums.AppTheme
import com.syribex.flyakeed.utils.setBackgroundTint
import com.syribex.flyakeed.utils.setTextColorRes
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Collections
import java.util.Date
import java.util.LinkedHashMap
import java.util.Locale
import okhttp3.ResponseBody
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONException
import org.json.JSONObject
import q.rorbin.badgeview.Badge
import q.rorbin.badgeview.QBadgeView
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Implements the flexible-date fragment listener, so a tapped day arrives in
 * onFragmentInteraction, which cancels the calls still in flight and reloads the flights for that
 * day.
 */
class InboundFlightsActivity : AppCompatActivity(), FlexibleDatesFragment.OnFragmentInteractionListener {
    /**
     * Read from the IS_UNAVAILABLE extra. When true, the list is built from the stored list of all
     * available inbounds instead of the selected render's own inbounds, and reallyCreate starts no
     * anchored search.
     */
    var isUnavailable = false
    /**
     * Set when a filtered list reaches the screen and cleared when the filter screen reports a
     * reset. While set, performFilter sends the current selections back so the filter screen can
     * reopen with them.
     */
    var isFiltered = false
    /**
     * When true, a completed choice returns RESULT_OK to the caller and finishes, instead of
     * opening the login, passenger or summary screen.
     */
    var isChangeArrival = false
    /**
     * Read from the intent. While false, each rebuild applies the policy array that came with the
     * intent, if that array is not empty.
     */
    var isLoadingPolicies = false
    /**
     * Tracks whether the loading view should be up. The slide-out end callback in
     * showLoadingFlights reads it, so an answer that hid the loader first keeps the list in place.
     */
    private var isLoadingFlights = false
    /**
     * Read from the intent and passed to every adapter built here. With a non-empty
     * CHANGE_REQ_AIRLINE extra, it also limits the flexible-date search to that airline.
     */
    var isChangeRequest = false

    /**
     * Replaced in onCreate by localClassName. Every Logging call in this class uses it as the log
     * tag.
     */
    private var TAG = InboundFlightsActivity::class.java.simpleName
    /**
     * Filled in onCreate only while a user is logged in. getPurposeOfTravelPolicies takes the API
     * token from it and sends an empty token when it is null.
     */
    private var loggedUser: LoginOtpResponse.User? = null
    var appSetings: SettingsResponse? = null
    /**
     * Rebuilt on every full reload. It snaps its target row to the top of the list, which is how
     * the recommended flight ends up first on screen.
     */
    private var smoothScroller: LinearSmoothScroller? = null
    var listAdapter: ReturnListAdapter? = null
    /**
     * Set in reallyCreate before any list load, since loadDirectAndNonDirectFlights uses it to
     * start the smooth scroll.
     */
    private lateinit var mLayoutManager: WrapContentLinearLayoutManager
    lateinit var firebaseAnalytics: FirebaseAnalytics
    var adapterViewPager: FlexibleDatePagerAdapter? = null

    private var gson = Gson()
    /**
     * Both calendars start at the current time. reallyCreate then overwrites them with the stored
     * departure and return dates, and a successful flexible-date calendar answer moves
     * calendarReturn to the picked day.
     */
    private var calendarDeparture = Calendar.getInstance(Locale.ENGLISH)
    private var calendarReturn = Calendar.getInstance(Locale.ENGLISH)
    /**
     * These change flags come back from the filter screen. onActivityResult counts them for the
     * badge on the filter button, and performFilter sends them back when isFiltered is set.
     */
    private var isAirlinesChanged = false
    private var isDurationEdited = false
    private var isStopsChanged = false
    private var isPriceRangeEdited = false
    private var isDayChanged = false
    private var isStatusChanged = false
    private var isSortChanged = false
    /**
     * 0 sorts by departure time and then duration; any other value sorts by price.
     * onActivityResult sets it to 1 and then takes the value sent by the filter screen, so the
     * time sort only runs until the first filter result.
     */
    private var nSortSelected = 0
    /**
     * Counts from the last full rebuild in insertInboundToList. performFilter passes them to the
     * filter screen together with nWaiting, one per status option.
     */
    private var nAvailable = 0
    private var nCheapest = 0
    private var nPromo = 0
    /**
     * Toggled by taps on the flexible-date row. showFlexibleDates reads it to choose between
     * expanding and collapsing the panel.
     */
    private var isShowFlexibleDates = false
    /**
     * Set in onCreate from the two stored routes and passed to every adapter built here.
     */
    private var hasAllAirports = false
    /**
     * Recomputed by setStopsDefault just before the filter screen opens, so the filter only offers
     * stop counts that the current list holds.
     */
    private var hasNonStop = false
    private var hasOneStop = false
    private var hasTwoOrMoreStops = false
    /**
     * The outbound that the user picked. Its inBounds list is the source of the working set, and
     * its header fields fill the departure card. A successful flexible-date search replaces it
     * with the render it marks as previously selected.
     */
    var selectedRender: Outbound? = null

    /**
     * Size of the non-direct list after the last full rebuild. The filtered adapter gets this full
     * count, not the size of the filtered list.
     */
    private var nNonDirectTotalFlights = 0
    /**
     * These color resource ids are read from the application singleton when the activity object is
     * built. setAppTheme applies them when a non-default theme is active.
     */
    private var primaryColorRes = FlyAkeedApp.getInstance()!!.primaryColorRes
    private var secondaryColorRes = FlyAkeedApp.getInstance()!!.secondaryColorRes
    private var tertiaryColorRes = FlyAkeedApp.getInstance()!!.tertiaryColorRes
    private var statusBarColorRes = FlyAkeedApp.getInstance()!!.statusBarColorRes
    /**
     * Read from preferences in onCreate. Their codes are the origin and destination of every
     * search and analytics event, and their fields are copied into new objects for saved state and
     * for the filter screen.
     */
    private var countryFrom: CountryRoute? = null
    private var countryTo: CountryRoute? = null

    /**
     * Handles two actions. The finish action lets another screen close this one. The
     * purpose-of-flight action, taken only while a user is logged in, carries a JSON string in the
     * "data" extra with session_id and process. The receiver is registered in onCreate and
     * unregistered in onDestroy.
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
                    // getString throws JSONException when session_id or process is missing, and
                    // the catch below drops that message.
                    val jData = JSONObject(strData!!)
                    val strSession = jData.getString("session_id")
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

    /**
     * The working set of every inbound for the current view. Each full rebuild refills it, and the
     * filter, the policies and both anchored-search merges read it.
     */
    private var inBoundArrayList = arrayListOf<InBound>()
    var snackBarLoading: TSnackbar? = null
    /**
     * Holds the latest anchored-search answer, so the new-results banner reads the inbounds from
     * it at click time, not at the moment the answer arrived.
     */
    var newAnchoredInBoundFlightsResponse: AnchoredSearchNewResponse? = null
    var oldAnchoredInBoundFlightsResponse: AnchoredSearchOldResponse? = null
    /**
     * Kept in fields so onFragmentInteraction can cancel a search that belongs to the day being
     * left.
     */
    private var getAnchoredSearchNew: Call<AnchoredSearchNewResponse>? = null
    private var getAnchoredSearchOld: Call<AnchoredSearchOldResponse>? = null

    /**
     * Public call handles, replaced by getAllFlightsFromSelectedDate and getFlexibleDateCalendar
     * on each date change. onFragmentInteraction cancels any of them that has already been
     * enqueued.
     */
    var getCalendarPrices: Call<ResponseBody>? = null
    var getNewFlightList: Call<FlightList2>? = null
    var getOldFlightList: Call<FlightLists>? = null

    /**
     * Both instances live as long as the activity and are cleared and refilled in place. Each
     * adapter built here receives these same instances, and the sorts reorder them in place.
     */
    private var inboundDirectFlights = arrayListOf<InBound>()
    private var inboundNonDirectFlights = arrayListOf<InBound>()

    /**
     * Read from preferences in reallyCreate. The date pager is built only when this list is not
     * empty.
     */
    private var flexibleDateArrayList = arrayListOf<FlexibleDateItem>()
    /**
     * Filled in onCreate by parsing the INBOUND_POLICY_ARRAY extra with Gson.
     * loadPoliciesInEveryFlight applies it after rebuilds.
     */
    private var inboundPolicyList = arrayListOf<PurposeFlightResponse.Inbound>()

    /**
     * Route name shown in the title. setActionBarDetails fills it from countryFrom's address only
     * while it is empty, and saved state stores it.
     */
    private var fromCityName = ""
    /**
     * Maps each uppercased market code to the English airline name from the shared airline map, or
     * to the code itself when the map has no entry. Each insert adds to it, and its keys, joined
     * by commas, form the default airline filter.
     */
    private var hmAirlines: LinkedHashMap<String?, String> = LinkedHashMap()
    /**
     * Status lists filled by insertInboundToList. The filter matches flights against them by
     * inBoundID, and performFilter writes them to preferences as JSON before it opens the filter
     * screen.
     */
    private var cheapestList = arrayListOf<InBound>()
    private var availableList = arrayListOf<InBound>()
    private var unavailableList = arrayListOf<InBound>()
    private var promoList = arrayListOf<InBound>()
    /**
     * Comma-terminated list of airline codes. Two airlines AB and CD give "AB,CD,"; the filtered
     * load splits it again and drops the trailing empty part.
     */
    private var strSelectedAirlinesFilter = ""
    /**
     * The defaults are the lowest and highest computedPrice of the last full rebuild. The selected
     * pair comes back from the filter screen and is sent back to it on the next open.
     */
    private var nDefaultMinPrice = 0.0
    private var nDefaultMaxPrice = 0.0
    private var nSelectedMinPrice = 0.0
    private var nSelectedMaxPrice = 0.0
    /**
     * The defaults are the durations of the shortest and longest flights, reset to "0" on each
     * rebuild. The selected pair comes from the filter screen. The filtered load parses them with
     * toInt, so they must hold whole numbers.
     */
    private var strDefaultMinDuration = ""
    private var strDefaultMaxDuration = ""
    private var strSelectedMinDuration = ""
    private var strSelectedMaxDuration = ""

    /**
     * Counts of flights per part of the day, made by countDayTypes and sent to the filter screen.
     * The four flags are the filter's choices, and a flight passes the filter only if its
     * departure falls in a chosen part.
     */
    private var nDawnFlights = 0
    private var nMorningFlights = 0
    private var nAfternoonFlights = 0
    private var nEveningFlights = 0
    private var isDawn = false
    private var isMorning = false
    private var isAfternoon = false
    private var isEvening = false
    /**
     * 0.0 stands for "not yet set": the first available price seeds it. After that, assignments
     * here only lower it, by available prices and by promo prices. Unavailable flights are priced
     * just above it, and the date pager shows it.
     */
    var cheapestInboundPrice = 0.0
    /**
     * The return day in the calendar-cell format. The pager adapter uses it to mark the selected
     * cell, and a flexible-date answer updates it.
     */
    private var strSelectedReturnDate = ""
    /**
     * Status choices from the filter screen. In the filtered load, each flag adds its own status
     * list to the set a flight can match.
     */
    private var isWaiting = false
    private var isAvailable = false
    private var isCheapest = false
    private var isPromo = false
    private var nWaiting = 0
    /**
     * Extras for change requests and for a recommended pair. A recommendation applies only when
     * RET_FLIGHT_NO is non-empty and the selected render's flight number equals DEP_FLIGHT_NO.
     */
    private var strAirlineIataForChangeRequest = ""
    private var strRetFlightNoRecommend = ""
    private var strDepFlightNoRecommend = ""
    lateinit var btnFilterReturn: ImageButton
    lateinit var tvwFlexibleDateLabel: TextView
    lateinit var viewPageFlexiDate: ViewPager
    /**
     * Natural heights of the policies banner and the flexible-date panel, measured once in
     * onResume. 0 means not yet measured, and then the expand animations run from 0 to 0.
     */
    private var nLoadingUIHeight = 0
    private var nFlexibleDateUIHeight = 0

    companion object {

        /**
         * Request code of the filter screen. REQUEST_RETURN_FAIR_FAMILY is the request code whose
         * RESULT_OK answer onActivityResult sends on to the next booking screen.
         */
        private const val REQUEST_FILTER = 332
        const val REQUEST_RETURN_FAIR_FAMILY = 334

        /**
         * Keys for intent extras and saved instance state. The two route keys are also the extra
         * names used to send routes to the filter screen.
         */
        const val IS_UNAVAILABLE = "IS_UNAVAILABLE"
        const val STATE_FROM_COUNTRY = "STATE_FROM_COUNTRY"
        const val STATE_TO_COUNTRY = "STATE_TO_COUNTRY"
        private const val STATE_FROM_CITY_NAME = "STATE_FROM_CITY_NAME"
        private const val STATE_INBOUND_SELECTED_IS_UNAVAILABLE = "STATE_IS_INBOUND_UNAVAILABLE"
    }

    /**
     * Wraps the base context with LocaleManager before any resource is read, so the strings and
     * layout direction follow the chosen language.
     */
    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(LocaleManager.setLocale(base))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_inbound_flights)
        // The toolbar must be set as the action bar before setAppTheme, which dereferences
        // supportActionBar.
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbarInbound))

        setAppTheme()

        TAG = localClassName

        // Lets the @Subscribe method below receive badge events on the main thread. onDestroy
        // unregisters it.
        EventBus.getDefault().register(this)

        firebaseAnalytics = FirebaseAnalytics.getInstance(this)

        btnFilterReturn = findViewById(R.id.btnFilterInbound)
        tvwFlexibleDateLabel = findViewById(R.id.tvwFlexiDateLabel)
        viewPageFlexiDate = findViewById(R.id.vpFlexibleDates)

        appSetings = PreferencesUtil.getInstance(this).settings

        // The stored user is read only while someone is logged in. Otherwise loggedUser stays null
        // and policy calls go out with an empty token.
        if (PreferencesUtil.getInstance(this).isUserLogged) {
            loggedUser = PreferencesUtil.getInstance(this).loggedUser
        }

        // The extras are read before reallyCreate, because the list build uses isUnavailable,
        // isChangeRequest, the recommended flight numbers and the policy array.
        intent.extras?.let { bundle ->
            isUnavailable = bundle.getBoolean("IS_UNAVAILABLE", false)
            isChangeArrival = bundle.getBoolean("IS_CHANGE_ARR", false)
            isLoadingPolicies = bundle.getBoolean("IS_LOADING_POLICIES", false)
            isChangeRequest = bundle.getBoolean("IS_CHANGE_REQUEST", false)
            strAirlineIataForChangeRequest = bundle.getString("CHANGE_REQ_AIRLINE", "")
            strRetFlightNoRecommend = bundle.getString("RET_FLIGHT_NO", "")
            strDepFlightNoRecommend = bundle.getString("DEP_FLIGHT_NO", "")

            val strPolicyArray = bundle.getString("INBOUND_POLICY_ARRAY", "")
            if (!TextUtils.isEmpty(strPolicyArray)) {
                // The TypeToken keeps the generic element type, so Gson builds a list of policy
                // objects rather than a list of plain maps.
                val policyArrayType = object : TypeToken<ArrayList<PurposeFlightResponse.Inbound?>?>() {}.type
                inboundPolicyList = gson.fromJson(strPolicyArray, policyArrayType)
            }

            val animTransitionName = bundle.getString("ANIM_TRANSITION_NAME", "")

            // Gives the plane image the transition name sent by the caller, so a shared-element
            // transition started there can find this view.
            findViewById<ImageView>(R.id.imgPlaneDeparture).transitionName = animTransitionName
        }

        countryFrom = PreferencesUtil.getInstance(this).countryRouteFrom
        countryTo = PreferencesUtil.getInstance(this).countryRouteTo
        // True when at least one route reports is_sub "0". For example, from "0" and to "1" makes
        // the inner check false, so the result is true; both "1" give false. A null route counts
        // as not "0", because the safe call yields null.
        hasAllAirports = !(countryFrom?.`realmGet$is_sub`() != "0" && countryTo?.`realmGet$is_sub`() != "0")

        val filter = IntentFilter()
        filter.addAction(getString(R.string.RECEIVER_FINISH_INBOUND))
        filter.addAction(AppSockets.LISTEN_PURPOSE_OF_FLIGHT_ACTION)

        // Not exported, so other apps can't deliver to this receiver. The filter holds the
        // finish and purpose-of-flight actions.
        ContextCompat.registerReceiver(this, broadcastReceiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED)

        // Runs last, so the extras, the routes, the receiver and the EventBus registration are all
        // in place before the list loads.
        reallyCreate()
    }
    /**
     * Saves the unavailable flag, the route name and both routes. Each route is copied field by
     * field into a new CountryRoute, and Gson serializes the copy. The from-route tolerates null
     * through safe calls, while the to-route is read with !!.
     */
    public override fun onSaveInstanceState(outState: Bundle) {
        outState.putBoolean(STATE_INBOUND_SELECTED_IS_UNAVAILABLE, PreferencesUtil.getInstance(this).isInboundUnavailable)
        outState.putString(STATE_FROM_CITY_NAME, fromCityName)
        val fromCountry = CountryRoute()
        fromCountry.state = countryFrom?.state
        fromCountry.is_arabic = countryFrom?.is_arabic
        fromCountry.lat = countryFrom?.lat
        fromCountry.lon = countryFrom?.lon
        fromCountry.code = countryFrom?.code
        fromCountry.name = countryFrom?.name
        fromCountry.name_ar = countryFrom?.name_ar
        fromCountry.country = countryFrom?.country
        fromCountry.country_ar = countryFrom?.country_ar
        fromCountry.address = countryFrom?.address
        fromCountry.address_ar = countryFrom?.address_ar
        fromCountry.sectionLetter = countryFrom?.sectionLetter
        fromCountry.sectionIndex = countryFrom?.sectionIndex
        val toCountry = CountryRoute()
        toCountry.state = countryTo?.state
        toCountry.is_arabic = countryTo?.is_arabic
        toCountry.lat = countryTo!!.lat
        toCountry.lon = countryTo!!.lon
        toCountry.code = countryTo!!.code
        toCountry.name = countryTo!!.name
        toCountry.name_ar = countryTo!!.name_ar
        toCountry.country = countryTo!!.country
        toCountry.country_ar = countryTo!!.country_ar
        toCountry.address = countryTo!!.address
        toCountry.address_ar = countryTo!!.address_ar
        toCountry.sectionLetter = countryTo!!.sectionLetter
        toCountry.sectionIndex = countryTo!!.sectionIndex
        outState.putString(STATE_TO_COUNTRY, gson.toJson(toCountry))
        outState.putString(STATE_FROM_COUNTRY, gson.toJson(fromCountry))
        super.onSaveInstanceState(outState)
    }

    /**
     * Puts the saved unavailable flag back into preferences and restores the route name. The two
     * route JSON strings are written on save and are not read here.
     */
    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        PreferencesUtil.getInstance(this).setInboundSelectedIsUnavailable(savedInstanceState.getBoolean(STATE_INBOUND_SELECTED_IS_UNAVAILABLE, false))
        fromCityName = savedInstanceState.getString(STATE_FROM_CITY_NAME, "")
    }

    /**
     * onStop clears the application flag that onResume sets, so the flag is true only while this
     * screen is visible.
     */
    override fun onStop() {
        super.onStop()
        FlyAkeedApp.instance?.isInBookingProcessPages = false
    }

    override fun onResume() {
        super.onResume()
        // Reports the screen as "select_inbound" to Analytics each time it comes to the front.
        firebaseAnalytics.setCurrentScreen(this, "select_inbound", null)
        // Refreshes the support badge from the stored count on every resume. Events that arrive
        // while visible update it through onAkeedCareBadgeEvent.
        val akeedCareBadgeCount = PreferencesUtil.getInstance(this).akeedCareBadgeCount
        setAkeedCareBadge(akeedCareBadgeCount)
        FlyAkeedApp.instance?.isInBookingProcessPages = true
        // The flexible-date panel and the policies banner are first laid out at full height. On
        // the first layout pass each listener records that height, forces the view to 0 and
        // removes itself. Later resumes skip this once a height is stored, and the expand
        // animations use the stored heights.
        val vto = findViewById<RelativeLayout>(R.id.relFlexibleDates).viewTreeObserver
        if (nFlexibleDateUIHeight == 0) {
            vto.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    nFlexibleDateUIHeight = findViewById<RelativeLayout>(R.id.relFlexibleDates).height
                    findViewById<RelativeLayout>(R.id.relFlexibleDates).layoutParams.height = 0
                    findViewById<RelativeLayout>(R.id.relFlexibleDates).requestLayout()
                    findViewById<RelativeLayout>(R.id.relFlexibleDates).viewTreeObserver.removeOnGlobalLayoutListener(this)
                }
            })
        }
        val vto1 = findViewById<RelativeLayout>(R.id.relLoadingPolicies).viewTreeObserver
        if (nLoadingUIHeight == 0) {
            vto1.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    nLoadingUIHeight = findViewById<RelativeLayout>(R.id.relLoadingPolicies).height
                    findViewById<RelativeLayout>(R.id.relLoadingPolicies).layoutParams.height = 0
                    findViewById<RelativeLayout>(R.id.relLoadingPolicies).requestLayout()
                    findViewById<RelativeLayout>(R.id.relLoadingPolicies).viewTreeObserver.removeOnGlobalLayoutListener(this)
                    PreferencesUtil.getInstance(this@InboundFlightsActivity).policiesForPurposeOfTravel // read for its side effect; the result is not used
                }
            })
        }
    }

    /**
     * The exit slide depends on the language and mirrors the entry slide chosen in reallyCreate.
     * In English the screen enters from the right and leaves toward the right, and the directions
     * swap for the other language.
     */
    override fun finish() {
        super.finish()
        if (FlyAkeedApp.instance!!.isEnglish) {
            overridePendingTransition(R.anim.slide_from_left, R.anim.slide_to_right)
        } else {
            overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left)
        }
    }

    /**
     * Both registrations made in onCreate are undone here. The receiver field is checked first,
     * because the type allows null.
     */
    override fun onDestroy() {
        super.onDestroy()
        //Remove Subscribe to EventBus
        EventBus.getDefault().unregister(this)
        if (broadcastReceiver != null) {
            unregisterReceiver(broadcastReceiver)
        }
    }

    /**
     * Builds the screen in this order: entry animation, dates from preferences, header, stored
     * flexible dates and selected render, list layout, click handlers, then the first list load
     * and the anchored search.
     */
    private fun reallyCreate() {
        if (FlyAkeedApp.instance!!.isEnglish) {
            overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left)
        } else {
            overridePendingTransition(R.anim.slide_from_left, R.anim.slide_to_right)
        }
        calendarReturn = Calendar.getInstance(Locale.ENGLISH)
        // Each date falls back to the current time when preferences hold none, so the header and
        // search requests always have a date to format.
        calendarDeparture.timeInMillis = PreferencesUtil.getInstance(this).departureDate?.timeInMillis ?: Calendar.getInstance(Locale.ENGLISH).timeInMillis
        calendarReturn.timeInMillis = PreferencesUtil.getInstance(this).returnDate?.timeInMillis ?: Calendar.getInstance(Locale.ENGLISH).timeInMillis
        setActionBarDetails()
        flexibleDateArrayList = PreferencesUtil.getInstance(this).flexibleDateInbound
        selectedRender = PreferencesUtil.getInstance(this).selectedRender
        mLayoutManager = WrapContentLinearLayoutManager(this)
        findViewById<FastScrollRecyclerView>(R.id.rvwInbounds).setLayoutManager(mLayoutManager)
        // Fixed size lets the RecyclerView skip its own remeasure when items change, because the
        // row count does not set its size.
        findViewById<FastScrollRecyclerView>(R.id.rvwInbounds).setHasFixedSize(true)
        strSelectedReturnDate = SystemLib.calendarCellDateFormatter.format(calendarReturn.time)
        findViewById<ImageButton>(R.id.btnBack).setOnClickListener { onBackPressed() }
        // Continues with no inbound chosen. It marks the inbound as unavailable and removes any
        // stored inbound. When changing the arrival, it returns RESULT_OK; otherwise it opens the
        // login screen, or passenger selection for a logged-in user, with IS_UNAVAILABLE set.
        findViewById<Button>(R.id.btnUnavailableNext).setOnClickListener {
            var intent = Intent(this@InboundFlightsActivity, LoginOtpActivity::class.java)
            PreferencesUtil.getInstance(this@InboundFlightsActivity).setInboundSelectedIsUnavailable(true)
            PreferencesUtil.getInstance(this@InboundFlightsActivity).removeSelectedInbound()
            if (isChangeArrival) {
                setResult(Activity.RESULT_OK)
                finish()
                return@setOnClickListener
            }
            if (PreferencesUtil.getInstance(this@InboundFlightsActivity).isUserLogged) {
                intent = Intent(this@InboundFlightsActivity, PassengerSelectionActivity::class.java)
            }
            intent.putExtra(InboundFlightsActivity.IS_UNAVAILABLE, true)
            startActivity(intent)
        }
        findViewById<Button>(R.id.btnChange).setOnClickListener { onBackPressed() }
        findViewById<Button>(R.id.btnChatSupport)!!.setOnClickListener { startActivity(Intent(this@InboundFlightsActivity, AkeedCareActivity::class.java)) }
        findViewById<ImageButton>(R.id.btnFilterInbound).setOnClickListener { performFilter() }
        findViewById<RelativeLayout>(R.id.relFlexiDate).setOnClickListener {
            // Opening the flexible dates requires automatic date and time. Otherwise a dialog
            // offers the system date settings, and the panel state does not change.
            if (!SystemLib.isTimeAutomatic(this@InboundFlightsActivity)) {
                SystemLib.displayMessage(this@InboundFlightsActivity, "", getString(R.string.auto_date_time_not_set), getString(R.string.go_to_settings), { dialog, i ->
                    dialog.dismiss()
                    startActivity(Intent(Settings.ACTION_DATE_SETTINGS))
                }, false)
                return@setOnClickListener
            }
            isShowFlexibleDates = !isShowFlexibleDates
            showFlexibleDates(isShowFlexibleDates)
        }

        //bind viewpager
        SystemLib.selectedUnavailableInbound.clear()
        // Clears any inbound picked on an earlier visit, both the shared waitlist set and the
        // stored selection, so the list opens with nothing chosen.
        PreferencesUtil.getInstance(this).removeSelectedInbound()
        // The pager shows a single page of stored dates with the current return day marked. It is
        // skipped when no flexible dates are stored, and then adapterViewPager stays null until a
        // date answer arrives.
        if (flexibleDateArrayList.size > 0) {
            adapterViewPager = FlexibleDatePagerAdapter(supportFragmentManager, strSelectedReturnDate, true)
            adapterViewPager!!.cheapestInboundPrice = cheapestInboundPrice
            if (adapterViewPager != null) adapterViewPager!!.setFlexibleDateListInbound(flexibleDateArrayList)
            if (adapterViewPager != null) adapterViewPager!!.setNumOfPages(1)
            findViewById<ViewPager>(R.id.vpFlexibleDates).adapter = adapterViewPager
        }

        //load flights
        loadDirectAndNonDirectFlights()
        // The anchored search is keyed on the outbound id held by the first available inbound of
        // the selected render. With no render or no available inbound, the id is an empty string.
        var outboundFlightId: String? = null
        val inboundSelected = if ((selectedRender == null) || (selectedRender!!.inBounds == null)) null else selectedRender!!.inBounds?.firstOrNull { it.isAvailable() }
        if (inboundSelected != null && inboundSelected.outBound != null) {
            outboundFlightId = inboundSelected.outBound!!.flightID
        }
        if (!isUnavailable) {
            getInboundAnchoredSearch(outboundFlightId ?: "")
        }
    }

    /**
     * Slides the button down by its own height over 300 ms and then sets it to GONE, so it takes
     * no space and gets no taps.
     */
    fun hideButtonNextUnavailable() {
        // The animator is built without a target property; setPropertyName below sets it to
        // translationY.
        val animation = ObjectAnimator.ofFloat(findViewById<View>(R.id.btnUnavailableNext), null,
                0f, findViewById<Button>(R.id.btnUnavailableNext).height.toFloat())
        animation.setPropertyName("translationY")
        animation.duration = 300
        animation.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {}
            override fun onAnimationEnd(animation: Animator) {
                findViewById<Button>(R.id.btnUnavailableNext).visibility = View.GONE
            }

            override fun onAnimationCancel(animation: Animator) {}
            override fun onAnimationRepeat(animation: Animator) {}
        })
        animation.start()
    }

    /**
     * Logs a VIEW_ITEM_LIST event with both dates, the route codes, the passenger count, the
     * cabins, the currency and the session id as transaction id. The content field carries the
     * number of inbounds. countryFrom, countryTo and the default currency must be set, because
     * they are read with !!.
     */
    private fun logFirebaseViewItemListInbound(numOfInboundFlights: Int) {
        val calDeparture = calendarDeparture.time
        val calReturn = calendarReturn.time
        val bundle = Bundle()
        bundle.putString(FirebaseAnalytics.Param.START_DATE, SystemLib.apiDateFormatter.format(calDeparture))
        bundle.putString(FirebaseAnalytics.Param.END_DATE, SystemLib.apiDateFormatter.format(calReturn))
        bundle.putString(FirebaseAnalytics.Param.ORIGIN, countryFrom!!.code)
        bundle.putString(FirebaseAnalytics.Param.DESTINATION, countryTo!!.code)
        bundle.putInt(FirebaseAnalytics.Param.NUMBER_OF_PASSENGERS, PreferencesUtil.getInstance(this).numOfPassengers)
        bundle.putString(FirebaseAnalytics.Param.TRAVEL_CLASS, PreferencesUtil.getInstance(this).selectedCabins)
        bundle.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, "Available")
        bundle.putString(FirebaseAnalytics.Param.SEARCH_TERM, "Roundtrip")
        bundle.putString(FirebaseAnalytics.Param.CURRENCY, PreferencesUtil.getInstance(this).defaultCurrency!!.code)
        bundle.putString("content", "inbound_result: $numOfInboundFlights")
        bundle.putString(FirebaseAnalytics.Param.TRANSACTION_ID, PreferencesUtil.getInstance(this).sessionId)
        firebaseAnalytics.logEvent(FirebaseAnalytics.Event.VIEW_ITEM_LIST, bundle)
    }

    // Screen for choosing the inbound (return) flight that goes with the selected outbound flight.
    private fun showFlexibleDates(isShowFlexibleDates : Boolean) {
        // Rotates the arrow, then animates the panel height between 0 and the height measured in
        // onResume over 300 ms. Each frame writes the height into the layout params and requests
        // layout.
        animateArrow(isShowFlexibleDates)
        if (isShowFlexibleDates) {
            val anim = ValueAnimator.ofInt(0, nFlexibleDateUIHeight)
            anim.addUpdateListener { valueAnimator ->
                val layoutParams = findViewById<RelativeLayout>(R.id.relFlexibleDates).layoutParams as RelativeLayout.LayoutParams
                val value = valueAnimator.animatedValue as Int
                layoutParams.height = value
                findViewById<RelativeLayout>(R.id.relFlexibleDates).layoutParams = layoutParams
                findViewById<RelativeLayout>(R.id.relFlexibleDates).requestLayout()
            }
            anim.duration = 300
            anim.start()
        }
        else {
            val anim = ValueAnimator.ofInt(nFlexibleDateUIHeight, 0)
            anim.addUpdateListener { valueAnimator ->
                val layoutParams = findViewById<RelativeLayout>(R.id.relFlexibleDates).layoutParams as RelativeLayout.LayoutParams
                val value = valueAnimator.animatedValue as Int
                layoutParams.height = value
                findViewById<RelativeLayout>(R.id.relFlexibleDates).layoutParams = layoutParams
                findViewById<RelativeLayout>(R.id.relFlexibleDates).requestLayout()
            }
            anim.duration = 300
            anim.start()
        }
    }

    /**
     * Rotates the arrow about its centre from 0 to -180 degrees when opening, and back when
     * closing, over 400 ms. fillAfter keeps the final angle after the animation ends.
     */
    private fun animateArrow(isShowFlexibleDates : Boolean) {
        val body = AnimationSet(true)
        val interpolator = DecelerateInterpolator()
        body.interpolator = interpolator
        body.fillAfter = true
        body.isFillEnabled = true
        var animation = RotateAnimation(0f, -180f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f)
        if (!isShowFlexibleDates)
            animation = RotateAnimation(-180f, 0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f)
        animation.duration = 400
        animation.fillAfter = true
        body.addAnimation(animation)
        findViewById<ImageView>(R.id.imgFlexiDateButton).startAnimation(body)
    }

    /**
     * Full rebuild of the list without filters. It fills the departure card, gathers the working
     * set, resets counters, finds the cheapest price, sorts each inbound into the direct or
     * non-direct list, derives the defaults, sorts, builds a new adapter and scrolls to any
     * recommended flight. Anchored-search merges, the filter reset and flexible-date answers all
     * call it.
     */
    fun loadDirectAndNonDirectFlights() {
        // When waitlisted outbounds were chosen, the card shows their count. Otherwise it shows
        // the flight number and a "date - departure - arrival" line in the current language.
        if (SystemLib.selectedUnavailableOutbound.size > 0) {
            findViewById<TextView>(R.id.tvwWaitingList).visibility = View.VISIBLE
            findViewById<TextView>(R.id.tvwDepartureFlightNumber).visibility = View.GONE
            findViewById<TextView>(R.id.tvwDepartureTime).visibility = View.GONE
            findViewById<TextView>(R.id.tvwWaitingList).text = getString(R.string.waiting_list_value, SystemLib.selectedUnavailableOutbound.size.toString())
        }
        else {
            findViewById<TextView>(R.id.tvwWaitingList).visibility = View.GONE
            findViewById<TextView>(R.id.tvwDepartureFlightNumber).visibility = View.VISIBLE
            findViewById<TextView>(R.id.tvwDepartureTime).visibility = View.VISIBLE
            val nDepHr = selectedRender?.depTimeFormatted
            val nArrHr = selectedRender?.arrTimeFormatted
            var strDepDateAndTime = SystemLib.dateFormatter7_en.format(calendarDeparture.time) + " - " + nDepHr + " - " + nArrHr
            if (!FlyAkeedApp.getInstance()!!.isEnglish)
                strDepDateAndTime = SystemLib.dateFormatter7Ar(calendarDeparture.time) + " - " + nDepHr + " - " + nArrHr
            findViewById<TextView>(R.id.tvwDepartureTime).text = strDepDateAndTime
            findViewById<TextView>(R.id.tvwDepartureFlightNumber).text = selectedRender?.completeFlightNumber
            findViewById<ImageView>(R.id.imgPlaneDeparture).setImageDrawable(SystemLib.getAirlineIcon(selectedRender?.marketCode, this))

        }
        // The working set begins with the stored unavailable inbounds. Then it takes the selected
        // render's inbounds, or, when isUnavailable is true, the stored list of all available
        // inbounds.
        inBoundArrayList.clear()
        inBoundArrayList.addAll(PreferencesUtil.getInstance(this).gdsFlightList?.data?.unavailable_flights?.inBound ?: java.util.ArrayList())
        if (!isUnavailable) {
            inBoundArrayList.addAll(selectedRender?.inBounds ?: java.util.ArrayList())
        }
        else {
            inBoundArrayList.addAll(PreferencesUtil.getInstance(this).gdsFlightList?.data?.allAvailableInbounds?: java.util.ArrayList())
        }
        inboundDirectFlights.clear()
        inboundNonDirectFlights.clear()

        //clear filters
        cheapestList.clear()
        availableList.clear()
        unavailableList.clear()
        promoList.clear()
        nCheapest = 0
        nWaiting = 0
        nAvailable = 0
        nPromo = 0
        nDawnFlights = 0
        nMorningFlights = 0
        nAfternoonFlights = 0
        nEveningFlights = 0
        // The duration defaults start at "0" so an empty working set still leaves values that
        // toInt can parse.
        strDefaultMaxDuration = "0"
        strDefaultMinDuration = "0"

        val cpyPresetInbounds : ArrayList<InBound> = ArrayList(inBoundArrayList)

        //get the cheapest
        cpyPresetInbounds.forEach {
            if (it.isAvailable()) {
                val ivBPrice = it.outBound?.getPrice_2() ?: 0.0
                if (cheapestInboundPrice == 0.0)
                    cheapestInboundPrice = ivBPrice
                else if (cheapestInboundPrice > ivBPrice)
                    cheapestInboundPrice = ivBPrice
            }
        }
        //fill in flight list
        inBoundArrayList.forEach {
            // Clears any earlier selection mark, then inserts each flight; a flight counts as
            // direct when getStops returns 0.
            if (it.isSelected)
                it.isSelected = false
            insertInboundToList(it, it.getStops() == 0)
        }
        // By default, the airline filter lists every airline seen so far. Two airlines give
        // "AB,CD,".
        strSelectedAirlinesFilter = ""
        for (arlEntry in hmAirlines.entries) {
            strSelectedAirlinesFilter = strSelectedAirlinesFilter + arlEntry.key + ","
        }

        // True only when both lists have flights. If either list is empty, the direct list is
        // replaced by the whole working set, and the adapter gets false and shows a single list.
        var isDirectFlightsContainInbound = inboundDirectFlights.size > 0 && inboundNonDirectFlights.size > 0
        if (!isDirectFlightsContainInbound) {
            inboundDirectFlights.clear()
            inboundDirectFlights.addAll(inBoundArrayList)
        }

        // The duration bounds come from the first and last flight after a sort by duration
        // comparator. Then a fresh list is sorted by price to find the price bounds from
        // computedPrice.
        var flightsInTotal = ArrayList<InBound>()
        flightsInTotal.addAll(inboundDirectFlights)
        flightsInTotal.addAll(inboundNonDirectFlights)

        Collections.sort(flightsInTotal, FlightDurationComparatorInbound())
        if (flightsInTotal.size > 0) {
            strDefaultMinDuration = flightsInTotal[0].duration!!
            strDefaultMaxDuration = flightsInTotal[flightsInTotal.size - 1].duration!!
        }
        flightsInTotal = java.util.ArrayList()

        flightsInTotal.addAll(inboundDirectFlights)
        flightsInTotal.addAll(inboundNonDirectFlights)

        Collections.sort(flightsInTotal, FlightPriceComparator2Inbound())
        if (flightsInTotal.size > 0) {
            nDefaultMinPrice = flightsInTotal[0].computedPrice
            nDefaultMaxPrice = flightsInTotal[flightsInTotal.size - 1].computedPrice
        }
        // Applies the current sort. 0 means departure time followed by duration; any other value
        // means price.
        if (nSortSelected == 0)
            sortFlightsByTimeAndAirline()
        else
            sortFlightsByPriceAndAirline()
        // Passes the possibly lowered cheapest price to the date pager, so its cells can compare
        // against it.
        adapterViewPager?.cheapestInboundPrice = cheapestInboundPrice
        adapterViewPager?.notifyDataSetChanged()
        nNonDirectTotalFlights = inboundNonDirectFlights.size

        // scrolls the recommended flight to the top of the list
        smoothScroller = object : LinearSmoothScroller(this) {
            override fun getVerticalSnapPreference(): Int = SNAP_TO_START
        }
        val btnNextTemp = findViewById<Button>(R.id.btnUnavailableNext)
        // Each full rebuild creates a new adapter over the shared lists. The unavailable-next
        // button is passed to it, and so are the flags that decide whether the list is split and
        // whether all airports apply.
        listAdapter = ReturnListAdapter(this,
                inboundDirectFlights,
                inboundNonDirectFlights,
                btnNextTemp,
                isUnavailable, 
                isDirectFlightsContainInbound,
                hasAllAirports,
                nNonDirectTotalFlights,
                selectedRender, 
                isChangeRequest)
        // A recommendation applies only when the selected outbound matches DEP_FLIGHT_NO. The
        // adapter then auto-selects the matching return flight. If that flight has stops, the
        // adapter first adds the non-direct flights, so its index can be found in the adapter's
        // list.
        var foundRecommendedFlight = -1
        if (strRetFlightNoRecommend.isNotEmpty()) {
            if (selectedRender?.flightNumber == strDepFlightNoRecommend) {
                listAdapter?.isAutoSelectAFlight = true
                val listedFlight = inBoundArrayList.firstOrNull {
                    it.flightNumber == strRetFlightNoRecommend
                }
                if (listedFlight != null) {
                    listAdapter?.recommendedFlight = listedFlight
                    listAdapter?.strDepFlightNoRecommend = strDepFlightNoRecommend
                    listAdapter?.isDirectFlightRecommended = (listedFlight.getStops() == 0)
                    if (listedFlight.getStops() > 0)
                        listAdapter?.addNonDirectFlights()
                    foundRecommendedFlight = listAdapter?.inBoundFlights?.indexOfFirst { flight ->
                        flight.flightNumber == strRetFlightNoRecommend
                    } ?: -1
                }
            }
        }

        findViewById<FastScrollRecyclerView>(R.id.rvwInbounds).adapter = listAdapter
        // Index 0 is already at the top, and -1 means the flight was not found; in both cases the
        // list does not scroll.
        if (foundRecommendedFlight > 0) {
            smoothScroller?.targetPosition = foundRecommendedFlight
            mLayoutManager?.startSmoothScroll(smoothScroller)
        }
        logFirebaseViewItemListInbound(inBoundArrayList.size)
        // Policies passed through the intent are applied again after every rebuild, unless the
        // caller reported that it is loading policies itself.
        if (!isLoadingPolicies) {
            if (inboundPolicyList.size > 0)
                loadPoliciesInEveryFlight(inboundPolicyList)
        }
    }
    /**
     * Adds each inbound from the new anchored search whose outbound flight id, compared without
     * case, is not yet in the working set. New ones go into the selected render's inBounds, and
     * the rebuild below reads that list when isUnavailable is false.
     */
    fun addNewFlightsFromNewAnchoredSearch(allInboundFromAnchoredSearch: ArrayList<InBound>?) {
        allInboundFromAnchoredSearch?.forEach { newInbound ->
            Logging.e(TAG, "newInbound: ${newInbound.inBoundID}")
            val oldInbound = inBoundArrayList.firstOrNull {
                newInbound.outBound?.flightID?.equals(it.outBound?.flightID, true) == true
            }
            if (oldInbound == null)
                selectedRender?.inBounds?.add(newInbound)
            else {
                Logging.e(TAG, "oldInbound: ${oldInbound.inBoundID}")
            }
        }
        loadDirectAndNonDirectFlights()
    }

    /**
     * Merges an older-format anchored answer into the stored list and the working set. Flights are
     * matched by the part of the id before the first "_", so "123_4" and "123_9" count as the same
     * flight.
     */
    fun addNewFlightsFromOldAnchoredSearch(
        allInboundFromAnchoredSearch: ArrayList<InBound>,
        allOutboundFromAnchoredSearch: ArrayList<Outbound>
    ) {
        val pref = PreferencesUtil.getInstance(this)

        val oldInbounds = LinkedHashMap<String, InBound>()
        val oldOutbounds = LinkedHashMap<String, Outbound>()

        // The outbound list of the stored older-format flight list; new outbounds are appended to
        // it below.
        val oldFlightList = pref.oldGdsFlightlist
        val flights = oldFlightList?.data?.flights
        var outBounds = flights?.outBound ?: ArrayList()
        val tempOutboundsArr = ArrayList<Outbound>()
        //put here because outBounds could be modified (add new)
        //but only process oldOutbounds that are existing right now
        tempOutboundsArr.addAll(outBounds)

        //if it's not declared from older list, meaning, a new flight, then add it to the list
        for (outbound in tempOutboundsArr) {
            val inBoundID = outbound.inBoundID ?: ""
            if (!inBoundID.isBlank() && inBoundID.contains("_")) {
                oldOutbounds[inBoundID.split("_".toRegex()).toTypedArray()[0]] = outbound
            }
        }
        // An anchored outbound whose key is not known is appended to the stored list. Ids that are
        // blank or have no "_" are skipped in both loops.
        for (outbound in allOutboundFromAnchoredSearch) {
            val inBoundID = outbound.inBoundID ?: ""
            if (!inBoundID.isBlank() && inBoundID.contains("_")) {
                val key = inBoundID.split("_".toRegex()).toTypedArray()[0]
                if (!oldOutbounds.containsKey(key)) {
                    outBounds?.add(outbound)
                }
            }
        }

        //if it's not declared from older list, meaning, a new flight, then add it to the list
        for (inboundFlight in inBoundArrayList) {
            // Inbounds marked isShowHide do not add keys, so an anchored flight that matches only
            // a hidden one is treated as new.
            if (!inboundFlight.isShowHide) {
                if (inboundFlight.flightID?.contains("_") == true) {
                    oldInbounds[(inboundFlight.flightID ?: "").split("_".toRegex()).toTypedArray()[0]] =
                        inboundFlight
                }
            }
        }
        for (inboundFlight in allInboundFromAnchoredSearch) {
            if (inboundFlight.flightID?.contains("_") == true) {
                val key = (inboundFlight.flightID ?: "").split("_".toRegex()).toTypedArray()[0]
                if(oldInbounds.containsKey(key)){
                    continue
                }
                // An inbound is kept only if some stored outbound names it in inBoundID. It then
                // gets a new outbound-details object with that outbound's id, price, currency and
                // recommendation, and goes into both the working set and the selected render.
                val anchorOutbound = flights?.outBound?.firstOrNull { x->x.inBoundID == inboundFlight.inBoundID }
                if(anchorOutbound!=null){
                    inboundFlight.outBound = InBound().InboundOutboundDetails()
                    inboundFlight.outBound?.flightID = anchorOutbound.flightID
                    inboundFlight.outBound?.price = anchorOutbound.price
                    inboundFlight.outBound?.currency = anchorOutbound.currency
                    inboundFlight.outBound?.recommendation = anchorOutbound.recommendation
                    inBoundArrayList.add(inboundFlight)
                    selectedRender?.inBounds?.add(inboundFlight)
                }
            }
        }
        // The rebuild derives the working set again from its sources, then the count is logged and
        // the intent policies are applied again.
        loadDirectAndNonDirectFlights()
        logFirebaseViewItemListInbound(inBoundArrayList.size)
        if(!isLoadingPolicies && inboundPolicyList.size>0) {
            loadPoliciesInEveryFlight(inboundPolicyList)
        }
    }

    /**
     * Prices one inbound, records its status and routes it to the direct or non-direct list. It
     * also counts its part of the day and records its airline name.
     */
    private fun insertInboundToList(inBoundFlight: InBound, hasDirectFlight: Boolean) {
        if (inBoundFlight.isAvailable()) {
            // An available flight's price is its outbound's getPrice_2, or 0.0 when it has no
            // outbound.
            inBoundFlight.computedPrice = inBoundFlight.outBound?.getPrice_2() ?: 0.0

            // Only the first promotion entry counts. For example, price 450 with a computed
            // discount of 50 gives computedPrice 400 and oldPrice 450, and the cheapest price
            // drops to 400 if it was higher.
            if (inBoundFlight.hasPromo()) {
                val promo = inBoundFlight.flights_promotion_info
                if (promo != null && promo.isNotEmpty()) {
                    val info = promo[0]
                    inBoundFlight.oldPrice = inBoundFlight.computedPrice
                    inBoundFlight.computedPrice = (inBoundFlight.outBound?.getPrice_2() ?: 0.0) -info.getComputedDiscount()

                    if (cheapestInboundPrice > inBoundFlight.computedPrice) {
                        cheapestInboundPrice = inBoundFlight.computedPrice
                    }
                    nPromo++
                    promoList.add(inBoundFlight)
                }
            }
            // The cheapest mark compares against cheapestInboundPrice as it is at the moment this
            // flight is inserted, and flights that tie it are all counted.
            if (cheapestInboundPrice == inBoundFlight.computedPrice) {
                nCheapest++
                cheapestList.add(inBoundFlight)
                inBoundFlight.isCheapest = true
            } else {
                inBoundFlight.isCheapest = false
            }
            nAvailable++
            availableList.add(inBoundFlight)
        } else {
            //unavailable inbounds are priced just above the cheapest one so they sort after it
            inBoundFlight.computedPrice = cheapestInboundPrice + .1
            nWaiting++
            unavailableList.add(inBoundFlight)
        }
        // The caller decides direct or non-direct. The working set feeds both lists, and the
        // filter later reads them.
        if (hasDirectFlight) {
            inboundDirectFlights.add(inBoundFlight)
        } else {
            inboundNonDirectFlights.add(inBoundFlight)
        }
        countDayTypes(inBoundFlight)
        // Looks the code up in the shared airline map filled by getAirlineDetailsLocal. For
        // example, "ab" becomes "AB" and maps to the English name, or stays "AB" when the map has
        // no entry.
        var airlineName = inBoundFlight.marketCode?.uppercase(Locale.ENGLISH)
        if (SystemLib.airlineDetailsHashMap[airlineName] != null) {
            airlineName = SystemLib.airlineDetailsHashMap[airlineName]!!.en
        }
        hmAirlines[inBoundFlight.marketCode?.uppercase(Locale.ENGLISH)] = airlineName!!
    }

    /**
     * Counts a flight by the first four characters of depTime, read as hours and minutes. For
     * example, "0730" gives hour 7 and counts as morning. The parts are 00:00-04:59, 05:00-11:59,
     * 12:00-17:59 and 18:00-23:59, the same windows the filter uses.
     */
    private fun countDayTypes(inBoundFlight: InBound) {
        val timeHour = inBoundFlight.depTime!!.substring(0, 2).toInt()
        val timeMin = inBoundFlight.depTime!!.substring(2, 4).toInt()

        if(timeHour in 0..3){
            nDawnFlights++
        }else if(timeHour == 4 && timeMin <= 59){
            nDawnFlights++
        }else if(timeHour in 5..10){
            nMorningFlights++
        }else if(timeHour == 11 && timeMin <= 59){
            nMorningFlights++
        }else if(timeHour in 12..16){
            nAfternoonFlights++
        }else if(timeHour == 17 && timeMin <= 59){
            nAfternoonFlights++
        }else if(timeHour in 18..23){
            nEveningFlights++
        }else if(timeHour == 23 && timeMin <= 59){
            nEveningFlights++
        }
    }

    /**
     * Adapter for the filtered view, kept apart from listAdapter. setStopsDefault, performFilter
     * and the policy code read listAdapter.
     */
    private var mInboundListAdapter: ReturnListAdapter? = null

    //Applies all selected filters and re-orders items in the RecyclerView
    private fun loadDirectAndNonDirectFlightsFiltered(
        nonStopSelected: Boolean,
        oneStopSelected: Boolean,
        twoOneStopSelected: Boolean,
        airlinesSelected: String
    ) {
        //Clear result list
        inboundDirectFlights.clear()
        // Each flight of the working set passes through these checks in order: duplicate, airline,
        // duration, departure time, status and stop count. The first check it fails drops it from
        // both lists.
        inboundNonDirectFlights.clear()

        //Convert string of airlines into a hashmap
        val airlinesAllowed = HashMap<String, String>()
        // Splits the comma list and drops trailing empty parts, so "AB,CD," gives AB and CD. An
        // empty string gives no airlines at all, and then every flight fails the airline check.
        val airlines = airlinesSelected.split(",".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
        strSelectedAirlinesFilter = airlinesSelected
        for (i in airlines.indices) {
            val group = airlines[i]
            // Keys are uppercased, while the check below uses the flight's trimmed code as it is.
            airlinesAllowed[group.toUpperCase()] = group
        }

        //Time format
        val sdfToCompare = SimpleDateFormat("HH:mm")
        val sdfDepartureTime = SimpleDateFormat("HHmm")
        var finalList: InBound?
        var startHour: Date?
        var endHour: Date?
        var departureTime: Date?
        for (fl in inBoundArrayList) {
            //Only process the non-duplicate flights
            if (fl.isDuplicateFlight) {
                continue
            }

            //Reset
            finalList = null

            // A flight with no market code is skipped by the elvis continue below.
            val stopsNumber = fl.getStops()

            //Check if this airline is allowed, otherwise will not be added to the list
            val marketCode = fl.marketCode?.trim { it <= ' ' }
                ?: continue
            if (!airlinesAllowed.containsKey(marketCode)) {
                continue
            }

            //Filter by duration
            val duration = fl.duration!!.toInt()
            if (duration < strSelectedMinDuration.toInt()) {
                continue
            }
            if (duration > strSelectedMaxDuration.toInt()) {
                continue
            }

            //Check if this is between the time selected

            //Checks each time restriction
            var bDawnT = false
            var bMorningT = false
            var bAfternoonT = false
            var bEveningT = false
            // If depTime cannot be parsed, all four window flags stay false and the flight is
            // dropped at the check after this block.
            try {
                departureTime = sdfDepartureTime.parse(fl.depTime)

                //Dawn
                if (isDawn) {
                    startHour = sdfToCompare.parse("00:00")
                    endHour = sdfToCompare.parse("04:59")
                    if ((startHour == departureTime || startHour!!.before(departureTime)) &&
                        (endHour == departureTime || endHour!!.after(departureTime))
                    ) {
                        bDawnT = true
                    }
                }

                // Morning Time
                if (isMorning) {
                    startHour = sdfToCompare.parse("05:00")
                    endHour = sdfToCompare.parse("11:59")
                    if ((startHour == departureTime || startHour!!.before(departureTime)) &&
                        (endHour == departureTime || endHour!!.after(departureTime))
                    ) {
                        bMorningT = true
                    }
                }

                //Afternoon
                if (isAfternoon) {
                    startHour = sdfToCompare.parse("12:00")
                    endHour = sdfToCompare.parse("17:59")
                    if ((startHour == departureTime || startHour!!.before(departureTime)) &&
                        (endHour == departureTime || endHour!!.after(departureTime))
                    ) {
                        bAfternoonT = true
                    }
                }

                //Evening Time
                if (isEvening) {
                    startHour = sdfToCompare.parse("18:00")
                    endHour = sdfToCompare.parse("23:59")
                    if ((startHour == departureTime || startHour!!.before(departureTime)) &&
                        (endHour == departureTime || endHour!!.after(departureTime))
                    ) {
                        bEveningT = true
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
                Logging.e(TAG, "loadDirectAndNonDirectFlightsFiltered: ", e)
            }

            //If this time is not a certain time, we should skip this flight
            if ((bDawnT || bMorningT || bAfternoonT || bEveningT)) {
                // A flight passes when its inBoundID is in any selected status list. When no
                // status flag is set, finalList stays null and the flight is dropped.
                if (isCheapest) {
                    for (tmpTopTen in cheapestList) {
                        if (tmpTopTen.inBoundID == fl.inBoundID) {
                            finalList = fl
                        }
                    }
                }

                // Add items only if available
                if (isAvailable) {
                    for (tmpTopTen in availableList) {
                        if (tmpTopTen.inBoundID == fl.inBoundID) {
                            finalList = fl
                        }
                    }
                }

                // Add items only if unavailable, iam saving the WaitingList in the names of (Unavailabale)
                if (isWaiting) {
                    for (tmpTopTen in unavailableList) {
                        if (tmpTopTen.inBoundID == fl.inBoundID) {
                            finalList = fl
                        }
                    }
                }

                // Add items only if promotion
                if (isPromo) {
                    for (tmpTopTen in promoList) {
                        if (tmpTopTen.inBoundID == fl.inBoundID) {
                            finalList = fl
                        }
                    }
                }

                //Add this flight depending on their stops
                if (stopsNumber == 0) { //Direct flights
                    // Direct flights need the non-stop choice. Flights with one stop need the
                    // one-stop choice, and two or more stops need the last choice.
                    if (nonStopSelected && finalList != null) {
                        inboundDirectFlights.add(finalList)
                    }
                } else if (finalList != null) { //Non-direct flights
                    if (stopsNumber == 1 && oneStopSelected) { //One stop
                        inboundNonDirectFlights.add(finalList)
                    } else if (stopsNumber > 1 && twoOneStopSelected) { //Two or more stops
                        inboundNonDirectFlights.add(finalList)
                    }
                }
            }
        }

        //Sorting the list
        if (nSortSelected == 0) {
            sortFlightsByTimeAndAirline()
        } else {
            sortFlightsByPriceAndAirline()
        }
        // The badge next to the filter shows how many flights passed, direct and non-direct
        // together.
        val tvwFilterCount = findViewById<TextView>(R.id.tvwFilterCountInbound)
        tvwFilterCount.text =
            (inboundDirectFlights.size + inboundNonDirectFlights.size).toString()

        //If there are no results, we need to show a friendly error message
        if (inboundDirectFlights.size <= 0 && inboundNonDirectFlights.size <= 0) {
            // With nothing left, the error view is shown with the localized no-results strings,
            // and no new adapter is built.
            val errorLabel = getString(R.string.no_results_found)
            val errorMessage = getString(R.string.no_results_filter)
            setRecyclerViewError(
                errorLabel,
                errorMessage
            )

        } else {
            //Load the list view
            mInboundListAdapter = ReturnListAdapter(
                this@InboundFlightsActivity,
                inboundDirectFlights,
                inboundNonDirectFlights,
                findViewById(R.id.btnUnavailableNext),
                isUnavailable,
                inboundNonDirectFlights.size > 0,
                hasAllAirports,
                nNonDirectTotalFlights,
                nonStopSelected,
                oneStopSelected,
                twoOneStopSelected,
                selectedRender,
                isChangeRequest
            )
            // The filtered adapter receives the three stop choices, and it is told the list is
            // split when the filtered non-direct list has flights.
            findViewById<FastScrollRecyclerView>(R.id.rvwInbounds).adapter =
                mInboundListAdapter
            mInboundListAdapter!!.notifyDataSetChanged()
            isFiltered = true
        }
    }

    /**
     * Sorts both lists with the price comparator, then runs a single left-to-right pass over
     * neighbouring pairs. Two neighbours with the same depTime and a numeric airlinePriority on
     * both are ordered so the lower priority value comes first.
     */
    private fun sortFlightsByPriceAndAirline() {

        Collections.sort(inboundDirectFlights, FlightPriceComparator2Inbound())
        Collections.sort(inboundNonDirectFlights, FlightPriceComparator2Inbound())

        // For example, neighbours at "0900" with priorities "2" and "1" are swapped, giving "1"
        // then "2". Only adjacent pairs are compared, once each, in index order.
        for (i in inboundDirectFlights.indices) {
            val flightItem1: InBound = inboundDirectFlights[i]
            val nextPosition = i + 1
            if (nextPosition != inboundDirectFlights.size) {
                val flightItem2: InBound = inboundDirectFlights[nextPosition]
                if (flightItem1.depTime == flightItem2.depTime) {
                    if (!TextUtils.isEmpty(flightItem1.airlinePriority) && !TextUtils.isEmpty(flightItem2.airlinePriority)) {
                        val nPriority1: Double = flightItem1.airlinePriority!!.toDouble()
                        val nPriority2: Double = flightItem2.airlinePriority!!.toDouble()
                        if (nPriority1 < nPriority2) {
                            inboundDirectFlights[i] = flightItem1
                            if (nextPosition != inboundDirectFlights.size) inboundDirectFlights[nextPosition] = flightItem2
                        }
                        if (nPriority1 > nPriority2) {
                            inboundDirectFlights[i] = flightItem2
                            if (nextPosition != inboundDirectFlights.size) inboundDirectFlights[nextPosition] = flightItem1
                        }
                    }
                }
            }
        }
        for (i in inboundNonDirectFlights.indices) {
            val flightItem1: InBound = inboundNonDirectFlights[i]
            val nextPosition = i + 1
            if (nextPosition != inboundNonDirectFlights.size) {
                val flightItem2: InBound = inboundNonDirectFlights[nextPosition]
                if (flightItem1.depTime == flightItem2.depTime) {
                    if (!TextUtils.isEmpty(flightItem1.airlinePriority) && !TextUtils.isEmpty(flightItem2.airlinePriority)) {
                        val nPriority1: Double = flightItem1.airlinePriority!!.toDouble()
                        val nPriority2: Double = flightItem2.airlinePriority!!.toDouble()
                        if (nPriority1 < nPriority2) {
                            inboundNonDirectFlights[i] = flightItem1
                            if (nextPosition != inboundNonDirectFlights.size) inboundNonDirectFlights[nextPosition] =
                                flightItem2
                        }
                        if (nPriority1 > nPriority2) {
                            inboundNonDirectFlights[i] = flightItem2
                            if (nextPosition != inboundNonDirectFlights.size) inboundNonDirectFlights[nextPosition] =
                                flightItem1
                        }
                    }
                }
            }
        }
    }

    /**
     * Sorts both lists by departure time, groups flights with the same depTime string in a
     * LinkedHashMap that keeps first-seen order, and sorts each group by duration. Then the same
     * neighbour pass as the price sort orders equal times by airline priority.
     */
    private fun sortFlightsByTimeAndAirline() {
        var i: Int
        var flightItem: InBound
        val temDepDirectFlights: MutableList<InBound> =
            ArrayList()
        val temDepNonDirectFlights: MutableList<InBound> =
            ArrayList()
        val depMap = LinkedHashMap<String?, MutableList<InBound>>()
        val nonDepMap = LinkedHashMap<String?, MutableList<InBound>>()
        // Sort depart time list of direct flights
        Collections.sort(inboundDirectFlights, FlightDepTimeComparatorInbound())
        var nHour: Int
        i = 0
        // The first pass groups flights whose first two depTime characters parse to an hour of 0
        // or more. Direct flights marked isShowHide are left out of the grouping.
        while (i < inboundDirectFlights.size) {
            flightItem = inboundDirectFlights.get(i)
            if (!flightItem.isShowHide) {
                nHour = Integer.valueOf(flightItem.depTime!!.substring(0, 2))
                if (nHour >= 0) {
                    if (depMap.containsKey(flightItem.depTime)) {
                        val flightItemList: MutableList<InBound> =
                            depMap.get(flightItem.depTime)!!
                        flightItemList.add(flightItem)
                    } else // this time entry is not present in list
                    {
                        val flightItemList: MutableList<InBound> =
                            ArrayList()
                        flightItemList.add(flightItem)
                        depMap[flightItem.depTime] = flightItemList
                    }
                }
            }
            i = i + 1
        }
        // The second pass groups flights whose hour parses as negative, so such entries come after
        // all others.
        i = 0
        while (i < inboundDirectFlights.size) {
            flightItem = inboundDirectFlights.get(i)
            if (!flightItem.isShowHide) {
                nHour = Integer.valueOf(flightItem.depTime!!.substring(0, 2))
                if (nHour < 0) {
                    if (depMap.containsKey(flightItem.depTime)) {
                        val flightItemList: MutableList<InBound> =
                            depMap.get(flightItem.depTime)!!
                        flightItemList.add(flightItem)
                    } else // this time entry is not present in list
                    {
                        val flightItemList: MutableList<InBound> =
                            ArrayList()
                        flightItemList.add(flightItem)
                        depMap[flightItem.depTime] = flightItemList
                    }
                }
            }
            i = i + 1
        }
        // Each group is sorted by duration, and the groups are appended in the order the map first
        // saw them, which is departure-time order.
        for (entry in depMap.entries) {
            val flightDurationItems: MutableList<InBound> =
                entry.value
            Collections.sort(flightDurationItems, FlightDurationComparatorInbound())
            temDepDirectFlights.addAll(flightDurationItems)
        }
        // Sort depart time list of  non direct flights
        Collections.sort(inboundNonDirectFlights, FlightDepTimeComparatorInbound())
        // Non-direct flights are grouped the same way, but without the isShowHide check, so hidden
        // non-direct flights stay in the result.
        i = 0
        while (i < inboundNonDirectFlights.size) {
            flightItem = inboundNonDirectFlights.get(i)
            nHour = Integer.valueOf(flightItem.depTime!!.substring(0, 2))
            if (nHour >= 0) {
                if (nonDepMap.containsKey(flightItem.depTime)) {
                    val flightItemList: MutableList<InBound> =
                        nonDepMap.get(flightItem.depTime)!!
                    flightItemList.add(flightItem)
                } else // this time entry is not present in list
                {
                    val flightItemList: MutableList<InBound> =
                        ArrayList()
                    flightItemList.add(flightItem)
                    nonDepMap[flightItem.depTime] = flightItemList
                }
            }
            i = i + 1
        }
        i = 0
        while (i < inboundNonDirectFlights.size) {
            flightItem = inboundNonDirectFlights.get(i)
            nHour = Integer.valueOf(flightItem.depTime!!.substring(0, 2))
            if (nHour < 0) {
                if (nonDepMap.containsKey(flightItem.depTime)) {
                    val flightItemList: MutableList<InBound> =
                        nonDepMap.get(flightItem.depTime)!!
                    flightItemList.add(flightItem)
                } else // this time entry is not present in list
                {
                    val flightItemList: MutableList<InBound> =
                        ArrayList()
                    flightItemList.add(flightItem)
                    nonDepMap[flightItem.depTime] = flightItemList
                }
            }
            i = i + 1
        }
        for (entry in nonDepMap.entries) {
            val flightDurationItems: MutableList<InBound> =
                entry.value
            Collections.sort(flightDurationItems, FlightDurationComparatorInbound())
            temDepNonDirectFlights.addAll(flightDurationItems)
        }
        // The lists are refilled in place, because the adapters hold these same instances. Direct
        // flights marked isShowHide were not grouped and so drop out here.
        inboundDirectFlights.clear()
        inboundDirectFlights.addAll(temDepDirectFlights)
        inboundNonDirectFlights.clear()
        inboundNonDirectFlights.addAll(temDepNonDirectFlights)
        // The priority pass for direct flights skips pairs in which either flight is hidden. The
        // non-direct pass below has no such check.
        for (i in inboundDirectFlights.indices) {
            val flightItem1: InBound = inboundDirectFlights[i]
            if (!flightItem1.isShowHide) {
                val nextPosition = i + 1
                if (nextPosition != inboundDirectFlights.size) {
                    val flightItem2: InBound = inboundDirectFlights[nextPosition]
                    if (!flightItem2.isShowHide) {
                        if (flightItem1.depTime == flightItem2.depTime) {
                            if (!TextUtils.isEmpty(flightItem1.airlinePriority) && !TextUtils.isEmpty(
                                    flightItem2.airlinePriority
                                )
                            ) {
                                val nPriority1: Double =
                                    flightItem1.airlinePriority!!.toDouble()
                                val nPriority2: Double =
                                    flightItem2.airlinePriority!!.toDouble()
                                if (nPriority1 < nPriority2) {
                                    inboundDirectFlights[i] = flightItem1
                                    if (nextPosition != inboundDirectFlights.size) inboundDirectFlights[nextPosition] =
                                        flightItem2
                                }
                                if (nPriority1 > nPriority2) {
                                    inboundDirectFlights[i] = flightItem2
                                    if (nextPosition != inboundDirectFlights.size) inboundDirectFlights[nextPosition] =
                                        flightItem1
                                }
                            }
                        }
                    }
                }
            }
        }
        for (i in inboundNonDirectFlights.indices) {
            val flightItem1: InBound = inboundNonDirectFlights[i]
            val nextPosition = i + 1
            if (nextPosition != inboundNonDirectFlights.size) {
                val flightItem2: InBound = inboundNonDirectFlights[nextPosition]
                if (flightItem1.depTime == flightItem2.depTime) {
                    if (!TextUtils.isEmpty(flightItem1.airlinePriority) && !TextUtils.isEmpty(
                            flightItem2.airlinePriority
                        )
                    ) {
                        val nPriority1: Double =
                            flightItem1.airlinePriority!!.toDouble()
                        val nPriority2: Double =
                            flightItem2.airlinePriority!!.toDouble()
                        if (nPriority1 < nPriority2) {
                            inboundNonDirectFlights[i] = flightItem1
                            if (nextPosition != inboundNonDirectFlights.size) inboundNonDirectFlights[nextPosition] =
                                flightItem2
                        }
                        if (nPriority1 > nPriority2) {
                            inboundNonDirectFlights[i] = flightItem2
                            if (nextPosition != inboundNonDirectFlights.size) inboundNonDirectFlights[nextPosition] =
                                flightItem1
                        }
                    }
                }
            }
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        finish()
    }

    /**
     * The home button behaves like back. The method returns true for every item.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) onBackPressed()
        return true
    }

    /**
     * Handles two results. The filter result reruns the list with the returned choices. The
     * fare-family result moves the booking on to the next screen.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (resultCode == RESULT_OK && requestCode == REQUEST_FILTER) {
            var countFilter = 0
            val extras = data!!.extras
            // The sort becomes price order before the extras are read. If the result carries no
            // extras, that sort stays and the airline string stays empty, so the filtered load
            // below keeps no flights.
            nSortSelected = 1
            var isNonStop = false
            var isOneStop = false
            var isTwoMore = false
            var strAirlineSelected: String? = ""
            var isResetApplied = false
            if (extras != null) {
                isSortChanged = extras
                    .getBoolean("IS_SORT_SELECTED", false)
                isStopsChanged = extras
                    .getBoolean("IS_STOP_SELECTED", false)
                isAirlinesChanged = extras
                    .getBoolean("IS_AIRLINE_SELECTED", false)
                isDayChanged = extras
                    .getBoolean("IS_DAY_SELECTED", false)
                isDurationEdited = extras
                    .getBoolean("IS_DURATION_SELECTED", false)
                isPriceRangeEdited = extras
                    .getBoolean("IS_PRICE_RANGE_EDITED", false)
                isStatusChanged = extras.
                    getBoolean("IS_STATUS_SELECTED", false)

                // The filter badge counts how many of the seven areas changed. For example,
                // changed stops and airlines give 2.
                if (isSortChanged) countFilter++
                if (isStopsChanged) countFilter++
                if (isAirlinesChanged) countFilter++
                if (isDayChanged) countFilter++
                if (isDurationEdited) countFilter++
                if (isPriceRangeEdited) countFilter++
                if (isStatusChanged) countFilter++

                nSortSelected = extras.getInt("SORT_SELECTED")
                isNonStop = extras.getBoolean("IS_NONSTOP")
                isOneStop = extras.getBoolean("IS_ONESTOP")
                isTwoMore = extras.getBoolean("IS_TWOMORESTOPS")
                isDawn = extras.getBoolean("IS_DAWN", false)
                isMorning = extras.getBoolean("IS_MORNING", false)
                isAfternoon = extras.getBoolean("IS_AFTERNOON", false)
                isEvening = extras.getBoolean("IS_EVENING", false)
                strSelectedMinDuration = extras.getString("SET_MIN_DURATION", "0")
                strSelectedMaxDuration = extras.getString("SET_MAX_DURATION", "0")
                nSelectedMinPrice = extras.getDouble("SET_MIN_PRICE", 0.0)
                nSelectedMaxPrice = extras.getDouble("SET_MAX_PRICE", 0.0)
                isCheapest = extras.getBoolean("IS_CHEAPEST", false)
                isAvailable = extras.getBoolean("IS_AVAILABLE", false)
                isWaiting = extras.getBoolean("IS_WAITING", false)
                isPromo = extras.getBoolean("IS_PROMO", false)
                strAirlineSelected = extras.getString("AIRLINES")
                isResetApplied = extras.getBoolean("IS_RESET_DEFAULT", false)
            }
            // A reset clears isFiltered and does a full rebuild; the badge below still shows the
            // returned count.
            if (isResetApplied) {
                isFiltered = false
                loadDirectAndNonDirectFlights()
            } else {
                loadDirectAndNonDirectFlightsFiltered(
                    isNonStop,
                    isOneStop, isTwoMore, strAirlineSelected!!
                )
            }
            setFilterBadge(countFilter)
        } else if (resultCode == RESULT_OK && requestCode == REQUEST_RETURN_FAIR_FAMILY) {
            // When changing the arrival, the result goes back to the caller and no further screen
            // is launched.
            if (isChangeArrival) {
                setResult(RESULT_OK)
                finish()
                return
            }
            // Goes to the login screen, to passenger selection for a logged-in user, or to the
            // booking summary when the stored change-request flag is set.
            val intent = Intent(this, LoginOtpActivity::class.java)
            var passengerSelectIntent =
                if (PreferencesUtil.getInstance(this).isUserLogged)
                    Intent(this, PassengerSelectionActivity::class.java)
                else intent
            if (PreferencesUtil.getInstance(this).isChangeRequest)
                passengerSelectIntent =
                    Intent(this, BookingSummaryActivity::class.java)
            startActivity(passengerSelectIntent)
        } else super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Opens the filter screen with the selected outbound as JSON, the stop options, the status and
     * day-part counts and the defaults. When a filter is active, it also sends the current
     * choices. The status lists travel through preferences, not through the intent.
     */
    private fun performFilter() {
        // Runs first, so the stop flags below reflect the flights the list currently holds.
        setStopsDefault()
        val intent = Intent(this, FilterFlightsActivity::class.java)
        intent.putExtra("SELECTED_OUTBOUND", gson.toJson(selectedRender))
        intent.putExtra("NON_STOPS", hasNonStop)
        intent.putExtra("ONE_STOP", hasOneStop)
        intent.putExtra("TWO_MORE_STOPS", hasTwoOrMoreStops)
        intent.putExtra("IS_OUTBOUND", false)

        intent.putExtra("SORT_SELECTED", nSortSelected)
        intent.putExtra("SELECTED_AIRLINES", strSelectedAirlinesFilter)
        intent.putExtra("CHEAPEST_COUNT", nCheapest)
        intent.putExtra("AVAILABLE_COUNT", nAvailable)
        intent.putExtra("WAITING_COUNT", nWaiting)
        intent.putExtra("PROMO_COUNT", nPromo)
        intent.putExtra("DAWN_FLIGHTS", nDawnFlights)
        intent.putExtra("MORNING_FLIGHTS", nMorningFlights)
        intent.putExtra("AFTERNOON_FLIGHTS", nAfternoonFlights)
        intent.putExtra("EVENING_FLIGHTS", nEveningFlights)
        // These two values come from the unfiltered adapter, which must exist, because it is read
        // with !!.
        intent.putExtra("IS_SHOWHIDE_CLICKED", listAdapter!!.isShowHideWithStopsClicked)
        intent.putExtra("HAS_SHOW_HIDE", listAdapter!!.hasShowHideMore)

        // The current choices are sent only after a filter has been applied; otherwise the filter
        // screen gets just the defaults.
        if (isFiltered) {
            intent.putExtra("IS_FILTERED", isFiltered)
            intent.putExtra("SET_MIN_DURATION", strSelectedMinDuration)
            intent.putExtra("SET_MAX_DURATION", strSelectedMaxDuration)
            intent.putExtra("IS_DAWN", isDawn)
            intent.putExtra("IS_MORNING", isMorning)
            intent.putExtra("IS_AFTERNOON", isAfternoon)
            intent.putExtra("IS_EVENING", isEvening)

            intent.putExtra("SET_MIN_PRICE", nSelectedMinPrice)
            intent.putExtra("SET_MAX_PRICE", nSelectedMaxPrice)

            intent.putExtra("IS_CHEAPEST", isCheapest)
            intent.putExtra("IS_AVAILABLE", isAvailable)
            intent.putExtra("IS_WAITING", isWaiting)
            intent.putExtra("IS_PROMO", isPromo)

            intent.putExtra("IS_SORT_SELECTED", isSortChanged)
            intent.putExtra("IS_STOP_SELECTED", isStopsChanged)
            intent.putExtra("IS_AIRLINE_SELECTED", isAirlinesChanged)
            intent.putExtra("IS_DAY_SELECTED", isDayChanged)
            intent.putExtra("IS_DURATION_SELECTED", isDurationEdited)
            intent.putExtra("IS_PRICE_RANGE_EDITED", isPriceRangeEdited)
            intent.putExtra("IS_STATUS_SELECTED", isStatusChanged)
        }

        // Each status list is written as JSON under its string key. apply is called after each put
        // on the same editor.
        val sharedPreferencesEditor = PreferencesUtil.getInstance(this@InboundFlightsActivity).encryptedSharedPreferences.edit()
        sharedPreferencesEditor.putString(getString(R.string.PREF_CHEAPEST_ARRAY), gson.toJson(cheapestList)).apply()
        sharedPreferencesEditor.putString(getString(R.string.PREF_AVAILABLE_ARRAY), gson.toJson(availableList)).apply()
        sharedPreferencesEditor.putString(getString(R.string.PREF_WAITING_ARRAY), gson.toJson(unavailableList)).apply()
        sharedPreferencesEditor.putString(getString(R.string.PREF_PROMOS_ARRAY), gson.toJson(promoList)).apply()

        // The defaults from the last full rebuild let the filter screen show the full range and
        // reset to it.
        intent.putExtra("DEFAULT_MIN_DURATION", strDefaultMinDuration)
        intent.putExtra("DEFAULT_MAX_DURATION", strDefaultMaxDuration)
        intent.putExtra("DEFAULT_MIN_PRICE", nDefaultMinPrice)
        intent.putExtra("DEFAULT_MAX_PRICE", nDefaultMaxPrice)

        // Each route is copied field by field into a new CountryRoute, and the copy is serialized
        // with Gson, the same way as in onSaveInstanceState.
        if (countryFrom != null) {
            val country = CountryRoute()
            country.state = countryFrom!!.state
            country.is_arabic = countryFrom!!.is_arabic
            country.lat = countryFrom!!.lat
            country.lon = countryFrom!!.lon
            country.code = countryFrom!!.code
            country.name = countryFrom!!.name
            country.name_ar = countryFrom!!.name_ar
            country.country = countryFrom!!.country
            country.country_ar = countryFrom!!.country_ar
            country.address = countryFrom!!.address
            country.address_ar = countryFrom!!.address_ar
            country.sectionLetter = countryFrom!!.sectionLetter
            country.sectionIndex = countryFrom!!.sectionIndex

            intent.putExtra("STATE_FROM_COUNTRY", gson.toJson(country))
        }

        if (countryTo != null) {
            val country = CountryRoute()
            country.state = countryTo!!.state
            country.is_arabic = countryTo!!.is_arabic
            country.lat = countryTo!!.lat
            country.lon = countryTo!!.lon
            country.code = countryTo!!.code
            country.name = countryTo!!.name
            country.name_ar = countryTo!!.name_ar
            country.country = countryTo!!.country
            country.country_ar = countryTo!!.country_ar
            country.address = countryTo!!.address
            country.address_ar = countryTo!!.address_ar
            country.sectionLetter = countryTo!!.sectionLetter
            country.sectionIndex = countryTo!!.sectionIndex

            intent.putExtra("STATE_TO_COUNTRY", gson.toJson(country))
        }

        this@InboundFlightsActivity.startActivityForResult(intent, REQUEST_FILTER)
    }

    /**
     * Works out which stop counts exist among the visible flights in the unfiltered adapter. Its
     * inBoundFlights list can set all three flags, while its non-direct list can only set the
     * one-stop and two-or-more flags.
     */
    private fun setStopsDefault() {
        hasNonStop = false
        hasOneStop = false
        hasTwoOrMoreStops = false
        for (bound in listAdapter!!.inBoundFlights) {
            if (!bound.isShowHide) {
                val nStops = bound.getStops()
                if (nStops == 0) hasNonStop = true
                if (nStops == 1) hasOneStop = true
                if (nStops > 1) hasTwoOrMoreStops = true
            }
        }
        for (bound in listAdapter!!.inboundNonDirectFlights) {
            if (!bound.isShowHide) {
                val nStops = bound.getStops()
                if (nStops == 1) hasOneStop = true
                if (nStops > 1) hasTwoOrMoreStops = true
            }
        }
    }

    /**
     * Fills the two message lines and shows the error view. Filter, search and calendar failures
     * all use this one view.
     */
    fun setRecyclerViewError(largeMsg: String, subMsg: String) {
        findViewById<TextView>(R.id.tvwLargeMessage).text = largeMsg
        findViewById<TextView>(R.id.tvwMessage).text = subMsg
        findViewById<RelativeLayout>(R.id.relErrorViewReturn).visibility = View.VISIBLE
    }

    /**
     * Sets the title from the route name, and the subtitle from the return date and the traveler
     * count. In Arabic it uses the Arabic date formatters; otherwise it uses the English ones.
     */
    private fun setActionBarDetails() {
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbarInbound))

        if (countryFrom != null) {
            if (fromCityName.isEmpty()) {
                fromCityName = countryFrom!!.address
            }
        }

        findViewById<TextView>(R.id.tvwInboundTitle).text = getString(R.string.inbound_title) + " " + fromCityName
        val dateReturn: String?
        var returnFlPWK: String?
        if (FlyAkeedApp.getInstance()!!.defaultLang == "ar") {
            dateReturn = SystemLib.dateFormatter4Ar(calendarReturn.time)
            returnFlPWK = SystemLib.dateFormatter5Ar(calendarReturn.time)
        } else {
            dateReturn = SystemLib.dateFormatter4_en.format(calendarReturn.time)
            returnFlPWK = SystemLib.dateFormatter5_en.format(calendarReturn.time)
        }

        // The sum includes infants. For example, 2 adults and 1 child give "3 travelers , date",
        // while a single traveler gives "date , 1 traveler".
        val nAdultsPlusChildren = PreferencesUtil.getInstance(this).getNumOfAdults() +
                PreferencesUtil.getInstance(this).getNumOfChildren() +
                PreferencesUtil.getInstance(this).getNumOfInfants()
        val dateAndPassengers: String
        if (nAdultsPlusChildren == 1)
            dateAndPassengers = dateReturn + " , " + nAdultsPlusChildren + " " + getString(R.string.traveler)
        else
            dateAndPassengers = nAdultsPlusChildren.toString() + " " + getString(R.string.travelers) + " , " + dateReturn
        findViewById<TextView>(R.id.tvwDateAndNumOfPassengers).text = dateAndPassengers
        findViewById<TextView>(R.id.tvwFlexiDateLabel).text = returnFlPWK
    }

    /**
     * Swaps between the list and the loading view. The direction depends on nIndex: below 2 the
     * list leaves to the right and comes back from the left; 2 uses down and up; above 2 it leaves
     * to the left and comes back from the right.
     */
    fun showLoadingFlights(isShow: Boolean, nIndex: Int) {
        isLoadingFlights = isShow
        var animIn = Techniques.SlideInRight
        var animOut = Techniques.SlideOutLeft
        if (nIndex < 2) {
            animIn = Techniques.SlideInLeft
            animOut = Techniques.SlideOutRight
        } else if (nIndex == 2) {
            animIn = Techniques.SlideInUp
            animOut = Techniques.SlideOutDown
        }
        // Showing slides the list out over 200 ms. When that ends, and the flag is still set, the
        // list is hidden and the loading view fades in.
        if (isShow) {
            YoYo.with(animOut)
                    .duration(200)
                    .withListener(object : Animator.AnimatorListener {
                        override fun onAnimationRepeat(animation: Animator) {

                        }

                        override fun onAnimationEnd(animation: Animator) {
                            // An answer that came during the slide-out has shown the list already.
                            if (!isLoadingFlights) return
                            findViewById<FastScrollRecyclerView>(R.id.rvwInbounds).setVisibility(View.GONE)

                            YoYo.with(Techniques.FadeIn)
                                    .duration(200)
                                    .withListener(LoadingFlightsShowListener(this@InboundFlightsActivity))
                                    .playOn(findViewById<View>(R.id.relLoadingFlights))

                        }

                        override fun onAnimationCancel(animation: Animator) {

                        }

                        override fun onAnimationStart(animation: Animator) {

                        }
                    })
                    .playOn(findViewById<FastScrollRecyclerView>(R.id.rvwInbounds))
        } else {
            // Hiding slides the list back in over 500 ms. As the slide starts, the list becomes
            // visible and the loading view fades out over 200 ms.
            YoYo.with(animIn)
                    .duration(500)
                    .withListener(object : Animator.AnimatorListener {
                        override fun onAnimationRepeat(animation: Animator) {

                        }

                        override fun onAnimationEnd(animation: Animator) {

                        }

                        override fun onAnimationCancel(animation: Animator) {

                        }

                        override fun onAnimationStart(animation: Animator) {
                            findViewById<FastScrollRecyclerView>(R.id.rvwInbounds).setVisibility(View.VISIBLE)

                            YoYo.with(Techniques.FadeOut)
                                    .duration(200)
                                    .withListener(LoadingFlightsHideListener(this@InboundFlightsActivity))
                                    .playOn(findViewById<View>(R.id.relLoadingFlights))
                        }
                    })
                    .playOn(findViewById<FastScrollRecyclerView>(R.id.rvwInbounds))
        }
    }

    /**
     * Fetches the flight policies for the session and writes them onto the listed flights. The
     * banner is shown unless the adapter already reports loading, and it is hidden again on every
     * response and on failure. listAdapter must already exist, because it is read with !!.
     */
    private fun getPurposeOfTravelPolicies(strSession: String, strProcess: String) {
        var token = ""
        if (PreferencesUtil.getInstance(this).isUserLogged)
            token = if (loggedUser?.token != null) loggedUser?.token!! else ""

        if (!listAdapter!!.isLoadingPolicies)
            showLoadingPolicies()

        FlyAkeedApp.getInstance()!!.api.getPurposeOfTravelPolicies(token, strSession, "flights")
                .enqueue(object : Callback<PurposeFlightResponse> {
                    override fun onResponse(call: Call<PurposeFlightResponse>?, response: Response<PurposeFlightResponse>?) {
                        if (response!!.isSuccessful) {
                            if (response.body()!!.data != null) {
                                val inBounds = response.body()!!.data!!
                                // Policies are applied only when the answer has data and its
                                // outbound list is not empty. The company name goes to the
                                // adapter, and the inbound policies go onto the flights.
                                if(inBounds.outbound.size > 0){
                                    listAdapter!!.companyNamePolicy = response.body()!!.data!!.companyName
                                    loadPoliciesInEveryFlight(response.body()!!.data!!.inbound)
                                    hideLoadingPolicies()
                                }
                            }
                        }
                        hideLoadingPolicies()
                    }

                    override fun onFailure(call: Call<PurposeFlightResponse>?, t: Throwable?) {
                        Logging.e(TAG, t?.message, t)
                        hideLoadingPolicies()
                    }
                })

    }

    /**
     * Builds a map from flight id to policy, where a later duplicate id replaces an earlier one.
     * Then it updates each matching flight in the working set: out of policy when the policy did
     * not pass, plus its reasons, approver and approval flag. Flights with no matching policy keep
     * their earlier values.
     */
    private fun loadPoliciesInEveryFlight(inbounds: ArrayList<PurposeFlightResponse.Inbound>) {

        val nPolicyDictionary = LinkedHashMap<String, PurposeFlightResponse.Inbound>()

        for (nPolicy in inbounds) {
            val nFlightId = nPolicy.flightId

            if (!TextUtils.isEmpty(nFlightId)) {
                nPolicyDictionary[nFlightId!!] = nPolicy
            }
        }

        for (nInBound in inBoundArrayList) {
            val nFlightId = nInBound.flightID

            if (!TextUtils.isEmpty(nFlightId)) {
                if (nPolicyDictionary.containsKey(nFlightId)) {
                    val nPolicy = nPolicyDictionary[nFlightId]!!
                    nInBound.isOutOfPolicy = !nPolicy.passed
                    // The reason list is replaced, not appended to, so applying the policies again
                    // does not repeat reasons.
                    nInBound.reason = ArrayList()

                    nInBound.reason.addAll(nPolicy.reason)
                    nInBound.approver = nPolicy.approver
                    nInBound.forApproval = nPolicy.forApproval

                }
            }
        }

        if(listAdapter != null) {
            listAdapter?.notifyDataSetChanged()
        }
    }

    /**
     * Makes the banner visible, marks the adapter as loading, and grows the banner from 0 to its
     * measured height over 300 ms.
     */
    private fun showLoadingPolicies() {
        findViewById<RelativeLayout>(R.id.relLoadingPolicies).visibility = View.VISIBLE
        listAdapter!!.isLoadingPolicies = true
        val nAnimation = ValueAnimator.ofInt(0, nLoadingUIHeight)
        nAnimation.addUpdateListener { valueAnimator ->
            val heightValue = valueAnimator.animatedValue as Int
            val layoutParams = findViewById<RelativeLayout>(R.id.relLoadingPolicies).layoutParams as RelativeLayout.LayoutParams
            layoutParams.height = heightValue
            findViewById<RelativeLayout>(R.id.relLoadingPolicies).layoutParams = layoutParams
            findViewById<RelativeLayout>(R.id.relLoadingPolicies).requestLayout()
        }

        nAnimation.duration = 300 // milliseconds
        nAnimation.start()
    }

    /**
     * Marks the adapter as not loading and shrinks the banner from its measured height to 0. The
     * view stays VISIBLE at height 0.
     */
    private fun hideLoadingPolicies() {
        listAdapter!!.isLoadingPolicies = false
        val nAnimation = ValueAnimator.ofInt(nLoadingUIHeight, 0)
        nAnimation.addUpdateListener { valueAnimator ->
            val heightValue = valueAnimator.animatedValue as Int
            val layoutParams = findViewById<RelativeLayout>(R.id.relLoadingPolicies).layoutParams as RelativeLayout.LayoutParams
            layoutParams.height = heightValue
            findViewById<RelativeLayout>(R.id.relLoadingPolicies).layoutParams = layoutParams
            findViewById<RelativeLayout>(R.id.relLoadingPolicies).requestLayout()
        }

        nAnimation.duration = 300 // milliseconds
        nAnimation.start()
    }

    /**
     * Each badge view is created on first use, bound to its button, and then reused, so repeated
     * updates change one badge instead of stacking new ones.
     */
    private var filterBadge: Badge? = null
    private var akeedCareBadge: Badge? = null

    private fun setFilterBadge(nCount: Int) {
        (filterBadge ?: QBadgeView(this).bindTarget(findViewById(R.id.btnFilterInbound)).also { filterBadge = it }).setBadgeNumber(nCount)
            .setBadgeGravity(Gravity.END or Gravity.TOP).setBadgeTextSize(10f, true);
    }

    private fun setAkeedCareBadge(nCount: Int) {
        (akeedCareBadge ?: QBadgeView(this).bindTarget(findViewById(R.id.btnChatSupport)).also { akeedCareBadge = it }).setBadgeNumber(nCount)
            .setBadgeGravity(Gravity.END or Gravity.TOP).setBadgeTextSize(10f, true);
    }

    /**
     * Keeps the returned snackbar, so hideLoadingView can pass the same one back to be dismissed.
     */
    private fun showLoadingView(strLoadingMessage: String) {
        snackBarLoading = FlyAkeedApp.getInstance()!!
            .showLoadingView(strLoadingMessage, findViewById(R.id.activity_inbound_flights), this, findViewById(R.id.activity_inbound_flights))
    }

    fun hideLoadingView() {
        FlyAkeedApp.getInstance()?.hideLoadingView(snackBarLoading, findViewById(R.id.activity_inbound_flights))
    }

    /**
     * Asks the anchored search for more inbounds paired with the given outbound. The call is
     * stored so a date change can cancel it. A good answer is stored and checked for new results;
     * an error body is only logged, and a failure is only printed.
     */
    fun getInboundAnchoredSearch(outboundFlightId: String) {
        getAnchoredSearchNew = FlyAkeedApp.getInstance()?.api?.getAnchoredSearchInbound(
            PreferencesUtil.getInstance(this).sessionId, outboundFlightId)

        getAnchoredSearchNew?.enqueue(object : Callback<AnchoredSearchNewResponse> {
            override fun onResponse(call: Call<AnchoredSearchNewResponse>,
                                    response: Response<AnchoredSearchNewResponse>) {
                val nResponse = response.body()
                if (response.isSuccessful && nResponse != null) {
                    newAnchoredInBoundFlightsResponse = nResponse
                    viewNewInboundFlights()
                } else {
                    try {
                        val nError = response.errorBody()?.string()
                        if (!TextUtils.isEmpty(nError)) {
                            Logging.e(TAG, nError!!)
                        }
                    } catch (e: IOException) {
                        e.printStackTrace()
                    }
                }
            }

            override fun onFailure(call: Call<AnchoredSearchNewResponse>, t: Throwable) {
                t.printStackTrace()
            }

        })
    }

    /**
     * Offers a banner with the number of new results, and merges them into the list when the
     * banner is tapped.
     */
    private fun viewNewInboundFlights() {
        if (newAnchoredInBoundFlightsResponse != null) {

            // The banner appears only when the first render entry holds more inbounds than the
            // list already shows. The count is taken before empty-id entries are dropped below, so
            // the number shown can be lower, even zero. An empty render list shows no banner.
            if (newAnchoredInBoundFlightsResponse?.data?.flights?.render?.firstOrNull()?.inBounds?.isNotEmpty() == true &&
                (newAnchoredInBoundFlightsResponse?.data?.flights?.render?.firstOrNull()
                    ?.inBounds?.size ?: 0) > inBoundArrayList.size
            ) {

                findViewById<RelativeLayout>(R.id.relShowNewResults).visibility = View.VISIBLE

                // Drop results that carry no flight id
                this@InboundFlightsActivity.newAnchoredInBoundFlightsResponse?.data?.flights?.render?.first()?.inBounds
                    ?.removeAll { inBound -> TextUtils.isEmpty(inBound.flightID) }

                val nNumOfResults =
                    this@InboundFlightsActivity.newAnchoredInBoundFlightsResponse?.data?.flights?.render?.first()?.inBounds?.size ?: 0

                // The count picks the singular string for 0 or 1 and the plural string for more.
                // For example, 3 gives "3" followed by the plural text.
                var strNumOfResult: String = nNumOfResults.toString() + " " + getString(R.string.new_result)
                if (nNumOfResults > 1) strNumOfResult =
                    nNumOfResults.toString() + " " + getString(R.string.new_results)

                findViewById<TextView>(R.id.tvwAnchoredSearchNum).text = strNumOfResult

                displayNewResultsButton()

                // Setting the listener again replaces the earlier one. The click reads the stored
                // answer at that moment, so a newer answer is the one merged.
                findViewById<RelativeLayout>(R.id.relShowNewResults).setOnClickListener {
                    val nListOfNew: ArrayList<InBound> =
                        this@InboundFlightsActivity.newAnchoredInBoundFlightsResponse?.data?.flights?.render?.first()?.inBounds
                            ?: ArrayList()

                    addNewFlightsFromNewAnchoredSearch(nListOfNew)

                    hideNewResultsButton()
                }
            }
        }

    }

    /**
     * Slides the banner in from the top over 500 ms; visibility is set before this is called.
     */
    private fun displayNewResultsButton() {
        YoYo.with(Techniques.SlideInDown)
            .duration(500)
            .playOn(findViewById(R.id.relShowNewResults))
    }

    /**
     * Slides the banner out upward over 500 ms. The view is not set to GONE here.
     */
    private fun hideNewResultsButton() {
        YoYo.with(Techniques.SlideOutUp)
            .duration(500)
            .playOn(findViewById(R.id.relShowNewResults))
    }

    //region EventCallBacks
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAkeedCareBadgeEvent(event: AkeedCareEvent) {
        // Shakes the support button and shows the count carried by the event. The subscription
        // runs on the main thread, so touching views here is allowed.
        YoYo.with(Techniques.RubberBand)
            .duration(500)
            .playOn(findViewById(R.id.btnChatSupport))
        setAkeedCareBadge(event.badgeCount)
    }
    //endregion

    override fun onFragmentInteraction(flexiDate: Date, nIndex: Int) {
        // Cancel the running searches before loading the selected date
        if (getAnchoredSearchNew != null && getAnchoredSearchNew!!.isExecuted) {
            getAnchoredSearchNew!!.cancel()
        }
        if (getAnchoredSearchOld != null && getAnchoredSearchOld!!.isExecuted) {
            getAnchoredSearchOld!!.cancel()
        }
        if (getCalendarPrices != null && getCalendarPrices!!.isExecuted) {
            getCalendarPrices!!.cancel()
        }
        if (getNewFlightList != null && getNewFlightList!!.isExecuted) {
            getNewFlightList!!.cancel()
        }
        if (getOldFlightList != null && getOldFlightList!!.isExecuted) {
            getOldFlightList!!.cancel()
        }

        // With the old calls cancelled, the search restarts for the tapped day, and the banner
        // from the earlier anchored answer is hidden.
        getAllFlightsFromSelectedDate(flexiDate, nIndex)

        hideNewResultsButton()
    }
    /**
     * Runs a full round-trip search for the picked return day. The loading view goes up first and
     * the calendar prices are requested in parallel. The answer replaces the selected render and
     * the stored flight list, rebuilds the list, and starts a new anchored search.
     */
    private fun getAllFlightsFromSelectedDate(flexibleDateSelected :Date,nIndex:Int){
        showLoadingFlights(true,nIndex)
        // The date label changes before the answer arrives. English is assumed when the singleton
        // is missing, since null is not false.
        if(FlyAkeedApp.getInstance()?.isEnglish != false)tvwFlexibleDateLabel.text = SystemLib.dateFormatter5_en.format(
            flexibleDateSelected)
        else tvwFlexibleDateLabel.text = SystemLib.dateFormatter5Ar(flexibleDateSelected)

        // Form fields for the search. The departure date stays as stored, and only the return date
        // changes.
        val hashFlexibleDate = HashMap<String, String>()
        hashFlexibleDate["from"] = countryFrom?.code ?: ""
        hashFlexibleDate["to"] = countryTo?.code ?: ""
        hashFlexibleDate["trip_type"] = "R"
        hashFlexibleDate["adult"] =
            PreferencesUtil.getInstance(this).numOfAdults.toString()
        hashFlexibleDate["child"] =
            PreferencesUtil.getInstance(this).numOfChildren.toString()
        hashFlexibleDate["infant"] =
            PreferencesUtil.getInstance(this).numOfInfants.toString()
        hashFlexibleDate["session_id"] =
            PreferencesUtil.getInstance(this).sessionId ?: ""

        hashFlexibleDate["date"] = SystemLib.apiDateFormatter.format(calendarDeparture.time)
        hashFlexibleDate["ret_date"] = SystemLib.apiDateFormatter.format(flexibleDateSelected)

        if (selectedRender != null){
            // Sends the outbound id held by the first available inbound of the selected render, or
            // an empty string when none is available.
            hashFlexibleDate["outbound_id"] = selectedRender?.inBounds?.firstOrNull{ it.isAvailable() == true }?.outBound?.flightID ?: ""
        }

        hashFlexibleDate["cabin[]"] =
            PreferencesUtil.getInstance(this).selectedCabins ?: ""
        hashFlexibleDate["currency"] =
            PreferencesUtil.getInstance(this).defaultCurrency?.code ?: ""

        val strAirLineIata = strAirlineIataForChangeRequest
        // On a change request with a known airline, the search is limited to that airline.
        if (isChangeRequest && !strAirLineIata.isNullOrEmpty()) {
            hashFlexibleDate["airline"] = strAirLineIata
        }

        // Business trips add the cached company id and purpose type, with an empty string for
        // either when it is not cached.
        if (PreferencesUtil.getInstance(this).isBusinessTripFlight) {
            val corpId =
                PreferencesUtil.getInstance(this).cacheCompanySelected

            val cachePurposeOfFlightSelected =
                PreferencesUtil.getInstance(this).cachePurposeOfFlightSelected

            hashFlexibleDate["corp_id"] = corpId?.corp_id ?: ""
            hashFlexibleDate["business_purpose_type"] = cachePurposeOfFlightSelected?.purposeType ?: ""
        }

        getFlexibleDateCalendar(flexibleDateSelected,nIndex)
        getNewFlightList = FlyAkeedApp.getInstance()?.api?.postFlightLists(hashFlexibleDate.toMutableMap() as MutableMap<String, Any>)
        getNewFlightList?.enqueue(object : Callback<FlightList2> {
            override fun onResponse(
                call: Call<FlightList2>,
                response: Response<FlightList2>
            ) {
                val outboundCustomData: FlightList2? = response.body()
                if (response.isSuccessful && outboundCustomData != null) {
                    // A non-empty session id in the answer replaces the stored one, so later calls
                    // use the new session.
                    if (!TextUtils.isEmpty(outboundCustomData.sessionID)) {
                        val sessionId = outboundCustomData.sessionID
                        PreferencesUtil.getInstance(this@InboundFlightsActivity)
                            .saveSessionId(sessionId ?: "")
                    }
                    // The typed answer is turned back into JSON through Gson so its code, error
                    // message and airline data can be read by key. getString throws if "code" is
                    // absent.
                    val jsonObject = JSONObject(gson.toJson(outboundCustomData))
                    val data = jsonObject.optJSONObject("data")

                    if (jsonObject.getString("code") == "FA_ERR_01") {
                        val errorMsg = jsonObject.getString("error_message")
                        showLoadingFlights(false,nIndex)
                        setRecyclerViewError("Something went wrong",errorMsg)
                        return
                    }
                    // load meta data
                    val airlineDataJson = data?.optJSONObject("airlines")
                    // Stores the airline names from the answer in the shared map before the list
                    // is built, so insertInboundToList can find them.
                    getAirlineDetailsLocal(airlineDataJson)

                    // unavailable inbounds are appended to every available outbound below
                    val unavailableInBoundFlights: MutableList<InBound> = ArrayList()
                    // Rebuilds the list of all available inbounds from the index keys. Each key
                    // names a render index, 0 when absent, and an inBoundID. For example, index 2
                    // with id X takes the first inbound with id X from render 2; an out-of-range
                    // index is skipped.
                    outboundCustomData.data?.allAvailableInbounds?.clear()
                    unavailableInBoundFlights.addAll(outboundCustomData.data?.unavailable_flights?.inBound ?: ArrayList())
                    val inBoundIndexKeys = outboundCustomData.data?.flights?.inBoundIndexKeys
                    if (!inBoundIndexKeys.isNullOrEmpty()) {
                        for (key in inBoundIndexKeys) {
                            val renderIndex = key.indexes?.renderIndex ?: 0
                            if ((outboundCustomData.data?.flights?.render?.size ?: 0) > renderIndex) {
                                val outbound =
                                    outboundCustomData.data?.flights?.render?.get(renderIndex)
                                if (outbound != null && !outbound.inBounds.isNullOrEmpty()) {
                                    val inbound =
                                        outbound.inBounds?.firstOrNull { it.inBoundID == key.inBoundID }
                                    if (inbound != null) {
                                        outboundCustomData.data?.allAvailableInbounds?.add(inbound)
                                    }
                                }
                            }
                        }
                    }
                    // The cheapest outbound price starts from the answer's cheapestPrice and drops
                    // to any lower promo price. The promo arithmetic is the same as in
                    // insertInboundToList.
                    var cheapestRender = outboundCustomData.data?.flights?.cheapestPrice ?: 0.0

                    if (!outboundCustomData.data?.flights?.render.isNullOrEmpty()) {
                        for (outboundFlightData in outboundCustomData.data!!.flights!!.render!!) {
                            if (outboundFlightData.isAvailable_2!!) {
                                outboundFlightData.computedPrice =
                                    outboundFlightData.getPrice_2()
                                if (outboundFlightData.hasPromo() && outboundFlightData.flights_promotion_info != null && !outboundFlightData.flights_promotion_info.isEmpty()) {
                                    val promoInfo =
                                        outboundFlightData.flights_promotion_info[0]
                                    outboundFlightData.oldPrice =
                                        outboundFlightData.computedPrice
                                    outboundFlightData.computedPrice = (outboundFlightData.getPrice_2()
                                            - promoInfo.getComputedDiscount())
                                    if (cheapestRender > outboundFlightData.computedPrice) {
                                        cheapestRender = outboundFlightData.computedPrice
                                    }
                                }

                                // always add the unavailable inbounds here
                                outboundFlightData.inBounds?.addAll(unavailableInBoundFlights)
                            }
                        }

                        // Every render priced exactly at the cheapest value is marked, so ties are
                        // all marked.
                        val listOfCheapest = (outboundCustomData.data!!.flights!!.render!!
                            .filter { item -> item.computedPrice == cheapestRender })
                        listOfCheapest.forEach { item -> item.isCheapest = true }

                        // Each unavailable render is replaced at its own position by the matching
                        // entry from the unavailable outbounds. That entry is priced at the
                        // cheapest value plus 0.1, so it sorts right after the cheapest; renders
                        // with no match stay as they are.
                        val availableUnavailableRenders =
                            outboundCustomData.data!!.flights!!.render!!.filter { item -> !item.isAvailable_2!! }
                        for (item in availableUnavailableRenders) {
                            val renderIndex =
                                outboundCustomData.data!!.flights!!.render!!.indexOfFirst { obj -> obj.outBoundID == item.outBoundID }

                            val updateFlightOutbound =
                                outboundCustomData.data!!.unavailable_flights?.outBound?.firstOrNull { x -> x.outBoundID == item.outBoundID }

                            if (updateFlightOutbound != null) {
                                updateFlightOutbound.computedPrice =
                                    cheapestRender + 0.1
                                outboundCustomData.data!!.flights?.render?.set(
                                    renderIndex,
                                    updateFlightOutbound
                                )
                            }
                        }
                    }

                    // The render the server marks as previously selected becomes the new
                    // selection. If there is none, or the server reports the selected outbound as
                    // unavailable, an error is shown and nothing is stored.
                    val isOutboundIdAvailable =
                        outboundCustomData.data?.flights?.render?.firstOrNull { it.isPreviouslySelected() == true }

                    if (outboundCustomData.data?.flights?.isOutboundSelectedAvailable() == false || isOutboundIdAvailable == null) {
                        showLoadingFlights(false,nIndex)
                        setRecyclerViewError(getString(R.string.no_results_found),getString(R.string.cant_find_previous_departure_flight))
                        return
                    }

                    // The new render is set in the field and in preferences before the rebuild,
                    // because loadDirectAndNonDirectFlights reads selectedRender.
                    selectedRender = isOutboundIdAvailable
                    PreferencesUtil.getInstance(this@InboundFlightsActivity)
                        .setSelectedRender(isOutboundIdAvailable)

                    loadDirectAndNonDirectFlights()

                    // The whole answer and the domestic flag are stored for the screens that come
                    // after this one.
                    PreferencesUtil.getInstance(this@InboundFlightsActivity)
                        .setGdsFlightList(outboundCustomData)

                    val isDomesticFlight =
                        outboundCustomData.data?.isDomesticFlight() == true

                    PreferencesUtil.getInstance(this@InboundFlightsActivity)
                        .setSelectedFlightIsDomestic(
                            isDomesticFlight
                        )

                    // selectedRender holds the render just set above, so this follows the
                    // outbound matched in this response.
                    if (selectedRender != null && !isUnavailable) {
                        val selectedInbound =
                            selectedRender?.inBounds?.firstOrNull { it.isAvailable() }

                        val outboundId = selectedInbound?.outBound?.flightID.orEmpty()

                        getInboundAnchoredSearch(outboundId)
                    }

                } else {
                    // For an unsuccessful response, the banner shows the server's error_message
                    // when the body parses into ErrorFlightLists, and a generic no-flights text
                    // otherwise. The raw body is logged only in the Dev environment.
                    var banner = getString(R.string.no_flights_found)
                    var errorMessage: ErrorFlightLists? = null
                    try {
                        val gson = Gson()
                        val strErroBody = response.errorBody()
                            ?.string()
                        if (ApiLibrary.flyAkeedEnvironment == Environments.Dev) {
                            Logging.e(TAG, strErroBody ?: "")
                        }
                        errorMessage = gson.fromJson(
                            strErroBody,
                            ErrorFlightLists::class.java
                        )
                    } catch (e: java.lang.Exception) {
                        e.printStackTrace()
                    }
                    if (errorMessage != null) {
                        if (errorMessage.error_message != null)
                            banner = errorMessage.error_message

                    }
                    if (!TextUtils.isEmpty(banner)) {
                        // Any message containing "OVERLAPPING", in any case, is replaced with the
                        // localized invalid-routes text.
                        if (banner.uppercase(Locale.ENGLISH).contains("OVERLAPPING")) {
                            banner = getString(R.string.routes_are_invalid)
                        }
                    }
                    setRecyclerViewError("Something went wrong",banner)
                }

                // The loading view comes down after both the success and the error path; the early
                // returns above do this themselves.
                showLoadingFlights(false,nIndex)
            }

            override fun onFailure(call: Call<FlightList2>, t: Throwable) {
                // A cancelled call comes from onFragmentInteraction switching days, so the failure
                // is silent and the loading view stays for the new search.
                if (call.isCanceled) {
                    return
                }
                showLoadingFlights(false,nIndex)
                var msg =
                    SystemLib.generateFailureErrorMessage(
                        t,
                        getString(R.string.unstable_conn),
                        getString(R.string.unable_to_process_request),
                        "Flexible Dates"
                    )
                setRecyclerViewError(getString(R.string.something_went_wrong),msg)
            }

        })
    }

    /**
     * Fetches the price calendar around the new return day. A good answer rebuilds the date pager,
     * stores both flexible-date lists, sends a refresh broadcast, and moves the stored return date
     * to the picked day.
     */
    private fun getFlexibleDateCalendar(dFlexibleDateSelected: Date, nIndex: Int) {
        val params = HashMap<String, String>()
        params["from"] = countryFrom?.code ?: ""
        params["to"] = countryTo?.code ?: ""
        // Unlike the flight search, this request takes the trip type from preferences, and it
        // falls back to fixed cabin and currency codes when none are stored.
        params["trip_type"] = if (PreferencesUtil.getInstance(this).isRoundTrip()) "R" else "O"
        params["adult"] = PreferencesUtil.getInstance(this).numOfAdults.toString()
        params["child"] = PreferencesUtil.getInstance(this).numOfChildren.toString()
        params["infant"] = PreferencesUtil.getInstance(this).numOfInfants.toString()
        params["cabin[]"] = PreferencesUtil.getInstance(this).selectedCabins ?: "E"
        params["currency"] = PreferencesUtil.getInstance(this).defaultCurrency?.code ?: "SAR"
        params["date"] = SystemLib.apiDateFormatter.format(calendarDeparture.time)
        params["ret_date"] = SystemLib.apiDateFormatter.format(dFlexibleDateSelected)

        getCalendarPrices = FlyAkeedApp.getInstance()?.api?.getCalendarPrices(params.toMutableMap())
        getCalendarPrices?.enqueue(object : Callback<ResponseBody> {
            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                if (!call.isCanceled) {
                    showLoadingFlights(false, nIndex)

                    val title = getString(R.string.something_went_wrong)
                    val errorMsg = SystemLib.generateFailureErrorMessage(t,
                            getString(R.string.unstable_conn),
                            getString(R.string.unable_to_process_request),
                            "Flexible Date")
                    setRecyclerViewError(title, errorMsg)
                }
            }

            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                if (response.isSuccessful) {
                    try {
                        // body() is read with !!, and the parse errors that follow go to the
                        // catch, which shows a generic snackbar.
                        val body = response.body()!!.string()

                        val jObj = JSONObject(body)

                        if (!jObj.getBoolean("error")) {
                            val flexibleDateListOutbound = ArrayList<FlexibleDateItem>()
                            val flexibleDateListInbound = ArrayList<FlexibleDateItem>()
                            val data = jObj.getJSONObject("data")
                            val outbound = data.getJSONObject("outbound")
                            val inbound = data.getJSONObject("inbound")
                            // The date keys of each side are read from the JSON names and sorted
                            // with JSONComparator, because a JSON object gives no fixed key order.
                            val outboundKeys = outbound.names()
                            val inboundKeys = inbound.names()

                            val sortedOutboundKeys = ArrayList<String>()
                            for (i in 0 until outboundKeys.length()) {
                                sortedOutboundKeys.add(outboundKeys.getString(i))
                            }

                            Collections.sort(sortedOutboundKeys, JSONComparator())

                            for (outboundKey in sortedOutboundKeys) {
                                val itemObject = outbound.optJSONObject(outboundKey)
                                // A key whose value is not an object becomes a placeholder item:
                                // unavailable, depTime "0", no outbound id, and the departure day
                                // as its date.
                                if (itemObject != null) {
                                    val item = gson.fromJson<FlexibleDateItem>(itemObject.toString(), FlexibleDateItem::class.java)
                                    item.depDateKey = outboundKey.toString()
                                    flexibleDateListOutbound.add(item)
                                } else {
                                    val item = FlexibleDateItem()
                                    item.currency = "SAR"
                                    item.depDate = SystemLib.calendarCellDateFormatter.format(calendarDeparture.time)
                                    item.depTime = "0"
                                    item.isAvailable = 0
                                    item.isRoundTrip = PreferencesUtil.getInstance(this@InboundFlightsActivity).isRoundTrip()
                                    item.outBoundID = ""

                                    flexibleDateListOutbound.add(item)
                                }
                            }

                            // The inbound list is built only for round trips. For one-way trips it
                            // stays empty and is still stored and sent.
                            if (PreferencesUtil.getInstance(this@InboundFlightsActivity).isRoundTrip()) {
                                val sortedInboundKeys = ArrayList<String>()
                                for (i in 0 until inboundKeys.length()) {
                                    sortedInboundKeys.add(inboundKeys.getString(i))
                                }

                                Collections.sort(sortedInboundKeys, JSONComparator())

                                for (inboundKey in sortedInboundKeys) {
                                    val itemObject = inbound.optJSONObject(inboundKey)
                                    if (itemObject != null) {
                                        val item = gson.fromJson<FlexibleDateItem>(itemObject.toString(), FlexibleDateItem::class.java)
                                        item.depDateKey = inboundKey.toString()
                                        flexibleDateListInbound.add(item)

                                    } else {
                                        val item = FlexibleDateItem()
                                        item.currency = "SAR"
                                        item.depDate = SystemLib.calendarCellDateFormatter.format((PreferencesUtil.getInstance(this@InboundFlightsActivity).returnDate?.time) ?: 0)
                                        item.depTime = "0"
                                        item.isAvailable = 0
                                        item.isRoundTrip = PreferencesUtil.getInstance(this@InboundFlightsActivity).isRoundTrip()
                                        item.outBoundID = ""

                                        flexibleDateListInbound.add(item)
                                    }
                                }
                            }

                            // Broadcasts the inbound list as JSON under
                            // RECEIVER_REFRESH_FLEXI_DATES, so a receiver for that action can
                            // refresh its dates.
                            val i = Intent(getString(R.string.RECEIVER_REFRESH_FLEXI_DATES))
                            i.putExtra("INBOUND_FLEXI_DATE", gson.toJson(flexibleDateListInbound))
                            sendBroadcast(i)

                            PreferencesUtil.getInstance(this@InboundFlightsActivity).saveFlexibleDatesInbound(gson.toJson(flexibleDateListInbound))
                            PreferencesUtil.getInstance(this@InboundFlightsActivity).saveFlexibleDatesOutbound(gson.toJson(flexibleDateListOutbound))

                            // The return day moves only when the calendar answer succeeds. The
                            // field, preferences and the selected-cell string are updated
                            // together.
                            calendarReturn.timeInMillis = dFlexibleDateSelected.time
                            PreferencesUtil.getInstance(this@InboundFlightsActivity).saveReturnDateInMillis(dFlexibleDateSelected.time)
                            strSelectedReturnDate = SystemLib.calendarCellDateFormatter.format(dFlexibleDateSelected)

                            // A new pager adapter replaces the old one, with the picked day
                            // selected and the current cheapest price.
                            adapterViewPager = FlexibleDatePagerAdapter(supportFragmentManager, strSelectedReturnDate, true)

                            adapterViewPager?.cheapestInboundPrice = cheapestInboundPrice
                            adapterViewPager?.setFlexibleDateListInbound(flexibleDateListInbound)
                            adapterViewPager?.setFlexibleDateListOutbound(flexibleDateListOutbound)
                            adapterViewPager?.setNumOfPages(1)

                            viewPageFlexiDate.adapter = adapterViewPager
                            adapterViewPager?.notifyDataSetChanged()

                            if (inbound == null) {
                                SystemLib.showSnackBarError(findViewById<RelativeLayout>(R.id.activity_inbound_flights),
                                        getString(R.string.no_results_found),
                                        Snackbar.LENGTH_SHORT)
                            }

                        } else {
                            // A server-side error flag shows its message with its code in
                            // brackets, under a title in the current language.
                            val errorMsg = jObj.getString("error_message") + " (" + jObj.getString("code") + ")"
                            val title = if (FlyAkeedApp.getInstance()?.isEnglish != false) "Something went wrong!" else "تعثرت العملية"
                            val message = errorMsg

                            setRecyclerViewError(title, message)
                        }

                    } catch (ex: Exception) {
                        if (ApiLibrary.flyAkeedEnvironment == Environments.Dev) Logging.e(TAG, ex.message ?: "")
                        SystemLib.showSnackBarError(findViewById<RelativeLayout>(R.id.activity_inbound_flights),
                                getString(R.string.something_went_wrong),
                                Snackbar.LENGTH_SHORT)
                    }

                } else {
                    // A non-success response shows the message from ApiErrorResponse when present,
                    // and a generic apology otherwise. errorBody is read with !!.
                    var errorMsg = getString(R.string.something_went_wrong_sorry)
                    try {
                        val errorResponse = response.errorBody()!!.string()
                        if (errorResponse.isNotEmpty()) {
                            val apiErrorResponse = gson.fromJson(errorResponse, ApiErrorResponse::class.java)
                            if(apiErrorResponse != null && !TextUtils.isEmpty(apiErrorResponse.message)) {
                                errorMsg = apiErrorResponse.message!!
                            }
                            Logging.e(TAG, errorResponse)
                        }
                    } catch (e: IOException) {
                        e.printStackTrace()
                    }

                    SystemLib.showSnackBarError(findViewById<RelativeLayout>(R.id.activity_inbound_flights), errorMsg, Snackbar.LENGTH_SHORT)
                }

                // The pager is refreshed after every response, even when the adapter did not
                // change.
                adapterViewPager?.notifyDataSetChanged()
            }
        })
    }

    /**
     * Copies airline names from an answer's "airlines" object into the shared map, keyed by code,
     * and then loads the icons for that map. A null object does nothing.
     */
    fun getAirlineDetailsLocal(airlines: JSONObject?) {
        try {
            if (airlines == null) return
            if (airlines.names() != null) {
                for (i in 0 until airlines.names().length()) {
                    val code = airlines.names().getString(i)
                    //Get airline as a JSONObject
                    val jsonAirline = airlines.getJSONObject(code)

                    // A missing "en" or "ar" throws JSONException, which stops the loop. Airlines
                    // stored before it stay in the map, and no icons are loaded.
                    val en = jsonAirline.getString("en")
                    val ar = jsonAirline.getString("ar")

                    val airline = AirlineDetails()
                    airline.en = en
                    airline.ar = ar
                    airline.marketCode = code

                    SystemLib.airlineDetailsHashMap[code] = airline
                }
                SystemLib.loadAirlineIcons(SystemLib.airlineDetailsHashMap, this)
            }
            return
        } catch (ex: JSONException) {
            ex.printStackTrace()
            Logging.e(TAG, "onResponse: ", ex)
        }
    }

    /**
     * Only for a theme other than AppTheme.FLYAKEED, it recolors the action bar, the status bar,
     * the panel, the departure card, its texts, the page background and the list tint from the
     * theme resources. With that default theme, the layout's own colors stay.
     */
    private fun setAppTheme() {
        if (FlyAkeedApp.getInstance()!!.appColorTheme !== AppTheme.FLYAKEED) {
            supportActionBar!!.setBackgroundDrawable(ColorDrawable(resources.getColor(primaryColorRes)))
            window.statusBarColor = ContextCompat.getColor(this, statusBarColorRes)

            findViewById<RelativeLayout>(R.id.relFlexibleDates).setBackgroundColor(ContextCompat.getColor(this, primaryColorRes))
            findViewById<View>(R.id.vwBackground).setBackgroundColor(ContextCompat.getColor(this, primaryColorRes))
            findViewById<RelativeLayout>(R.id.relDepartureCard).setBackgroundResource(FlyAkeedApp.getInstance()!!.fifthColor)
            findViewById<TextView>(R.id.tvwDepartureLabel).setTextColorRes(FlyAkeedApp.getInstance()!!.eighthColor)
            findViewById<TextView>(R.id.tvwDepartureTime).setTextColorRes(FlyAkeedApp.getInstance()!!.eighthColor)
            findViewById<TextView>(R.id.tvwDepartureFlightNumber).setTextColorRes(FlyAkeedApp.getInstance()!!.eighthColor)
            findViewById<Button>(R.id.btnChange).setTextColorRes(FlyAkeedApp.getInstance()!!.eighthColor)
            findViewById<RelativeLayout>(R.id.activity_inbound_flights).setBackgroundResource(FlyAkeedApp.getInstance()!!.fourthColor)
            findViewById<FastScrollRecyclerView>(R.id.rvwInbounds).setBackgroundTint(FlyAkeedApp.getInstance()!!.fourthColor)
        }
    }
}
