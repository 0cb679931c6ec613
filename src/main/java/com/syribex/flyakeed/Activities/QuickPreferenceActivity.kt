/*
 * Collects waitlist flight preferences for the route and dates stored in PreferencesUtil: time
 * windows, maximum stops, maximum duration, cabins, budget and airlines. onCreate loads route,
 * dates and currency and builds the minute labels. reallyCreate then wires the screen, seeds
 * defaults or parses an incoming WAITLIST_PREFS map in edit mode, and requests the route's
 * airlines. Each picker is a BottomSheetDialog that writes shared index and flag fields and
 * redraws one summary label. The Next button turns those fields and the time labels into a JSON
 * string map, returned as the result in edit mode or sent to the next screen.
 */
package com.syribex.flyakeed.Activities

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.NumberPicker
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat

import com.androidadvance.topsnackbar.TSnackbar
import com.daimajia.androidanimations.library.Techniques
import com.daimajia.androidanimations.library.YoYo
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.syribex.flyakeed.ApiModels.Airline
import com.syribex.flyakeed.ApiModels.AirlineResponse
import com.syribex.flyakeed.Bus.AkeedCareEvent
import com.syribex.flyakeed.Classes.FirebaseScreenNames
import com.syribex.flyakeed.Classes.FlyAkeedApp
import com.syribex.flyakeed.Classes.TwoDigitFormatter
import com.syribex.flyakeed.Models.Currency
import com.syribex.flyakeed.R
import com.syribex.flyakeed.RealmModels.CountryRoute
import com.syribex.flyakeed.ui.passenger.PassengerSelectionActivity
import com.syribex.flyakeed.ui.search_flight.SearchFlightActivity
import com.syribex.flyakeed.utils.LoadRoutesUtil
import com.syribex.flyakeed.utils.PreferencesUtil
import com.syribex.flyakeed.utils.SystemLib
import com.syribex.flyakeed.utils.enums.AppTheme
import com.syribex.flyakeed.utils.setBackgroundTint
import com.syribex.flyakeed.utils.setImageTint
import com.syribex.flyakeed.utils.setTextColorRes
import com.minibugdev.drawablebadge.BadgePosition
import com.minibugdev.drawablebadge.DrawableBadge

import java.io.IOException
import java.util.Calendar
import java.util.Locale

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class QuickPreferenceActivity : MyMainCompatActivity() {
    /**
     * Default currency from preferences; setSummaryDetails dereferences it with !! to label the
     * budget field, so it must be non-null by then.
     */
    private var currencySelected: Currency? = null
    /**
     * Read from PreferencesUtil in reallyCreate. When false the return section is hidden and edit
     * mode does not parse the stored return window.
     */
    private var isRoundTrip: Boolean = false
    /**
     * Hold the stored departure and return instants; they are read only for the date summary and
     * the time range sheet.
     */
    private var calendarDeparture: Calendar? = null
    private var calendarReturn: Calendar? = null
    private lateinit var firebaseAnalytics: FirebaseAnalytics
    /**
     * These hour and minute fields are indices into HOUR_SELECTION and MINUTES_SELECTION. Both
     * arrays list values from zero in order, so an index equals the value it shows, e.g. index 8
     * is "08". The window 00:00 to 23:59 is what the labels show as any time.
     */
    private var nHourIndexSelectedFromDeparture: Int = 0
    private var nHourIndexSelectedToDeparture: Int = 0
    private var nHourIndexSelectedToReturn: Int = 0
    private var nMinuteIndexSelectedFromDeparture: Int = 0
    private var nMinuteIndexSelectedFromReturn: Int = 0
    private var nMinuteIndexSelectedToDeparture: Int = 0
    private var nMinuteIndexSelectedToReturn: Int = 0
    private var snackBarLoading: TSnackbar? = null
    private var TAG = "QuickPreferenceActivity"

    /**
     * Route ends from preferences; loadAirlinesList and setSummaryDetails dereference both with
     * !!.
     */
    private var countryFrom: CountryRoute? = null
    private var countryTo: CountryRoute? = null

    /**
     * Filled by loadMinutes with "00" to "59". It is lateinit, so it must be built before any time
     * label or picker reads it.
     */
    private lateinit var MINUTES_SELECTION: Array<String>
    /**
     * Which end of the open time window sheet is being edited: 0 for the from end, 1 for the to
     * end.
     */
    private var nSelectedTimeRange: Int = 0
    /**
     * 0 to 3 as set by the stops sheet; setMaxStops shows the no-stops label for any other value.
     */
    private var nSelectedMaxStops: Int = 0
    /**
     * Maximum trip duration. Hours come from a 1 to 60 picker, and minutes are forced to 0 when
     * hours are 60.
     */
    private var nHourDurationSelected: Int = 0
    private var nMinDurationSelected: Int = 0
    private var nHourIndexSelectedFromReturn: Int = 0
    /**
     * Committed cabin flags read by cabinSelected and setCabinsSelected. The cabin sheet edits the
     * *Selected copies below and copies them back here only on its Set button.
     */
    private var isBusinessClass: Boolean = false
    private var isFirstClass: Boolean = false

    /**
     * From the IS_EDIT_PREFS extra. It decides whether Next returns the preferences as a result or
     * starts the next screen.
     */
    private var isEditPreferences: Boolean = false
    /**
     * From the NO_FLIGHTS_FOUND extra; shows the warning and relabels Next as join wait list.
     */
    private var noFlightsFound: Boolean = false
    private var isEconomy: Boolean = true
    private var gson = Gson()
    /**
     * Maps a row position to View.VISIBLE or View.GONE for that row's check mark. Only
     * loopAirlinesListViews writes it, and once a row has an entry the row click toggles from that
     * entry instead of from airline.isSelected.
     */
    private var hmSelectionStatus: LinkedHashMap<Int, Int> = LinkedHashMap()
    /**
     * Selected airlines keyed by IATA code in insertion order. It feeds airlineSelected and must
     * hold at least one entry for Next to proceed.
     */
    private var hmAirlineSelected: LinkedHashMap<String, Airline> = LinkedHashMap()
    /**
     * Preferences being edited, parsed from the WAITLIST_PREFS JSON. It uses the same keys as the
     * map the Next button builds.
     */
    private var hmPreferenceSelected: LinkedHashMap<String, String> = LinkedHashMap()
    /**
     * Airline codes parsed from the stored airline list in edit mode, each keyed by itself; rows
     * whose display key is present get preselected.
     */
    private var hmAirlinesToEdit: LinkedHashMap<String, String> = LinkedHashMap()

    /**
     * Index equals hour, so a picker value from 0 to 23 maps straight to its label.
     */
    private val HOUR_SELECTION =
        arrayOf(
            "00", "01", "02", "03", "04", "05",
            "06", "07", "08", "09", "10", "11",
            "12", "13", "14", "15", "16", "17",
            "18", "19", "20", "21", "22", "23"
        )
    /**
     * Working copies used while the cabin sheet is open; they are reset from the committed flags
     * each time the sheet is shown.
     */
    internal var isEconomySelected = true
    internal var isBusinessSelected = false
    internal var isFirstClassSelected = false
    /**
     * Last airline response body. Select all marks every airline in its data, so select all needs
     * a loaded list.
     */
    private var airlineResponse: AirlineResponse? = null


    /**
     * Joins the selected codes with a trailing comma, e.g. SV and EK give "SV,EK,", and an empty
     * selection gives "Any". Edit mode splits this back and drops the trailing empty part.
     */
    private val airlineSelected: String
        get() {
            var airlinesSelected = ""
            if (hmAirlineSelected.size > 0) {
                for ((key) in hmAirlineSelected) {
                    airlinesSelected += "$key,"
                }
            } else {
                airlinesSelected = "Any"
            }

            return airlinesSelected
        }

    /**
     * Builds the cabin code list E, B, F in that order, with commas only between codes that are
     * present. Economy and first give "E,F", business and first give "B,F", and business alone
     * gives "B".
     */
    private val cabinSelected: String
        get() {
            var strCabinAll: String
            strCabinAll = if (isEconomy) "E" else ""

            strCabinAll += if (isBusinessClass) (if (isEconomy) ",B" else "B") else ""

            if (isFirstClass) {
                strCabinAll += if (isEconomy || isBusinessClass) ",F" else "F"
            }
            return strCabinAll
        }

    /**
     * Closes this screen when a RECEIVER_FINISH_PREFS broadcast arrives. onCreate registers it as
     * not exported, and onDestroy unregisters it.
     */
    internal var broadcastReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val action = intent.action
            if (action.equals(getString(R.string.RECEIVER_FINISH_PREFS))) {
                finish()
            }
        }
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_quick_preference)
        val toolbarPref = findViewById<Toolbar>(R.id.toolbarPreferences)
        setSupportActionBar(toolbarPref)
        // Runs right after setSupportActionBar because setAppTheme dereferences supportActionBar
        // with !!.
        setAppTheme()

        firebaseAnalytics = FirebaseAnalytics.getInstance(this)
        // Registered here and unregistered in onDestroy, so onAkeedCareBadgeEvent gets badge
        // updates only while this activity exists.
        EventBus.getDefault().register(this)
        currencySelected = PreferencesUtil.getInstance(this).defaultCurrency
        countryFrom = PreferencesUtil.getInstance(this).getCountryRouteFrom()
        countryTo = PreferencesUtil.getInstance(this).getCountryRouteTo()
        // Fresh calendars take the stored dates as milliseconds.
        calendarDeparture = Calendar.getInstance(Locale.ENGLISH)
        calendarReturn = Calendar.getInstance(Locale.ENGLISH)

        calendarDeparture?.setTimeInMillis(
            PreferencesUtil.getInstance(this).departureDate.getTimeInMillis()
        )

        calendarReturn?.setTimeInMillis(
            PreferencesUtil.getInstance(this).returnDate.getTimeInMillis()
        )

        // Must run before reallyCreate, which can format labels from MINUTES_SELECTION in edit
        // mode.
        loadMinutes()

        // On restore, if either route end is missing from preferences, the screen cannot be built.
        // It relaunches SearchFlightActivity with the saved country strings and
        // RESTORE_FLIGHT_SEARCH, and reallyCreate is skipped in that branch.
        if (savedInstanceState != null) {
            if (countryFrom == null || countryTo == null) {
                val strToCountry = savedInstanceState.getString("STATE_TO_COUNTRY")
                val strFromCountry = savedInstanceState.getString("STATE_FROM_COUNTRY")

                val searchFlightIntent = Intent(this, SearchFlightActivity::class.java)
                searchFlightIntent.putExtra("TO", strToCountry)
                searchFlightIntent.putExtra("FROM", strFromCountry)
                searchFlightIntent.putExtra("RESTORE_FLIGHT_SEARCH", true)
                // CLEAR_TOP with NEW_TASK brings the search screen forward and clears activities
                // stacked above an existing instance of it.
                searchFlightIntent.flags =
                    Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK
                startActivity(searchFlightIntent)
            } else {
                reallyCreate()
            }
        } else {
            reallyCreate()
        }

        // Registered in every branch, including the relaunch branch, so onDestroy has a receiver
        // to unregister.
        ContextCompat.registerReceiver(
            this@QuickPreferenceActivity, broadcastReceiver,
            IntentFilter(getString(R.string.RECEIVER_FINISH_PREFS)), ContextCompat.RECEIVER_NOT_EXPORTED
        )
    }

    override fun onEnterAnimationComplete() {
        super.onEnterAnimationComplete()
    }

    /**
     * Builds "00" through "59" so that index equals minute, e.g. 7 becomes "07".
     */
    private fun loadMinutes() {
        val minutes: MutableList<String> = ArrayList()
        for (i in 0..59) {
            if (i < 10) {
                minutes.add("0" + i)
            } else {
                minutes.add("" + i)
            }
        }
        MINUTES_SELECTION = minutes.toTypedArray<String>()
    }

    /**
     * Needs MINUTES_SELECTION built and both route ends set. Defaults are set first and edit mode
     * overwrites them from the stored map. The duration, stops and summary labels and the airline
     * request come last so they see the final values.
     */
    private fun reallyCreate() {
        // Paired with the slide down animation in finish.
        this.overridePendingTransition(R.anim.slide_from_bottom, R.anim.no_slide)


        hmPreferenceSelected = LinkedHashMap()
        // The default window covers the whole day, 00:00 to 23:59, for both legs, and the duration
        // starts at 23h 59m.
        nHourDurationSelected = 23
        nMinDurationSelected = 59
        nHourIndexSelectedFromDeparture = 0
        nHourIndexSelectedToDeparture = 23
        nMinuteIndexSelectedFromDeparture = 0
        nMinuteIndexSelectedToDeparture = 59

        nHourIndexSelectedFromReturn = 0
        nHourIndexSelectedToReturn = 23
        nMinuteIndexSelectedFromReturn = 0
        nMinuteIndexSelectedToReturn = 59
        // Must be read before setTimeRangesForEditPreference, which parses return windows only for
        // round trips.
        isRoundTrip = PreferencesUtil.getInstance(this).isRoundTrip()

        findViewById<ImageButton>(R.id.btnBack).setOnClickListener { onBackPressed() }

        val intent = intent
        // Extras are read only when present. Without them the screen starts in create mode with no
        // warning.
        if (intent.extras != null) {
            isEditPreferences = intent.getBooleanExtra("IS_EDIT_PREFS", false)
            noFlightsFound = intent.getBooleanExtra("NO_FLIGHTS_FOUND", false)
            if (isEditPreferences) {
                val strPref = intent.getStringExtra("WAITLIST_PREFS")
                if (!TextUtils.isEmpty(strPref)) {
                    // The TypeToken keeps the generic type so Gson builds a LinkedHashMap<String,
                    // String>.
                    val token = object : TypeToken<LinkedHashMap<String, String>>() {}.type
                    hmPreferenceSelected = gson.fromJson(strPref, token)
                }
            }
        }

        if (isEditPreferences) {
            findViewById<TextView>(R.id.tvwPreferencesTitleLabel).text =
                getString(R.string.edit_preferences)
        }

        // This runs before the edit-mode block, so in edit mode the button text set here is later
        // replaced by save changes.
        if (noFlightsFound) {
            findViewById<RelativeLayout>(R.id.relNoResultWarning).visibility = View.VISIBLE
            findViewById<Button>(R.id.btnNextPreferences).background =
                ContextCompat.getDrawable(this, R.drawable.button_tertiary)
            findViewById<Button>(R.id.btnNextPreferences).text = getString(R.string.join_wait_list)
        }

        findViewById<Button>(R.id.btnNextPreferences).setOnClickListener {
            // At least one airline must be selected. Otherwise an error snackbar is shown and
            // nothing else happens.
            if (hmAirlineSelected.size == 0) {
                SystemLib.showSnackBarError(
                    findViewById(R.id.activity_quick_preference),
                    getString(R.string.no_airlines_selected), TSnackbar.LENGTH_LONG
                )
            } else {
                var selectPassengerIntent = Intent(this, PassengerSelectionActivity::class.java)

                // Users who are not logged in go to LoginOtpActivity instead, with the same
                // extras.
                val isUserLogged = PreferencesUtil.getInstance(this).isUserLogged
                if (!isUserLogged) {
                    selectPassengerIntent = Intent(this, LoginOtpActivity::class.java)
                }


                // Windows are taken from the label text, so each is either "hh:mm" or the
                // localized any time string. setTimeRangesForEditPreference reads both forms back.
                val timeDepartureFrom = findViewById<TextView>(R.id.tvwDepartureTimeRangeFrom).text.toString()
                val timeDepartureTo = findViewById<TextView>(R.id.tvwDepartureTimeRangeTo).text.toString()
                val timeReturnFrom = findViewById<TextView>(R.id.tvwReturnTimeRangeFrom).text.toString()
                val timeReturnTo = findViewById<TextView>(R.id.tvwReturnTimeRangeTo).text.toString()

                val maxStops = nSelectedMaxStops.toString()
                val hourDuration = nHourDurationSelected.toString()
                val minuteDuration = nMinDurationSelected.toString()
                val cabinsSelected = cabinSelected
                val maxBudget = findViewById<EditText>(R.id.txtMaxBudget).text.toString()
                // The trim drops characters up to and including space. A blank field becomes "0",
                // which edit mode treats as no budget.
                var strMaxBudget = if (!TextUtils.isEmpty(maxBudget.trim { it <= ' ' }))
                    maxBudget.trim { it <= ' ' }
                else
                    "0"

                val airlinesSelected = airlineSelected

                // Ten entries keyed by string resources; edit mode reads the same keys back.
                val hmPreferences = HashMap<String, String>()
                hmPreferences[getString(R.string.intent_depdatefrom)] = timeDepartureFrom
                hmPreferences[getString(R.string.intent_depdateto)] = timeDepartureTo

                hmPreferences[getString(R.string.intent_retdatefrom)] = timeReturnFrom
                hmPreferences[getString(R.string.intent_retdateto)] = timeReturnTo

                hmPreferences[getString(R.string.intent_selectedstops)] = maxStops
                hmPreferences[getString(R.string.intent_hourduration)] = hourDuration
                hmPreferences[getString(R.string.intent_minutesduration)] = minuteDuration
                hmPreferences[getString(R.string.intent_cabinselected)] = cabinsSelected
                hmPreferences[getString(R.string.intent_maxbudget)] = strMaxBudget
                hmPreferences[getString(R.string.intent_airlineSelected)] = airlinesSelected


                val gson = Gson()
                // Edit mode hands the map back as RESULT_OK and closes. Otherwise the map goes
                // with IS_WAITLIST to the next screen, and this one stays open.
                if (isEditPreferences) {
                    val returnIntent = Intent()
                    returnIntent.putExtra("WAITLIST_PREFS", gson.toJson(hmPreferences))
                    setResult(RESULT_OK, returnIntent)
                    finish()
                } else {
                    selectPassengerIntent.putExtra("WAITLIST_PREFS", gson.toJson(hmPreferences))
                    selectPassengerIntent.putExtra("IS_WAITLIST", true)
                    startActivity(selectPassengerIntent)
                }
            }
        }

        findViewById<ImageButton>(R.id.btnChatSupport).setOnClickListener {
            // Swaps the badged icon for the plain one before opening AkeedCareActivity; onResume
            // draws the badge again on return.
            findViewById<ImageButton>(R.id.btnChatSupport).setImageDrawable(
                ContextCompat.getDrawable(
                    FlyAkeedApp.getInstance()!!, R.drawable.ic_support_white
                )
            )
            val akeedCareIntent = Intent(this@QuickPreferenceActivity, AkeedCareActivity::class.java)
            startActivity(akeedCareIntent)
        }


        findViewById<RelativeLayout>(R.id.relMaxDuration).setOnClickListener { displayDurationTimeRangeBottomView() }

        findViewById<RelativeLayout>(R.id.relStops).setOnClickListener { displayMaxStopsBottomView() }

        // The four time rows share one sheet. isReturn picks the leg, isFrom picks which end is
        // focused first, and both labels of the leg are passed so they refresh together.
        findViewById<RelativeLayout>(R.id.relDepartureTimeFrom).setOnClickListener {
            displayTimeRangeBottomView(
                findViewById(R.id.tvwDepartureTimeRangeFrom),
                findViewById(R.id.tvwDepartureTimeRangeTo),
                isReturn = false,
                isFrom = true
            )
        }

        findViewById<RelativeLayout>(R.id.relDepartureTimeTo).setOnClickListener {
            displayTimeRangeBottomView(
                findViewById(R.id.tvwDepartureTimeRangeFrom),
                findViewById(R.id.tvwDepartureTimeRangeTo),
                isReturn = false,
                isFrom = false
            )
        }

        findViewById<RelativeLayout>(R.id.relReturnTimeFrom).setOnClickListener {
            displayTimeRangeBottomView(
                findViewById(R.id.tvwReturnTimeRangeFrom),
                findViewById(R.id.tvwReturnTimeRangeTo),
                isReturn = true,
                isFrom = true
            )
        }

        findViewById<RelativeLayout>(R.id.relReturnTimeTo).setOnClickListener {
            displayTimeRangeBottomView(
                findViewById(R.id.tvwReturnTimeRangeFrom),
                findViewById(R.id.tvwReturnTimeRangeTo),
                isReturn = true,
                isFrom = false
            )
        }

        findViewById<RelativeLayout>(R.id.relCabinQuickBook).setOnClickListener { displayCabinsBottomDialog() }

        if (isEditPreferences) {
            findViewById<Button>(R.id.btnNextPreferences).text = getString(R.string.save_changes)

            // Restores the time windows and their labels from the stored map before the stops and
            // duration values are parsed.
            setTimeRangesForEditPreference()

            // A stored "null" string becomes 0, and any other value must parse as an integer. The
            // key must be present because of the !!.
            nSelectedMaxStops = if (hmPreferenceSelected[getString(R.string.intent_selectedstops)]!!.equals("null")) 0 else Integer.parseInt(hmPreferenceSelected[getString(R.string.intent_selectedstops)])
            nHourDurationSelected = if (hmPreferenceSelected[getString(R.string.intent_hourduration)]!!.equals("null")) 0 else Integer.parseInt(hmPreferenceSelected[getString(R.string.intent_hourduration)])
            nMinDurationSelected = if (hmPreferenceSelected[getString(R.string.intent_minutesduration)]!!.equals("null")) 0 else Integer.parseInt(hmPreferenceSelected[getString(R.string.intent_minutesduration)])
            // All cabin flags are cleared first so only codes in the stored list turn back on,
            // e.g. "E,F" sets economy and first. Codes are matched case-insensitively, and unknown
            // codes are ignored.
            isEconomy = false
            isBusinessClass = false
            isFirstClass = false
            val strCabin = hmPreferenceSelected[getString(R.string.intent_cabinselected)]

            if (!TextUtils.isEmpty(strCabin)) {
                val arrCabins = strCabin!!.split(",".toRegex()).dropLastWhile { it.isEmpty() }
                    .toTypedArray()
                // setCabinsSelected runs only when the split produced codes; an empty stored value
                // leaves the cabin label untouched.
                if (arrCabins.isNotEmpty()) {
                    for (strC in arrCabins) {
                        val cabinPref = strC.lowercase(Locale.ENGLISH)
                        when (cabinPref) {
                            "e" -> isEconomy = true
                            "b" -> isBusinessClass = true
                            "f" -> isFirstClass = true
                        }
                    }
                    setCabinsSelected()
                }
            }

            // The budget box is filled only when the stored value parses above zero. The "0"
            // written for a blank field therefore leaves it empty.
            val strPrice = hmPreferenceSelected[getString(R.string.intent_maxbudget)]

            var dMaxPrice = 0.0
            if (!TextUtils.isEmpty(strPrice)) {
                dMaxPrice = java.lang.Double.valueOf(strPrice!!)
            }

            if (dMaxPrice > 0) {
                findViewById<EditText>(R.id.txtMaxBudget).setText(strPrice)
            }

            // The stored airline list is compared case-insensitively with "any". Otherwise it is
            // split like airlineSelected, e.g. "SV,EK," gives SV and EK, and loadAirlinesList
            // preselects those rows.
            val strAirlinesSelected = hmPreferenceSelected[getString(R.string.intent_airlineSelected)]
            val oAirlinesSelected = if (strAirlinesSelected == null) null else strAirlinesSelected.lowercase(
                Locale.ENGLISH
            )

            if (!TextUtils.equals(oAirlinesSelected, "any")) {
                val arrAirlines = strAirlinesSelected?.split(",".toRegex())?.dropLastWhile { it.isEmpty() }
                    ?.toTypedArray()
                if (arrAirlines!!.isNotEmpty()) {
                    for (strA in arrAirlines) {
                        hmAirlinesToEdit[strA] = strA
                    }
                }
            }
        } else {
            // Create mode starts from the cabin saved in preferences. "B" or "F" selects only that
            // cabin, and any other value leaves economy only.
            isEconomy = true
            isBusinessClass = false
            isFirstClass = false

            val strCabin = PreferencesUtil.getInstance(this).selectedCabins
            when (strCabin) {
                "B" -> {
                    isEconomy = false
                    isBusinessClass = true
                    isFirstClass = false
                }

                "F" -> {
                    isEconomy = false
                    isBusinessClass = false
                    isFirstClass = true
                }

                else -> {}
            }

            setCabinsSelected()
        }

        val isUserLogged = PreferencesUtil.getInstance(this).isUserLogged

        if (isUserLogged) {
            val loggedUser = PreferencesUtil.getInstance(this).getLoggedUser()
            val strUserIdentity = loggedUser!!.token
        }


        // Labels are drawn once all fields are final, and the airline request goes out last.
        setMaxDuration()
        setMaxStops()
        setSummaryDetails()
        loadAirlinesList()
    }

    /**
     * Restores both time windows from the stored map. An end holding the any time string or an
     * empty value falls back to 00:00 for from and 23:59 for to. Otherwise "hh:mm" is split on the
     * colon into hour and minute indices, e.g. "08:30" gives 8 and 30. Return ends are parsed only
     * for round trips.
     */
    private fun setTimeRangesForEditPreference() {
        var strTime = hmPreferenceSelected[getString(R.string.intent_depdatefrom)]
        if (TextUtils.equals(
                strTime,
                getString(R.string.any_time)
            )
        )
            strTime = "00:00"

        strTime = if (TextUtils.isEmpty(strTime)) "00:00" else strTime

        var arrTime =
            strTime!!.split(":".toRegex()).dropLastWhile { it.isEmpty() }
                .toTypedArray()
        nHourIndexSelectedFromDeparture = Integer.parseInt(arrTime[0])
        nMinuteIndexSelectedFromDeparture = Integer.parseInt(arrTime[1])

        strTime = hmPreferenceSelected[getString(R.string.intent_depdateto)]
        if (TextUtils.equals(strTime, getString(R.string.any_time))) strTime = "23:59"

        strTime = if (TextUtils.isEmpty(strTime)) "23:59" else strTime

        arrTime = strTime!!.split(":".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
        nHourIndexSelectedToDeparture = Integer.parseInt(arrTime[0])
        nMinuteIndexSelectedToDeparture = Integer.parseInt(arrTime[1])

        if (isRoundTrip) {
            strTime = hmPreferenceSelected[getString(R.string.intent_retdatefrom)]
            if (TextUtils.equals(strTime, getString(R.string.any_time))) strTime = "00:00"
            strTime = if (TextUtils.isEmpty(strTime)) "00:00" else strTime
            arrTime = strTime!!.split(":".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
            nHourIndexSelectedFromReturn = Integer.parseInt(arrTime[0])
            nMinuteIndexSelectedFromReturn = Integer.parseInt(arrTime[1])

            strTime = hmPreferenceSelected[getString(R.string.intent_retdateto)]
            if (TextUtils.equals(strTime, getString(R.string.any_time))) strTime = "23:59"
            strTime = if (TextUtils.isEmpty(strTime)) "23:59" else strTime
            arrTime = strTime!!.split(":".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
            nHourIndexSelectedToReturn = Integer.parseInt(arrTime[0])
            nMinuteIndexSelectedToReturn = Integer.parseInt(arrTime[1])
        }

        //Set clean labels
        findViewById<TextView>(R.id.tvwDepartureTimeRangeFrom).text =
            HOUR_SELECTION[nHourIndexSelectedFromDeparture] + ":" + MINUTES_SELECTION[nMinuteIndexSelectedFromDeparture]

        findViewById<TextView>(R.id.tvwDepartureTimeRangeTo).text =
            HOUR_SELECTION[nHourIndexSelectedToDeparture] + ":" + MINUTES_SELECTION[nMinuteIndexSelectedToDeparture]
        // A full-day window is shown as any time rather than "00:00" and "23:59", the same rule
        // setDurationTimeFromAndTo applies.
        if (nHourIndexSelectedFromDeparture == 0 && nHourIndexSelectedToDeparture == 23
            && nMinuteIndexSelectedFromDeparture == 0 && nMinuteIndexSelectedToDeparture == 59
        ) {
            findViewById<TextView>(R.id.tvwDepartureTimeRangeFrom).text =
                getString(R.string.any_time)
            findViewById<TextView>(R.id.tvwDepartureTimeRangeTo).text =
                getString(R.string.any_time)
        }


        if (isRoundTrip) {
            findViewById<TextView>(R.id.tvwReturnTimeRangeFrom).text =
                HOUR_SELECTION[nHourIndexSelectedFromReturn] + ":" + MINUTES_SELECTION[nMinuteIndexSelectedFromReturn]

            findViewById<TextView>(R.id.tvwReturnTimeRangeTo).text =
                HOUR_SELECTION[nHourIndexSelectedToReturn] + ":" + MINUTES_SELECTION[nMinuteIndexSelectedToReturn]
            if (nHourIndexSelectedFromReturn == 0 && nHourIndexSelectedToReturn == 23
                && nMinuteIndexSelectedFromReturn == 0 && nMinuteIndexSelectedToReturn == 59
            ) {
                findViewById<TextView>(R.id.tvwReturnTimeRangeFrom).text =
                    getString(R.string.any_time)
                findViewById<TextView>(R.id.tvwReturnTimeRangeTo).text =
                    getString(R.string.any_time)
            }
        }


    }

    /**
     * Undoes the EventBus and receiver registrations made in onCreate.
     */
    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
        if (broadcastReceiver != null)
            unregisterReceiver(broadcastReceiver)
    }

    override fun onResume() {
        super.onResume()
        firebaseAnalytics.setCurrentScreen(
            this,
            FirebaseScreenNames.waitlist_preference.name, null
        )

        // The count is reread on every resume, so changes made while another screen was on top
        // show here.
        val badgeCount = PreferencesUtil.getInstance(this).akeedCareBadgeCount
        setAkeedCareBadge(badgeCount)
    }

    /**
     * Overriding finish gives every close path, including the edit result and the broadcast, the
     * slide down animation.
     */
    override fun finish() {
        super.finish()
        this.overridePendingTransition(R.anim.no_slide, R.anim.slide_to_bottom)
    }

    /**
     * Formats the duration, e.g. "23h 59m". When the app is not in English, the same numbers get
     * Arabic unit suffixes.
     */
    private fun setMaxDuration() {
        var maxDuration =
            nHourDurationSelected.toString() + "h " + nMinDurationSelected.toString() + "m"

        if (!FlyAkeedApp.getInstance()!!.isEnglish) {
            maxDuration =
                nHourDurationSelected.toString() + "س " + nMinDurationSelected.toString() + "د"
        }

        findViewById<TextView>(R.id.tvwMaxTripDuration).text = maxDuration
    }

    /**
     * Requests the airlines for the route and rebuilds the rows from scratch on each successful
     * response. Selection is reset with the rows, and rows are deduplicated by airline name. In
     * create mode every row is clicked into the selection; in edit mode only the stored airlines
     * are, or all of them when the stored value is any.
     */
    private fun loadAirlinesList() {
        findViewById<ProgressBar>(R.id.pbarLoadAirlines).visibility = View.VISIBLE
        val api = FlyAkeedApp.getInstance()!!.api

        api.getAirlines(
            FlyAkeedApp.getInstance()!!.defaultLang, countryFrom!!.code,
            countryTo!!.code
        )
            .enqueue(object : Callback<AirlineResponse> {
                override fun onResponse(
                    call: Call<AirlineResponse>,
                    response: Response<AirlineResponse>
                ) {
                    // The body is stored before the success check. For an error response Retrofit
                    // gives a null body, and the rows are left as they were.
                    airlineResponse = response.body()

                    if (response.isSuccessful) {
                        findViewById<LinearLayout>(R.id.tblAirlinesQuickBook).removeAllViews()
                        // Cleared so the selection is rebuilt only from the rows created below.
                        hmAirlineSelected.clear()
                        var nSelectCount = 0
                        // Airline names already seen in this response. A repeated name is skipped
                        // before its row is added and before nSelectCount grows, so row positions
                        // stay contiguous.
                        val hmAirlines = HashMap<String, Airline>()

                        for (airline in airlineResponse!!.data) {
                            val itemView: View =
                                LayoutInflater.from(this@QuickPreferenceActivity)
                                    .inflate(
                                        R.layout.airline_filter_list_layout_row,
                                        null
                                    )


                            val relayoutAirlineItem = itemView as RelativeLayout

                            val tvwAirlineName =
                                relayoutAirlineItem.findViewById<TextView>(R.id.tvwAirlineName)
                            val imgAirlineLogo =
                                relayoutAirlineItem.findViewById<ImageView>(R.id.imgAirlineLogo)
                            val imgAirlineSelected =
                                relayoutAirlineItem.findViewById<ImageView>(R.id.imgCheckedAirline)
                            val lytAirlineSelectedItem =
                                relayoutAirlineItem.findViewById<RelativeLayout>(R.id.relAirlineDetails)

                            // The display key is the IATA code when present, else the name. It is
                            // used for label lookups, the icon and matching stored airlines in
                            // edit mode.
                            val name = if (TextUtils.isEmpty(airline.iata)) airline.name else airline.iata

                            tvwAirlineName.text = name

                            if (hmAirlines.containsKey(airline.name)) {
                                continue
                            } else hmAirlines[airline.name] = airline

                            // Labels are looked up in order: bookable airlines by upper-cased key,
                            // then the details map, then the code-to-details map. The details map
                            // gives English, or Arabic falling back to English when the Arabic
                            // name is empty. With no match the row keeps the raw key.
                            if (LoadRoutesUtil.getInstance(this@QuickPreferenceActivity).hmBookableAirlines.containsKey(
                                    name.uppercase(
                                        Locale.ENGLISH
                                    )
                                )
                            ) {
                                tvwAirlineName.text = LoadRoutesUtil.getInstance(
                                    this@QuickPreferenceActivity
                                ).hmBookableAirlines[name.uppercase(Locale.ENGLISH)]?.name
                            } else if (SystemLib.airlineDetailsHashMap.containsKey(name)) {
                                if (FlyAkeedApp.getInstance()!!.isEnglish)
                                    tvwAirlineName.text = SystemLib.airlineDetailsHashMap[name]?.en
                                else {
                                    val nameAr = SystemLib.airlineDetailsHashMap[name]?.ar
                                    tvwAirlineName.text =
                                        if (nameAr == "") SystemLib.airlineDetailsHashMap[name]?.en else nameAr
                                }
                            } else if (SystemLib.hmAirlineCodeAndDetails.containsKey(name)) {
                                tvwAirlineName.text = SystemLib.hmAirlineCodeAndDetails[name]
                            }

                            // An airline with no known icon gets the blank drawable instead.
                            val icAirline = SystemLib.getAirlineIcon(name, this@QuickPreferenceActivity)
                            if (icAirline != null)
                                imgAirlineLogo.setImageDrawable(icAirline)
                            else
                                imgAirlineLogo.setImageDrawable(
                                    ContextCompat.getDrawable(
                                        this@QuickPreferenceActivity,
                                        R.drawable.blank
                                    )
                                )

                            // Row index at the time this row was created
                            val nSelectIndex = nSelectCount
                            // A row tap toggles its selection. Once loopAirlinesListViews has
                            // recorded a status for this row, that status decides: VISIBLE removes
                            // the airline and hides the check, and GONE adds it and shows the
                            // check. Before that, airline.isSelected is flipped and drives the
                            // same two outcomes.
                            lytAirlineSelectedItem.setOnClickListener {
                                if (hmSelectionStatus != null && !hmSelectionStatus.isEmpty() &&
                                    hmSelectionStatus[nSelectIndex] != null
                                ) {
                                    val hmCheckStatus = hmSelectionStatus[nSelectIndex]
                                    if (hmCheckStatus != null && hmCheckStatus == View.VISIBLE) {
                                        airline.isSelected = true
                                        hmAirlineSelected.remove(airline.iata)


                                        imgAirlineSelected.visibility = View.GONE
                                        hmSelectionStatus[nSelectIndex] = View.GONE
                                    } else if (hmCheckStatus != null && hmCheckStatus == View.GONE) {
                                        airline.isSelected = false

                                        hmAirlineSelected[airline.iata] = airline

                                        imgAirlineSelected.visibility = View.VISIBLE
                                        hmSelectionStatus[nSelectIndex] = View.VISIBLE
                                    }
                                } else {
                                    airline.isSelected = !airline.isSelected
                                    if (airline.isSelected) {
                                        hmAirlineSelected[airline.iata] = airline
                                        imgAirlineSelected.visibility = View.VISIBLE
                                    } else {
                                        hmAirlineSelected.remove(airline.iata)
                                        imgAirlineSelected.visibility = View.GONE
                                    }
                                }
                            }

                            // Syncs the map and the check mark with the airline's current flag
                            // before the click below flips it.
                            if (airline.isSelected) {
                                hmAirlineSelected[airline.iata] = airline
                                imgAirlineSelected.visibility = View.VISIBLE
                            } else {
                                hmAirlineSelected.remove(airline.iata)
                                imgAirlineSelected.visibility = View.GONE
                            }

                            // callOnClick runs the listener above, which flips isSelected while no
                            // status is recorded, so an airline that arrives unselected ends up
                            // selected. In edit mode only stored codes are clicked, or every row
                            // when the stored value is any.
                            if (isEditPreferences) {
                                val strAirlinesSelected = hmPreferenceSelected[getString(R.string.intent_airlineSelected)]
                                val oAirlinesSelected = if (strAirlinesSelected == null) null else strAirlinesSelected.lowercase(
                                    Locale.ENGLISH
                                )
                                if (!TextUtils.equals(oAirlinesSelected, "any")) {
                                    if (hmAirlinesToEdit.size > 0 && hmAirlinesToEdit.containsKey(name)) {
                                        lytAirlineSelectedItem.callOnClick()
                                    }
                                } else {
                                    lytAirlineSelectedItem.callOnClick()
                                }
                            } else {
                                //Set default as all selected
                                lytAirlineSelectedItem.callOnClick()
                            }


                            // Rows are added in step with nSelectCount, so a row's position in the
                            // table equals the nSelectIndex its listener captured.
                            findViewById<LinearLayout>(R.id.tblAirlinesQuickBook).addView(
                                relayoutAirlineItem
                            )
                            ++nSelectCount
                        }

                        // The toggle is attached only after a successful load, since select all
                        // reads airlineResponse.
                        findViewById<TextView>(R.id.tvwAirlinesToggleSelect).setOnClickListener { toggleAirlinesSelection() }

                    } else {
                        // Reading errorBody can throw IOException, which is reported as an
                        // unstable connection instead of a server message.
                        try {
                            val genericErrorMessage = SystemLib.generateErrorMessage(
                                response.errorBody()?.string(),
                                getString(R.string.unable_to_load_list),
                                getString(R.string.unable_to_process_request),
                                TAG
                            )

                            SystemLib.showSnackBarError(
                                findViewById(R.id.activity_quick_preference), genericErrorMessage,
                                TSnackbar.LENGTH_LONG
                            )
                        } catch (e: IOException) {
                            e.printStackTrace()
                            SystemLib.showSnackBarError(
                                findViewById(R.id.activity_quick_preference),
                                getString(R.string.unstable_conn), TSnackbar.LENGTH_LONG
                            )
                        }
                    }

                    // The spinner is hidden after both success and error responses; onFailure
                    // hides it for network failures.
                    findViewById<ProgressBar>(R.id.pbarLoadAirlines).visibility = View.GONE
                }

                override fun onFailure(call: Call<AirlineResponse>, t: Throwable) {
                    val genericErrorMessage = SystemLib.generateFailureErrorMessage(
                        t, getString(R.string.unstable_conn),
                        getString(R.string.unable_to_process_request), TAG
                    )
                    SystemLib.showSnackBarError(
                        findViewById(R.id.activity_quick_preference), genericErrorMessage,
                        TSnackbar.LENGTH_LONG
                    )
                    findViewById<ProgressBar>(R.id.pbarLoadAirlines).visibility = View.GONE
                }
            })
    }

    /**
     * Cabin picker that edits the working copies and commits them only on Set, so closing the
     * sheet any other way keeps the previous cabins. Each row toggles its cabin unless it is the
     * only one checked, so a tap never clears the last selected cabin, e.g. with only economy
     * checked a tap on economy does nothing.
     */
    private fun displayCabinsBottomDialog() {
        val mBottomSheetDialog =
            BottomSheetDialog(this@QuickPreferenceActivity)
        val bottomSheetView: View = layoutInflater.inflate(
            R.layout.bottom_cabins_selection_layout,
            null
        )
        mBottomSheetDialog.setContentView(bottomSheetView)

        val btnSetCabins = bottomSheetView.findViewById<Button>(R.id.btnSetCabins)
        val relEconomy = bottomSheetView.findViewById<RelativeLayout>(R.id.relEconomySelect)
        val relBusinessClass =
            bottomSheetView.findViewById<RelativeLayout>(R.id.relBusinessSelect)
        val relFirstClass = bottomSheetView.findViewById<RelativeLayout>(R.id.relFirstSelect)

        val imgCheckEconomy = bottomSheetView.findViewById<ImageView>(R.id.imgCheckEconomy)
        val imgCheckBusinessClass = bottomSheetView.findViewById<ImageView>(R.id.imgCheckBusiness)
        val imgCheckFirstClass = bottomSheetView.findViewById<ImageView>(R.id.imgCheckFirst)

        relEconomy.setOnClickListener {
            if (isEconomySelected && !isBusinessSelected && !isFirstClassSelected) {
            } else {
                isEconomySelected = !isEconomySelected
                if (isEconomySelected)
                    imgCheckEconomy.visibility = View.VISIBLE
                else
                    imgCheckEconomy.visibility = View.GONE
            }
        }

        relBusinessClass.setOnClickListener {
            if (!isEconomySelected && isBusinessSelected && !isFirstClassSelected) {
            } else {
                isBusinessSelected = !isBusinessSelected
                if (isBusinessSelected)
                    imgCheckBusinessClass.visibility = View.VISIBLE
                else
                    imgCheckBusinessClass.visibility = View.GONE
            }
        }

        relFirstClass.setOnClickListener {
            if (!isEconomySelected && !isBusinessSelected && isFirstClassSelected) {
            } else {
                isFirstClassSelected = !isFirstClassSelected
                if (isFirstClassSelected) imgCheckFirstClass.visibility = View.VISIBLE else imgCheckFirstClass.visibility =
                    View.GONE
            }
        }

        // Dismisses the sheet, copies the working flags to the committed ones and redraws the
        // cabin label.
        btnSetCabins.setOnClickListener {
            mBottomSheetDialog.dismiss()
            isEconomy = isEconomySelected
            isBusinessClass = isBusinessSelected
            isFirstClass = isFirstClassSelected
            setCabinsSelected()
        }

        // The content sits in the Material design_bottom_sheet frame. Its behavior is forced to
        // expanded on show so the content is not cut at the collapsed peek height.
        mBottomSheetDialog.setOnShowListener { dialog ->
            val dialog = dialog as BottomSheetDialog
            val bottomSheet =
                dialog.findViewById<FrameLayout>(com.syribex.flyakeed.R.id.design_bottom_sheet)!!
            val behavior = BottomSheetBehavior.from(bottomSheet)
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
            behavior.setBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
                override fun onStateChanged(bottomSheet: View, newState: Int) {
                    // Keep the sheet expanded instead of letting it be dragged down
                    if (newState == BottomSheetBehavior.STATE_DRAGGING) {
                        behavior.state = BottomSheetBehavior.STATE_EXPANDED
                    }
                }

                override fun onSlide(bottomSheet: View, slideOffset: Float) {}
            })
        }


        // Check marks show the committed flags, and the working copies are reset from them before
        // showing. Choices from an earlier sheet closed without Set are dropped.
        if (isEconomy) imgCheckEconomy.visibility =
            View.VISIBLE else imgCheckEconomy.visibility = View.GONE

        if (isBusinessClass) imgCheckBusinessClass.visibility =
            View.VISIBLE else imgCheckBusinessClass.visibility = View.GONE

        if (isFirstClass) imgCheckFirstClass.visibility =
            View.VISIBLE else imgCheckFirstClass.visibility = View.GONE

        isEconomySelected = isEconomy
        isBusinessSelected = isBusinessClass
        isFirstClassSelected = isFirstClass
        mBottomSheetDialog.show()
    }

    /**
     * Builds the localized cabin label with " , " between the names that are present, e.g. economy
     * and first give the economy string, " , " and the first class string.
     */
    private fun setCabinsSelected() {
        var strCabinAll = ""
        strCabinAll = strCabinAll + if (isEconomy) getString(R.string.economy) else ""

        strCabinAll += if (isBusinessClass)
            (if (!isEconomy) getString(R.string.business_class) else " , " + getString(R.string.business_class))
        else
            ""

        if (isFirstClass) {
            strCabinAll +=
                if (!isEconomy && !isBusinessClass) getString(R.string.first_class)
                else " , " + getString(R.string.first_class)
        }

        findViewById<TextView>(R.id.tvwCabinSelected).text = strCabinAll
    }


    /**
     * Any value other than 1, 2 or 3 shows the no-stops label, including 0.
     */
    private fun setMaxStops() {
        when (nSelectedMaxStops) {
            1 -> {
                findViewById<TextView>(R.id.tvwMaxStops).text = getString(R.string.one_stop)
            }

            2 -> {
                findViewById<TextView>(R.id.tvwMaxStops).text = getString(R.string.two_stops)
            }

            3 -> {
                findViewById<TextView>(R.id.tvwMaxStops).text = getString(R.string.three_stops)
            }

            else -> {
                findViewById<TextView>(R.id.tvwMaxStops).text = getString(R.string.no_stops)
            }
        }
    }

    /**
     * Shows "departure - return" for round trips and only the departure for one-way trips. It uses
     * the English formatter or the Arabic formatting function depending on the app language.
     */
    private fun setDateDepartureAndReturn() {
        if (FlyAkeedApp.getInstance()!!.isEnglish) {
            var date: String = SystemLib.dateFormatter6_en.format(
                calendarDeparture!!.getTime()
            ) + " - " +
                    SystemLib.dateFormatter6_en.format(calendarReturn!!.getTime())

            if (!isRoundTrip) date =
                SystemLib.dateFormatter6_en.format(calendarDeparture!!.getTime())

            findViewById<TextView>(R.id.tvwDateDuration).text = date
        }
        else {
            var date: String =
                SystemLib.dateFormatter6Ar(calendarDeparture!!.getTime()) + " - " +
                        SystemLib.dateFormatter6Ar(calendarReturn!!.getTime())

            if (!isRoundTrip) date =
                SystemLib.dateFormatter6Ar(calendarDeparture!!.getTime())

            findViewById<TextView>(R.id.tvwDateDuration).text = date
        }
    }

    /**
     * Fills the route header with codes, full addresses, the currency code and the dates. The
     * return time section is hidden for one-way trips.
     */
    private fun setSummaryDetails() {
        val drawableId = if (isRoundTrip) R.drawable.ic_roundtrip_gray else R.drawable.ic_right_arrow
        val imgPlaneDepart: Drawable? = ContextCompat.getDrawable(this, drawableId)
        findViewById<ImageView>(R.id.imgPlaneDepart).setImageDrawable(imgPlaneDepart)
        if (!isRoundTrip) {
            findViewById<RelativeLayout>(R.id.relReturnPref).visibility = View.GONE
        }

        findViewById<TextView>(R.id.tvwCityFrom).text = countryFrom!!.code
        findViewById<TextView>(R.id.tvwCityFullFrom).text = countryFrom!!.address
        findViewById<TextView>(R.id.tvwCityTo).text = countryTo!!.code
        findViewById<TextView>(R.id.tvwCityFullTo).text = countryTo!!.address
        findViewById<TextView>(R.id.tvwMaxPriceCurrency).text =
            currencySelected!!.getCodeTranslated(this)

        setDateDepartureAndReturn()
    }

    /**
     * Each button sets the stop count from 0 to 3, redraws the label and closes the sheet. Closing
     * it any other way keeps the old value.
     */
    private fun displayMaxStopsBottomView() {
        val mBottomSheetDialog =
            BottomSheetDialog(this@QuickPreferenceActivity)
        val bottomSheetView: View = layoutInflater.inflate(
            R.layout.bottom_max_stops_layout,
            null
        )
        mBottomSheetDialog.setContentView(bottomSheetView)

        val btnNoStops = bottomSheetView.findViewById<Button>(R.id.btnNoStops)
        val btnOneStop = bottomSheetView.findViewById<Button>(R.id.btnOneStop)
        val btnTwoStops = bottomSheetView.findViewById<Button>(R.id.btnTwoMoreStops)
        val btnThreeStops = bottomSheetView.findViewById<Button>(R.id.btnThreeStops)

        btnNoStops.setOnClickListener {
            nSelectedMaxStops = 0
            setMaxStops()
            mBottomSheetDialog.dismiss()
        }

        btnOneStop.setOnClickListener {
            nSelectedMaxStops = 1
            setMaxStops()
            mBottomSheetDialog.dismiss()
        }

        btnTwoStops.setOnClickListener {
            nSelectedMaxStops = 2
            setMaxStops()
            mBottomSheetDialog.dismiss()
        }

        btnThreeStops.setOnClickListener {
            nSelectedMaxStops = 3
            setMaxStops()
            mBottomSheetDialog.dismiss()
        }

        mBottomSheetDialog.show()
    }

    /**
     * Duration picker with hours 1 to 60 and minutes 0 to 59. Choosing 60 hours collapses the
     * minutes to 0, so the longest duration is 60h 00m. Values are committed only by the set
     * button.
     */
    private fun displayDurationTimeRangeBottomView() {
        val mBottomSheetDialog =
            BottomSheetDialog(this@QuickPreferenceActivity)
        val bottomSheetView: View = layoutInflater.inflate(
            R.layout.bottom_duration_time_layout,
            null
        )
        mBottomSheetDialog.setContentView(bottomSheetView)

        // For Arabic the default Locale is switched to English before the pickers are built.
        // Locale.setDefault affects the whole process and stays in effect after the sheet closes.
        if (FlyAkeedApp.getInstance()!!.defaultLang == "ar") {
            val locale = Locale("en")
            Locale.setDefault(locale)
        }

        val npHours = bottomSheetView.findViewById<NumberPicker>(R.id.npHours)
        val npMinutes = bottomSheetView.findViewById<NumberPicker>(R.id.npMinutes)
        val btnSetDuration = bottomSheetView.findViewById<Button>(R.id.btnSetTimeDuration)

        npHours.descendantFocusability = NumberPicker.FOCUS_BLOCK_DESCENDANTS
        npMinutes.descendantFocusability = NumberPicker.FOCUS_BLOCK_DESCENDANTS

        npHours.wrapSelectorWheel = true
        npMinutes.wrapSelectorWheel = true

        npHours.minValue = 1
        npHours.maxValue = 60
        npHours.setFormatter(TwoDigitFormatter())
        npHours.descendantFocusability = NumberPicker.FOCUS_BLOCK_DESCENDANTS
        npHours.value = nHourDurationSelected

        npMinutes.minValue = 0
        npMinutes.setFormatter(TwoDigitFormatter())
        npMinutes.descendantFocusability = NumberPicker.FOCUS_BLOCK_DESCENDANTS

        // The 60-hour rule is applied to the stored value when the sheet opens.
        if (nHourDurationSelected == 60) {
            npMinutes.maxValue = 0
            npMinutes.value = 0
        } else {
            npMinutes.maxValue = MINUTES_SELECTION.size - 1
            npMinutes.value = nMinDurationSelected
        }

        // Moving hours to 60 forces minutes to 0. Moving away restores the 0 to 59 range, but the
        // minute stays at 0.
        npHours.setOnValueChangedListener { picker, oldVal, newVal ->
            if (newVal == 60) {
                npMinutes.maxValue = 0
                npMinutes.value = 0
            } else {
                npMinutes.maxValue = MINUTES_SELECTION.size - 1
            }
        }

        mBottomSheetDialog.setOnShowListener { dialog ->
            val dialog = dialog as BottomSheetDialog
            val bottomSheet =
                dialog.findViewById<FrameLayout>(com.syribex.flyakeed.R.id.design_bottom_sheet)!!
            val behavior = BottomSheetBehavior.from(bottomSheet)
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
            behavior.setBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
                override fun onStateChanged(bottomSheet: View, newState: Int) {
                    // Keep the sheet expanded instead of letting it be dragged down
                    if (newState == BottomSheetBehavior.STATE_DRAGGING) {
                        behavior.state = BottomSheetBehavior.STATE_EXPANDED
                    }
                }

                override fun onSlide(bottomSheet: View, slideOffset: Float) {}
            })
        }

        // The picker values become the duration only here, and the label is redrawn before
        // closing.
        btnSetDuration.setOnClickListener {
            nHourDurationSelected = npHours.value
            nMinDurationSelected = npMinutes.value
            setMaxDuration()

            mBottomSheetDialog.dismiss()
        }

        mBottomSheetDialog.show()
    }

    /**
     * Time window editor for one leg. The sheet opens on the end given by isFrom. Applying the
     * from end stores it, refreshes the screen labels and moves on to the to end; applying the to
     * end stores it and closes. Any time resets the leg to 00:00 to 23:59. Fields are written as
     * each end is applied, so a from end applied before cancelling stays.
     */
    private fun displayTimeRangeBottomView(
        tvwTimeRangeFrom: TextView, tvwTimeRangeTo: TextView,
        isReturn: Boolean, isFrom: Boolean
    ) {
        val mBottomSheetDialog = BottomSheetDialog(this@QuickPreferenceActivity)
        val bottomSheetView =
            layoutInflater.inflate(R.layout.bottom_outbound_time_range_layout, null)
        mBottomSheetDialog.setContentView(bottomSheetView)

        if (FlyAkeedApp.getInstance()!!.defaultLang== "ar") {
            val locale = Locale("en")
            Locale.setDefault(locale)
        }

        // Reset here; the simulated click below sets it to the end that opens first.
        nSelectedTimeRange = 0

        val relTimeFrom = bottomSheetView.findViewById<RelativeLayout>(R.id.relTimeFrom)
        val relTimeTo = bottomSheetView.findViewById<RelativeLayout>(R.id.relTimeTo)

        val tvwOutboundTimeFromLabel =
            bottomSheetView.findViewById<TextView>(R.id.tvwInboundTimeFrom)
        val tvwOutboundTimeToLabel = bottomSheetView.findViewById<TextView>(R.id.tvwInboundTimeTo)
        val tvwDeptTimeRangeLabel =
            bottomSheetView.findViewById<TextView>(R.id.tvwDeptTimeRangeLabel)

        val npHours = bottomSheetView.findViewById<NumberPicker>(R.id.npHours)
        val npMinutes = bottomSheetView.findViewById<NumberPicker>(R.id.npMinutes)

        npHours.descendantFocusability = NumberPicker.FOCUS_BLOCK_DESCENDANTS
        npMinutes.descendantFocusability = NumberPicker.FOCUS_BLOCK_DESCENDANTS

        npHours.wrapSelectorWheel = true
        npMinutes.wrapSelectorWheel = true

        val btnApplyTimeRange = bottomSheetView.findViewById<Button>(R.id.btnApplyTimeRange)
        val btnAnyTime = bottomSheetView.findViewById<Button>(R.id.btnAnyTime)
        // Cancel closes without storing the end on screen. An end applied earlier in this sheet
        // stays.
        val btnCancelTimeRange = bottomSheetView.findViewById<Button>(R.id.btnCancel)

        if (isReturn)
            tvwDeptTimeRangeLabel.text = getString(R.string.return_time_range)

        val calendar = Calendar.getInstance(Locale.ENGLISH)

        val strCurrentDate = SystemLib.apiDateFormatter.format(calendar.time)
        val strDepartureDate = SystemLib.apiDateFormatter.format(
            calendarDeparture!!.getTime()
        )

        npHours.minValue = 0
        npHours.maxValue = 23
        npHours.setFormatter(TwoDigitFormatter())
        npHours.descendantFocusability = NumberPicker.FOCUS_BLOCK_DESCENDANTS

        npMinutes.minValue = 0
        npMinutes.maxValue = MINUTES_SELECTION.size - 1
        npMinutes.setFormatter(TwoDigitFormatter())
        npMinutes.descendantFocusability = NumberPicker.FOCUS_BLOCK_DESCENDANTS

        // Fills the sheet's own from and to labels from the stored indices before any picker
        // change.
        setDurationTimeFromAndTo(tvwOutboundTimeFromLabel, tvwOutboundTimeToLabel, isReturn, isFrom)
        btnCancelTimeRange.setOnClickListener { mBottomSheetDialog.dismiss() }

        btnAnyTime.setOnClickListener {
            tvwOutboundTimeFromLabel.text = getString(R.string.any_time)
            tvwOutboundTimeToLabel.text = getString(R.string.any_time)
            if (isReturn) {
                nHourIndexSelectedFromReturn = 0
                nMinuteIndexSelectedFromReturn = 0
                nHourIndexSelectedToReturn = 23
                nMinuteIndexSelectedToReturn = 59
            } else {
                nHourIndexSelectedFromDeparture = 0
                nMinuteIndexSelectedFromDeparture = 0
                nHourIndexSelectedToDeparture = 23
                nMinuteIndexSelectedToDeparture = 59
            }

            // Refreshes the screen labels, which then show any time for the full-day window.
            setDurationTimeFromAndTo(tvwTimeRangeFrom, tvwTimeRangeTo, isReturn, isFrom)
            mBottomSheetDialog.dismiss()
        }

        // Selecting an end moves the border and relabels the apply button, next for from and apply
        // for to. It also loads that end's stored indices into the pickers.
        relTimeFrom.setOnClickListener {
            SystemLib.removeSelectionBorder(this@QuickPreferenceActivity, relTimeTo, R.color.white)
            SystemLib.setSelectionBorder(this@QuickPreferenceActivity, relTimeFrom, R.color.white)
            btnApplyTimeRange.text = getString(R.string.next)
            nSelectedTimeRange = 0
            if (isReturn) {
                npHours.value = nHourIndexSelectedFromReturn
                npMinutes.value = nMinuteIndexSelectedFromReturn
            } else {
                npHours.value = nHourIndexSelectedFromDeparture
                npMinutes.value = nMinuteIndexSelectedFromDeparture
            }
        }

        relTimeTo.setOnClickListener {
            SystemLib.removeSelectionBorder(
                this@QuickPreferenceActivity,
                relTimeFrom,
                R.color.white
            )
            SystemLib.setSelectionBorder(this@QuickPreferenceActivity, relTimeTo, R.color.white)
            btnApplyTimeRange.text = getString(R.string.apply)
            nSelectedTimeRange = 1
            if (isReturn) {
                npHours.value = nHourIndexSelectedToReturn
                npMinutes.value = nMinuteIndexSelectedToReturn
            } else {
                npHours.value = nHourIndexSelectedToDeparture
                npMinutes.value = nMinuteIndexSelectedToDeparture
            }
        }

        // This simulated click selects the starting end so the pickers, border and button text
        // match it.
        if (isFrom) {
            relTimeFrom.callOnClick()
        } else {
            relTimeTo.callOnClick()
        }


        // Picker values are indices, so they map straight to labels, e.g. 9 and 5 give "09:05".
        btnApplyTimeRange.setOnClickListener {
            val hourFrom = HOUR_SELECTION[npHours.value]
            val minuteFrom = MINUTES_SELECTION[npMinutes.value]

            // From end: stores the values, updates the screen labels, then switches to the to end
            // without closing.
            if (nSelectedTimeRange == 0) {
                tvwOutboundTimeFromLabel.text = "$hourFrom:$minuteFrom"
                if (isReturn) {
                    nHourIndexSelectedFromReturn = npHours.value
                    nMinuteIndexSelectedFromReturn = npMinutes.value
                } else {
                    nHourIndexSelectedFromDeparture = npHours.value
                    nMinuteIndexSelectedFromDeparture = npMinutes.value
                }
                setDurationTimeFromAndTo(tvwTimeRangeFrom, tvwTimeRangeTo, isReturn, isFrom)
                relTimeTo.callOnClick()

            } else {
                tvwOutboundTimeToLabel.text = "$hourFrom:$minuteFrom"
                if (isReturn) {
                    nHourIndexSelectedToReturn = npHours.value
                    nMinuteIndexSelectedToReturn = npMinutes.value
                } else {
                    nHourIndexSelectedToDeparture = npHours.value
                    nMinuteIndexSelectedToDeparture = npMinutes.value
                }

                mBottomSheetDialog.dismiss()
                setDurationTimeFromAndTo(tvwTimeRangeFrom, tvwTimeRangeTo, isReturn, isFrom)
            }
        }

        mBottomSheetDialog.setOnShowListener { dialog ->
            val dialog = dialog as BottomSheetDialog
            val bottomSheet =
                dialog.findViewById<FrameLayout>(com.syribex.flyakeed.R.id.design_bottom_sheet)!!
            val behavior = BottomSheetBehavior.from(bottomSheet)
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
            behavior.setBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
                override fun onStateChanged(bottomSheet: View, newState: Int) {
                    // Keep the sheet expanded instead of letting it be dragged down
                    if (newState == BottomSheetBehavior.STATE_DRAGGING) {
                        behavior.state = BottomSheetBehavior.STATE_EXPANDED
                    }
                }

                override fun onSlide(bottomSheet: View, slideOffset: Float) {}
            })
        }

        mBottomSheetDialog.show()
    }

    /**
     * Writes the leg's window to the two given labels as "hh:mm", or any time on both when the
     * window is the full day, 00:00 to 23:59.
     */
    private fun setDurationTimeFromAndTo(
        tvwTimeRangeFrom: TextView,
        tvwTimeRangeTo: TextView, isReturn: Boolean, isFrom: Boolean
    ) {
        if (!isReturn) {
            tvwTimeRangeFrom.text =
                HOUR_SELECTION[nHourIndexSelectedFromDeparture] + ":" + MINUTES_SELECTION[nMinuteIndexSelectedFromDeparture]

            tvwTimeRangeTo.text =
                HOUR_SELECTION[nHourIndexSelectedToDeparture] + ":" + MINUTES_SELECTION[nMinuteIndexSelectedToDeparture]

            if (nHourIndexSelectedFromDeparture == 0 && nHourIndexSelectedToDeparture == 23
                && nMinuteIndexSelectedFromDeparture == 0 && nMinuteIndexSelectedToDeparture == 59
            ) {
                tvwTimeRangeFrom.text = getString(R.string.any_time)
                tvwTimeRangeTo.text = getString(R.string.any_time)
            }
        } else {
            tvwTimeRangeFrom.text =
                HOUR_SELECTION[nHourIndexSelectedFromReturn] + ":" + MINUTES_SELECTION[nMinuteIndexSelectedFromReturn]

            tvwTimeRangeTo.text =
                HOUR_SELECTION[nHourIndexSelectedToReturn] + ":" + MINUTES_SELECTION[nMinuteIndexSelectedToReturn]

            if (nHourIndexSelectedFromReturn == 0 && nHourIndexSelectedToReturn == 23
                && nMinuteIndexSelectedFromReturn == 0 && nMinuteIndexSelectedToReturn == 59
            ) {
                tvwTimeRangeFrom.text = getString(R.string.any_time)
                tvwTimeRangeTo.text = getString(R.string.any_time)
            }
        }
    }

    /**
     * Chooses by the toggle's current text. When it reads clear all, every airline is cleared and
     * the text becomes select all; otherwise every airline is selected and the text becomes clear
     * all.
     */
    private fun toggleAirlinesSelection() {
        if (findViewById<TextView>(R.id.tvwAirlinesToggleSelect).getText() == getString(R.string.clear_all)) {
            findViewById<TextView>(R.id.tvwAirlinesToggleSelect).setText(R.string.select_all)
            loopAirlinesListViews(
                findViewById(R.id.tblAirlinesQuickBook),
                "CLEAR", 0
            )
        } else {
            findViewById<TextView>(R.id.tvwAirlinesToggleSelect).setText(R.string.clear_all)
            loopAirlinesListViews(
                findViewById(R.id.tblAirlinesQuickBook),
                "SELECT_ALL", 0
            )
        }
    }

    /**
     * Walks the airline table recursively to show or hide each imgCheckedAirline and record that
     * state in hmSelectionStatus. The top call starts the count at 0 and gives each row its
     * position as the count, matching the nSelectIndex captured when the rows were built. Later
     * row taps then toggle from the recorded state.
     */
    private fun loopAirlinesListViews(
        tblAirlinesQuickBook: ViewGroup,
        strText: String, startCount: Int
    ) {
        var nCount = startCount
        // CLEAR empties the selection. Any other text marks every airline in the last response
        // selected and adds it by IATA code; each nested call repeats this with the same result.
        if (strText == "CLEAR") {
            hmAirlineSelected.clear()
        } else {
            for (airline in airlineResponse!!.data) {
                airline.isSelected = true
                hmAirlineSelected[airline.iata] = airline
            }
        }

        val childCount = tblAirlinesQuickBook.childCount
        for (i in 0 until childCount) {
            val v = tblAirlinesQuickBook.getChildAt(i)

            // ImageView, CheckBox and TextView are treated as leaves. Only the check image is
            // changed, and the others are skipped.
            if (v is ImageView || v is CheckBox || v is TextView) {
                if (v is ImageView
                    && v.getId() == R.id.imgCheckedAirline
                ) {
                    if (strText == "CLEAR") {
                        hmSelectionStatus[nCount] = View.GONE
                        v.visibility = View.GONE
                    } else {
                        v.visibility = View.VISIBLE
                        hmSelectionStatus[nCount] = View.VISIBLE
                    }
                }
            } else if (v is ViewGroup) {
                // Each nested group gets the current count before the counter moves on, so the
                // i-th top-level row is numbered i.
                loopAirlinesListViews(v, strText, nCount)
                nCount++
            }
        }
    }


    /**
     * Badge events posted on EventBus are delivered on the main thread because the handler changes
     * views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAkeedCareBadgeEvent(akeedCareEvent: AkeedCareEvent) {
        setAkeedCareBadge(akeedCareEvent.badgeCount)
    }

    /**
     * Plays a rubber band animation on the support button and redraws its icon with the count in a
     * top-right badge, with the badge library's counter limit set to 99.
     */
    private fun setAkeedCareBadge(nCount: Int) {
        YoYo.with(Techniques.RubberBand).duration(500).playOn(findViewById(R.id.btnChatSupport))
        findViewById<ImageButton>(R.id.btnChatSupport).setImageDrawable(
            DrawableBadge.Builder(this)
                .drawableResId(R.drawable.ic_support_white)
                .badgeColor(R.color.colorTertiaryDark)
                .badgeSize(R.dimen.badge_size)
                .badgePosition(BadgePosition.TOP_RIGHT)
                .textColor(R.color.white)
                .showBorder(true)
                .badgeBorderColor(R.color.white)
                .badgeBorderSize(R.dimen.badge_border_size)
                .maximumCounter(99)
                .build().get(nCount)
        )
    }

    //Show custom loading view
    private fun showLoadingView(strLoadingMessage: String) {

        snackBarLoading = FlyAkeedApp.getInstance()?.showLoadingView(strLoadingMessage,
            findViewById(R.id.activity_quick_preference), this,
            findViewById(R.id.activity_quick_preference)
        )
    }

    //Hide the custom loading view if its displayed
    fun hideLoadingView() {
        FlyAkeedApp.getInstance()?.hideLoadingView(
            snackBarLoading,
            findViewById(R.id.activity_quick_preference)
        )
    }

    /**
     * Recolors the action bar, status bar, header background, labels, icons and Next button from
     * the app's color resources. The default FLYAKEED theme keeps the layout's own colors.
     */
    private fun setAppTheme() {
        if (FlyAkeedApp.getInstance()!!.appColorTheme != AppTheme.FLYAKEED) {
            supportActionBar!!.setBackgroundDrawable(
                ColorDrawable(
                    resources.getColor(
                        FlyAkeedApp.getInstance()!!.primaryColorRes
                    )
                )
            )

            window.statusBarColor = ContextCompat.getColor(
                this, FlyAkeedApp.getInstance()!!
                    .statusBarColorRes
            )

            findViewById<View>(R.id.vwBackground).setBackgroundColor(
                ContextCompat.getColor(
                    this,
                    FlyAkeedApp.getInstance()!!.primaryColorRes
                )
            )

            findViewById<TextView>(R.id.tvwCityFrom).setTextColorRes(FlyAkeedApp.getInstance()!!.primaryColorRes)
            findViewById<TextView>(R.id.tvwCityTo).setTextColorRes(FlyAkeedApp.getInstance()!!.primaryColorRes)
            findViewById<TextView>(R.id.tvwPreferencesLabel).setTextColorRes(FlyAkeedApp.getInstance()!!.primaryColorRes)
            findViewById<TextView>(R.id.tvwAirlinesToggleSelect).setTextColorRes(FlyAkeedApp.getInstance()!!.primaryColorRes)

            findViewById<ImageView>(R.id.imgPrefIcon).setImageTint(FlyAkeedApp.getInstance()!!.primaryColorRes)
            findViewById<ImageView>(R.id.imgDepartureTimeFrom).setImageTint(FlyAkeedApp.getInstance()!!.primaryColorRes)
            findViewById<ImageView>(R.id.imgDepartureTimeTo).setImageTint(FlyAkeedApp.getInstance()!!.primaryColorRes)

            findViewById<ImageView>(R.id.imgReturnTimeFrom).setImageTint(FlyAkeedApp.getInstance()!!.primaryColorRes)
            findViewById<ImageView>(R.id.imgReturnTimeTo).setImageTint(FlyAkeedApp.getInstance()!!.primaryColorRes)


            findViewById<ImageView>(R.id.imgStops).setImageTint(FlyAkeedApp.getInstance()!!.primaryColorRes)
            findViewById<ImageView>(R.id.imgDurations).setImageTint(FlyAkeedApp.getInstance()!!.primaryColorRes)
            findViewById<ImageView>(R.id.imgCabins).setImageTint(FlyAkeedApp.getInstance()!!.primaryColorRes)
            findViewById<ImageView>(R.id.imgMaxBudget).setImageTint(FlyAkeedApp.getInstance()!!.primaryColorRes)

            findViewById<ImageView>(R.id.dropdownMenu).setImageTint(FlyAkeedApp.getInstance()!!.primaryColorRes)
            findViewById<ImageView>(R.id.dropdownMenu2).setImageTint(FlyAkeedApp.getInstance()!!.primaryColorRes)
            findViewById<ImageView>(R.id.dropdownMenu3).setImageTint(FlyAkeedApp.getInstance()!!.primaryColorRes)

            findViewById<Button>(R.id.btnNextPreferences).setBackgroundTint(FlyAkeedApp.getInstance()!!.secondaryColorRes)
        }
    }
}
