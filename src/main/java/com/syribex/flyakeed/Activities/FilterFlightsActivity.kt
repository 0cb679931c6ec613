package com.syribex.flyakeed.Activities

import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import androidx.appcompat.widget.Toolbar
import com.crystal.crystalrangeseekbar.interfaces.OnRangeSeekbarFinalValueListener
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.Gson
import com.syribex.flyakeed.ApiModels.InBound
import com.syribex.flyakeed.ApiModels.Outbound
import com.syribex.flyakeed.Classes.FirebaseScreenNames
import com.syribex.flyakeed.Classes.FlyAkeedApp
import com.syribex.flyakeed.Models.AirlineDetails
import com.syribex.flyakeed.R
import com.syribex.flyakeed.utils.PreferencesUtil
import com.syribex.flyakeed.utils.SystemLib
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.Locale

class FilterFlightsActivity : MyMainCompatActivity() {
    private var isRoundTrip: Boolean = false

    var selectedOutbound: Outbound? = null

    val TAG = "FilterFlightsActivity"
    val gson = Gson()

    lateinit var firebaseAnalytics: FirebaseAnalytics

    private var isSortChanged = false
    private var isStopsChanged = false
    private var isDayChanged = false
    private var isAirlinesChanged = false
    private var isPriceRangeChanged = false
    private var isDurationChanged = false
    private var isFiltered = false
    private var isFlightTypeChanged = false

    private var isShowHideWithStopsClicked: Boolean = false
    private var hasShowHideMore: Boolean = false

    ////////// Filter Variables //////////
    // for Sort By
    private var isCheapestSelected: Boolean = false
    private var isAvailableSelected: Boolean = false
    private var isWaitingSelected: Boolean = false
    private var isPromoSelected: Boolean = false

    // for Stops Or Connections
    private var isNoStops: Boolean = false
    private var isOneStop: Boolean = false
    private var isTwoOrMoreStops: Boolean = false
    private var isUncheckAllStops: Boolean = false
    private var isUnavailable: Boolean = false

    // Calculates if Available/Has.. Stops (outbound or inbound)
    private var hasNonStops = false //direct flights
    private var hasOneStop = false
    private var hasTwoOrMoreStops = false

    // for Airlines
    private var strSelectedAirlinesFilter: String? = null
    private var airlineIndex: Int = 0

    // for Times of Day
    private var isDawnSelected = false
    private var isMorningSelected = false
    private var isAfternoonSelected = false
    private var isEveningSelected = false

    //for defaults
    private var nCheapest = 0
    private var nAvailable = 0
    private var nWaiting = 0
    private var nPromo = 0
    private var nAfternoonDefaultFlights = 0
    private var nMorningDefaultFlights = 0
    private var nDawnDefaultFlights = 0
    private var nEveningDefaultFlights = 0
    private var allFlightsCount: Int = 0

    /**
     * Durations stay as "0" until a duration selection replaces them.
     */
    private var strDefaultMinDuration = "0"
    private var strDefaultMaxDuration = "0"
    private var strSelectedMinDuration = "0"
    private var strSelectedMaxDuration = "0"

    private var defaultMinDuration = 0F
    private var defaultMaxDuration = 0F
    private var defaultMinPrice = 0.0
    private var defaultMaxPrice = 0.0

    private var dSelectedMinPrice = 0.0
    private var dSelectedMaxPrice = 0.0
    private var countryFrom: String? = null
    private var countryTo: String? = null

    /**
     * Formats times as four digits with no separator, e.g. "0930", the same shape the duration
     * values are padded to.
     */
    var sdFormatter = SimpleDateFormat("HHmm", Locale.US)
    /**
     * The four bands cover the whole day in back-to-back minute ranges: 00:00–04:59, 05:00–11:59,
     * 12:00–17:59, 18:00–23:59. Locale.US keeps the parsing independent of the device locale.
     */
    private val dawnDepFrom: Date = SimpleDateFormat("HH:mm", Locale.US).parse("00:00")
    private val dawnDepTo: Date = SimpleDateFormat("HH:mm", Locale.US).parse("04:59")

    val morningDepFrom: Date = SimpleDateFormat("HH:mm", Locale.US).parse("05:00")
    val morningDepTo: Date = SimpleDateFormat("HH:mm", Locale.US).parse("11:59")

    val afternoonDepFrom: Date = SimpleDateFormat("HH:mm", Locale.US).parse("12:00")
    val afternoonDepTo: Date = SimpleDateFormat("HH:mm", Locale.US).parse("17:59")

    val eveningDepFrom: Date = SimpleDateFormat("HH:mm", Locale.US).parse("18:00")
    val eveningDepTo: Date = SimpleDateFormat("HH:mm", Locale.US).parse("23:59")

    val airlinesList = ArrayList<AirlineDetails>()

    //all outbounds
    val allOutboundArraylist = ArrayList<Outbound>()
    val allOutboundsFilteredByStops = ArrayList<Outbound>()
    val allOutboundsFilteredByAirlines = ArrayList<Outbound>()
    val allOutboundsFilteredByTime = ArrayList<Outbound>()
    val allOutboundsFilteredByDuration = ArrayList<Outbound>()
    val allOutboundsFilteredByPrice = ArrayList<Outbound>()

    //all inbounds
    val allInboundArraylist = ArrayList<InBound>()
    val allInboundsFilteredByStops = ArrayList<InBound>()
    val allInboundsFilteredByAirlines = ArrayList<InBound>()
    val allInboundsFilteredByTime = ArrayList<InBound>()
    val allInboundsFilteredByDuration = ArrayList<InBound>()
    val allInboundsFilteredByPrice = ArrayList<InBound>()

    //for sort
    var cheapestListInbound = ArrayList<InBound>()
    var availableListInbound = ArrayList<InBound>()
    var waitingListInbound = ArrayList<InBound>()
    var promoListInbound = ArrayList<InBound>()
    var cheapestListOutbound = ArrayList<Outbound>()
    var availableListOutbound = ArrayList<Outbound>()
    var waitingListOutbound = ArrayList<Outbound>()
    var promoListOutbound = ArrayList<Outbound>()
    ////////// End: Filter Variables //////////

    private var isOutbound: Boolean = false

    private var sortSelected: Int = 0

    /**
     * Runs only when the duration thumbs are released. A three-digit value gets a leading zero, so
     * 930 becomes "0930" and matches the four-digit "HHmm" form; values of one, two or four digits
     * pass through unchanged, so 45 stays "45".
     */
    private val rangeDurationSeekbarFinalValueListener = OnRangeSeekbarFinalValueListener { minVal, maxVal ->
        strSelectedMinDuration = if (minVal.toInt().toString().length == 3)
            "0" + minVal.toInt().toString()
        else minVal.toInt().toString()
        strSelectedMaxDuration = if (maxVal.toInt().toString().length == 3)
            "0" + maxVal.toInt().toString()
        else maxVal.toInt().toString()

        // Each change refilters only one direction, chosen by isOutbound.
        if (isOutbound) {
            filterOutboundByDuration()
        } else {
            filterInboundByDuration()
        }
    }

    /**
     * Values are parsed through their string form, and anything unparsable falls back to 0.0
     * rather than throwing.
     */
    private val rangePriceSeekbarFinalValueListener = OnRangeSeekbarFinalValueListener { minVal, maxVal ->
        dSelectedMinPrice = minVal.toString().toDoubleOrNull() ?: 0.0
        dSelectedMaxPrice = maxVal.toString().toDoubleOrNull() ?: 0.0

        if (isOutbound) {
            filterOutboundByPrice()
        } else {
            filterInboundByPrice()
        }
    }

    companion object {
        // for reading Sorts
        private const val CHEAPEST = 1
        private const val AVAILABLE = 2
        private const val WAITING = 3
        private const val PROMO = 4

        // for reading times of day
        private const val DAWN = 1
        private const val MORNING = 2
        private const val AFTERNOON = 3
        private const val EVENING = 4
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_filter_flights)
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbarFilterFlights))

        setAppTheme()

        // Slides the screen in from the bottom; finish() plays the reverse slide.
        overridePendingTransition(R.anim.slide_from_bottom, R.anim.no_slide)

        // Must be set here because onResume uses it and always runs after onCreate.
        firebaseAnalytics = FirebaseAnalytics.getInstance(this)
        // Read before reallyCreate() so the setup can already see whether the trip is round-trip.
        isRoundTrip = PreferencesUtil.getInstance(this).isRoundTrip()

        reallyCreate()
    }

    /**
     * Only a touch-down outside the focused EditText clears focus and hides the keyboard. The
     * event is still passed on afterwards, so the tapped view keeps working.
     */
    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_DOWN) {
            val v: View? = currentFocus
            // rawX and rawY are screen coordinates, not coordinates relative to the view.
            if (v is EditText && !SystemLib.isPointInsideView(event.rawX, event.rawY, v))
            {
                v.clearFocus()
                FlyAkeedApp.getInstance()!!.hideKeyboard(v)
            }
        }
        return super.dispatchTouchEvent(event)
    }

    override fun onResume() {
        super.onResume()

        // Reported on every resume, so returning to this screen counts as a new view.
        firebaseAnalytics.setCurrentScreen(this, FirebaseScreenNames.filter_flight.name, null)
    }

    override fun finish() {
        super.finish()
        // Placed after super.finish() so it replaces the default closing animation.
        overridePendingTransition(R.anim.no_slide, R.anim.slide_to_bottom)
    }
}
