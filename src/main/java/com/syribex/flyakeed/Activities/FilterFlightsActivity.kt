/*
 * Narrows one leg of a flight search, outbound or the inbound flights of a chosen outbound, and
 * returns the choices to the caller. Settings and default bounds arrive as intent extras; the
 * flights and the flight type lists come from stored preferences. Filtering is a cascade of stops,
 * airlines, departure time, duration and price: each stage reads the previous stage's list and
 * resets every later list to its own output. After a stage runs, the controls for later stages and
 * the filter button count are rebuilt from what remains. setFilter checks the stops, writes the
 * result and logs an analytics event.
 */
package com.syribex.flyakeed.Activities

import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import com.crystal.crystalrangeseekbar.interfaces.OnRangeSeekbarFinalValueListener
import com.crystal.crystalrangeseekbar.widgets.CrystalRangeSeekbar
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.syribex.flyakeed.ApiModels.InBound
import com.syribex.flyakeed.ApiModels.Outbound
import com.syribex.flyakeed.Classes.FirebaseScreenNames
import com.syribex.flyakeed.Classes.FlyAkeedApp
import com.syribex.flyakeed.Models.AirlineDetails
import com.syribex.flyakeed.R
import com.syribex.flyakeed.utils.Logging
import com.syribex.flyakeed.utils.PreferencesUtil
import com.syribex.flyakeed.utils.SystemLib
import com.syribex.flyakeed.utils.enums.AppTheme
import com.syribex.flyakeed.utils.setBackgroundTint
import com.syribex.flyakeed.utils.setImageTint
import com.syribex.flyakeed.utils.setTextColorRes
import com.syribex.flyakeed.utils.toPriceFormat
import java.lang.reflect.Type
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.Locale
import kotlinx.android.synthetic.main.activity_filter_flights.*

class FilterFlightsActivity : MyMainCompatActivity() {
    // Read from preferences in onCreate. In the shown code it only decides whether the analytics
    // event carries an end date, and whether its search term says round trip or one way.
    private var isRoundTrip: Boolean = false

    // Parsed from the SELECTED_OUTBOUND JSON extra only when filtering the inbound leg. Its
    // inBounds list becomes the full set of inbound flights in setFilterDefaultForInbound. It
    // stays null in outbound mode, or when the extra is missing or blank.
    var selectedOutbound: Outbound? = null

    // Tag passed to Logging when reading the stored flight type lists fails.
    val TAG = "FilterFlightsActivity"
    // One Gson instance parses both the outbound JSON extra and the four flight type arrays read
    // from encrypted preferences.
    val gson = Gson()

    // Assigned in onCreate before reallyCreate runs; onResume and logFirebaseViewSearchResults
    // both depend on that having happened.
    lateinit var firebaseAnalytics: FirebaseAnalytics

    // All of these change flags except isFiltered start from the caller's extras (false when
    // missing). They are raised by their controls or by setChangesIfFilteredAlready, returned by
    // setFilter and cleared by the reset button. Nothing on this screen reads them to decide what
    // to filter.
    private var isSortChanged = false
    private var isStopsChanged = false
    private var isDayChanged = false
    private var isAirlinesChanged = false
    private var isPriceRangeChanged = false
    private var isDurationChanged = false
    private var isFiltered = false
    private var isFlightTypeChanged = false

    // Passed in by the caller. Together with hasShowHideMore and isFiltered, it decides in the
    // setFilterDefault methods whether the one-stop and two-or-more options are switched on at
    // start.
    private var isShowHideWithStopsClicked: Boolean = false
    // When false, the one-stop and two-or-more options that have flights are switched on at start.
    // When true, they are switched on only if isShowHideWithStopsClicked or isFiltered is also
    // true.
    private var hasShowHideMore: Boolean = false

    ////////// Filter Variables //////////
    // for Sort By
    private var isCheapestSelected: Boolean = false
    // With isCheapestSelected above, these flags record which flight type cards are on. They are
    // restored from extras only when isFiltered is set. Otherwise they are switched on by
    // updateFlightTypeButtons for every type with flights while isFiltered is false. The
    // FlightType filters add up the lists of the selected types for the button count.
    private var isAvailableSelected: Boolean = false
    private var isWaitingSelected: Boolean = false
    private var isPromoSelected: Boolean = false

    // for Stops Or Connections
    private var isNoStops: Boolean = false
    // With isNoStops above, these are the three stop options the user has switched on. Each starts
    // false, and each row's click toggles one of them. The stops stage takes the union of the
    // classes that are on, and setFilter refuses to finish while all three are off.
    private var isOneStop: Boolean = false
    private var isTwoOrMoreStops: Boolean = false
    // Recomputed by checkUncheckStops after every stop toggle: true exactly when none of the three
    // stop options is on.
    private var isUncheckAllStops: Boolean = false
    private var isUnavailable: Boolean = false

    // Calculates if Available/Has.. Stops (outbound or inbound)
    private var hasNonStops = false //direct flights
    // With hasNonStops above, these tell whether the caller's results contain flights of each stop
    // class. A class whose flag is false has its row hidden by the setFilterDefault methods and is
    // not clicked on at start.
    private var hasOneStop = false
    private var hasTwoOrMoreStops = false

    // for Airlines
    private var strSelectedAirlinesFilter: String? = null
    // Counts the airline rows added by updateAvailableAirlines across all its calls; nothing in
    // the shown code resets it. strSelectedAirlinesFilter above holds the caller's comma-separated
    // market codes, which decide the initial ticks.
    private var airlineIndex: Int = 0

    // for Times of Day
    private var isDawnSelected = false
    // With isDawnSelected above, these are the departure time slots that are on. A slot that is
    // off removes its flights in the Time stages. updateAvailableDaysButtons forces a slot off
    // when it has no flights and, while isFiltered is false, on when it has any.
    private var isMorningSelected = false
    private var isAfternoonSelected = false
    private var isEveningSelected = false

    //for defaults
    private var nCheapest = 0
    private var nAvailable = 0
    private var nWaiting = 0
    private var nPromo = 0
    // Per-slot flight counts supplied by the caller. The setFilterDefault methods enable or grey
    // out the four time cards from these counts instead of counting the loaded flights.
    private var nAfternoonDefaultFlights = 0
    private var nMorningDefaultFlights = 0
    private var nDawnDefaultFlights = 0
    private var nEveningDefaultFlights = 0
    // Size of the full flight list for the current leg, set when the defaults are loaded.
    private var allFlightsCount: Int = 0

    // Duration bounds kept as text, in the form the caller and the bar listeners exchange: a
    // three-digit value gets a leading zero, so 945 becomes "0945" while 45 stays "45". The
    // selected pair stays "0" until the bar is released or a filter is restored, and setFilter
    // treats "0" as untouched.
    private var strDefaultMinDuration = "0"
    private var strDefaultMaxDuration = "0"
    private var strSelectedMinDuration = "0"
    private var strSelectedMaxDuration = "0"

    // Numeric duration bar limits, parsed from the default strings in reallyCreate. toInt accepts
    // the leading zero, so "0945" gives 945f.
    private var defaultMinDuration = 0F
    private var defaultMaxDuration = 0F
    // Price bar limits from the caller. The setFilterDefault methods use them for both the bar
    // range and the initial handles, and setFilter substitutes them for selected prices still at
    // 0.0.
    private var defaultMinPrice = 0.0
    private var defaultMaxPrice = 0.0

    // The last price handles reported by the bar's final-value listener, or the ones restored from
    // extras when isFiltered is set. The price stages read the bar itself, so these values only
    // matter for restoring, for analytics and for the result.
    private var dSelectedMinPrice = 0.0
    private var dSelectedMaxPrice = 0.0
    private var countryFrom: String? = null
    private var countryTo: String? = null

    // Parses a flight's four-digit departure time. Neither "HHmm" nor the "HH:mm" formats below
    // contain a date, so both produce times on the same epoch day in the default time zone. That
    // shared day is what lets Date equality, before and after compare a departure with a slot
    // bound.
    var sdFormatter = SimpleDateFormat("HHmm", Locale.US)
    // Dawn runs from 00:00 to 04:59 inclusive. Every slot test checks equality with a bound or a
    // strict before/after, so a flight at exactly 04:59 counts as dawn and one at 05:00 as
    // morning. The four slots cover the whole day at minute precision, with no gaps and no
    // overlaps.
    private val dawnDepFrom: Date = SimpleDateFormat("HH:mm", Locale.US).parse("00:00")
    private val dawnDepTo: Date = SimpleDateFormat("HH:mm", Locale.US).parse("04:59")

    val morningDepFrom: Date = SimpleDateFormat("HH:mm", Locale.US).parse("05:00")
    val morningDepTo: Date = SimpleDateFormat("HH:mm", Locale.US).parse("11:59")

    val afternoonDepFrom: Date = SimpleDateFormat("HH:mm", Locale.US).parse("12:00")
    val afternoonDepTo: Date = SimpleDateFormat("HH:mm", Locale.US).parse("17:59")

    val eveningDepFrom: Date = SimpleDateFormat("HH:mm", Locale.US).parse("18:00")
    val eveningDepTo: Date = SimpleDateFormat("HH:mm", Locale.US).parse("23:59")

    // Airline details shown as rows by updateAvailableAirlines: one per market code in the current
    // flights that SystemLib.airlineDetailsHashMap knows. The objects are the map's own instances.
    // Their isSelectedInFilter flag is therefore shared state, read by the airline stages,
    // setFilter and the select-all toggle.
    val airlinesList = ArrayList<AirlineDetails>()

    //all outbounds
    val allOutboundArraylist = ArrayList<Outbound>()
    // Outbound pipeline, fed from allOutboundArraylist above, with one list per stage. A stage
    // reads the list before it, then clears every later list and refills it with its own output. A
    // change upstream therefore discards the narrowing done downstream until those stages run
    // again.
    val allOutboundsFilteredByStops = ArrayList<Outbound>()
    val allOutboundsFilteredByAirlines = ArrayList<Outbound>()
    val allOutboundsFilteredByTime = ArrayList<Outbound>()
    val allOutboundsFilteredByDuration = ArrayList<Outbound>()
    val allOutboundsFilteredByPrice = ArrayList<Outbound>()

    //all inbounds
    val allInboundArraylist = ArrayList<InBound>()
    // Inbound pipeline, fed from allInboundArraylist above and maintained the same way as the
    // outbound one.
    val allInboundsFilteredByStops = ArrayList<InBound>()
    val allInboundsFilteredByAirlines = ArrayList<InBound>()
    val allInboundsFilteredByTime = ArrayList<InBound>()
    val allInboundsFilteredByDuration = ArrayList<InBound>()
    val allInboundsFilteredByPrice = ArrayList<InBound>()

    //for sort
    var cheapestListInbound = ArrayList<InBound>()
    // With cheapestListInbound above, these are the flight type lists. They are first loaded from
    // encrypted preferences in reallyCreate, then rebuilt by every stage from that stage's output.
    // Waiting holds the flights that are not available, so available plus waiting equals the
    // stage's list; cheapest and promo can overlap both.
    var availableListInbound = ArrayList<InBound>()
    var waitingListInbound = ArrayList<InBound>()
    var promoListInbound = ArrayList<InBound>()
    // Outbound flight type lists, loaded and rebuilt the same way. Only the current leg's lists
    // are ever filled, so the other leg's lists stay empty.
    var cheapestListOutbound = ArrayList<Outbound>()
    var availableListOutbound = ArrayList<Outbound>()
    var waitingListOutbound = ArrayList<Outbound>()
    var promoListOutbound = ArrayList<Outbound>()
    ////////// End: Filter Variables //////////

    private var isOutbound: Boolean = false

    // 0 means the earliest-to-latest time sort; any other value is labelled as the
    // lowest-to-highest price sort. The sort dialog stores the index of the clicked row here, and
    // setFilter returns it.
    private var sortSelected: Int = 0

    // Fires once the duration handles are released. Both values are padded into the same
    // four-character form the live change listener shows. The current leg's duration stage then
    // reads them through toIntOrNull, so the padding does not change the numbers compared.
    private val rangeDurationSeekbarFinalValueListener = OnRangeSeekbarFinalValueListener { minVal, maxVal ->
        strSelectedMinDuration = if (minVal.toInt().toString().length == 3)
            "0" + minVal.toInt().toString()
        else minVal.toInt().toString()
        strSelectedMaxDuration = if (maxVal.toInt().toString().length == 3)
            "0" + maxVal.toInt().toString()
        else maxVal.toInt().toString()

        if (isOutbound) {
            filterOutboundByDuration()
        } else {
            filterInboundByDuration()
        }
    }

    // Fires once the price handles are released. Values that do not parse as Double fall back to
    // 0.0, which setFilter later treats as untouched. The price stages read the bar's own selected
    // values, not these fields.
    private val rangePriceSeekbarFinalValueListener = OnRangeSeekbarFinalValueListener { minVal, maxVal ->
        dSelectedMinPrice = minVal.toString().toDoubleOrNull() ?: 0.0
        dSelectedMaxPrice = maxVal.toString().toDoubleOrNull() ?: 0.0

        if (isOutbound) {
            filterOutboundByPrice()
        } else {
            filterInboundByPrice()
        }
    }

    // Private codes for sorts and time slots, followed by the extra keys exchanged with the
    // caller. The numbers passed to setDaySelectedUI follow the same 1 to 4 order as DAWN to
    // EVENING.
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

        /**
         * Keys of the extras that reallyCreate reads. setFilter writes several of the same keys as
         * string literals with identical text, so renaming a constant here does not rename those.
         */
        const val STATE_TO_COUNTRY = "STATE_TO_COUNTRY"
        const val STATE_FROM_COUNTRY = "STATE_FROM_COUNTRY"
        const val DAWN_FLIGHTS = "DAWN_FLIGHTS"
        const val MORNING_FLIGHTS = "MORNING_FLIGHTS"
        const val AFTERNOON_FLIGHTS = "AFTERNOON_FLIGHTS"
        const val EVENING_FLIGHTS = "EVENING_FLIGHTS"

        const val IS_DAWN = "IS_DAWN"
        const val IS_MORNING = "IS_MORNING"
        const val IS_AFTERNOON = "IS_AFTERNOON"
        const val IS_EVENING = "IS_EVENING"

        const val DEFAULT_MIN_DURATION = "DEFAULT_MIN_DURATION"
        const val DEFAULT_MAX_DURATION = "DEFAULT_MAX_DURATION"
        const val DEFAULT_MIN_PRICE = "DEFAULT_MIN_PRICE"
        const val DEFAULT_MAX_PRICE = "DEFAULT_MAX_PRICE"

        const val SET_MIN_DURATION = "SET_MIN_DURATION"
        const val SET_MAX_DURATION = "SET_MAX_DURATION"
        const val SET_MIN_PRICE = "SET_MIN_PRICE"
        const val SET_MAX_PRICE = "SET_MAX_PRICE"

        const val NON_STOPS = "NON_STOPS"
        const val ONE_STOP = "ONE_STOP"
        const val TWO_MORE_STOPS = "TWO_MORE_STOPS"

        const val IS_OUTBOUND = "IS_OUTBOUND"
        const val IS_UNAVAILABLE = "IS_UNAVAILABLE"
        const val SORT_SELECTED = "SORT_SELECTED"
        const val SELECTED_OUTBOUND = "SELECTED_OUTBOUND"
        const val SELECTED_AIRLINES = "SELECTED_AIRLINES"
        const val IS_FILTERED = "IS_FILTERED"
        const val IS_SHOWHIDE_CLICKED = "IS_SHOWHIDE_CLICKED"
        const val HAS_SHOW_HIDE = "HAS_SHOW_HIDE"
        const val IS_SORT_SELECTED = "IS_SORT_SELECTED"
        const val IS_STOP_SELECTED = "IS_STOP_SELECTED"
        const val IS_DAY_SELECTED = "IS_DAY_SELECTED"
        const val IS_AIRLINE_SELECTED = "IS_AIRLINE_SELECTED"
        const val IS_DURATION_SELECTED = "IS_DURATION_SELECTED"
        /**
         * Sent only by the reset button, which returns it together with every change flag set to
         * false.
         */
        const val IS_RESET_DEFAULT = "IS_RESET_DEFAULT"
        const val IS_PRICE_RANGE_EDITED = "IS_PRICE_RANGE_EDITED"
        const val IS_STATUS_SELECTED = "IS_STATUS_SELECTED"

        const val IS_CHEAPEST = "IS_CHEAPEST"
        const val IS_AVAILABLE = "IS_AVAILABLE"
        const val IS_WAITING = "IS_WAITING"
        const val IS_PROMO = "IS_PROMO"
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_filter_flights)
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbarFilterFlights))

        // setAppTheme needs the content view and the support action bar set by the two previous
        // calls. Moved earlier, it would find no views, and its supportActionBar!! would throw.
        setAppTheme()

        // Slides the screen in from the bottom; finish plays the reverse animation.
        overridePendingTransition(R.anim.slide_from_bottom, R.anim.no_slide)

        // Initialised before reallyCreate, because setFilter can later log an event through it.
        firebaseAnalytics = FirebaseAnalytics.getInstance(this)
        isRoundTrip = PreferencesUtil.getInstance(this).isRoundTrip()

        reallyCreate()
    }

    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_DOWN) {
            val v: View? = currentFocus
            // On every touch-down outside the focused EditText, the focus is cleared and the
            // keyboard hidden. The event is still passed on, so the tap also reaches the view
            // underneath. Touches inside the field, and any moves or releases, are left alone.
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

        // Reports this screen to analytics each time it comes to the front, not only when it is
        // first created.
        firebaseAnalytics.setCurrentScreen(this, FirebaseScreenNames.filter_flight.name, null)
    }

    override fun finish() {
        super.finish()
        // Runs after super.finish so that the exit slide replaces the default transition. The
        // reset button and setFilter both leave through finish.
        overridePendingTransition(R.anim.no_slide, R.anim.slide_to_bottom)
    }

    // Reads the caller's extras, wires every control, then loads the defaults for the current leg.
    // When the intent has no extras, nothing is read and every field keeps its initial value, but
    // the listeners and defaults are still set up.
    private fun reallyCreate() {
        val extras = intent.extras
        if (extras != null) {
            hasNonStops = extras.getBoolean(NON_STOPS, false)
            hasOneStop = extras.getBoolean(ONE_STOP, false)
            hasTwoOrMoreStops = extras.getBoolean(TWO_MORE_STOPS, false)
            isOutbound = extras.getBoolean(IS_OUTBOUND, false)
            isUnavailable = extras.getBoolean(IS_UNAVAILABLE, false)

            sortSelected = extras.getInt(SORT_SELECTED, 0)

            // The chosen outbound is needed only to supply inbound flights, so its JSON is parsed
            // only for the inbound leg. A blank or missing value leaves selectedOutbound null and
            // the inbound list empty.
            if (!isOutbound) {
                val strSelectedOutbound = extras.getString(SELECTED_OUTBOUND, "")

                if (strSelectedOutbound != null && !strSelectedOutbound.isBlank()) {
                    selectedOutbound = gson.fromJson(
                        strSelectedOutbound, Outbound::class.java
                    )
                }
            }
            // Comma-separated market codes the caller had selected; updateAvailableAirlines ticks
            // only the rows whose code appears in this string.
            strSelectedAirlinesFilter = extras.getString(SELECTED_AIRLINES, "")

            // True when the caller had already applied a filter. It switches this screen from
            // auto-selecting every option to restoring the caller's choices, until
            // setChangesIfFilteredAlready clears it.
            isFiltered = extras.getBoolean(IS_FILTERED, false)

            countryTo = extras.getString(STATE_TO_COUNTRY, "")
            countryFrom = extras.getString(STATE_FROM_COUNTRY, "")

            // Per-slot flight counts the caller computed; they decide which time cards are enabled
            // at start.
            nDawnDefaultFlights = extras.getInt(DAWN_FLIGHTS, 0)
            nMorningDefaultFlights = extras.getInt(MORNING_FLIGHTS, 0)
            nAfternoonDefaultFlights = extras.getInt(AFTERNOON_FLIGHTS, 0)
            nEveningDefaultFlights = extras.getInt(EVENING_FLIGHTS, 0)

            isShowHideWithStopsClicked = extras.getBoolean(IS_SHOWHIDE_CLICKED, false)
            hasShowHideMore = extras.getBoolean(HAS_SHOW_HIDE, false)

            // Each flag falls back to its own current value, which is false, when its key is
            // missing.
            isSortChanged = extras.getBoolean(IS_SORT_SELECTED, isSortChanged)
            isStopsChanged = extras.getBoolean(IS_STOP_SELECTED, isStopsChanged)
            isAirlinesChanged = extras.getBoolean(IS_AIRLINE_SELECTED, isAirlinesChanged)
            isDayChanged = extras.getBoolean(IS_DAY_SELECTED, isDayChanged)
            isDurationChanged = extras.getBoolean(IS_DURATION_SELECTED, isDurationChanged)
            isPriceRangeChanged =
                extras.getBoolean(IS_PRICE_RANGE_EDITED, isPriceRangeChanged)
            isFlightTypeChanged =
                extras.getBoolean(IS_STATUS_SELECTED, isFlightTypeChanged)

            // Both legs read the same four preference keys and differ only in the element type
            // Gson builds. The assignments run in order, so a failure part way leaves the earlier
            // lists replaced and the later ones at their initial empty value. The exception is
            // only logged.
            try {
                val typeOutbound: Type = object : TypeToken<ArrayList<Outbound>>() {}.type
                val typeInbound: Type = object : TypeToken<ArrayList<InBound>>() {}.type
                val encryptedSharedPreferences =
                    PreferencesUtil.getInstance(this).encryptedSharedPreferences

                if (isOutbound) {
                    val strCheapestArray =
                        encryptedSharedPreferences.getString(
                            getString(
                                R.string.PREF_CHEAPEST_ARRAY
                            ), ""
                        )

                    val strAvailableArray =
                        encryptedSharedPreferences.getString(
                            getString(
                                R.string.PREF_AVAILABLE_ARRAY
                            ), ""
                        )

                    val strWaitingArray =
                        encryptedSharedPreferences.getString(
                            getString(
                                R.string.PREF_WAITING_ARRAY
                            ), ""
                        )

                    val strPromoArray =
                        encryptedSharedPreferences.getString(
                            getString(
                                R.string.PREF_PROMOS_ARRAY
                            ), ""
                        )

                    // These replace the empty initial lists with the stored ones. The type counts
                    // and cards shown at start therefore come from preferences, not from the
                    // flights loaded later.
                    cheapestListOutbound = gson.fromJson(strCheapestArray, typeOutbound)
                    availableListOutbound = gson.fromJson(strAvailableArray, typeOutbound)
                    waitingListOutbound = gson.fromJson(strWaitingArray, typeOutbound)
                    promoListOutbound = gson.fromJson(strPromoArray, typeOutbound)

                } else {
                    val strCheapestArray =
                        encryptedSharedPreferences.getString(
                            getString(
                                R.string.PREF_CHEAPEST_ARRAY
                            ), ""
                        )

                    val strAvailableArray =
                        encryptedSharedPreferences.getString(
                            getString(
                                R.string.PREF_AVAILABLE_ARRAY
                            ), ""
                        )

                    val strWaitingArray =
                        encryptedSharedPreferences.getString(
                            getString(
                                R.string.PREF_WAITING_ARRAY
                            ), ""
                        )

                    val strPromoArray =
                        encryptedSharedPreferences.getString(
                            getString(
                                R.string.PREF_PROMOS_ARRAY
                            ), ""
                        )

                    // The inbound lists are replaced the same way, using the inbound element type.
                    cheapestListInbound = gson.fromJson(strCheapestArray, typeInbound)
                    availableListInbound = gson.fromJson(strAvailableArray, typeInbound)
                    waitingListInbound = gson.fromJson(strWaitingArray, typeInbound)
                    promoListInbound = gson.fromJson(strPromoArray, typeInbound)
                }

            } catch (e: Exception) {
                e.printStackTrace()
                Logging.e(TAG, "reallyCreate: ", e)
            }

            // The default duration strings must be integer text. toInt runs outside the try above
            // and throws NumberFormatException on anything else. Missing keys give "0", which
            // makes a 0 to 0 bar.
            strDefaultMinDuration = extras.getString(DEFAULT_MIN_DURATION, "0")
            strDefaultMaxDuration = extras.getString(DEFAULT_MAX_DURATION, "0")

            defaultMinDuration = strDefaultMinDuration.toInt().toFloat()
            defaultMaxDuration = strDefaultMaxDuration.toInt().toFloat()

            // Missing price extras give 0.0 for both bounds.
            defaultMinPrice = extras.getDouble(DEFAULT_MIN_PRICE, 0.0)
            defaultMaxPrice = extras.getDouble(DEFAULT_MAX_PRICE, 0.0)

            // Selections are restored only when a filter was already applied. Otherwise they stay
            // false or "0", and the update methods switch options on from the flight counts.
            if (isFiltered) {

                // Restored as text, in the same padded form the listeners produce.
                strSelectedMinDuration = extras.getString(SET_MIN_DURATION, "0")
                strSelectedMaxDuration = extras.getString(SET_MAX_DURATION, "0")

                isDawnSelected = extras.getBoolean(IS_DAWN, false)
                isMorningSelected = extras.getBoolean(IS_MORNING, false)
                isAfternoonSelected = extras.getBoolean(IS_AFTERNOON, false)
                isEveningSelected = extras.getBoolean(IS_EVENING, false)

                // Restored handle positions; setChangesIfFilteredAlready moves the price bar to
                // them before running the price stage.
                dSelectedMinPrice = extras.getDouble(SET_MIN_PRICE, 0.0)
                dSelectedMaxPrice = extras.getDouble(SET_MAX_PRICE, 0.0)

                isCheapestSelected = extras.getBoolean(IS_CHEAPEST, false)
                isAvailableSelected = extras.getBoolean(IS_AVAILABLE, false)
                isWaitingSelected = extras.getBoolean(IS_WAITING, false)
                isPromoSelected = extras.getBoolean(IS_PROMO, false)
            }
        }
        findViewById<ImageButton>(R.id.btnBack).setOnClickListener {
            onBackPressed()
        }

        // Reset clears every change flag and returns IS_RESET_DEFAULT together with them. None of
        // the selections made on this screen are sent, so restoring the defaults is left to the
        // caller.
        findViewById<ImageButton>(R.id.btnResetFilter).setOnClickListener {
            isSortChanged = false
            isStopsChanged = false
            isAirlinesChanged = false
            isDayChanged = false
            isDurationChanged = false
            isPriceRangeChanged = false
            isFlightTypeChanged = false

            val intent = Intent()
            intent.putExtra(IS_RESET_DEFAULT, true)
            intent.putExtra(IS_SORT_SELECTED, isSortChanged)
            intent.putExtra(IS_STOP_SELECTED, isStopsChanged)
            intent.putExtra(IS_AIRLINE_SELECTED, isAirlinesChanged)
            intent.putExtra(IS_DAY_SELECTED, isDayChanged)
            intent.putExtra(IS_DURATION_SELECTED, isDurationChanged)
            intent.putExtra(IS_PRICE_RANGE_EDITED, isPriceRangeChanged)
            intent.putExtra(IS_STATUS_SELECTED, isFlightTypeChanged)
            setResult(RESULT_OK, intent)
            finish()
        }

        findViewById<CardView>(R.id.cardSort).setOnClickListener {
            displaySortDialogItems()
            // The flag is raised as soon as the dialog opens, whether or not a row is then picked.
            isSortChanged = true
        }

        // Each stop row toggles its option, shows or clears its check mark, and reruns the stops
        // stage. That stage rebuilds the whole pipeline, and every control below it, from the full
        // flight list.
        findViewById<RelativeLayout>(R.id.relNoStops).setOnClickListener {
            isNoStops = !isNoStops
            if (isNoStops) {
                findViewById<ImageView>(R.id.imgCheckNoStops).setImageDrawable(
                    ContextCompat.getDrawable(
                        this, R.drawable.ic_check_green
                    )
                )
            } else {
                findViewById<ImageView>(R.id.imgCheckNoStops).setImageDrawable(null)
            }
            // Keeps isUncheckAllStops in step before the stops stage runs.
            checkUncheckStops()
            if (isOutbound) {
                filterOutboundByStops()
            } else {
                filterInboundByStops()
            }
            // Raised only while isFiltered is true. setChangesIfFilteredAlready sets isFiltered to
            // false at the end of setup, so this happens during the stop clicks replayed by
            // callOnClick in the setFilterDefault methods.
            if (isFiltered) {
                isStopsChanged = true
            }
        }
        // Same toggle, check mark and refilter sequence for the one-stop option.
        findViewById<RelativeLayout>(R.id.relOneStop).setOnClickListener {
            isOneStop = !isOneStop
            if (isOneStop) {
                findViewById<ImageView>(R.id.imgCheckOneStop).setImageDrawable(
                    ContextCompat.getDrawable(
                        this, R.drawable.ic_check_green
                    )
                )
            } else {
                findViewById<ImageView>(R.id.imgCheckOneStop).setImageDrawable(null)
            }
            checkUncheckStops()
            if (isOutbound) {
                filterOutboundByStops()
            } else {
                filterInboundByStops()
            }
            if (isFiltered) {
                isStopsChanged = true
            }
        }

        // Same toggle, check mark and refilter sequence for the two-or-more option, which covers
        // any flight with more than one stop.
        findViewById<RelativeLayout>(R.id.relTwoMoreStops).setOnClickListener {
            isTwoOrMoreStops = !isTwoOrMoreStops
            if (isTwoOrMoreStops) {
                findViewById<ImageView>(R.id.imgCheckTwoMoreStop).setImageDrawable(
                    ContextCompat.getDrawable(
                        this, R.drawable.ic_check_green
                    )
                )
            } else {
                findViewById<ImageView>(R.id.imgCheckTwoMoreStop).setImageDrawable(null)
            }
            checkUncheckStops()
            if (isOutbound) {
                filterOutboundByStops()
            } else {
                filterInboundByStops()
            }
            if (isFiltered) {
                isStopsChanged = true
            }
        }

        // Each time card flips its slot, redraws the highlight and reruns the time stage. That
        // stage starts again from the airline result and drops every slot that is off. The numbers
        // 1 to 4 passed to setDaySelectedUI stand for dawn, morning, afternoon and evening.
        findViewById<CardView>(R.id.cardDawn).setOnClickListener {
            isDawnSelected = !isDawnSelected
            setDaySelectedUI(1, isDawnSelected)
            isDayChanged = true
            if (isOutbound) {
                filterOutboundByTime()
            } else {
                filterInboundByTime()
            }
        }

        findViewById<CardView>(R.id.cardMorning).setOnClickListener {
            isMorningSelected = !isMorningSelected
            setDaySelectedUI(2, isMorningSelected)
            isDayChanged = true
            if (isOutbound) {
                filterOutboundByTime()
            } else {
                filterInboundByTime()
            }
        }

        findViewById<CardView>(R.id.cardAfternoon).setOnClickListener {
            isAfternoonSelected = !isAfternoonSelected
            setDaySelectedUI(3, isAfternoonSelected)
            isDayChanged = true
            if (isOutbound) {
                filterOutboundByTime()
            } else {
                filterInboundByTime()
            }
        }

        findViewById<CardView>(R.id.cardEvening).setOnClickListener {
            isEveningSelected = !isEveningSelected
            setDaySelectedUI(4, isEveningSelected)
            isDayChanged = true
            if (isOutbound) {
                filterOutboundByTime()
            } else {
                filterInboundByTime()
            }
        }

        // A type card toggles only while its list has flights; the other leg's lists stay empty,
        // so in effect only the current leg is checked. Toggling narrows no list: the FlightType
        // filters only add up the selected lists for the button count, and the choice itself goes
        // back to the caller through setFilter.
        findViewById<CardView>(R.id.cardCheapest).setOnClickListener {
            if (cheapestListOutbound.size > 0 || cheapestListInbound.size > 0) {
                isCheapestSelected = !isCheapestSelected
                setSeatTypeSelectedUI(1, isCheapestSelected)
                isFlightTypeChanged = true
                if (isOutbound) {
                    filterOutboundByFlightType()
                } else {
                    filterInboundByFlightType()
                }
            }
        }

        findViewById<CardView>(R.id.cardAvailable).setOnClickListener {
            if (availableListOutbound.size > 0 || availableListInbound.size > 0) {
                isAvailableSelected = !isAvailableSelected
                setSeatTypeSelectedUI(2, isAvailableSelected)
                isFlightTypeChanged = true
                if (isOutbound) {
                    filterOutboundByFlightType()
                } else {
                    filterInboundByFlightType()
                }
            }
        }

        findViewById<CardView>(R.id.cardWaiting).setOnClickListener {
            if (waitingListOutbound.size > 0 || waitingListInbound.size > 0) {
                isWaitingSelected = !isWaitingSelected
                setSeatTypeSelectedUI(3, isWaitingSelected)
                isFlightTypeChanged = true
                if (isOutbound) {
                    filterOutboundByFlightType()
                } else {
                    filterInboundByFlightType()
                }
            }
        }

        findViewById<CardView>(R.id.cardPromo).setOnClickListener {
            if (promoListOutbound.size > 0 || promoListInbound.size > 0) {
                isPromoSelected = !isPromoSelected
                setSeatTypeSelectedUI(4, isPromoSelected)
                isFlightTypeChanged = true
                if (isOutbound) {
                    filterOutboundByFlightType()
                } else {
                    filterInboundByFlightType()
                }
            }
        }

        // Checks the stop options and returns every selection to the caller.
        findViewById<Button>(R.id.btnFilter).setOnClickListener {
            setFilter()
        }

        // Live update while dragging: only the labels and the change flag change here. Filtering
        // waits for the final-value listener that the setFilterDefault methods attach.
        findViewById<CrystalRangeSeekbar>(R.id.crsMaxDuration).setOnRangeSeekbarChangeListener { minValue, maxValue ->
            // Three-digit values are left-padded with a zero
            var min = minValue.toInt().toString()
            var max = maxValue.toInt().toString()
            if (min.length == 3) {
                min = "0${minValue.toInt()}"
            }
            if (max.length == 3) {
                max = "0${maxValue.toInt()}"
            }
            setDurations(min, max)
            isDurationChanged = true
        }

        // Live label update for the price handles, where values that cannot be parsed show as 0.0.
        // Filtering waits for the final-value listener.
        findViewById<CrystalRangeSeekbar>(R.id.crsPriceRange).setOnRangeSeekbarChangeListener { minValue, maxValue ->
            val min = minValue.toString().toDoubleOrNull() ?: 0.0
            val max = maxValue.toString().toDoubleOrNull() ?: 0.0

            setPrice(
                min.toPriceFormat(), max.toPriceFormat()
            )
            isPriceRangeChanged = true
        }

        // Runs after every listener above is in place, because the defaults trigger stop row
        // clicks through callOnClick, and those clicks run the stops stage.
        if (isOutbound) {
            setFilterDefaultForOutbound()
        } else {
            setFilterDefaultForInbound()
        }
    }

    // Stops stage: rebuilds the outbound pipeline from the full list and refreshes every later
    // control. The three stop classes do not overlap, so the union has no duplicates. With nonstop
    // and two-or-more on, flights with 0, 1 and 3 stops leave the 0-stop flight followed by the
    // 3-stop one. With nothing on, the list is empty and the filter button is disabled.
    private fun filterOutboundByStops() {

        allOutboundsFilteredByStops.clear()
        if (isNoStops) allOutboundsFilteredByStops.addAll(allOutboundArraylist.filter { it.getStops() == 0 })
        if (isOneStop) allOutboundsFilteredByStops.addAll(allOutboundArraylist.filter { it.getStops() == 1 })
        if (isTwoOrMoreStops) allOutboundsFilteredByStops.addAll(allOutboundArraylist.filter { it.getStops() > 1 })

        allOutboundsFilteredByAirlines.clear()
        allOutboundsFilteredByTime.clear()
        allOutboundsFilteredByDuration.clear()
        allOutboundsFilteredByPrice.clear()

        // Every later stage restarts from the stop result, which drops the earlier airline, time,
        // duration and price narrowing.
        allOutboundsFilteredByAirlines.addAll(allOutboundsFilteredByStops)
        allOutboundsFilteredByTime.addAll(allOutboundsFilteredByStops)
        allOutboundsFilteredByDuration.addAll(allOutboundsFilteredByStops)
        allOutboundsFilteredByPrice.addAll(allOutboundsFilteredByStops)

        // Rebuilds the airline rows from the stop result, resetting each row's tick from the
        // caller's airline string.
        updateAvailableAirlines(allOutboundsFilteredByStops, null)

        // Day to go
        val nDawnFlightsFiltered = allOutboundsFilteredByStops.count {
            // A missing departure time counts as "0000", which is dawn. Because && binds tighter
            // than ||, each count tests from == t, or from before t with t not after the end
            // bound. For "0730", 05:00 is before it and 11:59 after it, so it counts as morning
            // only.
            val sDepTime = it.depTime ?: "0000"
            val dateToGo = sdFormatter.parse(sDepTime)
            (dawnDepFrom == dateToGo ||
                    (dawnDepFrom?.before(dateToGo) ?: false) && (dawnDepTo == dateToGo ||
                    dawnDepTo?.after(dateToGo) ?: false))
        }
        val nMorningFlightsFiltered = allOutboundsFilteredByStops.count {
            val sDepTime = it.depTime ?: "0000"
            val dateToGo = sdFormatter.parse(sDepTime)
            (morningDepFrom == dateToGo ||
                    (morningDepFrom?.before(dateToGo) ?: false) && (morningDepTo == dateToGo ||
                    morningDepTo?.after(dateToGo) ?: false))
        }
        val nAfternoonFlightsFiltered = allOutboundsFilteredByStops.count {
            val sDepTime = it.depTime ?: "0000"
            val dateToGo = sdFormatter.parse(sDepTime)
            (afternoonDepFrom == dateToGo ||
                    (afternoonDepFrom?.before(dateToGo) ?: false) && (afternoonDepTo == dateToGo ||
                    afternoonDepTo?.after(dateToGo) ?: false))
        }
        val nEveningFlightsFiltered = allOutboundsFilteredByStops.count {
            val sDepTime = it.depTime ?: "0000"
            val dateToGo = sdFormatter.parse(sDepTime)
            (eveningDepFrom == dateToGo ||
                    (eveningDepFrom?.before(dateToGo) ?: false) && (eveningDepTo == dateToGo ||
                    eveningDepTo?.after(dateToGo) ?: false))
        }
        // While isFiltered is false, this also switches on every slot that still has flights. That
        // matches the time list, which was just reset to the stop result with no slot removed.
        updateAvailableDaysButtons(nDawnFlightsFiltered, nMorningFlightsFiltered,
                nAfternoonFlightsFiltered, nEveningFlightsFiltered)

        // Duration bar
        updateDurationRangeBar(allOutboundsFilteredByStops, null)
        // Price bar
        updatePriceRangeBar(allOutboundsFilteredByStops, null)
        // Type of flight
        cheapestListOutbound.clear()
        // The type lists are rebuilt from the stop result; available and waiting split it by
        // isAvailable_2.
        availableListOutbound.clear()
        waitingListOutbound.clear()
        promoListOutbound.clear()

        cheapestListOutbound.addAll(allOutboundsFilteredByStops.filter {it.isCheapest})
        availableListOutbound.addAll(allOutboundsFilteredByStops.filter { it.isAvailable_2 })
        waitingListOutbound.addAll(allOutboundsFilteredByStops.filter { !(it.isAvailable_2) })
        promoListOutbound.addAll(allOutboundsFilteredByStops.filter { it.hasPromo() })

        // The card counters show the size of each type in the current result.
        findViewById<TextView>(R.id.tvwCheapestCount).text = cheapestListOutbound.size.toString()
        findViewById<TextView>(R.id.tvwAvailableCount).text = availableListOutbound.size.toString()
        findViewById<TextView>(R.id.tvwWaitingCount).text = waitingListOutbound.size.toString()
        findViewById<TextView>(R.id.tvwPromoCount).text = promoListOutbound.size.toString()

        updateFlightTypeButtons(cheapestListOutbound.size, availableListOutbound.size,
                waitingListOutbound.size, promoListOutbound.size)

        // The button shows how many flights passed the stops stage, and is disabled when that
        // number is 0.
        setFilterButtonText(allOutboundsFilteredByStops.size)
    }

    // Drops the outbounds of airlines deselected in the filter, then refreshes the
    // departure time, duration, price and flight type controls from what is left.
    private fun filterOutboundByAirlines() {
        // Starts from the stop result each time, so ticking an airline back on brings its flights
        // back. Flights are removed by identity. Flights whose market code has no row in
        // airlinesList are never removed.
        allOutboundsFilteredByAirlines.clear()
        allOutboundsFilteredByAirlines.addAll(allOutboundsFilteredByStops)

        // Each airline whose row is unticked loses every flight with its market code. With rows
        // for two codes and one of them unticked, only the other code's flights, plus any flights
        // without a row, remain.
        airlinesList.forEach {amd: AirlineDetails ->
            val tmpList: List<Outbound> = allOutboundsFilteredByAirlines.filter { outbound : Outbound ->
                outbound.marketCode == amd.marketCode
            }
            if (!amd.isSelectedInFilter) {
                tmpList.forEach {outbound : Outbound ->
                    allOutboundsFilteredByAirlines.removeAll {  obj: Outbound ->
                        obj === outbound }
                }
            }
        }

        // filter By Time
        allOutboundsFilteredByTime.clear()
        // The time, duration and price lists are reset to the airline result without reapplying
        // their selections. Those stages narrow again only when their controls fire.
        allOutboundsFilteredByDuration.clear()
        allOutboundsFilteredByPrice.clear()
        allOutboundsFilteredByTime.addAll(allOutboundsFilteredByAirlines)
        allOutboundsFilteredByDuration.addAll(allOutboundsFilteredByAirlines)
        allOutboundsFilteredByPrice.addAll(allOutboundsFilteredByAirlines)
        // Slot counts use the same inclusive bounds as the stops stage. They feed
        // updateAvailableDaysButtons, which greys out any slot left with no flights.
        val nOutboundDawnFlightsFiltered = allOutboundsFilteredByAirlines.filter { outbound : Outbound ->
            val depTime = sdFormatter.parse(outbound.depTime ?: "0000")
            dawnDepFrom == depTime ||
            dawnDepFrom?.before(depTime) == true && (dawnDepTo == depTime ||
            dawnDepTo?.after(depTime) == true)
        }.size
        val nOutboundMorningFlightsFiltered = allOutboundsFilteredByAirlines.filter { outbound : Outbound ->
            val depTime = sdFormatter.parse(outbound.depTime ?: "0000")
            morningDepFrom == depTime ||
                    morningDepFrom?.before(depTime) == true &&
                    (morningDepTo == depTime ||
                        morningDepTo?.after(depTime) == true)
        }.size
        val nOutboundAfternoonFlightsFiltered = allOutboundsFilteredByAirlines.filter { outbound : Outbound ->
            val depTime = sdFormatter.parse(outbound.depTime ?: "0000")
            afternoonDepFrom == depTime ||
                    afternoonDepFrom?.before(depTime) == true &&
                    (afternoonDepTo == depTime ||
                        afternoonDepTo?.after(depTime) == true)
        }.size
        val nOutboundEveningFlightsFiltered = allOutboundsFilteredByAirlines.filter { outbound : Outbound ->
            val depTime = sdFormatter.parse(outbound.depTime ?: "0000")
            eveningDepFrom == depTime ||
                    eveningDepFrom?.before(depTime) == true &&
                    (eveningDepTo == depTime ||
                        eveningDepTo?.after(depTime) == true)
        }.size
        updateAvailableDaysButtons(
            nOutboundDawnFlightsFiltered,
            nOutboundMorningFlightsFiltered,
            nOutboundAfternoonFlightsFiltered,
            nOutboundEveningFlightsFiltered
        )

        // This will update the flight's Duration range Total (Min & Max)
        updateDurationRangeBar(allOutboundsFilteredByAirlines, null)

        // This will update the flights' Price range bar (Min & Max)
        updatePriceRangeBar(allOutboundsFilteredByAirlines, null)

        // This will change the ToggleButtons of flight types.
        cheapestListOutbound.clear()
        availableListOutbound.clear()
        waitingListOutbound.clear()
        promoListOutbound.clear()
        cheapestListOutbound.addAll(allOutboundsFilteredByAirlines.filter { outbound : Outbound ->
            outbound.isCheapest
        })
        availableListOutbound.addAll(allOutboundsFilteredByAirlines.filter { outbound : Outbound ->
            outbound.isAvailable_2
        })
        waitingListOutbound.addAll(allOutboundsFilteredByAirlines.filter { outbound : Outbound ->
            !outbound.isAvailable_2
        })
        promoListOutbound.addAll(allOutboundsFilteredByAirlines.filter { outbound : Outbound ->
            outbound.hasPromo()
        })

        findViewById<TextView>(R.id.tvwCheapestCount).text = cheapestListOutbound.size.toString()
        findViewById<TextView>(R.id.tvwAvailableCount).text = availableListOutbound.size.toString()
        findViewById<TextView>(R.id.tvwWaitingCount).text = waitingListOutbound.size.toString()
        findViewById<TextView>(R.id.tvwPromoCount).text = promoListOutbound.size.toString()

        updateFlightTypeButtons(
            cheapestListOutbound.size,
            availableListOutbound.size,
            waitingListOutbound.size,
            promoListOutbound.size
        )

        // The button count reflects the airline result only, since the later lists were just reset
        // to it.
        setFilterButtonText(allOutboundsFilteredByAirlines.size)
    }
    //endregion

    //region departure times filtering

    // Removes the flights of every unselected time slot; a missing departure time counts as "0000".
    private fun filterOutboundByTime() {
        // Time stage: starts from the airline result and removes the flights in each slot that is
        // off, leaving the other slots untouched. With morning and evening off, flights at 07:30
        // and 19:00 are removed, while flights at 04:00 and 12:00 stay.
        allOutboundsFilteredByTime.clear()
        allOutboundsFilteredByTime.addAll(allOutboundsFilteredByAirlines)

        if (!isDawnSelected && dawnDepFrom != null && dawnDepTo != null) {
            allOutboundsFilteredByTime.removeAll{
                                            // The predicate is true when the departure lies within
                                            // both bounds, inclusively. A depTime that
                                            // SimpleDateFormat cannot parse throws ParseException
                                            // out of this stage.
                                            val outboundDeptime = if (it.depTime == null) sdFormatter!!.parse("0000") else sdFormatter!!.parse(it.depTime)
                                            (dawnDepFrom == outboundDeptime || dawnDepFrom!!.before(outboundDeptime))
                                                    &&
                                                    (dawnDepTo == outboundDeptime || dawnDepTo!!.after(outboundDeptime))
                                        }

        }

        if (!isMorningSelected && morningDepFrom != null && morningDepTo != null){
            allOutboundsFilteredByTime.removeAll{
                                            val outboundDeptime = if (it.depTime == null) sdFormatter!!.parse("0000") else sdFormatter!!.parse(it.depTime)
                                            (morningDepFrom == outboundDeptime || morningDepFrom!!.before(outboundDeptime))
                                                    &&
                                                    (morningDepTo == outboundDeptime || morningDepTo!!.after(outboundDeptime))
                                        }
        }

        if (!isAfternoonSelected && afternoonDepFrom != null && afternoonDepTo != null){
            allOutboundsFilteredByTime.removeAll{
                                            val outboundDeptime = if (it.depTime == null) sdFormatter!!.parse("0000") else sdFormatter!!.parse(it.depTime)
                                            (afternoonDepFrom == outboundDeptime || afternoonDepFrom!!.before(outboundDeptime))
                                                    &&
                                                    (afternoonDepTo == outboundDeptime || afternoonDepTo!!.after(outboundDeptime))
                                        }
        }

        if (!isEveningSelected && eveningDepFrom != null && eveningDepTo != null) {
            allOutboundsFilteredByTime.removeAll {
                val outboundDeptime = if (it.depTime == null) sdFormatter!!.parse("0000") else sdFormatter!!.parse(it.depTime)
                (eveningDepFrom == outboundDeptime || eveningDepFrom!!.before(outboundDeptime))
                        &&
                        (eveningDepTo == outboundDeptime || eveningDepTo!!.after(outboundDeptime))
            }
        }

        // The duration and price lists restart from the time result.
        allOutboundsFilteredByDuration.clear()
        allOutboundsFilteredByPrice.clear()
        allOutboundsFilteredByDuration.addAll(allOutboundsFilteredByTime)
        allOutboundsFilteredByPrice.addAll(allOutboundsFilteredByTime)

        // The bars shrink to fit the remaining flights; their handles move only while isFiltered
        // is false.
        updateDurationRangeBar(allOutboundsFilteredByTime, null)
        updatePriceRangeBar(allOutboundsFilteredByTime, null)

        cheapestListOutbound.clear()
        availableListOutbound.clear()
        waitingListOutbound.clear()
        promoListOutbound.clear()

        // The type lists are rebuilt from the time result, so the cards track the slots that are
        // on.
        cheapestListOutbound.addAll(allOutboundsFilteredByTime.filter { it.isCheapest })
        availableListOutbound.addAll(allOutboundsFilteredByTime.filter { it.isAvailable_2 })
        waitingListOutbound.addAll(allOutboundsFilteredByTime.filter { !it.isAvailable_2 })
        promoListOutbound.addAll(allOutboundsFilteredByTime.filter { it.hasPromo() })

        findViewById<TextView>(R.id.tvwCheapestCount).text = cheapestListOutbound.size.toString()
        findViewById<TextView>(R.id.tvwAvailableCount).text = availableListOutbound.size.toString()
        findViewById<TextView>(R.id.tvwWaitingCount).text = waitingListOutbound.size.toString()
        findViewById<TextView>(R.id.tvwPromoCount).text = promoListOutbound.size.toString()

        updateFlightTypeButtons(cheapestListOutbound.size, availableListOutbound.size, waitingListOutbound.size, promoListOutbound.size)

        // The button count is the size of the time result.
        setFilterButtonText(allOutboundsFilteredByTime.size)
    }

    //endregion

    //region rangebar filtering

    //region duration
    private fun filterOutboundByDuration() {
        // Duration stage: keeps the time-stage flights whose duration, read as an integer, lies
        // between the selected bounds inclusive. A missing or non-numeric duration counts as 0.
        // With bounds "0090" and "0300", durations "0140" and "300" stay and "0045" is dropped.
        allOutboundsFilteredByDuration.clear()

        val minDuration = strSelectedMinDuration.toIntOrNull() ?: 0
        val maxDuration = strSelectedMaxDuration.toIntOrNull() ?: 0

        allOutboundsFilteredByTime.forEach {
                                                        val outboundDuration =  (it.duration)?.toIntOrNull() ?: 0
                                                        if (outboundDuration >= minDuration && outboundDuration <= maxDuration){
                                                            allOutboundsFilteredByDuration.add(it)
                                                        }}
        // The price list restarts from the duration result.
        allOutboundsFilteredByPrice.clear()
        allOutboundsFilteredByPrice.addAll(allOutboundsFilteredByDuration)

        // A sorted copy supplies the new price limits without reordering the pipeline list. With
        // no flights, both limits become 0.0.
        val pricesList = ArrayList<Outbound>()

        pricesList.addAll(allOutboundsFilteredByDuration)

        if(pricesList.size > 1) pricesList.sortBy { it.computedPrice }

        val dMinDefaultVal = pricesList.getOrNull(0)?.computedPrice ?: 0.0
        val dMaxDefaultVal = pricesList.lastOrNull()?.computedPrice ?: 0.0

        findViewById<CrystalRangeSeekbar>(R.id.crsPriceRange).setMinValue(dMinDefaultVal.toFloat()).apply()
        findViewById<CrystalRangeSeekbar>(R.id.crsPriceRange).setMaxValue(dMaxDefaultVal.toFloat()).apply()
        // After the price stage runs here, the type lists and the button count are rebuilt again
        // below from the duration result, replacing what the price stage wrote.
        if (!isFiltered) {
            findViewById<CrystalRangeSeekbar>(R.id.crsPriceRange).setMinStartValue(dMinDefaultVal.toFloat()).apply()
            findViewById<CrystalRangeSeekbar>(R.id.crsPriceRange).setMaxStartValue(dMaxDefaultVal.toFloat()).apply()
            filterOutboundByPrice() // call this if user hasn't filtered by price range yet
        }
        // The labels follow the bar's selected handles. While isFiltered is true, these can be the
        // restored positions rather than the new limits.
        setPrice( findViewById<CrystalRangeSeekbar>(R.id.crsPriceRange).selectedMinValue.toDouble().toPriceFormat(), findViewById<CrystalRangeSeekbar>(R.id.crsPriceRange).selectedMaxValue.toDouble().toPriceFormat())

        // The type lists are rebuilt from the duration result.
        cheapestListOutbound.clear()
        availableListOutbound.clear()
        waitingListOutbound.clear()
        promoListOutbound.clear()

        cheapestListOutbound.addAll(allOutboundsFilteredByDuration.filter { it.isCheapest })
        availableListOutbound.addAll(allOutboundsFilteredByDuration.filter { it.isAvailable_2 })
        waitingListOutbound.addAll(allOutboundsFilteredByDuration.filter { !it.isAvailable_2 })
        promoListOutbound.addAll(allOutboundsFilteredByDuration.filter { it.hasPromo() })

        findViewById<TextView>(R.id.tvwCheapestCount).text = cheapestListOutbound.size.toString()
        findViewById<TextView>(R.id.tvwAvailableCount).text = availableListOutbound.size.toString()
        findViewById<TextView>(R.id.tvwWaitingCount).text = waitingListOutbound.size.toString()
        findViewById<TextView>(R.id.tvwPromoCount).text = promoListOutbound.size.toString()

        updateFlightTypeButtons(cheapestListOutbound.size, availableListOutbound.size, waitingListOutbound.size, promoListOutbound.size)

        setFilterButtonText(allOutboundsFilteredByDuration.size)
    }
    //endregion

    //endregion

    // Filters outbound flights by price and flight type, and inbound flights by stops,
    // then updates the counters, buttons and range bars from the results.
    /////////////////////////    OUTBOUND FILTERS    //////////////////////////

    private fun filterOutboundByPrice(){
        // Price stage: reads the handle positions straight from the bar, so it always matches what
        // is shown.
        allOutboundsFilteredByPrice.clear()
        val minPrice = findViewById<CrystalRangeSeekbar>(R.id.crsPriceRange).selectedMinValue.toDouble()
        val maxPrice = findViewById<CrystalRangeSeekbar>(R.id.crsPriceRange).selectedMaxValue.toDouble()
        allOutboundsFilteredByDuration.forEach { outbound ->
            val price = outbound.computedPrice
            // Only available flights are limited by the price range
            if (outbound.isAvailable_2) {
                // With the handles at 500 and 1500, an available flight priced 1500 stays and one
                // at 1600 is dropped, while a waiting flight at 1600 stays.
                if (minPrice <= price && price <= maxPrice)
                    allOutboundsFilteredByPrice.add(outbound)
            } else{
                allOutboundsFilteredByPrice.add(outbound)
            }
        }

        // The type lists and the button count come from the final price result.
        cheapestListOutbound.clear()
        availableListOutbound.clear()
        waitingListOutbound.clear()
        promoListOutbound.clear()

        cheapestListOutbound.addAll(allOutboundsFilteredByPrice.filter { it.isCheapest })
        availableListOutbound.addAll(allOutboundsFilteredByPrice.filter { it.isAvailable_2 })
        waitingListOutbound.addAll(allOutboundsFilteredByPrice.filter { !it.isAvailable_2 })
        promoListOutbound.addAll(allOutboundsFilteredByPrice.filter { it.hasPromo() })

        findViewById<TextView>(R.id.tvwCheapestCount).text = cheapestListOutbound.size.toString()
        findViewById<TextView>(R.id.tvwAvailableCount).text = availableListOutbound.size.toString()
        findViewById<TextView>(R.id.tvwWaitingCount).text = waitingListOutbound.size.toString()
        findViewById<TextView>(R.id.tvwPromoCount).text = promoListOutbound.size.toString()

        updateFlightTypeButtons(cheapestListOutbound.size,
                availableListOutbound.size,
                waitingListOutbound.size,
                promoListOutbound.size)
        setFilterButtonText(allOutboundsFilteredByPrice.size)
    }

    // Narrows nothing; the button shows the sum of the list sizes of the selected types. The lists
    // can overlap: with cheapest (3) and available (5) on, the button reads 8 even if those 3
    // flights are among the 5.
    private fun filterOutboundByFlightType(){
        var numList = 0
        if(isCheapestSelected){
            numList += cheapestListOutbound.size
        }
        if (isAvailableSelected){
            numList += availableListOutbound.size
        }
        if (isWaitingSelected){
            numList += waitingListOutbound.size
        }
        if (isPromoSelected){
            numList += promoListOutbound.size
        }
        setFilterButtonText(numList)
    }

    /////////////////////////    INBOUND FILTERS    //////////////////////////

    private fun filterInboundByStops(){
        // Inbound stops stage, mirroring the outbound one over the inbound flights of the chosen
        // outbound.
        allInboundsFilteredByStops.clear()
        if (isNoStops)
            allInboundsFilteredByStops.addAll(allInboundArraylist.filter { it.getStops() == 0 })
        if (isOneStop)
            allInboundsFilteredByStops.addAll(allInboundArraylist.filter { it.getStops() == 1 })
        if (isTwoOrMoreStops)
            allInboundsFilteredByStops.addAll(allInboundArraylist.filter { it.getStops() > 1 })

        allInboundsFilteredByAirlines.clear()
        allInboundsFilteredByTime.clear()
        allInboundsFilteredByDuration.clear()
        allInboundsFilteredByPrice.clear()

        allInboundsFilteredByAirlines.addAll(allInboundsFilteredByStops)
        allInboundsFilteredByTime.addAll(allInboundsFilteredByStops)
        allInboundsFilteredByDuration.addAll(allInboundsFilteredByStops)
        allInboundsFilteredByPrice.addAll(allInboundsFilteredByStops)

        // Rebuilds the airline rows from the inbound stop result.
        updateAvailableAirlines(null, allInboundsFilteredByStops)
        // Uses the same inclusive slot test as the outbound counts, with "0000" for a missing
        // time.
        val nDawnFlightsFiltered = allInboundsFilteredByStops.count {
            val depArrDate = sdFormatter.parse(it.depTime?:"0000")
            ((dawnDepFrom == depArrDate) ||
                    (dawnDepFrom?.before(depArrDate) == true &&
                            (dawnDepTo == depArrDate || dawnDepTo?.after(depArrDate) == true)))
        }
        val nMorningFlightsFiltered = allInboundsFilteredByStops.count {
            val depArrDate = sdFormatter.parse(it.depTime?:"0000")
            ((morningDepFrom == depArrDate) ||
                    (morningDepFrom?.before(depArrDate) == true &&
                            (morningDepTo == depArrDate || morningDepTo?.after(depArrDate) == true)))
        }
        val nAfternoonFlightsFiltered = allInboundsFilteredByStops.count {
            val depArrDate = sdFormatter.parse(it.depTime?:"0000")
            ((afternoonDepFrom == depArrDate) ||
                    (afternoonDepFrom?.before(depArrDate) == true &&
                            (afternoonDepTo == depArrDate || afternoonDepTo?.after(depArrDate) == true)))
        }
        val nEveningFlightsFiltered = allInboundsFilteredByStops.count {
            val depArrDate = sdFormatter.parse(it.depTime?:"0000")
            ((eveningDepFrom == depArrDate) ||
                    (eveningDepFrom?.before(depArrDate) == true &&
                            (eveningDepTo == depArrDate || eveningDepTo?.after(depArrDate) == true)))
        }
        updateAvailableDaysButtons(nDawnFlightsFiltered,
                nMorningFlightsFiltered,
                nAfternoonFlightsFiltered,
                nEveningFlightsFiltered)

        // The bars shrink to fit the inbound stop result.
        updateDurationRangeBar(null, allInboundsFilteredByStops)
        updatePriceRangeBar(null, allInboundsFilteredByStops)

        cheapestListInbound.clear()
        availableListInbound.clear()
        waitingListInbound.clear()
        promoListInbound.clear()

        // Inbound availability comes from isAvailable(), and the waiting list is its complement.
        cheapestListInbound.addAll(allInboundsFilteredByStops.filter { it.isCheapest })
        availableListInbound.addAll(allInboundsFilteredByStops.filter { it.isAvailable() })
        waitingListInbound.addAll(allInboundsFilteredByStops.filter { !it.isAvailable() })
        promoListInbound.addAll(allInboundsFilteredByStops.filter { it.hasPromo() })

        findViewById<TextView>(R.id.tvwCheapestCount).text = cheapestListInbound.size.toString()
        findViewById<TextView>(R.id.tvwAvailableCount).text = availableListInbound.size.toString()
        findViewById<TextView>(R.id.tvwWaitingCount).text = waitingListInbound.size.toString()
        findViewById<TextView>(R.id.tvwPromoCount).text = promoListInbound.size.toString()

        updateFlightTypeButtons(cheapestListInbound.size,
                availableListInbound.size,
                waitingListInbound.size,
                promoListInbound.size)

        // The button count is the size of the inbound stop result.
        setFilterButtonText(allInboundsFilteredByStops.size)
    }

    // Function to filter the Inbound Flights by Airlines preference
    private fun filterInboundByAirlines() {
        // Inbound airline stage. Like the outbound one it restarts from the stop result, but
        // flights are matched for removal with equals instead of identity.
        allInboundsFilteredByAirlines.clear()
        allInboundsFilteredByAirlines.addAll(allInboundsFilteredByStops)
        // Filter By Airline Preferences
        for (airline in airlinesList) {
            val filteredInAirlinesList = allInboundsFilteredByAirlines.filter { it.marketCode == airline.marketCode }
            if (!airline.isSelectedInFilter) {
                // If Airline is not selected in preferences, remove all its inbound flights
                for (inbound in filteredInAirlinesList) {
                    allInboundsFilteredByAirlines.removeAll { it == inbound }
                }
            }
        }
        // Reset the time, duration and price lists to the airline-filtered flights
        allInboundsFilteredByTime.clear()
        allInboundsFilteredByDuration.clear()
        allInboundsFilteredByPrice.clear()
        allInboundsFilteredByTime.addAll(allInboundsFilteredByAirlines)
        allInboundsFilteredByDuration.addAll(allInboundsFilteredByAirlines)
        allInboundsFilteredByPrice.addAll(allInboundsFilteredByAirlines)

        // A single pass counts all four slots. The slots do not overlap, so each flight adds to at
        // most one counter, and a missing time counts as dawn.
        var nDawnFlightsFiltered = 0 // Number of Flights Available after filtering with Dawn Hours departure time
        var nMorningFlightsFiltered = 0 // Number of Flights Available after filtering with Morning Hours departure time
        var nAfternoonFlightsFiltered = 0 // Number of Flights Available after filtering with Afternoon Hours departure time
        var nEveningFlightsFiltered = 0 // Number of Flights Available after filtering with Evening Hours departure time
        for (inboundItem in allInboundsFilteredByAirlines) {
            val depTime =  sdFormatter.parse(inboundItem.depTime ?: "0000")
            // Filter Dawn times
            if (((dawnDepFrom == depTime) ||
                 (dawnDepFrom?.before(depTime) == true &&
                  (dawnDepTo == depTime || dawnDepTo?.after(depTime) == true)) )) {
                    nDawnFlightsFiltered++
            }
            // Filter Morning times
            if ((morningDepFrom == depTime) ||
                (morningDepFrom?.before(depTime) == true &&
                 (morningDepTo == depTime || morningDepTo?.after(depTime) == true)) ) {
                nMorningFlightsFiltered++
            }
            // Filter Afternoon times
            if ((afternoonDepFrom == depTime) ||
                (afternoonDepFrom?.before(depTime) == true &&
                 (afternoonDepTo == depTime || afternoonDepTo?.after(depTime) == true)) ) {
                nAfternoonFlightsFiltered++
            }
            // Filter Evening times
            if ((eveningDepFrom == depTime) ||
                (eveningDepFrom?.before(depTime) == true &&
                 (eveningDepTo == depTime || eveningDepTo?.after(depTime) == true)) ) {
                nEveningFlightsFiltered++
            }
        }
        updateAvailableDaysButtons(nDawnFlightsFiltered, nMorningFlightsFiltered, nAfternoonFlightsFiltered, nEveningFlightsFiltered)

        // The bars shrink to fit the airline result.
        updateDurationRangeBar(null, allInboundsFilteredByAirlines)
        updatePriceRangeBar(null, allInboundsFilteredByAirlines)

        // Set each List for different flight types
        cheapestListInbound.clear()
        availableListInbound.clear()
        waitingListInbound.clear()
        promoListInbound.clear()
        cheapestListInbound.addAll(allInboundsFilteredByAirlines.filter { it.isCheapest })
        availableListInbound.addAll(allInboundsFilteredByAirlines.filter { it.isAvailable() })
        waitingListInbound.addAll(allInboundsFilteredByAirlines.filter { it.isAvailable() == false })
        promoListInbound.addAll(allInboundsFilteredByAirlines.filter { it.hasPromo() })

        findViewById<TextView>(R.id.tvwCheapestCount).text = cheapestListInbound.size.toString()
        findViewById<TextView>(R.id.tvwAvailableCount).text = availableListInbound.size.toString()
        findViewById<TextView>(R.id.tvwWaitingCount).text = waitingListInbound.size.toString()
        findViewById<TextView>(R.id.tvwPromoCount).text = promoListInbound.size.toString()

        // Set Buttons to Filter by Flight Types
        updateFlightTypeButtons(cheapestListInbound.size, availableListInbound.size, waitingListInbound.size, promoListInbound.size)

        // The button count reflects the airline result only.
        setFilterButtonText(allInboundsFilteredByAirlines.size)
    }

    // Narrows the inbound flights by departure time, by duration and by price,
    // then refills the cheapest, available, waiting and promo lists and updates the counters.
    private fun filterInboundByTime() {

        // Starting from the airline result each time keeps repeated toggles from compounding.
        allInboundsFilteredByTime.clear()
        allInboundsFilteredByTime.addAll(allInboundsFilteredByAirlines)

        // Each deselected time slot drops the flights departing within it
        if (!isDawnSelected && dawnDepFrom != null && dawnDepTo != null) {
            allInboundsFilteredByTime.removeAll {
                // Missing times parse as "0000", so those flights are removed together with dawn.
                val iDepTime = sdFormatter.parse(it.depTime ?: "0000")

                (dawnDepFrom == iDepTime
                        || dawnDepFrom.before(iDepTime)) && (dawnDepTo == iDepTime
                        || dawnDepTo.after(iDepTime))
            }
        }

        if (!isMorningSelected && morningDepFrom != null && morningDepTo != null) {
            allInboundsFilteredByTime.removeAll {
                val iDepTime = sdFormatter.parse(it.depTime ?: "0000")

                (morningDepFrom == iDepTime
                        || morningDepFrom.before(iDepTime)) && (morningDepTo == iDepTime
                        || morningDepTo.after(iDepTime))
            }
        }

        if (!isAfternoonSelected && afternoonDepFrom != null && afternoonDepTo != null) {
            allInboundsFilteredByTime.removeAll {
                val iDepTime = sdFormatter.parse(it.depTime ?: "0000")

                (afternoonDepFrom == iDepTime
                        || afternoonDepFrom.before(iDepTime)) && (afternoonDepTo == iDepTime
                        || afternoonDepTo.after(iDepTime))
            }
        }

        if (!isEveningSelected && eveningDepFrom != null && eveningDepTo != null) {
            allInboundsFilteredByTime.removeAll {
                val iDepTime = sdFormatter.parse(it.depTime ?: "0000")

                (eveningDepFrom == iDepTime
                        || eveningDepFrom.before(iDepTime)) && (eveningDepTo == iDepTime
                        || eveningDepTo.after(iDepTime))
            }
        }

        // The duration and price lists restart from the time result.
        allInboundsFilteredByDuration.clear()
        allInboundsFilteredByPrice.clear()
        allInboundsFilteredByDuration.addAll(allInboundsFilteredByTime)
        allInboundsFilteredByPrice.addAll(allInboundsFilteredByTime)

        updateDurationRangeBar(
            null, allInboundsFilteredByTime
        )
        updatePriceRangeBar(
            null, allInboundsFilteredByTime
        )

        // The type lists are rebuilt from the inbound time result.
        cheapestListInbound.clear()
        availableListInbound.clear()
        waitingListInbound.clear()
        promoListInbound.clear()

        cheapestListInbound
            .addAll(allInboundsFilteredByTime.filter { it.isCheapest })

        availableListInbound
            .addAll(allInboundsFilteredByTime.filter { it.isAvailable() })

        waitingListInbound
            .addAll(allInboundsFilteredByTime.filter { !it.isAvailable() })

        promoListInbound
            .addAll(allInboundsFilteredByTime.filter { it.hasPromo() })

        findViewById<TextView>(R.id.tvwCheapestCount).text = cheapestListInbound.size.toString()
        findViewById<TextView>(R.id.tvwAvailableCount).text = availableListInbound.size.toString()
        findViewById<TextView>(R.id.tvwWaitingCount).text = waitingListInbound.size.toString()
        findViewById<TextView>(R.id.tvwPromoCount).text = promoListInbound.size.toString()

        updateFlightTypeButtons(
            cheapestListInbound.size,
            availableListInbound.size,
            waitingListInbound.size,
            promoListInbound.size
        )

        setFilterButtonText(allInboundsFilteredByTime.size)
    }

    // Inbound duration stage. The .. range is inclusive at both ends; if the minimum is above the
    // maximum, the range is empty and no flight stays.
    private fun filterInboundByDuration() {

        allInboundsFilteredByDuration.clear()

        val minDuration =
            strSelectedMinDuration.toIntOrNull() ?: 0

        val maxDuration =
            strSelectedMaxDuration.toIntOrNull() ?: 0

        for (inBound in allInboundsFilteredByTime) {

            val inBoundDuration = inBound.duration?.toIntOrNull() ?: 0

            if (inBoundDuration in minDuration..maxDuration) {
                allInboundsFilteredByDuration.add(inBound)
            }
        }

        // The price list restarts from the inbound duration result.
        allInboundsFilteredByPrice.clear()
        allInboundsFilteredByPrice.addAll(allInboundsFilteredByDuration)

        val inBoundPriceSortedList = ArrayList<InBound>()
        inBoundPriceSortedList.addAll(allInboundsFilteredByDuration)

        // Sorting is skipped for zero or one flight. firstOrNull and lastOrNull then give the same
        // single flight, or 0.0 when the list is empty.
        if (inBoundPriceSortedList.size > 1)
            inBoundPriceSortedList.sortBy { it.computedPrice }

        val minInBoundPrice = inBoundPriceSortedList.firstOrNull()?.computedPrice
            ?: 0.0

        val maxInBoundPrice = inBoundPriceSortedList.lastOrNull()?.computedPrice
            ?: 0.0

        findViewById<CrystalRangeSeekbar>(R.id.crsPriceRange).setMinValue(minInBoundPrice.toFloat()).apply()
        findViewById<CrystalRangeSeekbar>(R.id.crsPriceRange).setMaxValue(maxInBoundPrice.toFloat()).apply()

        // Only while no filter has been applied are the price handles set to the new limits
        // and the inbound price filter rerun.
        if (!isFiltered) {
            findViewById<CrystalRangeSeekbar>(R.id.crsPriceRange).setMinStartValue(minInBoundPrice.toFloat()).apply()
            findViewById<CrystalRangeSeekbar>(R.id.crsPriceRange).setMaxStartValue(maxInBoundPrice.toFloat()).apply()

            filterInboundByPrice()
        }

        setPrice(
            findViewById<CrystalRangeSeekbar>(R.id.crsPriceRange).selectedMinValue.toDouble().toPriceFormat(),
            findViewById<CrystalRangeSeekbar>(R.id.crsPriceRange).selectedMaxValue.toDouble().toPriceFormat()
        )

        // The type lists and the count are rebuilt from the duration result, replacing what
        // filterInboundByPrice wrote when it ran above.
        cheapestListInbound.clear()
        availableListInbound.clear()
        waitingListInbound.clear()
        promoListInbound.clear()

        cheapestListInbound.addAll(allInboundsFilteredByDuration.filter { it.isCheapest })
        availableListInbound.addAll(allInboundsFilteredByDuration.filter { it.isAvailable() })
        waitingListInbound.addAll(allInboundsFilteredByDuration.filter { !it.isAvailable() })
        promoListInbound.addAll(allInboundsFilteredByDuration.filter { it.hasPromo() })

        findViewById<TextView>(R.id.tvwCheapestCount).text = cheapestListInbound.size.toString()
        findViewById<TextView>(R.id.tvwAvailableCount).text = availableListInbound.size.toString()
        findViewById<TextView>(R.id.tvwWaitingCount).text = waitingListInbound.size.toString()
        findViewById<TextView>(R.id.tvwPromoCount).text = promoListInbound.size.toString()

        updateFlightTypeButtons(
            cheapestListInbound.size,
            availableListInbound.size,
            waitingListInbound.size,
            promoListInbound.size
        )

        setFilterButtonText(allInboundsFilteredByDuration.size)
    }

    // Inbound price stage; like the outbound one, it reads the handle positions from the bar.
    private fun filterInboundByPrice() {

        allInboundsFilteredByPrice.clear()

        val minPrice =
            findViewById<CrystalRangeSeekbar>(R.id.crsPriceRange).selectedMinValue.toDouble()

        val maxPrice =
            findViewById<CrystalRangeSeekbar>(R.id.crsPriceRange).selectedMaxValue.toDouble()

        for (iBound in allInboundsFilteredByDuration) {
            val inBoundPrice = iBound.computedPrice

            // Waiting-list flights are kept whatever their price
            if (iBound.isAvailable()) {
                if (minPrice <= inBoundPrice
                    && inBoundPrice <= maxPrice
                ) {
                    allInboundsFilteredByPrice.add(iBound)
                }
            } else {
                allInboundsFilteredByPrice.add(iBound)
            }
        }

        // The type lists and the button count come from the final inbound price result.
        cheapestListInbound.clear()
        availableListInbound.clear()
        waitingListInbound.clear()
        promoListInbound.clear()

        cheapestListInbound.addAll(allInboundsFilteredByPrice.filter { it.isCheapest })
        availableListInbound.addAll(allInboundsFilteredByPrice.filter { it.isAvailable() })
        waitingListInbound.addAll(allInboundsFilteredByPrice.filter { !it.isAvailable() })
        promoListInbound.addAll(allInboundsFilteredByPrice.filter { it.hasPromo() })

        findViewById<TextView>(R.id.tvwCheapestCount).text = cheapestListInbound.size.toString()
        findViewById<TextView>(R.id.tvwAvailableCount).text = availableListInbound.size.toString()
        findViewById<TextView>(R.id.tvwWaitingCount).text = waitingListInbound.size.toString()
        findViewById<TextView>(R.id.tvwPromoCount).text = promoListInbound.size.toString()

        updateFlightTypeButtons(
            cheapestListInbound.size,
            availableListInbound.size,
            waitingListInbound.size,
            promoListInbound.size
        )

        setFilterButtonText(allInboundsFilteredByPrice.size)
    }

    // Inbound counterpart of the outbound flight type count; only the button text changes.
    private fun filterInboundByFlightType() {
        var nSeatTypeCount =0
        if(isCheapestSelected) {
            nSeatTypeCount += cheapestListInbound.size
        }

        if(isAvailableSelected) {
            nSeatTypeCount += availableListInbound.size
        }

        if(isWaitingSelected) {
            nSeatTypeCount += waitingListInbound.size
        }

        if(isPromoSelected) {
            nSeatTypeCount += promoListInbound.size
        }

        setFilterButtonText(nSeatTypeCount)
    }

    // A slot with flights is enabled, its overlay is removed and, while isFiltered is false, it is
    // switched on. A slot with none is disabled, switched off and covered with the white tint,
    // even while a filter is being restored.
    private fun updateAvailableDaysButtons(nDawnFlightsFiltered:Int, nMorningFlightsFiltered:Int, nAfternoonFlightsFiltered:Int, nEveningFlightsFiltered:Int) {

        if(nDawnFlightsFiltered > 0) {
            findViewById<FrameLayout>(R.id.frmDawn).foreground = null
            findViewById<CardView>(R.id.cardDawn).isEnabled = true
            if(!isFiltered) {
                isDawnSelected = true
                setDaySelectedUI(1, true)
            }
        } else {
            findViewById<CardView>(R.id.cardDawn).isEnabled = false
            isDawnSelected = false
            setDaySelectedUI(1, false)
            findViewById<FrameLayout>(R.id.frmDawn).foreground = ColorDrawable(ContextCompat.getColor(this, R.color.white_tint))
        }
        if(nMorningFlightsFiltered > 0) {
            findViewById<FrameLayout>(R.id.frmMorning).foreground = null
            findViewById<CardView>(R.id.cardMorning).isEnabled = true
            if(!isFiltered) {
                isMorningSelected = true
                setDaySelectedUI(2, true)
            }
        } else {
            findViewById<CardView>(R.id.cardMorning).isEnabled = false
            isMorningSelected = false
            setDaySelectedUI(2, false)
            findViewById<FrameLayout>(R.id.frmMorning).foreground = ColorDrawable(ContextCompat.getColor(this, R.color.white_tint))
        }
        if(nAfternoonFlightsFiltered > 0) {
            findViewById<FrameLayout>(R.id.frmAfternoon).foreground = null
            findViewById<CardView>(R.id.cardAfternoon).isEnabled = true
            if(!isFiltered) {
                isAfternoonSelected = true
                setDaySelectedUI(3, true)
            }
        } else {
            findViewById<CardView>(R.id.cardAfternoon).isEnabled = false
            isAfternoonSelected = false
            setDaySelectedUI(3, false)
            findViewById<FrameLayout>(R.id.frmAfternoon).foreground = ColorDrawable(ContextCompat.getColor(this, R.color.white_tint))
        }
        if(nEveningFlightsFiltered > 0) {
            findViewById<FrameLayout>(R.id.frmEvening).foreground = null
            findViewById<CardView>(R.id.cardEvening).isEnabled = true
            if(!isFiltered) {
                isEveningSelected = true
                setDaySelectedUI(4, true)
            }
        } else {
            findViewById<CardView>(R.id.cardEvening).isEnabled = false
            isEveningSelected = false
            setDaySelectedUI(4, false)
            findViewById<FrameLayout>(R.id.frmEvening).foreground = ColorDrawable(ContextCompat.getColor(this, R.color.white_tint))
        }
    }

    // Same rule for the four flight type cards, in the order cheapest, available, waiting, promo,
    // which matches the indices used by setSeatTypeSelectedUI.
    private fun updateFlightTypeButtons(nCheapestFlightsFiltered:Int, nAvailableFlightsFiltered:Int, nWaitingFlightsFiltered:Int, nPromoFlightsFiltered:Int) {

        if(nCheapestFlightsFiltered > 0) {
            findViewById<FrameLayout>(R.id.frmCheapest).foreground = null
            findViewById<CardView>(R.id.cardCheapest).isEnabled = true
            if(!isFiltered) {
                isCheapestSelected = true
                setSeatTypeSelectedUI(1, true)
            }
        } else {
            findViewById<CardView>(R.id.cardCheapest).isEnabled = false
            isCheapestSelected = false
            setSeatTypeSelectedUI(1, false)
            findViewById<FrameLayout>(R.id.frmCheapest).foreground = ColorDrawable(ContextCompat.getColor(this, R.color.white_tint))
        }
        if(nAvailableFlightsFiltered > 0) {
            findViewById<FrameLayout>(R.id.frmAvailable).foreground = null
            findViewById<CardView>(R.id.cardAvailable).isEnabled = true
            if(!isFiltered) {
                isAvailableSelected = true
                setSeatTypeSelectedUI(2, true)
            }
        } else {
            findViewById<CardView>(R.id.cardAvailable).isEnabled = false
            isAvailableSelected = false
            setSeatTypeSelectedUI(2, false)
            findViewById<FrameLayout>(R.id.frmAvailable).foreground = ColorDrawable(ContextCompat.getColor(this, R.color.white_tint))
        }
        if(nWaitingFlightsFiltered > 0) {
            findViewById<FrameLayout>(R.id.frmWaiting).foreground = null
            findViewById<CardView>(R.id.cardWaiting).isEnabled = true
            if(!isFiltered) {
                isWaitingSelected = true
                setSeatTypeSelectedUI(3, true)
            }
        } else {
            findViewById<CardView>(R.id.cardWaiting).isEnabled = false
            isWaitingSelected = false
            setSeatTypeSelectedUI(3, false)
            findViewById<FrameLayout>(R.id.frmWaiting).foreground = ColorDrawable(ContextCompat.getColor(this, R.color.white_tint))
        }

        if(nPromoFlightsFiltered > 0) {
            findViewById<FrameLayout>(R.id.frmPromo).foreground = null
            findViewById<CardView>(R.id.cardPromo).isEnabled = true
            if(!isFiltered) {
                isPromoSelected = true
                setSeatTypeSelectedUI(4, true)
            }
        } else {
            findViewById<CardView>(R.id.cardPromo).isEnabled = false
            isPromoSelected = false
            setSeatTypeSelectedUI(4, false)
            findViewById<FrameLayout>(R.id.frmPromo).foreground = ColorDrawable(ContextCompat.getColor(this, R.color.white_tint))
        }
    }

    // Rebuilds the airline rows and airlinesList from the given leg's flights. There is one row
    // per distinct market code, in first-seen order, for each code that
    // SystemLib.airlineDetailsHashMap has details for.
    private fun updateAvailableAirlines(
        outbound: ArrayList<Outbound>?,
        inbound: ArrayList<InBound>?
    ) {
        // Codes the caller had selected; trailing empty entries left by a final comma are dropped.
        val inboundAirlineList: ArrayList<String> = ArrayList()

        if (! strSelectedAirlinesFilter.isNullOrBlank()) {
            inboundAirlineList.addAll(strSelectedAirlinesFilter!!.split(",".toRegex()).dropLastWhile { it.isEmpty() })
        }
        // Existing rows and details are discarded first, because this runs again on every stop
        // toggle.
        airlinesList.clear()
        findViewById<LinearLayout>(R.id.tblAirlineDetails).removeAllViews()
        if (isOutbound) {
            if(outbound != null) {
                for ((airline, _) in outbound.groupBy { i -> i.marketCode }) {
                    val objAirlineDetails = SystemLib.airlineDetailsHashMap[airline]
                    if (objAirlineDetails != null) {

                        // Ticks are reset from the caller's string on every rebuild, not from the
                        // user's earlier taps on this screen. An empty string leaves every row
                        // unticked, and the comparison ignores case.
                        objAirlineDetails.isSelectedInFilter = inboundAirlineList.any { it.equals(objAirlineDetails.marketCode, ignoreCase = true) }

                        // The row is inflated without a parent, so the root's layout_ attributes
                        // are not applied when it is added to the table.
                        val view: RelativeLayout = LayoutInflater.from(this)
                            .inflate(
                                R.layout.airline_filter_list_layout_row,
                                null
                            ) as RelativeLayout
                        val tvwAirlineName: TextView =
                            view.findViewById<TextView>(R.id.tvwAirlineName)
                        val imgAirlineIcon: ImageView = view.findViewById<ImageView>(R.id.imgAirlineLogo)
                        val imgCheck: ImageView = view.findViewById<ImageView>(R.id.imgCheckedAirline)
                        val relativeFilter: RelativeLayout = view.findViewById<RelativeLayout>(R.id.relAirlineDetails)

                        // The market code is the fallback label. It is replaced by en when the app
                        // is in English; otherwise by ar, or by en when ar is blank.
                        tvwAirlineName.text = objAirlineDetails.marketCode

                        val appInstance = FlyAkeedApp.getInstance()
                        if (appInstance != null && appInstance.isEnglish) {
                            tvwAirlineName.text = objAirlineDetails.en
                        } else {
                            if (objAirlineDetails.ar.isNullOrBlank()){
                                tvwAirlineName.text = objAirlineDetails.en
                            }else {
                                tvwAirlineName.text = objAirlineDetails.ar
                            }
                        }
                        // Airlines without an icon get the blank drawable.
                        if (objAirlineDetails.icon != null) {
                            imgAirlineIcon.setImageDrawable(objAirlineDetails.icon)
                        } else {
                            imgAirlineIcon.setImageDrawable(
                                ContextCompat.getDrawable(
                                    this,
                                    R.drawable.blank
                                )
                            )
                        }

                        val objAirlineDetailsLocal = objAirlineDetails

                        // Tapping a row flips the shared flag and the tick, reruns the current
                        // leg's airline stage and raises isAirlinesChanged.
                        relativeFilter.setOnClickListener {

                            objAirlineDetailsLocal.isSelectedInFilter = ! objAirlineDetailsLocal.isSelectedInFilter

                            imgCheck.visibility = if(objAirlineDetailsLocal.isSelectedInFilter) View.VISIBLE else View.GONE
                            if (isOutbound) {
                                filterOutboundByAirlines()
                            } else {
                                filterInboundByAirlines()
                            }
                            isAirlinesChanged = true
                        }

                        // Only the outbound rows tint the tick for themes other than the default
                        // one.
                        if(FlyAkeedApp.getInstance()!!.appColorTheme != AppTheme.FLYAKEED) {
                            imgCheck.setImageTint(FlyAkeedApp.getInstance()!!.secondaryColorRes)
                        }

                        imgCheck.visibility = if(objAirlineDetailsLocal.isSelectedInFilter) View.VISIBLE else View.GONE

                        findViewById<LinearLayout>(R.id.tblAirlineDetails).addView(view)
                        airlinesList.add(objAirlineDetails)
                        airlineIndex++
                    }
                }
            }
        } else if(inbound != null) {
            // Inbound rows are built the same way from the inbound flights.
            for ((airline, _) in inbound.groupBy { i -> i.marketCode }) {
                val objAirlineDetails = SystemLib.airlineDetailsHashMap[airline]
                if (objAirlineDetails != null) {

                    objAirlineDetails.isSelectedInFilter = inboundAirlineList.any { it.equals(objAirlineDetails.marketCode, ignoreCase = true) }

                    val view = LayoutInflater.from(this).inflate(
                        R.layout.airline_filter_list_layout_row,
                        null
                    ) as RelativeLayout
                    val tvwAirlineName: TextView =
                        view.findViewById<TextView>(R.id.tvwAirlineName)
                    val imgAirlineIcon: ImageView = view.findViewById<ImageView>(R.id.imgAirlineLogo)
                    val imgCheck: ImageView = view.findViewById<ImageView>(R.id.imgCheckedAirline)
                    val relativeFilter: RelativeLayout = view.findViewById<RelativeLayout>(R.id.relAirlineDetails)

                    tvwAirlineName.text = objAirlineDetails.marketCode

                    val appInstance = FlyAkeedApp.getInstance()
                    if (appInstance != null && appInstance.isEnglish) {
                        tvwAirlineName.text = objAirlineDetails.en
                    } else {
                        if (objAirlineDetails.ar.isNullOrBlank()){
                            tvwAirlineName.text = objAirlineDetails.en
                        }else {
                            tvwAirlineName.text = objAirlineDetails.ar
                        }
                    }
                    if (objAirlineDetails.icon != null) {
                        imgAirlineIcon.setImageDrawable(objAirlineDetails.icon)
                    } else {
                        imgAirlineIcon.setImageDrawable(
                            ContextCompat.getDrawable(
                                this,
                                R.drawable.blank
                            )
                        )
                    }

                    relativeFilter.setOnClickListener {
                        objAirlineDetails.isSelectedInFilter = ! objAirlineDetails.isSelectedInFilter
                        imgCheck.visibility = if(objAirlineDetails.isSelectedInFilter) View.VISIBLE else View.GONE

                        if (isOutbound) {
                            filterOutboundByAirlines()
                        } else {
                            filterInboundByAirlines()
                        }
                        isAirlinesChanged = true
                    }

                    imgCheck.visibility = if(objAirlineDetails.isSelectedInFilter) View.VISIBLE else View.GONE

                    findViewById<LinearLayout>(R.id.tblAirlineDetails).addView(view)
                    airlinesList.add(objAirlineDetails)
                    airlineIndex++
                }
            }
        }

        // When no flight's code had details, the airline card is hidden and the select-all link is
        // detached.
        if(airlinesList.isEmpty()) {
            findViewById<CardView>(R.id.cardAirlines).visibility = View.GONE
            findViewById<TextView>(R.id.tvwAirlinesToggleSelect).setOnClickListener(null)
        } else {
            findViewById<CardView>(R.id.cardAirlines).visibility = View.VISIBLE
            findViewById<TextView>(R.id.tvwAirlinesToggleSelect).setOnClickListener {
                toggleAirlinesSelection()
            }
        }
    }

    // Fits the duration bar to the shortest and longest durations in the list for the current leg.
    // Only one of the two lists is used, chosen by isOutbound.
    private fun updateDurationRangeBar(outboundList: ArrayList<Outbound>?,
                                       inboundList: ArrayList<InBound>?) {
        if (isOutbound) {
            if (!outboundList.isNullOrEmpty()) {
                val arrList = ArrayList<Outbound>()
                arrList.addAll(outboundList)
                // Sorts a copy by integer duration. sortBy puts nulls first, which here means
                // missing or non-numeric durations, so such a flight makes the minimum 0.
                arrList.sortBy { it.duration?.toIntOrNull() }
                val minDur = arrList[0].duration
                val minFloat = minDur?.toIntOrNull()?.toFloat() ?: 0F
                val maxDur = arrList.last().duration
                val maxFloat = maxDur?.toIntOrNull()?.toFloat() ?: 0F
                findViewById<CrystalRangeSeekbar>(R.id.crsMaxDuration).setMinValue(minFloat).apply()
                findViewById<CrystalRangeSeekbar>(R.id.crsMaxDuration).setMaxValue(maxFloat).apply()
                // The handles follow the new limits only while isFiltered is false, so restored
                // positions survive setup.
                if (!isFiltered) {
                    findViewById<CrystalRangeSeekbar>(R.id.crsMaxDuration).setMinStartValue(minFloat).apply()
                    findViewById<CrystalRangeSeekbar>(R.id.crsMaxDuration).setMaxStartValue(maxFloat).apply()
                }
            } else {
                // An empty list collapses the bar to 0 to 0 and sets both labels from "0000".
                findViewById<CrystalRangeSeekbar>(R.id.crsMaxDuration).setMinValue(0F).apply()
                findViewById<CrystalRangeSeekbar>(R.id.crsMaxDuration).setMaxValue(0F).apply()
                findViewById<CrystalRangeSeekbar>(R.id.crsMaxDuration).setMinStartValue(0F)
                findViewById<CrystalRangeSeekbar>(R.id.crsMaxDuration).setMaxStartValue(0F)
                setDurations("0000", "0000")
            }
        } else {
            if (!inboundList.isNullOrEmpty()) {
                val arrList = ArrayList<InBound>()
                arrList.addAll(inboundList)
                arrList.sortBy { it.duration?.toIntOrNull() }
                val minDur = arrList[0].duration
                val minFloat = minDur?.toIntOrNull()?.toFloat() ?: 0F
                val maxDur = arrList.last().duration
                val maxFloat = maxDur?.toIntOrNull()?.toFloat() ?: 0F
                findViewById<CrystalRangeSeekbar>(R.id.crsMaxDuration).setMinValue(minFloat).apply()
                findViewById<CrystalRangeSeekbar>(R.id.crsMaxDuration).setMaxValue(maxFloat).apply()
                if (!isFiltered) {
                    findViewById<CrystalRangeSeekbar>(R.id.crsMaxDuration).setMinStartValue(minFloat).apply()
                    findViewById<CrystalRangeSeekbar>(R.id.crsMaxDuration).setMaxStartValue(maxFloat).apply()
                }
            } else {
                findViewById<CrystalRangeSeekbar>(R.id.crsMaxDuration).setMinValue(0F).apply()
                findViewById<CrystalRangeSeekbar>(R.id.crsMaxDuration).setMaxValue(0F).apply()
                findViewById<CrystalRangeSeekbar>(R.id.crsMaxDuration).setMinStartValue(0F)
                findViewById<CrystalRangeSeekbar>(R.id.crsMaxDuration).setMaxStartValue(0F)
                setDurations("0000", "0000")
            }
        }
    }

    // Fits the price bar to the lowest and highest computedPrice in the list, then shows the
    // handle positions as labels.
    private fun updatePriceRangeBar(outboundList: ArrayList<Outbound>?,
                                    inboundList: ArrayList<InBound>?) {
        if (isOutbound) {
            if (!outboundList.isNullOrEmpty()) {
                val arrList = ArrayList<Outbound>()
                arrList.addAll(outboundList)
                arrList.sortBy { it.computedPrice }
                val minPrice = arrList[0].computedPrice
                val maxPrice = arrList.last().computedPrice
                findViewById<CrystalRangeSeekbar>(R.id.crsPriceRange).setMinValue(minPrice.toFloat()).apply()
                findViewById<CrystalRangeSeekbar>(R.id.crsPriceRange).setMaxValue(maxPrice.toFloat()).apply()
                if (!isFiltered) {
                    findViewById<CrystalRangeSeekbar>(R.id.crsPriceRange).setMinStartValue(minPrice.toFloat()).apply()
                    findViewById<CrystalRangeSeekbar>(R.id.crsPriceRange).setMaxStartValue(maxPrice.toFloat()).apply()
                }
                setPrice(findViewById<CrystalRangeSeekbar>(R.id.crsPriceRange).getSelectedMinValue().toDouble().toPriceFormat(),
                        findViewById<CrystalRangeSeekbar>(R.id.crsPriceRange).getSelectedMaxValue().toDouble().toPriceFormat())
            } else {
                findViewById<CrystalRangeSeekbar>(R.id.crsPriceRange).setMinValue(0F).apply()
                findViewById<CrystalRangeSeekbar>(R.id.crsPriceRange).setMaxValue(0F).apply()
                findViewById<CrystalRangeSeekbar>(R.id.crsPriceRange).setMinStartValue(0F)
                findViewById<CrystalRangeSeekbar>(R.id.crsPriceRange).setMaxStartValue(0F)
                setPrice("0", "0")
            }
        } else {
            if (!inboundList.isNullOrEmpty()) {
                val arrList = ArrayList<InBound>()
                arrList.addAll(inboundList)
                arrList.sortBy { it.computedPrice }
                val minPrice = arrList[0].computedPrice
                val maxPrice = arrList.last().computedPrice
                findViewById<CrystalRangeSeekbar>(R.id.crsPriceRange).setMinValue(minPrice.toFloat()).apply()
                findViewById<CrystalRangeSeekbar>(R.id.crsPriceRange).setMaxValue(maxPrice.toFloat()).apply()
                if (!isFiltered) {
                    findViewById<CrystalRangeSeekbar>(R.id.crsPriceRange).setMinStartValue(minPrice.toFloat()).apply()
                    findViewById<CrystalRangeSeekbar>(R.id.crsPriceRange).setMaxStartValue(maxPrice.toFloat()).apply()
                }
                setPrice(findViewById<CrystalRangeSeekbar>(R.id.crsPriceRange).getSelectedMinValue().toDouble().toPriceFormat(),
                        findViewById<CrystalRangeSeekbar>(R.id.crsPriceRange).getSelectedMaxValue().toDouble().toPriceFormat())
            } else {
                findViewById<CrystalRangeSeekbar>(R.id.crsPriceRange).setMinValue(0F).apply()
                findViewById<CrystalRangeSeekbar>(R.id.crsPriceRange).setMaxValue(0F).apply()
                findViewById<CrystalRangeSeekbar>(R.id.crsPriceRange).setMinStartValue(0F)
                findViewById<CrystalRangeSeekbar>(R.id.crsPriceRange).setMaxStartValue(0F)
                setPrice("0", "0")
            }
        }
    }

    // Uses the singular string for exactly one flight. At 0 the button is disabled and greyed, so
    // an empty result cannot be applied.
    private fun setFilterButtonText(numFiltered: Int) {
        var text = getString(R.string.see_num_flights_filtered, numFiltered.toString())
        if (numFiltered == 1)
            text = getString(R.string.see_num_flight_filtered, numFiltered.toString())

        findViewById<Button>(R.id.btnFilter).text = text
        if (numFiltered == 0) {
            findViewById<Button>(R.id.btnFilter).isEnabled = false
            findViewById<Button>(R.id.btnFilter).setBackgroundColor(ContextCompat.getColor(this,
                    R.color.secondary_text))
        } else {
            findViewById<Button>(R.id.btnFilter).isEnabled = true
            findViewById<Button>(R.id.btnFilter).background = ContextCompat.getDrawable(this,
                    R.drawable.button_accent_with_corners)
        }
    }

    // Blank text leaves a label as it was. Both labels use the translated code of the stored
    // default currency; a null currency passes null to the format.
    private fun setPrice(defaultMinPrice: String?, defaultMaxPrice: String?) {
        val defaultCurrency = PreferencesUtil.getInstance(this).defaultCurrency
        if (!defaultMinPrice.isNullOrBlank())
            findViewById<TextView>(R.id.tvwMinPrice).text = getString(R.string.price_format, defaultMinPrice,
                    defaultCurrency?.getCodeTranslated(this))
        if (!defaultMaxPrice.isNullOrBlank())
            findViewById<TextView>(R.id.tvwMaxPrice).text = getString(R.string.price_format, defaultMaxPrice,
                    defaultCurrency?.getCodeTranslated(this))
    }

    // Blank text leaves a label unchanged; SystemLib.getDurations turns the numeric string into
    // the text shown.
    private fun setDurations(minDuration: String?, maxDuration: String?) {
        if (!minDuration.isNullOrBlank())
            findViewById<TextView>(R.id.tvwMinDuration).text = SystemLib.getDurations(minDuration)
        if (!maxDuration.isNullOrBlank())
            findViewById<TextView>(R.id.tvwMaxDuration).text = SystemLib.getDurations(maxDuration)
    }

    // Highlights time slot 1 to 4 (dawn to evening) with the theme's border drawable and tick, or
    // clears both; any other number does nothing. Themes other than the two listed keep the
    // default border.
    private fun setDaySelectedUI(nSelectedDay: Int, isSelected: Boolean) {
        if (isSelected) {
            val appColorTheme = FlyAkeedApp.getInstance()!!.appColorTheme
            var drawable: Int = R.drawable.bg_border_day_color
            when (appColorTheme) {
                AppTheme.FLYAKEED -> {
                    drawable = R.drawable.bg_border_day_color
                }
                AppTheme.PIF -> {
                    drawable = R.drawable.bg_border_day_color_pif
                }
            }
            when (nSelectedDay) {
                1 -> {
                    findViewById<RelativeLayout>(R.id.relDawn).background = ContextCompat.getDrawable(this, drawable)
                    findViewById<ImageView>(R.id.imgDawnSelected).visibility = View.VISIBLE
                }
                2 -> {
                    findViewById<RelativeLayout>(R.id.relMorning).background = ContextCompat.getDrawable(this, drawable)
                    findViewById<ImageView>(R.id.imgMorningSelected).visibility = View.VISIBLE
                }
                3 -> {
                    findViewById<RelativeLayout>(R.id.relAfternoon).background = ContextCompat.getDrawable(this, drawable)
                    findViewById<ImageView>(R.id.imgAfternoonSelected).visibility = View.VISIBLE
                }
                4 -> {
                    findViewById<RelativeLayout>(R.id.relEvening).background = ContextCompat.getDrawable(this, drawable)
                    findViewById<ImageView>(R.id.imgEveningSelected).visibility = View.VISIBLE
                }
            }
        } else {
            when (nSelectedDay) {
                1 -> {
                    findViewById<RelativeLayout>(R.id.relDawn).background = null
                    findViewById<ImageView>(R.id.imgDawnSelected).visibility = View.GONE
                }
                2 -> {
                    findViewById<RelativeLayout>(R.id.relMorning).background = null
                    findViewById<ImageView>(R.id.imgMorningSelected).visibility = View.GONE
                }
                3 -> {
                    findViewById<RelativeLayout>(R.id.relAfternoon).background = null
                    findViewById<ImageView>(R.id.imgAfternoonSelected).visibility = View.GONE
                }
                4 -> {
                    findViewById<RelativeLayout>(R.id.relEvening).background = null
                    findViewById<ImageView>(R.id.imgEveningSelected).visibility = View.GONE
                }
            }
        }
    }

    // Same for the flight type cards 1 to 4: cheapest, available, waiting, promo.
    private fun setSeatTypeSelectedUI(nSelectedType: Int, isSelected: Boolean) {
        if (isSelected) {
            val appColorTheme = FlyAkeedApp.getInstance()!!.appColorTheme
            var drawable: Int = R.drawable.bg_border_day_color
            when (appColorTheme) {
                AppTheme.FLYAKEED -> {
                    drawable = R.drawable.bg_border_day_color
                }
                AppTheme.PIF -> {
                    drawable = R.drawable.bg_border_day_color_pif
                }
            }
            when (nSelectedType) {
                1 -> {
                    findViewById<RelativeLayout>(R.id.relCheapest).background = ContextCompat.getDrawable(this, drawable)
                    findViewById<ImageView>(R.id.imgCheapestSelected).visibility = View.VISIBLE
                }
                2 -> {
                    findViewById<RelativeLayout>(R.id.relAvailable).background = ContextCompat.getDrawable(this, drawable)
                    findViewById<ImageView>(R.id.imgAvailableSelected).visibility = View.VISIBLE
                }
                3 -> {
                    findViewById<RelativeLayout>(R.id.relWaiting).background = ContextCompat.getDrawable(this, drawable)
                    findViewById<ImageView>(R.id.imgWaitingSelected).visibility = View.VISIBLE
                }
                4 -> {
                    findViewById<RelativeLayout>(R.id.relPromo).background = ContextCompat.getDrawable(this, drawable)
                    findViewById<ImageView>(R.id.imgPromoSelected).visibility = View.VISIBLE
                }
            }
        } else {
            when (nSelectedType) {
                1 -> {
                    findViewById<RelativeLayout>(R.id.relCheapest).background = null
                    findViewById<ImageView>(R.id.imgCheapestSelected).visibility = View.GONE
                }
                2 -> {
                    findViewById<RelativeLayout>(R.id.relAvailable).background = null
                    findViewById<ImageView>(R.id.imgAvailableSelected).visibility = View.GONE
                }
                3 -> {
                    findViewById<RelativeLayout>(R.id.relWaiting).background = null
                    findViewById<ImageView>(R.id.imgWaitingSelected).visibility = View.GONE
                }
                4 -> {
                    findViewById<RelativeLayout>(R.id.relPromo).background = null
                    findViewById<ImageView>(R.id.imgPromoSelected).visibility = View.GONE
                }
            }
        }
    }

    // The index of the clicked row becomes sortSelected: 0 for earliest-to-latest time, 1 for
    // lowest-to-highest price. Cancel leaves it unchanged.
    private fun displaySortDialogItems() {
        val builder = AlertDialog.Builder(this)
        val arrayAdapter = ArrayAdapter<String>(this, android.R.layout.simple_list_item_1)
        arrayAdapter.add(getString(R.string.time_earliest_to_latest))
        arrayAdapter.add(getString(R.string.price_lowest_to_highest))
        builder.setAdapter(arrayAdapter) { _, which ->
            val filterKey = arrayAdapter.getItem(which) // To Get Selected key item.
            sortSelected = which
            findViewById<TextView>(R.id.tvwSortResultLabel).text = filterKey
        }
        builder.setNegativeButton(getString(R.string.cancel)) { d, _ ->
            d.dismiss()
        }
        builder.show()
    }

    // Loads the full outbound list and sets every control to the caller's defaults. It then
    // switches stop options on through callOnClick, which runs the stops stage and builds the
    // pipeline, and finally replays any earlier filter.
    private fun setFilterDefaultForOutbound() {
        val gdsFlightSearchResult = PreferencesUtil.getInstance(this).gdsFlightList
        // A missing search result at any level gives an empty list.
        val outboundList = gdsFlightSearchResult?.data?.flights?.render ?: ArrayList()
        // The flights are appended rather than replaced; this runs once per creation.
        allOutboundArraylist.addAll(outboundList)
        allFlightsCount = allOutboundArraylist.size

        if (sortSelected == 0)
            findViewById<TextView>(R.id.tvwSortResultLabel).text = getString(R.string.time_earliest_to_latest)
        else
            findViewById<TextView>(R.id.tvwSortResultLabel).text = getString(R.string.price_lowest_to_highest)

        // Initial airline rows come from the full list; the stop clicks below rebuild them from
        // the stop result.
        updateAvailableAirlines(allOutboundArraylist, null)

        // Time cards at start follow the caller's counts, not counts taken from the loaded
        // flights.
        if (nDawnDefaultFlights > 0) {
            findViewById<FrameLayout>(R.id.frmDawn).foreground = null
            findViewById<CardView>(R.id.cardDawn).isEnabled = true
            if (!isFiltered) {
                isDawnSelected = true
                setDaySelectedUI(1, true)
            }
        } else {
            isDawnSelected = false
            findViewById<CardView>(R.id.cardDawn).isEnabled = false
            findViewById<FrameLayout>(R.id.frmDawn).foreground = ColorDrawable(
                ContextCompat.getColor(
                    this,
                    R.color.white_tint
                )
            )
        }

        if (nMorningDefaultFlights > 0) {
            findViewById<FrameLayout>(R.id.frmMorning).foreground = null
            findViewById<CardView>(R.id.cardMorning).isEnabled = true
            if (!isFiltered) {
                isMorningSelected = true
                setDaySelectedUI(2, true)
            }
        } else {
            isMorningSelected = false
            findViewById<CardView>(R.id.cardMorning).isEnabled = false
            findViewById<FrameLayout>(R.id.frmMorning).foreground = ColorDrawable(
                ContextCompat.getColor(
                    this,
                    R.color.white_tint
                )
            )
        }

        if (nAfternoonDefaultFlights > 0) {
            findViewById<FrameLayout>(R.id.frmAfternoon).foreground = null
            findViewById<CardView>(R.id.cardAfternoon).isEnabled = true
            if (!isFiltered) {
                isAfternoonSelected = true
                setDaySelectedUI(3, true)
            }
        } else {
            isAfternoonSelected = false
            findViewById<CardView>(R.id.cardAfternoon).isEnabled = false
            findViewById<FrameLayout>(R.id.frmAfternoon).foreground = ColorDrawable(
                ContextCompat.getColor(
                    this,
                    R.color.white_tint
                )
            )
        }

        if (nEveningDefaultFlights > 0) {
            findViewById<FrameLayout>(R.id.frmEvening).foreground = null
            findViewById<CardView>(R.id.cardEvening).isEnabled = true
            if (!isFiltered) {
                isEveningSelected = true
                setDaySelectedUI(4, true)
            }
        } else {
            isEveningSelected = false
            findViewById<CardView>(R.id.cardEvening).isEnabled = false
            findViewById<FrameLayout>(R.id.frmEvening).foreground = ColorDrawable(
                ContextCompat.getColor(
                    this,
                    R.color.white_tint
                )
            )
        }

        // The duration bar starts at the caller's full range; its final-value listener is attached
        // only after the handles are placed.
        findViewById<CrystalRangeSeekbar>(R.id.crsMaxDuration).setMinValue(defaultMinDuration).apply()
        findViewById<CrystalRangeSeekbar>(R.id.crsMaxDuration).setMaxValue(defaultMaxDuration).apply()
        findViewById<CrystalRangeSeekbar>(R.id.crsMaxDuration).setMinStartValue(defaultMinDuration).apply()
        findViewById<CrystalRangeSeekbar>(R.id.crsMaxDuration).setMaxStartValue(defaultMaxDuration).apply()

        findViewById<CrystalRangeSeekbar>(R.id.crsMaxDuration).setOnRangeSeekbarFinalValueListener(rangeDurationSeekbarFinalValueListener)

        setDurations(strDefaultMinDuration, strDefaultMaxDuration)

        // The price bar also starts at the caller's full range before its listener is attached.
        findViewById<CrystalRangeSeekbar>(R.id.crsPriceRange).setMinValue(defaultMinPrice.toFloat()).apply()
        findViewById<CrystalRangeSeekbar>(R.id.crsPriceRange).setMaxValue(defaultMaxPrice.toFloat()).apply()
        findViewById<CrystalRangeSeekbar>(R.id.crsPriceRange).setMinStartValue(defaultMinPrice.toFloat()).apply()
        findViewById<CrystalRangeSeekbar>(R.id.crsPriceRange).setMaxStartValue(defaultMaxPrice.toFloat()).apply()

        findViewById<CrystalRangeSeekbar>(R.id.crsPriceRange).setOnRangeSeekbarFinalValueListener(rangePriceSeekbarFinalValueListener)
        setPrice(defaultMinPrice.toPriceFormat(), defaultMaxPrice.toPriceFormat())
        // Counts and cards at start reflect the lists loaded from preferences; the stop clicks
        // below recompute them.
        findViewById<TextView>(R.id.tvwCheapestCount).text = cheapestListOutbound.size.toString()
        findViewById<TextView>(R.id.tvwAvailableCount).text = availableListOutbound.size.toString()
        findViewById<TextView>(R.id.tvwWaitingCount).text = waitingListOutbound.size.toString()
        findViewById<TextView>(R.id.tvwPromoCount).text = promoListOutbound.size.toString()

        if (cheapestListOutbound.isNotEmpty()) {
            findViewById<FrameLayout>(R.id.frmCheapest).foreground = null
            findViewById<CardView>(R.id.cardCheapest).isEnabled = true
            if (!isFiltered) {
                isCheapestSelected = true
                setSeatTypeSelectedUI(1, true)
            }
        } else {
            isCheapestSelected = false
            findViewById<CardView>(R.id.cardCheapest).isEnabled = false
            findViewById<FrameLayout>(R.id.frmCheapest).foreground = ColorDrawable(
                ContextCompat.getColor(
                    this,
                    R.color.white_tint
                )
            )
        }

        if (availableListOutbound.isNotEmpty()) {
            findViewById<FrameLayout>(R.id.frmAvailable).foreground = null
            findViewById<CardView>(R.id.cardAvailable).isEnabled = true
            if (!isFiltered) {
                isAvailableSelected = true
                setSeatTypeSelectedUI(2, true)
            }
        } else {
            isAvailableSelected = false
            findViewById<CardView>(R.id.cardAvailable).isEnabled = false
            findViewById<FrameLayout>(R.id.frmAvailable).foreground = ColorDrawable(
                ContextCompat.getColor(
                    this,
                    R.color.white_tint
                )
            )
        }

        if (waitingListOutbound.isNotEmpty()) {
            findViewById<FrameLayout>(R.id.frmWaiting).foreground = null
            findViewById<CardView>(R.id.cardWaiting).isEnabled = true
            if (!isFiltered) {
                isWaitingSelected = true
                setSeatTypeSelectedUI(3, true)
            }
        } else {
            isWaitingSelected = false
            findViewById<CardView>(R.id.cardWaiting).isEnabled = false
            findViewById<FrameLayout>(R.id.frmWaiting).foreground = ColorDrawable(
                ContextCompat.getColor(
                    this,
                    R.color.white_tint
                )
            )
        }

        if (promoListOutbound.isNotEmpty()) {
            findViewById<FrameLayout>(R.id.frmPromo).foreground = null
            findViewById<CardView>(R.id.cardPromo).isEnabled = true
            if (!isFiltered) {
                isPromoSelected = true
                setSeatTypeSelectedUI(4, true)
            }
        } else {
            isPromoSelected = false
            findViewById<CardView>(R.id.cardPromo).isEnabled = false
            findViewById<FrameLayout>(R.id.frmPromo).foreground = ColorDrawable(
                ContextCompat.getColor(
                    this,
                    R.color.white_tint
                )
            )
        }

        //STOPS
        if (!hasNonStops)
            // Rows for absent stop classes are hidden. A shown nonstop row is always clicked; each
            // click toggles from false, so it turns its option on and reruns the stops stage.
            findViewById<RelativeLayout>(R.id.relNoStops).visibility = View.GONE
        else
            findViewById<RelativeLayout>(R.id.relNoStops).callOnClick()

        if (!hasOneStop)
            findViewById<RelativeLayout>(R.id.relOneStop).visibility = View.GONE

        if (!hasTwoOrMoreStops)
            findViewById<RelativeLayout>(R.id.relTwoMoreStops).visibility = View.GONE

        // With hasShowHideMore, one-stop and two-or-more are switched on only if the caller
        // flagged its show-more as clicked or a filter is being restored; otherwise they start
        // off.
        if (hasShowHideMore) {
            if (isShowHideWithStopsClicked || isFiltered) {
                if (hasOneStop)
                    findViewById<RelativeLayout>(R.id.relOneStop).callOnClick()
                if (hasTwoOrMoreStops)
                    findViewById<RelativeLayout>(R.id.relTwoMoreStops).callOnClick()
            }
        } else { // for unexpanded flights select the default stops so the filter applies automatically
            if (hasOneStop)
                findViewById<RelativeLayout>(R.id.relOneStop).callOnClick()

            if (hasTwoOrMoreStops)
                findViewById<RelativeLayout>(R.id.relTwoMoreStops).callOnClick()
        }

        // Runs last, after the pipeline exists, so the restored stages have lists to work on.
        setChangesIfFilteredAlready()
    }

    // Inbound counterpart of setFilterDefaultForOutbound. It uses the inbound flights of
    // selectedOutbound and reaches views through the synthetic references instead of findViewById.
    private fun setFilterDefaultForInbound() {
        // A null selectedOutbound or a null inBounds gives an empty list.
        allInboundArraylist.addAll(selectedOutbound?.inBounds ?: arrayListOf())
        allFlightsCount = allInboundArraylist.size

        if (sortSelected == 0) {
            tvwSortResultLabel.text =
                getString(R.string.time_earliest_to_latest)
        } else {
            tvwSortResultLabel.text =
                getString(R.string.price_lowest_to_highest)
        }

        updateAvailableAirlines(null, allInboundArraylist)
        // Time cards at start follow the caller's counts.
        if (nDawnDefaultFlights > 0) {
            frmDawn.foreground = null
            cardDawn.isEnabled = true

            if (!isFiltered) {
                isDawnSelected = true
                setDaySelectedUI(1, isDawnSelected)
            }

        } else {
            isDawnSelected = false

            cardDawn.isEnabled = false
            frmDawn.foreground = ColorDrawable(ContextCompat.getColor(this, R.color.white_tint))

        }

        if (nMorningDefaultFlights > 0) {
            frmMorning.foreground = null
            cardMorning.isEnabled = true

            if (!isFiltered) {
                isMorningSelected = true
                setDaySelectedUI(2, isMorningSelected)
            }

        } else {
            isMorningSelected = false

            cardMorning.isEnabled = false
            frmMorning.foreground = ColorDrawable(ContextCompat.getColor(this, R.color.white_tint))

        }
        if (nAfternoonDefaultFlights > 0) {
            frmAfternoon.foreground = null
            cardAfternoon.isEnabled = true

            if (!isFiltered) {
                isAfternoonSelected = true
                setDaySelectedUI(3, isAfternoonSelected)
            }
        } else {
            isAfternoonSelected = false

            cardAfternoon.isEnabled = false
            frmAfternoon.foreground = ColorDrawable(ContextCompat.getColor(this, R.color.white_tint))

        }
        if (nEveningDefaultFlights > 0) {
            frmEvening.foreground = null
            cardEvening.isEnabled = true

            if (!isFiltered) {
                isEveningSelected = true
                setDaySelectedUI(4, isEveningSelected)
            }
        } else {
            isEveningSelected = false

            cardEvening.isEnabled = false
            frmEvening.foreground = ColorDrawable(ContextCompat.getColor(this, R.color.white_tint))

        }

        crsMaxDuration.setMinValue(defaultMinDuration).apply()
        crsMaxDuration.setMaxValue(defaultMaxDuration).apply()

        crsMaxDuration.setMinStartValue(defaultMinDuration).apply()
        crsMaxDuration.setMaxStartValue(defaultMaxDuration).apply()

        crsMaxDuration.setOnRangeSeekbarFinalValueListener(rangeDurationSeekbarFinalValueListener)

        setDurations(strDefaultMinDuration, strDefaultMaxDuration)

        crsPriceRange.setMinValue(defaultMinPrice.toFloat()).apply()
        crsPriceRange.setMaxValue(defaultMaxPrice.toFloat()).apply()

        crsPriceRange.setMinStartValue(defaultMinPrice.toFloat()).apply()
        crsPriceRange.setMaxStartValue(defaultMaxPrice.toFloat()).apply()

        crsPriceRange.setOnRangeSeekbarFinalValueListener(rangePriceSeekbarFinalValueListener)

        setPrice(defaultMinPrice.toPriceFormat(), defaultMaxPrice.toPriceFormat())

        // The counts at start come from the inbound lists loaded from preferences.
        tvwCheapestCount.text = cheapestListInbound.size.toString()
        tvwAvailableCount.text = availableListInbound.size.toString()
        tvwWaitingCount.text = waitingListInbound.size.toString()
        tvwPromoCount.text = promoListInbound.size.toString()
        if (cheapestListInbound.isNotEmpty()) {
            frmCheapest.foreground = null
            cardCheapest.isEnabled = true

            if (!isFiltered) {
                isCheapestSelected = true
                setSeatTypeSelectedUI(1, isCheapestSelected)
            }

        } else {
            isCheapestSelected = false

            cardCheapest.isEnabled = false
            frmCheapest.foreground = ColorDrawable(ContextCompat.getColor(this, R.color.white_tint))

        }

        if (availableListInbound.isNotEmpty()) {
            frmAvailable.foreground = null
            cardAvailable.isEnabled = true

            if (!isFiltered) {
                isAvailableSelected = true
                setSeatTypeSelectedUI(2, isAvailableSelected)
            }
        } else {
            isAvailableSelected = false

            cardAvailable.isEnabled = false
            frmAvailable.foreground = ColorDrawable(ContextCompat.getColor(this, R.color.white_tint))

        }

        if (waitingListInbound.isNotEmpty()) {
            frmWaiting.foreground = null
            cardWaiting.isEnabled = true

            if (!isFiltered) {
                isWaitingSelected = true
                setSeatTypeSelectedUI(3, isWaitingSelected)
            }

        } else {
            isWaitingSelected = false

            cardWaiting.isEnabled = false
            frmWaiting.foreground = ColorDrawable(ContextCompat.getColor(this, R.color.white_tint))

        }

        if (promoListInbound.isNotEmpty()) {
            frmPromo.foreground = null
            cardPromo.isEnabled = true

            if (!isFiltered) {
                isPromoSelected = true
                setSeatTypeSelectedUI(4, isPromoSelected)
            }
        } else {
            isPromoSelected = false

            cardPromo.isEnabled = false
            frmPromo.foreground = ColorDrawable(ContextCompat.getColor(this, R.color.white_tint))

        }

        // Same stop replay as the outbound defaults, so the inbound pipeline is built by these
        // clicks.
        if (!hasNonStops) {
            relNoStops.visibility = View.GONE
        } else {
            relNoStops.callOnClick()
        }

        if (!hasOneStop) {
            relOneStop.visibility = View.GONE
        }

        if (!hasTwoOrMoreStops) {
            relTwoMoreStops.visibility = View.GONE
        }

        if (hasShowHideMore) {
            if (isShowHideWithStopsClicked || isFiltered) {
                if (hasOneStop) {
                    relOneStop.callOnClick()
                }
                if (hasTwoOrMoreStops) {
                    relTwoMoreStops.callOnClick()
                }
            }
        } else {
            if (hasOneStop) {
                relOneStop.callOnClick()
            }
            if (hasTwoOrMoreStops) {
                relTwoMoreStops.callOnClick()
            }
        }

        setChangesIfFilteredAlready()
    }

    // Replays an earlier filter in pipeline order: airlines, time, duration, price, then flight
    // type. Each stage reads the list the previous one produced, so the order cannot change. Every
    // category is marked changed, and isFiltered is cleared at the end, after which the update
    // methods auto-select again.
    private fun setChangesIfFilteredAlready() {
        if (isFiltered) {
            isAirlinesChanged = true
            if (isOutbound) {
                filterOutboundByAirlines()
            } else {
                filterInboundByAirlines()
            }

            // Redraws the restored slot highlights, some of which updateAvailableDaysButtons may
            // have forced off for empty slots.
            setDaySelectedUI(1, isDawnSelected)
            setDaySelectedUI(2, isMorningSelected)
            setDaySelectedUI(3, isAfternoonSelected)
            setDaySelectedUI(4, isEveningSelected)

            isDayChanged = true
            if (isOutbound) {
                filterOutboundByTime()
            } else {
                filterInboundByTime()
            }

            // The handles go to the restored durations; toIntOrNull turns "0945" into 945, and
            // anything it cannot parse into 0.
            crsMaxDuration.setMinStartValue((strSelectedMinDuration.toIntOrNull() ?: 0).toFloat())
                .setMaxStartValue((strSelectedMaxDuration.toIntOrNull() ?: 0).toFloat()).apply()
            setDurations(strSelectedMinDuration, strSelectedMaxDuration)
            isDurationChanged = true
            if (isOutbound) {
                filterOutboundByDuration()
            } else {
                filterInboundByDuration()
            }

            // The price handles are placed before the price stage runs, because that stage reads
            // them from the bar.
            crsPriceRange.setMinStartValue(dSelectedMinPrice.toFloat())
                .setMaxStartValue(dSelectedMaxPrice.toFloat()).apply()
            setPrice(dSelectedMinPrice.toPriceFormat(), dSelectedMaxPrice.toPriceFormat())
            isPriceRangeChanged = true
            if (isOutbound) {
                filterOutboundByPrice()
            } else {
                filterInboundByPrice()
            }

            // Redraws the restored type highlights before the button count is summed.
            setSeatTypeSelectedUI(1, isCheapestSelected)
            setSeatTypeSelectedUI(2, isAvailableSelected)
            setSeatTypeSelectedUI(3, isWaitingSelected)
            setSeatTypeSelectedUI(4, isPromoSelected)

            isFlightTypeChanged = true
            if (isOutbound) {
                filterOutboundByFlightType()
            } else {
                filterInboundByFlightType()
            }
            // From here on, the update methods switch on every option that has flights.
            isFiltered = false
        }
    }

    // Returns the selections to the caller, unless no stop option is on; in that case a message is
    // shown and the screen stays open.
    private fun setFilter() {
        if (!isNoStops && !isOneStop && !isTwoOrMoreStops){
            SystemLib.displayMessage(this, "", getString(R.string.please_select_stops))
            return
        }

        val intent = Intent()
        // These literal keys have the same text as the companion constants where one exists; the
        // stop flags and AIRLINES use their own names.
        intent.putExtra("SORT_SELECTED", sortSelected)

        intent.putExtra("IS_NONSTOP", isNoStops)
        intent.putExtra("IS_ONESTOP", isOneStop)
        intent.putExtra("IS_TWOMORESTOPS", isTwoOrMoreStops)

        intent.putExtra("IS_DAWN", isDawnSelected)
        intent.putExtra("IS_MORNING", isMorningSelected)
        intent.putExtra("IS_AFTERNOON", isAfternoonSelected)
        intent.putExtra("IS_EVENING", isEveningSelected)

        // "0" is treated as untouched and replaced by the default bound, truncated toward zero and
        // padded as the duration bar's listener pads it: a defaultMinDuration of 140f gives "0140".
        if (strSelectedMinDuration == "0"){
            strSelectedMinDuration = defaultMinDuration.toInt().toString().let { if (it.length == 3) "0$it" else it }
        }
        if (strSelectedMaxDuration == "0"){
            strSelectedMaxDuration = defaultMaxDuration.toInt().toString().let { if (it.length == 3) "0$it" else it }
        }
        intent.putExtra("SET_MIN_DURATION", strSelectedMinDuration)
        intent.putExtra("SET_MAX_DURATION", strSelectedMaxDuration)

        // Prices are sent as Double, while durations are sent as String. An untouched 0.0 is
        // replaced by the default bound, as the durations are.
        if (dSelectedMinPrice == 0.0) dSelectedMinPrice = defaultMinPrice
        if (dSelectedMaxPrice == 0.0) dSelectedMaxPrice = defaultMaxPrice
        intent.putExtra("SET_MIN_PRICE", dSelectedMinPrice)
        intent.putExtra("SET_MAX_PRICE", dSelectedMaxPrice)

        // The flight type choices are returned as flags only; no list on this screen was narrowed
        // by them.
        intent.putExtra("IS_CHEAPEST", isCheapestSelected)
        intent.putExtra("IS_AVAILABLE", isAvailableSelected)
        intent.putExtra("IS_WAITING", isWaitingSelected)
        intent.putExtra("IS_PROMO", isPromoSelected)

        // The change flags go back so the caller can tell which categories were touched.
        intent.putExtra("IS_SORT_SELECTED", isSortChanged)
        intent.putExtra("IS_STOP_SELECTED", isStopsChanged)
        intent.putExtra("IS_AIRLINE_SELECTED", isAirlinesChanged)
        intent.putExtra("IS_DAY_SELECTED", isDayChanged)
        intent.putExtra("IS_DURATION_SELECTED", isDurationChanged)
        intent.putExtra("IS_PRICE_RANGE_EDITED", isPriceRangeChanged)
        intent.putExtra("IS_STATUS_SELECTED", isFlightTypeChanged)

        // Selected airlines are joined with commas: codes "AB" and "CD" give "AB,CD,", and
        // dropLast removes the final comma. With none selected the string stays empty.
        var airlines: String = ""

        var listToLog = arrayListOf<AirlineDetails>()
        for (airline in airlinesList) {
            if (airline.isSelectedInFilter) {
                listToLog.add(airline)
            }
        }
        listToLog.forEach {
            airlines += it.marketCode + ","
        }
        airlines = airlines.dropLast(1)

        // Analytics is logged before the result is set and the screen closes.
        logFirebaseViewSearchResults(airlines)

        intent.putExtra("AIRLINES", airlines)
        setResult(RESULT_OK, intent)
        finish()
    }
    //endregion

    //region Firebase Analytics
    private fun logFirebaseViewSearchResults(strSelectedAirlines: String) {
        // Both dates are read even for one-way trips; only round trips send end_date.
        val departureDate = PreferencesUtil.getInstance(this).departureDate.time
        val returnDate = PreferencesUtil.getInstance(this).returnDate.time

        val strSort = if (sortSelected == 0) "Time" else "Price"

        var strStops = ""
        // The first selected option assigns and the rest append, so with only the one-stop option
        // selected the result is " , One stop", with a leading separator.
        if (isNoStops) strStops = "No stops"
        if (isOneStop) strStops += " , One stop"
        if (isTwoOrMoreStops) strStops += ", 2+ stops"

        // Built like the stops text: all four slots give "Dawn , Morning , Afternoon , Evening",
        // and without dawn the text starts with " , ".
        var strDepartureTime = ""
        if (isDawnSelected) strDepartureTime = "Dawn"
        if (isMorningSelected) strDepartureTime += " , Morning"
        if (isAfternoonSelected) strDepartureTime += " , Afternoon"
        if (isEveningSelected) strDepartureTime += " , Evening"

        // Same assembly for the flight types: all four give "Cheapest , Available , Waiting ,
        // Promo".
        var strFlightType = ""
        if (isCheapestSelected) strFlightType = "Cheapest"
        if (isAvailableSelected) strFlightType += " , Available"
        if (isWaitingSelected) strFlightType += " , Waiting"
        if (isPromoSelected) strFlightType += " , Promo"

        val bundle = Bundle().apply {
            putString("origin",PreferencesUtil.getInstance(this@FilterFlightsActivity).countryRouteFrom?.code)
            putString("destination", PreferencesUtil.getInstance(this@FilterFlightsActivity).countryRouteTo?.code)
            putString("start_date", SystemLib.apiDateFormatter.format(departureDate))
            if (isRoundTrip)
                putString("end_date", SystemLib.apiDateFormatter.format(returnDate))
            putString("search_term", if (isRoundTrip) "Roundtrip" else "Oneway")
            putString("sorting", strSort)
            putString("stops", strStops)
            putString("types", strFlightType)
            putString("airlines", strSelectedAirlines)
            putString("time", strDepartureTime)
            // max_duration carries the padded text, which setFilter has already replaced with the
            // default when it was "0".
            putString("max_duration", strSelectedMaxDuration)
            putString("max_price", dSelectedMaxPrice.toPriceFormat())
            putString("min_price", dSelectedMinPrice.toPriceFormat())
            putInt("number_of_passengers", PreferencesUtil.getInstance(this@FilterFlightsActivity).numOfPassengers)
            putString("travel_class", PreferencesUtil.getInstance(this@FilterFlightsActivity).selectedCabins)
            // The !! requires a stored default currency; without one this throws
            // NullPointerException, and the event is not logged.
            putString("currency", PreferencesUtil.getInstance(this@FilterFlightsActivity).defaultCurrency!!.code)
        }
        firebaseAnalytics.logEvent("view_search_results", bundle)
    }
    //endregion

    private fun checkUncheckStops() {
        // True only when all three stop options are off.
        this.isUncheckAllStops = !isNoStops && !isOneStop && !isTwoOrMoreStops
    }

    // The home button acts as back. Every item is reported as handled: this returns true even for
    // ids other than home.
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Handle item selection
        when (item.itemId) {
            android.R.id.home -> onBackPressed()
        }
        return true
    }

    //region Airlines Selection, Setting App Theme
    private fun toggleAirlinesSelection() {
        // The link's own text holds the state. While it shows the clear-all string, tapping clears
        // every row and switches the text to select-all, and the other way round.
        if (findViewById<TextView>(R.id.tvwAirlinesToggleSelect).text == getString(R.string.clear_all)) {
            findViewById<TextView>(R.id.tvwAirlinesToggleSelect).setText(R.string.select_all)
            loopAirlinesListViews(findViewById<LinearLayout>(R.id.tblAirlineDetails), "CLEAR")

        } else {
            findViewById<TextView>(R.id.tvwAirlinesToggleSelect).setText(R.string.clear_all)
            loopAirlinesListViews(findViewById<LinearLayout>(R.id.tblAirlineDetails), "SELECT_ALL")
        }
    }

    // Sets the shared flag on every airline, updates the tick on each RelativeLayout row in the
    // table, then reruns the airline stage. Any mode other than "CLEAR" selects all, and the table
    // must not be null.
    private fun loopAirlinesListViews(tblAirlineDetails: ViewGroup?, mode: String) {
        if (mode == "CLEAR") {
            for (airline in airlinesList) {
                airline.isSelectedInFilter = false
            }
        } else {
            for (airline in airlinesList) {
                airline.isSelectedInFilter = true
            }
        }
        val count = tblAirlineDetails!!.childCount
        for (i in 0 until count) {
            val child = tblAirlineDetails.getChildAt(i)
            if (child is RelativeLayout) {

                val imgCheckedAirline = child.findViewById<ImageView>(R.id.imgCheckedAirline)

                if (mode == "CLEAR")
                    imgCheckedAirline.visibility = View.GONE
                else
                    imgCheckedAirline.visibility = View.VISIBLE
            }
        }
        // The airline filter is reapplied for the current leg.
        if (isOutbound)
            filterOutboundByAirlines()
        else
            filterInboundByAirlines()
    }

    // Only themes other than the default are recoloured; the default look comes from the layout.
    // Requires the app instance and the support action bar, which onCreate sets up before calling
    // this.
    private fun setAppTheme() {
        val app = FlyAkeedApp.getInstance()!!
        if (app.appColorTheme != AppTheme.FLYAKEED) {
            val primaryColor = resources.getColor(app.primaryColorRes)

            supportActionBar!!.setBackgroundDrawable(ColorDrawable(primaryColor))
            window.statusBarColor = ContextCompat.getColor(this, app.statusBarColorRes)

            findViewById<TextView>(R.id.tvwMaxStopsLabel).setTextColorRes(app.primaryColorRes)
            findViewById<TextView>(R.id.tvwAirlinesFilter).setTextColorRes(app.primaryColorRes)
            findViewById<TextView>(R.id.tvwAirlinesToggleSelect).setTextColorRes(app.primaryColorRes)

            findViewById<ImageView>(R.id.imgDawnIcon).setImageTint(app.primaryColorRes)
            findViewById<ImageView>(R.id.imgMorningIcon).setImageTint(app.primaryColorRes)
            findViewById<ImageView>(R.id.imgAfternoonIcon).setImageTint(app.primaryColorRes)
            findViewById<ImageView>(R.id.imgEveningIcon).setImageTint(app.primaryColorRes)

            findViewById<ImageView>(R.id.imgDawnSelected).setImageTint(app.secondaryColorRes)
            findViewById<ImageView>(R.id.imgMorningSelected).setImageTint(app.secondaryColorRes)
            findViewById<ImageView>(R.id.imgAfternoonSelected).setImageTint(app.secondaryColorRes)
            findViewById<ImageView>(R.id.imgEveningSelected).setImageTint(app.secondaryColorRes)

            findViewById<ImageView>(R.id.imgCheapestSelected).setImageTint(app.secondaryColorRes)
            findViewById<ImageView>(R.id.imgAvailableSelected).setImageTint(app.secondaryColorRes)
            findViewById<ImageView>(R.id.imgWaitingSelected).setImageTint(app.secondaryColorRes)
            findViewById<ImageView>(R.id.imgPromoSelected).setImageTint(app.secondaryColorRes)

            findViewById<ImageView>(R.id.imgCheckNoStops).setImageTint(app.secondaryColorRes)
            findViewById<ImageView>(R.id.imgCheckOneStop).setImageTint(app.secondaryColorRes)
            findViewById<ImageView>(R.id.imgCheckTwoMoreStop).setImageTint(app.secondaryColorRes)

            findViewById<TextView>(R.id.tvwMaxDurationLabel).setTextColorRes(app.primaryColorRes)
            findViewById<TextView>(R.id.tvwPriceLabel).setTextColorRes(app.primaryColorRes)

            // Both handles and the highlighted span of each range bar take the theme's secondary
            // color.
            findViewById<CrystalRangeSeekbar>(R.id.crsMaxDuration).setLeftThumbColor(resources.getColor(app.secondaryColorRes))
            findViewById<CrystalRangeSeekbar>(R.id.crsMaxDuration).setRightThumbColor(resources.getColor(app.secondaryColorRes))
            findViewById<CrystalRangeSeekbar>(R.id.crsMaxDuration).setBarHighlightColor(resources.getColor(app.secondaryColorRes))

            findViewById<CrystalRangeSeekbar>(R.id.crsPriceRange).setLeftThumbColor(resources.getColor(app.secondaryColorRes))
            findViewById<CrystalRangeSeekbar>(R.id.crsPriceRange).setRightThumbColor(resources.getColor(app.secondaryColorRes))
            findViewById<CrystalRangeSeekbar>(R.id.crsPriceRange).setBarHighlightColor(resources.getColor(app.secondaryColorRes))

            findViewById<Button>(R.id.btnFilter).setBackgroundTint(app.secondaryColorRes)
        }
    }
}
