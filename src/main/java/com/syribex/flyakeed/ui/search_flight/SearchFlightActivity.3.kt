package com.syribex.flyakeed.ui.search_flight

import android.content.BroadcastReceiver
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.provider.Settings
import android.text.TextUtils
import android.view.View
import android.widget.Button
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.Switch
import android.widget.TextView
import androidx.appcompat.app.AppCompatDelegate
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.facebook.appevents.AppEventsLogger
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.Gson
import com.syribex.flyakeed.Activities.AkeedCareActivity
import com.syribex.flyakeed.Activities.CalendarPickerActivity
import com.syribex.flyakeed.Activities.CovidAlertActivity
import com.syribex.flyakeed.ApiModels.LoginOtpResponse
import com.syribex.flyakeed.Classes.FlyAkeedApp
import com.syribex.flyakeed.R
import com.syribex.flyakeed.RealmModels.CountryRoute
import com.syribex.flyakeed.Socketing.AppSockets
import com.syribex.flyakeed.core.Enums
import com.syribex.flyakeed.utils.LoadRoutesUtil
import com.syribex.flyakeed.utils.Logging
import com.syribex.flyakeed.utils.PreferencesUtil
import com.syribex.flyakeed.utils.SystemLib
import dagger.hilt.android.AndroidEntryPoint
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus

@AndroidEntryPoint
class SearchFlightActivity : ABaseActivity() {
    companion object

    private val TAG = "SearchFlightActivity"
    private val REQUEST_DATES = 1

    private var tripType: String? = null
    private lateinit var flightType: Enums.FLIGHT_TYPE

    private lateinit var broadcastReceiver: BroadcastReceiver

    private var countryFrom: CountryRoute? = null
    private var countryTo: CountryRoute? = null

    private var isEconomy: Boolean = false
    private var isEconomyDisabled: Boolean = false
    private var isBusiness: Boolean = false
    private var isBusinessDisabled: Boolean = false
    private var isFirstClass: Boolean = false
    private var isChangeRequestSearch: Boolean = false

    private var strAirlineIataForChangeReq: String = ""
    private var isRoundtripChangeRequest: Boolean = false
    private var isRoundtrip: Boolean = true

    private var nAdult: Int = 1
    private var nChild: Int = 0
    private var nInfant: Int = 0

    private var loggedUser: LoginOtpResponse.User? = null
    private lateinit var passengerOnClick: View.OnClickListener
    private var isValidBusinessTripPassenger: Boolean = false

    private var isRestoreFlightSearch: Boolean = false

    var extras: Bundle? = null

    private val gson = Gson()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_search_flight)

        Logging.wtf(TAG, "onCreate")

        // The screen slides up from the bottom while the previous screen stays in place.
        overridePendingTransition(R.anim.slide_from_bottom, R.anim.no_slide)

        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)

        setFirebaseAnalytics(FirebaseAnalytics.getInstance(this@SearchFlightActivity))
        setFacebookAnalytics(AppEventsLogger.newLogger(this@SearchFlightActivity))

        // From here on, this activity receives EventBus events.
        EventBus.getDefault().register(this)

        setSupportActionBar(findViewById(R.id.toolbar))
        supportActionBar?.setDisplayShowCustomEnabled(true)
        supportActionBar?.setDisplayShowTitleEnabled(false)

        setAppTheme()

        // The calendars use Locale.ENGLISH, so their field rules don't follow the device language.
        calendarDeparture = Calendar.getInstance(Locale.ENGLISH)
        calendarReturn = Calendar.getInstance(Locale.ENGLISH)

        loggedUser = PreferencesUtil.getInstance(this).loggedUser

        // The return date defaults to one week after today.
        calendarReturn.add(Calendar.DAY_OF_MONTH, 7)

        // Month labels get a smaller text size when the app language is Arabic.
        if (FlyAkeedApp.getInstance()?.defaultLang == "ar") {
            (findViewById<View>(R.id.tvwMonthDeparture) as TextView).textSize = 12f
            (findViewById<View>(R.id.tvwMonthReturn) as TextView).textSize = 12f
        }

        // This local val shadows the extras property, so the reads below use the intent's extras.
        val extras = intent.extras

        // The change-request flag is cleared first so a value from an earlier flow doesn't carry
        // over. It is set again below only when extras are present.
        PreferencesUtil.getInstance(this).setChangeRequest(false)

        // check if covid alerts is enabled
        if (PreferencesUtil.getInstance(this).enableCovidAlerts) {
            // The COVID alert opens on top of this screen while setup below continues.
            val intent = Intent(this@SearchFlightActivity, CovidAlertActivity::class.java)
            this@SearchFlightActivity.startActivity(intent)
        }

        if (extras != null) {
            isChangeRequestSearch = extras.getBoolean("IS_CHANGE_REQUEST", false)
            PreferencesUtil.getInstance(this).setChangeRequest(isChangeRequestSearch)

            val from: String = extras.getString("FROM", "")
            val to: String = extras.getString("TO", "")

            isRestoreFlightSearch = extras.getBoolean("RESTORE_FLIGHT_SEARCH", false)

            // The route is filled only when both ends are given.
            if (from.isNotEmpty() && to.isNotEmpty()) {
                populateFlightRoute(from, to, false)
            }
        } else {
            // With no extras, the last saved route is restored. This runs on the main dispatcher
            // because populateFlightRoute updates views.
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

        setSharedPreferences(PreferencesUtil.getInstance(this).encryptedSharedPreferences)

        (findViewById<View>(R.id.btnCloseFlightSelection) as Button).setOnClickListener {
            onBackPressed()
        }

        (findViewById<View>(R.id.btnBackSearchFlights) as ImageButton).setOnClickListener { onBackPressed() }

        (findViewById<View>(R.id.btnChatSupport) as ImageButton).setOnClickListener {
            (findViewById<View>(R.id.btnChatSupport) as ImageButton).setImageDrawable(ContextCompat.getDrawable(
                this@SearchFlightActivity, R.drawable.ic_support_white))
            startActivity(Intent(this@SearchFlightActivity, AkeedCareActivity::class.java))
        }

        (findViewById<View>(R.id.relFrom) as RelativeLayout).setOnClickListener {
            displaySearchCountries(1)
        }

        (findViewById<View>(R.id.relTo) as RelativeLayout).setOnClickListener {
            displaySearchCountries(2)
        }

        (findViewById<View>(R.id.tvwAdultQty) as TextView).text = nAdult.toString()

        (findViewById<View>(R.id.btnRoundTrip) as RelativeLayout).setOnClickListener {
            // Both trip-type handlers read flightType, which is lateinit. It must be set before
            // either button can be tapped.
            if (flightType == Enums.FLIGHT_TYPE.ONE_WAY) {
                roundTripOnClicked()

                flightType = Enums.FLIGHT_TYPE.ROUND_TRIP
                // "R" and "O" are the codes passed to the picker as TRIP_TYPE.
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

                // Leaving round trip resets the return to departure plus 7 days. Switching back
                // then shows a return one week after departure.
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
                // The route is swapped by passing the current destination as origin and the
                // current origin as destination, serialized with Gson.
                populateFlightRoute(gson.toJson(countryTo), gson.toJson(countryFrom), true)
            }
        }

        (findViewById<View>(R.id.relDepart) as RelativeLayout).setOnClickListener {
            // The row is disabled so that repeated taps don't start a second picker.
            it.isEnabled = false

            // Dates are picked only while the device uses automatic date and time. Otherwise a
            // dialog offers the system date settings.
            if (!SystemLib.isTimeAutomatic(this@SearchFlightActivity)) {
                SystemLib.displayMessage(this@SearchFlightActivity, "", getString(R.string.auto_date_time_not_set), getString(R.string.go_to_settings), { dialog, which ->
                    dialog.dismiss()
                    startActivity(Intent(Settings.ACTION_DATE_SETTINGS))
                }, false)

                return@setOnClickListener
            }

            val intent = Intent(this@SearchFlightActivity, CalendarPickerActivity::class.java)
            // The picker gets the current trip state. Both calendars go as Gson JSON strings, and
            // a missing route sends an empty code.
            intent.putExtra("IS_ROUNDTRIP", flightType == Enums.FLIGHT_TYPE.ROUND_TRIP)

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
            intent.putExtra("CABIN", cabinSelected)
            // ORIGIN_TYPE tells the picker which date the user tapped.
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

            // In one-way mode the return row opens nothing.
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
                intent.putExtra("CABIN", cabinSelected)
                intent.putExtra("ORIGIN_TYPE", "RETURN")

                startActivityForResult(intent, REQUEST_DATES)
            }
        }

        (findViewById<View>(R.id.relEconomy) as RelativeLayout).setOnClickListener {
            // The three cabin handlers keep exactly one cabin selected. Tapping the active cabin
            // turns it off, the all-false check turns it back on, and the other two are cleared.
            isEconomy = !isEconomy

            if (!isBusiness && !isFirstClass && !isEconomy) {
                isEconomy = true
            }

            isBusiness = false
            isFirstClass = false

            updateCabinColor()
        }

        (findViewById<View>(R.id.relBusiness) as RelativeLayout).setOnClickListener {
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
        (findViewById<View>(R.id.btnWaitlist) as Button).setOnClickListener { }

        (findViewById<View>(R.id.relAdult) as RelativeLayout).setOnClickListener(passengerOnClick)
        (findViewById<View>(R.id.relChild) as RelativeLayout).setOnClickListener(passengerOnClick)
        (findViewById<View>(R.id.relInfant) as RelativeLayout).setOnClickListener(passengerOnClick)

        (findViewById<View>(R.id.relEconomy) as RelativeLayout).callOnClick()

        // The business-trip flag is reset each time the screen opens.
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
            // Tapping the row toggles the switch, which then runs the listener above.
            if (isValidBusinessTripPassenger) {
                val switchBusinessTrip = (findViewById<View>(R.id.switchBusinessTrip) as Switch)
                switchBusinessTrip.isChecked = !switchBusinessTrip.isChecked
            }
        }

        // The restore runs after all listeners are attached, so the restored state goes through
        // the same handlers.
        if (isRestoreFlightSearch) {
            restoreFlightSearch()
        }

        // This runs after the route restore above. When a nearby-airport country is stored, it
        // replaces the origin chosen there. A key missing from hmCountries leaves countryFrom
        // null.
        val countryNearbyAirport = PreferencesUtil.getInstance(this).encryptedSharedPreferences.getString(getString(R.string.PREF_NEARBY_AIRPORT_COUNTRY), "")
        if (countryNearbyAirport != "") {
            countryFrom = SystemLib.hmCountries[countryNearbyAirport]
            PreferencesUtil.getInstance(this).countryRouteFrom = countryFrom
            (findViewById<View>(R.id.tvwFrom) as TextView).text = countryFrom?.code
            (findViewById<View>(R.id.tvwAirlineFrom) as TextView).text = countryFrom?.address
            (findViewById<View>(R.id.tvwFrom) as TextView).setTextColor(ContextCompat.getColor(this@SearchFlightActivity, R.color.colorPrimary))
            (findViewById<View>(R.id.tvwAirlineFrom) as TextView).setTextColor(ContextCompat.getColor(this@SearchFlightActivity, R.color.secondary_text))
        }

        // show both cards; departure & return
        var cardDeparture = (findViewById<View>(R.id.cardDeparture) as CardView)
        var cardReturn = (findViewById<View>(R.id.cardReturn) as CardView)
        // Both cards start visible until a trip type is chosen.
        changeFlightCardView("INITIAL", cardDeparture, cardReturn)

        val intentFilter = IntentFilter()
        intentFilter.addAction(getString(R.string.RECEIVER_FINISH_SEARCH_ROUTES))
        intentFilter.addAction(getString(R.string.RECEIVE_DYNAMIC_LINK))
        intentFilter.addAction(getString(R.string.RECEIVE_DYNAMIC_LINK_CLOSE_SEARCH))
        intentFilter.addAction(AppSockets.LISTEN_PURPOSE_OF_FLIGHT_ACTION)

        // Only broadcasts sent from inside this app reach the receiver. broadcastReceiver is
        // lateinit, so it must already be assigned here or this line throws.
        ContextCompat.registerReceiver(this@SearchFlightActivity, broadcastReceiver, intentFilter, ContextCompat.RECEIVER_NOT_EXPORTED)

        // This matches the isRoundtrip default of true.
        PreferencesUtil.getInstance(this).setRoundTrip(true)

        displayBusinessTripOtpion()
        // This runs after the nearby-airport and change-request checks can change the calendars,
        // so the shown dates reflect the final values.
        setDateDepartureAndReturn()

        // This block runs last so the change-request values override the defaults set above. It
        // also hides the normal search cards and shows the change-request card and button.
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
                val retTicketClassChangeReq: String = extras.getString("CHANGE_REQ_CLASS", "E")
                val dateFromChangeReq: String = extras.getString("CHANGE_REQ_DEPDATE", "")
                val dateToChangeReq: String = extras.getString("CHANGE_REQ_RETDATE", "")
                strAirlineIataForChangeReq = extras.getString("CHANGE_REQ_AIRLINE", "")

                (findViewById<View>(R.id.tvwCityFromChangeReq) as TextView).text = extras.getString("CHANGE_REQ_FROM_CITY", "")
                (findViewById<View>(R.id.tvwCityToChangeReq) as TextView).text = extras.getString("CHANGE_REQ_TO_CITY", "")
                (findViewById<View>(R.id.tvwRouteFromChangeReq) as TextView).text = fromChangeReq
                (findViewById<View>(R.id.tvwRouteToChangeReq) as TextView).text = toChangeReq

                // Routes are matched by code in the full route list. If there is no match,
                // countryFrom or countryTo keeps its earlier value.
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

                // The change-request card shows the one-way icon only when the original booking
                // was not a round trip.
                if (!isRoundtripChangeRequest) {
                    (findViewById<View>(R.id.imgFlightTypeChangeRequest) as ImageView).setImageDrawable(ContextCompat.getDrawable(this@SearchFlightActivity, R.mipmap.ic_oneway))
                }

                // A missing count falls back to 1 adult, 0 children and 0 infants.
                nAdult = extras.getInt("CHANGE_REQ_ADULT", 1)
                nChild = extras.getInt("CHANGE_REQ_CHILD", 0)
                nInfant = extras.getInt("CHANGE_REQ_INFANTS", 0)

                // This builds the passenger summary. Labels are singular at 1, and child and
                // infant are left out at 0. For example, 2 adults, 1 child and 0 infants gives "2
                // adults, 1 child".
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

                // Change requests start from economy. A business ticket marks economy as disabled,
                // and a first-class ticket marks both economy and business as disabled.
                isEconomy = true
                isBusiness = false
                isFirstClass = false
                // Both an empty class and the literal string "false" mean no class was sent, so
                // the cabin stays economy.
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

                // A requested departure date in yyyy-MM-dd form is applied only if it is not
                // earlier than now. Otherwise calendarDeparture keeps today.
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
                // The return date defaults to departure plus 7 days, and Calendar rolls the month.
                // For example, a departure on the 28th of a 30-day month gives a return on the 5th
                // of the next month.
                with(calendarReturn) {
                    add(Calendar.DATE, 7)
                }

                // A requested return date is kept only on a round trip and only when it falls
                // strictly after the departure. Otherwise the 7-day default above stays.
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

}
