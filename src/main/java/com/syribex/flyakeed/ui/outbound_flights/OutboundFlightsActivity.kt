/*
 * Shows the flight search results for the departure leg and sends the user on to the next booking
 * step. On creation it reads the route, dates, passenger counts and cached flight list from
 * PreferencesUtil. loadDirectAndNonDirectFlights then splits the render list into direct and
 * non-direct flights, works out category lists, departure-band counts, airlines and price and
 * duration bounds, sorts them and attaches a DepartureListAdapter. The filter screen is opened by
 * performFilter, and its answer comes back in onActivityResult, which reruns the unfiltered load
 * or loadDirectAndNonDirectFlightsFiltered over the same in-memory list. A tap in the
 * flexible-date pager reaches onFragmentInteraction, which cancels pending calls and starts a new
 * search plus a calendar-price request; their callbacks replace newflightlist and the pager and
 * reload the list. Broadcasts and EventBus events close the screen, refresh inbound dates, fetch
 * travel-purpose policies and update the support badge.
 */
package com.syribex.flyakeed.ui.outbound_flights

import android.animation.Animator
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.BroadcastReceiver
import android.content.Context
import android.content.DialogInterface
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
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.daimajia.androidanimations.library.Techniques
import com.daimajia.androidanimations.library.YoYo
import com.google.android.material.snackbar.Snackbar
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import com.simplecityapps.recyclerview_fastscroll.views.FastScrollRecyclerView
import com.syribex.flyakeed.Activities.AkeedCareActivity
import com.syribex.flyakeed.Activities.FilterFlightsActivity
import com.syribex.flyakeed.Activities.InboundFlightsActivity
import com.syribex.flyakeed.Activities.LoginOtpActivity
import com.syribex.flyakeed.Adapters.DepartureListAdapter
import com.syribex.flyakeed.Adapters.FlexibleDatePagerAdapter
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
import com.syribex.flyakeed.ApiModels.UserProfile
import com.syribex.flyakeed.Bus.AkeedCareEvent
import com.syribex.flyakeed.Bus.NetworkStateChanged
import com.syribex.flyakeed.Classes.FirebaseScreenNames
import com.syribex.flyakeed.Classes.FlyAkeedApp
import com.syribex.flyakeed.Classes.LocaleManager
import com.syribex.flyakeed.Classes.WrapContentLinearLayoutManager
import com.syribex.flyakeed.Comparators.FlightDepTimeComparatorOutbound
import com.syribex.flyakeed.Comparators.FlightDurationComparatorOutbound
import com.syribex.flyakeed.Comparators.FlightPriceComparator2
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
import com.syribex.flyakeed.utils.hide
import com.syribex.flyakeed.utils.setBackgroundTint
import dagger.hilt.android.AndroidEntryPoint
import java.io.IOException
import java.lang.reflect.Type
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Collections
import java.util.Date
import java.util.HashMap
import java.util.LinkedHashMap
import java.util.Locale
import kotlin.UninitializedPropertyAccessException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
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

@Suppress("UNCHECKED_CAST")
@AndroidEntryPoint
class OutboundFlightsActivity : Hilt_OutboundFlightsActivity(), FlexibleDatesFragment.OnFragmentInteractionListener {
    private val TAG = "OutboundFlightsActivity"
    /**
     * Read only in setActionBarDetails, where the multi-city title asks it for the number of legs.
     */
    private val viewModel: OutboundFlightsViewModel by viewModels()

    private lateinit var firebaseAnalytics: FirebaseAnalytics

    /**
     * Departure-time bands chosen on the filter screen and read by the filtered pass. A flight
     * survives that pass only if some enabled band contains its departure time, so with all four
     * false every flight is dropped. performFilter sends them back to the filter screen while
     * isFiltered is set, so it reopens with the same choices.
     */
    var isAfternoon = false
    var isEvening = false
    var isDawn = false
    var isMorning = false
    /**
     * Category flags from the filter screen, matched by flightID against cheapestFlights,
     * availableFlights and promotionFlights; isWaiting plays the same role for unavailableFlights.
     * In the filtered pass a flight needs at least one enabled category that contains it, so with
     * all four off nothing is listed.
     */
    var isCheapest = false
    var isAvailable = false
    var isPromo = false

    lateinit var btnFilterDeparture : ImageButton
    lateinit var tvwFlexibleDateLabel : TextView

    var appSetings: SettingsResponse? = null
    private var gson = Gson()

    private var loggedUser: LoginOtpResponse.User? = null

    /**
     * Flexible-date pager. getFlexibleDateCalendar swaps in a newly built FlexibleDatePagerAdapter
     * each time calendar prices arrive, rather than updating the one made in reallyCreate.
     */
    lateinit var viewPageFlexiDate : ViewPager
    var adapterViewPager : FlexibleDatePagerAdapter? = null

    /**
     * Theme colour resource ids copied from the application singleton when the activity object is
     * constructed, so FlyAkeedApp.getInstance() must already return an instance at that point.
     * setAppTheme applies them when the theme is not the default one.
     */
    private var primaryColorRes = FlyAkeedApp.getInstance()!!.primaryColorRes
    private var secondaryColorRes = FlyAkeedApp.getInstance()!!.secondaryColorRes
    private var tertiaryColorRes = FlyAkeedApp.getInstance()!!.tertiaryColorRes
    private var statusBarColorRes = FlyAkeedApp.getInstance()!!.statusBarColorRes

    /**
     * Assigned only when a load reaches the adapter step of loadDirectAndNonDirectFlights or
     * loadDirectAndNonDirectFlightsFiltered. The policy-loading helpers read it directly and so
     * expect a list to have been shown first; performFilter catches the uninitialised case
     * instead.
     */
    lateinit var listAdapter : DepartureListAdapter

    // Filter
    var isFiltered : Boolean = false

    /**
     * Comes from the IS_CHANGE_REQUEST extra. Together with a non-empty
     * strAirlineIataForChangeRequest it limits new date searches to that airline, and it is passed
     * to every adapter built here.
     */
    var isChangeRequest : Boolean = false
    var isRecommendedFlightSelected : Boolean = false

    /**
     * Origin and destination read from preferences in onCreate. Their codes feed every search
     * request and the analytics event, and the destination address becomes the city shown in the
     * title.
     */
    private var countryFrom: CountryRoute? = null
    private var countryTo: CountryRoute? = null

    // Flexible dates of the outbound and inbound legs
    var flexibleDateArrayListOutbound = ArrayList<FlexibleDateItem>()
    var flexibleDateArrayListInbound = ArrayList<FlexibleDateItem>()

    /**
     * The full render list of newflightlist, cleared and refilled at the start of every unfiltered
     * load. The filtered pass reads from it, so changing filters never needs a new network
     * request.
     */
    var renderArrayList = arrayListOf<Outbound>()
    /**
     * The two lists handed to DepartureListAdapter, split by stop count. When the results hold
     * only one kind, renderAllDirectFlights is refilled with every flight, so it is not strictly
     * direct flights in that case.
     */
    var renderAllDirectFlights =  arrayListOf<Outbound>()
    var renderAllNonDirectFlights = arrayListOf<Outbound>()

    // datas
    private var calendarDeparture : Calendar? = null

    /**
     * Upper-case market code mapped to the airline's English name, or to the code itself when no
     * details are known. LinkedHashMap keeps insertion order, so strSelectedAirlinesFilter lists
     * codes in the order they first appear in the results.
     */
    private var hmAirlines: LinkedHashMap<String?, String> = LinkedHashMap()

    /**
     * Latest search response. It starts as the cached gdsFlightList from preferences and is
     * replaced and saved again after each successful flexible-date search.
     */
    private var newflightlist : FlightList2? = null
    private var oldFlightlist : FlightLists? = null

    /**
     * The default bounds are the lowest and highest computedPrice of the unfiltered results and go
     * to the filter screen as its full range. The selected bounds come back from it and gate only
     * available flights in the filtered pass.
     */
    var nDefaultMinPrice = 0.0
    private var nDefaultMaxPrice = 0.0
    var nSelectedMinPrice = 0.0
    var nSelectedMaxPrice = 0.0

    /**
     * Category lists rebuilt on every unfiltered load. A flight can sit in more than one, since
     * cheapest and promotion membership overlaps the available and unavailable split; their sizes
     * and JSON copies go to the filter screen.
     */
    private val unavailableFlights = arrayListOf<Outbound>()
    private val cheapestFlights = arrayListOf<Outbound>()
    private val availableFlights = arrayListOf<Outbound>()
    private val promotionFlights = arrayListOf<Outbound>()

    /**
     * Computed once in onCreate from the two routes' is_sub values and passed unchanged to every
     * adapter.
     */
    private var hasAllAirports = false
    /**
     * Which stop options exist in the current results; performFilter forwards them so the filter
     * screen knows which choices apply.
     */
    private var hasNonStop = false
    private var hasOneStop = false
    private var hasTwoOrMoreStops = false

    /**
     * Which filter groups the user changed, as reported by the filter screen. onActivityResult
     * counts the true ones for the filter badge, and performFilter returns them while the list is
     * filtered.
     */
    private var isAirlinesChanged = false
    private var isStopsChanged = false
    private var isDayChanged = false
    private var isPriceRangeEdited = false
    private var isStatusChanged = false
    private var isSortChanged = false
    private var isDurationEdited = false

    /**
     * Comma-terminated airline codes, e.g. "AA,BB,". An unfiltered load sets it to every airline
     * in the results; the filter result replaces it with the chosen subset.
     */
    private var strSelectedAirlinesFilter = ""
    private var strCompanyName: String? = null
    private var toCityName = ""

    /**
     * Flights per departure band, counted by countDayTypes during unfiltered loads and passed to
     * the filter screen.
     */
    private var nDawnFlights = 0
    private var nMorningFlights = 0
    private var nAfternoonFlights = 0
    private var nEveningFlights = 0

    /**
     * Duration bounds kept as strings. The filtered pass converts them with toIntOrNull, so an
     * empty or non-numeric value acts as 0.
     */
    private var strDefaultMinDuration = ""
    private var strDefaultMaxDuration = ""
    var strSelectedMinDuration = ""
    var strSelectedMaxDuration = ""

    private var isRoundTrip = false
    private var isNewCreated = false

    /**
     * 0 chooses sortFlightsByTimeAndAirline and any other value sortFlightsByPriceAndAirline. A
     * filter result without extras sets it to 1.
     */
    private var nSortSelected = 0

    /**
     * isChangeDep comes from the IS_CHANGE_DEP extra and changes where the next steps lead; while
     * it is true, earlier unavailable selections and saved flight choices are kept.
     */
    var isChangeDep = false
    var isWaiting = false

    /**
     * Whether the flexible-date panel is open; each accepted tap on the date header flips it.
     */
    private var isShowFlexibleDates = false
    /**
     * Set by showLoadingFlights. The slide-out listener reads it when the animation ends, so a
     * response that arrived during the slide is not covered by the loading panel again.
     */
    private var isLoadingFlights = false

    /**
     * Departure date in calendarCellDateFormatter form, handed to each FlexibleDatePagerAdapter
     * that is built.
     */
    private var strSelectedDepartureDate : String = ""

    /**
     * Pending Retrofit calls, kept so onFragmentInteraction can cancel them before a new date is
     * searched.
     */
    var getOldFlightList: Call<FlightLists>? = null
    var getNewFlightList: Call<FlightList2>? = null
    var getCalendarPrices: Call<ResponseBody>? = null

    // size values
    private var nFlexibleDateUIHeight = 0
    /**
     * Natural heights of the flexible-date panel and the policy-loading bar, measured once on
     * first layout. The show and hide animations run between 0 and these values.
     */
    private var nLoadingUIHeight = 0
    private var nButtonUnavailableNextUIHeight = 0

    /**
     * Layout manager of the departure list; it also runs the smooth scroll that brings a
     * recommended flight to the top.
     */
    private var mLayoutManager : WrapContentLinearLayoutManager? = null
    private var smoothScroller: LinearSmoothScroller? = null

    /**
     * Airline code from the CHANGE_REQ_AIRLINE extra, sent as the "airline" search parameter
     * during a change request.
     */
    private var strAirlineIataForChangeRequest = ""

    // Recommended flights
    private var strDepFlightNoRecommend = ""
    /**
     * Flight numbers from the DEP_FLIGHT_NO and RET_FLIGHT_NO extras. A non-empty departure number
     * makes the adapter auto-select that flight; the return number is only handed on for round
     * trips.
     */
    private var strRetFlightNoRecommend = ""

    /**
     * Search type from encrypted preferences; "M" switches the title to the multi-city form and
     * hides the flexible-date arrow.
     */
    private var flightType = ""

    // Handles finishing the screen, refreshed inbound flexible dates and purpose-of-travel updates
    internal var broadcastReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val action = intent.action
            // Lets another screen close this one by sending this action.
            if (action == getString(R.string.RECEIVER_FINISH_OUTBOUND)) {
                finish()
            } else if (action == getString(R.string.RECEIVER_REFRESH_FLEXI_DATES)) {

                val it = intent.extras
                if (it != null) {

                    // The inbound flexible dates arrive as a JSON array string. A blank value, or
                    // an array that parses to no items, leaves the current inbound list untouched.
                    val strInboundDates = it.getString("INBOUND_FLEXI_DATE", "")
                    if (!strInboundDates.isNullOrBlank()) {
                        // The TypeToken carries the generic list type at runtime, so Gson builds
                        // FlexibleDateItem objects rather than plain maps.
                        val listType: Type = object : TypeToken<List<FlexibleDateItem?>?>() {}.type
                        val mFlexibleDates: ArrayList<FlexibleDateItem> = gson.fromJson(strInboundDates, listType)
                        if (mFlexibleDates.isNotEmpty()) {
                            flexibleDateArrayListInbound.clear()
                            flexibleDateArrayListInbound.addAll(mFlexibleDates)

                            // Rebuilds the departure list and its adapter from the current
                            // newflightlist.
                            loadDirectAndNonDirectFlights()
                        }
                    }
                }

            } else if (TextUtils.equals(action, AppSockets.LISTEN_PURPOSE_OF_FLIGHT_ACTION)
                && PreferencesUtil.getInstance(context).isUserLogged) {
                val data = intent.getStringExtra("data")
                val sessionId = PreferencesUtil.getInstance(context).sessionId

                try {
                    // A payload that is not JSON or lacks session_id throws JSONException and is
                    // dropped by the empty catch. Only an event for the session stored in
                    // preferences fetches policies.
                    val objData = JSONObject(data)
                    val strSession = objData.getString("session_id")
                    if (TextUtils.equals(strSession, sessionId)) {

                        getPurposeOfTravelPolicies(strSession)
                    }
                } catch (e: JSONException) {
                }
            }
        }
    }

    /**
     * Wraps the base context with the saved locale before any resources load, so layouts and
     * strings resolve in the chosen language from the first frame.
     */
    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(LocaleManager.setLocale(base))
    }

    companion object {

        /**
         * Request codes for startActivityForResult; onActivityResult tells the returning screens
         * apart by these values.
         */
        const val REQUEST_CHANGE_ARRIVAL = 888
        const val REQUEST_DEPARTURE_FAIR_FAMILY = 333
        private const val REQUEST_FILTER = 332
        const val REQUEST_RETURN_FAIR_FAMILY = 334

        /**
         * Inclusive "HH:mm" bounds of the four departure bands used by the filtered pass. Together
         * they cover the whole day minute by minute, e.g. 04:59 is dawn and 05:00 is morning.
         */
        private val DawnEarliest = "00:00"
        private val DawnLatest = "04:59"
        private val MorningEarliest = "05:00"
        private val MorningLatest = "11:59"
        private val AfternoonEarliest = "12:00"
        private val AfternoonLatest = "17:59"
        private val EveningEarliest = "18:00"
        private val EveningLatest = "23:59"
    }

    /**
     * Order matters here: the layout and action bar must exist before setAppTheme touches
     * supportActionBar, and the routes, flight list and round-trip flag must be read before
     * reallyCreate uses them. The EventBus registration pairs with unregister in onDestroy.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_outbound_flights)
        setSupportActionBar(findViewById(R.id.toolbarOutbound))
        setAppTheme()
        EventBus.getDefault().register(this)
        // Lets vector drawables referenced from resources load through AppCompat on older API
        // levels.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)
        firebaseAnalytics = FirebaseAnalytics.getInstance(this)
        // encryptedSharedPreferences must be non-null here; a missing stored value becomes an
        // empty flight type.
        flightType = PreferencesUtil.getInstance(this).encryptedSharedPreferences!!.getString(getString(R.string.PREF_SEARCH_FLIGHT_TYPE), "") ?: ""
        btnFilterDeparture = findViewById(R.id.btnFilterOutbound)
        tvwFlexibleDateLabel = findViewById(R.id.tvwFlexiDateLabel)
        viewPageFlexiDate = findViewById(R.id.vpFlexibleDates)
        isRoundTrip = PreferencesUtil.getInstance(this).isRoundTrip()
        if(PreferencesUtil.getInstance(this).isUserLogged){
            // The logged user is cached here; getPurposeOfTravelPolicies reads it again from
            // preferences before each request.
            loggedUser = PreferencesUtil.getInstance(this).loggedUser

        }

        isNewCreated = true
        countryFrom = PreferencesUtil.getInstance(this).countryRouteFrom
        countryTo = PreferencesUtil.getInstance(this).countryRouteTo
        appSetings = PreferencesUtil.getInstance(this).settings
        newflightlist = PreferencesUtil.getInstance(this).gdsFlightList
        // True when at least one endpoint has is_sub equal to "0". Example: from "0" and to "1"
        // gives !(false && true) = true; both "1" gives false. A missing route counts as not "0".
        hasAllAirports = !(countryFrom?.is_sub != "0" && countryTo?.is_sub != "0")
        reallyCreate()

        val filter = IntentFilter()
        filter.addAction(getString(R.string.RECEIVER_FINISH_OUTBOUND))
        filter.addAction(getString(R.string.RECEIVER_REFRESH_FLEXI_DATES))
        filter.addAction(AppSockets.LISTEN_PURPOSE_OF_FLIGHT_ACTION)
        // RECEIVER_NOT_EXPORTED limits delivery of these actions to broadcasts sent from inside
        // this app; ContextCompat applies that flag across API levels.
        ContextCompat.registerReceiver(this,broadcastReceiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED);
    }

    /**
     * Clears the booking-process flag when the screen leaves view; onResume sets it again when it
     * returns.
     */
    override fun onStop() {
        super.onStop()
        FlyAkeedApp.getInstance()?.isInBookingProcessPages = false
    }

    /**
     * Saves the change flag, the unavailable flag, the city name and both routes. Each route is
     * copied field by field into a new CountryRoute, so only the listed fields reach the JSON
     * strings.
     */
    override fun onSaveInstanceState(outState: Bundle) {

        outState.putBoolean("STATE_IS_CHANGE_DEP", isChangeDep)
        outState.putBoolean("STATE_IS_OUTBOUND_UNAVAILABLE", PreferencesUtil.getInstance(this).isOutboundUnavailable)
        outState.putString("STATE_TO_CITY_NAME", toCityName)
        if(countryFrom != null) {
            val countryRoute = CountryRoute()
            countryRoute.state = countryFrom!!.state
            countryRoute.is_arabic = countryFrom!!.is_arabic
            countryRoute.lat = countryFrom!!.lat
            countryRoute.lon = countryFrom!!.lon
            countryRoute.code = countryFrom!!.code
            countryRoute.name = countryFrom!!.name
            countryRoute.name_ar = countryFrom!!.name_ar
            countryRoute.country = countryFrom!!.country
            countryRoute.country_ar = countryFrom!!.country_ar
            countryRoute.address = countryFrom!!.address
            countryRoute.address_ar = countryFrom!!.address_ar
            countryRoute.sectionLetter = countryFrom!!.sectionLetter
            countryRoute.sectionIndex = countryFrom!!.sectionIndex

            outState.putString("STATE_FROM_COUNTRY", gson!!.toJson(countryRoute))
        }
        if(countryTo != null){
            val countryRoute = CountryRoute()
            countryRoute.state = countryTo!!.state
            countryRoute.is_arabic = countryTo!!.is_arabic
            countryRoute.lat = countryTo!!.lat
            countryRoute.lon = countryTo!!.lon
            countryRoute.code = countryTo!!.code
            countryRoute.name = countryTo!!.name
            countryRoute.name_ar = countryTo!!.name_ar
            countryRoute.country = countryTo!!.country
            countryRoute.country_ar = countryTo!!.country_ar
            countryRoute.address = countryTo!!.address
            countryRoute.address_ar = countryTo!!.address_ar
            countryRoute.sectionLetter = countryTo!!.sectionLetter
            countryRoute.sectionIndex = countryTo!!.sectionIndex
            outState.putString("STATE_TO_COUNTRY", gson!!.toJson(countryRoute))
        }
        super.onSaveInstanceState(outState)
    }

    /**
     * Android calls this after onStart, so these values arrive after reallyCreate has already
     * built the title and the list. The unavailable flag is written back into preferences.
     */
    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        isChangeDep = savedInstanceState.getBoolean("STATE_IS_CHANGE_DEP")
        PreferencesUtil.getInstance(this).setOutboundSelectedIsUnavailable(savedInstanceState.getBoolean("STATE_IS_OUTBOUND_UNAVAILABLE", false))
        toCityName = savedInstanceState.getString("STATE_TO_CITY_NAME", "")
    }

    override fun onStart() {
        super.onStart()
        initializeViewAnimations()
    }

    /**
     * Measures both collapsible views once they are laid out, stores their heights and collapses
     * them to 0. Each listener removes itself after one call, and the zero checks stop later
     * onStart calls from measuring an already collapsed view, which would record a height of 0.
     */
    private fun initializeViewAnimations() {
        //flexible days initial animation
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

        //Loading Policies initial animation
        val vto2 = findViewById<RelativeLayout>(R.id.relLoadingPolicies).viewTreeObserver
        if (nLoadingUIHeight == 0) {
            vto2.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    nLoadingUIHeight = findViewById<RelativeLayout>(R.id.relLoadingPolicies).height
                    findViewById<RelativeLayout>(R.id.relLoadingPolicies).layoutParams.height = 0
                    findViewById<RelativeLayout>(R.id.relLoadingPolicies).requestLayout()
                    findViewById<RelativeLayout>(R.id.relLoadingPolicies).viewTreeObserver.removeOnGlobalLayoutListener(this)
                }
            })
        }

    }

    /**
     * Reports the screen to Analytics, refreshes the support badge from the stored count and marks
     * the app as inside the booking pages.
     */
    override fun onResume() {
        super.onResume()
        firebaseAnalytics.setCurrentScreen(this, FirebaseScreenNames.select_outbound.name, null )

        setAkeedCareBadge(PreferencesUtil.getInstance(this).akeedCareBadgeCount)
        FlyAkeedApp.getInstance()?.isInBookingProcessPages = true
    }

    /**
     * The exit slide runs opposite to the entry slide set in reallyCreate: in English the screen
     * leaves towards the right, in other languages towards the left.
     */
    override fun finish() {
        super.finish()
        FlyAkeedApp.getInstance()?.isInBookingProcessPages = false
        if(FlyAkeedApp.getInstance()?.isEnglish == true)
            overridePendingTransition(R.anim.slide_from_left, R.anim.slide_to_right)
        else
            overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left)

    }

    /**
     * Unregisters the EventBus subscriber and the broadcast receiver registered in onCreate.
     */
    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
        if(broadcastReceiver != null)
            unregisterReceiver(broadcastReceiver)

    }

    /**
     * Builds the screen: departure calendar and title, intent extras, cached flexible dates, the
     * list view, button handlers and the date pager, then the first list load. It runs once from
     * onCreate, after the routes and flight list have been read.
     */
    private fun reallyCreate() {
        if (FlyAkeedApp.getInstance()!!.isEnglish)
            overridePendingTransition(
                R.anim.slide_from_right,
                R.anim.slide_to_left
            )
        else
            overridePendingTransition(
                R.anim.slide_from_left,
                R.anim.slide_to_right
            )

        // Falls back to the current time when no departure date is saved.
        this.calendarDeparture = Calendar.getInstance(Locale.ENGLISH)
        this.calendarDeparture?.timeInMillis =
            PreferencesUtil.getInstance(this).departureDate?.timeInMillis
                ?: Calendar.getInstance(Locale.ENGLISH).timeInMillis

        setActionBarDetails()
        flexibleDateArrayListOutbound = ArrayList()
        flexibleDateArrayListInbound = ArrayList()

        val extras: Bundle? = intent.extras
        if (extras != null) {
            this.isChangeDep =
                extras.getBoolean("IS_CHANGE_DEP", false)
            this.isChangeRequest = extras.getBoolean("IS_CHANGE_REQUEST", false)
            strAirlineIataForChangeRequest = extras.getString("CHANGE_REQ_AIRLINE", "")
            strDepFlightNoRecommend = extras.getString("DEP_FLIGHT_NO", "")
            strRetFlightNoRecommend = extras.getString("RET_FLIGHT_NO", "")
        }

        // Cached flexible dates from preferences; both the header toggle and the pager below
        // depend on them.
        flexibleDateArrayListOutbound =
            PreferencesUtil.getInstance(this).flexibleDateOutbound
        flexibleDateArrayListInbound =
            PreferencesUtil.getInstance(this).flexibleDateInbound

        // A fresh search clears earlier unavailable selections and saved flight choices; during a
        // departure change they are kept for the screens that follow.
        if (!this.isChangeDep) {
            SystemLib.selectedUnavailableOutbound.clear()
            SystemLib.selectedUnavailableInbound.clear()
            PreferencesUtil.getInstance(this).removeSelectedRender()
            PreferencesUtil.getInstance(this).removeSelectedInbound()
        }

        // The formatted date is passed to the pager adapter built below.
        strSelectedDepartureDate =
            SystemLib.calendarCellDateFormatter.format((calendarDeparture?.time ?: 0))

        mLayoutManager =
            WrapContentLinearLayoutManager(this@OutboundFlightsActivity)

        findViewById<FastScrollRecyclerView>(R.id.rvwDepartures).layoutManager =
            this.mLayoutManager
        // Tells the RecyclerView that adapter changes do not alter its own size, so it skips
        // re-measuring itself on each change.
        findViewById<FastScrollRecyclerView>(R.id.rvwDepartures).setHasFixedSize(true)

        findViewById<ImageButton>(R.id.btnBack).setOnClickListener { onBackPressed() }

        // Round trips label the button as continuing to the return flight.
        if (this.isRoundTrip) {
            findViewById<Button>(R.id.btnUnavailableNext).setText(getString(R.string.select_continue_to_return_flight))
        }

        // Continues without an available departure: the outbound leg is marked unavailable and any
        // saved choice removed. A one-way departure change just returns RESULT_OK; a new one-way
        // search goes to passenger selection, or to login when nobody is logged in; a round trip
        // opens the inbound screen.
        findViewById<Button>(R.id.btnUnavailableNext).setOnClickListener {
            PreferencesUtil.getInstance(this).setOutboundSelectedIsUnavailable(true)
            PreferencesUtil.getInstance(this).removeSelectedRender()
            var nextIntent: Intent? = null
            if (isChangeDep && !isRoundTrip) {
                setResult(RESULT_OK)
                finish()
            } else {
                if (!this.isRoundTrip) {
                    nextIntent =
                        Intent(
                            this@OutboundFlightsActivity,
                            PassengerSelectionActivity::class.java
                        )
                    if (!PreferencesUtil.getInstance(this).isUserLogged)
                        nextIntent =
                            Intent(this@OutboundFlightsActivity, LoginOtpActivity::class.java)
                } else {
                    nextIntent = Intent(this@OutboundFlightsActivity, InboundFlightsActivity::class.java)
                    // During a round-trip change the inbound screen is started for a result with
                    // IS_CHANGE_ARR, and the handler returns before IS_UNAVAILABLE is added.
                    if (isChangeDep) {
                        nextIntent.putExtra("IS_CHANGE_ARR", isChangeDep)
                        startActivityForResult(nextIntent, REQUEST_CHANGE_ARRIVAL)
                        return@setOnClickListener
                    }
                    // A new round-trip search starts the inbound leg as not unavailable.
                    PreferencesUtil.getInstance(this).setInboundSelectedIsUnavailable(false)

                }
                nextIntent?.putExtra("IS_UNAVAILABLE", true)
                startActivity(nextIntent)
            }
        }

        findViewById<Button>(R.id.btnChatSupport).setOnClickListener {
            startActivity(
                Intent(
                    this@OutboundFlightsActivity,
                    AkeedCareActivity::class.java
                )
            )
        }

        findViewById<ImageButton>(R.id.btnFilterOutbound).setOnClickListener {
            performFilter()
        }

        // Opening the date panel needs automatic date and time; otherwise a dialog offers the
        // system date settings and the tap stops there. The panel only toggles when both flexible
        // lists hold entries, so with an empty inbound list a tap does nothing.
        findViewById<RelativeLayout>(R.id.relFlexiDate).setOnClickListener {
            if (!SystemLib.isTimeAutomatic(this)) {
                SystemLib.displayMessage(
                    this,
                    "",
                    getString(R.string.auto_date_time_not_set),
                    getString(R.string.go_to_settings),
                    DialogInterface.OnClickListener { dialog, _ ->
                        dialog.dismiss()
                        startActivity(Intent(Settings.ACTION_DATE_SETTINGS))

                    }, false
                )
                return@setOnClickListener
            }
            if (flexibleDateArrayListOutbound.isEmpty() || flexibleDateArrayListInbound.isEmpty())
                return@setOnClickListener
            isShowFlexibleDates = !isShowFlexibleDates
            showFlexibleDates(isShowFlexibleDates)
        }

        // Builds a single page of flexible dates; inbound dates are attached only for round trips
        // that have them. No pager adapter is set when there are no outbound dates.
        if (flexibleDateArrayListOutbound.size > 0) {
            adapterViewPager =
                FlexibleDatePagerAdapter(
                    supportFragmentManager,
                    strSelectedDepartureDate,
                    false
                ).apply { setFlexibleDateListOutbound(flexibleDateArrayListOutbound) }

            if (this.isRoundTrip) {
                if (flexibleDateArrayListInbound.size > 0)
                    adapterViewPager?.setFlexibleDateListInbound(flexibleDateArrayListInbound)
            }
            adapterViewPager?.setNumOfPages(1)

            findViewById<ViewPager>(R.id.vpFlexibleDates).adapter = adapterViewPager
        }

        // Runs last, so the list adapter exists before handlers that read it can fire.
        loadDirectAndNonDirectFlights()

    }

    /**
     * Slides the button down by its own height over 300 ms and removes it from layout when the
     * slide ends.
     */
    fun hideButtonNextUnavailable() {
        val buttonNext = findViewById<Button>(R.id.btnUnavailableNext)
        val animator = ObjectAnimator.ofFloat(
            buttonNext, "translationY",
            0f, findViewById<Button>(R.id.btnUnavailableNext).height.toFloat()
        )
        animator.duration = 300
        animator.addListener(object : Animator.AnimatorListener {

            override fun onAnimationEnd(animation: Animator) {
                findViewById<Button>(R.id.btnUnavailableNext).visibility = View.GONE
            }

            override fun onAnimationRepeat(animation: Animator) {

            }

            override fun onAnimationCancel(animation: Animator) {}
            override fun onAnimationStart(animation: Animator) {}

        })

        animator.start()

    }

    /**
     * Swaps the departure list and the loading panel. nIndex picks the slide direction: below 2
     * the list leaves to the right, exactly 2 it leaves downward, above 2 it leaves to the left;
     * e.g. nIndex 3 uses SlideOutLeft and SlideInRight.
     */
    fun showLoadingFlights(isShow: Boolean, nIndex: Int = 0) {
        isLoadingFlights = isShow

        var animateExit = Techniques.SlideOutLeft
        var animateEnter = Techniques.SlideInRight

        if (nIndex < 2) {
            animateExit = Techniques.SlideOutRight
            animateEnter = Techniques.SlideInLeft
        } else if (nIndex == 2) {
            animateExit = Techniques.SlideOutDown
            animateEnter = Techniques.SlideInUp
        }

        // Showing: the list slides out over 200 ms, then is hidden while the loading panel fades
        // in over 200 ms.
        if (isShow) {
            YoYo.with(animateExit).duration(200).withListener(object : Animator.AnimatorListener {
                override fun onAnimationRepeat(animation: Animator) {

                }

                override fun onAnimationStart(animation: Animator) {

                }

                override fun onAnimationEnd(animation: Animator) {
                    // An answer that came during the slide-out has shown the list already.
                    if (!isLoadingFlights) return
                    findViewById<FastScrollRecyclerView>(R.id.rvwDepartures).visibility = View.GONE
                    YoYo.with(Techniques.FadeIn).duration(200)
                        .withListener(object : Animator.AnimatorListener {
                            override fun onAnimationStart(animation: Animator) {
                                findViewById<RelativeLayout>(R.id.relLoadingFlights).visibility =
                                    View.VISIBLE
                            }

                            override fun onAnimationEnd(animation: Animator) {}
                            override fun onAnimationCancel(animation: Animator) {}
                            override fun onAnimationRepeat(animation: Animator) {}
                        })
                        .playOn(findViewById<RelativeLayout>(R.id.relLoadingFlights))
                }

                override fun onAnimationCancel(animation: Animator) {

                }

            }).playOn(findViewById<FastScrollRecyclerView>(R.id.rvwDepartures))
        } else {

            // Hiding: the list slides back in over 500 ms. At its start the list becomes visible
            // again and the loading panel fades out over 200 ms before being removed from layout.
            YoYo.with(animateEnter).duration(500)
                .withListener(object : Animator.AnimatorListener {

                    override fun onAnimationRepeat(animation: Animator) {

                    }

                    override fun onAnimationEnd(animation: Animator) {

                    }

                    override fun onAnimationStart(animation: Animator) {

                        findViewById<FastScrollRecyclerView>(R.id.rvwDepartures).visibility =
                            View.VISIBLE
                        YoYo.with(Techniques.FadeOut).duration(200)
                            .withListener(object : Animator.AnimatorListener {
                                override fun onAnimationEnd(animation: Animator) {
                                    findViewById<RelativeLayout>(R.id.relLoadingFlights).visibility =
                                        View.GONE
                                }

                                override fun onAnimationStart(animation: Animator) {}
                                override fun onAnimationCancel(animation: Animator) {}
                                override fun onAnimationRepeat(animation: Animator) {}
                            })
                            .playOn(findViewById<RelativeLayout>(R.id.relLoadingFlights))
                    }

                    override fun onAnimationCancel(animation: Animator) {
                    }

                }).playOn(findViewById<FastScrollRecyclerView>(R.id.rvwDepartures))
        }
    }

    /**
     * Animates the panel height between 0 and the measured nFlexibleDateUIHeight over 300 ms,
     * rotating the arrow at the same time. If the height was never measured both ends are 0 and
     * the panel stays shut.
     */
    private fun showFlexibleDates(isShow: Boolean) {

        animateArrow(isShow)

        if (isShow) {

            val animator = ValueAnimator.ofInt(0, nFlexibleDateUIHeight)
            animator.addUpdateListener {
                val animatorValue = it.animatedValue as Int
                val relParams =
                    findViewById<RelativeLayout>(R.id.relFlexibleDates).layoutParams as RelativeLayout.LayoutParams
                relParams.height = animatorValue
                findViewById<RelativeLayout>(R.id.relFlexibleDates).layoutParams = relParams
                findViewById<RelativeLayout>(R.id.relFlexibleDates).requestLayout()
            }
            animator.duration = 300
            animator.start()

        } else {

            val animator = ValueAnimator.ofInt(nFlexibleDateUIHeight, 0)
            animator.addUpdateListener {
                val animatorValue = it.animatedValue as Int

                val relParams =
                    findViewById<RelativeLayout>(R.id.relFlexibleDates).layoutParams as RelativeLayout.LayoutParams
                relParams.height = animatorValue
                findViewById<RelativeLayout>(R.id.relFlexibleDates).layoutParams = relParams
                findViewById<RelativeLayout>(R.id.relFlexibleDates).requestLayout()
            }
            animator.duration = 300
            animator.start()
        }
    }

    /**
     * Rotates the arrow about its centre, from 0 to -180 degrees when opening and back when
     * closing, over 400 ms; fillAfter keeps the end angle so the arrow stays turned once the
     * animation stops.
     */
    private fun animateArrow(isShow: Boolean) {
        val animSet = AnimationSet(true)
        animSet.interpolator = DecelerateInterpolator()
        animSet.fillAfter = true
        animSet.isFillEnabled = true

        var makeAnim = RotateAnimation(
            0.0f,
            -180.0f,
            Animation.RELATIVE_TO_SELF,
            0.5f,
            Animation.RELATIVE_TO_SELF,
            0.5f
        )

        if (!isShow)
            makeAnim = RotateAnimation(
                -180.0f,
                0.0f,
                Animation.RELATIVE_TO_SELF,
                0.5f,
                Animation.RELATIVE_TO_SELF,
                0.5f
            )

        makeAnim.duration = 400
        makeAnim.fillAfter = true
        animSet.addAnimation(makeAnim)
        findViewById<ImageView>(R.id.imgFlexiDateButton).startAnimation(animSet)
    }

    /**
     * Fills the title, the date and traveller subtitle and the flexible-date label from the route,
     * the departure calendar and the passenger counts.
     */
    private fun setActionBarDetails() {
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbarOutbound))
        // A toCityName that is already set is kept; otherwise the destination address is used.
        if (countryTo != null && toCityName.isEmpty()) toCityName = countryTo!!.address
        val departureToDestinationText = getString(R.string.outbound_title) + " " + toCityName
        if (flightType == "M") {
            findViewById<ImageView>(R.id.imgFlexiDateButton).hide()
            // Multi-city: the title shows the first leg plus the number of remaining legs
            lifecycleScope.launch(Dispatchers.Main) {
                // lifecycleScope ties the coroutine to the activity, so it stops when the activity
                // is destroyed. Example: three legs give the first leg's text followed by
                // plus_leg_count filled with 2.
                val text =
                    (countryFrom?.address ?: "") + " to " + toCityName
                findViewById<TextView>(R.id.tvwOutboundTitle).text = "$text, ${
                    getString(R.string.plus_leg_count, viewModel.getFlightLegCount() - 1)
                }"
            }
        } else findViewById<TextView>(R.id.tvwOutboundTitle).text = departureToDestinationText
        // English uses the dateFormatter4_en and dateFormatter5_en formats, other languages the
        // Arabic helpers. calendarDeparture is set in reallyCreate before this runs.
        var dateString: String = SystemLib.dateFormatter4_en.format(calendarDeparture!!.time)
        var dateString2: String = SystemLib.dateFormatter5_en.format(calendarDeparture!!.time)
        if (!FlyAkeedApp.instance!!.isEnglish) {
            dateString = SystemLib.dateFormatter4Ar(calendarDeparture!!.time)
            dateString2 = SystemLib.dateFormatter5Ar(calendarDeparture!!.time)
        }
        val numOfPassengers = PreferencesUtil.getInstance(this)
            .numOfAdults + PreferencesUtil.getInstance(this)
            .numOfChildren + PreferencesUtil.getInstance(this).numOfInfants

        var dateAndPassengers: String
        // One traveller puts the date first, e.g. "<date> , 1 <traveler>"; more travellers put the
        // count first, e.g. three passengers give "3 <travelers> , <date>".
        dateAndPassengers = if (numOfPassengers == 1) {
            dateString + " , " + numOfPassengers + " " + getString(R.string.traveler)

        } else {
            "$numOfPassengers " + getString(R.string.travelers) + " , " + dateString
        }
        findViewById<TextView>(R.id.tvwDateAndNumOfPassengers).text = dateAndPassengers
        findViewById<TextView>(R.id.tvwFlexiDateLabel).text = dateString2
    }

    /**
     * Unfiltered pipeline: copies the render list, rebuilds categories, band counts, the airline
     * map and the default duration and price bounds, sorts, and attaches a new adapter. It returns
     * at once when the response has no flights object, leaving renderArrayList empty and the
     * current adapter in place.
     */
    fun loadDirectAndNonDirectFlights() {

        renderArrayList.clear()

        if (newflightlist?.data?.flights == null) return

        if (!newflightlist?.data?.flights?.render.isNullOrEmpty())
            renderArrayList.addAll(newflightlist?.data?.flights?.render ?: arrayListOf())

        renderAllDirectFlights.clear()
        renderAllNonDirectFlights.clear()

        unavailableFlights.clear()
        cheapestFlights.clear()
        availableFlights.clear()
        promotionFlights.clear()
        hmAirlines.clear()

        nDawnFlights = 0
        nMorningFlights = 0
        nAfternoonFlights = 0
        nEveningFlights = 0

        strDefaultMinDuration = "0"
        strDefaultMaxDuration = "0"

        // --- array for the Airline Filter -------- //
        for (renderRow: Outbound in renderArrayList) {

            countDayTypes(renderRow) // for time flight filter

            // Flights with a blank market code are left out of the airline map and so out of the
            // default airline selection.
            if (!renderRow.marketCode.isNullOrBlank()) {

                // airline name when known, otherwise the upper-case market code
                val strTemp: String? = if (SystemLib.airlineDetailsHashMap[renderRow.marketCode?.uppercase(Locale.ENGLISH)] != null) {
                    val airlineDetails = SystemLib.airlineDetailsHashMap[renderRow.marketCode?.uppercase(Locale.ENGLISH)]
                    airlineDetails?.en
                } else renderRow.marketCode?.uppercase(Locale.ENGLISH)

                // An airline whose details lack an English name is stored with an empty name.
                hmAirlines[renderRow.marketCode?.uppercase(Locale.ENGLISH)] = strTemp ?: ""
            }
        }

        // isAvailable_2 splits the list into available and unavailable flights; cheapest and
        // promotion membership overlaps that split.
        availableFlights.addAll(renderArrayList.filter { it.isAvailable_2 })
        cheapestFlights.addAll(renderArrayList.filter { it.isCheapest })
        unavailableFlights.addAll(renderArrayList.filter { !it.isAvailable_2 })
        promotionFlights.addAll(renderArrayList.filter { it.hasPromo() })
        renderAllDirectFlights.addAll(renderArrayList.filter { it.getStops() == 0 })
        renderAllNonDirectFlights.addAll(renderArrayList.filter { it.getStops() > 0 })

        // Stop options that exist in these results, offered by the filter screen.
        hasNonStop = renderAllDirectFlights.isNotEmpty()
        hasOneStop = renderAllNonDirectFlights.any { it.getStops() == 1 }
        hasTwoOrMoreStops = renderAllNonDirectFlights.any { it.getStops() > 1 }

        // Starts the airline filter with every airline selected, e.g. keys AA and BB give
        // "AA,BB,".
        strSelectedAirlinesFilter = ""
        for (entry in hmAirlines.entries) {
            strSelectedAirlinesFilter += entry.key + ","
        }

        // showButton is true only when the results hold both direct and non-direct flights.
        // Otherwise the direct list is refilled with every flight, so the adapter's first list
        // carries the whole result.
        val bHasNonStop = renderAllDirectFlights.size > 0
        val bHasNoNStop = renderAllNonDirectFlights.size > 0
        val showButton = bHasNoNStop && bHasNonStop

        if (!showButton) {
            renderAllDirectFlights.clear()
            renderAllDirectFlights.addAll(renderArrayList)
        }

        val arrTemp: ArrayList<Outbound> = arrayListOf()
        arrTemp.addAll(renderAllDirectFlights)
        arrTemp.addAll(renderAllNonDirectFlights)
        // Durations are sorted as strings, with nulls first, and the first and last give the
        // default bounds; a null at either end becomes "0000". The empty case stops here, before
        // those indexes are read.
        if (arrTemp.size > 1)
            arrTemp.sortBy { it.duration }

        // An empty render list shows the no-results message instead of the list.
        if (arrTemp.isEmpty()) {
            setRecyclerViewError(getString(R.string.no_results_found), getString(R.string.no_flights_found))
            return
        }
        strDefaultMinDuration = arrTemp[0].duration ?: "0000"

        strDefaultMaxDuration = arrTemp[arrTemp.size - 1].duration ?: "0000"

        //----DEFAULT MIN MAX PRICES------
        val arrTemp2: ArrayList<Outbound> = arrayListOf()
        arrTemp2.addAll(renderAllDirectFlights)
        arrTemp2.addAll(renderAllNonDirectFlights)
        if (arrTemp2.size > 1)
            // The same approach for price: the lowest and highest computedPrice become the default
            // range for the filter screen.
            arrTemp2.sortBy { it.computedPrice }

        nDefaultMinPrice = arrTemp2[0].computedPrice
        nDefaultMaxPrice = arrTemp2[arrTemp2.size - 1].computedPrice

        // The sort matches the last choice made on the filter screen, so a reload keeps the user's
        // order.
        if (nSortSelected == 0)
            sortFlightsByTimeAndAirline()
        else
            sortFlightsByPriceAndAirline()

        // scrolls the target item to the top of the list
        smoothScroller = object : LinearSmoothScroller(this) {
            override fun getVerticalSnapPreference(): Int {
                return SNAP_TO_START
            }
        }

        listAdapter = DepartureListAdapter(
                this,
                renderAllDirectFlights,
                renderAllNonDirectFlights,
                findViewById(R.id.btnUnavailableNext),
                showButton,
                hasAllAirports,
                renderAllNonDirectFlights.size,
                isChangeRequest,
                strAirlineIataForChangeRequest)

        var intScrollTo = 0

        // A recommended departure from DEP_FLIGHT_NO turns on auto-selection. When a flight with
        // that number exists, the adapter gets the flight, the return number for round trips and
        // whether it is direct; for a flight with stops addNonDirectFlights is called first, and
        // then its position is looked up in renderFlights.
        if (strDepFlightNoRecommend.isNotEmpty()) {
            listAdapter.isAutoSelectAFlight = true

            val recommendedFlight = renderArrayList.firstOrNull{ it.flightNumber == strDepFlightNoRecommend }
            if(recommendedFlight != null){

                listAdapter.recommendedFlight = recommendedFlight

                if(isRoundTrip)
                    listAdapter.strRetFlightNoRecommend = strRetFlightNoRecommend

                listAdapter.isDirectFlightRecommended = recommendedFlight.getStops() == 0

                if(recommendedFlight.getStops() > 0)
                    listAdapter.addNonDirectFlights()

                intScrollTo = listAdapter.renderFlights.indexOfFirst { it.flightNumber == strDepFlightNoRecommend}
            }
        }

        findViewById<FastScrollRecyclerView>(R.id.rvwDepartures).adapter = listAdapter

        // Scrolls only to a found flight below the top: indexOfFirst gives -1 when it is absent,
        // and position 0 is already visible.
        if (intScrollTo > 0) {
            smoothScroller?.targetPosition = intScrollTo
            mLayoutManager?.startSmoothScroll(smoothScroller)
        }

        // Logs the number of results of this search to Analytics.
        logAppEvents(renderArrayList.size)
    }

    /**
     * Builds a VIEW_ITEM_LIST analytics event: dates in API format, the end date only for round
     * trips, route codes, passengers, cabins, currency and the session id as the transaction id.
     * calendarDeparture, both routes, the return date and the default currency must all be
     * non-null here.
     */
    private fun logAppEvents(numOfRenders: Int){

        val catDateTime = calendarDeparture!!.time

        val cat2DateTime = PreferencesUtil.getInstance(this@OutboundFlightsActivity).returnDate.time

        val strCatDateTime = SystemLib.apiDateFormatter.format(catDateTime)

        val strCat2DateTime = SystemLib.apiDateFormatter.format(cat2DateTime)

        val tripType = if (isRoundTrip) "Roundtrip" else "Oneway"

        val params = Bundle()

        params.putString(FirebaseAnalytics.Param.START_DATE, strCatDateTime)

        if(isRoundTrip)
            params.putString(FirebaseAnalytics.Param.END_DATE,strCat2DateTime)

        params.putString(FirebaseAnalytics.Param.ORIGIN, countryFrom!!.code)
        params.putString(FirebaseAnalytics.Param.DESTINATION, countryTo!!.code)

        params.putInt(FirebaseAnalytics.Param.NUMBER_OF_PASSENGERS, PreferencesUtil.getInstance(this@OutboundFlightsActivity).numOfPassengers)
        params.putString(FirebaseAnalytics.Param.TRAVEL_CLASS, PreferencesUtil.getInstance(this@OutboundFlightsActivity).selectedCabins)
        params.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, "Available")
        params.putString(FirebaseAnalytics.Param.SEARCH_TERM,tripType)
        params.putString(FirebaseAnalytics.Param.CURRENCY,PreferencesUtil.getInstance(this@OutboundFlightsActivity).defaultCurrency!!.code)
        params.putString(FirebaseAnalytics.Param.CONTENT, "outbound_result: $numOfRenders")
        params.putString(FirebaseAnalytics.Param.TRANSACTION_ID,PreferencesUtil.getInstance(this@OutboundFlightsActivity).sessionId)

        firebaseAnalytics.logEvent(FirebaseAnalytics.Event.VIEW_ITEM_LIST, params)
    }

    /**
     * Counts one flight into a departure band from the hour digits and minute digits of an HHmm
     * time, so the time needs at least four characters. Hours 0-4 count as dawn, 5-11 morning,
     * 12-17 afternoon and 18-23 evening; e.g. "0745" is morning and "1759" afternoon. An hour
     * above 23 counts nowhere, and an empty time is skipped.
     */
    private fun countDayTypes(render: Outbound) {
        val strDepTime = render.depTime

        if (!strDepTime.isNullOrEmpty()){
            val intDepHr = Integer.valueOf(strDepTime.substring(0, 2))
            val intDepMin = Integer.valueOf(strDepTime.substring(2, 4))

            when{
                (intDepHr in 0..3) -> nDawnFlights++
                (intDepHr == 4 && intDepMin <= 59) -> nDawnFlights++
                (intDepHr in 5..10) -> nMorningFlights++
                (intDepHr == 11 && intDepMin <= 59) -> nMorningFlights++
                (intDepHr in 12..16) -> nAfternoonFlights++
                (intDepHr == 17 && intDepMin <= 59) -> nAfternoonFlights++
                (intDepHr in 18..23) -> nEveningFlights++
            }
        }
    }

    // Filters the outbound flights by airline, duration, departure time and flight
    // category, sorts the result, and then shows either the list or a no-results message.
    private fun loadDirectAndNonDirectFlightsFiltered(nonStopSelected: Boolean, oneStopSelected: Boolean, twoMoreStopsSelected: Boolean, strSelectedAirlines: String) {
        renderAllDirectFlights.clear()
        renderAllNonDirectFlights.clear()
        // dropLastWhile removes the empty piece left by the trailing comma, so "AA,BB," gives AA
        // and BB.
        val airlines =  strSelectedAirlines.split(",".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
        val currentAirlines = HashMap<String, String>()
        strSelectedAirlinesFilter = strSelectedAirlines
        for (text in airlines) {
            // Keys are upper-cased, but each flight's market code is looked up as stored (trimmed
            // for flights with stops), so a match needs the stored code to be upper case already.
            currentAirlines[text.uppercase(Locale.getDefault())] = text
        }
        var renderDawnFlights : Boolean
        var renderMorningFlights : Boolean
        var renderAfternoonFlights : Boolean
        var renderEveningFlights : Boolean
        // Both formats parse to times on the same base day, so comparing the Dates orders times of
        // day; "0459" parses to 04:59 and falls inside the dawn bounds.
        val formatter = SimpleDateFormat("HH:mm")
        val format = SimpleDateFormat("HHmm")

        for (outbound in renderArrayList) {
            val stops = outbound.getStops()
            val price = outbound.computedPrice
            var marketCode = if (stops == 0) outbound.marketCode else outbound.marketCode?.trim { it <= ' ' }
            if (currentAirlines.containsKey(marketCode)) {
                // Duration limits are inclusive integer comparisons, and a missing or non-numeric
                // flight duration counts as 0. Example: min "0100" and max "0530" keep durations
                // from 100 to 530.
                val duration = outbound.duration?.toIntOrNull() ?: 0
                val minDuration = strSelectedMinDuration.toIntOrNull() ?: 0
                if (duration >= minDuration) {
                    val duration1 = outbound.duration?.toIntOrNull() ?: 0
                    val maxDuration = strSelectedMaxDuration.toIntOrNull() ?: 0
                    if (duration1 <= maxDuration) {
                        // Available flights must also lie within the selected price range;
                        // unavailable ones take the else branch below and skip the price check.
                        val minPrice = nSelectedMinPrice
                        // Both branches apply the same departure time and category filters.
                        if (price <= nSelectedMaxPrice && minPrice <= price && outbound.isAvailable_2) {
                            renderDawnFlights = false
                            renderMorningFlights = false
                            renderAfternoonFlights = false
                            renderEveningFlights = false
                            // A departure time that fails to parse leaves every band false, so the
                            // flight is dropped.
                            try {
                                val depTime = outbound.depTime ?: "0000"
                                val target = format.parse(depTime)
                                if (isDawn) {
                                    val early = formatter.parse(DawnEarliest)
                                    val late = formatter.parse(DawnLatest)
                                    if (early <= target && target <= late) {
                                        renderDawnFlights = true
                                    }
                                }
                                if (isMorning) {
                                    val early = formatter.parse(MorningEarliest)
                                    val late = formatter.parse(MorningLatest)
                                    if (early <= target && target <= late) {
                                        renderMorningFlights = true
                                    }
                                }
                                if (isAfternoon) {
                                    val early = formatter.parse(AfternoonEarliest)
                                    val late = formatter.parse(AfternoonLatest)
                                    if (early <= target && target <= late) {
                                        renderAfternoonFlights = true
                                    }
                                }
                                if (isEvening) {
                                    val early = formatter.parse(EveningEarliest)
                                    val late = formatter.parse(EveningLatest)
                                    if (early <= target && target <= late) {
                                        renderEveningFlights = true
                                    }
                                }
                            } catch (e: Exception) {
                                e.printStackTrace()
                                Logging.e(TAG, "loadDirectAndNonDirectFlightsFiltered: ", e)
                            }
                            if (renderDawnFlights || renderMorningFlights || renderAfternoonFlights || renderEveningFlights) {
                                // The flight is kept only if some enabled category contains its
                                // flightID; with no category enabled flightsToShow stays null.
                                var flightsToShow: Outbound? = null

                                if (isCheapest && cheapestFlights.any { it.flightID == outbound.flightID }) {
                                    flightsToShow = outbound
                                }
                                if (isAvailable && availableFlights.any { it.flightID == outbound.flightID }) {
                                    flightsToShow = outbound
                                }
                                if (isWaiting && unavailableFlights.any { it.flightID == outbound.flightID }) {
                                    flightsToShow = outbound
                                }

                                if (isPromo && promotionFlights.any {it.flightID == outbound.flightID}) {
                                    flightsToShow = outbound
                                }
                                // Direct flights need the non-stop option; flights with one stop,
                                // or with two or more, each need their own option.
                                if (stops == 0) {
                                    if (nonStopSelected && flightsToShow != null) {
                                        renderAllDirectFlights.add(flightsToShow)
                                    }
                                } else if (flightsToShow != null) {
                                    if (stops == 1 && oneStopSelected) {
                                        renderAllNonDirectFlights.add(flightsToShow)
                                    } else if (stops > 1 && twoMoreStopsSelected) {
                                        renderAllNonDirectFlights.add(flightsToShow)
                                    }
                                }
                            }
                        } else if (!outbound.isAvailable_2) {
                            renderDawnFlights = false
                            renderMorningFlights = false
                            renderAfternoonFlights = false
                            renderEveningFlights = false
                            try {
                                val depTime = outbound.depTime ?: "0000"
                                val target = format.parse(depTime)
                                if (isDawn) {
                                    val early = formatter.parse(DawnEarliest)
                                    val late = formatter.parse(DawnLatest)
                                    if (early <= target && target <= late) {
                                        renderDawnFlights = true
                                    }
                                }
                                if (isMorning) {
                                    val early = formatter.parse(MorningEarliest)
                                    val late = formatter.parse(MorningLatest)
                                    if (early <= target && target <= late) {
                                        renderMorningFlights = true
                                    }
                                }
                                if (isAfternoon) {
                                    val early = formatter.parse(AfternoonEarliest)
                                    val late = formatter.parse(AfternoonLatest)
                                    if (early <= target && target <= late) {
                                        renderAfternoonFlights = true
                                    }
                                }
                                if (isEvening) {
                                    val early = formatter.parse(EveningEarliest)
                                    val late = formatter.parse(EveningLatest)
                                    if (early <= target && target <= late) {
                                        renderEveningFlights = true
                                    }
                                }
                            } catch (e: Exception) {
                                e.printStackTrace()
                                Logging.e(TAG, "loadDirectAndNonDirectFlightsFiltered: ", e)
                            }
                            if (renderDawnFlights || renderMorningFlights || renderAfternoonFlights || renderEveningFlights) {
                                var flightsToShow: Outbound? = null

                                if (isCheapest && cheapestFlights.any { it.flightID == outbound.flightID }) {
                                    flightsToShow = outbound
                                }
                                if (isAvailable && availableFlights.any { it.flightID == outbound.flightID }) {
                                    flightsToShow = outbound
                                }
                                if (isWaiting && unavailableFlights.any { it.flightID == outbound.flightID }) {
                                    flightsToShow = outbound
                                }

                                if (isPromo && promotionFlights.any {it.flightID == outbound.flightID}) {
                                    flightsToShow = outbound
                                }
                                if (stops == 0) {
                                    if (nonStopSelected && flightsToShow != null) {
                                        renderAllDirectFlights.add(flightsToShow)
                                    }
                                } else if (flightsToShow != null) {
                                    if (stops == 1 && oneStopSelected) {
                                        renderAllNonDirectFlights.add(flightsToShow)
                                    } else if (stops > 1 && twoMoreStopsSelected) {
                                        renderAllNonDirectFlights.add(flightsToShow)
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Sorting runs before the empty check, so the adapter below receives ordered lists.
        if (nSortSelected == 0) {
            sortFlightsByTimeAndAirline()
        } else {
            sortFlightsByPriceAndAirline()
        }

        // When nothing matches, the no-results message is shown and isFiltered keeps its earlier
        // value.
        if (renderAllDirectFlights.size <= 0 && renderAllNonDirectFlights.size <= 0) {
            setRecyclerViewError(getString(R.string.no_results_found), getString(R.string.no_results_filter))
            return
        }
        // The filtered adapter also receives the three stop selections, and its show flag is true
        // whenever any non-direct flight remains.
        listAdapter = DepartureListAdapter(
            this, renderAllDirectFlights, renderAllNonDirectFlights,
            findViewById<View>(R.id.btnUnavailableNext) as Button,
            renderAllNonDirectFlights.size > 0,
            hasAllAirports,
            renderAllNonDirectFlights.size,
            nonStopSelected,
            oneStopSelected,
            twoMoreStopsSelected,
            isChangeRequest,
            strAirlineIataForChangeRequest
        )

        // The new adapter starts without policy data, so the company name from the last policy
        // response is copied onto it.
        listAdapter.companyNamePolicy = strCompanyName
        findViewById<RecyclerView>(R.id.rvwDepartures).adapter = listAdapter

        listAdapter.notifyDataSetChanged()

        isFiltered = true
    }

    /**
     * Price ordering is followed by one pass over adjacent pairs that share a departure time: a
     * pair with numeric airline priorities is swapped when the first value is higher, so the lower
     * value comes first. A swapped flight is compared again at the next index; e.g. priorities 2,
     * 1, 5 at one time become 1, 2, 5.
     */
    private fun sortFlightsByPriceAndAirline() {
        // Sort direct flights by price using custom comparator
        Collections.sort(renderAllDirectFlights, FlightPriceComparator2())

        // Sort non-direct flights by price using custom comparator
        Collections.sort(renderAllNonDirectFlights, FlightPriceComparator2())

        // Sort direct flights by airline priority for those with the same departure time
        var nIndex = 0
        var nTargetIndex = 0
        val nSize = renderAllDirectFlights.size
        for (i in 0 until nSize) {
            nIndex = i
            nTargetIndex = nIndex + 1
            val outbound_1 = renderAllDirectFlights[nIndex]
            // In the direct list, flights marked isShowHide are neither moved nor used as a
            // partner.
            if (!outbound_1.isShowHide && nTargetIndex != renderAllDirectFlights.size) {
                val outbound_2 = renderAllDirectFlights[nTargetIndex]
                if (!outbound_2.isShowHide) {
                    val dep_time_1 = outbound_1.depTime
                    val dep_time_2 = outbound_2.depTime
                    if (dep_time_1.equals(dep_time_2, ignoreCase = false)) {
                        val strPriority_1 = outbound_1.airlinePriority
                        val strPriority_2 = outbound_2.airlinePriority
                        val priority_1 = strPriority_1?.toDoubleOrNull()
                        val priority_2 = strPriority_2?.toDoubleOrNull()

                        // Compare airline priorities if available
                        if (priority_1 != null && priority_2 != null) {
                            if (priority_1 < priority_2) {
                                // Keep the current order if flight_1 has the lower priority value
                                renderAllDirectFlights[nIndex] = outbound_1
                                if (nTargetIndex != renderAllDirectFlights.size) {
                                    renderAllDirectFlights[nTargetIndex] = outbound_2
                                }
                            }
                            if (priority_1 > priority_2) {
                                // Swap flights if flight_1 has the higher priority value
                                renderAllDirectFlights[nIndex] = outbound_2
                                if (nTargetIndex != renderAllDirectFlights.size) {
                                    renderAllDirectFlights[nTargetIndex] = outbound_1
                                }
                            }
                        }
                    }
                }
            }
        } // End for loop

        // Sort non-direct flights by airline priority for those with the same departure time
        var nIndex2 = 0
        var nTargetIndex2 = 0
        val nTempSize = renderAllNonDirectFlights.size
        // The non-direct list repeats the same pass without the isShowHide check.
        for (i in 0 until nTempSize) {
            nIndex2 = i
            nTargetIndex2 = nIndex2 + 1
            val outbound_1 = renderAllNonDirectFlights[nIndex2]
            if (nTargetIndex2 != renderAllNonDirectFlights.size) {
                val outbound_2 = renderAllNonDirectFlights[nTargetIndex2]
                val dep_time_1 = outbound_1.depTime
                val dep_time_2 = outbound_2.depTime
                if (dep_time_1.equals(dep_time_2, ignoreCase = false)) {
                    val strPriority_1 = outbound_1.airlinePriority
                    val strPriority_2 = outbound_2.airlinePriority
                    val priority_1 = strPriority_1?.toDoubleOrNull()
                    val priority_2 = strPriority_2?.toDoubleOrNull()

                    // Compare airline priorities if available
                    if (priority_1 != null && priority_2 != null) {
                        if (priority_1 < priority_2) {
                            // Keep the current order if flight_1 has the lower priority value
                            renderAllNonDirectFlights[nIndex2] = outbound_1
                            if (nTargetIndex2 != renderAllNonDirectFlights.size) {
                                renderAllNonDirectFlights[nTargetIndex2] = outbound_2
                            }
                        }
                        if (priority_1 > priority_2) {
                            // Swap flights if flight_1 has the higher priority value
                            renderAllNonDirectFlights[nIndex2] = outbound_2
                            if (nTargetIndex2 != renderAllNonDirectFlights.size) {
                                renderAllNonDirectFlights[nTargetIndex2] = outbound_1
                            }
                        }
                    }
                }
            }
        } // End for loop
    }

    /**
     * Time ordering: each list is sorted by departure time, grouped by equal time in first-seen
     * order, each group sorted by FlightDurationComparatorOutbound, and the lists are rebuilt from
     * the groups. The same adjacent priority pass as in sortFlightsByPriceAndAirline then runs
     * over the rebuilt lists.
     */
    private fun sortFlightsByTimeAndAirline() {
        val arrDirectFlightsFirstLoop: ArrayList<Outbound> = ArrayList()
        val arrNonDirectFlightsFirstLoop: ArrayList<Outbound> = ArrayList()
        val mapDirectFlights: MutableMap<String?, ArrayList<Outbound>> = LinkedHashMap()
        val mapNonDirectFlights: MutableMap<String?, ArrayList<Outbound>> = LinkedHashMap()

        // Sort direct flights by departure time
        renderAllDirectFlights.sortBy { it.depTime }

        // Group direct flights by departure time
        for (flight in renderAllDirectFlights) {
            // Only grouped flights reach the rebuilt list, so direct flights marked isShowHide or
            // with a blank departure time drop out of renderAllDirectFlights here. HHmm strings of
            // equal width sort in clock order, so the groups come out earliest first.
            if (flight.isShowHide) {
                continue
            }
            if (flight.depTime.isNullOrBlank().not()) {
                if (mapDirectFlights.containsKey(flight.depTime)) {
                    val array = mapDirectFlights[flight.depTime]
                    array?.add(flight)
                } else {
                    val featureArrayList = ArrayList<Outbound>()
                    featureArrayList.add(flight)
                    mapDirectFlights[flight.depTime] = featureArrayList
                }
            }
        }

        // Sort each group of direct flights by duration using custom comparator
        for ((_, value) in mapDirectFlights) {
            val group = value
            // The LinkedHashMap keeps groups in the sorted time order; within a group, order comes
            // from the duration comparator.
            Collections.sort(group, FlightDurationComparatorOutbound())
            arrDirectFlightsFirstLoop.addAll(group)
        }

        // Sort non-direct flights by departure time using custom comparator
        Collections.sort(renderAllNonDirectFlights, FlightDepTimeComparatorOutbound())

        // Group non-direct flights by departure time
        for (flight in renderAllNonDirectFlights) {
            // Non-direct flights with a blank departure time likewise drop out of the rebuilt
            // list.
            if (!flight.depTime.isNullOrBlank()) {
                if (mapNonDirectFlights.containsKey(flight.depTime)) {
                    val array = mapNonDirectFlights[flight.depTime]
                    array?.add(flight)
                } else {
                    val featureArrayList = ArrayList<Outbound>()
                    featureArrayList.add(flight)
                    mapNonDirectFlights[flight.depTime] = featureArrayList
                }
            }
        }

        // Sort each group of non-direct flights by duration using custom comparator
        for ((_, value) in mapNonDirectFlights) {
            val group = value
            Collections.sort(group, FlightDurationComparatorOutbound())
            arrNonDirectFlightsFirstLoop.addAll(group)
        }

        // Update renderAllDirectFlights and renderAllNonDirectFlights with new sorted lists
        renderAllDirectFlights.clear()
        renderAllDirectFlights.addAll(arrDirectFlightsFirstLoop)
        renderAllNonDirectFlights.clear()
        renderAllNonDirectFlights.addAll(arrNonDirectFlightsFirstLoop)

        // Sort direct flights by airline priority for those with the same departure time
        var nIndex = 0
        var nTargetIndex = 0
        val nSize = renderAllDirectFlights.size
        for (i in 0 until nSize) {
            nIndex = i
            nTargetIndex = nIndex + 1
            val portalFlight_1 = renderAllDirectFlights[nIndex]
            if (!portalFlight_1.isShowHide && nTargetIndex != renderAllDirectFlights.size) {
                val portalFlight_2 = renderAllDirectFlights[nTargetIndex]
                if (!portalFlight_2.isShowHide) {
                    val dep_time_1 = portalFlight_1.depTime
                    val dep_time_2 = portalFlight_2.depTime
                    if (dep_time_1.equals(dep_time_2, ignoreCase = false)) {
                        val strPriority_1 = portalFlight_1.airlinePriority
                        val strPriority_2 = portalFlight_2.airlinePriority
                        val priority_1 = strPriority_1?.toDoubleOrNull()
                        val priority_2 = strPriority_2?.toDoubleOrNull()

                        // Compare airline priorities if available
                        if (priority_1 != null && priority_2 != null) {
                            if (priority_1 < priority_2) {
                                // Keep the current order if flight_1 has the lower priority value
                                renderAllDirectFlights[nIndex] = portalFlight_1
                                if (nTargetIndex != renderAllDirectFlights.size) {
                                    renderAllDirectFlights[nTargetIndex] = portalFlight_2
                                }
                            } else if (priority_1 > priority_2) {
                                // Swap flights if flight_1 has the higher priority value
                                renderAllDirectFlights[nIndex] = portalFlight_2
                                if (nTargetIndex != renderAllDirectFlights.size) {
                                    renderAllDirectFlights[nTargetIndex] = portalFlight_1
                                }
                            }
                        }
                    }
                }
            }
        } // End for loop

        // Sort non-direct flights by airline priority for those with the same departure time
        var nIndex2 = 0
        var nTargetIndex2 = 0
        val nTempSize = renderAllNonDirectFlights.size
        for (i in 0 until nTempSize) {
            nIndex2 = i
            nTargetIndex2 = nIndex2 + 1
            val portalFlight_1 = renderAllNonDirectFlights[nIndex2]
            if (nTargetIndex2 != renderAllNonDirectFlights.size) {
                val portalFlight_2 = renderAllNonDirectFlights[nTargetIndex2]
                val dep_time_1 = portalFlight_1.depTime
                val dep_time_2 = portalFlight_2.depTime
                if (dep_time_1.equals(dep_time_2, ignoreCase = false)) {
                    val strPriority_1 = portalFlight_1.airlinePriority
                    val strPriority_2 = portalFlight_2.airlinePriority
                    val priority_1 = strPriority_1?.toDoubleOrNull()
                    val priority_2 = strPriority_2?.toDoubleOrNull()

                    // Compare airline priorities if available
                    if (priority_1 != null && priority_2 != null) {
                        if (priority_1 < priority_2) {
                            // Keep the current order if flight_1 has the lower priority value
                            renderAllNonDirectFlights[nIndex2] = portalFlight_1
                            if (nTargetIndex2 != renderAllNonDirectFlights.size) {
                                renderAllNonDirectFlights[nTargetIndex2] = portalFlight_2
                            }
                        } else if (priority_1 > priority_2) {
                            // Swap flights if flight_1 has the higher priority value
                            renderAllNonDirectFlights[nIndex2] = portalFlight_2
                            if (nTargetIndex2 != renderAllNonDirectFlights.size) {
                                renderAllNonDirectFlights[nTargetIndex2] = portalFlight_1
                            }
                        }
                    }
                }
            }
        } // End for loop
    }

    override fun onBackPressed() {
        // finish() here is the overridden one, so leaving by back runs the language-dependent exit
        // slide and clears the booking flag.
        super.onBackPressed()
        finish()
    }

    /**
     * Every item is reported as handled by returning true, including unknown ids.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_akeedcare -> {

                // Send user to AkeedCare screen
                val intent2 = Intent(this, AkeedCareActivity::class.java)
                startActivity(intent2)
                // END OF Send user to AkeedCare screen
            }

            android.R.id.home -> {
                onBackPressed()
            }

            R.id.action_filter_flights -> {
                performFilter()
            }
        }
        return true
    }

    /**
     * Opens the filter screen for a result and describes the current results: stop options, sort,
     * airline selection, category counts, band counts and default bounds, plus the current
     * selections while filtered. The category lists themselves go through encrypted preferences as
     * JSON, and both routes go as JSON extras.
     */
    private fun performFilter() {
        val intent = Intent(this, FilterFlightsActivity::class.java)
        intent.putExtra("IS_OUTBOUND", true)
        intent.putExtra("NON_STOPS", hasNonStop)
        intent.putExtra("ONE_STOP", hasOneStop)
        intent.putExtra("TWO_MORE_STOPS", hasTwoOrMoreStops)
        intent.putExtra("SORT_SELECTED", nSortSelected)
        intent.putExtra("SELECTED_AIRLINES", strSelectedAirlinesFilter)

        try {
            // Before any list has been shown listAdapter is uninitialised; those two extras are
            // then simply not sent.
            intent.putExtra("IS_SHOWHIDE_CLICKED", listAdapter.isShowHideWithStops)
            intent.putExtra("HAS_SHOW_HIDE", listAdapter.hasShowHideMore)
        } catch (e: UninitializedPropertyAccessException) {
            // The list adapter has not been set up yet
        }

        intent.putExtra("CHEAPEST_COUNT", cheapestFlights.size)
        intent.putExtra("AVAILABLE_COUNT", availableFlights.size)
        intent.putExtra("WAITING_COUNT", unavailableFlights.size)
        intent.putExtra("PROMO_COUNT", promotionFlights.size)
        intent.putExtra("DAWN_FLIGHTS", nDawnFlights)
        intent.putExtra("MORNING_FLIGHTS", nMorningFlights)
        intent.putExtra("AFTERNOON_FLIGHTS", nAfternoonFlights)
        intent.putExtra("EVENING_FLIGHTS", nEveningFlights)

        // Pass the current filter state if a filter is applied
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

        // Store the flight groups for the Filter Activity
        val sharedPref = PreferencesUtil.getInstance(this).encryptedSharedPreferences
        val editor = sharedPref.edit()
        // putString returns the editor, so each line writes one key and applies it.
        editor.putString(getString(R.string.PREF_CHEAPEST_ARRAY), gson.toJson(cheapestFlights)).apply()
        editor.putString(getString(R.string.PREF_AVAILABLE_ARRAY), gson.toJson(availableFlights)).apply()
        editor.putString(getString(R.string.PREF_WAITING_ARRAY), gson.toJson(unavailableFlights)).apply()
        editor.putString(getString(R.string.PREF_PROMOS_ARRAY), gson.toJson(promotionFlights)).apply()

        intent.putExtra("DEFAULT_MIN_DURATION", strDefaultMinDuration)
        intent.putExtra("DEFAULT_MAX_DURATION", strDefaultMaxDuration)

        // Default price range between Min and Max
        intent.putExtra("DEFAULT_MIN_PRICE", nDefaultMinPrice)
        intent.putExtra("DEFAULT_MAX_PRICE", nDefaultMaxPrice)

        // Country FROM
        val routeFrom =  CountryRoute().also {
            it.state = this.countryFrom?.state
            it.is_arabic = this.countryFrom?.is_arabic
            it.lat = this.countryFrom?.lat
            it.lon = this.countryFrom?.lon
            it.code = this.countryFrom?.code
            it.name = this.countryFrom?.name
            it.name_ar = this.countryFrom?.name_ar
            it.country = this.countryFrom?.country
            it.country_ar = this.countryFrom?.country_ar
            it.address = this.countryFrom?.address
            it.address_ar = this.countryFrom?.address_ar
            it.sectionLetter = this.countryFrom?.sectionLetter
            it.sectionIndex = this.countryFrom?.sectionIndex
        }

        // Country To
        val routeTo = CountryRoute().also {
            it.state = this.countryTo!!.state
            it.is_arabic = this.countryTo!!.is_arabic
            it.lat = this.countryTo!!.lat
            it.lon = this.countryTo!!.lon
            it.code = this.countryTo!!.code
            it.name = this.countryTo!!.name
            it.name_ar = this.countryTo!!.name_ar
            it.country = this.countryTo!!.country
            it.country_ar = this.countryTo!!.country_ar
            it.address = this.countryTo!!.address
            it.address_ar = this.countryTo!!.address_ar
            it.sectionLetter = this.countryTo!!.sectionLetter
            it.sectionIndex = this.countryTo!!.sectionIndex
        }
        intent.putExtra("STATE_TO_COUNTRY", gson.toJson(routeTo))
        intent.putExtra("STATE_FROM_COUNTRY", gson.toJson(routeFrom))
        startActivityForResult(intent, REQUEST_FILTER)
    }

    /**
     * Shows the error panel with a title and a detail line; getAllFlightsFromSelectedDate hides it
     * again when a new search starts.
     */
    fun setRecyclerViewError(largeMsg: String, subMsg: String) {
        findViewById<TextView>(R.id.tvwLargeMessage).text = largeMsg
        findViewById<TextView>(R.id.tvwMessage).text = subMsg
        findViewById<RelativeLayout>(R.id.relErrorViewDeparture).visibility = RelativeLayout.VISIBLE
    }

    /**
     * Fetches travel-purpose policies for the session. The loading bar opens unless the adapter
     * already reports loading, and the user is reread from preferences, so loggedUser must be set
     * for its token. On success with outbound policies the list is redrawn, the company name
     * stored, and the adapter's inbound policy list replaced. The bar closes on every outcome.
     */
    private fun getPurposeOfTravelPolicies(strSession: String) {

        if(!listAdapter.isLoadingPolicies){
            showLoadingPolicies()
        }

        if (PreferencesUtil.getInstance(this@OutboundFlightsActivity).isUserLogged) {
            loggedUser = PreferencesUtil.getInstance(this@OutboundFlightsActivity).loggedUser
        }

        val call = FlyAkeedApp.getInstance()!!.api.getPurposeOfTravelPolicies(loggedUser!!.token, strSession, "flights")
        call.enqueue(object : Callback<PurposeFlightResponse> {

            override fun onResponse(call: Call<PurposeFlightResponse>, response: Response<PurposeFlightResponse>) {

                if (response.isSuccessful) {
                    val result = response.body()
                    if (!result?.data?.outbound.isNullOrEmpty()) {

                        loadPoliciesInEveryFlight(result?.data?.outbound)
                        strCompanyName = result?.data?.companyName
                        // A blank company name is stored on the adapter as an empty string.
                        listAdapter.companyNamePolicy = if(!strCompanyName.isNullOrBlank())strCompanyName else ""
                        listAdapter.inboundFlightsPolicyList.clear()
                        if (!result?.data?.inbound.isNullOrEmpty())
                            listAdapter.inboundFlightsPolicyList.addAll(result?.data?.inbound!!)

                    }
                }
                hideLoadingPolicies()
            }

            override fun onFailure(call: Call<PurposeFlightResponse>, t: Throwable) {
                Logging.e(TAG, t.message, t)
                hideLoadingPolicies()
            }
        })

    }

    /**
     * An empty or null list changes nothing. Otherwise the policies are keyed by flightId, a later
     * entry with the same id replacing an earlier one, and the list is redrawn.
     */
    private fun loadPoliciesInEveryFlight(outbounds: ArrayList<PurposeFlightResponse.Outbound>?) {
        if(outbounds.isNullOrEmpty())
            return

        val mapPolicies = outbounds.associateByTo(LinkedHashMap(), {it.flightId}, {it})

        listAdapter.notifyDataSetChanged()

    }

    /**
     * isLoadingPolicies is set before the bar opens, so a second event during the same request
     * does not open it again; the height runs from 0 to the measured nLoadingUIHeight over 300 ms.
     */
    private fun showLoadingPolicies(){

        listAdapter.isLoadingPolicies = true

        val anim = ValueAnimator.ofInt(0, nLoadingUIHeight)
        anim.addUpdateListener { valueAnimator ->
            val `val` = valueAnimator.animatedValue as Int
            val layoutParams = findViewById<RelativeLayout>(R.id.relLoadingPolicies).layoutParams

            val layoutParams1=(layoutParams as RelativeLayout.LayoutParams)
            layoutParams1.height = `val`
            findViewById<RelativeLayout>(R.id.relLoadingPolicies).layoutParams = layoutParams1
            findViewById<RelativeLayout>(R.id.relLoadingPolicies).requestLayout()
        }
        anim.duration = 300
        anim.start()
    }

    /**
     * The reverse of showLoadingPolicies: the adapter's loading flag is cleared first, then the
     * bar shrinks to 0 over 300 ms.
     */
    private fun hideLoadingPolicies() {
        listAdapter.isLoadingPolicies = false

        val anim = ValueAnimator.ofInt(nLoadingUIHeight, 0)
        anim.addUpdateListener { valueAnimator ->
            val `val` = valueAnimator.animatedValue as Int
            val layoutParams = findViewById<RelativeLayout>(R.id.relLoadingPolicies).layoutParams
            val layoutParams1 = layoutParams as RelativeLayout.LayoutParams
            layoutParams1.height = `val`
            findViewById<RelativeLayout>(R.id.relLoadingPolicies).layoutParams = layoutParams1

            findViewById<RelativeLayout>(R.id.relLoadingPolicies).requestLayout()
        }
        anim.duration = 300
        anim.start()
    }

    private var filterBadge: Badge? = null

    private fun setFilterBadge(nCount: Int) {
        // One QBadgeView is bound to the filter button on the first call and reused afterwards.
        if (filterBadge == null) {
            filterBadge = QBadgeView(this).bindTarget(findViewById<ImageButton>(R.id.btnFilterOutbound))
                    .setBadgeGravity(Gravity.TOP or Gravity.END)
                    .setBadgeTextSize(10f, true)
        }
        filterBadge?.setBadgeNumber(nCount)
    }

    private var akeedCareBadge: Badge? = null

    /**
     * The badge is created and bound to the support button on first use; later calls reuse it and
     * reapply the number, gravity and text size.
     */
    private fun setAkeedCareBadge(nCount: Int) {
        (akeedCareBadge ?: QBadgeView(this).bindTarget(findViewById<Button>(R.id.btnChatSupport)).also { akeedCareBadge = it })
                .setBadgeNumber(nCount)
                .setBadgeGravity(Gravity.TOP or Gravity.END)
                .setBadgeTextSize(10f, true)
    }

    /**
     * Handles only RESULT_OK results: a filter result reloads the list, a completed arrival change
     * closes this screen with RESULT_OK, and fare family results choose the next screen.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (resultCode == RESULT_OK && requestCode == REQUEST_FILTER) {

            // A filter result must carry data, since data!! throws otherwise. The sort falls back
            // to 1, the price sort, when extras are missing.
            val extras = data!!.extras
            nSortSelected = 1
            var nSortCount = 0
            val isSortCount = arrayOf<Boolean>(false, false, false, false, false, false, false)

            var isNonStopSelected = false
            var isOneStopSelected = false
            var isTwoMoreStopsSelected = false
            var isResetDefault = false
            var strSelectedAirlines = ""

            if (extras != null) {
                isSortChanged = extras.getBoolean("IS_SORT_SELECTED", false)

                isStopsChanged = extras.getBoolean("IS_STOP_SELECTED", false)
                isAirlinesChanged = extras.getBoolean("IS_AIRLINE_SELECTED", false)
                isDayChanged = extras.getBoolean("IS_DAY_SELECTED", false)
                isDurationEdited = extras.getBoolean("IS_DURATION_SELECTED", false)
                isPriceRangeEdited = extras.getBoolean("IS_PRICE_RANGE_EDITED", false)
                isStatusChanged = extras.getBoolean("IS_STATUS_SELECTED", false)

                // One slot per filter group; e.g. changed sort and airlines give a badge of 2.
                isSortCount[0] = isSortChanged
                isSortCount[1] = isStopsChanged
                isSortCount[2] = isAirlinesChanged
                isSortCount[3] = isDayChanged
                isSortCount[4] = isDurationEdited
                isSortCount[5] = isPriceRangeEdited
                isSortCount[6] = isStatusChanged

                // The filter badge shows how many filter groups are active
                nSortCount = isSortCount.count { it }

                // SORT_SELECTED defaults to 0, the time sort.
                nSortSelected = extras.getInt("SORT_SELECTED")

                isNonStopSelected = extras.getBoolean("IS_NONSTOP")
                isOneStopSelected = extras.getBoolean("IS_ONESTOP")
                isTwoMoreStopsSelected = extras.getBoolean("IS_TWOMORESTOPS")

                isDawn = extras.getBoolean("IS_DAWN", false)
                isMorning = extras.getBoolean("IS_MORNING", false)
                isAfternoon = extras.getBoolean("IS_AFTERNOON", false)
                isEvening = extras.getBoolean("IS_EVENING", false)

                // Missing durations default to "0", which the filtered pass treats as 0.
                strSelectedMinDuration = extras.getString("SET_MIN_DURATION", "0")
                strSelectedMaxDuration = extras.getString("SET_MAX_DURATION", "0")

                nSelectedMinPrice = extras.getDouble("SET_MIN_PRICE", 0.0)
                nSelectedMaxPrice = extras.getDouble("SET_MAX_PRICE", 0.0)

                isCheapest = extras.getBoolean("IS_CHEAPEST", false)
                isAvailable = extras.getBoolean("IS_AVAILABLE", false)
                isWaiting = extras.getBoolean("IS_WAITING", false)
                isPromo = extras.getBoolean("IS_PROMO", false)
                strSelectedAirlines = extras.getString("AIRLINES", "")
                isResetDefault = extras.getBoolean("IS_RESET_DEFAULT", false)
            }

            // A reset reloads the unfiltered results, which also reselects every airline; the
            // badge still shows the count the filter screen reported.
            if (isResetDefault) {
                isFiltered = false
                loadDirectAndNonDirectFlights()

            } else {
                loadDirectAndNonDirectFlightsFiltered(isNonStopSelected, isOneStopSelected, isTwoMoreStopsSelected, strSelectedAirlines)
            }

            setFilterBadge(nSortCount)

        } else if (resultCode == RESULT_OK && requestCode == REQUEST_CHANGE_ARRIVAL) {
            // Passes the completed change back to this screen's caller and closes.
            setResult(RESULT_OK)
            finish()
        } else if (resultCode == RESULT_OK && requestCode == REQUEST_DEPARTURE_FAIR_FAMILY) {

            // Inbound policies are forwarded only once they have finished loading.
            var intent = Intent(this, InboundFlightsActivity::class.java)

            if (data != null && !data.getBooleanExtra("IS_LOADING_POLICIES", false)) {
                intent.putExtra("INBOUND_POLICY_ARRAY", data.getStringExtra("INBOUND_POLICY_ARRAY"))
            }

            // A departure change ends here: one-way returns RESULT_OK, and a round trip opens the
            // inbound screen for a result.
            if (isChangeDep) {
                if (!isRoundTrip) {
                    setResult(RESULT_OK)
                    finish()
                } else {
                    intent.putExtra("IS_CHANGE_ARR", isChangeDep)
                    startActivityForResult(intent, REQUEST_CHANGE_ARRIVAL)
                }
                return
            }
            // One-way continues to login, or to passenger selection when logged in; a change
            // request goes to the booking summary instead, as the later setClass wins.
            if (!isRoundTrip) {
                intent = Intent(this, LoginOtpActivity::class.java)
                if (PreferencesUtil.getInstance(this).isUserLogged) {
                    intent.setClass(this, PassengerSelectionActivity::class.java)
                }
                if (PreferencesUtil.getInstance(this).isChangeRequest) {
                    intent.setClass(this, BookingSummaryActivity::class.java)
                }
            }

            // These extras go onto this activity's own intent, not the intent started below; the
            // started intent carries only the inbound policies set earlier, and only for a round
            // trip.
            this.intent.putExtra("IS_LOADING_POLICIES", data?.getBooleanExtra("IS_LOADING_POLICIES", false))
            this.intent.putExtra("STATE_IS_CHANGE_DEP", isChangeDep)
            this.intent.putExtra("IS_CHANGE_REQUEST", data?.getBooleanExtra("IS_CHANGE_REQUEST", false))
            this.intent.putExtra("CHANGE_REQ_AIRLINE", data?.getStringExtra("CHANGE_REQ_AIRLINE"))
            this.intent.putExtra("IS_AUTO_SELECT_FLIGHT", data?.getBooleanExtra("IS_AUTO_SELECT_FLIGHT", false))
            this.intent.putExtra("IS_ROUND_TRIP", data?.getBooleanExtra("IS_ROUND_TRIP", false))
            if (data != null && !data.getBooleanExtra("IS_LOADING_POLICIES", false)) {
                this.intent.putExtra("INBOUND_POLICY_ARRAY", data.getStringExtra("INBOUND_POLICY_ARRAY"))
            }
            if (data != null && data.getBooleanExtra("IS_AUTO_SELECT_FLIGHT", false)) {
                this.intent.putExtra("RET_FLIGHT_NO", data.getStringExtra("RET_FLIGHT_NO"))
                this.intent.putExtra("DEP_FLIGHT_NO", data.getStringExtra("DEP_FLIGHT_NO"))
            }
            startActivity(intent)
        } else if (resultCode == RESULT_OK && requestCode == REQUEST_RETURN_FAIR_FAMILY) {
            // Same routing as a one-way departure: login by default, passenger selection when
            // logged in, the booking summary for a change request.
            val intentAE = Intent(this@OutboundFlightsActivity, LoginOtpActivity::class.java)
            if (PreferencesUtil.getInstance(this@OutboundFlightsActivity).isUserLogged) {
                intentAE.setClass(this@OutboundFlightsActivity, PassengerSelectionActivity::class.java)
            }
            if (PreferencesUtil.getInstance(this@OutboundFlightsActivity).isChangeRequest) {
                intentAE.setClass(this@OutboundFlightsActivity, BookingSummaryActivity::class.java)
            }
            startActivity(intentAE)
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    /**
     * EventBus delivers on the main thread, so views can be touched here; the button bounces and
     * the badge shows the new count.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAkeedCareBadgeEvent(event: AkeedCareEvent) {
        YoYo.with(Techniques.RubberBand)
                .duration(500)
                .playOn(findViewById<Button>(R.id.btnChatSupport))
        setAkeedCareBadge(event.badgeCount)
    }

    /**
     * Only losing the connection is shown; regaining it is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: NetworkStateChanged) {
        if (!event.isInternetConnected) {
            SystemLib.showSnackBarError(findViewById<RelativeLayout>(R.id.activity_departure_flights), getString(R.string.no_internet_connection), Snackbar.LENGTH_LONG)
        }
    }

    // Builds the flexible-dates flight search request, sends it, and handles the response by
    // updating the cheapest prices, the available routes and the error view.
    private fun getAllFlightsFromSelectedDate(flexibleDateSelected: Date, nIndex: Int) {

        // Shows loading with the slide direction of the tapped page and hides any earlier error.
        showLoadingFlights(true, nIndex)

        findViewById<RelativeLayout>(R.id.relErrorViewDeparture).visibility = View.GONE

        // The label shows the chosen date even before any response arrives.
        if (FlyAkeedApp.instance != null && !FlyAkeedApp.instance!!.isEnglish) {
            tvwFlexibleDateLabel.text = SystemLib.dateFormatter5Ar(flexibleDateSelected)
        } else {
            tvwFlexibleDateLabel.text = SystemLib.dateFormatter5_en.format(flexibleDateSelected)

        }

        // Search parameters; a missing route, session or currency becomes an empty string.
        val flightSearchHashMap = HashMap<String, String?>()
        flightSearchHashMap["from"] = countryFrom?.code ?: ""
        flightSearchHashMap["to"] = countryTo?.code ?: ""
        flightSearchHashMap["trip_type"] = if (isRoundTrip) {
            "R"
        } else {
            "O"
        }
        flightSearchHashMap["adult"] =
            PreferencesUtil.getInstance(this).getNumOfAdults().toString()
        flightSearchHashMap["child"] =
            PreferencesUtil.getInstance(this).getNumOfChildren().toString()
        flightSearchHashMap["infant"] =
            PreferencesUtil.getInstance(this).getNumOfInfants().toString()

        flightSearchHashMap["session_id"] = PreferencesUtil.getInstance(this).sessionId ?: ""

        val selectedDate = SystemLib.apiDateFormatter.format(flexibleDateSelected)

        flightSearchHashMap["date"] = selectedDate
        // The return date is only sent for round trips, formatted from the saved return date.
        if (isRoundTrip) {
            flightSearchHashMap["ret_date"] =
                SystemLib.apiDateFormatter.format(PreferencesUtil.getInstance(this).returnDate?.time ?: 0)

        }
        flightSearchHashMap["cabin[]"] =
            PreferencesUtil.getInstance(this).selectedCabins ?: ""

        flightSearchHashMap["currency"] =
            PreferencesUtil.getInstance(this).defaultCurrency?.code ?: ""

        if (isChangeRequest && !TextUtils.isEmpty(strAirlineIataForChangeRequest)) {
            flightSearchHashMap["airline"] = strAirlineIataForChangeRequest
        }
        // Business trips add the selected company account and purpose type.
        if (PreferencesUtil.getInstance(this).isBusinessTripFlight) {

            val selectedCorpAccount: UserProfile.CorpAccount? =
                PreferencesUtil.getInstance(this).cacheCompanySelected
            val selectedPurpose: UserProfile.PurposeType? =
                PreferencesUtil.getInstance(this)
                    .cachePurposeOfFlightSelected

            flightSearchHashMap["corp_id"] = selectedCorpAccount?.corp_id ?: ""

            flightSearchHashMap["business_purpose_type"] = selectedPurpose?.purposeType ?: ""

        }

        // Calendar prices are requested alongside the search; each callback updates its own part
        // of the screen.
        getFlexibleDateCalendar(flexibleDateSelected, nIndex)

        // The map is cast to MutableMap<String, Any> for postFlightLists; this is the cast the
        // class-level suppression covers.
        getNewFlightList = FlyAkeedApp.instance?.api?.postFlightLists(flightSearchHashMap.toMutableMap() as MutableMap<String, Any>)

        getNewFlightList?.enqueue(object : Callback<FlightList2> {
            override fun onResponse(
                call: Call<FlightList2>,
                response: Response<FlightList2>,
            ) {

                val allNewFlights: FlightList2? = response.body()

                if (response.isSuccessful && allNewFlights != null) {
                    // A new session id in the response replaces the stored one.
                    if (!TextUtils.isEmpty(allNewFlights.sessionID)) {
                        PreferencesUtil.getInstance(this@OutboundFlightsActivity)
                            .saveSessionId(allNewFlights.sessionID ?: "")
                    }
                    // The body is re-serialised to read fields by name. Gson omits null fields by
                    // default, so getString("code") throws if the server left it out, and data is
                    // then null.
                    val json = Gson().toJson(allNewFlights)
                    val obj = JSONObject(json)
                    val data = obj.optJSONObject("data")
                    val code = obj.getString("code")

                    // FA_ERR_01 is treated as an error: the server's error_message is shown and
                    // nothing else is updated.
                    if (code == "FA_ERR_01") {
                        val stringResId = obj.getString("error_message")
                        showLoadingFlights(false, nIndex)
                        setRecyclerViewError("Something went wrong", stringResId)
                        return
                    }

                    // Airline names in the response refresh the shared airline details used for
                    // names in the airline map.
                    val airlines: JSONObject? = data?.optJSONObject("airlines")
                    getAirlineDetailsLocal(airlines);

                    val newInBoundData: MutableList<InBound> = ArrayList()

                    // The available inbounds are rebuilt for every response; one-way searches
                    // leave them empty.
                    allNewFlights.data?.allAvailableInbounds?.clear()
                    if (isRoundTrip) { // when oneway disregard inbounds
                        // Unavailable inbounds are collected here and later appended to each
                        // available outbound.
                        newInBoundData.addAll(allNewFlights.data?.unavailable_flights?.inBound ?: ArrayList())

                        if (!allNewFlights.data?.flights?.inBoundIndexKeys.isNullOrEmpty()) {
                            val inBoundIndexKeys =
                                allNewFlights.data?.flights?.inBoundIndexKeys
                                    ?: ArrayList()

                            // Each index key points at a render item by renderIndex and names one
                            // inbound by ID; e.g. with 3 render items a renderIndex of 5 is
                            // skipped, and a missing renderIndex means item 0. The matching
                            // inbound of that item is added to allAvailableInbounds.
                            for (keys in inBoundIndexKeys) {
                                val renderIndex = allNewFlights.data?.flights?.render?.size ?: 0
                                val itemIndex: Int = keys.indexes?.renderIndex ?: 0
                                if (renderIndex > itemIndex) {
                                    val renderItem =
                                        allNewFlights.data?.flights?.render?.get(itemIndex)
                                    if (!renderItem?.inBounds.isNullOrEmpty()) {
                                        val inboundItem =
                                            renderItem?.inBounds?.firstOrNull { it.inBoundID == keys.inBoundID }
                                        inboundItem?.let { allNewFlights.data.allAvailableInbounds.add(it) }
                                    }
                                }
                            }

                        }

                    }

                    // Starts from the server's cheapest price and lowers it only for promotional
                    // prices.
                    var cheapestPrice = allNewFlights.data?.flights?.cheapestPrice ?: 0.0

                    if (!allNewFlights.data?.flights?.render.isNullOrEmpty()) {

                        allNewFlights.data?.flights?.render?.forEachIndexed { _, outbound ->
                            if (outbound.isAvailable_2) {
                                // Available flights take their display price from getPrice_2. With
                                // a promotion, the old price is kept and the first entry's
                                // discount subtracted; e.g. 500 with a 50 discount gives 450,
                                // which becomes the cheapest price if lower.
                                outbound.computedPrice = outbound.getPrice_2()

                                if (outbound.hasPromo() && !outbound.flights_promotion_info.isNullOrEmpty()) {
                                    val promoValue = outbound.flights_promotion_info?.get(0)
                                    outbound.oldPrice = outbound.computedPrice
                                    outbound.computedPrice =
                                        outbound.getPrice_2() - (promoValue?.getComputedDiscount() ?: 0.0)
                                    if (cheapestPrice > outbound.computedPrice) {
                                        cheapestPrice = outbound.computedPrice
                                    }

                                }

                                // set inbounds
                                outbound.inBounds?.addAll(newInBoundData)

                            }
                        }

                        // Every flight whose computedPrice equals the final cheapest price exactly
                        // is flagged as cheapest.
                        allNewFlights.data?.flights?.cheapest_price = cheapestPrice.toString()

                        allNewFlights.data?.flights?.render?.filter { it.computedPrice == cheapestPrice }
                            ?.forEachIndexed { _, outbound2 ->
                                outbound2.isCheapest = true
                            }

                        // replace unavailabeflights
                        allNewFlights.data?.flights?.render?.filter { !it.isAvailable_2 }
                            ?.takeIf { it.isNotEmpty() }?.forEach { u_outbound ->

                                val itemIndex =
                                    allNewFlights.data.flights.render.indexOfFirst { it.outBoundID == u_outbound.outBoundID }
                                // Each unavailable render item is swapped for its entry in
                                // unavailable_flights, priced at the cheapest price plus 0.1 and
                                // given no inbounds; e.g. a cheapest price of 450 gives 450.1.
                                // Items without such an entry stay as they are.
                                val unavaibale_outbound =
                                    allNewFlights.data?.unavailable_flights?.outBound?.firstOrNull {
                                        it.outBoundID == u_outbound.outBoundID
                                    }
                                unavaibale_outbound?.let { u_outbound_replace ->
                                    u_outbound_replace.computedPrice = cheapestPrice + 0.1
                                    u_outbound_replace.inBounds = ArrayList()
                                    allNewFlights.data.flights.render[itemIndex] = u_outbound_replace
                                }

                            }

                    }
                    // The processed response replaces the current list, is cached in preferences
                    // with the domestic flag, and the list is rebuilt from it.
                    newflightlist = allNewFlights

                    allNewFlights.data?.flights?.cheapest_price = cheapestPrice.toString()

                    PreferencesUtil.getInstance(this@OutboundFlightsActivity)
                        .setGdsFlightList(allNewFlights)
                    PreferencesUtil.getInstance(this@OutboundFlightsActivity)
                        .setSelectedFlightIsDomestic(allNewFlights.data?.isDomesticFlight() == true)

                     loadDirectAndNonDirectFlights()

                } else {
                    // An error body that parses as ErrorFlightLists supplies the message; anything
                    // else falls back to no_flights_found.
                    var errMessage = getString(R.string.no_flights_found).toString()

                    val customErrorMessage: ErrorFlightLists? = try {
                        Gson().fromJson<ErrorFlightLists?>(
                            response.errorBody()?.string(),
                            ErrorFlightLists::class.java
                        )
                    } catch (e: Exception) {
                        e.printStackTrace()
                        null
                    }

                    if (customErrorMessage?.error_message != null) {
                        errMessage = customErrorMessage.error_message!!
                    }

                    // Messages containing OVERLAPPING in any letter case are replaced by
                    // routes_are_invalid.
                    if (!TextUtils.isEmpty(errMessage) && errMessage.uppercase(Locale.ENGLISH)
                            .contains("OVERLAPPING")
                    ) {
                        errMessage = getString(R.string.routes_are_invalid)
                    }

                    setRecyclerViewError("Something went wrong", errMessage)
                }
                // Runs after both the success and error branches; the early FA_ERR_01 return hides
                // loading itself.
                showLoadingFlights(false, nIndex)

            }

            override fun onFailure(call: Call<FlightList2>, t: Throwable) {

                // Cancellations come from onFragmentInteraction when a newer date is chosen, so
                // they leave the screen to the newer request.
                if (call.isCanceled) {
                    return
                } else {
                    showLoadingFlights(false, nIndex)

                }
                // Builds the message from the failure, using the unstable-connection and
                // unable-to-process texts.
                val errMsg = SystemLib.generateFailureErrorMessage(
                    t,
                    getString(R.string.unstable_conn),
                    getResources().getString(R.string.unable_to_process_request),
                    "Flexible Dates"
                )
                setRecyclerViewError(getString(R.string.something_went_wrong), errMsg)
            }
        })
    }

    /**
     * Fetches calendar prices for the chosen date's search and rebuilds the pager from them. Only
     * a successful response without an error moves the departure date to the chosen date and saves
     * the new lists; errors show a snackbar instead.
     */
    private fun getFlexibleDateCalendar(flexibleDateSelected: Date, nIndex: Int) {
        val paramsCalendarPriceAPI: MutableMap<String, String> = HashMap()

        paramsCalendarPriceAPI["from"] = countryFrom?.code ?: ""
        paramsCalendarPriceAPI["to"] = countryTo?.code ?: ""
        paramsCalendarPriceAPI["trip_type"] =
            if (PreferencesUtil.getInstance(this@OutboundFlightsActivity).isRoundTrip()) "R" else "O"
        paramsCalendarPriceAPI["adult"] =
            PreferencesUtil.getInstance(this@OutboundFlightsActivity).getNumOfAdults().toString()
        paramsCalendarPriceAPI["child"] =
            PreferencesUtil.getInstance(this@OutboundFlightsActivity).getNumOfChildren().toString()
        paramsCalendarPriceAPI["infant"] =
            PreferencesUtil.getInstance(this@OutboundFlightsActivity).getNumOfInfants().toString()
        paramsCalendarPriceAPI["cabin[]"] =
            PreferencesUtil.getInstance(this@OutboundFlightsActivity).selectedCabins ?: ""
        // Currency falls back to "SAR" here, unlike the search request, which sends an empty
        // string.
        paramsCalendarPriceAPI["currency"] =
            PreferencesUtil.getInstance(this@OutboundFlightsActivity).defaultCurrency?.code
                ?: "SAR"

        paramsCalendarPriceAPI["date"] = SystemLib.apiDateFormatter.format(flexibleDateSelected)
        if (PreferencesUtil.getInstance(this@OutboundFlightsActivity).isRoundTrip()) paramsCalendarPriceAPI["ret_date"] =
            SystemLib.apiDateFormatter
                .format(PreferencesUtil.getInstance(this@OutboundFlightsActivity).returnDate?.time ?: 0)

        getCalendarPrices = FlyAkeedApp.getInstance()?.api?.getCalendarPrices(
            paramsCalendarPriceAPI.toMutableMap()
        )

        if (getCalendarPrices != null) {
            getCalendarPrices?.enqueue(object : Callback<ResponseBody> {
                override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                    if (response.isSuccessful) {
                        try {
                            val jsonData = response.body()!!.string()

                            val jsonRoot = JSONObject(jsonData)
                            // The body must be JSON with error, data, data.outbound and
                            // data.inbound; a missing piece throws, and the catch below shows a
                            // generic snackbar.
                            if (!jsonRoot.getBoolean("error")) {
                                val flexibleDateListOutbound = ArrayList<FlexibleDateItem>()
                                val flexibleDateListInbound = ArrayList<FlexibleDateItem>()

                                val data = jsonRoot.getJSONObject("data")
                                val flightListOutBound = data.getJSONObject("outbound")
                                val flightListInBound = data.getJSONObject("inbound")
                                val oldOutboundMap = flightListOutBound.names()
                                val oldInboundMap = flightListInBound.names()

                                val listOutBoundDatesKey = ArrayList<String>()
                                if (oldOutboundMap != null) {
                                    for (i in 0 until oldOutboundMap.length()) listOutBoundDatesKey.add(
                                        oldOutboundMap.getString(
                                            i
                                        )
                                    )
                                }
                                // Date keys are ordered with JSONComparator before the list is
                                // built.
                                Collections.sort(listOutBoundDatesKey, JSONComparator())

                                for (i in listOutBoundDatesKey.indices) {
                                    val key = listOutBoundDatesKey[i]
                                    val oldOutBoundDateKey = flightListOutBound.optJSONObject(key)
                                    // A key whose value is not an object gets a placeholder: the
                                    // current departure date, time "0", not available, no outbound
                                    // ID.
                                    if (oldOutBoundDateKey != null) {
                                        val dateKey =
                                            gson.fromJson(oldOutBoundDateKey.toString(), FlexibleDateItem::class.java)
                                        dateKey.depDateKey = key
                                        flexibleDateListOutbound.add(dateKey)
                                    } else {
                                        // Placeholder for a date without a price entry
                                        val dateKey = FlexibleDateItem()
                                        dateKey.currency = "SAR"
                                        dateKey.depDate =
                                            SystemLib.calendarCellDateFormatter.format(calendarDeparture!!.time)
                                        dateKey.depTime = "0"
                                        dateKey.isAvailable = 0
                                        dateKey.isRoundTrip = PreferencesUtil.getInstance(this@OutboundFlightsActivity)
                                            .isRoundTrip()
                                        dateKey.outBoundID = ""
                                        flexibleDateListOutbound.add(dateKey)
                                    }
                                }

                                // Inbound dates are only read for round trips; one-way leaves the
                                // inbound list empty.
                                if (PreferencesUtil.getInstance(this@OutboundFlightsActivity).isRoundTrip()) {

                                    val listInBoundDatesKey = ArrayList<String>()
                                    if (oldInboundMap != null) {
                                        for (i in 0 until oldInboundMap.length()) listInBoundDatesKey.add(
                                            oldInboundMap.getString(
                                                i
                                            )
                                        )
                                    }
                                    Collections.sort(listInBoundDatesKey, JSONComparator())

                                    for (i in listInBoundDatesKey.indices) {
                                        val key = listInBoundDatesKey[i]
                                        val oldInboundDateKey = flightListInBound.optJSONObject(key)
                                        if (oldInboundDateKey != null) {
                                            val dateKey =
                                                gson.fromJson(oldInboundDateKey.toString(), FlexibleDateItem::class.java)
                                            dateKey.depDateKey = key
                                            flexibleDateListInbound.add(dateKey)
                                        } else {
                                            // Placeholder for a date without a price entry
                                            val dateKey = FlexibleDateItem()
                                            dateKey.currency = "SAR"
                                            dateKey.depDate = SystemLib.calendarCellDateFormatter
                                                .format(
                                                    PreferencesUtil.getInstance(this@OutboundFlightsActivity)
                                                        .returnDate?.time ?: 0
                                                )
                                            dateKey.depTime = "0"
                                            dateKey.isAvailable = 0
                                            dateKey.isRoundTrip = PreferencesUtil.getInstance(this@OutboundFlightsActivity)
                                                .isRoundTrip()
                                            dateKey.outBoundID = ""
                                            flexibleDateListInbound.add(dateKey)
                                        }
                                    }
                                }

                                // The chosen date becomes the departure date only here, after
                                // prices have arrived.
                                calendarDeparture?.timeInMillis = flexibleDateSelected.time
                                PreferencesUtil.getInstance(this@OutboundFlightsActivity).saveDepartureDateInMillis(flexibleDateSelected.time)

                                strSelectedDepartureDate =
                                    SystemLib.calendarCellDateFormatter.format(flexibleDateSelected)

                                // A new adapter is built rather than updating the old one.
                                adapterViewPager =
                                    FlexibleDatePagerAdapter(supportFragmentManager, strSelectedDepartureDate, false)

                                adapterViewPager?.setFlexibleDateListOutbound(flexibleDateListOutbound)
                                adapterViewPager?.setFlexibleDateListInbound(flexibleDateListInbound)
                                adapterViewPager?.setNumOfPages(1)

                                viewPageFlexiDate.adapter = adapterViewPager

                                adapterViewPager?.notifyDataSetChanged()

                                PreferencesUtil.getInstance(this@OutboundFlightsActivity)
                                    .saveFlexibleDatesOutbound(gson.toJson(flexibleDateListOutbound))
                                PreferencesUtil.getInstance(this@OutboundFlightsActivity)
                                    .saveFlexibleDatesInbound(gson.toJson(flexibleDateListInbound))

                                if (flightListOutBound == null) SystemLib.showSnackBarError(
                                    findViewById<RelativeLayout>(R.id.activity_departure_flights), getString(R.string.no_results_found), Snackbar.LENGTH_SHORT
                                )
                            } else {
                                // An error response shows its error_message, which is also logged
                                // in the Dev environment.
                                val error = jsonRoot.getString("error_message")
                                if (ApiLibrary.flyAkeedEnvironment == Environments.Dev) Logging.e(TAG, error)

                                SystemLib.showSnackBarError(
                                    findViewById<RelativeLayout>(R.id.activity_departure_flights), error, Snackbar.LENGTH_SHORT
                                )
                            }
                        } catch (e: Exception) {
                            if (ApiLibrary.flyAkeedEnvironment == Environments.Dev) Logging.e(
                                TAG, e.message ?: ""
                            )
                            SystemLib.showSnackBarError(
                                findViewById<RelativeLayout>(R.id.activity_departure_flights), getString(R.string.something_went_wrong), Snackbar.LENGTH_SHORT
                            )
                        }
                    } else {
                        // Non-success responses show the message of an ApiErrorResponse body when
                        // present, otherwise something_went_wrong_sorry.
                        var errorStr = getString(R.string.something_went_wrong_sorry)
                        try {
                            val errorBody = response.errorBody()?.string()!!
                            if (errorBody.isNotEmpty()) {
                                val errorResponse =
                                    gson.fromJson(errorBody, ApiErrorResponse::class.java)
                                if (errorResponse != null && !TextUtils.isEmpty(errorResponse.message)) errorStr =
                                    errorResponse.message

                                Logging.e(TAG, errorBody)
                            }
                        } catch (e: IOException) {
                            e.printStackTrace()
                        } catch (e: JsonSyntaxException) {
                            e.printStackTrace()
                        }
                        SystemLib.showSnackBarError(
                            findViewById<RelativeLayout>(R.id.activity_departure_flights), errorStr, Snackbar.LENGTH_SHORT
                        )
                    }
                    // Redraws the pager after every response.
                    adapterViewPager?.notifyDataSetChanged()
                }

                override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                    // As with the search, cancelled calls return quietly; other failures end
                    // loading and show the error panel.
                    if (call.isCanceled) return

                    showLoadingFlights(false, nIndex)
                    val errorString = getString(R.string.something_went_wrong)
                    val errorMsg = SystemLib.generateFailureErrorMessage(
                        t,
                        getString(R.string.unstable_conn),
                        getString(R.string.unable_to_process_request),
                        "Flexible Date"
                    )
                    setRecyclerViewError(errorString, errorMsg)
                }
            })
        }
    }

    /**
     * Only a theme other than AppTheme.FLYAKEED recolours the action bar, status bar, date panel
     * and list, and supportActionBar must already be set.
     */
    private fun setAppTheme() {
        if (FlyAkeedApp.getInstance()!!.appColorTheme != AppTheme.FLYAKEED) {
            supportActionBar!!.setBackgroundDrawable(
                ColorDrawable(
                    resources.getColor(primaryColorRes)
                )
            )

            this@OutboundFlightsActivity.window.statusBarColor = ContextCompat.getColor(
                this@OutboundFlightsActivity,
                statusBarColorRes
            )

            findViewById<RelativeLayout>(R.id.relFlexibleDates).setBackgroundColor(
                ContextCompat.getColor(
                    this@OutboundFlightsActivity,
                    primaryColorRes
                )
            )

            val rvwDepartures = findViewById<FastScrollRecyclerView>(R.id.rvwDepartures)
            rvwDepartures.setBackgroundTint(FlyAkeedApp.getInstance()!!.fourthColor)

        }
    }

    /**
     * Copies each airline code's en and ar names from the response into the shared
     * SystemLib.airlineDetailsHashMap, replacing entries with the same code, then loads airline
     * icons. An entry missing a name throws JSONException, which ends the loop and skips the icon
     * load.
     */
    fun getAirlineDetailsLocal(airlines: JSONObject?) {
        if (airlines == null) {
            return
        }
        try {
            val airlineCodes = airlines.names()

            if (airlineCodes != null) {
                for (i in 0 until airlineCodes.length()) {

                    val airlineCode = airlineCodes.getString(i)
                    val innerObj = airlines.getJSONObject(
                        airlineCode
                    )

                    val enName = innerObj.getString("en")
                    val arName = innerObj.getString("ar")

                    val airlineDetails = AirlineDetails()

                    airlineDetails.en = enName
                    airlineDetails.ar = arName
                    airlineDetails.marketCode = airlineCode

                    SystemLib.airlineDetailsHashMap[airlineCode] = airlineDetails
                }
                SystemLib.loadAirlineIcons(SystemLib.airlineDetailsHashMap, this@OutboundFlightsActivity)
            }
        } catch (e: JSONException) {
            e.printStackTrace()
            Logging.e(TAG, "onResponse: ", e)
        }
    }

    /**
     * A tapped date cancels calls that were already enqueued, since isExecuted turns true once
     * enqueue runs, so late answers for the old date end in onFailure and are ignored there. It
     * then searches the new date.
     */
    override fun onFragmentInteraction(flexiDate: Date, nIndex: Int) {
        if (getCalendarPrices != null && getCalendarPrices!!.isExecuted) {
            getCalendarPrices!!.cancel()
        }
        if (getNewFlightList != null && getNewFlightList!!.isExecuted) {
            getNewFlightList!!.cancel()
        }

        if (getOldFlightList != null && getOldFlightList!!.isExecuted) {
            getOldFlightList!!.cancel()
        }

        getAllFlightsFromSelectedDate(flexiDate, nIndex)
    }
}
